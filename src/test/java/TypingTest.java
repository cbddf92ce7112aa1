/*
 * Works in a stopped game with cleared slots, so keys and ticks run one at a time. Digit keys 2 to
 * 9 cycle through their letters like a phone keypad. Typing a letter that matches falling ones
 * sends a counter at the lowest of them, and it scores and clears.
 */
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class TypingTest extends Phone {
    @Before
    public void stoppedGame() throws Exception {
        // All tests share one emulator, so a game already in play is reused.
        if (c.gamestate != 2) {
            playStopped();
        }
        c.resetharf();
        c.fire_delay = -100000;
    }

    @Test
    public void keysCycleLikeAPhoneKeypad() {
        key('9');
        assertEquals('W', c.hrfMine.letter);
        String[] groups = {"ABC", "DEF", "GHI", "JKL", "MNO", "PQRS", "TUV", "WXYZ"};
        for (int k = 0; k < groups.length; k++) {
            // The group's first letter is added at the end to check the wrap after its last
            // letter.
            String g = groups[k] + groups[k].charAt(0);
            for (int n = 0; n < g.length(); n++) {
                key('2' + k);
                assertEquals(g.charAt(n), c.hrfMine.letter);
            }
        }
    }

    @Test
    public void matchingLetterIsCounteredAndExplodes() {
        harf high = attacker(0, 'C', 40);
        harf low = attacker(1, 'C', 100);
        attacker(2, 'Z', 120);
        // After '3', three presses of '2' give A, B, then C, and only C fires.
        key('3');
        key('2');
        key('2');
        assertFalse(c.hrfCounter[0].en);
        key('2');
        assertTrue(c.hrfCounter[0].en);
        // Slot 1 holds the lower C, at y 100, and the C at y 40 is left alone.
        assertEquals(1, c.hrfCounter[0].attackId);
        assertTrue(low.countered);
        assertFalse(high.countered);
        // Ticks until the hit scores, up to 200 times.
        for (int i = 0; i < 200 && c.score == 0; i++) c.tick();
        assertEquals(4, c.score);
        assertFalse(low.en);
        assertFalse(c.hrfCounter[0].en);
        assertFalse(c.expl[0].en);
        assertTrue(high.en);
    }
}
