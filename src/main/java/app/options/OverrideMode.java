package app.options;

import java.util.List;

import data.DataSource;

/**
 * The computer levels the two-player setup is given (a level list like the one-player setup's).
 */
public class OverrideMode extends DataSource {
    public OverrideMode(List values) {
        super(values);
    }
}
