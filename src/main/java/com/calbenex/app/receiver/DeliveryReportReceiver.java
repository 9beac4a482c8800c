package com.calbenex.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import unnamed.BackupFailure;
import unnamed.CoroutineContexts;
import unnamed.CoroutineLauncher;
import unnamed.DeliveryReportJob;
import unnamed.DispatcherProvider;
import unnamed.IoDispatcher;
import unnamed.TaskDispatcher;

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
                    statusResult = new BackupFailure(th);
                }
                // A PDU that fails to parse counts like a missing status, so the broadcast result
                // code decides.
                Integer statusCode = (Integer) (statusResult instanceof BackupFailure ? null : statusResult);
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
                Context appContext = context.getApplicationContext();
                // The PendingResult goes to the job, so the broadcast stays alive after onReceive
                // returns until it is finished.
                PendingResult result = goAsync();
                // Loads the dispatcher holder before launching.
                TaskDispatcher dispatcher = DispatcherProvider.dispatcher;
                CoroutineLauncher.launch(CoroutineContexts.createScope(IoDispatcher.instance), null, null, new DeliveryReportJob(appContext, destinationAddress, dr_body, dr_sent_at, reason, result, null), 3);
            }
        }
    }
}
