package com.calbenex.app;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.calbenex.app.classifier.KnownSenderRegistry;
import com.calbenex.app.classifier.SenderListData;
import com.calbenex.app.classifier.SenderListFile;
import com.calbenex.app.data.CalbeNexDatabase;
import com.calbenex.app.data.MaliciousListLoader;
import com.calbenex.app.data.SmsRepository;
import com.calbenex.app.i18n.Texts;
import com.calbenex.app.notification.NotificationHelper;
import com.calbenex.app.support.CrashLog;
import com.calbenex.app.worker.AutoBackupWorker;
import com.calbenex.app.worker.DailySummaryWorker;
import com.calbenex.app.worker.TrashCleanupWorker;

import java.util.concurrent.TimeUnit;

import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * Application subclass that holds the lazily built database and repository, and on start wires
 * crash handling, notification channels, sender config and background jobs.
 */
public final class CalbeNexApplication extends Application implements Configuration.Provider {

    /** WorkManager starts on demand with this configuration (no start-up initializer in the manifest). */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    public static final int DEFAULT_VALUE = 0;

    public final Lazy<CalbeNexDatabase> databaseLazy;
    public final Lazy<SmsRepository> repositoryLazy;
    public Job userRulesLoaded;

    public CalbeNexApplication() {
        // Neither service is built here; each is created on its first getValue call.
        databaseLazy = LazyKt.lazy(() -> CalbeNexDatabase.getDatabase(this));
        repositoryLazy = LazyKt.lazy(() -> {
            CalbeNexDatabase db = getDatabase();
            return new SmsRepository(db.smsDao(), db.blacklistDao(), db.senderCategoryOverrideDao(),
                db.customCategoryDao(), db.mmsDao());
        });
    }

    public final CalbeNexDatabase getDatabase() {
        return databaseLazy.getValue();
    }

    public final SmsRepository getRepository() {
        return repositoryLazy.getValue();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Context appContext = getApplicationContext();
        // Installed first so later startup steps already run under it. The handler in place before
        // is passed to CrashLog and not dropped.
        CrashLog.INSTANCE.install(appContext);

        // Uygulama bağlamını kaydet
        Texts.INSTANCE.init(getApplicationContext());

        // Bildirim kanallarından biri eksikse yeniden oluştur
        NotificationManager nm = getSystemService(NotificationManager.class);
        if (nm != null) {
            // Channel IDs end in a suffix from soundSuffix. If the default or the critical
            // channel with the current suffix is missing, all channels are recreated.
            // ensureChannelsCreated runs either way. A null manager skips all channel work.
            boolean needsTemporaryRegeneration = nm.getNotificationChannel(
                "calbenex_incoming_default" + NotificationHelper.INSTANCE.soundSuffix(this)) == null
                || nm.getNotificationChannel(
                    "calbenex_incoming_critical" + NotificationHelper.INSTANCE.soundSuffix(this)) == null;
            if (needsTemporaryRegeneration) {
                NotificationHelper.INSTANCE.recreateChannelsWithCurrentSound(this);
            }
            NotificationHelper.INSTANCE.ensureChannelsCreated(this);
        }

        // ProviderClassifier icin config'i yükle
        SenderListData senderList = SenderListFile.INSTANCE.loadImported(this);
        if (senderList != null) {
            KnownSenderRegistry.INSTANCE.applyImported(senderList);
        } else {
            KnownSenderRegistry.INSTANCE.resetToBuiltIn();
        }

        // Bu başlatmadaki hatalar yok sayılır
        try {
            // Any Throwable, Errors included, is swallowed so the remaining startup steps still
            // run.
            MaliciousListLoader.INSTANCE.sync(this);
        } catch (Throwable ignored) {
        }

        // Arka plan işlerini başlat
        this.userRulesLoaded = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadUserRulesJob(this));

        // This unique work is cancelled on every start.
        WorkManager.getInstance(this).cancelUniqueWork("registry_update_daily");

        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupMaintenanceJob(this));

        DailySummaryWorker.Companion.sync(this);

        AutoBackupWorker.Companion.sync(this);

        // Çöp kutusu temizleme işini zamanla
        PeriodicWorkRequest trashWork = new PeriodicWorkRequest.Builder(TrashCleanupWorker.class, 1L, TimeUnit.DAYS).build();
        // KEEP leaves an already enqueued "trash_cleanup_daily" in place, so repeated app starts
        // do not reset its period.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("trash_cleanup_daily", ExistingPeriodicWorkPolicy.KEEP, trashWork);
    }

}
