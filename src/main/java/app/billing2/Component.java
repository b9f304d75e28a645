package app.billing2;

/**
 * The billing component the purchase holder's factory resolves.
 */
public class Component {
}
