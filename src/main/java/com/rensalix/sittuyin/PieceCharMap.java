/*
 * Builds a two-way map between characters and Sittuyin piece types. Uppercase letters are white
 * and lowercase are black: K, S, N, F, R and P map to king, bishop, knight, queen, rook and pawn.
 * Being a bimap, it also gives each type's character through its inverse view.
 */
package com.rensalix.sittuyin;

import com.rensalix.serializable.sittuyin.models.SittuyinPieceType;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

public final class PieceCharMap {
    public final BiMap pieceMap;

    public PieceCharMap() {
        // HashBiMap rejects a value already bound to another key, so each type may appear only
        // once.
        HashBiMap map = HashBiMap.create();
        map.put('K', SittuyinPieceType.WHITE_KING);
        map.put('S', SittuyinPieceType.WHITE_BISHOP);
        map.put('N', SittuyinPieceType.WHITE_KNIGHT);
        map.put('F', SittuyinPieceType.WHITE_QUEEN);
        map.put('R', SittuyinPieceType.WHITE_ROOK);
        map.put('P', SittuyinPieceType.WHITE_PAWN);
        map.put('k', SittuyinPieceType.BLACK_KING);
        map.put('s', SittuyinPieceType.BLACK_BISHOP);
        map.put('n', SittuyinPieceType.BLACK_KNIGHT);
        map.put('f', SittuyinPieceType.BLACK_QUEEN);
        map.put('r', SittuyinPieceType.BLACK_ROOK);
        map.put('p', SittuyinPieceType.BLACK_PAWN);
        this.pieceMap = map;
    }
}
