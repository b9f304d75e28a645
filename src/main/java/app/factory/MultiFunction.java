/*
 * One object serves several callback interfaces, and the kind number fixed at construction chooses
 * what each call does. accept drives a GameScreen action and matches filters events by class or
 * type. apply reads transport-context rows from SQLite, a game-state field or a cursor's row
 * count, or parses a stored string into a long or a boolean. b logs an installation ID. A kind
 * without its own case in a method falls to that method's default branch.
 */
package app.factory;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.state.TwoPlayerBoardGameStateJsonTranslator;

import java.util.ArrayList;

import events.CoinBalanceChangedEvent;
import events.EventType;
import events.MarkerEvent;
import events.RemoveAdsPurchasedEvent;
import events.SilentEvent;
import events.TwoPlayerGameEndedEvent;
import events.TypedEvent;
import predicates.EventFilter;
import app.game.screen.GameScreen;

// Shared implementation of several small callbacks; kind selects the behaviour.
public final class MultiFunction implements R2.q_2, D1.h_2, L2.f_2, R2.m_2, EventFilter {
   public final int kind;

   public MultiFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public void accept(Object o) {
      // The cast comes first, so any argument that is not a GameScreen throws ClassCastException
      // whatever the kind.
      GameScreen screen = (GameScreen) o;
      switch (this.kind) {
         case 26:
            screen.handleBack();
            return;
         case 27:
            screen.showHelp();
            return;
         case 28:
            screen.saveOrLoadGame(false);
            return;
         // Any kind other than 26, 27 and 28 calls saveOrLoadGame with true, the opposite flag to
         // kind 28.
         default:
            screen.saveOrLoadGame(true);
      }
   }

   @Override
   public boolean matches(Object o) {
      // Each case casts to MarkerEvent or TypedEvent before testing, so an object of the other
      // type throws ClassCastException instead of returning false; kind 19 returns false for every
      // event.
      switch (this.kind) {
         case 0:
            return ((MarkerEvent) o) instanceof SilentEvent;
         case 1:
            return ((TypedEvent) o) instanceof RemoveAdsPurchasedEvent;
         case 5:
            return ((MarkerEvent) o) instanceof SilentEvent;
         case 6:
            return ((TypedEvent) o) instanceof CoinBalanceChangedEvent;
         case 7:
            return ((TypedEvent) o).getType() == EventType.PUZZLE_BOARD_UPDATED;
         // This case is true for either of two types, so one filter covers both moves and puzzle
         // status changes.
         case 8: {
            TypedEvent event = (TypedEvent) o;
            return event.getType() == EventType.MOVE_MADE || event.getType() == EventType.PUZZLE_STATUS_UPDATED;
         }
         case 9:
            return ((TypedEvent) o) instanceof RemoveAdsPurchasedEvent;
         case 10:
            return ((MarkerEvent) o) instanceof SilentEvent;
         case 17:
            return ((MarkerEvent) o) instanceof SilentEvent;
         case 18:
            return ((TypedEvent) o) instanceof TwoPlayerGameEndedEvent;
         case 19: {
            TypedEvent event = (TypedEvent) o;
            return false;
         }
         case 20:
            return ((MarkerEvent) o) instanceof SilentEvent;
         case 21:
            return ((MarkerEvent) o) instanceof SilentEvent;
         case 22:
            return ((MarkerEvent) o) instanceof SilentEvent;
         default:
            return ((MarkerEvent) o) instanceof SilentEvent;
      }
   }

   @Override
   public void b(Object o) {
      // The message is built by appending the ID; a non-String argument throws ClassCastException.
      com.google.gson.internal.sql.d_2.m("Starting InAppMessaging runtime with Installation ID " + (String) o);
   }

   @Override
   public Object apply(Object o) {
      switch (this.kind) {
         case 2: {
            // This query lists each transport context that has at least one event row; distinct
            // drops the repeats that a join with many events would produce.
            Cursor cursor = ((SQLiteDatabase) o).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
            ArrayList list;
            try {
               list = new ArrayList();

               while (cursor.moveToNext()) {
                  c2.l_2 builder = w1.i_2.a();
                  builder.x(cursor.getString(1));
                  // Priority is stored as an integer column and mapped back through G1.a_2.b.
                  builder.d = G1.a_2.b(cursor.getInt(2));
                  String extras = cursor.getString(3);
                  // Extras are stored as Base64 text; a null column gives null bytes without a
                  // decode call.
                  builder.c = extras == null ? null : Base64.decode(extras, 0);
                  list.add(builder.m());
               }
            } finally {
               // Closing the cursor in finally releases it even if a row fails to build.
               cursor.close();
            }

            return list;
         }
         case 3:
            // This case returns a Boolean that is true when the cursor holds at least one row.
            return ((Cursor) o).getCount() > 0;
         case 11:
            return ((TwoPlayerBoardGameState) o).getGameSettings();
         case 12:
            return ((TwoPlayerBoardGameState) o).getTimeProfile();
         case 13:
            return ((TwoPlayerBoardGameState) o).getDimension();
         case 14:
            return ((TwoPlayerBoardGameState) o).getMoves();
         case 15:
            return ((TwoPlayerBoardGameState) o).getGameId();
         case 16:
            return ((TwoPlayerBoardGameState) o).getExtraMovesInfo();
         case 24: {
            d4.n_2 value = (d4.n_2) o;
            int source = value.b;
            long result;
            // A source of zero gives 0L without reading the string.
            if (source == 0) {
               result = 0L;
            } else {
               String raw;
               if (source == 0) {
                  raw = "";
               } else {
                  raw = value.a;
                  if (raw == null) {
                     throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
                  }
               }

               // Trimming lets padded text parse: " 42 " gives 42L, while "4x" throws
               // IllegalArgumentException with the NumberFormatException as its cause.
               String trimmed = raw.trim();
               try {
                  result = Long.valueOf(trimmed);
               } catch (NumberFormatException e) {
                  throw new IllegalArgumentException("[Value: " + trimmed + "] cannot be converted to a long.", e);
               }
            }

            return result;
         }
         default: {
            d4.n_2 value = (d4.n_2) o;
            int source = value.b;
            // The result starts false, so a zero source or text matching d4.h_2.f yields false.
            boolean result = false;
            if (source != 0) {
               String raw;
               if (source == 0) {
                  raw = "";
               } else {
                  raw = value.a;
                  if (raw == null) {
                     throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
                  }
               }

               String trimmed = raw.trim();
               // Text matching pattern e gives true, and text matching neither e nor f throws, so
               // only those two forms are accepted.
               if (d4.h_2.e.matcher(trimmed).matches()) {
                  result = true;
               } else if (!d4.h_2.f.matcher(trimmed).matches()) {
                  throw new IllegalArgumentException("[Value: " + trimmed + "] cannot be converted to a boolean.");
               }
            }

            return result;
         }
      }
   }
}
