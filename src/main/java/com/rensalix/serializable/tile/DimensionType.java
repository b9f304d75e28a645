package com.rensalix.serializable.tile;

/**
 * The size of a board, iterable over its coordinates.
 */
public interface DimensionType<C extends Coordinate> extends Iterable<C> {
}
