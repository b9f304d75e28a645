package loading;

/**
 * Work that loads a value.
 */
public interface LoadRequest {
    Object load() throws Exception;
}
