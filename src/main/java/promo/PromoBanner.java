package promo;

/**
 * The game module's promo banner: the share builder resolves it and uses nothing of it.
 */
public final class PromoBanner {
}
