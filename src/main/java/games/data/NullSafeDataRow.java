package games.data;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

/**
 * A data buffer row that reads missing or null string columns as null.
 */
public abstract class NullSafeDataRow extends DataBufferRef {

	public NullSafeDataRow(DataHolder dataHolder, int i) {
		super(dataHolder, i);
	}

	/**
	 * Returns null rather than failing when the column is absent or holds null.
	 */
	public final String getStringOrNull(String s) {
		return hasColumn(s) && !hasNull(s) ? getString(s) : null;
	}
}
