/*
 * Checks that skillCost and skillRange give more for kinds 6, 9, 14, 15 and 19 than for kind 0,
 * and what penaltyFor returns for 1 and 2.
 */
package main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SkillFormulaTest {
    @Test
    public void largerKindsCostAndReachMore() {
        assertEquals(3 * 7 * 3 + 1000, GameData.skillCost(3, 0));
        assertEquals(3, GameData.skillRange(3, 0));
        for (int kind : new int[]{6, 9, 14, 15, 19}) {
            assertEquals(3 * 30 * 3 + 5000, GameData.skillCost(3, kind));
            assertEquals(13, GameData.skillRange(3, kind));
        }
        assertEquals(-5, GameData.penaltyFor(1));
        assertEquals(0, GameData.penaltyFor(2));
    }
}
