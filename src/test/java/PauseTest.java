import static org.junit.Assert.*;

import org.junit.Test;

public class PauseTest extends Phone {
    @Test
    public void softKeyPausesAndResumes() throws Exception {
        playStopped();
        c.score = 40;
        key(SOFT);
        assertEquals(3, c.gamestate);
        assertTrue(KlmYz.paused);
        assertEquals(2, KlmYz.ogs);
        key(-7);
        assertEquals(2, c.gamestate);
        assertFalse(KlmYz.paused);
        assertEquals(40, c.score);
        key(SOFT);
        key(FIRE); // START from the paused menu
        waitFor("play", () -> c.gamestate == 2);
        key(SOFT);
        assertEquals(3, c.gamestate);
        assertEquals(2, KlmYz.ogs);
    }
}
