package common;

/**
 * The options shared by the clients of one API: its name.
 */
public final class ClientOptionsBuilder {
    public String name;
}
