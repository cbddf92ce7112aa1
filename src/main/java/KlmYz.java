/*
 * Runs the MIDlet: the first startApp builds the canvas held in the static field c, gives it a
 * back reference and shows it, and the top-ten forms are reached through c.h. Images sit in public
 * static fields, which ld fills all at once and loadback swaps for the background. One shared
 * okCommand drives the top-ten screens. While c.gameover is set, commandAction passes it to hscr,
 * which steps from canvas to name form to table and back; otherwise it returns to the canvas.
 * destroyApp asks the platform to open a URL before quitting.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class KlmYz extends MIDlet implements CommandListener {

    /**
     * One canvas serves the whole run; it is static so every method here reaches it, and startApp
     * tests it for null to tell a first start from a resume.
     */
    public static cnv c;
    /**
     * The same Command object is added to every top-ten form, so commandAction can match it by
     * reference.
     */
    public static Command okCommand = new Command("Ok", Command.OK, 1);

    public static Image splash;
    public static Image Alpha1;
    public static Image back;
    /**
     * shelp reads it to choose between c.devam and c.helpgir; strt clears it.
     */
    public static boolean paused = false;
    public static int ogs = 0;
    public static Image Harfler;
    public static Image patlama;
    public static Image Hlp;

    public KlmYz() {
    }

    // The method startApp is called by the phone when the MIDlet is started
    // Also called when the MIDlet is resumed
    public void startApp() {
        // startApp also runs on every resume. The canvas is built and shown only on the first
        // call, so a resume goes on with the game and the screen as they were.
        if (c == null) {
            c = new cnv();
            c.setmama(this);
            Display.getDisplay(this).setCurrent(c);
        }


    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        String url = "http://games.example/adz.php";
        // A failed platform request is ignored, so the display is still cleared and
        // notifyDestroyed still runs.
        try {platformRequest(url);} // try to launche the browser.
         catch(Exception e){}   
        Display.getDisplay(this).setCurrent(null);
        notifyDestroyed();

    }

//Resimlerin yuklendigi bolum

    public static void ld() {
        // Each image loads in its own try block, so a missing file prints its path and leaves only
        // that field unchanged while the rest still load.
        try {
            splash = Image.createImage("/splash.png");
        } catch (java.io.IOException ex) {
            System.out.println("/splash.png");
        }
        try {
            Alpha1 = Image.createImage("/alphabet.png");
        } catch (java.io.IOException ex) {
            System.out.println("/alphabet.png");
        }
        try {
            back = Image.createImage("/00.png");
        } catch (java.io.IOException ex) {
            System.out.println("/00.png");
        }
        try {
            Harfler = Image.createImage("/harfler.png");
        } catch (java.io.IOException ex) {
            System.out.println("/harfler.png");
        }
        try {
            patlama = Image.createImage("/exp.png");
        } catch (java.io.IOException ex) {
            System.out.println("/exp.png");
        }
        try {
            Hlp = Image.createImage("/hlp01.png");
        } catch (java.io.IOException ex) {
            System.out.println("/hlp01.png");
        }
        System.gc();
        System.out.println("LD ok...");
    }

    public static void loadback(int imno) {
        // Values 0 to 4 pick /00.png to /04.png; every other value, negative or above 4, falls
        // through to /05.png, so loadback(7) loads /05.png. A failed load keeps the previous
        // background.
        if (imno == 0) {
            try {
                back = Image.createImage("/00.png");
            } catch (java.io.IOException ex) {
                System.out.println("/00.png");
            }
        } else if (imno == 1) {
            try {
                back = Image.createImage("/01.png");
            } catch (java.io.IOException ex) {
                System.out.println("/01.png");
            }
        } else if (imno == 2) {
            try {
                back = Image.createImage("/02.png");
            } catch (java.io.IOException ex) {
                System.out.println("/02.png");
            }
        } else if (imno == 3) {
            try {
                back = Image.createImage("/03.png");
            } catch (java.io.IOException ex) {
                System.out.println("/03.png");
            }
        } else if (imno == 4) {
            try {
                back = Image.createImage("/04.png");
            } catch (java.io.IOException ex) {
                System.out.println("/04.png");
            }
        } else {
            try {
                back = Image.createImage("/05.png");
            } catch (java.io.IOException ex) {
                System.out.println("/05.png");
            }
        }

    }

    public void shelp() {
        // frame is reset before either branch, so both paths start from frame 0.
        c.frame = 0;
        if (paused == true) {
            c.devam();
        } else {
            c.helpgir();
        }
    }

    public void strt() {
        paused = false;
        c.gameover = false;
        try {
            // splash is overwritten with the game-over image, so after the first strt it no longer
            // holds the image ld loaded.
            splash = Image.createImage("/gameover.png");
        } catch (java.io.IOException ex) {
            System.out.println("/gameover.png");
        }
        // A game in state 3 moves to 21; any other state goes to 1, and c.hazir runs only after
        // the new state is set.
        if (c.gamestate == 3) {
            c.gamestate = 21;
        } else {
            c.gamestate = 1;
        }
        c.hazir();
    }

    public void stten() {
        // A fresh form is built on each call, and Ok and this listener are attached before it is
        // shown, so its Ok reaches commandAction.
        c.h.showTopTenScreen();
        c.h.toptenScreen.addCommand(okCommand);
        c.h.toptenScreen.setCommandListener(this);
        Display.getDisplay(this).setCurrent(c.h.toptenScreen);
    }

    /**
     * The Ok flow depends on which screen is current: the canvas leads to the name form if the
     * score qualifies, the form leads to the saved table, and the table leads back to the canvas.
     * commandAction takes the same steps through it.
     */
    public void hscr() {
        if (c.gameover) {
            if (Display.getDisplay(this).getCurrent() == c) {
                // The name form opens only when checkIfTopTenScore finds c.h.score at least the
                // tenth stored score; otherwise the canvas stays current.
                if (c.h.checkIfTopTenScore()) {

                    c.h.showTopTenForm();
                    c.h.toptenForm.addCommand(okCommand);
                    c.h.toptenForm.setCommandListener(this);
                    Display.getDisplay(this).setCurrent(c.h.toptenForm);
                } else {
                    Display.getDisplay(this).setCurrent(c);
                }
            } else if (Display.getDisplay(this).getCurrent() == c.h.toptenForm) {
                // The entry is saved before the table form is rebuilt, so the new row appears at
                // once.
                c.h.setRecord(c.h.nickInput.getString());
                c.h.showTopTenScreen();
                c.h.toptenScreen.addCommand(okCommand);
                c.h.toptenScreen.setCommandListener(this);
                Display.getDisplay(this).setCurrent(c.h.toptenScreen);
            } else if (Display.getDisplay(this).getCurrent() == c.h.toptenScreen) {
                // With the forms dropped, the next visit builds new ones instead of showing old
                // entries.
                c.h.helpScreen = null;
                c.h.toptenForm = null;
                c.h.toptenScreen = null;
                c.gameover = false;
                // The canvas is shown only once gamestate is 1, so its paint cannot reopen the
                // name form from state 7.
                c.hazir();
                c.gamestate = 1;
                Display.getDisplay(this).setCurrent(c);
                // The canvas's own commands are sent to this listener again.
                c.setCommandListener(this);

            }
        }
    }

    public void commandAction(Command com, Displayable d) {
        if (com == okCommand) {
            // Outside game over, Ok comes from a screen such as the table stten shows; it returns
            // to the canvas, drops the forms so they are rebuilt next time, and repaints.
            if (c.gameover) {
                hscr();
            } else {
                Display.getDisplay(this).setCurrent(c);
                c.h.helpScreen = null;
                c.h.toptenForm = null;
                c.h.toptenScreen = null;
                c.repaint();
            }
        }
    }
}
