package com.rensalix.serializable.tile;

/**
 * A place on a board; Cell is the one kind used.
 */
public interface Coordinate {
}
