/*
 * Describes how a new two-player board game is set up: who plays each side, the AI strength, the
 * time control, optional game-specific settings text and an optional saved state string. The
 * static factories fix the game type and leave unused fields null. The with methods return altered
 * copies instead of changing this object, and only state can change in place, through setState.
 * Player roles are derived on demand by getPlayerTypeForSide, which isAI, isHuman and
 * isNetworkPlayer all go through.
 */
package com.rensalix.serializable.settings;

import com.google.common.base.Objects;

import app.player.PlayerType;
import app.util2.AppUtils;

import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.timecontrol.TwoPlayerMutableTimeProfile;

import java.util.Arrays;

/**
 * Model a setting for starting a new two-player board game
 */
public final class TwoPlayerBoardGameSettings {
    String state;
    String customSettings;
    GameSettingsType type = null;
    GameSide humanSide;
    AIDifficulty difficulty;
    TimeConstraints timeConstraints;

    /**
     * Leaves every field null, including type; on such an object getTimeLimitMinute throws
     * NullPointerException and getPlayerTypeForSide reaches its fallback path.
     */
    public TwoPlayerBoardGameSettings() {
        this.humanSide = null;
        this.difficulty = null;
        this.timeConstraints = null;
        this.customSettings = null;
    }

    /**
     * Takes no state, so every object built here starts with state null until setState or
     * withState sets it.
     */
    private TwoPlayerBoardGameSettings(GameSettingsType type, GameSide humanSide, AIDifficulty difficulty, TimeConstraints timeConstraints, String customSettings) {
        this.type = type;
        this.humanSide = humanSide;
        this.difficulty = difficulty;
        this.timeConstraints = timeConstraints;
        this.customSettings = customSettings;
    }

    public static TwoPlayerBoardGameSettings onePlayer(GameSide humanSide, AIDifficulty difficulty, TimeConstraints timeConstraints) {
        return new TwoPlayerBoardGameSettings(GameSettingsType.ONE_PLAYER, humanSide, difficulty, timeConstraints, null);
    }

    public static TwoPlayerBoardGameSettings online(GameSide humanSide, TimeConstraints timeConstraints) {
        return new TwoPlayerBoardGameSettings(GameSettingsType.NETWORK, humanSide, null, timeConstraints, null);
    }

    public static TwoPlayerBoardGameSettings twoPlayer(TimeConstraints timeConstraints) {
        return new TwoPlayerBoardGameSettings(GameSettingsType.TWO_PLAYER, null, null, timeConstraints, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TwoPlayerBoardGameSettings.class != o.getClass()) {
            return false;
        }
        TwoPlayerBoardGameSettings that = (TwoPlayerBoardGameSettings) o;

        // Enums are compared by identity. State counts toward equality, so two otherwise equal
        // settings differ when their saved states differ; hashCode uses the same six fields.
        return type == that.type &&
                humanSide == that.humanSide &&
                difficulty == that.difficulty &&
                timeConstraints == that.timeConstraints &&
                Objects.equal(customSettings, that.customSettings) &&
                Objects.equal(state, that.state);
    }

    public String getCustomSettings() {
        return customSettings;
    }

    public AIDifficulty getDifficulty() {
        return difficulty;
    }

    public GameSide getHumanSide() {
        return humanSide;
    }

    public TwoPlayerMutableTimeProfile getMutableTimeProfile() {
        // Checked first so that NO_TIME never reaches the arithmetic below, which would give zero
        // seconds per side.
        if (isNoTimeLimit()) {
            return TwoPlayerMutableTimeProfile.createNoTimeLimit();
        }
        // Both sides get the same allowance: TIME_5 gives 5 * 60 = 300 seconds each.
        final int timeInSecond = getTimeLimitMinute() * 60;
        return TwoPlayerMutableTimeProfile.create(timeInSecond, timeInSecond);
    }

    public PlayerType getPlayerTypeForSide(GameSide side) {
        // In TWO_PLAYER games every side is human; in NETWORK and ONE_PLAYER games only the side
        // equal to humanSide is human, and the other side is NETWORK or COMPUTER.
        if (type == GameSettingsType.TWO_PLAYER) {
            return PlayerType.HUMAN;
        } else if (type == GameSettingsType.NETWORK) {
            return (side != humanSide) ? PlayerType.NETWORK : PlayerType.HUMAN;
        } else if (type == GameSettingsType.ONE_PLAYER) {
            return (side != humanSide) ? PlayerType.COMPUTER : PlayerType.HUMAN;
        }

        // Any other type, including the null type of an object from the no-argument constructor,
        // reaches this check with false; null is returned only if that call returns normally.
        AppUtils.requireStateMessage("Cannot get here", false);
        return null;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public TimeConstraints getTimeConstraints() {
        return timeConstraints;
    }

    public int getTimeLimitMinute() {
        // Throws NullPointerException when timeConstraints is null, as after the no-argument
        // constructor.
        return timeConstraints.getMinute();
    }

    public GameSettingsType getType() {
        return type;
    }

    public boolean hasCustomSettings() {
        return customSettings != null;
    }

    public boolean hasState() {
        // An empty string counts as no state, the same as null.
        return state != null && (!state.isEmpty());
    }


    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{type, humanSide, difficulty, timeConstraints, customSettings, state});
    }

    public boolean isAI(GameSide side) {
        // isAI, isHuman and isNetworkPlayer each recompute the role through getPlayerTypeForSide,
        // so they share its rules for every game type.
        return getPlayerTypeForSide(side) == PlayerType.COMPUTER;
    }

    public boolean isHuman(GameSide side) {
        return getPlayerTypeForSide(side) == PlayerType.HUMAN;
    }

    public boolean isNetworkPlayer(GameSide side) {
        return getPlayerTypeForSide(side) == PlayerType.NETWORK;
    }

    public boolean isNoTimeLimit() {
        // Only NO_TIME counts; TIME_INF has a positive minute value and goes through the timed
        // path.
        return timeConstraints == TimeConstraints.NO_TIME;
    }

    @Override
    public String toString() {
        return "TwoPlayerBoardGameSettings{" +
                "type=" + type +
                ", humanSide=" + humanSide +
                ", difficulty=" + difficulty +
                ", timeConstraints=" + timeConstraints +
                ", customSettings='" + customSettings + '\'' +
                ", state='" + state + '\'' +
                '}';
    }

    public TwoPlayerBoardGameSettings withCustomSettings(String customSettings) {
        // Like withDifficulty and withHumanSide, this goes through the private constructor, so the
        // copy's state is null whatever this object's state was.
        return new TwoPlayerBoardGameSettings(type, humanSide, difficulty, timeConstraints, customSettings);
    }

    public TwoPlayerBoardGameSettings withDifficulty(AIDifficulty difficulty) {
        return new TwoPlayerBoardGameSettings(type, humanSide, difficulty, timeConstraints, customSettings);
    }

    public TwoPlayerBoardGameSettings withHumanSide(GameSide humanSide) {
        return new TwoPlayerBoardGameSettings(type, humanSide, difficulty, timeConstraints, customSettings);
    }

    public TwoPlayerBoardGameSettings withState(String state) {
        // Copies the five constructor fields, then sets state on the new object, leaving this one
        // unchanged.
        final TwoPlayerBoardGameSettings betterState = new TwoPlayerBoardGameSettings(type, humanSide, difficulty, timeConstraints, customSettings);
        betterState.setState(state);
        return betterState;
    }

}
