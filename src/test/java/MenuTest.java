/*
 * Any key on the splash opens the menu at entry 0; UP from there wraps to entry 3, and DOWN wraps
 * back.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class MenuTest extends Phone {
    @Test
    public void anyKeyOpensMenuAndArrowsWrap() {
        key('5');
        assertEquals(3, c.gamestate);
        assertEquals(0, c.menuid);
        key(UP);
        assertEquals(3, c.menuid);
        key(DOWN);
        assertEquals(0, c.menuid);
        key(DOWN);
        assertEquals(1, c.menuid);
    }
}
