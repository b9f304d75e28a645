/*
 * Immutable result of a launched activity: an integer result code plus an optional Intent. It is
 * written to a Parcel as the code, then a 1 or 0 presence flag, then the Intent only when present.
 */
package activityresult;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {

    public static final Parcelable.Creator<ActivityResult> CREATOR =
            new android.support.v4.media.a_2(19);
    public final int resultCode;
    public final Intent data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        String str;
        // -1 and 0 print as RESULT_OK and RESULT_CANCELED; any other code prints as its number, so
        // a code of 5 gives "resultCode=5".
        switch (resultCode) {
            case -1:
                str = "RESULT_OK";
                break;

            case 0:
                str = "RESULT_CANCELED";
                break;

            default:
                str = String.valueOf(resultCode);
        }
        return "ActivityResult{resultCode="
                + str
                + ", data="
                + data
                + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeInt(this.resultCode);
        Intent data = this.data;
        // The flag tells a reader whether an Intent follows, since a null Intent writes nothing
        // after it.
        dest.writeInt(data != null ? 1 : 0);
        if (data != null) {
            data.writeToParcel(dest, flags);
        }
    }

    /**
     * Takes the Intent first and the code second, which is the reverse of the field order.
     */
    public ActivityResult(Intent data, int resultCode) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
