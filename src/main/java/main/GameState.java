package main;

/**
 * The running game's state: the units on the map and the quest notice.
 */
final class GameState {
    // Units on the map; entries from unitCount on are unused
    static Unit[] units = new Unit[64];
    static int unitCount;
    /**
     * Becomes 1 when a quest's items are all gathered.
     */
    static int questNotice;
}
