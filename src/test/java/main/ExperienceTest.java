/*
 * Checks gainExperience: the amount that reaches the pool and level-ups that bring skill points,
 * full health and a pending level-up message. It also checks that the unit in slot 2 is moved to
 * unit 0's position and set to state 2, and that nothing grows at level 30.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExperienceTest {
    @Test
    public void gainsRaiseLevelsWithPointsAndFullHealth() {
        GameState.units[0] = new Unit();
        GameState.units[0].posX = 40;
        GameState.units[0].posY = 90;
        Unit follower = new Unit();
        GameState.units[2] = follower;

        // A zero gain still adds 40 and queues its notice, so the sum in the next step starts from
        // 40.
        GameData.gainExperience(0);
        assertEquals(1, GameData.level);
        assertEquals(40, GameData.expPool);
        assertEquals("Kinh nghi\u1ec7m\uff1a+40", MessageBox.notices.lastElement());

        // Levels 1 to 9 need 5070 in all: 40 + 720 * 7 + 40 leaves 50.
        GameData.gainExperience(720);
        assertEquals(10, GameData.level);
        assertEquals(50, GameData.expPool);
        assertEquals(3, GameData.skillPoints);
        assertEquals(GameData.totalHealth(), GameData.currentHealth);
        assertTrue(MessageBox.levelUpPending);
        assertEquals(2, MessageBox.shownKind);
        assertEquals(40, follower.posX);
        assertEquals(90, follower.posY);
        assertTrue(follower.flags[2] && follower.flags[3]);
        assertEquals(2, follower.state);

        // At level 30 a gain changes no level and queues no notice, and the pool stops at
        // expToNextLevel.
        GameData.level = 30;
        int notices = MessageBox.notices.size();
        GameData.gainExperience(10);
        assertEquals(30, GameData.level);
        assertEquals(GameData.expToNextLevel(), GameData.expPool);
        assertEquals(notices, MessageBox.notices.size());
    }
}
