package com.calbenex.app;

import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.role.RoleManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Telephony;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionQueue;
import unnamed.ActivityCallback;
import unnamed.ActivityLauncher;
import unnamed.AppUpdateHelper;
import unnamed.BaseActivity;
import unnamed.BaseWindowConfigurator;
import unnamed.BatteryStatus;
import unnamed.CollectionUtils;
import unnamed.ComposeHostView;
import unnamed.ComposeUiUtils;
import unnamed.ContactsIcons;
import unnamed.ContentLambda;
import unnamed.CoroutineLauncher;
import unnamed.DecorController;
import unnamed.DecorPlaceholderView;
import unnamed.Diagnostics;
import unnamed.DispatcherHolder;
import unnamed.EmptyListHolder;
import unnamed.ExecutorHolder;
import unnamed.ExhaustiveFallback;
import unnamed.FontScaleHolder;
import unnamed.IconFactory;
import unnamed.KeyedValue;
import unnamed.LanguageUtils;
import unnamed.LayoutParamsHolder;
import unnamed.ListFactory;
import unnamed.ListState;
import unnamed.ListUtils;
import unnamed.ModifierFactory;
import unnamed.ObservableState;
import unnamed.ParcelableExtras;
import unnamed.PduUtils;
import unnamed.PendingMessageAction;
import unnamed.QueueExecutor;
import unnamed.QueueLambda;
import unnamed.QueuedTask;
import unnamed.RefreshAction;
import unnamed.ResourceFormatter;
import unnamed.ResourceProvider;
import unnamed.ResultContract;
import unnamed.RoleHelper;
import unnamed.ScreenContent2;
import unnamed.SendAction;
import unnamed.SenderListKt;
import unnamed.SenderListSource;
import unnamed.SharedIntentState;
import unnamed.SmsMigrationJob;
import unnamed.SmsQueryRunner;
import unnamed.CalbeNexUtils;
import unnamed.CalbeNexViewModel;
import unnamed.StateFactory;
import unnamed.StateHolder;
import unnamed.StringOps;
import unnamed.StringResources;
import unnamed.StringUtils;
import unnamed.TaskDispatcher;
import unnamed.TaskLambda;
import unnamed.TextAndFontUtils;
import unnamed.UiComponents;
import unnamed.ViewModelLambda;
import unnamed.WindowAttributesConfigurator;
import unnamed.WindowBounds;
import unnamed.WindowConfigHolder;
import unnamed.WindowConfiguratorApi29;
import unnamed.WindowConfiguratorApi30;
import unnamed.WindowConfiguratorApi35;

public final class MainActivity extends BaseActivity {
  public static final int STABILITY = 0;
  public final ExecutorHolder viewModelLazy;
  public final StateHolder isDefaultSmsApp;
  public final StateHolder isSetupComplete;
  public final ActivityLauncher roleRequestLauncher;
  public final StateHolder isNotificationsGranted;
  public final StateHolder isBatteryUnrestricted;
  public final ActivityLauncher appSettingsLauncher;
  public final StateHolder isContactsGranted;
  public final ActivityLauncher contactsPermissionLauncher;
  public final ActivityLauncher notificationPermissionLauncher;
  public final ActivityLauncher importLauncher;
  public final ActivityLauncher exportLauncher;
  public final ActivityLauncher openDocumentLauncher;
  public final ActivityLauncher deviceCredentialLauncher;
  public ContactsIcons pendingAction;
  public String lastOpenedAddress;
  public String savedNumber;
  
  public MainActivity() {
    super();
    // All result launchers are registered during construction, before onCreate runs.
    ViewModelLambda viewModelLambda = new ViewModelLambda(this, (byte)0);
    this.viewModelLazy = new ExecutorHolder(Diagnostics.toKClass(CalbeNexViewModel.class), new ViewModelLambda(this, (byte)1), viewModelLambda, 
      new ViewModelLambda(this, (byte)2));
    this.isDefaultSmsApp = StateFactory.create(Boolean.FALSE);
    this.isSetupComplete = StateFactory.create(Boolean.FALSE);
    ResultContract contract1 = 
      new ResultContract((byte)4);
    this.roleRequestLauncher = registerLauncher(new ActivityCallback(this, (byte)3), contract1);
    this.isNotificationsGranted = StateFactory.create(Boolean.FALSE);
    this.isBatteryUnrestricted = StateFactory.create(Boolean.FALSE);
    ResultContract contract2 = 
      new ResultContract((byte)4);
    this.appSettingsLauncher = registerLauncher(new ActivityCallback(this, (byte)4), contract2);
    this.isContactsGranted = StateFactory.create(Boolean.FALSE);
    ResultContract contract3 = 
      new ResultContract((byte)3);
    this.contactsPermissionLauncher = registerLauncher(new ActivityCallback(this, (byte)5), contract3);
    ResultContract contract4 = 
      new ResultContract((byte)3);
    this.notificationPermissionLauncher = registerLauncher(new ExhaustiveFallback((byte)20), contract4);
    ResultContract contract5 = 
      new ResultContract((byte)6);
    this.importLauncher = registerLauncher(new ActivityCallback(this, (byte)6), contract5);
    ResultContract contract6 = 
      new ResultContract((byte)4);
    this.exportLauncher = registerLauncher(new ActivityCallback(this, (byte)0), contract6);
    ResultContract contract7 = 
      new ResultContract((byte)4);
    this.openDocumentLauncher = registerLauncher(new ActivityCallback(this, (byte)1), contract7);
    ResultContract contract8 = 
      new ResultContract((byte)4);
    this.deviceCredentialLauncher = registerLauncher(new ActivityCallback(this, (byte)2), contract8);
  }
  
  /**
   * The view model is resolved on first access, not at construction.
   */
  public final CalbeNexViewModel getViewModel() {
    return (CalbeNexViewModel)this.viewModelLazy.getValue();
  }
  
  @Override
  public final void attachBaseContext(Context base) {
    StateHolder fontScaleFlow = FontScaleHolder.fontScaleFlow;
    Context langContext = LanguageUtils.applyLanguage(base);
    Configuration config = new Configuration(langContext.getResources().getConfiguration());
    float currentScale = config.fontScale;
    // With dynamic font disabled, the system font size is ignored and only the app's base scale
    // applies.
    float step = FontScaleHolder.isDynamicFontEnabled(langContext) ? currentScale : 1.0f;
    // Scale is the system font scale (or 1.0 when dynamic font is off) times the app's base scale,
    // times 1.3. For example, 1.0 × 1.0 × 1.3 gives 1.3, and 2.0 × 1.0 × 1.3 gives 2.6, which is
    // then capped.
    float scale = step * FontScaleHolder.getBaseFontScale(langContext) * 1.3f;
    // Never let the combined scale exceed 2.5x.
    config.fontScale = scale > 2.5f ? 2.5f : scale;
    Context ctx = langContext.createConfigurationContext(config);
    super.attachBaseContext(ctx);
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Forces the decor to re-measure after a configuration change handled without recreation.
    this.getWindow().getDecorView().requestLayout();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    WindowBounds defaultBounds = new WindowBounds(0, 0, new SmsQueryRunner((byte)29));
    int insetLeft = WindowConfigHolder.insetLeft;
    int insetTop = WindowConfigHolder.insetTop;
    WindowBounds insetBounds = new WindowBounds(insetLeft, insetTop, new SmsQueryRunner((byte)29));
    View decor = this.getWindow().getDecorView();
    BaseWindowConfigurator configurator = WindowConfigHolder.configurator;
    // The configurator is chosen once from the SDK level and cached in WindowConfigHolder, so
    // later activities reuse the same instance.
    if (configurator == null) {
      int sdk = Build.VERSION.SDK_INT;
      if (sdk >= 35) {
        configurator = new WindowConfiguratorApi35();
      } else if (sdk >= 30) {
        configurator = new WindowConfiguratorApi30();
      } else if (sdk >= 29) {
        configurator = new WindowConfiguratorApi29();
      } else if (sdk >= 28) {
        configurator = new WindowAttributesConfigurator();
      } else {
        configurator = new BaseWindowConfigurator();
      }
      WindowConfigHolder.configurator = configurator;
    }
    DecorController controller = new DecorController(configurator, defaultBounds, insetBounds, this, decor);
    ViewGroup decorGroup = (ViewGroup)decor;
    // This scans the decor's children for a view tagged with a window configurator. If none is
    // found, one placeholder is added, so repeated onCreate calls on the same decor do not stack
    // placeholders.
    int index = 0;
    // Add a hidden placeholder view to the decor unless one tagged with a configurator already exists.
    while (true) {
      if (index >= decorGroup.getChildCount()) {
        Context context = decorGroup.getContext();
        View placeholder = new DecorPlaceholderView(controller, context);
        placeholder.setTag(configurator);
        // The placeholder is GONE and draws nothing. It only hosts the controller.
        placeholder.setVisibility(8);
        placeholder.setWillNotDraw(true);
        decorGroup.addView(placeholder);
        break;
      }
      int next = index + 1;
      View child = decorGroup.getChildAt(index);
      // A null child inside the counted range means the children changed during the scan.
      if (child == null) {
        throw new IndexOutOfBoundsException();
      }
      if (child.getTag() instanceof BaseWindowConfigurator) {
        break;
      }
      index = next;
    }
    controller.run();
    Window window = this.getWindow();
    // The window is configured before super.onCreate, so the settings are in place before any
    // content is attached.
    configurator.configure(window);
    super.onCreate(savedInstanceState);
    NotificationManager nm = this.getSystemService(NotificationManager.class);
    if (nm != null) {
      // Refresh channel names and descriptions so they follow the current language.
      for (NotificationChannel ch : nm.getNotificationChannels()) {
        KeyedValue texts;
        if (CoroutineLauncher.areEqual(ch.getId(), "calbenex_scheduled_result")) {
          Object[] nameArgs = new Object[0];
          ResourceProvider provider = StringResources.provider;
          String name = ResourceFormatter.format(ResourceFormatter.getProvider(), R.string.notif_channel_scheduled, nameArgs);
          Object[] descArgs = new Object[0];
          String desc = ResourceFormatter.format(ResourceFormatter.getProvider(), R.string.notif_channel_scheduled_desc, descArgs);
          texts = new KeyedValue(name, desc);
        } else if (CoroutineLauncher.areEqual(ch.getId(), "calbenex_daily_summary")) {
          Object[] nameArgs = new Object[0];
          ResourceProvider provider = StringResources.provider;
          String name = ResourceFormatter.format(ResourceFormatter.getProvider(), R.string.settings_daily_summary, nameArgs);
          Object[] descArgs = new Object[0];
          String desc = ResourceFormatter.format(ResourceFormatter.getProvider(), R.string.notif_channel_daily_desc, descArgs);
          texts = new KeyedValue(name, desc);
        } else if (CoroutineLauncher.areEqual(ch.getId(), "calbenex_incoming_silent")) {
          Object[] nameArgs = new Object[0];
          ResourceProvider provider = StringResources.provider;
          String name = ResourceFormatter.format(ResourceFormatter.getProvider(), R.string.notif_channel_silent, nameArgs);
          Object[] descArgs = new Object[0];
          String desc = ResourceFormatter.format(ResourceFormatter.getProvider(), R.string.notif_channel_silent_desc, descArgs);
          texts = new KeyedValue(name, desc);
        } else {
          String id = ch.getId();
          // The default and critical channels match by id prefix, so every channel starting with
          // these ids is renamed. The other ids must match exactly, and channels of any other id
          // are left alone.
          if (StringOps.startsWith(id, "calbenex_incoming_default", false)) {
            Object[] nameArgs = new Object[0];
            ResourceProvider provider = StringResources.provider;
            String name = ResourceFormatter.format(ResourceFormatter.getProvider(), R.string.notif_channel_default, nameArgs);
            Object[] descArgs = new Object[0];
            String desc = ResourceFormatter.format(ResourceFormatter.getProvider(), R.string.notif_channel_default_desc, descArgs);
            texts = new KeyedValue(name, desc);
          } else {
            String otherId = ch.getId();
            if (!StringOps.startsWith(otherId, "calbenex_incoming_critical", false)) {
              continue;
            }
            Object[] nameArgs = new Object[0];
            ResourceProvider provider = StringResources.provider;
            String name = ResourceFormatter.format(ResourceFormatter.getProvider(), R.string.notif_channel_critical, nameArgs);
            Object[] descArgs = new Object[0];
            String desc = ResourceFormatter.format(ResourceFormatter.getProvider(), R.string.notif_channel_critical_desc, descArgs);
            texts = new KeyedValue(name, desc);
          }
        }
        String channelName = (String)texts.key;
        String channelDesc = (String)texts.value;
        CharSequence currentName = ch.getName();
        if (CoroutineLauncher.areEqual(currentName != null ? currentName.toString() : null, channelName)
            && CoroutineLauncher.areEqual(ch.getDescription(), channelDesc)) {
          continue;
        }
        ch.setName(channelName);
        ch.setDescription(channelDesc);
        nm.createNotificationChannel(ch);
      }
    }
    boolean setupComplete = BatteryStatus.isDefaultFontStep(this);
    this.isSetupComplete.setValue(setupComplete);
    SharedPreferences sp = this.getSharedPreferences("calbenex_prefs", 0);
    // The flag is written only when absent, so the value from the first launch stays and later
    // launches never overwrite it.
    if (!sp.contains("font_step_done")) {
      SharedPreferences.Editor editor = sp.edit();
      editor.putBoolean("font_step_done", BatteryStatus.isDefaultFontStep(this));
      editor.apply();
    }
    sp.getBoolean("font_step_done", true);
    SharedPreferences importPrefs = this.getSharedPreferences("calbenex_prefs", 0);
    if (!importPrefs.contains("import_offer_done")) {
      SharedPreferences.Editor editor = importPrefs.edit();
      editor.putBoolean("import_offer_done", BatteryStatus.isDefaultFontStep(this));
      editor.apply();
    }
    importPrefs.getBoolean("import_offer_done", true);
    this.isDefaultSmsApp.setValue(this.checkDefaultSmsApp());
    this.isBatteryUnrestricted.setValue(this.checkBatteryUnrestricted());
    this.handleOpenExtras(this.getIntent());
    // Shares and file opens are handled only on a fresh start, so recreation after rotation does
    // not re-post the same draft or import.
    if (savedInstanceState == null) {
      this.handleIncomingIntent(this.getIntent());
    }
    this.isContactsGranted.setValue(ModifierFactory.checkSelfPermission(this, "android.permission.READ_CONTACTS") == 0);
    // Background jobs run only on a fresh start after setup is complete. Each task is flushed
    // right after it is enqueued, and any failure leaves the screen setup below unaffected.
    if (savedInstanceState == null && (Boolean)this.isSetupComplete.getValue()) {
      StateHolder updateState = AppUpdateHelper.state;
      Context appContext = this.getApplicationContext();
      try {
        ActionQueue queue = ModifierFactory.obtainScheduler(appContext).createQueue();
        QueueExecutor executor = (QueueExecutor)queue.executor;
        SmsMigrationJob job = new SmsMigrationJob(appContext);
        TaskLambda task = new TaskLambda(job, (byte)3);
        TaskDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
        executor.enqueue(new QueuedTask(dispatcher, task));
        queue.flush();
        QueueLambda followUp = new QueueLambda((byte)3);
        executor.enqueue(new QueuedTask(dispatcher, followUp));
        queue.flush();
      } catch (Throwable e) {
        // Background work is best effort; failures are ignored.
      }
    }

    ScreenContent2 screen = new ScreenContent2(this, (byte)2);
    ContentLambda content = new ContentLambda(1532946927, true, screen);
    ViewGroup.LayoutParams lp = LayoutParamsHolder.defaultLayoutParams;
    // An existing Compose host in the content view is reused with the new content. Otherwise
    // view-tree owners are set on the decor only where none exists, before the new host is
    // attached.
    View existing = ((ViewGroup)this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
    ComposeHostView existingCompose;
    if (existing instanceof ComposeHostView) {
      existingCompose = (ComposeHostView)existing;
    } else {
      existingCompose = null;
    }
    if (existingCompose != null) {
      existingCompose.setParentCompositionContext(null);
      existingCompose.setContent(content);
    } else {
      ComposeHostView composeView = new ComposeHostView(this);
      composeView.setParentCompositionContext(null);
      composeView.setContent(content);
      View decorView = this.getWindow().getDecorView();
      if (TextAndFontUtils.findLifecycleOwner(decorView) == null) {
        decorView.setTag(R.id.view_tree_lifecycle_owner, this);
      }
      if (CalbeNexUtils.findViewTreeOwner(decorView) == null) {
        decorView.setTag(R.id.view_tree_view_model_store_owner, this);
      }
      if (SenderListKt.findSavedStateOwner(decorView) == null) {
        decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
      }
      this.setContentView(composeView, LayoutParamsHolder.defaultLayoutParams);
    }
    // Runtime permissions are not requested until setup is complete.
    if ((Boolean)this.isSetupComplete.getValue()) {
      this.requestMissingPermissions();
    }
  }
  
  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    this.setIntent(intent);
    this.handleOpenExtras(intent);
    this.handleIncomingIntent(intent);
  }
  
  @Override
  public final void onResume() {
    super.onResume();
    // The default-SMS role and battery exemption are re-read on every resume, since the user may
    // change them in Settings while the app is paused.
    this.isDefaultSmsApp.setValue(this.checkDefaultSmsApp());
    this.isBatteryUnrestricted.setValue(this.checkBatteryUnrestricted());
  }
  
  public final boolean checkDefaultSmsApp() {
    // From API 29 the SMS role is checked through RoleManager, where a missing service counts as
    // not default. Earlier versions compare the default SMS package name.
    if (Build.VERSION.SDK_INT >= 29) {
      RoleManager rm = this.getSystemService(RoleManager.class);
      return rm != null && RoleHelper.isSmsRoleHeld(rm);
    } else {
      String defaultPkg = Telephony.Sms.getDefaultSmsPackage(this);
      return CoroutineLauncher.areEqual(defaultPkg, this.getPackageName());
    }
  }
  
  public final boolean checkBatteryUnrestricted() {
    PowerManager pm = this.getSystemService(PowerManager.class);
    // A missing PowerManager counts as unrestricted.
    return pm == null || pm.isIgnoringBatteryOptimizations(this.getPackageName());
  }

  public final void addContact(String number, String name) {
    Intent intent = new Intent("android.intent.action.INSERT");
    intent.setType("vnd.android.cursor.dir/contact");
    intent.putExtra("phone", number);
    // A name is passed only when not blank, leaving the contact form's name field empty otherwise.
    if (!StringUtils.isBlank(name)) {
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
      // If the default-apps screen cannot be opened, the general Settings screen is shown instead.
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
      Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + this.getPackageName()));
      // This opens through the launcher so its result callback runs when the user returns.
      this.appSettingsLauncher.launch(intent);
    } catch (Exception e) {
      Object[] args = new Object[0];
      ResourceProvider provider = StringResources.provider;
      Toast.makeText(this, ResourceFormatter.format(ResourceFormatter.getProvider(), R.string.battery_settings_failed, args), 1).show();
    }
  }
  
  public final void handleOpenExtras(Intent intent) {
    // Opening the trash wins over opening an address. The extra is removed so handling the same
    // intent again does not reopen the trash.
    if (intent != null && intent.getBooleanExtra("com.calbenex.app.extra.OPEN_TRASH", false)) {
      intent.removeExtra("com.calbenex.app.extra.OPEN_TRASH");
      ObservableState trashRequested = this.getViewModel().trashRequested;
      trashRequested.updateState(null, Boolean.TRUE);
    } else {
      if (intent != null) {
        String addr = intent.getStringExtra("com.calbenex.app.extra.OPEN_ADDRESS");
        // Only a non-blank address opens a conversation. This extra is not removed.
        if (addr != null && !StringUtils.isBlank(addr)) {
          this.getViewModel().openConversation(addr);
        }
      }
    }
  }
  
  public final void handleIncomingIntent(Intent intent) {
    if (intent != null) {
      if (CoroutineLauncher.areEqual(intent.getAction(), "android.intent.action.VIEW")) {
        Uri uri = intent.getData();
        String mimeType = intent.getType();
        SenderListSource type = null;
        if (mimeType != null) {
          // Pick the list kind from the MIME type of the opened file.
          matchType: {
            String expected;
            SenderListSource candidate;
            // This switches on the hash and then confirms with equals, so only the exact MIME
            // strings match. An unlisted type, or a hash collision, leaves the list kind null.
            switch (mimeType.hashCode()) {
              case -1248326952:
                expected = "application/xml";
                candidate = SenderListSource.SENDER;
                break;
              case -1004727243:
                expected = "text/xml";
                candidate = SenderListSource.SENDER;
                break;
              case 1690543690:
                expected = "application/vnd.calbenex.list";
                candidate = SenderListSource.MALICIOUS;
                break;
              default:
                break matchType;
            }

            if (mimeType.equals(expected)) {
              type = candidate;
            }
          }
        }

        // A VIEW of a recognised list file becomes a pending import and stops here. A VIEW without
        // one of these types falls through to sms/mms URI handling.
        if (uri != null && type != null) {
          SharedIntentState.pendingImport.setValue(new KeyedValue(uri, type));
          return;
        }
      }

      // "sms_body" takes precedence over EXTRA_TEXT. With neither present, the body is "".
      String body = intent.getStringExtra("sms_body");
      if (body == null) {
        CharSequence text = intent.getCharSequenceExtra("android.intent.extra.TEXT");
        if (text != null) {
          body = text.toString();
        } else {
          body = null;
        }
      }

      if (body == null) {
        body = "";
      }

      String action = intent.getAction();
      if (action != null) {
        List streams = EmptyListHolder.INSTANCE;
        // Only SEND, VIEW, SEND_MULTIPLE and SENDTO go on. Any other action returns without
        // touching the intent.
        switch (action.hashCode()) {
          case -1173264947:
            if (!action.equals("android.intent.action.SEND")) {
              return;
            }
            break;
          case -1173171990:
            if (!action.equals("android.intent.action.VIEW")) {
              return;
            }
            break;
          case -58484670:
            if (!action.equals("android.intent.action.SEND_MULTIPLE")) {
              return;
            }
            break;
          case 2068787464:
            if (!action.equals("android.intent.action.SENDTO")) {
              return;
            }
            break;
          default:
            return;
        }

        if (CoroutineLauncher.areEqual(intent.getAction(), "android.intent.action.VIEW") || CoroutineLauncher.areEqual(intent.getAction(), "android.intent.action.SENDTO")) {
          Uri uri = intent.getData();
          // Only sms, smsto, mms and mmsto URIs are accepted. A missing data URI ends handling.
          if (uri == null || !ListUtils.contains((Iterable)PduUtils.listOf(new String[]{"sms", "smsto", "mms", "mmsto"}), uri.getScheme())) {
            return;
          }

          String raw = uri.getSchemeSpecificPart();
          String decoded = Uri.decode(StringUtils.substringBefore(raw, '?'));
          // Recipients may be separated by ';' or ','. For example, "smsto:+1555;%2B1666?body=x"
          // keeps only the part before '?', decodes it to "+1555;+1666", and yields two
          // recipients.
          Iterable parts = StringUtils.split(decoded, new char[]{';', ','}, 6);
          ArrayList<String> trimmed = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parts, 10));
          for (String part : (Iterable<String>)parts) {
            trimmed.add(StringUtils.trim(part).toString());
          }

          // Empty pieces, as from "a;;b" or a trailing separator, are dropped, so the empty check
          // below sees only real addresses.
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
          // With no recipients the draft is still posted but no conversation is opened. One
          // recipient is formatted as a single address, and several are joined into one.
          if (recipients.isEmpty()) {
            number = null;
          } else if (recipients.size() == 1) {
            number = IconFactory.formatAddress(recipients.get(0));
          } else {
            number = ComposeUiUtils.joinAddresses(recipients);
          }

          CalbeNexViewModel viewModel = this.getViewModel();
          ListState draft = new ListState(body, number, streams);
          ObservableState pendingDraft = viewModel.pendingDraft;
          pendingDraft.updateState(null, draft);
          if (number != null) {
            viewModel.openConversation(number);
          }
        } else {
          if (CoroutineLauncher.areEqual(intent.getAction(), "android.intent.action.SEND_MULTIPLE")) {
            ArrayList extras;
            // From API 34 the stream list is read through a type-checked getter.
            if (Build.VERSION.SDK_INT >= 34) {
              extras = ParcelableExtras.getStreamList(intent);
            } else {
              extras = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
            }

            if (extras != null) {
              streams = extras;
            }
          } else {
            Object stream = ContactsIcons.getParcelableExtraCompat(intent, "android.intent.extra.STREAM");
            if (stream != null) {
              streams = ListFactory.listOf(stream);
            }
          }

          // Only images and videos can be attached.
          ArrayList attachments = new ArrayList();
          for (Object it : streams) {
            // Every stream is expected to be a Uri. A content type the resolver cannot report
            // counts as "" and is dropped.
            Uri uri = (Uri)it;
            String mime = this.getContentResolver().getType(uri);
            if (mime == null) {
              mime = "";
            }

            if (StringOps.startsWith(mime, "image/", false) || StringOps.startsWith(mime, "video/", false)) {
              attachments.add(it);
            }
          }

          // This warns when any shared item was dropped for not being an image or video.
          if (streams.size() > attachments.size()) {
            Object[] args = new Object[0];
            ResourceProvider provider = StringResources.provider;
            Toast.makeText(this, ResourceFormatter.format(ResourceFormatter.getProvider(), R.string.share_only_media, args), 0).show();
          }

          // The limit is counted on all shared items, and at most the first 5 media items are
          // attached. For example, 8 images show this message and keep 5.
          if (streams.size() > 5) {
            Object[] args = new Object[]{5};
            ResourceProvider provider = StringResources.provider;
            Toast.makeText(this, ResourceFormatter.format(ResourceFormatter.getProvider(), R.string.share_max_attachments, args), 0).show();
          }

          // A share with blank text and no usable media posts nothing.
          if (StringUtils.isBlank(body) && attachments.isEmpty()) {
            return;
          }

          CalbeNexViewModel viewModel = this.getViewModel();
          ListState draft = new ListState(body, null, ListUtils.take(attachments, 5));
          ObservableState pendingDraft = viewModel.pendingDraft;
          pendingDraft.updateState(null, draft);
        }

        // The action is cleared only after a draft has been posted, so getIntent() does not replay
        // the share. Early returns leave the action in place.
        intent.setAction(null);
      }
    }

  }
  
  public final void requestMissingPermissions() {
    if (!(Boolean)this.isContactsGranted.getValue()) {
      this.contactsPermissionLauncher.launch("android.permission.READ_CONTACTS");
    }

    // Notification permission is a runtime permission only from API 33. Older versions grant it at
    // install.
    if (Build.VERSION.SDK_INT >= 33) {
      boolean granted = ModifierFactory.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0;
      if (!granted) {
        this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
      }
    }

  }
  
  public final void runPendingAction() {
    Object service = this.getSystemService("keyguard");
    KeyguardManager km = service instanceof KeyguardManager ? (KeyguardManager)service : null;
    // With a secure lock screen the action is not run here. It stays pending while the credential
    // screen is shown, and is dropped if no credential intent is available.
    if (km != null && km.isKeyguardSecure()) {
      Object[] titleArgs = new Object[0];
      ResourceProvider provider = StringResources.provider;
      String title = ResourceFormatter.format(ResourceFormatter.getProvider(), R.string.auth_required_title, titleArgs);
      Object[] descArgs = new Object[0];
      String desc = ResourceFormatter.format(ResourceFormatter.getProvider(), R.string.auth_required_desc, descArgs);
      Intent authIntent = km.createConfirmDeviceCredentialIntent(title, desc);
      if (authIntent != null) {
        this.deviceCredentialLauncher.launch(authIntent);
        return;
      }

      this.pendingAction = null;
    } else {
      // Without a secure lock screen the pending action runs at once and is then cleared.
      ContactsIcons action = this.pendingAction;
      if (action instanceof SendAction) {
        CalbeNexViewModel viewModel = this.getViewModel();
        SendAction send = (SendAction)action;
        String address = send.address;
        boolean flag = send.flag;
        CoroutineLauncher.launch(UiComponents.getViewModelScope(viewModel), null, null, new PendingMessageAction(viewModel, address, flag, null, (byte)1), 3);
      } else if (action instanceof RefreshAction) {
        CalbeNexViewModel.refreshSender(this.getViewModel(), ((RefreshAction)action).sender);
      } else if (action != null) {
        ExhaustiveFallback.fail();
        return;
      }

      this.pendingAction = null;
    }
  }
}
