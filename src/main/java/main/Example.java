/*
 * Runs GameData's calls in a fixed order and prints what they leave in GameData, GameState and
 * MessageBox. All of that state is static, so each section sees what the earlier ones did. The
 * item 8 gains come before quest 0's type is printed and before its items are handed in, and the
 * units are placed before gainExperience. printNotices empties the notice queue after printing it,
 * so each section shows only its own notices.
 */
package main;

/**
 * Plays each job of GameData once and prints what comes back, with the notices that MessageBox
 * holds. Run after the build: java -cp target/classes main.Example
 */
public final class Example {
    public static void main(String[] args) {
        System.out.println("-- Skills");
        // The outcome is read from MessageBox.shownText, the message left showing.
        GameData.upgradeSkill(0);
        System.out.println("shown: " + MessageBox.shownText);
        GameData.loadUpgradableSkills();
        printMenu();
        GameData.loadLearnedSkills();
        printMenu();

        System.out.println("-- Equipment");
        GameData.gainItem(9, 1);
        GameData.equippedItems[2] = 9;
        System.out.println("health " + GameData.totalHealth() + ", mana " + GameData.totalMana()
                + ", attack " + GameData.totalAttack() + ", defense " + GameData.totalDefense() + ", crit "
                + GameData.totalCrit() + ", dodge " + GameData.totalDodge() + ", power " + GameData.totalPower());

        System.out.println("-- Quest 0's item");
        GameData.gainItem(8, 1);
        GameData.gainItem(8, 2);
        printNotices();
        System.out.println("quest 0 type " + GameData.getType(0) + ", notice " + GameState.questNotice);

        System.out.println("-- Quest menus and texts");
        GameData.clearMenu();
        GameData.loadTargetMenu();
        printMenu();
        GameData.loadTaskMenu(1);
        printMenu();
        System.out.println(GameData.getDialogue(0)[0]);
        System.out.println(GameData.getOptions(0)[0]);
        System.out.println(String.join(" | ", GameData.getCommands(0)));

        System.out.println("-- Turn quest 0 in");
        GameData.handInItems(0);
        // itemStats holds nine values per item and the one at offset 6 is the held count, so this
        // reads how many of item 8 remain.
        System.out.println("item 8 held " + GameData.itemStats[8 * 9 + 6] + ", quest 0 type " + GameData.getType(0));

        System.out.println("-- Gold");
        GameData.addGold(120);
        printNotices();
        System.out.println("has 100: " + GameData.hasGold(100) + ", has 500: " + GameData.hasGold(500));

        System.out.println("-- Experience");
        // Units 0 and 2 are filled first, and unit 0's position is what unit 2's printed position
        // is compared against.
        GameState.units[0] = new Unit();
        GameState.units[0].posX = 40;
        GameState.units[0].posY = 90;
        GameState.units[2] = new Unit();
        GameData.gainExperience(400);
        printNotices();
        System.out.println("level " + GameData.level + ", exp " + GameData.expPool + "/" + GameData.expToNextLevel()
                + ", skill points " + GameData.skillPoints + ", health " + GameData.currentHealth
                + ", unit 2 at " + GameState.units[2].posX + "," + GameState.units[2].posY
                + " state " + GameState.units[2].state);

        System.out.println("-- Health and combo");
        GameData.takeDamage(100);
        GameData.heal(30);
        System.out.println("health " + GameData.currentHealth + " of " + GameData.totalHealth());
        // Damage equal to the current health brings it to zero, the case that sets playerDead.
        GameData.takeDamage(GameData.currentHealth);
        System.out.println("health " + GameData.currentHealth + ", dead " + MessageBox.playerDead);
        // totalMana is the combo threshold, so totalMana + 1 points crosses it even from zero.
        GameData.addComboPoints(GameData.totalMana() + 1);
        System.out.println("combo level " + GameData.comboLevel + ", points " + GameData.comboPoints);
    }

    private static void printMenu() {
        for (int i = 0; i < GameData.menuLabels.length; i++) {
            // menuSubLabels can be null, as it is for the placeholder row of the upgradable skills
            // menu, hence the check.
            String sub = GameData.menuSubLabels == null ? "" : " " + GameData.menuSubLabels[i];
            System.out.println("  " + GameData.menuTargets[i] + ": " + GameData.menuLabels[i] + sub);
        }
    }

    private static void printNotices() {
        for (int i = 0; i < MessageBox.notices.size(); i++) {
            System.out.println("  notice: " + MessageBox.notices.elementAt(i));
        }
        MessageBox.notices.removeAllElements();
    }
}
