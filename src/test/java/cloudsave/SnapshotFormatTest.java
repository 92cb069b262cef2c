/*
 * Checks app.snapshot.LevelScores against hand-built byte arrays. encodeLevels output is read back
 * by parseLevels, and parseLevels must also still accept two older layouts. mergeLevelData's
 * per-level rule is tested in both its maximizing and minimizing modes. Results are compared as
 * strings from PlayGamesTest.str, so order and every field count.
 */
package cloudsave;

import static cloudsave.PlayGamesTest.list;
import static cloudsave.PlayGamesTest.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.levels.LevelScore;
import app.snapshot.LevelScores;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The level progress snapshot's byte layouts and the merge of two copies (app.snapshot.LevelScores). */
@RunWith(RobolectricTestRunner.class)
public class SnapshotFormatTest {
    /**
     * Four of these followed by two zero bytes start the 9-byte-record layout.
     */
    private static final byte M = Byte.MAX_VALUE;

    @Test
    public void byteFormatRoundTripsAndOlderLayoutsStillRead() {
        // Written sorted, gaps filled with placeholders, duplicates (first kept), negative episodes and
        // levels over 450000 left out.
        byte[] data = LevelScores.encodeLevels(list(new LevelScore(1, 3, 700, 2), new LevelScore(0, 2, 1500, 3),
                new LevelScore(0, 0, 900, 1), new LevelScore(0, 2, 100, 1), new LevelScore(-1, 0, 5, 1),
                new LevelScore(0, 450001, 5, 1)));
        // The 3 * 3 term matches episode 0's level slots 0 to 2, with level 1 as a placeholder.
        // The 4 * 3 term matches episode 1's slots 0 to 3. The dropped entries add nothing.
        assertEquals(8 + 6 + 3 * 3 + 6 + 4 * 3, data.length);
        // Placeholder slots do not come back out, and (0,2) keeps its first entry, 1500/3, over
        // the later 100/1.
        assertEquals("0/0/900/1 0/2/1500/3 1/3/700/2", str(LevelScores.parseLevels(data)));

        // 7F7F7F7F 0000: 9-byte records (short episode, int level, short score, byte stars); first record of a
        // level wins, negative episodes skipped, a partial trailing record ignored.
        ByteBuffer old = ByteBuffer.allocate(6 + 4 * 9 + 2).put(new byte[]{M, M, M, M, 0, 0});
        old.putShort((short) 0).putInt(70000).putShort((short) 1200).put((byte) 2);
        old.putShort((short) 0).putInt(70000).putShort((short) 10).put((byte) 1);
        old.putShort((short) -2).putInt(1).putShort((short) 1).put((byte) 1);
        old.putShort((short) 3).putInt(1).putShort((short) 800).put((byte) 3);
        // Of the two level 70000 records the first, 1200/2, wins, and episode -2 is dropped. The
        // two bytes left after four records do not make a record.
        assertEquals("0/70000/1200/2 3/1/800/3", str(LevelScores.parseLevels(old.array())));

        // Headerless: 7-byte records (short episode, short level, short score, byte stars), same rules.
        ByteBuffer oldest = ByteBuffer.allocate(4 * 7);
        oldest.putShort((short) 2).putShort((short) 5).putShort((short) 300).put((byte) 1);
        oldest.putShort((short) 2).putShort((short) 5).putShort((short) 999).put((byte) 3);
        oldest.putShort((short) -1).putShort((short) 0).putShort((short) 1).put((byte) 1);
        oldest.putShort((short) 1).putShort((short) 0).putShort((short) 50).put((byte) 1);
        // Episode 2 level 5 keeps 300/1 even though the second record scores 999 with three stars.
        assertEquals("2/5/300/1 1/0/50/1", str(LevelScores.parseLevels(oldest.array())));
    }

    @Test
    public void mergeTakesMoreStarsThenTheBetterScore() {
        byte[] mine = LevelScores.encodeLevels(list(new LevelScore(0, 0, 500, 2), new LevelScore(0, 1, 900, 2),
                new LevelScore(0, 2, 800, 3), new LevelScore(0, 3, 400, 1)));
        // Level 0 gives 700 when maximizing or 500 when minimizing, since the stars are equal.
        // Level 2 keeps 800/3 over 2000/2. Level 3 takes the other copy's two stars with 400 or
        // 300 as the score. 1/0 exists only in the other copy and is added.
        byte[] other = LevelScores.encodeLevels(list(new LevelScore(0, 0, 700, 2), new LevelScore(0, 1, 600, 2),
                new LevelScore(0, 2, 2000, 2), new LevelScore(0, 3, 300, 2), new LevelScore(1, 0, 50, 1)));
        // Equal stars take the higher score; fewer stars change nothing even with a higher score.
        assertEquals("0/0/700/2 0/1/900/2 0/2/800/3 0/3/400/2 1/0/50/1",
                str(LevelScores.parseLevels(LevelScores.mergeLevelData(mine, other, true))));
        // Not maximizing, equal stars take the lower score.
        assertEquals("0/0/500/2 0/1/600/2 0/2/800/3 0/3/300/2 1/0/50/1",
                str(LevelScores.parseLevels(LevelScores.mergeLevelData(mine, other, false))));
        // When one side is null, the same array object given for the other side comes back, not a
        // copy.
        assertSame(mine, LevelScores.mergeLevelData(mine, null, true));
        assertSame(other, LevelScores.mergeLevelData(null, other, true));
    }
}
