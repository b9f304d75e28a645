/*
 * Parcelable request carrying an IntentSender, an optional fill-in Intent and two flag integers.
 * writeToParcel writes the sender, the fill-in Intent, the mask and then the values, so a reader
 * must read them back in that same order.
 */
package activityresult;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderRequest implements Parcelable {

    public static final Parcelable.Creator<IntentSenderRequest> CREATOR =
            new android.support.v4.media.a_2(20);
    public final IntentSender intentSender;
    public final Intent fillInIntent;
    public final int flagsMask;
    public final int flagsValues;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeParcelable(this.intentSender, flags);
        dest.writeParcelable(this.fillInIntent, flags);
        dest.writeInt(this.flagsMask);
        dest.writeInt(this.flagsValues);
    }

    public IntentSenderRequest(IntentSender intentSender, Intent fillInIntent,
            int flagsMask, int flagsValues) {
        // Only the sender is null-checked. A null fillInIntent is allowed, and
        // Parcel.writeParcelable records it as a null entry.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intentSender, "intentSender");
        this.intentSender = intentSender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }
}
