/*
 * Checks the letter, explosion and word-list classes without pressing keys: glyph lookup by id and
 * by char, the bounds check, the explosion's frame cycle and both ends of the word list.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class LetterRulesTest {
    @Test
    public void setCharAndSetHarfAgreeOnTheStrip() {
        harf byId = new harf(0, 0, 0);
        harf byChar = new harf(0, 0, 0);
        // Running sum of glyph widths: each glyph starts where the one before it ended, and the 26
        // glyphs span 132.
        int end = 0;
        for (int id = 0; id < 26; id++) {
            byId.setHarf(id);
            byChar.setChar((char) ('A' + id));
            assertEquals((char) ('A' + id), byId.letter);
            assertEquals(id, byChar.chId);
            assertEquals(end, byId.chPos);
            assertEquals(byId.chPos, byChar.chPos);
            assertEquals(byId.chWd, byChar.chWd);
            assertEquals(byId.chWd, byChar.getCharWidth(byChar.letter));
            end += byId.chWd;
        }
        assertEquals(132, end);
        byChar.setChar('3');
        assertEquals("a char outside A to Z keeps the glyph", 25, byChar.chId);
    }

    @Test
    public void checkHoldsOnlyLeftRightAndBottom() {
        harf h = new harf(0, 0, 0);
        // Only left, right and bottom are bounds, so y = -50 above the top still passes; each
        // outside point is one past an edge.
        int[][] inside = {{0, 0}, {176, 220}, {10, -50}};
        int[][] outside = {{-1, 10}, {177, 10}, {10, 221}};
        for (int[] p : inside) {
            h.setPos(p[0], p[1]);
            assertTrue(h.check(176, 220));
        }
        for (int[] p : outside) {
            h.setPos(p[0], p[1]);
            assertFalse(h.check(176, 220));
        }
    }

    @Test
    public void explosionWrapsAfterFrameSix() {
        exp e = new exp();
        e.activate(3, 4);
        // Six updates step frames 1 to 6 with en false, and the seventh wraps to 0 and sets en.
        for (int f = 1; f <= 6; f++) {
            e.update();
            assertEquals(f, e.frame);
            assertFalse(e.en);
        }
        e.update();
        assertEquals(0, e.frame);
        assertTrue(e.en);
    }

    @Test
    public void getwordPastTheEndGivesTest() {
        wordlist w = new wordlist();
        assertEquals("DISCOUNT", w.getword(0));
        assertEquals("WILTING", w.getword(w.wrdCnt - 1));
        // An index equal to wrdCnt is one past the last word and yields TEST.
        assertEquals("TEST", w.getword(w.wrdCnt));
    }
}
