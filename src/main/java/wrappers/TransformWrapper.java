package wrappers;

import functions.Transform;

/**
 * A transform that hands its data to the wrapped one.
 */
public final class TransformWrapper implements Transform {
    public final Transform inner;
    public final Object state;

    public TransformWrapper(Transform inner, Object state) {
        this.inner = inner;
        this.state = state;
    }

    @Override
    public Object apply(Object data) throws Exception {
        return inner.apply(data);
    }
}
