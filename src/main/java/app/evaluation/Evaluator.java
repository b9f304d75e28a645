package app.evaluation;

/**
 * The evaluator an engine assembly is given.
 */
public interface Evaluator {
}
