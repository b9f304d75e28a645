package app.match;

import java.util.List;

import app.player.NameHolder;

/**
 * An online match: its id, this device's player, the names of all players in seat order, and
 * whether it came from a quick match.
 */
public class MatchConfig {
    public final String matchId;
    public final NameHolder self;
    public final Object nameHolders;
    public final Object data;
    public final int turn;
    public final boolean quickMatch;

    public MatchConfig(String matchId, NameHolder self, List nameHolders, Object data, int turn, boolean quickMatch) {
        this.matchId = matchId;
        this.self = self;
        this.nameHolders = nameHolders;
        this.data = data;
        this.turn = turn;
        this.quickMatch = quickMatch;
    }
}
