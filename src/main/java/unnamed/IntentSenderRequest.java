/*
 * Parcelable bundle of an IntentSender, an optional fill-in Intent and two int flag fields. The
 * parcel constructor and writeToParcel use the same field order, which must stay in step.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderRequest implements Parcelable {
    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new RequestCreator((byte) 2);
    public final IntentSender intentSender;
    public final Intent fillInIntent;
    public final int flagsMask;
    public final int flagsValues;

    public IntentSenderRequest(Parcel parcel) {
        Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
        // Fails with NullPointerException when the parcel holds no IntentSender; the fill-in
        // Intent read next may be null.
        parcelable.getClass();
        IntentSender intentSender = (IntentSender) parcelable;
        Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
        int flagsMask = parcel.readInt();
        int flagsValues = parcel.readInt();
        this.intentSender = intentSender;
        this.fillInIntent = intent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.getClass();
        // Writes in the order the parcel constructor reads: sender, fill-in intent, mask, values.
        dest.writeParcelable(this.intentSender, flags);
        dest.writeParcelable(this.fillInIntent, flags);
        dest.writeInt(this.flagsMask);
        dest.writeInt(this.flagsValues);
    }
}
