package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The Parcelable.Creator that IntentSenderRequest.CREATOR builds (kind 2, the only kind in the tree). */
final class RequestCreator implements Parcelable.Creator<IntentSenderRequest> {
    RequestCreator(byte kind) {
    }

    @Override
    public IntentSenderRequest createFromParcel(Parcel source) {
        return new IntentSenderRequest(source);
    }

    @Override
    public IntentSenderRequest[] newArray(int size) {
        return new IntentSenderRequest[size];
    }
}
