package com.calbenex.app;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.calbenex.app.data.CalbeNexDatabase;
import com.calbenex.app.worker.TrashCleanupWorker;

import unnamed.AppInitializer;
import unnamed.AppRepository;
import unnamed.AppServiceProvider;
import unnamed.AppUtilsKt;
import unnamed.ApplicationTask;
import unnamed.BackgroundTask;
import unnamed.ComponentSetup;
import unnamed.ComposeDefaults;
import unnamed.ComposeLibrary;
import unnamed.ConstantProvider;
import unnamed.CoroutineContexts;
import unnamed.CoroutineJob;
import unnamed.CrashHandler;
import unnamed.DeleteIcons;
import unnamed.LaunchedEffectTask;
import unnamed.LazyValue;
import unnamed.MediaSaver;
import unnamed.NotificationHelper;
import unnamed.PeriodicWork;
import unnamed.PeriodicWorkBuilder;
import unnamed.ProviderClassifier;
import unnamed.ResourceFormatter;
import unnamed.ScheduledTask;
import unnamed.SenderListKt;
import unnamed.SenderMatcher;
import unnamed.ServiceLocator;
import unnamed.SmsRiskAnalyzer;
import unnamed.CalbeNexSuspendTask;
import unnamed.StartupInitializer;
import unnamed.WorkPolicy;
import unnamed.WorkScheduler;

/**
 * Application subclass that holds the lazily built database and repository, and on start wires
 * crash handling, notification channels, sender config and background jobs.
 */
public final class CalbeNexApplication extends Application {

    public static final int DEFAULT_VALUE = 0;

    public final LazyValue databaseLazy;
    public final LazyValue repositoryLazy;
    public CoroutineJob backgroundJob;

    public CalbeNexApplication() {
        // Neither service is built here; each is created on its first getValue call. The two
        // providers differ only in their byte argument.
        databaseLazy = new LazyValue(new AppServiceProvider(this, (byte) 0));
        repositoryLazy = new LazyValue(new AppServiceProvider(this, (byte) 1));
    }

    public final CalbeNexDatabase getDatabase() {
        return (CalbeNexDatabase) databaseLazy.getValue();
    }

    public final AppRepository getRepository() {
        return (AppRepository) repositoryLazy.getValue();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Context appContext = getApplicationContext();
        // Installed first so later startup steps already run under it. The handler in place before
        // is passed to CrashHandler and not dropped.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(
            Thread.getDefaultUncaughtExceptionHandler(), appContext));

        // Uygulama bağlamını kaydet
        ResourceFormatter.appContext = getApplicationContext();

        // Bildirim kanallarından biri eksikse yeniden oluştur
        NotificationManager nm = getSystemService(NotificationManager.class);
        if (nm != null) {
            // Channel IDs end in a suffix from channelSuffix. If the default or the critical
            // channel with the current suffix is missing, all channels are recreated.
            // ensureChannels runs either way. A null manager skips all channel work.
            boolean needsTemporaryRegeneration = nm.getNotificationChannel(
                "calbenex_incoming_default" + NotificationHelper.channelSuffix(this)) == null
                || nm.getNotificationChannel(
                    "calbenex_incoming_critical" + NotificationHelper.channelSuffix(this)) == null;
            if (needsTemporaryRegeneration) {
                NotificationHelper.recreateChannels(this);
            }
            NotificationHelper.ensureChannels(this);
        }

        // ProviderClassifier icin config'i yükle
        ProviderClassifier.INSTANCE.applyConfig(SenderListKt.loadSenderList(this));

        MediaSaver.initialize(this);
        AppInitializer.initialize(this);
        ComponentSetup.setup(this);

        SenderMatcher.provider = new ConstantProvider((byte) 11);

        SmsRiskAnalyzer.locator = new ServiceLocator((byte) 5);

        // Bu başlatmadaki hatalar yok sayılır
        try {
            // Any Throwable, Errors included, is swallowed so the remaining startup steps still
            // run.
            StartupInitializer.INSTANCE.initialize(this);
        } catch (Throwable ignored) {
        }

        // Arka plan işlerini başlat
        this.backgroundJob = ComposeDefaults.launch(ComposeLibrary.createScope(CoroutineContexts.INSTANCE), null, null,
            new CalbeNexSuspendTask(this, null, (byte) 3), 3);

        ComposeDefaults.launch(ComposeLibrary.createScope(CoroutineContexts.INSTANCE), null, null,
            new ApplicationTask(this, null, (byte) 2), 3);

        ComposeDefaults.launch(ComposeLibrary.createScope(CoroutineContexts.INSTANCE), null, null,
            new LaunchedEffectTask(this, null, (byte) 15), 3);

        ComposeDefaults.launch(ComposeLibrary.createScope(CoroutineContexts.INSTANCE), null, null,
            new ScheduledTask(this, null, (byte) 0), 3);

        // This unique work is cancelled on every start, before the next task is launched.
        WorkScheduler.getInstance(this).cancelUniqueWork("registry_update_daily");
        ComposeDefaults.launch(ComposeLibrary.createScope(CoroutineContexts.INSTANCE), null, null,
            new ScheduledTask(this, null, (byte) 1), 3);

        ComposeDefaults.launch(ComposeLibrary.createScope(CoroutineContexts.INSTANCE), null, null,
            new CalbeNexSuspendTask(this, null, (byte) 4), 3);

        DeleteIcons.update(this, false);

        AppUtilsKt.scheduleAutoBackup(this);

        ComposeDefaults.launch(ComposeLibrary.createScope(CoroutineContexts.INSTANCE), null, null,
            new BackgroundTask(this, null, (byte) 4), 3);

        // Çöp kutusu temizleme işini zamanla
        PeriodicWork trashWork = (PeriodicWork) new PeriodicWorkBuilder(TrashCleanupWorker.class, 1L).build();
        // KEEP leaves an already enqueued "trash_cleanup_daily" in place, so repeated app starts
        // do not reset its period.
        WorkScheduler.getInstance(this).enqueueUniquePeriodicWork("trash_cleanup_daily", WorkPolicy.KEEP, trashWork);
    }

}
