/*
 * Immutable, parcelable range of two longs paired with an include rule and an exclude rule. The
 * constructor validates its arguments, equality and hashing cover all four fields, and
 * writeToParcel stores each field under its own id.
 */
package games.data;

import parcel.CellIndexer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Preconditions;
import com.google.common.base.Objects;
import common.CreatorImpl;

import internal.SafeParcelableBase;

import java.util.Arrays;

public final class MatchRange extends SafeParcelableBase {

    /**
     * Parcelable creator that rebuilds ranges from a parcel.
     */
    public static final Parcelable.Creator<MatchRange> CREATOR = new CreatorImpl(10);
	public final long minValue;
    public final long maxValue;
    public final MatchRule includeRule;
    public final MatchRule excludeRule;

    public MatchRange(long minValue, long maxValue, MatchRule includeRule, MatchRule excludeRule) {
        // A minValue of -1 throws IllegalArgumentException; maxValue accepts any value.
        Preconditions.checkArgument(minValue != -1L);
        // Both rules are required; a null rule throws NullPointerException.
        Preconditions.checkNotNull(includeRule);
        Preconditions.checkNotNull(excludeRule);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.includeRule = includeRule;
        this.excludeRule = excludeRule;
    }

    @Override public boolean equals(Object obj) {
        if (!(obj instanceof MatchRange)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        MatchRange that = (MatchRange) obj;
        // Longs are boxed for Objects.equal, so they compare by value; rules compare with their
        // own equals.
        return Objects.equal(minValue, that.minValue) && Objects.equal(maxValue,
                that.maxValue) && Objects.equal(includeRule, that.includeRule)
                && Objects.equal(excludeRule, that.excludeRule);
    }

    @Override public int hashCode() {
        // Hashes the same four fields equals compares, so equal ranges hash equally.
        return Arrays.hashCode(new Object[] {minValue, maxValue, includeRule, excludeRule});
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        int writePos = CellIndexer.beginObjectHeader(20293, dest);
        int fieldId = 1;
        CellIndexer.writeFieldHeader(dest, fieldId, 8);
        dest.writeLong(minValue);
        fieldId = 2;
        CellIndexer.writeFieldHeader(dest, fieldId, 8);
        dest.writeLong(maxValue);
        // Rules are written as nested parcelables under ids 3 and 4, passing the caller's flags
        // through.
        CellIndexer.writeParcelableField(dest, 3, includeRule, flags);
        CellIndexer.writeParcelableField(dest, 4, excludeRule, flags);
        CellIndexer.finishObjectHeader(writePos, dest);
    }
}
