/*
 * Checks that addGold raises gold by the amount and queues a notice carrying it, and that hasGold
 * is true for exactly the held amount and false one above.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GoldTest {
    @Test
    public void addGoldQueuesItsNoticeAndHasGoldComparesAtLeast() {
        GameData.gold = 0;
        GameData.addGold(50);
        assertEquals(50, GameData.gold);
        assertEquals("Va\u0300ng\uff1a+50", MessageBox.notices.lastElement());
        assertTrue(GameData.hasGold(50));
        assertFalse(GameData.hasGold(51));
    }
}
