/*
 * Checks the skill menus and upgrades. loadUpgradableSkills lists skills below level 2, with sub
 * labels starting with the level an upgrade would reach, and loadLearnedSkills lists skills above
 * level 0, with sub labels starting with the current level. upgradeSkill raises one level,
 * doubling the cost and raising the required player level from 1 to 4, and shows a kind 1 message
 * naming the skill. Each empty list gets a single -1 row.
 */
package main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SkillsTest {
    @Test
    public void upgradeOneSkillAndListBothMenus() {
        GameData.skillLevels = new byte[]{0, 0, 0, 0, 0, 0, 1, 1, 1};
        GameData.loadUpgradableSkills();
        assertArrayEquals(new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8}, GameData.menuTargets);
        assertEquals("1C\u00e2\u0301p ", GameData.menuSubLabels[0]);
        assertEquals("2C\u00e2\u0301p ", GameData.menuSubLabels[6]);
        String skill0 = GameData.menuLabels[0];

        assertEquals(150, GameData.upgradeCost(0));
        assertEquals(1, GameData.requiredLevel(0));
        assertTrue(GameData.skillDescription(0, false).endsWith("110%\uff0cmana kinh ngi\u00ea\u0323m50"));
        // Skill 4 at level 0 has an empty description, unlike skill 0 at the same level.
        assertEquals("", GameData.skillDescription(4, false));

        GameData.upgradeSkill(0);
        assertEquals(1, GameData.skillLevels[0]);
        assertEquals(300, GameData.upgradeCost(0));
        assertEquals(4, GameData.requiredLevel(0));
        assertTrue(MessageBox.shownText.contains(skill0));
        assertEquals(1, MessageBox.shownKind);

        // A second upgrade takes skill 0 to level 2, which drops it from the upgradable list.
        GameData.upgradeSkill(0);
        GameData.loadUpgradableSkills();
        assertArrayEquals(new int[]{1, 2, 3, 4, 5, 6, 7, 8}, GameData.menuTargets);

        GameData.loadLearnedSkills();
        assertArrayEquals(new int[]{0, 6, 7, 8}, GameData.menuTargets);
        assertEquals(skill0, GameData.menuLabels[0]);
        assertEquals("2C\u00e2\u0301p ", GameData.menuSubLabels[0]);
        assertEquals("1C\u00e2\u0301p ", GameData.menuSubLabels[1]);
    }

    @Test
    public void emptyMenusGetOnePlaceholderRow() {
        // With every skill at level 2 nothing can be upgraded, and the placeholder row comes with
        // no sub labels.
        GameData.skillLevels = new byte[]{2, 2, 2, 2, 2, 2, 2, 2, 2};
        GameData.loadUpgradableSkills();
        assertArrayEquals(new int[]{-1}, GameData.menuTargets);
        assertNull(GameData.menuSubLabels);

        // A fresh zeroed array means nothing is learned, so the learned menu shows only its
        // placeholder label.
        GameData.skillLevels = new byte[9];
        GameData.loadLearnedSkills();
        assertArrayEquals(new int[]{-1}, GameData.menuTargets);
        assertEquals("Tr\u00f4\u0301ng", GameData.menuLabels[0]);
    }
}
