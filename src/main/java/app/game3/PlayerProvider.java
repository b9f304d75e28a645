/*
 * Supplies the players of a game and facts about them. createPlayer builds a local, network or
 * computer player from the side's player type. The computer player gets a search depth and a
 * mistake profile tuned by difficulty. The name getters take a signed-in player id for a human
 * facing the AI, and a fixed name by difficulty for the AI side. In any other case they fall back
 * to the match config's name holders. Every method except createPlayer reads the active game from
 * GameStateHolder.
 */
package app.game3;

import app.board.LookupTables;
import app.budget.TimeBudget;
import leaderboard.LeaderboardCategory;
import logging.LoggerFactory;
import app.match.MatchConfig;
import app.play.GameService;
import app.player.Player;
import app.player.ComponentBundle;
import app.player.ComputerPlayer;
import app.player.LocalPlayer;
import app.player.NameHolder;
import app.players.NetworkChannel;
import app.player.NetworkPlayer;
import app.player.PlayerDeps;
import app.player.PlayerType;
import app.search.MapBuilder;
import app.strategy.MoveStrategy;
import app.tasks.TaskRunner;
import app.timeout.TimeoutConfig;
import app.util2.AppUtils;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.sittuyin.GameServiceHolder;
import com.rensalix.sittuyin.ModuleDependencies;

import java.util.List;

public final class PlayerProvider {
    public final GameStateHolder stateHolder;
    public final ModuleDependencies boardFactory;
    public final ComponentBundle networkSource;
    public final GameServiceHolder aiFactory;
    public final GameFlow timeSource;
    public final GameService nameProvider;
    public final TaskRunner taskRunner;

    public PlayerProvider(GameStateHolder gameStateHolder, ModuleDependencies moduleDependencies, ComponentBundle componentBundle, GameServiceHolder gameServiceHolder, GameFlow gameFlow, GameService gameService, TaskRunner taskRunner) {
        this.stateHolder = gameStateHolder;
        this.boardFactory = moduleDependencies;
        this.networkSource = componentBundle;
        this.aiFactory = gameServiceHolder;
        this.timeSource = gameFlow;
        this.nameProvider = gameService;
        this.taskRunner = taskRunner;
    }

    /**
     * Names are chosen in order: the player id, then the AI name, then the first name holder, then
     * null.
     */
    public final String getFirstPlayerName() {
        ActiveGame game = this.stateHolder.getGame();
        TwoPlayerBoardGameSettings twoPlayerBoardGameSettings = game.settings;
        GameSide gameSide = GameSide.FIRST;
        // Only a human first side against an AI second side gets the signed-in player id; a null
        // id falls through to the next checks.
        if (twoPlayerBoardGameSettings.isHuman(gameSide) && game.settings.isAI(GameSide.SECOND)) {
            String playerId = this.nameProvider.getPlayerId();
            if (playerId != null) {
                return playerId;
            }
        }
        if (game.settings.isHuman(GameSide.SECOND) && game.settings.isAI(gameSide)) {
            // The AI side gets one of six fixed names, picked by the game's difficulty.
            return AIDifficulty.getObject(game.settings.getDifficulty(), "Hikari", "Ren", "Akira", "Kai", "Sora", "Riku");
        }
        MatchConfig matchConfig = game.boardCallback;
        if (matchConfig == null) {
            return null;
        }
        List list = (List) matchConfig.nameHolders;
        String name = null;
        // An empty name holder list gives null.
        if (list.size() >= 1) {
            name = ((NameHolder) list.get(0)).label;
        }
        return name;
    }

    /**
     * Mirrors getFirstPlayerName with the sides swapped, but it reads the second name holder.
     */
    public final String getSecondPlayerName() {
        ActiveGame game = this.stateHolder.getGame();
        if (game.settings.isHuman(GameSide.SECOND) && game.settings.isAI(GameSide.FIRST)) {
            String playerId = this.nameProvider.getPlayerId();
            if (playerId != null) {
                return playerId;
            }
        }
        if (game.settings.isHuman(GameSide.FIRST) && game.settings.isAI(GameSide.SECOND)) {
            return AIDifficulty.getObject(game.settings.getDifficulty(), "Hikari", "Ren", "Akira", "Kai", "Sora", "Riku");
        }
        if (game.boardCallback == null) {
            return null;
        }
        List list = ((List) game.boardCallback.nameHolders);
        // With fewer than two name holders the result is the literal "+1", not null.
        return list.size() >= 2 ? ((NameHolder) list.get(1)).label : "+1";
    }

    /**
     * Despite its name, it returns the single-player leaderboard high score as an int for a human
     * side in a one-player game; an AI side, network games and every other type give null.
     */
    public final Integer getRemainingTimeSeconds(GameSide gameSide) {
        ActiveGame game = this.stateHolder.getGame();
        switch (game.settings.getType()) {
            case NETWORK:
                this.taskRunner.getClass();
                return null;
            case ONE_PLAYER:
                if (game.settings.isHuman(gameSide)) {
                    return (int) this.nameProvider.getHighScore(LeaderboardCategory.SINGLE_PLAYER);
                }
                return null;
            default:
                return null;
        }
    }

    public final Player createPlayer(TwoPlayerBoardGameSettings twoPlayerBoardGameSettings, String gameId, GameSide gameSide) {
        // Human, computer and network are the handled types; any other type fails the state check
        // and then yields null.
        PlayerType playerTypeForSide = twoPlayerBoardGameSettings.getPlayerTypeForSide(gameSide);
        if (playerTypeForSide == PlayerType.HUMAN) {
            return new LocalPlayer(gameSide, gameId);
        }
        if (playerTypeForSide != PlayerType.COMPUTER) {
            if (playerTypeForSide != PlayerType.NETWORK) {
                AppUtils.requireStateMessage("Cannot get here", false);
                return null;
            }
            ComponentBundle componentBundle = this.networkSource;
            LoggerFactory networkLoggerFactory = (LoggerFactory) componentBundle.loggerFactoryProvider.get();
            // Each dependency fetched from the bundle is checked with a number, from 1 to 6,
            // before NetworkPlayer is constructed.
            ComponentBundle.requireArgument(1, networkLoggerFactory);
            NetworkChannel networkChannel = (NetworkChannel) componentBundle.channelProvider.get();
            ComponentBundle.requireArgument(2, networkChannel);
            PayloadProvider payloadProvider = (PayloadProvider) componentBundle.payloadProviderSource.get();
            ComponentBundle.requireArgument(3, payloadProvider);
            GameStateHolder gameStateHolder = (GameStateHolder) componentBundle.stateHolderProvider.get();
            ComponentBundle.requireArgument(4, gameStateHolder);
            GameCoordinator gameCoordinator = (GameCoordinator) componentBundle.coordinatorProvider.get();
            ComponentBundle.requireArgument(5, gameCoordinator);
            ComponentBundle.requireArgument(6, gameSide);
            return new NetworkPlayer(networkLoggerFactory, networkChannel, payloadProvider, gameStateHolder, gameCoordinator, gameSide, gameId);
        }
        AIDifficulty difficulty = twoPlayerBoardGameSettings.getDifficulty();
        ModuleDependencies moduleDependencies = this.boardFactory;
        moduleDependencies.marker.getClass();
        // AIDifficulty.get picks one of six values by difficulty, here search depths 1, 1, 3, 5, 7
        // and 13.
        int searchDepth = AIDifficulty.get(difficulty, 1, 1, 3, 5, 7, 13);
        TimeoutConfig timeoutConfig = new TimeoutConfig();
        timeoutConfig.limit = 5000;
        // The soft limit is 80 percent of the 5000 hard limit, which is 4000.
        timeoutConfig.softLimit = (int) (5000 * 0.8);
        MapBuilder mapBuilder = new MapBuilder(searchDepth, new TimeBudget(200L), timeoutConfig);
        LoggerFactory loggerFactory = moduleDependencies.registry;
        LookupTables lookupTables = new LookupTables(loggerFactory, mapBuilder);
        // The mistake percentage runs from 99 down to 0 and the spread from 1000 down to 0 as
        // difficulty rises, so the hardest level has neither.
        int mistakePercent = AIDifficulty.get(difficulty, 99, 70, 50, 10, 4, 0);
        int mistakeSpread = AIDifficulty.get(difficulty, 1000, 10, 4, 1, 1, 0);
        // Only VERY_EASY gets a move limit of 1000; every other difficulty gets 14.
        int moveLimit = difficulty == AIDifficulty.VERY_EASY ? 1000 : 14;
        MoveStrategy moveStrategy = new MoveStrategy(loggerFactory, lookupTables, moduleDependencies.preferences, mistakePercent, mistakeSpread, moveLimit);
        PlayerDeps playerDeps = this.aiFactory.playerDeps;
        // The logger, executors, provider and event bus all come from the shared PlayerDeps; only
        // the side, game id and strategy belong to this player.
        return new ComputerPlayer(playerDeps.loggerFactory, playerDeps.executorService, playerDeps.executor, playerDeps.provider, playerDeps.eventBus, gameSide, gameId, moveStrategy);
    }
}
