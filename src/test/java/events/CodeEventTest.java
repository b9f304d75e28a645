package events;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CodeEventTest {
    /** The codes follow the names' order; one past the table is the last name, by default. */
    @Test
    public void codesNameTheirTypesInOrder() {
        assertEquals(EventType.GAME_SHARING_YES, new TypeCodeEvent(11).getType());
        assertEquals(EventType.HOUSE_ADS_CLICKED, new TypeCodeEvent(13).getType());
        assertEquals(EventType.RATE_CLICK, new TypeCodeEvent(29).getType());
        assertEquals(EventType.UNDO_CLICK, new ActionCodeEvent(18).getType());
        assertEquals(EventType.UPGRADE_BUTTON_CLICKED, new ActionCodeEvent(19).getType());
    }
}
