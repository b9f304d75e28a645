// Stand-in for an R8-merged Parcelable.Creator (obfuscated a_2): kind 19 reads an ActivityResult,
// kind 20 an IntentSenderRequest, as their writeToParcel wrote them.
package android.support.v4.media;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import activityresult.ActivityResult;
import activityresult.IntentSenderRequest;

public final class a_2 implements Parcelable.Creator {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 19) {
            int resultCode = parcel.readInt();
            Intent data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
            return new ActivityResult(data, resultCode);
        }
        IntentSender sender = parcel.readParcelable(IntentSender.class.getClassLoader());
        Intent fillIn = parcel.readParcelable(Intent.class.getClassLoader());
        return new IntentSenderRequest(sender, fillIn, parcel.readInt(), parcel.readInt());
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 19 ? new ActivityResult[size] : new IntentSenderRequest[size];
    }
}
