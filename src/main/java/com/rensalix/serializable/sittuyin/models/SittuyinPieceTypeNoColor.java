/*
 * Strips the side from a SittuyinPieceType and puts it back. from maps both colors of a piece to
 * one constant here, and to picks the colored constant for a side. Chained, from(BLACK_QUEEN)
 * gives QUEEN, and QUEEN.to(GameSide.FIRST) then gives WHITE_QUEEN.
 */
package com.rensalix.serializable.sittuyin.models;

import com.rensalix.serializable.side.GameSide;

public enum SittuyinPieceTypeNoColor {
  ROOK, KNIGHT, BISHOP, QUEEN, KING, PAWN, PROMOTED_PAWN;

  /**
   * The array is built once by values(), so every reader gets this same instance rather than a
   * fresh copy.
   */
  public static final SittuyinPieceTypeNoColor[] CACHED_VALUES =
    SittuyinPieceTypeNoColor.values();

  public static SittuyinPieceTypeNoColor from(SittuyinPieceType type) {
    return switch (type) {
      case WHITE_KING, BLACK_KING -> KING;
      case WHITE_BISHOP, BLACK_BISHOP -> BISHOP;
      case WHITE_KNIGHT, BLACK_KNIGHT -> KNIGHT;
      case WHITE_QUEEN, BLACK_QUEEN -> QUEEN;
      case WHITE_PAWN, BLACK_PAWN -> PAWN;
      case WHITE_ROOK, BLACK_ROOK -> ROOK;
      case WHITE_PROMOTED_PAWN, BLACK_PROMOTED_PAWN -> PROMOTED_PAWN;
      default -> null;
    };
  }

  /**
   * Only GameSide.FIRST selects the WHITE_ constant, because each arm compares with FIRST alone.
   * Any other value, null included, selects the BLACK_ one.
   */
  public SittuyinPieceType to(GameSide side) {
    return switch (this) {
      case KING -> side == GameSide.FIRST ?
        SittuyinPieceType.WHITE_KING :
        SittuyinPieceType.BLACK_KING;
      case QUEEN -> side == GameSide.FIRST ?
        SittuyinPieceType.WHITE_QUEEN :
        SittuyinPieceType.BLACK_QUEEN;
      case PAWN -> side == GameSide.FIRST ?
        SittuyinPieceType.WHITE_PAWN :
        SittuyinPieceType.BLACK_PAWN;
      case BISHOP -> side == GameSide.FIRST ?
        SittuyinPieceType.WHITE_BISHOP :
        SittuyinPieceType.BLACK_BISHOP;
      case KNIGHT -> side == GameSide.FIRST ?
        SittuyinPieceType.WHITE_KNIGHT :
        SittuyinPieceType.BLACK_KNIGHT;
      case ROOK -> side == GameSide.FIRST ?
        SittuyinPieceType.WHITE_ROOK :
        SittuyinPieceType.BLACK_ROOK;
      case PROMOTED_PAWN -> side == GameSide.FIRST ?
        SittuyinPieceType.WHITE_PROMOTED_PAWN :
        SittuyinPieceType.BLACK_PROMOTED_PAWN;
      default -> null;
    };
  }
}
