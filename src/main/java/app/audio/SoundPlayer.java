/*
 * Plays a sound effect in response to game and UI events posted on the event bus. The constructor
 * registers a conditional listener with the bus. onEvent then resolves a file name in one of two
 * ways: it looks the event type up in EVENT_SOUNDS and asks the selected sound set for that
 * effect's file, or, for a game-end event, it picks between the winning and game-over effects.
 * Once a name is found and sound is enabled, the sound is fetched from the shared asset manager
 * and played, and a warning is logged on failure.
 */
package app.audio;

import com.google.common.collect.ImmutableMap;

import app.factory.DispatchRunnable;
import app.factory.MultiFunction;

import app.game.SoundEffect;
import app.game.SoundSetChooserModel;
import app.game.SoundSetItem;
import app.game.SoundSetList;

import events.ConditionalListener;
import events.AnalyticsEvent;
import events.EventBus;
import events.EventListener2;
import events.EventType;
import events.TwoPlayerGameEndedEvent;
import events.TypedEvent;


import java.util.Objects;

import com.badlogic.gdx.audio.Sound;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;

import logging.Logger2;
import logging.LoggerFactory;

import app.settings.SoundSettings;

import app.assets.AssetLoader;

public final class SoundPlayer implements EventListener2 {

    public final Logger2 logger;
    public final SoundSettings soundSettings;
    public final SoundAssets assets;
    /**
     * Read on every mapped event; its currentValue is cast to SoundSetItem, so it must hold that
     * type or null.
     */
    public final SoundSetChooserModel soundRegistry;
    public final SoundSetList soundRepository;

    public SoundPlayer(LoggerFactory loggerFactory, SoundSettings soundSettings, EventBus eventBus, SoundAssets soundAssets,
            SoundSetChooserModel soundRegistry, SoundSetList soundRepository) {
        this.logger = loggerFactory.getLogger(SoundPlayer.class);
        this.soundSettings = soundSettings;
        this.assets = soundAssets;
        this.soundRegistry = soundRegistry;
        this.soundRepository = soundRepository;
        MultiFunction predicate = new MultiFunction(17);
        DispatchRunnable handler = new DispatchRunnable(this, 11);
        eventBus.addListener(new ConditionalListener(0, predicate, handler));
    }

    @Override
    public final void onEvent(AnalyticsEvent event) {
        TypedEvent typedEvent = (TypedEvent) event;
        String fileName = null;
        EventType type = typedEvent.getType();
        ImmutableMap<EventType, SoundEffect> eventSoundMap = EVENT_SOUNDS;
        // Mapped types are checked before the ordinal switch, so a type present in EVENT_SOUNDS
        // never reaches the game-end branch.
        if (eventSoundMap.containsKey(type)) {
            SoundSetItem soundSet = (SoundSetItem) this.soundRegistry.currentValue;
            // With no sound set selected, a mapped event stays silent: fileName remains null and
            // playback is skipped.
            if (soundSet != null) {
                fileName = soundSet.soundFile(eventSoundMap.get(type));
            }
        } else {
            // Only unmapped types reach this switch; an ordinal without a case leaves fileName
            // null, so nothing plays.
            switch (type.ordinal()) {
                case 22: {
                    GameSide winner;
                    TwoPlayerGameEndedEvent twoPlayerGameEndedEvent = (TwoPlayerGameEndedEvent) typedEvent;
                    // Game-end sounds come straight from SoundEffect rather than from the selected
                    // sound set; a result with no winner plays the game-over effect.
                    if (twoPlayerGameEndedEvent.result.winner == null) {
                        fileName = SoundEffect.GAME_OVER.getFileName();
                        break;
                    }
                    TwoPlayerBoardGameSettings settings = twoPlayerGameEndedEvent.settings;
                    // Winning plays only when the winner is human and the opponent is not. A human
                    // beating a computer hears WINNING, while a game between two humans, or a
                    // computer win, falls through to GAME_OVER.
                    if (settings.isHuman(winner = twoPlayerGameEndedEvent.result.winner) && !settings.isHuman(winner.opponent())) {
                        fileName = SoundEffect.WINNING.getFileName();
                        break;
                    }
                    fileName = SoundEffect.GAME_OVER.getFileName();
                    break;
                }
                case 67: {
                    Objects.requireNonNull(typedEvent);
                    throw null;
                }
            }
        }
        if (fileName != null && this.soundSettings.isSoundEnabled()) {
            SoundAssets soundAssets = this.assets;
            Sound sound = (Sound) AssetLoader.getAsset(soundAssets.assets, fileName, Sound.class, true);
            // libGDX Sound.play returns -1 when the sound could not be started, so a missing asset
            // and a failed start both end in the same warning.
            if (sound == null || sound.play() == -1L) {
                this.logger.warn("Failed to play sound %s", new Object[]{fileName});
            }
        }
    }

    /**
     * Holds fifteen event-to-effect pairs, and several events share one effect, such as three
     * invalid-move kinds all mapping to NO_MOVE. Guava rejects duplicate keys at build(), so each
     * event type may appear only once.
     */
    public static final ImmutableMap<EventType, SoundEffect> EVENT_SOUNDS;

    static {
        ImmutableMap.Builder<EventType, SoundEffect> builder = ImmutableMap.builderWithExpectedSize(4);
        builder.put(EventType.CELL_SELECTED, SoundEffect.ITEM_SELECTED);
        builder.put(EventType.INVALID_CELL_SELECTED, SoundEffect.NO_MOVE);
        builder.put(EventType.INVALID_MOVE, SoundEffect.NO_MOVE);
        builder.put(EventType.NULL_MOVE_MADE, SoundEffect.NO_MOVE);
        builder.put(EventType.SURRENDER_FAILED, SoundEffect.FAILED);
        builder.put(EventType.SPLASH_SCREEN, SoundEffect.BRAND_MUSIC);
        builder.put(EventType.SCORING, SoundEffect.SCORE);
        builder.put(EventType.PROMOTION, SoundEffect.NEW_HIGHSCORE);
        builder.put(EventType.NEW_HIGH_SCORE, SoundEffect.NEW_HIGHSCORE);
        builder.put(EventType.MOVE_MADE, SoundEffect.ACTION);
        builder.put(EventType.NO_MOVEMENT_BASED_MOVE_MADE, SoundEffect.ITEM_SELECTED);
        builder.put(EventType.PIECES_CAPTURED, SoundEffect.CAPTURED);
        builder.put(EventType.UI_CLICK, SoundEffect.TAP_MENU);
        builder.put(EventType.UI_CLICK_DISABLED, SoundEffect.FAILED);
        builder.put(EventType.CHECKED, SoundEffect.CHECK);
        EVENT_SOUNDS = builder.build();
    }

}
