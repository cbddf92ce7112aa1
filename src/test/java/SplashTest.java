/*
 * Checks that the game opens in splash state 1 with its images loaded and letters falling. It then
 * stops the threads and checks that one matrix step on cleared slots enables only counter slot 0.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class SplashTest extends Phone {
    @Test
    public void startShowsSplashWithLettersFalling() throws Exception {
        assertEquals(1, c.gamestate);
        assertNotNull(KlmYz.splash);
        assertNotNull(KlmYz.Alpha1);
        assertNotNull(KlmYz.back);
        assertNotNull(KlmYz.Harfler);
        assertNotNull(KlmYz.patlama);
        assertNotNull(KlmYz.Hlp);
        waitFor("a falling letter", () -> {
            for (harf h : c.hrfAttack) if (h.en && h.ypos > 0) return true;
            return false;
        });
        stopThreads();
        // Clears what the running threads placed, so only this one step is seen.
        c.resetharf();
        c.matrix();
        assertTrue(c.hrfCounter[0].en);
        for (int i = 1; i < 18; i++) assertFalse("one slot pair a tick", c.hrfAttack[i].en || c.hrfCounter[i].en);
    }
}
