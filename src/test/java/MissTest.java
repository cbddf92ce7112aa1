/*
 * Drops a letter to the screen bottom four times in a stopped game. Each tick removes the letter
 * and costs a life; the first three misses set glow to 255, and the fourth ends the game.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class MissTest extends Phone {
    @Test
    public void fourthMissEndsTheGame() throws Exception {
        playStopped();
        c.resetharf();
        c.fire_delay = -100000;
        for (int miss = 1; miss <= 4; miss++) {
            c.glow = 0;
            attacker(0, 'A', cnv.screen_height);
            c.tick();
            assertFalse(c.hrfAttack[0].en);
            assertEquals(3 - miss, c.lives);
            assertEquals(miss < 4 ? 2 : 4, c.gamestate);
            if (miss < 4) assertEquals(255, c.glow);
        }
    }
}
