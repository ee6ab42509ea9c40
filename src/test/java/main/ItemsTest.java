/*
 * Checks gainItem. Item 1, which no active quest needs, is counted and shown as a message with no
 * notice. Item 8 queues a progress notice for each gain and completes quest 0 at three.
 */
package main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ItemsTest {
    @Test
    public void gainItemCountsAndAdvancesTheActiveQuest() {
        GameData.gainItem(1, 1);
        assertEquals(1, GameData.itemStats[1 * 9 + 6]);
        assertEquals("Nh\u1eadnG\u0103ng da", MessageBox.shownText);
        assertEquals(0, MessageBox.notices.size());

        GameData.gainItem(8, 1);
        assertEquals("\u00c1o v\u1ea3i:1/3", MessageBox.notices.lastElement());
        assertEquals(2, GameData.getType(0));
        GameData.gainItem(8, 2);
        assertEquals("\u00c1o v\u1ea3i:3/3", MessageBox.notices.lastElement());
        assertEquals(3, GameData.getType(0));
        assertEquals(1, GameState.questNotice);
    }
}
