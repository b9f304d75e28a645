/*
 * Wraps one DimensionHolder in a final field so it can be passed on as a unit.
 */
package com.rensalix.sittuyin;

public final class SessionHolder {

    public final DimensionHolder session;

    public SessionHolder(DimensionHolder session) {
        this.session = session;
    }
}
