package search;

/** A specialized evaluation or scaling function for a material configuration. */
public final class EndgameEvaluator {
}
