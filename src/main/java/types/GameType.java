package types;

/** The type of a stored value that a datastore entry is read as. */
public final class GameType {
}
