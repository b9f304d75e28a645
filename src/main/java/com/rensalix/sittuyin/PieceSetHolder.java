package com.rensalix.sittuyin;

/**
 * The chosen piece set: the suffix of the piece images (e.g. "_sittuyinbr").
 */
public final class PieceSetHolder {
    public String pieceSet = "_sittuyinbr";
}
