package app.platform;

/**
 * The platform's share controller (app.promo.DynamicLinkShare).
 */
public interface PlatformController {
}
