/*
 * Checks that clearMenu, called after a skill menu has been built and a resource cached, leaves
 * all three menu arrays null and ResourceCache empty.
 */
package main;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import unnamed.ResourceCache;

public class ClearMenuTest {
    @Test
    public void dropsTheMenuArraysAndTheCache() {
        GameData.loadUpgradableSkills();
        ResourceCache.resources.put("menu", new Object());
        GameData.clearMenu();
        assertNull(GameData.menuLabels);
        assertNull(GameData.menuSubLabels);
        assertNull(GameData.menuTargets);
        assertTrue(ResourceCache.resources.isEmpty());
    }
}
