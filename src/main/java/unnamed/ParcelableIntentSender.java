/*
 * Parcelable carrier for an IntentSender, an optional fill-in Intent and two int flag fields. The
 * parcel constructor reads fields in the same order writeToParcel writes them: sender, fill-in
 * intent, mask, values. Changing either order alone breaks unparceling.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIntentSender implements Parcelable {

    /**
     * Creation from a parcel is delegated to ParcelableIntentSenderCreator with byte 2.
     */
    public static final Parcelable.Creator<ParcelableIntentSender> CREATOR = new ParcelableIntentSenderCreator((byte) 2);

    public final IntentSender sender;
    public final Intent fillInIntent;
    public final int flagsMask;
    public final int flagsValues;

    public ParcelableIntentSender(Parcel parcel) {
        IntentSender sender = (IntentSender) parcel.readParcelable(IntentSender.class.getClassLoader());
        // The sender is required: a null read throws NullPointerException here, while a null
        // fill-in intent is kept as is.
        sender.getClass();
        Intent fillInIntent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
        int flagsMask = parcel.readInt();
        int flagsValues = parcel.readInt();
        this.sender = sender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        parcel.writeParcelable(this.sender, flags);
        parcel.writeParcelable(this.fillInIntent, flags);
        parcel.writeInt(this.flagsMask);
        parcel.writeInt(this.flagsValues);
    }
}
