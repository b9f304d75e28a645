package data;

import java.util.List;

/**
 * The computer levels offered, in order.
 */
public class DataSource {
    public final List values;

    public DataSource(List values) {
        this.values = values;
    }
}
