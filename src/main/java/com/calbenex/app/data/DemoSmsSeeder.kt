/*
 * Builds a fixed list of demo SMS, classifies each one with HeuristicSmsClassifier, and stores
 * them through SmsRepository in one batch. Rows whose category key is in
 * DailySummaryWorker.AUTO_TRASH_CATEGORIES are inserted already in the trash. The sender of every
 * demo message begins with DEMO_PREFIX, and clear deletes rows by that prefix, so real messages
 * stay untouched.
 */
package com.calbenex.app.data

import android.util.Log
import com.calbenex.app.classifier.HeuristicSmsClassifier
import com.calbenex.app.worker.DailySummaryWorker

/**
 * Yapay demo SMS verisini üretir ve saklar. Demo mesajları tek tek
 * [HeuristicSmsClassifier] üzerinden sınıflandırılır. Demo verinin tamamı
 * [DEMO_PREFIX] ile işaretlenir; temizleme yalnızca bu önekli satırları siler.
 */
object DemoSmsSeeder {

    /** Göndereni bu önekle başlayan mesajlar demo veridir. */
    const val DEMO_PREFIX = "DEMO-"

    /** (gönderen, içerik) çiftleri. */
    private val demoMessages = listOf(
        "${DEMO_PREFIX}BAHIS" to
            "Sansli gununuz! DENEME BONUSU 500 TL, CEVRIMSIZ cekim. Hemen uye ol: kazanclisite.xyz",
        "${DEMO_PREFIX}GARANTI" to
            "Sayin musterimiz, hesabiniz bloke edilmistir. Guvenlik dogrulamasi icin: bit.ly/dogrula-hesap",
        "${DEMO_PREFIX}CEKILIS" to
            "TEBRIKLER KAZANDINIZ! 25.000 TL hediye ceki kazandiniz. Odulunuzu almak icin tiklayin: hediye-kazan.top",
        "${DEMO_PREFIX}MAGAZA" to
            "BUYUK INDIRIM basladi! Sepette %70 INDIRIM, ucretsiz kargo. Sadece bugun gecerli.",
        "${DEMO_PREFIX}BANKA" to
            "IBAN numaraniza 1.250,00 TL havale gelmistir. Hesap bakiyeniz: 3.480,50 TL",
        "${DEMO_PREFIX}DOGRULAMA" to
            "Dogrulama kodunuz: 847213. Bu kodu kimseyle paylasmayiniz.",
        "${DEMO_PREFIX}EDEVLET" to
            "e-Devlet Kapisi: Adiniza duzenlenen tebligat evraki icin turkiye.gov.tr adresini ziyaret ediniz.",
        "${DEMO_PREFIX}NOTER" to
            "Noter bildirimi: Adiniza kayitli icra dosyasi olusturulmustur. Detay icin UYAP uzerinden sorgulayiniz.",
        "${DEMO_PREFIX}AHMET" to
            "Selam, yarin ogleden sonra musait misin? Cay icmeye bekliyorum. Bayramin mubarek olsun.",
        "${DEMO_PREFIX}KARGO" to
            "Kargonuz dagitima cikmistir. Teslimat bugun 14:00-18:00 arasinda yapilacaktir.",
        "${DEMO_PREFIX}PTT-TAKIP" to
            "PTT Kargo: Gonderiniz subemizde bekliyor. Teslimat icin adres onayi: ptt-teslimat-onay.ink"
    )

    /** Demo SMS'leri sınıflandırıp saklar; eklenen sayıyı döner. */
    suspend fun seed(repository: SmsRepository): Int {
        // Captured once so that every timestamp offset and every deletedAt share the same base
        // time.
        val now = System.currentTimeMillis()
        // The pair's first element is the sender, named id here. It is both passed to the
        // classifier and stored as the address. Index 0 gets now, and index 2 gets now minus
        // 840000 ms (14 minutes), so the list runs from newest to oldest.
        val messages = demoMessages.mapIndexed { index, (id, body) ->
            val result = HeuristicSmsClassifier.classify(body, id)
            // Logs the enum name, while the stored value is categoryKey.
            Log.d("DemoSmsSeeder", "$id -> ${result.category.name} (kural=${result.matchedRule})")
            // The trash check uses the stored categoryKey. A match sets isDeleted, deletedAt = now
            // and autoTrashed together.
            val inTrash = result.categoryKey in DailySummaryWorker.AUTO_TRASH_CATEGORIES
            SmsMessageEntity(
                address = id,
                body = body,
                timestamp = now - index * 7 * 60 * 1000L, // mesajlar arasında 7 dk aralık
                isIncoming = true,
                isRead = true,
                category = result.categoryKey,
                matchedRule = result.matchedRule,
                isDeleted = inTrash,
                deletedAt = if (inTrash) now else null,
                autoTrashed = inTrash
            )
        }
        // All rows go in a single call. The returned count is the size of the built list, not a
        // count reported by the repository.
        repository.insertBatch(messages)
        return messages.size
    }

    /** Demo önekli mesajları siler. */
    suspend fun clear(repository: SmsRepository): Int =
        repository.deleteDemoMessages(DEMO_PREFIX)
}
