package com.calbenex.app

import android.util.Log
import com.calbenex.app.classifier.BlacklistRegistry
import com.calbenex.app.classifier.CustomCategoryRegistry
import com.calbenex.app.classifier.SenderCategoryOverrideRegistry
import com.calbenex.app.data.BlacklistEntry
import com.calbenex.app.mms.MmsAutoRetry
import com.calbenex.app.ui.screens.VoiceRecording
import kotlinx.coroutines.CoroutineScope

/**
 * Kullanıcı kurallarını (kara liste, özel kategoriler, gönderici kategori
 * ezmeleri) sınıflayıcı kayıtlarına yükler. Application bunu başlatır ve işi
 * `userRulesLoaded` olarak tutar; gelen SMS işleme onu bekler.
 */
class LoadUserRulesJob(private val app: CalbeNexApplication) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each load logs its own failure and lets the others continue.
        runCatching {
            val entries = app.repository.getAllBlacklistEntriesOnce()
            BlacklistRegistry.refresh(
                entries.filter { it.type == BlacklistEntry.Type.SENDER.name }.map { it.value },
                entries.filter { it.type == BlacklistEntry.Type.CONTENT.name }.map { it.value },
            )
        }.onFailure { Log.e("CalbeNexApplication", "Kara liste yuklenemedi", it) }
        runCatching {
            CustomCategoryRegistry.refresh(app.repository.getCustomCategoriesOnce())
        }.onFailure { Log.e("CalbeNexApplication", "Ozel kategoriler yuklenemedi", it) }
        runCatching {
            SenderCategoryOverrideRegistry.refresh(
                app.repository.getCategoryOverridesOnce().map { it.address to it.category },
            )
        }.onFailure { Log.e("CalbeNexApplication", "Kategori ezmeleri yuklenemedi", it) }
    }
}

/**
 * Açılıştaki bakım: 24 saatten eski ses kaydı önbellek dosyalarını siler ve
 * bekleyen MMS varsa otomatik yeniden deneme işini kurar.
 */
class StartupMaintenanceJob(private val app: CalbeNexApplication) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 86_400_000 ms is 24 hours, so recordings last modified more than a day ago are deleted.
        runCatching { VoiceRecording.cleanupStale(app, 86_400_000L) }
        runCatching { MmsAutoRetry.scheduleIfPending(app) }
            .onFailure { Log.w("CalbeNexApplication", "MMS yeniden deneme kurulamadi", it) }
    }
}
