package token;

/**
 * Gets messaging registration tokens.
 */
public final class TokenSource {
}
