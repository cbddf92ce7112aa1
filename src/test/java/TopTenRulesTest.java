/*
 * Checks the top-ten rules on the store the game seeded. The tenth score is the lowest that
 * qualifies, and each saved score goes in at its rank, pushing the last entry out. Records 1 to 10
 * read as score:name text.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class TopTenRulesTest extends Phone {
    static String table() throws Exception {
        String t = "";
        // Joins records 1 to 10 with commas, so the whole table compares as one string.
        for (int i = 1; i <= 10; i++) t += new String(c.h.toptenScores.getRecord(i)) + (i < 10 ? "," : "");
        return t;
    }

    static void save(int score, String name) {
        c.h.score = score;
        c.h.setRecord(name);
    }

    @Test
    public void tenthScoreIsTheBound() throws Exception {
        c.h.checkIfTopTenScore();
        String tenth = new String(c.h.toptenScores.getRecord(10));
        // The score is the text before the first colon.
        int bound = Integer.parseInt(tenth.substring(0, tenth.indexOf(':')));
        c.h.score = bound - 1;
        assertFalse(c.h.checkIfTopTenScore());
        c.h.score = bound;
        assertTrue(c.h.checkIfTopTenScore());
    }

    @Test
    public void setRecordPutsEachScoreInItsPlace() throws Exception {
        c.h.score = 0;
        c.h.checkIfTopTenScore();
        save(400, "Middle");
        assertEquals("1000:ACE,600:NOVA,450:BLAZE,400:Middle,350:ORBIT,300:Pixel,250:ZEN,200:NightOwl,"
                + "170:SilverFin,150:RedKite", table());
        // A tie goes below the 450 already there, and 150 drops off the end.
        save(450, "Tie");
        assertEquals("1000:ACE,600:NOVA,450:BLAZE,450:Tie,400:Middle,350:ORBIT,300:Pixel,250:ZEN,"
                + "200:NightOwl,170:SilverFin", table());
        // A score equal to the tenth still enters and replaces the old tenth entry.
        save(170, "Tenth");
        assertEquals("1000:ACE,600:NOVA,450:BLAZE,450:Tie,400:Middle,350:ORBIT,300:Pixel,250:ZEN,"
                + "200:NightOwl,170:Tenth", table());
        // An empty name is stored as PLAYER.
        save(2000, "");
        assertEquals("2000:PLAYER,1000:ACE,600:NOVA,450:BLAZE,450:Tie,400:Middle,350:ORBIT,300:Pixel,"
                + "250:ZEN,200:NightOwl", table());
        // A 20-letter name is cut to its first 15 letters and ranks below the earlier 2000.
        save(2000, "ABCDEFGHIJKLMNOPQRST");
        assertEquals("2000:PLAYER,2000:ABCDEFGHIJKLMNO,1000:ACE,600:NOVA,450:BLAZE,450:Tie,400:Middle,"
                + "350:ORBIT,300:Pixel,250:ZEN", table());
        // Record 11 holds the last name saved.
        assertEquals("ABCDEFGHIJKLMNO", new String(c.h.toptenScores.getRecord(11)));
    }
}
