/*
 * Runs one of three deferred jobs picked by caseId, each constructor storing its typed arguments
 * into shared Object fields that run casts back. Case 0 shows a yes/no dialog whose yes button
 * runs a callback on the context's executor; case 1 resolves a transport backend, prepares an
 * event and persists it inside the scheduler's critical section, reporting the outcome to a
 * callback; any other case asks a computer player's strategy for a move and posts it on.
 */
package app.factory;

import android.app.Activity;
import android.app.AlertDialog;

import app.player.ComputerPlayer;
import backend.EventBackend;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TimeProfile;
import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;
import com.rensalix.sittuyin.GameController;
import delivery.ScheduleCallback;
import events.TypeCodeEvent;
import remote.RemoteBackend;
import scheduling.EventScheduler;
import scheduling.PersistEventCall;
import storage.EventStore;
import sync.CriticalSectionGuard;
import transport.EventRecord;
import transport.TransportTarget;

import java.util.logging.Logger;

public final class TaskRunnable2 implements Runnable {
   /**
    * Set only by the constructors to 0, 1 or 2; run sends every value other than 0 and 1 to the
    * computer-player branch.
    */
   public final int caseId;
   public final Object fallbackConfig;
   public final Object key;
   public final Object obj;
   public final Object virtualTable;

   /**
    * Case 0: key is the dialog title and id its message. onConfirm runs only when the positive
    * button is pressed.
    */
   public TaskRunnable2(ActivityContext params, String id, Runnable onConfirm) {
      this.caseId = 0;
      this.obj = params;
      this.key = "";
      this.fallbackConfig = id;
      this.virtualTable = onConfirm;
   }

   public TaskRunnable2(EventScheduler scheduler, TransportTarget target, ScheduleCallback resultCallback, EventRecord event) {
      this.caseId = 1;
      this.obj = scheduler;
      this.key = target;
      this.fallbackConfig = resultCallback;
      this.virtualTable = event;
   }

   /**
    * Here key holds the tn string while the controller and time profile go into fallbackConfig and
    * virtualTable, which is the mapping the default branch of run expects.
    */
   public TaskRunnable2(ComputerPlayer handler, GameController controller, TwoPlayerImmutableTimeProfile timeProfile, String tn) {
      this.caseId = 2;
      this.obj = handler;
      this.fallbackConfig = controller;
      this.virtualTable = timeProfile;
      this.key = tn;
   }

   @Override
   public final void run() {
      Object obj = this.obj;
      Object followTaskId = this.virtualTable;
      Object task = this.fallbackConfig;
      Object callback = this.key;
      switch (this.caseId) {
       case 0:
          ActivityContext context = (ActivityContext)obj;
          Activity act = context.activity;
          // With no activity or a finishing one, no dialog is shown and onConfirm is never run.
          if (act != null && !act.isFinishing()) {
             // Selector 3 makes DialogButtonListener run followTaskId itself as a Runnable on the
             // executor; the negative button has no listener and only dismisses the dialog.
             new AlertDialog.Builder(act)
             .setTitle((String)callback)
             .setMessage((String)task)
             .setIcon(android.R.drawable.ic_dialog_info)
             .setPositiveButton(android.R.string.yes, new DialogButtonListener(context, (Runnable)followTaskId, 3))
             .setNegativeButton(android.R.string.no, null).show();
          }return;
       case 1:
          TransportTarget target = (TransportTarget)callback;
          ScheduleCallback resultCallback = (ScheduleCallback)task;
          EventRecord event = (EventRecord)followTaskId;
          EventScheduler scheduler = (EventScheduler)obj;
          scheduler.getClass();
          Logger logger = EventScheduler.LOGGER;
          try {
             EventBackend backend = scheduler.backendRegistry.getBackend(target.backendName);
             // An unknown backend name is reported to the callback as an IllegalArgumentException
             // and nothing is prepared or persisted.
             if (backend == null) {
                String message = "Transport backend '" + target.backendName + "' is not registered";
                logger.warning(message);
                resultCallback.onScheduled(new IllegalArgumentException(message));
                return;
             }
             // The cast requires the registered backend to be a RemoteBackend; any other type
             // throws ClassCastException, which the catch below reports to the callback.
             EventRecord prepared = ((RemoteBackend)backend).prepare(event);
             CriticalSectionGuard guard = scheduler.guard;
             // The write runs through the guard's runCritical, and success is reported only after
             // it returns, so an exception inside it reaches the catch instead.
             PersistEventCall persistCall = new PersistEventCall(scheduler, target, prepared, 0);
             ((EventStore)guard).runCritical(persistCall);
             resultCallback.onScheduled(null);
          } catch (Exception e) {
             // Any Exception from lookup, preparing or persisting is logged and passed to the
             // callback rather than thrown to the thread running this task.
             logger.warning("Error scheduling event " + e.getMessage());
             resultCallback.onScheduled(e);
          }
          return;
       default:
          ComputerPlayer player = (ComputerPlayer)obj;
          GameController controller = (GameController)task;
          TimeProfile timeProfile = (TimeProfile)followTaskId;
          String tn = (String)callback;
          player.getClass();

          try {
             // The move is chosen on the thread running this task, then a TaskRunnable carrying
             // the player, tn and the move is posted to the player's executor.
             PieceMove m = player.moveStrategy.chooseMove(controller, (GameSide)player.side, (TwoPlayerImmutableTimeProfile)timeProfile);
             player.executor.execute(new TaskRunnable(player, tn, m, 15));

          } catch (Throwable error) {
             Object[] params = new Object[] {error};
             // Because Throwable is caught, even Errors from the strategy are logged and turned
             // into a TypeCodeEvent dispatched on the player's time source instead of propagating.
             player.logger.log("AI player throw an exception %s", params);
             TypeCodeEvent ev = new TypeCodeEvent(0);
             player.timeSource.dispatch(ev);
          }
          return;
      }
   }
}
