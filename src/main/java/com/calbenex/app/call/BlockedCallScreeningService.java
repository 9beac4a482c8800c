/*
 * Decides how to answer incoming calls from one stored setting. When call blocking is off, the
 * call is not incoming, or the handle has no usable number, the default response is sent at once.
 * Otherwise the number, the response and the call details go to a CallScreeningJob launched on the
 * IO dispatcher.
 */
package com.calbenex.app.call;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.telecom.Call;
import android.telecom.CallScreeningService;

import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BlockedCallScreeningService extends CallScreeningService {

    @Override
    public void onScreenCall(Call.Details details) {
        // Throws NullPointerException on null details before any preference is read.
        details.getClass();
        CallResponse response = new CallResponse.Builder().build();
        boolean blockCalls = this.getSharedPreferences("calbenex_prefs", Context.MODE_PRIVATE)
                .getBoolean("block_calls_enabled", false);
        
        // Call direction can only be read from Android Q on, so on older versions every call goes
        // on to the number check while blocking is on.
        if (!blockCalls || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && details.getCallDirection() != Call.Details.DIRECTION_INCOMING)) {
            respondToCall(details, response);
            return;
        }

        Uri handle = details.getHandle();
        String rawNumber = handle != null ? handle.getSchemeSpecificPart() : null;

        if (rawNumber == null || StringsKt.isBlank(rawNumber)) {
            respondToCall(details, response);
            return;
        }

        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new CallScreeningJob(rawNumber, response, this, details));
    }
}
