/*
 * Opens help from the menu's second entry, checks the form's title, its five items and the image
 * that leads them, then follows OK back to the canvas and a key on to the menu.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;

import org.junit.Test;

public class AboutTest extends Phone {
    @Test
    public void helpFormReturnsToCanvasThenMenu() {
        pick(1);
        waitFor("help form", () -> current() == c.h.helpScreen);
        Form help = c.h.helpScreen;
        assertEquals("YARDIM", help.getTitle());
        assertEquals(5, help.size());
        assertTrue(help.get(0) instanceof ImageItem);
        midlet.commandAction(KlmYz.okCommand, help);
        waitFor("canvas", () -> current() == c);
        // After OK the canvas sits in state 99, and the next key moves it to menu state 3.
        assertEquals(99, c.gamestate);
        key('5');
        assertEquals(3, c.gamestate);
    }
}
