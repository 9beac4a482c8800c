/*
 * Implements one ActionBlock whose run method branches on the kind byte fixed at construction, and
 * each branch casts obj to its own type, so callers must pass the type that matches kind. Kinds 0
 * and 1 read a BackupEntry's document through the ContentResolver, either to test that it still
 * exists or to build a BackupFile from provider metadata. Kinds 2, 3 and 5 show long toasts, and
 * kind 4 returns a new ContextTask. Any other kind, including the 6 set by the one-argument
 * constructor, reconciles an update check result with the reminder state kept in the
 * "calbenex_prefs" preferences and AppUpdateHelper's observable values.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.calbenex.app.R;

public final class AppActionHandler implements ActionBlock {
    /**
     * Selects the branch in run: 0 to 5 have their own cases, and every other value takes the
     * update branch.
     */
    public final byte kind;
    public final Context context;

    public AppActionHandler(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    public AppActionHandler(Context context) {
        this.kind = 6;
        // reading the field makes sure AppUpdateHelper is initialized
        ObservableValue pendingVersionCode = AppUpdateHelper.pendingVersionCode;
        this.context = context;
    }

    @Override
    public final Object run(Object obj) {
        Context context = this.context;
        switch (this.kind) {
            case 0: {
                BackupEntry entry = (BackupEntry) obj;
                // Calling getClass on a value throws NullPointerException when it is null, so each
                // such call works as a non-null check.
                entry.getClass();
                Uri parse = Uri.parse(entry.uri);
                parse.getClass();
                ContentResolver contentResolver = context.getContentResolver();
                Cursor cursor = null;
                boolean exists;
                try {
                    // Only the document_id column is requested; the document counts as existing
                    // when at least one row comes back. If query returns null, getCount throws and
                    // the catch reports false, as it does for any other exception.
                    cursor = contentResolver.query(parse, new String[]{"document_id"}, null, null, null);
                    exists = cursor.getCount() > 0;
                } catch (Exception e) {
                    Log.w("DocumentFile", "Failed query: " + e);
                    exists = false;
                } finally {
                    // Runs on both the success and the failure path, so the cursor opened above is
                    // handed to closeQuietly either way.
                    ContactsIcons.closeQuietly(cursor);
                }
                return exists;
            }
            case 1: {
                BackupEntry entry = (BackupEntry) obj;
                entry.getClass();
                String uriString = entry.uri;
                Uri parse2 = Uri.parse(uriString);
                parse2.getClass();
                String displayName = ContactsIcons.queryString(context, parse2, "_display_name");
                // Falls back to the name stored in the entry when the provider gives no display
                // name.
                String name = displayName == null ? entry.name : displayName;
                Uri parse3 = Uri.parse(uriString);
                parse3.getClass();
                // Metadata is queried through parse2, while the separate parse3 is the Uri stored
                // in the result. A value of 0 or less falls back, so a provider reporting 0 keeps
                // entry.lastModified.
                long modified = ContactsIcons.queryLong(context, parse2, "last_modified");
                long lastModified = modified > 0L ? modified : entry.lastModified;
                long size = ContactsIcons.queryLong(context, parse2, "_size");
                // The two flags classify the file only by the prefix of the resolved name.
                boolean selectedBackup = StringOps.startsWith(name, "calbenex_secili_yedek_", false);
                boolean blockedExport = StringOps.startsWith(name, "calbenex_engellenenler_", false) || StringOps.startsWith(name, "calbenex_karaliste_", false);
                return new BackupFile(parse3, name, lastModified, size, selectedBackup, blockedExport);
            }
            case 2:
                // Kinds 2 and 3 behave the same: a count of 1 or more shows the learned message,
                // and 0 or a negative count shows the failure message; duration 1 is
                // Toast.LENGTH_LONG.
                Toast.makeText(context, StringResources.getString(((Integer) obj).intValue() > 0 ? R.string.similar_learned : R.string.similar_learn_failed), 1).show();
                return NoResult.INSTANCE;
            case 3:
                Toast.makeText(context, StringResources.getString(((Integer) obj).intValue() > 0 ? R.string.similar_learned : R.string.similar_learn_failed), 1).show();
                return NoResult.INSTANCE;
            case 4:
                ((EffectScope) obj).getClass();
                return new ContextTask(context, (byte) 14);
            case 5: {
                String message = (String) obj;
                message.getClass();
                Toast.makeText(context, message, 1).show();
                return NoResult.INSTANCE;
            }
            default: {
                ObservableValue pendingVersionCode = AppUpdateHelper.pendingVersionCode;
                UpdateInfo info = (UpdateInfo) obj;
                ObservableValue updateLater = AppUpdateHelper.updateLater;
                try {
                    int i = info.versionCode;
                    int i2 = info.type;
                    // updateRequest holds the offered version code only for type 2 and is cleared
                    // to null for every other type.
                    AppUpdateHelper.updateRequest.setValue(i2 == 2 ? Integer.valueOf(i) : null);
                    if (i2 == 2) {
                        context.getClass();
                        // A version newer than the last one notified is offered as a fresh prompt,
                        // so updateLater is reset to false.
                        if (i > context.getSharedPreferences("calbenex_prefs", 0).getInt("update_notified_version_code", 0)) {
                            updateLater.setValue(Boolean.FALSE);
                            pendingVersionCode.setValue(Integer.valueOf(i));
                        } else {
                            // Reads the deferral recorded for a version: the code, whether it was
                            // already reminded, and when it was deferred.
                            int i5 = context.getSharedPreferences("calbenex_prefs", 0).getInt("update_later_version_code", 0);
                            boolean z = context.getSharedPreferences("calbenex_prefs", 0).getBoolean("update_later_reminded", false);
                            long j = context.getSharedPreferences("calbenex_prefs", 0).getLong("update_later_at_ms", 0L);
                            long currentTimeMillis = System.currentTimeMillis();
                            // remind once, three days after "later" was chosen for this version
                            if (i5 > 0 && i5 == i && !z && j > 0L && currentTimeMillis - j >= 259200000L) {
                                updateLater.setValue(Boolean.TRUE);
                                pendingVersionCode.setValue(Integer.valueOf(i));
                            }
                        }
                    } else {
                        context.getClass();
                        int installedVersion = AppUpdateHelper.getVersionCode(context);
                        int i4 = context.getSharedPreferences("calbenex_prefs", 0).getInt("update_later_version_code", 0);
                        // For a result that is not type 2, the deferral is dropped once the
                        // installed version has reached it; with a stored 42, an installed 42
                        // clears it and 41 keeps it, and 0 means nothing is stored.
                        if (1 <= i4 && i4 <= installedVersion) {
                            SharedPreferences sharedPreferences = context.getSharedPreferences("calbenex_prefs", 0);
                            sharedPreferences.getClass();
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.getClass();
                            edit.remove("update_later_version_code");
                            edit.remove("update_later_at_ms");
                            edit.remove("update_later_reminded");
                            edit.apply();
                        }
                    }
                } catch (Throwable th) {
                }
                return NoResult.INSTANCE;
            }
        }
    }
}
