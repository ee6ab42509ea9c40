/*
 * Checks that checkCompletion moves quest 0 to type 3 only when three of item 8 are held and
 * questData[3] is zero. It also checks that handInItems takes the items, returns the quest to type
 * 2 and resets only the matching waiting unit.
 */
package main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class QuestProgressTest {
    @Test
    public void completionWaitsForItemsAndCounters() {
        GameData.itemStats[8 * 9 + 6] = 2;
        GameData.checkCompletion();
        assertEquals(2, GameData.getType(0));

        GameData.itemStats[8 * 9 + 6] = 3;
        // A nonzero questData[3] alone holds completion back, even with all three items in hand.
        GameData.questData[3] = 10000;
        GameData.checkCompletion();
        assertEquals(2, GameData.getType(0));

        GameData.questData[3] = 0;
        GameData.checkCompletion();
        assertEquals(3, GameData.getType(0));
        assertEquals(1, GameState.questNotice);
    }

    @Test
    public void turningInTakesTheItemsAndReopensTheQuest() {
        // Only the unit of kind 9 is reset to state 0, while the kind 4 unit with the same flag
        // and state keeps state 3.
        Unit waiting = new Unit();
        waiting.flags[3] = true;
        waiting.kind = 9;
        waiting.state = 3;
        Unit other = new Unit();
        other.flags[3] = true;
        other.kind = 4;
        other.state = 3;
        GameState.units[0] = waiting;
        GameState.units[1] = other;
        GameState.unitCount = 2;
        GameData.itemStats[8 * 9 + 6] = 3;
        GameData.setType(0, 3);

        GameData.handInItems(0);
        assertEquals(0, GameData.itemStats[8 * 9 + 6]);
        assertEquals(2, GameData.getType(0));
        assertEquals(0, waiting.state);
        assertEquals(3, other.state);
    }
}
