// Stand-in for the Parcelable.Creator classes R8 merged under the shrunk name android.support.v4.media.a_2:
// kind 19 reads an ActivityResult, kind 20 an IntentSenderRequest, in the order their writeToParcel writes.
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
    public Object createFromParcel(Parcel source) {
        if (kind == 19) {
            int resultCode = source.readInt();
            Intent data = source.readInt() == 1 ? Intent.CREATOR.createFromParcel(source) : null;
            return new ActivityResult(data, resultCode);
        }
        IntentSender intentSender = source.readParcelable(IntentSender.class.getClassLoader());
        Intent fillInIntent = source.readParcelable(Intent.class.getClassLoader());
        return new IntentSenderRequest(intentSender, fillInIntent, source.readInt(), source.readInt());
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 19 ? new ActivityResult[size] : new IntentSenderRequest[size];
    }
}
