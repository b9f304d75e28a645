/*
 * Drives the in-game information panel for a two-sided board game. It shows two player panels with
 * names, ratings, avatars, clocks and turn indicators, plus a dimmed overlay and a label
 * announcing the result. Game sides are mapped to the two panels through getSide, which swaps them
 * when the board is flipped, so name, avatar, clock and indicator updates all go through it.
 * setBoardActor must run before a result can appear: it attaches the overlay, and layoutResult
 * then stretches the overlay over the board and positions the result label at its midpoint.
 */
package app.ui2;

import app.assets.AssetLoader;
import app.board.LayoutAware;
import app.core.BaseUtils;
import app.factory.TaskRunnable;
import app.game.AvatarEntry;
import app.game.PreferenceSetting;
import app.game.ViewModelMap;
import app.game3.GameStateHolder;
import app.game5.PlayerType;
import app.handlers.EventCallback;
import app.image.ImageUtils;
import app.listeners.SizeListener;
import app.loader.LoaderB;
import logging.LoggerFactory;
import com.google.common.base.Strings;
import util.BitMask;
import app.rank.RankFinder;
import outcome.GameResult;
import app.rpc.PlayerPanel;
import text.KeyFormatter;
import skin.Skin2;
import app.theme.ProfileHandler;
import app.theme.ThemeKey;
import app.ui.ConstantProvider;
import app.ui.UiFactory;
import events.ConditionalListener;
import events.EventBus;
import game.board.CellFlipper;
import game.ui.ClippedGroup;
import game.ui.RoundedBorderActor;
import com.rensalix.sittuyin.EmptyMarker;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.side.GameSide;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class GameInfoPanel implements GameView, LayoutAware {
    public final PanelSettings controller;
    public final IndexHolder config;
    /**
     * Translucent black cover over the board, shown by showResult and hidden by onGameEnd.
     */
    public final RoundedBorderActor overlay;
    public final ViewModelMap profiles;
    public final Skin2 localizer;
    public final EmptyMarker game;
    public final ThemeKey theme;
    /**
     * The panel fields are positional and not tied to a game side; getSide maps game sides onto
     * them.
     */
    public final PlayerPanel firstSide;
    public final PlayerPanel secondSide;
    public final UiFactory labelFactory;
    public final AssetManager assets;
    public final RankFinder scoreFormatter;
    public final CellFlipper orientation;
    /**
     * Null until setBoardActor runs; while it is null, showResult and layoutResult place nothing.
     */
    public BoardActor stage;
    public AIDifficulty firstDifficulty;
    public AIDifficulty secondDifficulty;
    /**
     * The latest result label; each showResult replaces it, and the reference is kept even after
     * onGameEnd detaches it.
     */
    public Label resultLabel;

    public GameInfoPanel(LoggerFactory loggerFactory, EmptyMarker game, AssetManager assets, Skin2 localizer,
                         UiFactory labelFactory, ThemeKey theme, CellFlipper orientation, PanelSettings controller,
                         IndexHolder config, LoaderB loader, EventBus bus, GameStateHolder holder,
                         ViewModelMap profiles, RankFinder scoreFormatter) {

        this.controller = controller;
        loggerFactory.getLogger(GameInfoPanel.class);
        this.game = game;
        this.theme = theme;
        this.assets = assets;
        this.localizer = localizer;
        this.labelFactory = labelFactory;
        this.config = config;
        this.profiles = profiles;
        this.scoreFormatter = scoreFormatter;
        // Both player panels receive the same TaskRunnable instance.
        TaskRunnable childArgs = new TaskRunnable(holder, bus, loader, 12);
        firstSide = new PlayerPanel(theme, assets, labelFactory, childArgs);
        secondSide = new PlayerPanel(theme, assets, labelFactory, childArgs);
        // Copies BLACK, so setting alpha to 0.6 leaves the shared constant untouched.
        Color color = new Color(Color.BLACK);
        color.a = 0.6F;
        overlay = new RoundedBorderActor(color, 0.0F);
        overlay.setVisible(false);
        this.orientation = orientation;
        ProfileHandler args1 = new ProfileHandler(15);
        EventCallback listener = new EventCallback(this, 10);
        // Registers the panel on the bus through a conditional listener that wraps a callback
        // built on this panel.
        ConditionalListener conditional = new ConditionalListener(0, args1, listener);
        bus.addListener(conditional);
    }

    /**
     * Clears running actions first so loops never stack. When condition is true it repeats fade
     * out 0.2 s, fade in 0.2 s and a 0.2 s pause forever, a 0.6 s cycle; otherwise it fades back
     * to full opacity over 0.2 s.
     */
    public static void setBlinking(Image actor, boolean condition) {
        actor.clearActions();
        Action action = condition ? Actions.forever(Actions.sequence(Actions.fadeOut(0.2F), Actions.fadeIn(0.2F), Actions.delay(0.2F))) : Actions.fadeIn(0.2F);
        actor.addAction(action);
    }

    /**
     * Runs updateSide for both game sides against the given active side, then shows both name
     * labels whatever visible is.
     */
    @Override
    public void setPlayerSide(GameSide side, boolean visible) {
        GameSide first = GameSide.FIRST;
        this.updateSide(side, first, visible);
        GameSide second = GameSide.SECOND;
        this.updateSide(side, second, visible);

        this.controller.getClass();
        ((Label) getSide(first).nameLabel).setVisible(true);
        ((Label) getSide(second).nameLabel).setVisible(true);
    }

    @Override
    public void startGame(String name1, AIDifficulty diff1, Integer scores1, String name, AIDifficulty diff, Integer scores) {
        firstDifficulty = diff1;
        secondDifficulty = diff;
        updateName(GameSide.FIRST, name1, diff1, scores1);
        updateName(GameSide.SECOND, name, diff, scores);
    }

    /**
     * Always the second panel's content, with no flip mapping, unlike getSide.
     */
    @Override
    public ClippedGroup getBoard() {
        return secondSide.content;
    }

    @Override
    public void onGameEnd() {
        // The label is detached, but resultLabel keeps pointing at it, so a later call removes the
        // same detached label again.
        overlay.setVisible(false);
        Actor label = resultLabel;
        if (label != null) {
            label.remove();
        }
    }

    /**
     * Each side's turn indicator blinks while that side is enabled and otherwise fades back to
     * steady.
     */
    @Override
    public void setControlsEnabled(boolean firstEnabled, boolean secondEnabled) {
        Image image = (Image) getSide(GameSide.FIRST).turnIndicator;
        GameInfoPanel.setBlinking(image, firstEnabled);
        image = (Image) getSide(GameSide.SECOND).turnIndicator;
        GameInfoPanel.setBlinking(image, secondEnabled);
    }

    @Override
    public ClippedGroup getPieces() {
        return firstSide.content;
    }

    @Override
    public void clearBoard() {
        firstSide.clear();
        secondSide.clear();
    }

    @Override
    public void refresh() {
        Object firstStatus = getSide(GameSide.FIRST).statusActor;
        this.controller.getClass();
        Object secondStatus = getSide(GameSide.SECOND).statusActor;
    }

    /**
     * Times are in seconds; hide blanks both clocks.
     */
    @Override
    public void showMove(int firstTime, int secondTime, boolean hide) {
        formatTime((Label) getSide(GameSide.FIRST).timerLabel, hide, firstTime);
        formatTime((Label) getSide(GameSide.SECOND).timerLabel, hide, secondTime);
    }

    /**
     * Places the overlay at the board's origin and brings it to the front, so once sized it covers
     * the pieces. A size listener built on this panel is then registered on the board.
     */
    @Override
    public void setBoardActor(BoardActor stage) {
        this.stage = stage;
        Actor actor = overlay;
        stage.addActor(actor);
        actor.setPosition(0.0F, 0.0F);
        actor.toFront();
        SizeListener sizeListener = new SizeListener(this, 2);
        stage.addSizeListener(sizeListener);
    }

    @Override
    public void showResult(GameResult result, Integer scoreGain) {
        // An undecided result shows nothing and leaves any earlier label in place.
        if (!result.isDecided()) return;
        Skin2 skin = localizer;
        int index = result.outcome;
        String message;
        // Outcome codes 4 and 5 get their own messages. Any other code falls back to the winner:
        // null means a draw, SECOND is announced as Black and any other side as Red.
        if (index == 4) {
            message = skin.localize("Well Done!");
        } else if (index == 5) {
            message = skin.localize("Hmm, think again.");
        } else {
            GameSide side = result.winner;
            if (side == null) {
                message = skin.localize("Draw!");
            } else {
                this.game.getClass();
                message = skin.localize(side == GameSide.SECOND ? "Black won!" : "Red won!");
            }
        }

        // E.g. a localized "Draw!" with a gain of 15 becomes "Draw! (+15)".
        if (scoreGain != null) {
            message = message + " (+" + scoreGain + ")";
        }

        Actor board = overlay;
        board.setVisible(true);
        board.toFront();
        // The old label is dropped before a new one is created, so at most one result label is
        // attached.
        Actor previous = resultLabel;
        if (previous != null) {
            previous.remove();
        }

        int position = config.value;
        UiFactory factory = labelFactory;
        Skin2 fontSkin = factory.fonts;
        fontSkin.font.getClass();
        Label label = factory.createLabel(message, fontSkin.font, new ConstantProvider(position, 1));
        this.resultLabel = label;
        Group group = stage;
        // Without a board actor the new label is stored but never attached.
        if (group != null) {
            group.addActor(label);
            this.layoutResult();
            this.resultLabel.toFront();
        }
    }

    /**
     * When the board is not flipped, FIRST maps to the secondSide panel and SECOND to firstSide; a
     * flipped board swaps them. E.g. with shouldFlipBoard false, asking for FIRST returns
     * this.secondSide.
     */
    public PlayerPanel getSide(GameSide side) {
        GameSide firstSide = GameSide.FIRST;
        PlayerPanel secondSide = this.secondSide;
        PlayerPanel lastSide = this.firstSide;
        CellFlipper orientation = this.orientation;
        if (side == firstSide) {
            return orientation.shouldFlipBoard() ? lastSide : secondSide;
        } else {
            return !orientation.shouldFlipBoard() ? lastSide : secondSide;
        }
    }

    /**
     * Stretches the overlay to the board's full size and places the result label at the board's
     * midpoint, e.g. (400, 300) on an 800×600 board. It does nothing before setBoardActor.
     */
    public void layoutResult() {
        Actor stage = this.stage;
        if (stage != null) {
            float width = stage.getWidth();
            float height = this.stage.getHeight();
            overlay.setSize(width, height);

            Label label = resultLabel;
            if (label != null) {
                float x = this.stage.getWidth() / 2.0F;
                float y = this.stage.getHeight() / 2.0F;
                BitMask.setPosition(label, x, y);
            }
        }
    }

    public void loadAvatar(GameSide side, AIDifficulty difficulty) {
        Image image = (Image) getSide(side).avatar;
        String avatarPath;
        // A difficulty means a computer player: the path is the chosen avatar name, or AIAvatar,
        // followed by the difficulty ordinal, e.g. ordinal 2 gives AIAvatar2.png.
        if (difficulty != null) {
            PreferenceSetting setting = profiles.get(PlayerType.COMPUTER);
            StringBuilder sb = new StringBuilder();
            String name = setting.currentValue == null ? "AIAvatar" : ((AvatarEntry) setting.currentValue).avatarName;
            sb.append(name);
            String digit = sb.append(difficulty.ordinal()).append(".png").toString();
            avatarPath = digit;
        } else if (side == GameSide.FIRST) {
            PreferenceSetting setting = profiles.get(PlayerType.PLAYER_1);
            if (setting.currentValue == null) {
                avatarPath = "humanAvatar.png";
            } else {
                avatarPath = KeyFormatter.concat(new StringBuilder(), ((AvatarEntry) setting.currentValue).avatarName, ".png");
            }
        } else {
            PreferenceSetting setting = profiles.get(PlayerType.PLAYER_2);
            if (setting.currentValue == null) {
                avatarPath = "humanAvatar2.png";
            } else {
                avatarPath = KeyFormatter.concat(new StringBuilder(), ((AvatarEntry) setting.currentValue).avatarName, ".png");
            }
        }

        Texture texture = AssetLoader.load(this.assets, avatarPath, Texture.class, true);
        ImageUtils.setTexture(image, texture);
    }

    /**
     * With no name, the localized side colour is used: Black for SECOND and Red otherwise. A
     * localized name longer than 6 characters keeps its first 6 followed by "..", e.g. 9
     * characters become 6 plus "..". Difficulty stars, then the rating rank, are appended, and the
     * avatar is reloaded last.
     */
    public void updateName(GameSide side, String name, AIDifficulty difficulty, Integer scores) {
        Skin2 skin = localizer;
        String label;
        String name1;
        if (name == null) {
            game.getClass();
            label = side == GameSide.SECOND ? "Black" : "Red";
            name1 = skin.localize(label);
        } else {
            name1 = skin.localize(name);
            if (name1.length() > 6) {
                label = name1.substring(0, 6);
                name1 = label + "..";
            }
        }
        String result = name1;
        if (difficulty != null) {
            result += " " + difficulty.getStarDescription();
        }

        if (scores != null) {
            StringBuilder sb = new StringBuilder().append(result).append(" ");
            long rating = scores;
            int thresholdIndex = RankFinder.forRating(rating).level;
            String stars;
            // Rank levels below 5 draw that many stars, e.g. 3 gives ★★★, and 0 leaves only the
            // trailing space. Levels of 5 or more print the number and one star, e.g. 7★.
            if (thresholdIndex < 5) {
                stars = Strings.repeat("★", thresholdIndex);
            } else {
                stars = new StringBuilder().append(thresholdIndex).append("★").toString();
            }

            result = sb.append(stars).toString();
        }

        ((Label) getSide(side).nameLabel).setText(result);
        this.loadAvatar(side, difficulty);
    }

    /**
     * gameSide is the active side and side is the panel being updated. The turn indicator shows
     * only for the active side, and only when visible is false. The timer goes to full opacity for
     * the active side and half otherwise. The timer and border both show only when visible is
     * false.
     */
    public void updateSide(GameSide gameSide, GameSide side, boolean visible) {

        PanelSettings controller = this.controller;
        controller.getClass();
        ((Image) getSide(side).turnIndicator).setVisible(!visible && side == gameSide);
        float alpha = side == gameSide ? 1.0F : 0.5F;
        Actor label = (Label) getSide(side).timerLabel;
        label.addAction(Actions.alpha(alpha));
        boolean shown = !visible;
        label.setVisible(shown);
        ((RoundedBorderActor) getSide(side).border).setVisible(shown);
    }

    /**
     * Splits seconds into hours, minutes and seconds, and prints hours only when they are nonzero.
     * E.g. 3725 gives 1, 2 and 5 as hours:minutes:seconds, while 65 gives just minutes 1 and
     * seconds 5.
     */
    public void formatTime(Label label, boolean hide, int seconds) {
        String time;
        if (hide) {
            time = "";
        } else {
            int minutes = seconds / 60;
            int secs = seconds % 60;
            int hours = minutes / 60;
            minutes %= 60;
            String clock = BaseUtils.twoDigits(minutes) + ":" + BaseUtils.twoDigits(secs);
            if (hours > 0) {
                time = BaseUtils.twoDigits(hours) + ":" + clock;
            } else {
                time = clock;
            }
        }
        label.setText(time);
        // Keep the label's current alpha while its color changes
        Color color = label.getColor();
        float alpha = color.a;
        ThemeKey themeKey = theme;
        // A shown clock under 10 seconds takes the low-time colour; hidden clocks always use the
        // text colour.
        if (!hide && seconds < 10) {
            color = BaseUtils.toColor(themeKey.resolveIds().lowTimeColor());
        } else {
            color = BaseUtils.toColor(themeKey.resolveIds().textColor());
        }
        // setColor copies the values into the label's own colour, so restoring the saved alpha
        // afterwards keeps the fade set by updateSide.
        label.setColor(color);
        Color current = label.getColor();
        current.a = alpha;
    }

    /**
     * The screen was measured again: the result overlay follows the board.
     */
    @Override
    public void onLayoutChanged() {
        layoutResult();
    }
}
