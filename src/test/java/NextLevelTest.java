/*
 * Sets display to 100 on level 2 and scores 17 letters at once. It checks the score, an explosion
 * at each letter's height, and the level-end state after eight paints. A key leaves that state
 * only after six more paints, moving to level 3 with a new background.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class NextLevelTest extends Phone {
    @Test
    public void hundredAndFirstHitEndsTheLevel() throws Exception {
        playStopped();
        c.resetharf();
        c.level = 2;
        c.display = 100;
        for (int i = 0; i < 17; i++) attacker(i, 'A', 10 * i);
        c.updateScore();
        assertEquals(4 + 300 + 17 * 4, c.score);
        assertEquals(4, c.lives);
        for (int i = 0; i < 17; i++) {
            assertFalse(c.hrfAttack[i].en);
            assertFalse("each letter explodes", c.expl[i].en);
            assertEquals(10 * i, c.expl[i].ypos);
        }
        for (int i = 0; i < 8; i++) paint();
        assertEquals(31, c.gamestate);
        Image before = KlmYz.back;
        for (int i = 0; i < 5; i++) paint();
        key('5');
        // Thirteen paints are not enough; one more lets the key through.
        assertEquals("too early", 31, c.gamestate);
        paint();
        key('5');
        assertEquals(2, c.gamestate);
        assertEquals(3, c.level);
        assertNotSame(before, KlmYz.back);
    }
}
