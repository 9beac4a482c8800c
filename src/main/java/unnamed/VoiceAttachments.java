/*
 * Manages voice attachments for a message: it caps the attachment list at five entries, deletes
 * cached recordings in the cache's mms_rec folder that match no attached URI, and either starts
 * recording or launches permissionLauncher, depending on the RECORD_AUDIO check. Content caches
 * three callbacks built on this object and passes them to x42.m; the recording flag is a state
 * holder that starts false.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.calbenex.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class VoiceAttachments {
    public final Context context;
    public final at2 attachments;
    public final el2 controller;
    public final sj permissionLauncher;
    public final sj pickerLauncher;
    public final yv1 recording;

    public VoiceAttachments(Context context, at2 attachments, el2 controller, sj permissionLauncher, sj pickerLauncher) {
        // A null context throws NullPointerException here, before any field is set.
        context.getClass();
        this.context = context;
        this.attachments = attachments;
        this.controller = controller;
        this.permissionLauncher = permissionLauncher;
        this.pickerLauncher = pickerLauncher;
        this.recording = ci2.C(Boolean.FALSE);
    }

    public final void Content(int changed, xt0 composer) {
        composer.b0(-1970789731);
        // Only this is tracked: 4 when the instance changed, 2 otherwise, and dirty & 3 equal to 2
        // lets the body be skipped.
        int dirty = (composer.h(this) ? 4 : 2) | changed;
        if (composer.R(dirty & 1, (dirty & 3) != 2)) {
            boolean changedFirst = composer.h(this);
            Object resultHandler = composer.O();
            zf empty = w30.a;
            // Each callback is rebuilt when composer.h(this) reports a change, so all three hold
            // the current instance.
            if (changedFirst || resultHandler == empty) {
                resultHandler = new AttachmentResultHandler(this, (byte) 10);
                composer.j0(resultHandler);
            }
            at0 onResult = (at0) resultHandler;
            boolean changedSecond = composer.h(this);
            Object firstAction = composer.O();
            if (changedSecond || firstAction == empty) {
                firstAction = new RecorderAction(this, (byte) 0);
                composer.j0(firstAction);
            }
            ps0 onFirst = (ps0) firstAction;
            boolean changedThird = composer.h(this);
            Object secondAction = composer.O();
            if (changedThird || secondAction == empty) {
                secondAction = new RecorderAction(this, (byte) 1);
                composer.j0(secondAction);
            }
            x42.m(onResult, onFirst, (ps0) secondAction, composer, 0);
        } else {
            composer.U();
        }
        u32 scope = composer.t();
        if (scope != null) {
            scope.d = new VoiceRestart(this, changed, (byte) 3);
        }
    }

    public final boolean hasRoom() {
        // Up to four attachments leave room; at five or more a voice_max_attachments toast is
        // shown with 5 as its argument and false is returned.
        if (((List) this.attachments.a()).size() < 5) {
            return true;
        }
        Object[] formatArgs = {5};
        si0 resources = a33.a;
        ConvenienceUtils.showToast(R.string.voice_max_attachments, formatArgs, this.context, 0);
        return false;
    }

    public final void setRecording(boolean z) {
        this.recording.setValue(z);
    }

    public final void startRecording() {
        if (!hasRoom()) {
            return;
        }
        // Cleanup runs after the room check but before the permission check, so it happens even
        // when permission is then requested.
        List pickedUris = (List) this.attachments.a();
        Context context = this.context;
        context.getClass();
        pickedUris.getClass();
        ArrayList arrayList = new ArrayList();
        Iterator it = pickedUris.iterator();
        while (it.hasNext()) {
            // Only non-null last path segments are kept as names to preserve; e.g. an attached URI
            // ending in rec1 keeps cache file rec1 while rec2 is deleted.
            String lastPathSegment = ((Uri) it.next()).getLastPathSegment();
            if (lastPathSegment != null) {
                arrayList.add(lastPathSegment);
            }
        }
        Set set = lz.i1(arrayList);
        // Remove cached recordings that are no longer attached.
        File file = new File(context.getCacheDir(), "mms_rec");
        // mkdirs makes sure the folder exists; listFiles can still return null, and then nothing
        // is deleted.
        file.mkdirs();
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            ArrayList arrayList2 = new ArrayList();
            for (File file2 : listFiles) {
                if (!set.contains(file2.getName())) {
                    arrayList2.add(file2);
                }
            }
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                ((File) it2.next()).delete();
            }
        }
        // A 0 from yf3.k sets recording at once; any other result launches the permission request
        // and leaves recording as it was.
        if (yf3.k(context, "android.permission.RECORD_AUDIO") == 0) {
            setRecording(true);
            return;
        }
        this.permissionLauncher.a();
    }
}
