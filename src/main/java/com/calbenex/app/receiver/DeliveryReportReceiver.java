package com.calbenex.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import com.calbenex.app.CalbeNexApplication;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DeliveryReportReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String dr_body;
        byte[] pdu;
        Object statusResult;
        String status;
        // Reports without an address, a body or a nonzero send time are dropped; the job needs all
        // three.
        String extra_address = intent.getStringExtra("dr_address");
        if (extra_address != null && (dr_body = intent.getStringExtra("dr_body")) != null) {
            long dr_sent_at = intent.getLongExtra("dr_sent_at", 0);
            if (dr_sent_at != 0) {
                String destinationAddress = extra_address;
                try {
                    pdu = intent.getByteArrayExtra("pdu");
                    String format = intent.getStringExtra("format");
                    if (pdu != null) {
                        SmsMessage createFromPdu = SmsMessage.createFromPdu(pdu, format);
                        Integer num = null;
                        if (createFromPdu != null) {
                            num = Integer.valueOf(createFromPdu.getStatus());
                        }
                        statusResult = num;
                    } else {
                        statusResult = null;
                    }
                } catch (Throwable th) {
                    statusResult = null;
                }
                // A PDU that fails to parse counts like a missing status, so the broadcast result
                // code decides.
                Integer statusCode = (Integer) statusResult;
                // Status is the TP-Status of the report: below 32 means the message was delivered,
                // 32 to 63 means the network is still trying, and 64 or more means it failed for
                // good.
                if (statusCode == null || statusCode.intValue() >= 32) {
                    if (statusCode == null || statusCode.intValue() < 64) {
                        if (statusCode != null) {
                            // A temporary status sends no update; a later report should carry the
                            // final outcome.
                            return;
                        }
                        // -1 is Activity.RESULT_OK.
                        if (getResultCode() == -1) {
                            status = "delivery:ok";
                        } else {
                            status = "delivery:failed";
                        }
                    } else {
                        status = "delivery:failed";
                    }
                } else {
                    status = "delivery:ok";
                }
                String reason = status;
                CalbeNexApplication appContext = (CalbeNexApplication) context.getApplicationContext();
                // The PendingResult goes to the job, so the broadcast stays alive after onReceive
                // returns until it is finished.
                PendingResult result = goAsync();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeliveryReportJob(appContext, destinationAddress, dr_body, dr_sent_at, reason, result));
            }
        }
    }
}
