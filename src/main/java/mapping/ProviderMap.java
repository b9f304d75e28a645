package mapping;

/**
 * The provider map the game services are given (NonetFactory's default kind): its factory checks
 * each provider it is built from.
 */
public final class ProviderMap implements providers.ProviderMap {
    /** Throws NullPointerException naming the 1-based index when provider is null. */
    public static void validate(int index, Object provider) {
        if (provider == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
        }
    }
}
