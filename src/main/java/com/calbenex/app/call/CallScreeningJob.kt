package com.calbenex.app.call

import android.telecom.Call
import android.telecom.CallScreeningService
import android.util.Log
import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.classifier.BlacklistRegistry
import com.calbenex.app.data.ManualSpamRegistry
import com.calbenex.app.data.PhoneNumberNormalizer
import kotlinx.coroutines.CoroutineScope

/**
 * Numara denetimi: kara listedeki veya elle spam olarak işaretlenmiş numara
 * reddedilir (bildirim gösterilmeden); diğerlerine varsayılan yanıt verilir.
 */
class CallScreeningJob(
    private val rawNumber: String,
    private val defaultResponse: CallScreeningService.CallResponse,
    private val service: CallScreeningService,
    private val details: Call.Details,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A call may start the process: the blacklist is read only once the user's rules are loaded.
        (service.applicationContext as CalbeNexApplication).userRulesLoaded.join()
        val blocked = try {
            val number = PhoneNumberNormalizer.normalize(rawNumber)
            BlacklistRegistry.isSenderBlacklisted(number) || ManualSpamRegistry.isMarkedSpam(service, number)
        } catch (e: Exception) {
            Log.e("CallScreening", "Numara denetlenemedi", e)
            false
        }
        val response = if (blocked) {
            CallScreeningService.CallResponse.Builder()
                .setDisallowCall(true)
                .setRejectCall(true)
                .setSkipNotification(true)
                .build()
        } else defaultResponse
        service.respondToCall(details, response)
    }
}
