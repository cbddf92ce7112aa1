/*
 * Starts a game from the first menu entry and checks the fresh score, lives and level. It then
 * joins the enabled falling letters in slot order and expects that word in the word list.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest extends Phone {
    @Test
    public void startPlaysAWordFromTheList() throws Exception {
        pick(0);
        waitFor("play", () -> c.gamestate == 2);
        waitFor("the first word", () -> c.hrfAttack[0].en);
        stopThreads();
        assertEquals(0, c.score);
        assertEquals(3, c.lives);
        assertEquals(0, c.level);
        String word = "";
        for (harf h : c.hrfAttack) if (h.en) word += h.letter;
        boolean listed = false;
        for (int i = 0; i < c.liste.wrdCnt; i++) listed |= c.liste.getword(i).equals(word);
        assertTrue(word, listed);
    }
}
