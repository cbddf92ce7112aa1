/*
 * Picks the third menu entry and checks that the MIDlet's context is gone right after the pick,
 * and that the emulator log later records a request for the ad page.
 */
import static org.junit.Assert.*;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.log.Logger;

public class ExitTest extends Phone {
    @Test
    public void exitAsksForTheAdPageAndEndsTheMidlet() {
        // The appender may add messages on another thread while waitFor reads the list.
        List<String> log = new CopyOnWriteArrayList<>();
        Logger.addAppender(event -> log.add(event.getMessage()));
        pick(2);
        assertNull(MIDletBridge.getMIDletContext(midlet));
        waitFor("the URL request", () -> log.stream().anyMatch(m -> m.contains("/adz.php")));
    }
}
