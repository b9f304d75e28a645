package binding;

import javax.inject.Provider;

/**
 * A provider that stands in for one built later: AppComponent hands the slot to the providers that
 * need it before it can build it (its bindings form cycles), and fills the slot once with setDelegate.
 */
public final class DelegateSlot implements Provider {
    private Provider delegate;

    public static void setDelegate(DelegateSlot slot, Provider delegate) {
        if (slot.delegate != null) {
            throw new IllegalStateException("The slot is already filled");
        }
        slot.delegate = delegate;
    }

    @Override
    public Object get() {
        if (delegate == null) {
            throw new IllegalStateException("The slot is read before it is filled");
        }
        return delegate.get();
    }
}
