package ads;

/**
 * The ads host the ad manager and the ad setup need: its presence means ads may be set up.
 */
public final class AdHost {
}
