package functions;

/**
 * Turns stored data into new data.
 */
public interface Transform {
    Object apply(Object data) throws Exception;
}
