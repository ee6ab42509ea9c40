package main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EquipmentTest {
    @Test
    public void totalsAddTheEquippedItems() {
        // The player starts with the starter weapon in slot 1.
        assertEquals(205 + 30, GameData.totalAttack());
        // Starter weapon in slot 1 (skill group 0), item 9 and item 13 owned once.
        GameData.itemStats[9 * 9 + 6] = 1;
        GameData.itemStats[13 * 9 + 6] = 1;
        // -1 marks an empty slot. Slot 1's item also brings its skill group into the totals.
        GameData.equippedItems = new int[]{0, 0, 9, 13, -1};
        GameData.skillRanks = new int[]{1, 1, 1, 1};
        // The skill ranks and levels add the skill bonuses, such as the 205 * 1 in attack.
        GameData.skillLevels = new byte[]{1, 0, 0, 1, 0, 0, 0, 0, 0};
        assertEquals(100 + 50 + 50 + 20, GameData.totalHealth());
        assertEquals(200 + (50 - 2) + 10, GameData.totalMana());
        assertEquals(205 + 30 + 2 + 205 * 1, GameData.totalAttack());
        assertEquals(1 + 25 + 2, GameData.totalDefense());
        assertEquals(5 + 5 + 10, GameData.totalCrit());
        assertEquals(2, GameData.totalDodge());

        // Item 6, skill group 1, at item level 2: crit 5 + (2 - 1) * 2 + 510 is capped at 100.
        GameData.itemStats[6 * 9 + 6] = 2001;
        GameData.equippedItems = new int[]{0, 6, -1, -1, -1};
        assertEquals(205 + 300 + 2 + 205 * 1, GameData.totalAttack());
        assertEquals(100, GameData.totalCrit());
        // With this gear, power is exactly twice attack.
        assertEquals(2 * GameData.totalAttack(), GameData.totalPower());

        // An empty slot 1 adds no skill group.
        GameData.equippedItems = new int[]{0, -1, -1, -1, -1};
        assertEquals(205 + 2, GameData.totalAttack());
    }
}
