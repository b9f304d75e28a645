/*
 * Wraps a PieceCharMap and exposes it through the public charMap field.
 */
package app.billing2;

import app.factory.PieceCharMap;

import app.loader.LoaderB;

public final class ServiceHolder {

    public final PieceCharMap charMap;

    public ServiceHolder(PieceCharMap charMap, Options options, LoaderB context) {
        this.charMap = charMap;
    }

}
