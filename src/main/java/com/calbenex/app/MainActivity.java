/*
 * Hosts the app's Compose screen and connects it to system screens: the default-SMS role request,
 * the battery-optimization exemption, the contacts and notification permission prompts, the backup
 * folder picker, the ringtone pickers and the device-credential prompt. Every result launcher is
 * registered in the constructor. Observable flags are re-read in onCreate, onResume and the
 * launcher callbacks, so the UI follows settings the user changes outside the app. Incoming
 * intents become list-file imports, opened conversations or share drafts posted to the shared
 * SmsViewModel. Locking or deleting a conversation is held in pendingAction, passes the device
 * credential when the keyguard is secure, and is then executed and cleared.
 */
package com.calbenex.app;

import android.app.KeyguardManager;
import android.app.role.RoleManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.media.RingtoneManager;
import android.provider.Settings;
import android.provider.Telephony;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.core.content.ContextCompat;
import androidx.core.content.IntentCompat;
import androidx.lifecycle.ViewModelProvider;

import com.calbenex.app.data.GroupAddress;
import com.calbenex.app.data.PhoneNumberNormalizer;
import com.calbenex.app.data.SystemSmsWriter;
import com.calbenex.app.i18n.AppLanguage;
import com.calbenex.app.i18n.TextsKt;
import com.calbenex.app.notification.NotificationHelper;
import com.calbenex.app.viewmodel.IncomingShare;
import com.calbenex.app.viewmodel.SmsViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class MainActivity extends ComponentActivity {
  /**
   * Compose-observable flags that start false and are refreshed from the system. The UI reads
   * them, so writing a new value triggers recomposition.
   */
  public final MutableState<Boolean> isDefaultSmsApp;
  public final MutableState<Boolean> isSetupComplete;
  public final ActivityResultLauncher<Intent> roleRequestLauncher;
  /**
   * Set true when the role request cannot be launched or comes back without the role. Only
   * dismissDefaultSmsHelp sets it false again.
   */
  public final MutableState<Boolean> defaultSmsHelpVisible;
  public final MutableState<Boolean> isBatteryUnrestricted;
  public final ActivityResultLauncher<Intent> appSettingsLauncher;
  public final MutableState<Boolean> isContactsGranted;
  public final ActivityResultLauncher<String> contactsPermissionLauncher;
  public final ActivityResultLauncher<String> notificationPermissionLauncher;
  public final ActivityResultLauncher<Uri> backupFolderLauncher;
  public final ActivityResultLauncher<Intent> ringtoneLauncher;
  public final ActivityResultLauncher<Intent> contactRingtoneLauncher;
  public final ActivityResultLauncher<Intent> deviceCredentialLauncher;
  /**
   * At most one held action. A new lock or delete request overwrites it, and it is set to null
   * after it runs, is dropped, or the credential prompt is cancelled.
   */
  public PendingSecureAction pendingAction;
  /**
   * Set by launchContactRingtonePicker before its picker opens, so the result callback knows which
   * contact the sound is for. The two fields are never cleared.
   */
  public String ringtoneAddress;
  public String ringtoneContactName;
  
  public MainActivity() {
    super();
    // With structural equality, writing a value equal to the current one does not notify readers.
    // The frequent refreshes therefore cause no extra recomposition.
    this.isDefaultSmsApp = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    this.isSetupComplete = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    this.defaultSmsHelpVisible = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    // The role result re-reads the default-SMS state; if the role is still not held, the help
    // dialog is shown.
    this.roleRequestLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
      this.isDefaultSmsApp.setValue(this.checkDefaultSmsApp());
      if (!this.isDefaultSmsApp.getValue()) {
        this.defaultSmsHelpVisible.setValue(Boolean.TRUE);
      }
    });
    this.isBatteryUnrestricted = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    // Shared by the app-details screen, the battery exemption request and the battery settings
    // list. On return both flags are re-read whatever the result code, because the user may have
    // changed either one there.
    this.appSettingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
      this.isDefaultSmsApp.setValue(this.checkDefaultSmsApp());
      this.isBatteryUnrestricted.setValue(this.checkBatteryUnrestricted());
    });
    this.isContactsGranted = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    // Chaining the notification request from this callback shows the two permission dialogs one
    // after the other, not at the same time.
    this.contactsPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
      granted -> { this.isContactsGranted.setValue(granted); this.requestNotificationPermission(); });
    // The answer is not kept in any state; notification permission is only checked again at the
    // next request.
    this.notificationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {});
    // The picked tree stays readable and writable across restarts; the view model stores it.
    this.backupFolderLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), uri -> {
      if (uri != null) {
        this.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        this.getViewModel().setBackupFolder(uri);
      }
    });
    // A cancelled picker (result not OK) leaves the global sound unchanged. This picker hides
    // "silent", so the picked URI is normally non-null.
    this.ringtoneLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
      if (result.getResultCode() == RESULT_OK && result.getData() != null) {
        NotificationHelper.INSTANCE.setNotificationSound(this, pickedRingtone(result));
      }
    });
    // Ignored until launchContactRingtonePicker has stored an address. A null picked URI (silent)
    // is passed on to the view model as the contact's sound.
    this.contactRingtoneLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
      if (result.getResultCode() == RESULT_OK && result.getData() != null && this.ringtoneAddress != null) {
        this.getViewModel().setContactSound(this.ringtoneAddress, this.ringtoneContactName, pickedRingtone(result));
      }
    });
    // After the device credential is confirmed the held action runs; a cancel drops it.
    this.deviceCredentialLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
      if (result.getResultCode() == RESULT_OK) {
        this.executePendingAction();
      }
      // Cleared after both a confirmed and a cancelled prompt, so a held action never runs twice.
      this.pendingAction = null;
    });
  }
  
  /**
   * ViewModelProvider returns the instance scoped to this activity, so each call yields the same
   * SmsViewModel even though a new provider is built every time.
   */
  public final SmsViewModel getViewModel() {
    return new ViewModelProvider(this).get(SmsViewModel.class);
  }

  /** KVKK onayı; "calbenex_prefs" içinde saklanır, yeniden başlatmada hatırlanır. */
  public static boolean isKvkkAccepted(Context context) {
    // False until onKvkkConsentAccepted writes true; a missing key counts as not accepted.
    return context.getSharedPreferences("calbenex_prefs", Context.MODE_PRIVATE).getBoolean("kvkk_accepted", false);
  }
  
  @Override
  public final void attachBaseContext(Context base) {
    // The language wrapper is applied first; the font scale is then computed on top of the wrapped
    // configuration.
    Context langContext = AppLanguage.INSTANCE.wrap(base);
    SharedPreferences fontPrefs = langContext.getSharedPreferences("calbenex_font_scale_prefs", Context.MODE_PRIVATE);
    Configuration config = new Configuration(langContext.getResources().getConfiguration());
    float currentScale = config.fontScale;
    // With follow_system off, the system font size is ignored and the base becomes 1.0.
    float step = fontPrefs.getBoolean("follow_system", true) ? currentScale : 1.0f;
    // The fixed 1.3 factor always applies. For example, system 1.15 with stored scale 1.2 gives
    // 1.15 × 1.2 × 1.3 = 1.794, and follow_system off with stored scale 1.0 gives 1.3. System 2.0
    // with stored scale 1.5 gives 3.9, which the next line caps at 2.5.
    float scale = step * fontPrefs.getFloat("scale", 1.0f) * 1.3f;
    // Never let the combined scale exceed 2.5x.
    config.fontScale = scale > 2.5f ? 2.5f : scale;
    // All resources read through this activity then use both the chosen language and the computed
    // font scale.
    Context ctx = langContext.createConfigurationContext(config);
    super.attachBaseContext(ctx);
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Makes the window's views lay out again with the new configuration, so sizes change without
    // recreating the activity.
    this.getWindow().getDecorView().requestLayout();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Edge-to-edge is turned on before super.onCreate so the window is set up before any content
    // is attached.
    EdgeToEdge.enable(this);
    super.onCreate(savedInstanceState);
    // Channel names and descriptions follow the current language.
    NotificationHelper.INSTANCE.refreshChannelTexts(this);
    boolean setupComplete = isKvkkAccepted(this);
    this.isSetupComplete.setValue(setupComplete);
    SharedPreferences sp = this.getSharedPreferences("calbenex_prefs", Context.MODE_PRIVATE);
    // These one-time flags are written only when absent and are seeded with the current consent
    // state. A user who had already consented gets true; a new user gets false, and later launches
    // keep the stored value.
    if (!sp.contains("font_step_done")) {
      SharedPreferences.Editor editor = sp.edit();
      editor.putBoolean("font_step_done", isKvkkAccepted(this));
      editor.apply();
    }
    // Same preferences file as sp, read again for the second flag.
    SharedPreferences importPrefs = this.getSharedPreferences("calbenex_prefs", Context.MODE_PRIVATE);
    if (!importPrefs.contains("import_offer_done")) {
      SharedPreferences.Editor editor = importPrefs.edit();
      editor.putBoolean("import_offer_done", isKvkkAccepted(this));
      editor.apply();
    }
    this.isDefaultSmsApp.setValue(this.checkDefaultSmsApp());
    this.isBatteryUnrestricted.setValue(this.checkBatteryUnrestricted());
    // Open-trash and open-address extras are handled on every create. Shares and imports are
    // handled only on a fresh start, so a recreated activity does not replay them.
    this.handleOpenExtras(this.getIntent());
    if (savedInstanceState == null) {
      this.handleIncomingIntent(this.getIntent());
    }
    // Read directly so the flag is correct before the first composition, without waiting for a
    // permission callback.
    this.isContactsGranted.setValue(ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED);
    // The content is AppRoot inside the program's theme (MainActivity.kt).
    MainActivityKt.setAppContent(this);
    // Permissions are asked only after consent; before that, onKvkkConsentAccepted makes the first
    // request.
    if (this.isSetupComplete.getValue()) {
      this.requestMissingPermissions();
    }
  }
  
  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replaced so later getIntent calls see this intent and not the one the activity was started
    // with.
    this.setIntent(intent);
    this.handleOpenExtras(intent);
    this.handleIncomingIntent(intent);
  }
  
  @Override
  public final void onResume() {
    super.onResume();
    // Both states can change in system settings while the app is in the background, so they are
    // re-read on every return.
    this.isDefaultSmsApp.setValue(this.checkDefaultSmsApp());
    this.isBatteryUnrestricted.setValue(this.checkBatteryUnrestricted());
  }
  
  public final boolean checkDefaultSmsApp() {
    // RoleManager from API 29 (a missing service counts as not default), the default package before.
    return SystemSmsWriter.INSTANCE.isDefaultSmsApp(this);
  }
  
  public final boolean checkBatteryUnrestricted() {
    PowerManager pm = this.getSystemService(PowerManager.class);
    // A missing PowerManager counts as unrestricted, so the UI does not ask for an exemption it
    // cannot check.
    return pm == null || pm.isIgnoringBatteryOptimizations(this.getPackageName());
  }

  public final void addContact(String number, String name) {
    // Opens the contact editor with the number filled in. The name is added only when non-blank;
    // launchAddContact passes "", so no name is filled.
    Intent intent = new Intent("android.intent.action.INSERT");
    intent.setType("vnd.android.cursor.dir/contact");
    intent.putExtra("phone", number);
    if (!StringsKt.isBlank(name)) {
      intent.putExtra("name", name);
    }
    try {
      this.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      // No contacts app available; nothing to do.
    }
  }
  
  public final void openDefaultAppsSettings() {
    try {
      // Any failure is logged and the main settings screen is opened instead.
      Intent intent = new Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS");
      this.startActivity(intent);
    } catch (Exception e) {
      Log.e("CalbeNexDefaultApp", "Varsayilan uygulamalar ayari acilamadi", e);
      Intent fallback = new Intent("android.settings.SETTINGS");
      this.startActivity(fallback);
    }
  }
  
  public final void openAppSettings() {
    try {
      // The package: URI opens this app's details page. It goes through appSettingsLauncher so the
      // flags are re-read on return, and a launch failure only shows a toast.
      Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + this.getPackageName()));
      this.appSettingsLauncher.launch(intent);
    } catch (Exception e) {
      Toast.makeText(this, TextsKt.str(R.string.battery_settings_failed), Toast.LENGTH_LONG).show();
    }
  }
  
  public final void handleOpenExtras(Intent intent) {
    // The trash request wins: when that extra is true, the address extra is neither read nor
    // removed.
    if (intent != null && intent.getBooleanExtra("com.calbenex.app.extra.OPEN_TRASH", false)) {
      intent.removeExtra("com.calbenex.app.extra.OPEN_TRASH");
      this.getViewModel().requestOpenTrash();
    } else {
      if (intent != null) {
        String addr = intent.getStringExtra("com.calbenex.app.extra.OPEN_ADDRESS");
        intent.removeExtra("com.calbenex.app.extra.OPEN_ADDRESS");
        // Only a non-blank address opens a conversation. The extra is removed so handling the same
        // intent again does not reopen the conversation.
        if (addr != null && !StringsKt.isBlank(addr)) {
          this.getViewModel().openConversation(addr);
        }
      }
    }
  }
  
  /**
   * Handling order: a VIEW of a known list file is imported. Otherwise a supported action becomes
   * a share draft, from an sms/mms URI or from shared text and media. Anything else returns
   * without change.
   */
  public final void handleIncomingIntent(Intent intent) {
    if (intent != null) {
      if (Objects.equals(intent.getAction(), "android.intent.action.VIEW")) {
        Uri uri = intent.getData();
        String mimeType = intent.getType();
        // Stays null unless the MIME type matches, and a null kind falls through to the SMS
        // handling below.
        ListImportKind type = null;
        if (mimeType != null) {
          // Pick the list kind from the MIME type of the opened file. Only the exact MIME strings
          // match; an unlisted type leaves the list kind null.
          switch (mimeType) {
            case "application/xml":
            case "text/xml":
              type = ListImportKind.SENDER;
              break;
            case "application/vnd.calbenex.list":
              type = ListImportKind.MALICIOUS;
              break;
            default:
              break;
          }
        }

        if (uri != null && type != null) {
          // The import returns early, so the intent keeps its action.
          MainActivityKt.importListFile(this, uri, type);
          return;
        }
      }

      // The body comes from the sms_body extra, then from EXTRA_TEXT, else "", so the draft never
      // carries a null body.
      String body = intent.getStringExtra("sms_body");
      if (body == null) {
        CharSequence text = intent.getCharSequenceExtra("android.intent.extra.TEXT");
        if (text != null) {
          body = text.toString();
        }
      }

      if (body == null) {
        body = "";
      }

      String action = intent.getAction();
      if (action != null) {
        List<Uri> streams = Collections.emptyList();
        // Any other action (or a null one) stops here, leaving the intent unchanged.
        switch (action) {
          case Intent.ACTION_SEND:
          case Intent.ACTION_VIEW:
          case Intent.ACTION_SEND_MULTIPLE:
          case Intent.ACTION_SENDTO:
            break;
          default:
            return;
        }

        // A VIEW reaching this point is one that was not a list-file import.
        if (Objects.equals(intent.getAction(), "android.intent.action.VIEW") || Objects.equals(intent.getAction(), "android.intent.action.SENDTO")) {
          Uri uri = intent.getData();
          // Only these four schemes are accepted; any other URI ends handling with the action
          // kept.
          if (uri == null || !Arrays.asList("sms", "smsto", "mms", "mmsto").contains(uri.getScheme())) {
            return;
          }

          // Everything after '?' is dropped, so the body comes only from the extras. For "5551234;
          // 5555678?body=x" the split gives two recipients and a group address. For "5551234, ;"
          // the blanks are removed, leaving one recipient, which is normalized.
          String raw = uri.getSchemeSpecificPart();
          String decoded = Uri.decode(StringsKt.substringBefore(raw, '?', raw));
          List<String> parts = StringsKt.split(decoded, new char[]{';', ','}, false, 0);
          ArrayList<String> trimmed = new ArrayList<>(parts.size());
          for (String part : parts) {
            trimmed.add(StringsKt.trim((CharSequence)part).toString());
          }

          ArrayList<String> recipients = new ArrayList<>();
          int size = trimmed.size();
          int i = 0;
          while (i < size) {
            String it = trimmed.get(i);
            i++;
            if (it.length() > 0) {
              recipients.add(it);
            }
          }

          String number;
          // No recipients leaves the number null: the draft is still posted, but no conversation
          // is opened.
          if (recipients.isEmpty()) {
            number = null;
          } else if (recipients.size() == 1) {
            number = PhoneNumberNormalizer.INSTANCE.normalize(recipients.get(0));
          } else {
            number = GroupAddress.INSTANCE.of(recipients);
          }

          SmsViewModel viewModel = this.getViewModel();
          // streams is still empty here, so a URI-based draft carries no attachments.
          IncomingShare draft = new IncomingShare(body, streams, number);
          viewModel.postIncomingShare(draft);
          if (number != null) {
            viewModel.openConversation(number);
          }
        } else {
          if (Objects.equals(intent.getAction(), "android.intent.action.SEND_MULTIPLE")) {
            ArrayList<Uri> extras;
            // From API 34 the typed IntentCompat getter is used; earlier versions use the untyped
            // one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
              extras = IntentCompat.getParcelableArrayListExtra(intent, "android.intent.extra.STREAM", Uri.class);
            } else {
              extras = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
            }

            if (extras != null) {
              streams = extras;
            }
          } else {
            // A single SEND carries at most one stream.
            Uri stream = IntentCompat.getParcelableExtra(intent, "android.intent.extra.STREAM", Uri.class);
            if (stream != null) {
              streams = Collections.singletonList(stream);
            }
          }

          // Only images and videos can be attached.
          ArrayList<Uri> attachments = new ArrayList<>();
          for (Uri it : streams) {
            // A type the resolver cannot report becomes "", so that stream is rejected.
            String mime = this.getContentResolver().getType(it);
            if (mime == null) {
              mime = "";
            }

            if (mime.startsWith("image/") || mime.startsWith("video/")) {
              attachments.add(it);
            }
          }

          // Shown when at least one shared item was not an image or video.
          if (streams.size() > attachments.size()) {
            Toast.makeText(this, TextsKt.str(R.string.share_only_media), Toast.LENGTH_SHORT).show();
          }

          // This warning counts every shared stream, filtered or not. Below, take keeps the first
          // five media attachments in their shared order.
          if (streams.size() > 5) {
            Toast.makeText(this, TextsKt.str(R.string.share_max_attachments, 5), Toast.LENGTH_SHORT).show();
          }

          // Empty text and no usable media post nothing, and the intent keeps its action.
          if (StringsKt.isBlank(body) && attachments.isEmpty()) {
            return;
          }

          SmsViewModel viewModel = this.getViewModel();
          // The recipient is null, so the draft is not tied to any conversation here.
          IncomingShare draft = new IncomingShare(body, CollectionsKt.take(attachments, 5), null);
          viewModel.postIncomingShare(draft);
        }

        // Reached only after a draft is posted. Clearing the action makes any later pass over this
        // intent return at the action check.
        intent.setAction(null);
      }
    }

  }
  
  public final void requestMissingPermissions() {
    // Android serves one request at a time: notifications are asked once contacts are answered.
    if (!this.isContactsGranted.getValue()) {
      this.contactsPermissionLauncher.launch("android.permission.READ_CONTACTS");
      return;
    }
    this.requestNotificationPermission();
  }

  public final void requestNotificationPermission() {
    // Notification permission is a runtime permission only from API 33; on older versions nothing
    // is asked.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      boolean granted = ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
      if (!granted) {
        this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
      }
    }

  }
  
  public final void runPendingAction() {
    KeyguardManager km = this.getSystemService(KeyguardManager.class);
    // A missing KeyguardManager or an unsecured device runs the action at once, without a prompt.
    if (km != null && km.isKeyguardSecure()) {
      String title = TextsKt.str(R.string.auth_required_title);
      String desc = TextsKt.str(R.string.auth_required_desc);
      Intent authIntent = km.createConfirmDeviceCredentialIntent(title, desc);
      // If the system gives no credential intent, the held action is dropped without running.
      if (authIntent != null) {
        this.deviceCredentialLauncher.launch(authIntent);
        return;
      }

      this.pendingAction = null;
    } else {
      this.executePendingAction();
      this.pendingAction = null;
    }
  }

  /** Runs the held action: the new lock state, or the delete of one conversation. */
  public final void executePendingAction() {
    PendingSecureAction action = this.pendingAction;
    // A null action does nothing; any other PendingSecureAction subtype throws.
    if (action instanceof PendingSecureAction.ToggleLock) {
      PendingSecureAction.ToggleLock toggle = (PendingSecureAction.ToggleLock)action;
      this.getViewModel().setConversationLocked(toggle.getAddress(), toggle.getNewLockedValue());
    } else if (action instanceof PendingSecureAction.DeleteConversation) {
      this.getViewModel().deleteConversation(((PendingSecureAction.DeleteConversation)action).getAddress());
    } else if (action != null) {
      throw new NoWhenBranchMatchedException();
    }
  }

  public final void requestLockToggle(String address, boolean locked) {
    // Overwrites any action still waiting for a credential result.
    this.pendingAction = new PendingSecureAction.ToggleLock(address, locked);
    this.runPendingAction();
  }

  public final void requestDeleteConversation(String address) {
    this.pendingAction = new PendingSecureAction.DeleteConversation(address);
    this.runPendingAction();
  }

  /** Consent is stored before the gate opens, so a restart starts past it. */
  public final void onKvkkConsentAccepted() {
    this.getSharedPreferences("calbenex_prefs", Context.MODE_PRIVATE).edit().putBoolean("kvkk_accepted", true).apply();
    this.isSetupComplete.setValue(Boolean.TRUE);
    // Setup completes before permissions are requested, matching the check in onCreate.
    this.requestMissingPermissions();
  }

  public final void onKvkkConsentWithdrawn() {
    this.getSharedPreferences("calbenex_prefs", Context.MODE_PRIVATE).edit().putBoolean("kvkk_accepted", false).apply();
    // Only the stored flag and the gate change; no permission or data is touched.
    this.isSetupComplete.setValue(Boolean.FALSE);
  }

  public final void requestDefaultSmsRole() {
    Intent intent;
    // From API 29 the SMS role is requested through RoleManager; earlier versions ask to change
    // the default SMS package.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      RoleManager rm = this.getSystemService(RoleManager.class);
      // No RoleManager means the role cannot be requested, so the help dialog is shown.
      if (rm == null) {
        this.defaultSmsHelpVisible.setValue(Boolean.TRUE);
        return;
      }
      intent = rm.createRequestRoleIntent(RoleManager.ROLE_SMS);
    } else {
      intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
      intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, this.getPackageName());
    }
    try {
      this.roleRequestLauncher.launch(intent);
    } catch (ActivityNotFoundException e) {
      this.defaultSmsHelpVisible.setValue(Boolean.TRUE);
    }
  }

  public final void dismissDefaultSmsHelp() {
    this.defaultSmsHelpVisible.setValue(Boolean.FALSE);
  }

  public final void requestIgnoreBatteryOptimization() {
    try {
      // The package: URI asks the system to exempt this app only.
      Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + this.getPackageName()));
      // The result callback re-reads the exemption when the user returns.
      this.appSettingsLauncher.launch(intent);
    } catch (Exception e) {
      Toast.makeText(this, TextsKt.str(R.string.battery_settings_failed), Toast.LENGTH_LONG).show();
    }
  }

  public final void openBatteryOptimizationSettingsList() {
    try {
      // Opens the full list of apps and their battery settings, not a request for this app.
      this.appSettingsLauncher.launch(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
    } catch (Exception e) {
      Toast.makeText(this, TextsKt.str(R.string.battery_settings_failed), Toast.LENGTH_LONG).show();
    }
  }

  public final void launchAddContact(String number) {
    // The empty name makes addContact leave the name field unset.
    this.addContact(number, "");
  }

  public final void launchBackupFolderPicker() {
    try {
      // The null input opens the picker at its default location; the chosen tree is persisted in
      // the constructor callback.
      this.backupFolderLauncher.launch(null);
    } catch (ActivityNotFoundException e) {
      // No document picker available; nothing to do.
    }
  }

  public final void launchRingtonePicker() {
    Intent picker = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
    picker.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
    picker.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, NotificationHelper.INSTANCE.getNotificationSoundUri(this));
    picker.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
    picker.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
    try {
      this.ringtoneLauncher.launch(picker);
    } catch (ActivityNotFoundException e) {
      // No ringtone picker available; nothing to do.
    }
  }

  public final void launchContactRingtonePicker(String address, String contactName) {
    // Stored before launching so contactRingtoneLauncher can attach the result to this contact.
    this.ringtoneAddress = address;
    this.ringtoneContactName = contactName;
    // The contact's own sound comes first, then the global notification sound (or the default).
    Uri existingUri = NotificationHelper.INSTANCE.getContactSound(this, address);
    if (existingUri == null) {
      existingUri = NotificationHelper.INSTANCE.getNotificationSoundUri(this);
    }
    Intent picker = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
    picker.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
    picker.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, TextsKt.str(R.string.ringtone_pick_for_contact, contactName));
    picker.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, existingUri);
    picker.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
    // Unlike the global picker, silent may be chosen, which yields a null sound for the contact.
    picker.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true);
    try {
      this.contactRingtoneLauncher.launch(picker);
    } catch (ActivityNotFoundException e) {
      // No ringtone picker available; nothing to do.
    }
  }

  /** The picked sound; null when "silent" was chosen. */
  private static Uri pickedRingtone(ActivityResult result) {
    return IntentCompat.getParcelableExtra(result.getData(), RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.class);
  }
}
