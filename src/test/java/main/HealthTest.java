/*
 * Checks that healing never lifts currentHealth past totalHealth, and that death comes only at
 * zero health, setting playerDead and deathStage 1. It expects level 1 at full health at the
 * start.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HealthTest {
    @Test
    public void healStopsAtTheCapAndZeroHealthIsDeath() {
        assertEquals(1, GameData.level);
        assertEquals(GameData.totalHealth(), GameData.currentHealth);
        GameData.takeDamage(30);
        GameData.heal(1000);
        assertEquals(GameData.totalHealth(), GameData.currentHealth);

        // Leaving one point of health must not count as dead.
        GameData.takeDamage(GameData.currentHealth - 1);
        assertFalse(MessageBox.playerDead);
        GameData.takeDamage(1);
        assertEquals(0, GameData.currentHealth);
        assertTrue(MessageBox.playerDead);
        assertEquals(1, MessageBox.deathStage);
    }
}
