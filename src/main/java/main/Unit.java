package main;

/**
 * One unit on the map.
 */
class Unit {
    /**
     * A level gain sets flags 2 and 3 on the follower it moves.
     */
    boolean[] flags = new boolean[4];
    int kind;
    int state;
    // The second value of the last setAction
    int actionMode;
    int posX;
    int posY;

    /**
     * Puts the unit into an action: its state becomes the action.
     */
    void setAction(int action, int mode) {
        state = action;
        actionMode = mode;
    }
}
