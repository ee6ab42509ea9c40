/*
 * Checks the combo threshold at totalMana. Points up to it leave the level alone, one more raises
 * the level and resets the points, and at level 3 the level holds with the points ending at the
 * threshold.
 */
package main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ComboTest {
    @Test
    public void levelRisesPastManaAndHoldsAtThree() {
        int threshold = GameData.totalMana();
        GameData.comboPoints = 0;
        GameData.comboLevel = 0;
        GameData.addComboPoints(threshold);
        assertEquals(0, GameData.comboLevel);
        GameData.addComboPoints(1);
        assertEquals(1, GameData.comboLevel);
        assertEquals(0, GameData.comboPoints);

        GameData.comboLevel = 3;
        GameData.addComboPoints(threshold + 1);
        assertEquals(3, GameData.comboLevel);
        assertEquals(threshold, GameData.comboPoints);
    }
}
