/*
 * Converts TwoPlayerBoardGameState through ObjectSerializer. createSource builds six
 * FieldBindings, each tying a field name to an extractor and a value class, and createState
 * rebuilds a state from the six decoded values. The dimension class and the moves serializer come
 * from the constructor, so each translator instance is fixed to one dimension type and one move
 * serializer. Reordering the bindings without reordering createState's parameters puts values into
 * the wrong fields.
 */
package com.rensalix.serializable.state;

import com.google.common.collect.ImmutableList;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;

import java.util.Arrays;

import app.json.FieldBinding;
import app.json.ObjectSerializer;
import app.json.Serializer;

import java.util.Collection;
import java.util.List;

public final class TwoPlayerBoardGameStateJsonTranslator
    <COORD extends Coordinate,
        DIM extends DimensionType<COORD>,
        MOVE extends PieceMove>
    extends ObjectSerializer {

  /**
   * Type parameters are erased, so nothing at runtime checks that rebuilt states hold DIM or MOVE
   * values.
   */
  @SuppressWarnings("unchecked")
  public TwoPlayerBoardGameStateJsonTranslator(
      Class<DIM> dimensionClass,
      Serializer movesJsonTranslator
  ) {
    super(
      createSource(dimensionClass, movesJsonTranslator),
      TwoPlayerBoardGameStateJsonTranslator::createState
    );
  }

  // Field bindings in the order their values are passed to createState.
  private static ImmutableList createSource(
      Class<?> dimensionClass,
      Serializer movesJsonTranslator
  ) {
    var gameSettingsBinding = new FieldBinding(
      "gameSettings",
      TwoPlayerBoardGameStateJsonTranslator::extractGameSettings,
      TwoPlayerBoardGameSettings.class
    );

    var timeProfileBinding = new FieldBinding(
      "timeProfile",
      TwoPlayerBoardGameStateJsonTranslator::extractTimeProfile,
      TwoPlayerImmutableTimeProfile.class
    );

    // Uses the dimension class given to the constructor rather than a fixed class. It is the one
    // binding whose type changes from one translator to another.
    var dimensionBinding = new FieldBinding(
      "dimension",
      TwoPlayerBoardGameStateJsonTranslator::extractDimension,
      dimensionClass
    );

    // Unlike the other five bindings, this one passes no field name or class, only the extractor
    // and the moves serializer given to the constructor.
    var movesBinding = new FieldBinding(
      TwoPlayerBoardGameStateJsonTranslator::extractMoves,
      movesJsonTranslator
    );

    var gameIdBinding = new FieldBinding(
      "gameId",
      TwoPlayerBoardGameStateJsonTranslator::extractGameId,
      String.class
    );

    var extraMovesInfoBinding = new FieldBinding(
      "extraMovesInfo",
      TwoPlayerBoardGameStateJsonTranslator::extractExtraMovesInfo,
      String.class
    );

    Object[] bindings = {
      gameSettingsBinding, timeProfileBinding, dimensionBinding, movesBinding, gameIdBinding,
      extraMovesInfoBinding
    };
    // The copy length of 6 equals the array length, so the list holds exactly the six bindings in
    // the order listed.
    return ImmutableList.copyOf(Arrays.copyOf(bindings, 6));
  }

  private static TwoPlayerBoardGameState createState(
      Object gameSettings,
      Object timeProfile,
      Object dimension,
      Object moves,
      Object gameId,
      Object extraMovesInfo
  ) {
    // Casts each argument to its field type. A decoded value of another type throws
    // ClassCastException, and nulls pass through as null fields. The moves list is cast raw, so
    // its element type goes unchecked.
    return new TwoPlayerBoardGameState<>(
      (TwoPlayerBoardGameSettings) gameSettings,
      (TwoPlayerImmutableTimeProfile) timeProfile,
      (DimensionType) dimension,
      (List) moves,
      (String) gameId,
      (String) extraMovesInfo
    );
  }

  private static TwoPlayerBoardGameSettings extractGameSettings(TwoPlayerBoardGameState state) {
    return state.getGameSettings();
  }

  private static TwoPlayerImmutableTimeProfile extractTimeProfile(TwoPlayerBoardGameState state) {
    return state.getTimeProfile();
  }

  private static DimensionType extractDimension(TwoPlayerBoardGameState state) {
    return state.getDimension();
  }

  /**
   * Returns the stored list itself, typed as Collection.
   */
  private static Collection extractMoves(TwoPlayerBoardGameState state) {
    return state.getMoves();
  }

  private static String extractGameId(TwoPlayerBoardGameState state) {
    return state.getGameId();
  }

  private static String extractExtraMovesInfo(TwoPlayerBoardGameState state) {
    return state.getExtraMovesInfo();
  }

  // The extractors under the short names that MultiFunction's kinds 11 to 16 call, in binding
  // order.
  public static Object d(TwoPlayerBoardGameState state) {
    return extractGameSettings(state);
  }

  public static Object b(TwoPlayerBoardGameState state) {
    return extractTimeProfile(state);
  }

  public static Object e(TwoPlayerBoardGameState state) {
    return extractDimension(state);
  }

  public static Object f(TwoPlayerBoardGameState state) {
    return extractMoves(state);
  }

  public static Object g(TwoPlayerBoardGameState state) {
    return extractGameId(state);
  }

  public static Object c(TwoPlayerBoardGameState state) {
    return extractExtraMovesInfo(state);
  }
}
