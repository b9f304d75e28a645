package entity;

/**
 * The column names of a game's data rows.
 */
public final class ColumnNames {
    public final String friendsListVisibility;

    public ColumnNames(String friendsListVisibility) {
        this.friendsListVisibility = friendsListVisibility;
    }
}
