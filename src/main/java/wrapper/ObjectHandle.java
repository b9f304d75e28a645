package wrapper;

import android.os.IInterface;

/**
 * An object handed across a binder, as its interface.
 */
public interface ObjectHandle extends IInterface {
}
