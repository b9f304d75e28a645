package consent;

/**
 * Where a consent setting's status came from, each with its stored symbol.
 */
public enum Flag {
    UNSET('0'),
    API('1'),
    MANIFEST('2'),
    INITIALIZATION('3'),
    TCF('4');

    public final char symbol;

    Flag(char symbol) {
        this.symbol = symbol;
    }
}
