/*
 * A 48-point game over misses the table, so one key returns to the splash and no name form is
 * made.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class LowScoreTest extends Phone {
    @Test
    public void lowScoreGoesBackToSplash() throws Exception {
        gameOverWith(48);
        assertEquals(4, c.gamestate);
        key('5');
        assertEquals(1, c.gamestate);
        assertFalse(c.gameover);
        assertSame(c, current());
        assertNull(c.h.toptenForm);
    }
}
