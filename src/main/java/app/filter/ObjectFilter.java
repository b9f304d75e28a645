/*
 * A single predicate that decides whether an object is accepted; implementations supply the rule.
 */
package app.filter;

public interface ObjectFilter {
    boolean accepts(Object object);
}
