package app.players;

import app.player.EntryFactory;

/**
 * The connection a network player sends and receives moves on.
 */
public interface NetworkChannel extends EntryFactory {
}
