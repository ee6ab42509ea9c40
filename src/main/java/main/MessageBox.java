package main;

import java.util.Vector;

/**
 * The game's message box and its queue of short notices, shown one after another.
 */
final class MessageBox {
    // Notices waiting to be shown, oldest first
    static Vector<String> notices = new Vector<String>();
    // The message shown now and its kind; null when none is shown
    static String shownText;
    /**
     * 1 after a skill upgrade and 2 after a level gain.
     */
    static byte shownKind;
    static boolean levelUpPending;
    /**
     * Turns true at zero health, and deathStage becomes 1 at the same time.
     */
    static boolean playerDead;
    static int deathStage;
    static int questPage;
    static int questScroll;

    static void addMessage(String text) {
        notices.addElement(text);
    }

    static void showMessage(String text, byte kind) {
        shownText = text;
        shownKind = kind;
    }
}
