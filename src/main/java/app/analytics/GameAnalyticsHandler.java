/*
 * Turns typed app events into analytics calls on a FirebaseLogger. onEvent first checks two fixed
 * sets of event types. Types in the game set are logged under the game_events category, and types
 * in the UI set under ui_events, each using the type's lowercase name as the event name. Every
 * other type goes through a switch on the type's ordinal. There, specific event classes are cast
 * and turned into derived event names or numeric values, such as win/loss/draw labels, score
 * deltas and coin changes. Types without a case produce nothing.
 */
package app.analytics;

import android.os.Bundle;

import java.util.Objects;

import app.game2.EventNameFormatter;
import app.rank.RankFinder;

import outcome.GameResult;

import events.AnalyticsEvent;
import events.CoinBalanceChangedEvent;
import events.EventListener2;
import events.EventType;
import events.GameExceptionEvent;
import events.ItemPurchasedEvent;
import events.NewOnlineGameEvent;
import events.NewProgressScoreEvent;
import events.ScoreSubmittedEvent;
import events.ShowLeaderboardByIdEvent;
import events.ShowLeaderboardEvent;
import events.TwoPlayerGameEndedEvent;
import events.TypedEvent;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;

import java.util.Locale;
import java.util.Map;

public final class GameAnalyticsHandler implements EventListener2 {

  /**
   * Types logged only by name under game_events; this set is tested before the ordinal switch, so
   * a type listed here never reaches a case.
   */
  public static final ImmutableSet GAME_EVENT_TYPES;
  /**
   * Types logged only by name under ui_events; checked after GAME_EVENT_TYPES.
   */
  public static final ImmutableSet UI_EVENT_TYPES;

  static {
    GAME_EVENT_TYPES =
        new ImmutableSet.Builder()
            .add(EventType.NEW_GAME)
            .add(EventType.REPLAY_GAME_TRIGGERED)
            .add(EventType.GAME_SAVED)
            .add(EventType.GAME_LOADED)
            .add(EventType.ONLINE_GAME_LOADED)
            .add(EventType.GAME_LOADED_FAILURE)
            .add(EventType.ONLINE_GAME_LOADED_FAILURE)
            .add(EventType.ONLINE_GAME_TURN_RECEIVED)
            .add(EventType.ONLINE_GAME_TURN_RECEIVED_FAILURE)
            .add(EventType.ONLINE_GAME_TURN_RECEIVED_INVALID)
            .add(EventType.GAME_SERVICES_SIGNED_IN)
            .add(EventType.SURRENDER_SUCCEEDED)
            .add(EventType.GAME_OPEN_FROM_APP_LINK)
            .add(EventType.CHALLENGE_OPEN_FROM_APP_LINK)
            .add(EventType.SURRENDER_FAILED)
            .add(EventType.AI_ERROR)
            .add(EventType.AI_FALLBACK_DUE_TO_ERROR)
            .add(EventType.LOAD_GAME_ERROR)
            .build();
    UI_EVENT_TYPES =
        new ImmutableSet.Builder()
            .add(EventType.RESTART_IN_LANDSCAPE)
            .add(EventType.RESTART_IN_PORTRAIT)
            .add(EventType.QUICK_MATCH_CLICK)
            .add(EventType.RATE_CLICK)
            .add(EventType.MORE_APPS_CLICK)
            .add(EventType.UNDO_CLICK)
            .add(EventType.REMATCH_CLICK)
            .add(EventType.PLAYER_INDICATOR_CLICKED)
            .add(EventType.HOUSE_ADS_CLICKED)
            .add(EventType.BANNER_AD_CLICKED)
            .add(EventType.FULLSCREEN_AD_CLICKED)
            .add(EventType.REWARDS_AD_OPENED)
            .add(EventType.REWARDS_AD_EARNED)
            .add(EventType.HINT_CLICKED)
            .add(EventType.MENU_SCREEN_SHOWN)
            .add(EventType.THEME_CHOOSER_SCREEN_SHOWN)
            .add(EventType.GAME_SHARING)
            .add(EventType.THEME_CHANGED)
            .add(EventType.UPGRADE_BUTTON_CLICKED)
            .add(EventType.UPGRADE_DIALOG_CLICKED)
            .add(EventType.UPGRADE_DIALOG_SHOWN)
            .add(EventType.REMOVE_ADS_PURCHASED)
            .add(EventType.REMOVE_ADS_RESTORED)
            .add(EventType.REMOVE_ADS_OPEN_FROM_APP_LINK)
            .add(EventType.APP_LINK_HANDLED)
            .add(EventType.IN_APP_PURCHASE_CANCELLED)
            .add(EventType.IN_APP_PURCHASE_PURCHASED)
            .add(EventType.APP_OPENED_FROM_NOTIF)
            .add(EventType.HOUSE_ADS_DIALOG_SHOWN)
            .add(EventType.IN_APP_REVIEW_DIALOG_SHOWN)
            .add(EventType.IN_APP_REVIEW_CLICKED)
            .add(EventType.TUTORIAL_BEGIN)
            .add(EventType.REWARD_ACTION_EARNED)
            .add(EventType.REWARD_ACTION_BUY_PREMIUM)
            .add(EventType.REWARD_ACTION_NO)
            .add(EventType.REWARD_ACTION_PROMPT)
            .add(EventType.REWARD_ACTION_SHARE)
            .add(EventType.REWARD_ACTION_UNDO)
            .add(EventType.REWARD_ACTION_WATCH_AD)
            .add(EventType.REWARD_ACTION_WATCH_AD_SEEN)
            .add(EventType.REWARD_ACTION_WATCH_AD_FAILED)
            .add(EventType.REWARD_ACTION_YES)
            .build();
  }

  public final FirebaseLogger analytics;
  public final RankFinder levelCalculator;
  public final EventNameFormatter nameFormatter;

  public GameAnalyticsHandler(
      FirebaseLogger analytics, RankFinder levelCalculator, EventNameFormatter nameFormatter) {
    this.analytics = analytics;
    this.levelCalculator = levelCalculator;
    this.nameFormatter = nameFormatter;
  }

  @Override
  public void onEvent(AnalyticsEvent e) {
    // Every delivered event must be a TypedEvent; anything else throws ClassCastException out of
    // onEvent, since nothing here catches it.
    TypedEvent event = (TypedEvent) e;
    String eventTypeName = event.getType().toString().toLowerCase(Locale.ENGLISH);
    if (GAME_EVENT_TYPES.contains(event.getType())) {
      analytics.logEvent("game_events", eventTypeName);
    } else if (UI_EVENT_TYPES.contains(event.getType())) {
      logUiEvent(eventTypeName);
    } else {
      String name;
      // Cases are EventType ordinals.
      switch (event.getType().ordinal()) {
        case 21:
          analytics.logEvent("game_events", eventTypeName);
          NewOnlineGameEvent newGame = (NewOnlineGameEvent) event;
          // The plain type-name event is logged first in both branches; a positive gameId is then
          // sent as the value, while zero or negative gives the without-auto-matching event.
          if (newGame.gameId > 0) {
            analytics.logValueEvent(
                "game_events",
                newGame.gameId,
                "new_online_game_with_auto_matching");
          } else {
            analytics.logEvent(
                "game_events", "new_online_game_without_auto_matching");
          }
          break;

        case 22:
          TwoPlayerGameEndedEvent gameEndedEvent = (TwoPlayerGameEndedEvent) event;
          GameResult result = gameEndedEvent.result;
          // Results that are not over produce no event at all.
          if (!result.isOver()) {
            return;
          }
          TwoPlayerBoardGameSettings gameSettings = gameEndedEvent.settings;
          GameSettingsType gameSettingsType = gameSettings.getType();
          String gameId;
          // Codes 4 and 5 give the puzzle labels; any other code is classified by winner and
          // settings.
          switch (result.code) {
            default:
              GameSide winner = result.winner;
              if (winner != null) {
                GameSide loser = winner.opponent();
                // Checks run in order, so a game with state reports finish_a_stateful_game even
                // when one side is the AI.
                if (gameSettings.hasState()) {
                  gameId = "finish_a_stateful_game";
                } else if (gameSettings.isHuman(winner) && gameSettings.isAI(loser)) {
                  // The difficulty is appended by string concatenation, so the label is won_AI_
                  // followed by whatever getDifficulty returns.
                  gameId = "won_AI_" + gameSettings.getDifficulty();
                } else if (gameSettings.isAI(winner) && gameSettings.isHuman(loser)) {
                  gameId = "lost_to_AI_" + gameSettings.getDifficulty();
                } else {
                  if (gameSettingsType == GameSettingsType.TWO_PLAYER) {
                    gameId = "finish_two_player_game";
                  } else {
                    gameId = "finish_online_game";
                  }
                }
              } else {
                // A null winner counts as a draw. ONE_PLAYER settings get draw_AI_ plus the
                // difficulty, TWO_PLAYER gets draw_two_player_game, and any other type gets
                // draw_online_game.
                if (gameSettingsType == GameSettingsType.ONE_PLAYER) {
                  gameId = "draw_AI_" + gameSettings.getDifficulty();
                } else if (gameSettingsType == GameSettingsType.TWO_PLAYER) {
                  gameId = "draw_two_player_game";
                } else {
                  gameId = "draw_online_game";
                }
              }
              break;

            case 5:
              gameId = "puzzle_incorrect_attempt";
              break;

            case 4:
              gameId = "puzzle_solved";
              break;
          }
          analytics.logEvent("game_events", gameId);
          // Every non-puzzle outcome is also counted under the shared finish_a_game event, so a
          // win against the AI sends two events: the won_AI_ label and finish_a_game.
          if (!gameId.startsWith("puzzle")) {
            analytics.logEvent("game_events", "finish_a_game");
          }
          break;

        case 16:
          NewProgressScoreEvent progressScoreEvent = (NewProgressScoreEvent) event;
          // Example: score 1200 and totalScore 1350 give delta 150, logged as the value of
          // make_score_progress; a zero or negative delta logs nothing.
          long delta = progressScoreEvent.totalScore - progressScoreEvent.score;
          if (delta > 0) {
            analytics.logValueEvent(
                "game_events", delta, "make_score_progress");
          }
          // level_up fires only when the two values map to different ranks; its level parameter is
          // the name of the rank for totalScore.
          if (RankFinder.forRating(progressScoreEvent.totalScore)
              != RankFinder.forRating(progressScoreEvent.score)) {
            ImmutableMap levelParams =
                ImmutableMap.of(
                      "level",
                      RankFinder.forRating(progressScoreEvent.totalScore).name()
                    );
            analytics.logger.log(
                "Log category = %s, event = %s, params = %s",
                "game_events",
                "level_up",
                levelParams);
            // Built by hand instead of through FirebaseLogger.logEvent because that method takes
            // no extra parameters; this bundle adds each map entry as a string.
            try {
              Bundle bundle = new Bundle();
              bundle.putString("item_category", "game_events");
              bundle.putString("item_name", "level_up");
              for (Object item : levelParams.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                bundle.putString((String) entry.getKey(), (String) entry.getValue());
              }
              // A null Firebase instance throws here and the catch absorbs it, after the local log
              // line has already been written.
              i0_2 measurement = analytics.firebaseAnalytics.a;
              measurement.f(new r0_2(measurement, null, "level_up", bundle, false));
            } catch (RuntimeException ex) {
              ex.getMessage();
            }
          }
          break;

        case 18:
          CoinBalanceChangedEvent coinBalanceChangedEvent = (CoinBalanceChangedEvent) event;
          // Example: delta 30 and balance 50 give -20, logged as spend_virtual_currency with value
          // 20; delta 50 and balance 30 give 20 as earn_virtual_currency; zero logs nothing.
          int coinChange = coinBalanceChangedEvent.delta - coinBalanceChangedEvent.balance;
          if (coinChange > 0) {
            analytics.logValueEvent(
                "game_events", coinChange, "earn_virtual_currency");
          } else if (coinChange < 0) {
            analytics.logValueEvent(
                "game_events", coinChange * -1, "spend_virtual_currency");
          }
          break;

        case 81:
          ItemPurchasedEvent purchasedEvent = (ItemPurchasedEvent) event;
          // Two UI events: the bare type name, then a variant named type_quantity_itemId built
          // from the purchase's quantity and item id.
          logUiEvent(eventTypeName);
          logUiEvent(eventTypeName + "_" + purchasedEvent.quantity + "_" + purchasedEvent.itemId);
          break;

        case 41:
          ShowLeaderboardEvent showLeaderboardEvent = (ShowLeaderboardEvent) event;
          logUiEvent(eventTypeName + "_" + showLeaderboardEvent.leaderboard);
          break;

        case 42:
          ShowLeaderboardByIdEvent showLeaderboardByIdEvent = (ShowLeaderboardByIdEvent) event;
          logUiEvent(eventTypeName + "_" + showLeaderboardByIdEvent.leaderboardId);
          break;

        case 28:
          ScoreSubmittedEvent scoreSubmittedEvent = (ScoreSubmittedEvent) event;
          name = eventTypeName + "_" + scoreSubmittedEvent.submission;
          // The submission's timestamp is passed as the numeric value, while the submission itself
          // becomes part of the event name.
          analytics.logValueEvent(
              "game_events", scoreSubmittedEvent.timestamp, name);
          break;

        case 74:
        {
          // Logged under its own type name and also under the generic share event.
          logUiEvent(eventTypeName);
          analytics.logEvent("ui_events", "share");
        }
        break;

        case 31:
          GameExceptionEvent exceptionEvent = (GameExceptionEvent) event;
          try {
            // Written only to the app log and never sent to Firebase; the event's message field
            // fills the tag slot, and a null exception throws inside the try and is swallowed.
            analytics.logger.log(
                "Log exception: tag = %s message = %s",
                exceptionEvent.message,
                exceptionEvent.exception.getMessage());
          } catch (RuntimeException ex) {
            ex.getMessage();
          }
          break;

        case 50:
        case 73:
          Objects.requireNonNull(event);
          throw null;

        // Types with no matching case produce no analytics.
        default:
          break;
      }
    }
  }

  /**
   * Shared by the UI set, purchases, leaderboards and the share case.
   */
  public void logUiEvent(String name) {
    analytics.logEvent("ui_events", name);
  }
}
