/*
 * Checks the quest menus and texts. loadTargetMenu lists the quests under way. loadTaskMenu lists
 * a leading -1 row and then the quests of a task id. getDialogue, getOptions and getCommands read
 * a quest's texts.
 */
package main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class QuestMenuTest {
    @Test
    public void menusListQuestsByTypeAndTask() {
        GameData.loadTargetMenu();
        assertArrayEquals(new int[]{0}, GameData.menuTargets);
        assertEquals("H\u01b0\u1edbng d\u1eabn\uff08Ch\u00ednh\uff09", GameData.menuLabels[0]);

        GameData.loadTaskMenu(1);
        assertArrayEquals(new int[]{-1, 0, 1}, GameData.menuTargets);
        assertEquals("Ti\u0300m doanh nh\u00e2n", GameData.menuLabels[2]);

        // After one advanceTaskId(1), task 1 lists only quest 0; after a second, task 2 lists
        // quest 1.
        GameData.advanceTaskId(1);
        GameData.loadTaskMenu(1);
        assertArrayEquals(new int[]{-1, 0}, GameData.menuTargets);
        GameData.advanceTaskId(1);
        GameData.loadTaskMenu(2);
        assertArrayEquals(new int[]{-1, 1}, GameData.menuTargets);
    }

    @Test
    public void noQuestUnderWayShowsOnePlaceholderRow() {
        // With quest 0 set to type 1 no quest is under way, so the menu holds just the -1
        // placeholder row.
        GameData.setType(0, 1);
        GameData.loadTargetMenu();
        assertArrayEquals(new int[]{-1}, GameData.menuTargets);
    }

    @Test
    public void textsComeFromTheQuestsEntry() {
        assertTrue(GameData.getDialogue(0)[0].startsWith("Wu Yuan"));
        assertTrue(GameData.getOptions(0)[0].startsWith("Monk"));
        assertTrue(GameData.getDialogue(1)[0].startsWith("Tr\u01b0\u1eddng h\u1ecdc"));
        assertArrayEquals(new String[]{"Nh\u1eadn nhi\u1ec7m v\u1ee5", "Tr\u1edf v\u1ec1"}, GameData.getCommands(1));
    }
}
