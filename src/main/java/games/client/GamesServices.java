/*
 * Holds one shared client-options object named "Games", built once in the static initializer. It
 * also formats log tags by wrapping a string in "PlayGamesServices[" and "]".
 */
package games.client;

import text.KeyFormatter;

import common.ClientOptionsBuilder;

public abstract class GamesServices {
    public static final ClientOptionsBuilder gamesOptions;

    static {
        ClientOptionsBuilder clientOptionsBuilder = new ClientOptionsBuilder();
        clientOptionsBuilder.name = "Games";
        gamesOptions = clientOptionsBuilder;
    }

    public static String formatTag(String str) {
        return KeyFormatter.format("PlayGamesServices[", str, "]");
    }
}
