/*
 * Plays moves in the background: each turn start cancels any earlier move task, builds a
 * GameController around a new board state made from the live one, and submits a TaskRunnable2 with
 * it to the executor service. The returned Future is kept in pendingMove so cancelPending can
 * interrupt that task later. The task is handed this player, so it can read the strategy,
 * executors and providers stored here.
 */
package app.player;

import javax.inject.Provider;

import app.factory.TaskRunnable2;

import app.core.BasePlayer;


import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;
import com.rensalix.sittuyin.GameController;
import com.rensalix.sittuyin.SittuyinBoardState;

import events.EventBus;

import logging.Logger2;
import logging.LoggerFactory;

import app.strategy.MoveStrategy;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class ComputerPlayer extends BasePlayer {
    public final EventBus timeSource;
    public final Logger2 logger;
    public final MoveStrategy moveStrategy;
    public final ExecutorService executorService;
    public final Executor executor;
    public Future pendingMove;
    public final Provider sourceProvider;
    // The same provider under the name the move's task reads: it gives the game's ControllerHolder.
    public final Provider controllerProvider;

    public ComputerPlayer(LoggerFactory loggerFactory, ExecutorService executorService, Executor executor, Provider sourceProvider, EventBus timeSource, GameSide sideInfo, String clientConfig, MoveStrategy strategy) {
        super(sideInfo, clientConfig);
        logger = loggerFactory.getLogger(ComputerPlayer.class);
        this.timeSource = timeSource;
        this.moveStrategy = strategy;
        this.executorService = executorService;
        this.executor = executor;
        this.sourceProvider = sourceProvider;
        this.controllerProvider = sourceProvider;
    }

    @Override
    public final void onTurnStarted(String gid, GameController model, TwoPlayerImmutableTimeProfile profile) {
        // Cancels the previous turn's task before pendingMove is overwritten below, so its Future
        // is not lost.
        cancelPending();

        SittuyinBoardState before = (SittuyinBoardState) model.model;
        // Fails fast with NullPointerException if the controller holds no board; the cast above
        // already throws if it holds another state type.
        before.getClass();
       // The task gets a new GameController around a new SittuyinBoardState built from the live
       // one, sharing only the logger factory.
       GameController copy = new GameController(model.loggerFactory, new SittuyinBoardState(before));

       TaskRunnable2 task = new TaskRunnable2(this, copy, profile, gid);

       pendingMove = executorService.submit(task);
    }

    @Override
    public final void onGameFinished() {
    }

    @Override
    public final void cancelPending() {
        Future task = pendingMove;
        // cancel(true) interrupts the task if it is running; on a finished or already cancelled
        // Future it has no effect, and pendingMove stays set.
        if (task != null) {
            task.cancel(true);
        }
    }
}
