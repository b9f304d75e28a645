/*
 * Holds one UiContextFactory in a final public field set at construction.
 */
package com.rensalix.modules;

import app.ui2.UiContextFactory;

public final class StateHolder {
    public final UiContextFactory state;

    public StateHolder(UiContextFactory state) {
        this.state = state;
    }
}
