/*
 * Single-argument callback whose kind selects which setting an input updates. Most kinds cast the
 * input to Boolean, put it into the shared MutableState first so the UI reflects it, then store it
 * under its own key in the main preferences file. Some kinds have extra steps: kind 1 reschedules
 * automatic backup; kinds 2 and 18 recreate the activity; kind 0 turns a picked Uri into a
 * BackupEntry; and kinds 9 and 16 clean text before storing it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

public final class PreferenceUpdater implements ActionBlock {
    public final byte kind;
    public final Context context;
    public final MutableState state;

    public PreferenceUpdater(Context context, MutableState mutableState, byte b) {
        this.kind = b;
        this.context = context;
        this.state = mutableState;
    }

    /**
     * This constructor fixes kind to 16, the digits-only numeric field path, and takes the state
     * before the context.
     */
    public PreferenceUpdater(MutableState mutableState, Context context) {
        this.kind = 16;
        this.state = mutableState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object native_obj) {
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) native_obj;
                // A null Uri leaves the state unchanged and simply returns Unit.
                if (uri != null) {
                    Object obj;
                    // A failure while building the handle is captured as a ResultFailure, then
                    // turned into null below. The entry is still created, with a fallback name,
                    // size 0 and modified time 0.
                    try {
                        DocumentFileHandle handle = new DocumentFileHandle();
                        obj = handle;
                        handle.context = this.context;
                        handle.uri = uri;
                    } catch (Throwable th) {
                        obj = new ResultFailure(th);
                    }
                    DocumentFileHandle documentFileHandle = (DocumentFileHandle) (obj instanceof ResultFailure ? null : obj);
                    String str;
                    if (documentFileHandle == null || (str = documentFileHandle.getName()) == null) {
                        str = "yedek";
                    }
                    // Both flags come from prefix checks on the resolved name. The first matches
                    // one prefix; the second matches either of two others. The fallback name
                    // matches none, so both flags are false when the handle is missing.
                    this.state.setValue(new BackupEntry(uri, str, documentFileHandle != null ? documentFileHandle.getSize() : 0L, documentFileHandle != null ? documentFileHandle.getLastModified() : 0L, StringOps.startsWith(str, "calbenex_secili_yedek_", false), StringOps.startsWith(str, "calbenex_engellenenler_", false) || StringOps.startsWith(str, "calbenex_karaliste_", false)));
                }
                return Unit.INSTANCE;
            case 1:
                boolean booleanValue = ((Boolean) native_obj).booleanValue();
                this.state.setValue(Boolean.valueOf(booleanValue));
                Context context2 = this.context;
                ConvenienceUtils.putBooleanPreference(context2, "calbenex_prefs", 0, "auto_backup_enabled", booleanValue);
                // Rescheduling runs after the new flag is written, whether it was switched on or
                // off.
                AppUtilsKt.scheduleAutoBackup(context2);
                return Unit.INSTANCE;
            case 2:
                boolean booleanValue2 = ((Boolean) native_obj).booleanValue();
                this.state.setValue(Boolean.valueOf(booleanValue2));
                MutableStateFlow mutableStateFlow = FontScaleHolder.flow;
                Context context3 = this.context;
                // The in-memory followSystem flag is updated before the preference write, so code
                // reading the holder sees the new value at once.
                FontScaleHolder.followSystem.setValue(Boolean.valueOf(booleanValue2));
                // This setting lives in its own preferences file, separate from the file used by
                // the other kinds.
                SharedPreferences sharedPreferences = context3.getSharedPreferences("calbenex_font_scale_prefs", 0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("follow_system", booleanValue2);
                edit.apply();
                // apply updates the in-memory preferences right away, so the recreated activity
                // reads the new value even if the disk write has not finished.
                SettingsScreenKt.recreateActivity(context3);
                return Unit.INSTANCE;
            case 3:
                boolean booleanValue3 = ((Boolean) native_obj).booleanValue();
                this.state.setValue(Boolean.valueOf(booleanValue3));
                ToggleHelper.applyPrimary(this.context, booleanValue3);
                return Unit.INSTANCE;
            case 4:
                boolean booleanValue4 = ((Boolean) native_obj).booleanValue();
                this.state.setValue(Boolean.valueOf(booleanValue4));
                ToggleHelper.applySecondary(this.context, booleanValue4);
                return Unit.INSTANCE;
            case 5:
                boolean booleanValue5 = ((Boolean) native_obj).booleanValue();
                this.state.setValue(Boolean.valueOf(booleanValue5));
                ConvenienceUtils.putBooleanPreference(this.context, "calbenex_prefs", 0, "menu_hints", booleanValue5);
                return Unit.INSTANCE;
            case 6:
                ((Boolean) native_obj).booleanValue();
                // The Boolean is only cast and not used. The state is handed to saveHomeCountries
                // together with an empty set.
                SenderListKt.saveHomeCountries(this.context, this.state, ArrayOption.EMPTY_SET);
                return Unit.INSTANCE;
            case 7:
                boolean booleanValue6 = ((Boolean) native_obj).booleanValue();
                this.state.setValue(Boolean.valueOf(booleanValue6));
                ConvenienceUtils.putBooleanPreference(this.context, "calbenex_prefs", 0, "decision_buttons_enabled", booleanValue6);
                return Unit.INSTANCE;
            case 8:
                boolean booleanValue7 = ((Boolean) native_obj).booleanValue();
                this.state.setValue(Boolean.valueOf(booleanValue7));
                ConvenienceUtils.putBooleanPreference(this.context, "calbenex_prefs", 0, "delete_suggestions", booleanValue7);
                return Unit.INSTANCE;
            case 9:
                String str2 = (String) native_obj;
                // The state holds the text cut to at most 100 characters. That value is read back
                // and cut again before storing, so the stored signature is the same text the field
                // shows.
                this.state.setValue(StringUtils.truncate(str2, 100));
                String str3 = (String) this.state.getValue();
                Context context4 = this.context;
                SharedPreferences sharedPreferences2 = context4.getSharedPreferences("calbenex_prefs", 0);
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                edit2.putString("outgoing_signature", StringUtils.truncate(str3, 100));
                edit2.apply();
                return Unit.INSTANCE;
            case 10:
                boolean booleanValue8 = ((Boolean) native_obj).booleanValue();
                this.state.setValue(Boolean.valueOf(booleanValue8));
                ConvenienceUtils.putBooleanPreference(this.context, "calbenex_prefs", 0, "otp_hide_lockscreen", booleanValue8);
                return Unit.INSTANCE;
            case 11:
                boolean booleanValue9 = ((Boolean) native_obj).booleanValue();
                this.state.setValue(Boolean.valueOf(booleanValue9));
                ConvenienceUtils.putBooleanPreference(this.context, "calbenex_prefs", 0, "long_sms_as_mms", booleanValue9);
                return Unit.INSTANCE;
            case 12:
                boolean booleanValue10 = ((Boolean) native_obj).booleanValue();
                this.state.setValue(Boolean.valueOf(booleanValue10));
                ConvenienceUtils.putBooleanPreference(this.context, "calbenex_prefs", 0, "strip_accents_outgoing", booleanValue10);
                return Unit.INSTANCE;
            case 13:
                boolean booleanValue11 = ((Boolean) native_obj).booleanValue();
                this.state.setValue(Boolean.valueOf(booleanValue11));
                ConvenienceUtils.putBooleanPreference(this.context, "calbenex_prefs", 0, "mms_auto_download", booleanValue11);
                return Unit.INSTANCE;
            case 14:
                boolean booleanValue12 = ((Boolean) native_obj).booleanValue();
                this.state.setValue(Boolean.valueOf(booleanValue12));
                ConvenienceUtils.putBooleanPreference(this.context, "calbenex_prefs", 0, "otp_auto_copy", booleanValue12);
                return Unit.INSTANCE;
            case 15:
                boolean booleanValue13 = ((Boolean) native_obj).booleanValue();
                this.state.setValue(Boolean.valueOf(booleanValue13));
                ConvenienceUtils.putBooleanPreference(this.context, "calbenex_prefs", 0, "delivery_reports_enabled", booleanValue13);
                return Unit.INSTANCE;
            case 16:
                String str4 = (String) native_obj;
                // Keep only digits, at most two of them.
                StringBuilder sb = new StringBuilder();
                int length = str4.length();
                for (int i = 0; i < length; i++) {
                    char charAt = str4.charAt(i);
                    if (Character.isDigit(charAt)) {
                        sb.append(charAt);
                    }
                }
                // Example: "1a2b3" keeps "123" and is cut to "12". Because only digits survive,
                // the state never shows other characters.
                String truncate = StringUtils.truncate(sb.toString(), 2);
                this.state.setValue(truncate);
                Number parseNumber = StringOps.parseNumber(truncate, 10);
                // If parsing yields null, for example when the input had no digits, the state
                // changes but the stored seconds stay as they were.
                if (!(parseNumber == null)) {
                    int intValue = parseNumber.intValue();
                    Context context5 = this.context;
                    SharedPreferences sharedPreferences3 = context5.getSharedPreferences("calbenex_prefs", 0);
                    SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                    // The stored value is clamped to 0..60, so typing "75" stores 60, while the
                    // field still shows "75".
                    edit3.putInt("block_undo_seconds", RecordCodec.coerceInInt(intValue, 0, 60));
                    edit3.apply();
                }
                return Unit.INSTANCE;
            case 17:
                boolean booleanValue14 = ((Boolean) native_obj).booleanValue();
                this.state.setValue(Boolean.valueOf(booleanValue14));
                ConvenienceUtils.putBooleanPreference(this.context, "calbenex_prefs", 0, "decision_line_enabled", booleanValue14);
                return Unit.INSTANCE;
            case 18:
                boolean booleanValue15 = ((Boolean) native_obj).booleanValue();
                this.state.setValue(Boolean.valueOf(booleanValue15));
                Context context6 = this.context;
                ConvenienceUtils.putBooleanPreference(context6, "calbenex_prefs", 0, "two_pane_enabled", booleanValue15);
                // The layout preference is stored first, then the activity is recreated so the
                // change takes effect.
                SettingsScreenKt.recreateActivity(context6);
                return Unit.INSTANCE;
            case 19:
                boolean booleanValue16 = ((Boolean) native_obj).booleanValue();
                this.state.setValue(Boolean.valueOf(booleanValue16));
                ConvenienceUtils.putBooleanPreference(this.context, "calbenex_prefs", 0, "quick_reply_chips", booleanValue16);
                return Unit.INSTANCE;
            default:
                boolean booleanValue17 = ((Boolean) native_obj).booleanValue();
                this.state.setValue(Boolean.valueOf(booleanValue17));
                // Any kind above 19 ends up here and is treated as the direct-send toggle.
                ConvenienceUtils.putBooleanPreference(this.context, "calbenex_prefs", 0, "quick_reply_direct_send", booleanValue17);
                return Unit.INSTANCE;
        }
    }
}
