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
        attacker(0, 'A', 50);
        attacker(1, 'B', 60);
        c.updateScore();
        assertEquals(4 + 300 + 2 * 4, c.score);
        assertEquals(4, c.lives);
        assertFalse(c.hrfAttack[0].en || c.hrfAttack[1].en);
        assertFalse(c.expl[0].en || c.expl[1].en);
        for (int i = 0; i < 8; i++) paint();
        assertEquals(31, c.gamestate);
        Image before = KlmYz.back;
        for (int i = 0; i < 5; i++) paint();
        key('5');
        assertEquals("too early", 31, c.gamestate);
        paint();
        key('5');
        assertEquals(2, c.gamestate);
        assertEquals(3, c.level);
        assertNotSame(before, KlmYz.back);
    }
}
