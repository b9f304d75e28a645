/*
 * Lists the fourteen colored Sittuyin piece types, seven per side, and uses each one's ordinal as
 * its numeric id. The nested Factory maps ids back through the cached values array.
 */
package com.rensalix.serializable.sittuyin.models;

import com.rensalix.serializable.side.GameSide;

import piece.PieceTypeFactory;

import piece.Piece;

public enum SittuyinPieceType implements Piece {
  WHITE_ROOK, WHITE_KNIGHT, WHITE_BISHOP, WHITE_QUEEN, WHITE_KING, WHITE_PAWN, WHITE_PROMOTED_PAWN,
  BLACK_ROOK, BLACK_KNIGHT, BLACK_BISHOP, BLACK_QUEEN, BLACK_KING, BLACK_PAWN, BLACK_PROMOTED_PAWN,
  ;

  public static final SittuyinPieceType[] CACHED_VALUES = SittuyinPieceType.values();

  @Override
  public int getId() {
    return ordinal();
  }

  /**
   * The seven WHITE_ constants map to FIRST, and every BLACK_ constant falls through to SECOND.
   */
  public GameSide getSide() {
    return switch (this) {
      case WHITE_ROOK, WHITE_KNIGHT, WHITE_BISHOP, WHITE_QUEEN, WHITE_KING, WHITE_PAWN,
        WHITE_PROMOTED_PAWN -> GameSide.FIRST;
      default -> GameSide.SECOND;
    };
  }

  public static final class Factory implements PieceTypeFactory {

    public Piece[] values() {
      return cachedValues();
    }

    @Override
    public SittuyinPieceType create(int id) {
      // Reverses getId: create(3) gives WHITE_QUEEN, and an id outside 0 to 13 throws
      // ArrayIndexOutOfBoundsException.
      return CACHED_VALUES[id];
    }

    public SittuyinPieceType[] cachedValues() {
      return CACHED_VALUES;
    }
  }
}
