package insets;

/**
 * Window insets, held by their implementation.
 */
public final class InsetsHolder {
    public final InsetsSet impl;

    public InsetsHolder(InsetsSet impl) {
        this.impl = impl;
    }
}
