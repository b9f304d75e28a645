package eval;

/**
 * Marks the atomic helper of a future's state (BaseUtils).
 */
public interface Evaluator {
}
