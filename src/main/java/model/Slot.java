package model;

/**
 * A scaling or evaluation function of a material configuration, one per color in a material
 * entry; the engine defines none, so a material entry's slots stay empty.
 */
public final class Slot {
}
