/*
 * Runs a 400-point game over through name entry: a key and a paint lead to the empty name form, OK
 * saves the name and shows it in fourth place, and OK goes on to the splash. The splash must then
 * hold for a second, and the reopened table must hold the entry once.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class HighScoreTest extends Phone {
    @Test
    public void nameIsSavedOnceThenSplash() throws Exception {
        gameOverWith(400);
        assertEquals(4, c.gamestate);
        key('5');
        paint();
        waitFor("name form", () -> current() == c.h.toptenForm);
        assertEquals("", c.h.nickInput.getString());
        c.h.nickInput.setString("Tester");
        midlet.commandAction(KlmYz.okCommand, c.h.toptenForm);
        waitFor("table", () -> current() == c.h.toptenScreen);
        assertEquals("4. 400 - Tester\n", ((StringItem) c.h.toptenScreen.get(3)).getText());
        midlet.commandAction(KlmYz.okCommand, c.h.toptenScreen);
        waitFor("splash", () -> current() == c && c.gamestate == 1);
        // Polls every 10 ms for a second, so a later switch away from the splash fails the test.
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            assertSame("the splash stays", c, current());
            assertEquals(1, c.gamestate);
        }
        c.h.showTopTenScreen();
        // Counts rows that end in the new entry, so a second save of it would give 2.
        int saved = 0;
        for (int i = 0; i < 10; i++)
            if (((StringItem) c.h.toptenScreen.get(i)).getText().endsWith("400 - Tester\n")) saved++;
        assertEquals(1, saved);
        assertTrue(c.h.checkIfTopTenScore());
        assertEquals("Tester", c.h.lastNameEntered);
    }
}
