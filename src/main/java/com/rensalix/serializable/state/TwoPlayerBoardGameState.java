/*
 * Holds a saved two-player board game: settings, time profile, board dimension, move list, game id
 * and a free-form extra moves string, typed by coordinate, dimension and move. Values come in
 * through the full constructor and are read through getters. withTimeProfile is the only method
 * that changes a field, and it returns a new object. Equality and hashing take in all six fields.
 */
package com.rensalix.serializable.state;

import com.google.common.base.Objects;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;

import java.util.Arrays;
import java.util.List;

public class TwoPlayerBoardGameState
    <COORD extends Coordinate,
        DIM extends DimensionType<COORD>,
        MOVE extends PieceMove>
    implements PersistenceState {

  private TwoPlayerBoardGameSettings gameSettings;
  private TwoPlayerImmutableTimeProfile timeProfile;
  private DIM dimension;
  private List<MOVE> moves;
  private String gameId;
  private String extraMovesInfo;

  /**
   * Leaves all six fields null, and no setter is declared here, so every getter on such an
   * instance returns null.
   */
  public TwoPlayerBoardGameState() {}

  public TwoPlayerBoardGameState(
      TwoPlayerBoardGameSettings gameSettings,
      TwoPlayerImmutableTimeProfile timeProfile,
      DIM dimension,
      List<MOVE> moves,
      String gameId,
      String extraMovesInfo
  ) {
    this.gameSettings = gameSettings;
    this.timeProfile = timeProfile;
    this.dimension = dimension;
    // The list is kept by reference. Later changes made through the caller's list or through
    // getMoves show up in this state and in its equals and hashCode.
    this.moves = moves;
    this.gameId = gameId;
    this.extraMovesInfo = extraMovesInfo;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    // Requires exactly the same class, so a subclass instance never equals a base instance. Type
    // arguments are erased and play no part.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    TwoPlayerBoardGameState<?, ?, ?> that = (TwoPlayerBoardGameState<?, ?, ?>) o;
    return Objects.equal(gameSettings, that.gameSettings)
      && Objects.equal(timeProfile, that.timeProfile)
      && Objects.equal(dimension, that.dimension)
      && Objects.equal(moves, that.moves)
      && Objects.equal(gameId, that.gameId)
      && Objects.equal(extraMovesInfo, that.extraMovesInfo);
  }

  public DIM getDimension() {
    return dimension;
  }

  public String getExtraMovesInfo() {
    return extraMovesInfo;
  }

  public String getGameId() {
    return gameId;
  }

  public TwoPlayerBoardGameSettings getGameSettings() {
    return gameSettings;
  }

  public List<MOVE> getMoves() {
    return moves;
  }

  public TwoPlayerImmutableTimeProfile getTimeProfile() {
    return timeProfile;
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so equal states get equal hash codes. Null
    // fields count as zero inside Arrays.hashCode.
    return Arrays.hashCode(new Object[] {gameSettings, timeProfile, dimension, moves, gameId,
      extraMovesInfo});
  }

  @Override
  public String toString() {
    return "TwoPlayerBoardGameState{"
        + "gameSettings="
        + gameSettings
        + ", timeProfile="
        + timeProfile
        + ", dimension="
        + dimension
        + ", gameId='"
        + gameId
        + '\''
        + ", moves="
        + moves
        + ", extraMovesInfo='"
        + extraMovesInfo
        + '\''
        + '}';
  }

  public TwoPlayerBoardGameState<COORD, DIM, MOVE> withTimeProfile(TwoPlayerImmutableTimeProfile timeProfile) {
    // Passes every other field by reference, so the new state shares its moves list and dimension
    // with this one.
    return new TwoPlayerBoardGameState<>(
      gameSettings, timeProfile, dimension, moves, gameId, extraMovesInfo
    );
  }
}
