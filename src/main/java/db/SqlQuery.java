/*
 * Holds SQL text and a fixed-size array of positional string arguments. bindString maps each
 * 1-based index onto the array, arguments hands out a copy, and release clears every slot.
 */
package db;

/**
 * A SQL statement with its string arguments bound by position (from 1).
 */
public final class SqlQuery {
    public final String sql;
    public final String[] bound;

    public SqlQuery(int argumentCount, String sql) {
        this.sql = sql;
        this.bound = new String[argumentCount];
    }

    public static SqlQuery acquire(int argumentCount, String sql) {
        return new SqlQuery(argumentCount, sql);
    }

    public void bindString(int index, String value) {
        // Index 1 fills slot 0; index 0, or any index above argumentCount, throws
        // ArrayIndexOutOfBoundsException.
        bound[index - 1] = value;
    }

    public String[] arguments() {
        return bound.clone();
    }

    public void release() {
        java.util.Arrays.fill(bound, null);
    }
}
