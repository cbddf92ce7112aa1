/*
 * Opens the table from the fourth menu entry and checks its title and its ten seeded rows, from
 * 1000 for ACE down to 50 for QUARK. It also checks the first listed record store and that OK
 * returns to the menu.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class TopTenTest extends Phone {
    @Test
    public void tableIsSeededAndOkReturns() throws Exception {
        pick(3);
        waitFor("table", () -> current() == c.h.toptenScreen);
        Form table = c.h.toptenScreen;
        assertEquals("TOP 10", table.getTitle());
        assertEquals(10, table.size());
        assertEquals("1. 1000 - ACE\n", ((StringItem) table.get(0)).getText());
        assertEquals("10. 50 - QUARK\n", ((StringItem) table.get(9)).getText());
        assertEquals("TOPTEN_ESLESTIRMECE", RecordStore.listRecordStores()[0]);
        midlet.commandAction(KlmYz.okCommand, table);
        waitFor("canvas", () -> current() == c);
        assertEquals(3, c.gamestate);
    }
}
