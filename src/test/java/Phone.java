import static org.junit.Assert.fail;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the real MIDlet in MicroEmulator, headless in this JVM, and plays it by its keys. */
public abstract class Phone {
    static final int UP = -1, DOWN = -2, FIRE = -5, SOFT = -6;
    static KlmYz midlet;
    static cnv c;

    @BeforeClass
    public static void start() {
        System.setProperty("java.awt.headless", "true");
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "KlmYz"});
        midlet = (KlmYz) MIDletBridge.getCurrentMIDlet();
        c = KlmYz.c;
        waitFor("the canvas", () -> current() == c);
    }

    static Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    /**
     * Presses and releases a key on the emulator's event thread, in turn with its paints, as the
     * phone delivers keys, and waits until that has run.
     */
    static void key(int code) {
        AtomicBoolean done = new AtomicBoolean();
        Display.getDisplay(midlet).callSerially(() -> {
            c.keyPressed(code);
            c.keyReleased(code);
            done.set(true);
        });
        waitFor("key " + code, done::get);
    }

    static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Opens the menu from the splash and picks the entry that is menuid steps down. */
    static void pick(int menuid) {
        key('5');
        for (int i = 0; i < menuid; i++) key(DOWN);
        key(FIRE);
    }

    /** Starts a game and waits for play (state 2). */
    static void play() {
        pick(0);
        waitFor("play", () -> c.gamestate == 2);
    }

    /** Starts a game, then stops its threads so that the test takes each step. */
    static void playStopped() throws InterruptedException {
        play();
        stopThreads();
    }

    /** Plays a stopped game to game over with this score, and paints the game-over screen once. */
    static void gameOverWith(int score) throws InterruptedException {
        playStopped();
        c.score = score;
        c.lives = 0;
        c.endGame();
        paint();
    }

    /** Stops the game's two threads through its own loop flag, so the test takes the steps. */
    static void stopThreads() throws InterruptedException {
        c.loop = true;
        c.gameTimer.join(2000);
        c.gamePainter.join(2000);
    }

    /** One paint as the game's painter thread asks for it, done by the emulator before this returns. */
    static void paint() {
        c.repaint();
        c.serviceRepaints();
    }

    /** Puts one falling letter in slot i. */
    static harf attacker(int i, char ch, int y) {
        harf a = c.hrfAttack[i];
        a.enable();
        a.setChar(ch);
        a.xpos = a.xtarget = 80;
        a.ypos = y;
        a.vy = 1;
        return a;
    }
}
