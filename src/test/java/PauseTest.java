import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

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
        // The phone pauses and resumes the MIDlet, as for a call: the game goes on as it was.
        c.score = 12;
        MIDletAccess phone = MIDletBridge.getMIDletAccess(midlet);
        phone.pauseApp();
        phone.startApp();
        assertSame(c, KlmYz.c);
        assertSame(c, current());
        assertEquals(3, c.gamestate);
        assertEquals(12, c.score);
    }
}
