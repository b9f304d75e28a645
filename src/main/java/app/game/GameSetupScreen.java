/*
 * Base screen for setting up a new board game. It lays out cancel and start buttons, a title, a
 * play button and one labelled select box for each option group that the variant and the subclass
 * flags call for. The constructor builds the option specs once; resize throws away and rebuilds
 * every widget from them. Subclasses supply the title, the three flags and buildSettings, which
 * reads the boxes and passes its base settings through applyCustomSettings. Every box adds two
 * event-bus listeners, which are tracked in boxListeners and removed on the next rebuild.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.rensalix.serializable.settings.AIDifficultyRenderingConfigurator;
import com.rensalix.serializable.settings.GomokuDimensionConfig;
import com.rensalix.serializable.settings.GomokuRuleConfig;
import com.rensalix.serializable.settings.LinesDimensionConfig;
import com.rensalix.serializable.settings.ReversiRuleConfig;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.settings.WeiqiDimension;
import com.rensalix.serializable.settings.WeiqiKomi;
import com.rensalix.serializable.settings.WeiqiRuleConfig;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.sittuyin.EmptyMarker;

import app.build.GameVariant;
import app.factory.DispatchHolder;
import app.factory.DispatchRunnable;
import app.launcher.PlayerMode;
import app.ui.UiValueProvider;
import app.ui.WeakCallback;
import app.ui.UiFactory;
import app.ui.UiValueProvider;
import layout.LayoutSize;
import skin.Skin2;
import text.KeyFormatter;
import com.google.common.base.Objects;
import events.ConditionalListener;
import events.EventBus;
import game.ui.FadingTextButton;
import game.ui.ScalingSelectBox;
import filters.ValueFilter;
import app.host.GameHost;
import data.DataSource;
import screens.ScreenRef;

public abstract class GameSetupScreen extends ScreenBase {
    /**
     * Decides which specs and boxes exist. The variant branches in the constructor, resize and
     * applyCustomSettings must stay in step, or a box is read that was never built.
     */
    public final GameVariant gameType;
    public final PlayerMode playerMode;
    public final Skin2 localizer;
    public final GameHost boardStrings;

    public final UiFactory uiFactory;

    /**
     * Taken from the layout width on each resize and used as the preferred width of the button row
     * and every option row.
     */
    public float rowWidth;

    public final FadingTextButton cancelButton;
    public final FadingTextButton startButton;

    /**
     * Box fields are reassigned on every resize and are null whenever their group does not apply.
     * lineRuleSelect serves SUDOKU, variantSelect TICTACTOE, customRuleSelect CHECKERS, and
     * gomokuRuleSelect holds the Gomoku size.
     */
    public ScalingSelectBox playerSideSelect;
    public ScalingSelectBox aiDifficultySelect;
    public ScalingSelectBox timeLimitSelect;

    public ScalingSelectBox boardSizeSelect;

    public ScalingSelectBox lineRuleSelect;

    public ScalingSelectBox reversiSizeSelect;
    public ScalingSelectBox linesSizeSelect;
    public ScalingSelectBox gomokuRuleSelect;

    public ScalingSelectBox variantSelect;
    public ScalingSelectBox customRuleSelect;

    public ScalingSelectBox komiSelect;
    public ScalingSelectBox scoringSelect;

    /**
     * Option specs are built once in the constructor and kept across rebuilds; null when their
     * group does not apply. lineOptions serves SUDOKU, variantOptions TICTACTOE and customOptions
     * CHECKERS.
     */
    public final PlayerSideOptions sideOptions;
    /** The position (SFEN) the game starts from, or null for the start position. */
    public String state;
    /**
     * Built from the data source and rendering configurator; OnePlayerSetupScreen reads its
     * primary field as the AIDifficulty array.
     */
    public final DispatchHolder difficultyOptions;
    public final TimerOption timeOptions;
    public final WeiqiSizeOption weiqiDimensionOptions;
    public final KomiOption weiqiKomiOptions;
    public final ScoringOption weiqiScoringOptions;
    public final ReversiSizeOptions reversiOptions;
    public final SudokuSizeOptions lineOptions;
    public final LinesSizeOptions linesOptions;
    public final GomokuSizeOptions gomokuOptions;
    public final TicTacToeSizeOption variantOptions;
    public final VariantOptions customOptions;
    /** The bus listeners of the boxes built last; a rebuild drops them with their boxes. */
    public final java.util.ArrayList<ConditionalListener> boxListeners = new java.util.ArrayList<>();

    public GameSetupScreen(Skin2 localizer, UiFactory uiFactory, EmptyMarker assets, GameVariant gameType, PlayerMode playerMode, DataSource dataSource, AIDifficultyRenderingConfigurator configurator, GameHost boardStrings, LayoutSize size) {
        title = null;
        this.gameType = gameType;
        this.playerMode = playerMode;
        this.boardStrings = boardStrings;
        this.localizer = localizer;
        this.uiFactory = uiFactory;
        // Both buttons are created once here and re-added on every resize, so they outlive layout
        // changes.
        cancelButton = uiFactory.createButton(new ScreenAction(boardStrings, 13), KeyFormatter.format(2));
        startButton = uiFactory.createButton(new ScreenAction(boardStrings, 16), KeyFormatter.format(4));

        // hasSideChoice, hasAiOpponent and hasTimeChoice are subclass overrides called from this
        // super constructor before the subclass body runs. They may depend only on state already
        // set here, such as gameType.
        if (hasSideChoice()) {
            PlayerSideOptions options = new PlayerSideOptions();
            // The side labels are shared and filled in only once.
            if (PlayerSideOptions.LABELS == null) {
                PlayerSideOptions.LABELS = new String[]{GameSide.FIRST == GameSide.SECOND ? "Black" : "Red", "Black"};
            }
            sideOptions = options;
        } else {
            sideOptions = null;
        }

        if (hasAiOpponent()) {
            difficultyOptions = new DispatchHolder(dataSource, configurator);
        } else {
            difficultyOptions = null;
        }

        if (hasTimeChoice()) {
            timeOptions = new TimerOption();
        } else {
            timeOptions = null;
        }

        // Weiqi needs three specs at once: board size, komi and scoring method.
        if (isWeiqiMode()) {
            weiqiDimensionOptions = new WeiqiSizeOption();
            weiqiKomiOptions = new KomiOption();
            weiqiScoringOptions = new ScoringOption();
        } else {
            weiqiDimensionOptions = null;
            weiqiKomiOptions = null;
            weiqiScoringOptions = null;
        }

        // gameType is compared by equality, so at most one of the variant spec branches below is
        // taken.
        if (gameType == GameVariant.REVERSI) {
            reversiOptions = new ReversiSizeOptions();
        } else {
            reversiOptions = null;
        }

        if (gameType == GameVariant.SUDOKU) {
            lineOptions = new SudokuSizeOptions();
        } else {
            lineOptions = null;
        }

        if (gameType == GameVariant.LINES) {
            linesOptions = new LinesSizeOptions();
        } else {
            linesOptions = null;
        }
        if (gameType == GameVariant.GOMOKU) {
            gomokuOptions = new GomokuSizeOptions();
        } else {
            gomokuOptions = null;
        }

        if (gameType == GameVariant.TICTACTOE) {
            variantOptions = new TicTacToeSizeOption();
        } else {
            variantOptions = null;
        }

        if (gameType == GameVariant.CHECKERS) {
            customOptions = new VariantOptions();
        } else {
            customOptions = null;
        }

        // The first layout is built only after every spec field is assigned, because resize hands
        // those specs to createSelector.
        resize(size);
    }

    @Override
    public final void resize(LayoutSize size) {
        validate();
        // The rebuild starts from an empty table. Selections in the old boxes are not carried
        // over, since each new box starts at its spec's default.
        clearChildren();
        // The previous boxes' listeners are unregistered before new ones are added. Without this,
        // each resize would leave two more listeners per box on the shared bus, still bound to
        // boxes no longer shown.
        uiFactory.eventBus.listeners.removeAll(boxListeners);
        boxListeners.clear();

        rowWidth = size.width;

        UiFactory factory = uiFactory;
        // First row: the cancel and start buttons, passed with the row width and 140 to a layout
        // helper, expanding to the top.
        add(android.support.v4.media.session.a_2.f(rowWidth, 140, cancelButton, startButton)).prefWidth(rowWidth).expand().top();
        row();

        String title = getTitle();
        add(factory.createTitleLabel(title, factory.fonts.font, new UiValueProvider(factory, 12)));

        row().padTop(120);

        ButtonFactory.addMenuButton(this, localizer.localize("Play"), factory, new DispatchRunnable(this, 8), false);

        row().padTop(100);

        // Rows appear in call order, since each createSelector appends one: side, difficulty,
        // time, then the variant's own groups.
        if (hasSideChoice()) {
            playerSideSelect = createSelector(sideOptions);
        } else {
            playerSideSelect = null;
        }

        if (hasAiOpponent()) {
            aiDifficultySelect = createSelector(difficultyOptions);
        } else {
            aiDifficultySelect = null;
        }

        if (hasTimeChoice()) {
            timeLimitSelect = createSelector(timeOptions);
        } else {
            timeLimitSelect = null;
        }

        // The three Weiqi boxes are appended as size, then komi, then scoring.
        if (isWeiqiMode()) {
            boardSizeSelect = createSelector(weiqiDimensionOptions);
            komiSelect = createSelector(weiqiKomiOptions);
            scoringSelect = createSelector(weiqiScoringOptions);
        } else {
            boardSizeSelect = null;
            komiSelect = null;
            scoringSelect = null;
        }

        if (gameType == GameVariant.REVERSI) {
            reversiSizeSelect = createSelector(reversiOptions);
        } else {
            reversiSizeSelect = null;
        }

        if (gameType == GameVariant.SUDOKU) {
            lineRuleSelect = createSelector(lineOptions);
        } else {
            lineRuleSelect = null;
        }

        if (gameType == GameVariant.LINES) {
            linesSizeSelect = createSelector(linesOptions);
        } else {
            linesSizeSelect = null;
        }

        if (gameType == GameVariant.GOMOKU) {
            gomokuRuleSelect = createSelector(gomokuOptions);
        } else {
            gomokuRuleSelect = null;
        }

        if (gameType == GameVariant.TICTACTOE) {
            variantSelect = createSelector(variantOptions);
        } else {
            variantSelect = null;
        }

        if (gameType == GameVariant.CHECKERS) {
            customRuleSelect = createSelector(customOptions);
        } else {
            customRuleSelect = null;
        }

        // A trailing expanding empty actor takes up the leftover height below the last row.
        row().padTop(200);
        add(new Actor()).expand();
    }

    public abstract String getTitle();

    /**
     * Reads the current box selections, so it must run after resize has built the boxes for this
     * variant.
     */
    public abstract TwoPlayerBoardGameSettings buildSettings();

    /**
     * The three flags are asked in the constructor and again on every resize. If an answer changed
     * between the two, createSelector would receive a null spec and throw at options.getLabels.
     */
    public abstract boolean hasAiOpponent();

    public abstract boolean hasSideChoice();

    public abstract boolean hasTimeChoice();

    /**
     * Builds one labelled box row and appends it to this table: localized item texts, a private
     * style copy, two bus listeners, then the default selection. Time options take their text from
     * the TimerOption table, joining the localized minutes text with the increment text as given.
     * Every other spec localizes its own labels.
     */
    public final ScalingSelectBox createSelector(OptionSpec options) {
        String[] items;
        if (options instanceof TimerOption) {
            items = new String[TimerOption.timeConstraints.length];
            for (int i = 0; i < TimerOption.timeConstraints.length; i++) {
                items[i] = localizer.localize(TimerOption.timeConstraints[i].getDescriptionMinutes())
                        + TimerOption.timeConstraints[i].getDescriptionIncremental();
            }
        } else {
            String[] labels = options.getLabels();
            int length = labels.length;

            items = new String[length];
            for (int index = 0; index < length; ++index) {
                items[index] = localizer.localize(labels[index]);
            }
        }

        UiFactory factory = uiFactory;

        SelectBox.SelectBoxStyle style = factory.selectBoxStyle;
        // Copying the shared style keeps later changes to this box's style from reaching the
        // factory's style or the other boxes.
        SelectBox.SelectBoxStyle copiedStyle = new SelectBox.SelectBoxStyle(style);

        // Android TV gets a 0.7 scale; every other device gets 0.9.
        float scaleFactor = factory.deviceDetector.isAndroidTv() ? 0.7f : 0.9f;
        ScalingSelectBox box = new ScalingSelectBox(copiedStyle, factory.fonts, scaleFactor);
        box.setItems(items);

        factory.selectHelper.getClass();
        ScreenRef binder = new ScreenRef(box);

        // Every call registers these two listeners on the shared event bus, one for filter 26 and
        // one for filter 27. A rebuild drops the pair of the previous build (see resize).
        ValueFilter filter = new ValueFilter(26);

        WeakCallback callback = new WeakCallback(factory, binder, 0);
        ConditionalListener restoreListener = new ConditionalListener(0, filter, callback);

        EventBus eventBus = factory.eventBus;

        eventBus.addListener(restoreListener);

        ValueFilter filter2 = new ValueFilter(27);
        DispatchRunnable runnable = new DispatchRunnable(binder, 19);

        ConditionalListener saveListener = new ConditionalListener(0, filter2, runnable);
        eventBus.addListener(saveListener);
        // Tracked so the next resize removes exactly this box's pair of listeners.
        boxListeners.add(restoreListener);
        boxListeners.add(saveListener);

        Label label = factory.createLabel(localizer.localize(options.getTitle()));
        // 16 is right alignment in libGDX, so the label text sits against its box.
        label.setAlignment(16);

        Table table = new Table();
        // Label cell 300 wide, box cell 550 wide and 130 high, with 100 padding on the two outer
        // sides.
        table.add(label).width(300).padLeft(100).padRight(20);
        table.add(box).width(550).padRight(100).height(130);

        add(table).prefWidth(rowWidth);
        row().padTop(20);

        Object defaultValue = options.getDefault();
        // If the default is not among the spec's values, indexOf gives -1 and that value is passed
        // to the box unchanged.
        int index = indexOf(options, defaultValue);

        box.setSelectedIndex(index);
        return box;
    }

    /**
     * Linear search using Objects.equal. With duplicate values the first match wins, and the
     * result is -1 when nothing matches.
     */
    public static int indexOf(OptionSpec options, Object value) {
        Object[] values = options.getValues();
        int size = values.length;

        for (int index = 0; index < size; ++index) {
            // Example: values [A, B, A] and value A give 0. A null value matches a null entry,
            // because Objects.equal treats two nulls as equal.
            if (Objects.equal(value, values[index])) {
                return index;
            }
        }

        return -1;
    }

    /**
     * Turns the active variant's box selections into one custom-settings string and returns
     * settings.withCustomSettings of it; variants without a group get settings back unchanged.
     * Each selected index goes directly into a static option array. The arrays must list entries
     * in the same order as the box items, and an index of -1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public final TwoPlayerBoardGameSettings applyCustomSettings(TwoPlayerBoardGameSettings settings) {
        if (isWeiqiMode()) {
            int dimensionIndex = boardSizeSelect.getSelectedIndex();
            Dimension dimension = WeiqiSizeOption.dimensions[dimensionIndex].toDimension();

            int scoringIndex = scoringSelect.getSelectedIndex();
            WeiqiRuleConfig.WeiqiScoringMethod scoringMethod = ScoringOption.methods[scoringIndex];

            int komiIndex = komiSelect.getSelectedIndex();
            double komiValue = KomiOption.komis[komiIndex].getKomi();

            // Size, scoring method and komi travel together in one WeiqiRuleConfig string.
            WeiqiRuleConfig config = new WeiqiRuleConfig(dimension, scoringMethod, komiValue);
            String customSettings = config.getCustomSettingsString();
            return settings.withCustomSettings(customSettings);
        } else if (gameType == GameVariant.REVERSI) {
            int index = reversiSizeSelect.getSelectedIndex();
            Dimension dimension = ReversiSizeOptions.values[index].toDimension();

            ReversiRuleConfig config = new ReversiRuleConfig(dimension);
            String customSettings = config.getCustomSettingsString();
            return settings.withCustomSettings(customSettings);
        } else if (gameType == GameVariant.SUDOKU) {
            int index = lineRuleSelect.getSelectedIndex();
            String dimensionConfig = SudokuSizeOptions.presets[index].toConfig().getCustomSettingsString();
            return settings.withCustomSettings(dimensionConfig);
        } else if (gameType == GameVariant.LINES) {
            int index = linesSizeSelect.getSelectedIndex();
            Dimension dimension = LinesSizeOptions.values[index].toDimension();

            LinesDimensionConfig config = new LinesDimensionConfig(dimension);
            String customSettings = config.getCustomSettingsString();
            return settings.withCustomSettings(customSettings);
        } else if (gameType == GameVariant.GOMOKU) {
            int index = gomokuRuleSelect.getSelectedIndex();
            Dimension dimension = GomokuSizeOptions.values[index].toDimension();

            // Gomoku always uses the FREE_GOMOKU_5 rules; only the board size comes from the box.
            GomokuRuleConfig rules = GomokuRuleConfig.FREE_GOMOKU_5;

            GomokuDimensionConfig dimensionConfig = new GomokuDimensionConfig(dimension, rules);
            String customSettings = dimensionConfig.getCustomSettingsString();

            return settings.withCustomSettings(customSettings);
        } else if (gameType == GameVariant.CHECKERS) {
            int index = customRuleSelect.getSelectedIndex();
            String customSettings = VariantOptions.presets[index].getCustomSettingsString();
            return settings.withCustomSettings(customSettings);
        } else if (gameType == GameVariant.TICTACTOE) {
            int index = variantSelect.getSelectedIndex();
            String customSettings = TicTacToeSizeOption.presets[index].toDimensionConfig().getCustomSettingsString();
            return settings.withCustomSettings(customSettings);
        }

        return settings;
    }

    public final boolean isWeiqiMode() {
        return gameType == GameVariant.WEIQI;
    }

    /**
     * Reverses applyCustomSettings for Weiqi: it parses the stored custom string and selects the
     * matching size and komi entries. The scoring box is left as it is. A size or komi that maps
     * to no known entry (null from fromDimension or fromValue) leaves its box unchanged.
     */
    public final void restoreWeiqiSelections(TwoPlayerBoardGameSettings settings) {
        if (isWeiqiMode()) {
            WeiqiRuleConfig config;
            if (isWeiqiMode()) {
                config = WeiqiRuleConfig.fromCustomSettingsString(settings.getCustomSettings());
            } else {
                config = null;
            }

            // A null config leaves all three boxes as they were.
            if (config != null) {
                Dimension dimension = config.getDimension();
                WeiqiDimension weiqiDimension = WeiqiDimension.fromDimension(dimension);
                if (weiqiDimension != null) {
                    int index = indexOf(weiqiDimensionOptions, weiqiDimension);
                    boardSizeSelect.setSelectedIndex(index);
                }

                double komiValue = config.getKomi();
                WeiqiKomi komi = WeiqiKomi.fromValue(komiValue);
                if (komi != null) {
                    int index = indexOf(weiqiKomiOptions, komi);
                    komiSelect.setSelectedIndex(index);
                }
            }
        }
    }
}
