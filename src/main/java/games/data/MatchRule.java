/*
 * A parcelable string array compared by content. CREATOR reads the array back in the form
 * writeToParcel wrote it.
 */
package games.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * A matching rule of a match range: the values it names.
 */
public final class MatchRule implements Parcelable {
    public static final Parcelable.Creator<MatchRule> CREATOR = new Parcelable.Creator<MatchRule>() {
        @Override
        public MatchRule createFromParcel(Parcel parcel) {
            return new MatchRule(parcel.createStringArray());
        }

        @Override
        public MatchRule[] newArray(int size) {
            return new MatchRule[size];
        }
    };

    public final String[] values;

    /**
     * The array is kept as given, not copied, so the caller's later changes show in this rule.
     */
    public MatchRule(String[] values) {
        this.values = values;
    }

    /**
     * Arrays.equals compares element by element, so two rules holding the same strings in
     * different arrays are equal, and two null arrays are equal too.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof MatchRule && Arrays.equals(values, ((MatchRule) other).values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(values);
    }
}
