package com.calbenex.app.call;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.telecom.Call;
import android.telecom.CallScreeningService;

import unnamed.ComposeDefaults;
import unnamed.ComposeLibrary;
import unnamed.DispatcherHolder;
import unnamed.ReceiverJob;
import unnamed.StringExtensions;

/**
 * Blocks calls only when "block_calls_enabled" is set. Otherwise, and for non-incoming or
 * numberless calls, it answers at once with a default response.
 */
public final class BlockedCallScreeningService extends CallScreeningService {

    @Override
    public void onScreenCall(Call.Details details) {
        details.getClass();
        CallResponse response = new CallResponse.Builder().build();
        boolean blockCalls = this.getSharedPreferences("calbenex_prefs", Context.MODE_PRIVATE)
                .getBoolean("block_calls_enabled", false);
        
        // Call direction exists only from API 29. Below that every call counts as incoming.
        if (!blockCalls || (Build.VERSION.SDK_INT >= 29 && details.getCallDirection() != Call.Details.DIRECTION_INCOMING)) {
            respondToCall(details, response);
            return;
        }

        Uri handle = details.getHandle();
        String rawNumber = handle != null ? handle.getSchemeSpecificPart() : null;

        if (rawNumber == null || StringExtensions.isBlank(rawNumber)) {
            respondToCall(details, response);
            return;
        }

        // The number check runs off the main thread. The default response and the details go along
        // so the job can answer later.
        ComposeDefaults.launch(ComposeLibrary.createScope(DispatcherHolder.dispatcher), null, null,
            new ReceiverJob(rawNumber, response, this, details, null, (byte) 2), 3);
    }
}
