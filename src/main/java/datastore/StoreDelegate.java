package datastore;

import coroutines.ContinuationHandle;

import flow.DataFlow;
import functions.Transform;

/**
 * A data store: its data stream, and updates run through a transform.
 */
public interface StoreDelegate {
    DataFlow getDelegate();

    Object run(Transform transform, ContinuationHandle continuation);
}
