package match;

/**
 * The online match service the app module provides (DefaultValues.SECOND) and the desktop menu
 * builder is given. No member is read.
 */
public final class MatchService {
}
