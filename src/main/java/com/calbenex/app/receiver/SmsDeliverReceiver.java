package com.calbenex.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.util.Log;

import com.calbenex.app.CalbeNexApplication;
import com.calbenex.app.data.PhoneNumberNormalizer;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SmsDeliverReceiver extends BroadcastReceiver {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String address;
        int subscriptionId;
        // Only SMS_DELIVER is handled. That broadcast goes to the default SMS app.
        if (!Objects.equals(intent.getAction(), "android.provider.Telephony.SMS_DELIVER")) {
            return;
        }
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null || messages.length == 0) {
            return;
        }
        // The parts of a multipart message share one sender, so the first part gives the address
        // and timestamp. A null address gets a fixed placeholder.
        String rawAddress = messages[0].getOriginatingAddress();
        if (rawAddress == null) {
            rawAddress = "Bilinmiyor";
        }
        String normalizedAddress = PhoneNumberNormalizer.INSTANCE.normalize(rawAddress);
        // The parts' bodies are joined in order; a null part body adds nothing.
        StringBuilder joined = new StringBuilder();
        for (SmsMessage part : messages) {
            if (part.getMessageBody() != null) {
                joined.append(part.getMessageBody());
            }
        }
        String body = joined.toString();
        long timestamp = messages[0].getTimestampMillis();
        try {
            // The slot index is stored as subscriptionId, with -1 when it is absent or cannot be
            // read.
            subscriptionId = intent.getIntExtra("android.telephony.extra.SLOT_INDEX", -1);
            address = normalizedAddress;
        } catch (Exception e) {
            Log.w("SmsDeliverReceiver", "subscriptionId: " + e.getMessage());
            address = normalizedAddress;
            subscriptionId = -1;
        }
        Context appContext = context.getApplicationContext();
        // The cast expects the application to be CalbeNexApplication.
        CalbeNexApplication vetoApplication = (CalbeNexApplication) appContext;
        PendingResult result = goAsync();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeliverJob(vetoApplication, address, body, timestamp, subscriptionId, result));
    }
}
