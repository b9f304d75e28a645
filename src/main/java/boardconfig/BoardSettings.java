package boardconfig;

/**
 * The board's look: backgroundName is the texture drawn under the cells, or null for none (the
 * cells' own images then make the board).
 */
public class BoardSettings {
    public String backgroundName;
}
