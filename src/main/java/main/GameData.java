/*
 * Holds the game's shared player, item, skill and quest state as static fields, and derives combat
 * numbers and menu contents from them. Items live in the flat itemStats array with nine ints per
 * item, and quests in questData with eight packed ints per quest, reached by shifting the slot
 * left by 3. The static initializer fills these tables and must set equippedItems, skillRanks and
 * level before it calls totalHealth(). Item gains and hand-ins go through checkCompletion and
 * reopenQuest, which move the active quest between type 2 and type 3; experience goes through a
 * recursive levelUp. The menu loaders fill the shared menuLabels, menuSubLabels and menuTargets
 * arrays for the caller to read.
 */
package main;

import unnamed.RandomSource;
import unnamed.ResourceCache;

/**
 * Every member is static, so the class acts as one global store and is never instantiated here.
 */
public final class GameData {
    // Scrolling credits
    static String[] credits = {"", "Nh\u00e0 cung c\u1ea5p\uff1a", "TRAN VAN AN", "AN STUDIO",
            "(Studio01)", "\u0110i\u1ec7n tho\u1ea1i li\u00ean h\u00ea\u0323\uff1a", "000-0000000", "(\u8f6c0000)",
            "www.support", "@mail.example"};
    // Controls help
    static String[] helpLines = {"H\u01b0\u1edbng d\u1eabn\uff1a", "Nu\u0301t m\u1ec1m ch\u00ednh: OK\u3002",
            "Ph\u00edm m\u1ec1m ph\u1ea3i: tr\u1edf v\u1ec1\u3002",
            "Ph\u00edm m\u0169i t\u00ean tr\u00e1i / ph\u00edm s\u1ed1 4:", "\u0110\u1ec3 b\u00ean tr\u00e1i\u3002",
            "Ph\u00edm m\u0169i t\u00ean pha\u0309i / ph\u00edm s\u1ed1 6:", "Quy\u1ec1n\u3002",
            "Phi\u0301m mu\u0303i t\u00ean l\u00ean / phi\u0301m s\u00f4\u0301 1\u30012\u30013:", "Nha\u0309y\u3002",
            "\uff08nha\u0309y l\u00ean\uff0cb\u1ea5m s\u1ed1",
            "Nu\u0301t 5 c\u00f3 th\u1ec3 du\u0300ng t\u00e2\u0301n c\u00f4ng khi nh\u1ea3y\u3002",
            "B\u1ea5m ph\u00edm 2 hai l\u00e2\u0300n \u0111\u00ea\u0309 leo d\u00e2y th\u01b0\u0300ng",
            "\u00c2\u0301n 2 \u0111\u00ea\u0309 leo l\u00ean d\u00e2y th\u01b0\u0300ng\u3002\uff09",
            "Nu\u0301t gi\u1eefa v\u00e0 ph\u00edm s\u1ed1 5: t\u1ea5n c\u00f4ng",
            "Tung ch\u01b0\u01a1\u0309ng li\u00ean ti\u1ebfp c\u00f3 th\u1ec3 la\u0300m gia\u0309m n\u00f4\u0323 khi\u0301\u3002",
            "Ph\u00edm m\u0169i t\u00ean d\u01b0\u01a1\u0301i / ph\u00edm s\u1ed1 8:",
            "Tr\u00e8o l\u00ean s\u1ee3i d\u00e2y th\u1eebng  \u0111\u00ea\u0309 l\u00ean xu\u00f4\u0301ng\u3002",
            "Nh\u1ea3y xu\u1ed1ng tr\u00ean b\u00e0n",
            "Phi\u0301m 7\u30019:s\u01b0\u0309 du\u0323ng ki\u0303 n\u0103ng\u3002",
            "Phi\u0301m *\u3001# : ph\u00edm t\u1eaft \u0111\u1ea1o c\u1ee5\u3002"};
    static boolean optionFlag = true;
    // Story texts
    static String[] storyTexts = {"T\u1ea1i sao jXiaolan 1 v\u00f5 si\u0303 ki\u00ea\u0323t su\u00e2\u0301t \uff0c\u0111a\u0303 ph\u1ea3i t\u1ef1 t\u1eed\uff0cco\u0300n \u0111e d\u1ecda t\u00ednh m\u1ea1ng h\u1ecdc gi\u1ea3 JXiaolan v\u00e0 t\u1ea1i sao cu\u1ed9c s\u1ed1ng ai cu\u0303ng pha\u0309i th\u1eafng\uff0cth\u0103\u0301ng \u0111\u00ea\u0309\u2026\u2026",
            "Sau khi C\u00e0n Long g\u0103\u0323p MoYan Taiyue\uff0cv\u00e0 ban nhi\u1ec1u ph\u1ea7n th\u01b0\u1edfng cho Ji Xiaolan\u3002M\u1eb7c d\u00f9 Mo \u0111\u01b0\u01a1\u0323c tin du\u0300ng\uff0cnh\u01b0ng y v\u00e2\u0303n s\u1ee3 C\u00e0n Long ko ti\u0301n nhi\u00ea\u0323m m\u00ecnh\uff0cMo mu\u00f4\u0301n \u1edf l\u1ea1i th\u1ee7 \u0111\u00f4\uff0cn\u00ean Mo \u0111a\u0303 giao nh\u1eefng cu\u1ed1n s\u00e1ch c\u1ee7a c\u00e1c s\u1ee9 gi\u1ea3 Ji Xiaolan cho Ca\u0300n Long\uff0cJi Xiaolan bi\u00ea\u0301t v\u1eady\u3002n\u00ean \u0111a\u0303 ta\u0323o cho Mo th\u00eam m\u1ed9t r\u1eafc r\u1ed1i m\u1edbi\u2026\u2026",
            "Ji Xiaolan v\u00e0 Aria \u01a1\u0309 n\u01a1i ho\u0323 s\u1ed1ng m\u1ed9t ng\u00e0y h\u1ea1nh ph\u00fac\u2026\u2026"};
    static String[] sceneKeys = {"cg", "gate", "menu"};
    // Titles: name, bonus, condition
    static String[] titleTexts = {"Ti\u00eau \u0111\u1ec1 tr\u00f4\u0301ng", "H\u1ee7y b\u1ecf mu\u0323c ti\u00eau", "",
            "H\u1ecdc gi\u1ea3", "Cu\u1ed9c s\u1ed1ng +50",
            "Ti\u1ebfp c\u1eadn\uff1aS\u1eed d\u1ee5ng 2 h\u1ecdc gi\u1ea3 v\u00e0 c\u00e1c k\u1ef9 n\u0103ng c\u1ea3m x\u00fac\u3002",
            "Ho\u0323c gia\u0309", "Cu\u1ed9c s\u1ed1ng +80",
            "Ti\u1ebfp c\u1eadn\uff1aS\u1eed d\u1ee5ng 5 h\u1ecdc gi\u1ea3 v\u00e0 c\u00e1c k\u1ef9 n\u0103ng c\u1ea3m x\u00fac\u3002",
            "C\u00e1c r\u0103ng \u0111\u1ed3ng", "T\u00e2\u0301n c\u00f4ng+50",
            "Ti\u1ebfp c\u1eadn\uff1as\u1eed d\u1ee5ng 5 l\u00e2\u0300n k\u1ef9 n\u0103ng th\u01b0\u0301 hai\u3002",
            "H\u1ecdc gi\u1ea3", "Dodge\uff1a+10%",
            "Ti\u1ebfp c\u1eadn\uff1ac\u00f3 \u0111\u01b0\u1ee3c danh ti\u1ebfng v\u00e0 tr\u1ea3 l\u1eddi c\u00e2u h\u1ecfi s\u00f4\u0301 1 na\u0300o\u3002",
            "T\u1ed5ng th\u1ec3", "Crit+15%",
            "Ti\u1ebfp c\u1eadn\uff1ac\u00f3 \u0111\u01b0\u1ee3c danh ti\u1ebfng v\u00e0 tr\u1ea3 l\u1eddi c\u00e2u h\u1ecfi s\u00f4\u0301 10 na\u0300o\u3002",
            "H\u1ea1ng hai", "Crit+30%",
            "Ti\u1ebfp c\u1eadn\uff1ac\u00f3 \u0111\u01b0\u1ee3c danh ti\u1ebfng v\u00e0 tr\u1ea3 l\u1eddi c\u00e2u h\u1ecfi s\u00f4\u0301 15 na\u0300o\u3002",
            "V\u00f4 \u0111\u1ecbch", "Crit+40%",
            "Ti\u1ebfp c\u1eadn\uff1ac\u00f3 \u0111\u01b0\u1ee3c danh ti\u1ebfng v\u00e0 tr\u1ea3 l\u1eddi c\u00e2u h\u1ecfi s\u00f4\u0301 20 na\u0300o\u3002",
            "Gi\u00ea\u0301t", "T\u00e2\u0301n c\u00f4ng+30",
            "Ti\u1ebfp c\u1eadn\uff1agi\u00ea\u0301t 10 k\u1ebb th\u00f9\u3002", "Qu\u00e2n nh\u00e2n",
            "T\u00e2\u0301n c\u00f4ng+70", "Ti\u1ebfp c\u1eadn\uff1agi\u00ea\u0301t 100 k\u1ebb th\u00f9\u3002",
            "Ng\u01b0\u01a1\u0300i c\u00f4 \u0111\u00f4\u0323c", "Crit+25%",
            "Ti\u1ebfp c\u1eadn\uff1athu th\u00e2\u0323p th\u00f4ng tin khi \u0111i phi\u00eau ba\u0323t giang h\u00f4\u0300\u3002",
            "Anh trai Sharp", "Cu\u1ed9c s\u1ed1ng +150", "Ti\u1ebfp c\u1eadn\uff1a30 l\u1ea7n t\u00e0n ph\u00e1\u3002",
            "Columbia", "T\u00e2\u0301n c\u00f4ng+120",
            "Ti\u1ebfp c\u1eadn\uff1agi\u00ea\u0301t 500 k\u1ebb th\u00f9\u3002"};
    static int gameMode;
    static int chapter;
    static int sceneIndex;
    static int cursorX;
    static int cursorY;
    /**
     * Thirteen flags, and only index 0 starts true in the static initializer.
     */
    static boolean[] unlocked;
    private static String[] skillNames;
    /**
     * A skill is listed as upgradable while its level plus one is at most this value, so with 2 a
     * skill is offered at levels 0 and 1 and stops at 2.
     */
    static int[] maxLevels;
    /**
     * Current level of each skill, indexed like skillNames. Skills 6 to 8 start at 1 and the rest
     * at 0. totalAttack multiplies by sums of these levels, and upgradeCost and requiredLevel read
     * them.
     */
    static byte[] skillLevels;
    static boolean skillsChanged;
    static String[] skillDescriptions;
    static int selectedSkill;
    static int selectedIndex;
    static String[] itemNames;
    static String[] itemInfo;
    // Nine values per item; index 6 holds the owned count
    static int[] itemStats;
    static String[] menuLabels;
    static String[] menuSubLabels;
    /**
     * Parallel to menuLabels. It holds a skill or quest index for each row, and -1 for a
     * placeholder or header row.
     */
    static int[] menuTargets;
    /**
     * The quest index whose progress gainItem, checkCompletion and reopenQuest inspect. It starts
     * at quest 0.
     */
    static int activeSlot;
    static int[] questAmounts;
    // Eight packed values per quest
    static int[] questData;
    /**
     * One entry per quest. Entry [0][0] is the title, [1] is returned by getDialogue and [3] by
     * getOptions.
     */
    static String[][][] storyDialogues;
    /**
     * One row of command labels per quest, returned by getCommands.
     */
    static String[][] characterOptions;
    static int gold;
    static int questCount;
    /**
     * Experience collected toward the next level. levelUp subtracts expToNextLevel() each time a
     * level is gained.
     */
    static int expPool;
    static int level;
    /**
     * Reset to 0 whenever comboLevel rises, and held at totalMana() once comboLevel is capped at
     * 3.
     */
    static int comboPoints;
    static int comboLevel;
    /**
     * heal keeps it at or below totalHealth(), and takeDamage clamps it at 0.
     */
    static int currentHealth;
    /**
     * Four ranks that add, per rank, 20 health, 10 mana, 2 attack and 2 defense in the stat
     * totals.
     */
    static int[] skillRanks;
    /**
     * Gains one point each time the level reaches 4, 7, 10 and so on (level % 3 == 1).
     */
    static int skillPoints;
    static byte gridRows;
    static byte gridColumns;
    static int killCount;
    static int stageCount;
    static boolean paused;
    static int statIndex;
    static int statCursor;
    private static long lastTick;
    private static long tickStart;
    private static long tickEnd;
    private static int tickCount;
    private static int frameCount;
    private static int frameIndex;
    /**
     * Added straight into base health by baseStat(0).
     */
    static int pendingTotal;
    /**
     * Five item indices, with -1 for empty. Only slots 1 to 4 feed the stat totals, and spendItem
     * empties any of those slots when the item's count reaches 0.
     */
    static int[] equippedItems;
    static boolean statsDirty;
    static String[] statTexts;

    static {
        short[] costTable = new short[114];
        costTable[6] = 10;
        costTable[12] = 20;
        costTable[23] = 2;
        costTable[27] = 10;
        costTable[33] = 30;
        costTable[38] = 10;
        costTable[44] = 30;
        costTable[49] = 10;
        costTable[55] = 20;
        costTable[60] = 5;
        costTable[61] = 5;
        costTable[70] = 1;
        costTable[71] = 1;
        costTable[76] = 3;
        costTable[77] = 3;
        costTable[82] = 5;
        costTable[83] = 5;
        costTable[86] = 500;
        costTable[93] = 1000;
        costTable[98] = 1500;
        costTable[105] = 2000;
        costTable[110] = 2500;
        // Only the first of the thirteen flags starts unlocked.
        boolean[] unlockFlags = new boolean[13];
        unlockFlags[0] = true;
        unlocked = unlockFlags;
        skillNames = new String[]{"Ch\u01b0\u01a1\u0309ng li\u00ean hoa\u0300n", "Ch\u01b0\u01a1\u0309ng kh\u00f3a",
                "Li\u00ean hoa\u0300n c\u01b0\u01a1\u0301c", "Ph\u00e1 v\u1ee1 qu\u00e2n \u0111i\u0323ch",
                "gi\u1ebft ng\u01b0\u01a1\u0300i", "Gi\u1ebft ha\u0300ng loa\u0323t",
                "C\u1ea3m x\u00fac \u0111\u1ecdc gi\u1ea3", "S\u1ef1 t\u00e0n ph\u00e1 c\u1ee7a th\u1eddi gian",
                "Tr\u1ebb em \u0111\u00e3 n\u00f3i"};
        maxLevels = new int[]{2, 2, 2, 2, 2, 2, 2, 2, 2};
        // A new zeroed array, so skills 0 to 5 start at level 0 and the three set below start at
        // 1.
        byte[] startLevels = new byte[9];
        startLevels[6] = 1;
        startLevels[7] = 1;
        startLevels[8] = 1;
        skillLevels = startLevels;
        skillsChanged = false;
        skillDescriptions = new String[]{"Ch\u01b0\u01a1\u0309ng li\u00ean hoa\u0300n: tung ra c\u01b0\u01a1\u0301c li\u00ean hoa\u0300n  \u0111a\u0301nh \u0111i\u0323ch va\u0300 la\u0300m gia\u0309m kha\u0309 n\u0103ng di chuy\u1ec3n cu\u0309a \u0111i\u0323ch, \u0111\u00f4\u0300ng th\u01a1\u0300i t\u0103ng 100% s\u1ee9c m\u1ea1nh t\u1ea5n c\u00f4ng cho ba\u0323n\u3002",
                "Ch\u01b0\u01a1\u0309ng kh\u00f3a: tung ra kho\u0301a \u0111\u00ea\u0309 kho\u0301a \u0111i\u0323ch va\u0300 la\u0300m gia\u0309m kha\u0309 n\u0103ng di chuy\u1ec3n cu\u0309a \u0111i\u0323ch, \u0111\u00f4\u0300ng th\u01a1\u0300i t\u0103ng 100% s\u1ee9c m\u1ea1nh t\u1ea5n c\u00f4ng cho ba\u0323n\u3002",
                "Li\u00ean hoa\u0300n c\u01b0\u01a1\u0301c: ch\u00e2n li\u00ean tu\u0323c t\u1ea5n c\u00f4ng \u0111i ke\u0300m v\u1edbi m\u1ed9t 1 s\u00f4\u0301 t\u00e2\u0301n c\u00f4ng b\u1ed5 sung, l\u00e0m t\u0103ng 100% s\u1ee9c m\u1ea1nh t\u1ea5n c\u00f4ng\u3002",
                "Ph\u00e1 v\u1ee1 qu\u00e2n \u0111i\u0323ch: ti\u00eau di\u1ec7t t\u1eebng t\u00ean \u0111i\u0323ch 1 va\u0300 t\u1ea5n c\u00f4ng pha\u0309i \u0111i ke\u0300m di chuy\u1ec3n trong khi t\u1ea5n c\u00f4ng , l\u00e0m s\u1ee9c m\u1ea1nh t\u1ea5n c\u00f4ng l\u00ean 100% n\u0103ng l\u01b0\u01a1\u0323ng\u3002",
                "L\u01b0u y\u0301 gi\u1ebft ng\u01b0\u01a1\u0300i: t\u1ea5n c\u00f4ng ma\u0323nh \u0111\u1ec3 ti\u00eau di\u1ec7t \u0111a\u0323i b\u00f4\u0323 ph\u00e2\u0323n qu\u00e2n \u0111i\u0323ch, l\u00e0m t\u0103ng s\u01b0\u0301c t\u1ea5n c\u00f4ng l\u00ean 100% n\u0103ng l\u01b0\u1ee3ng\u3002",
                "Gi\u1ebft ha\u0300ng loa\u0323t: t\u1ea5n c\u00f4ng ma\u0323nh di chuy\u1ec3n trong khi t\u1ea5n c\u00f4ng, l\u00e0m 100% s\u1ee9c m\u1ea1nh t\u1ea5n c\u00f4ng\u3002",
                "H\u1ecdc gi\u1ea3 : c\u00e1c ph\u01b0\u01a1ng ph\u00e1p t\u00e0n b\u1ea1o du\u0300ng \u0111\u00ea\u0309 gi\u00ea\u0301t ke\u0309 thu\u0300\u3002",
                "S\u1ef1 t\u00e0n ph\u00e1 c\u1ee7a th\u1eddi gian: Phoenix la\u0300m ch\u00e1y \u0111\u1ed1i ph\u01b0\u01a1ng\u3002",
                "Tr\u1ebb em n\u00f3i: Gentlemen kh\u00f4ng tay t\u00e2\u0301n c\u00f4ng\uff0cse\u0303 g\u00e2y thi\u00ea\u0323t h\u1ea1i nh\u1eb9\u3002"};
        byte[][] comboSequences = {{24, 25, 26, 36, 27, 30, -2, -2, -2, -2}, {29, 24, 25, 31, 26, 39, -2, -2, -2, -2},
                {20, 21, 22, 24, 25, -2, -2, -2, -2, -2}, {28, 29, 30, 31, 21, 22, 32, -2, -2, -2}};
        selectedSkill = -1;
        selectedIndex = -1;
        int[][] rewardTable = {new int[1], {3001, 27001, 35001}, {4001, 28001, 35001}, {5001, 29001, 35001},
                {12001, 30001, 36001}, {13001, 31001, 36001}, {14001, 32001, 36001}};
        // 144 ints are 16 items of nine stats, one per itemNames entry. For example, item 12 spans
        // 108 to 116: 3080 at 109 is mana with 3 per level and base 80, 10 at 112 is crit, and 3
        // at 115 is stat 7.
        int[] stats = new int[144];
        stats[2] = 30;
        stats[4] = 5;
        stats[6] = 1;
        stats[11] = 100;
        stats[13] = 10;
        stats[17] = 200;
        stats[20] = 200;
        stats[22] = 20;
        stats[26] = 800;
        stats[29] = 350;
        stats[31] = 40;
        stats[35] = 1500;
        stats[38] = 70;
        stats[40] = 1000;
        stats[43] = 1;
        stats[47] = 150;
        stats[49] = 2000;
        stats[52] = 1;
        stats[53] = 200;
        stats[56] = 300;
        stats[58] = 2510;
        stats[61] = 1;
        stats[62] = 800;
        stats[65] = 500;
        stats[67] = 3015;
        stats[70] = 1;
        stats[71] = 1500;
        stats[75] = 10;
        stats[79] = 2;
        stats[80] = 50;
        stats[81] = 50;
        stats[84] = 25;
        stats[88] = 2;
        stats[89] = 100;
        stats[90] = 80;
        stats[93] = 40;
        stats[97] = 2;
        stats[98] = 400;
        stats[99] = 110;
        stats[102] = 60;
        stats[106] = 2;
        stats[107] = 800;
        stats[109] = 3080;
        stats[112] = 10;
        stats[115] = 3;
        stats[116] = 50;
        stats[117] = 50;
        stats[118] = 2050;
        stats[121] = 10;
        stats[124] = 3;
        stats[125] = 100;
        stats[127] = 1020;
        stats[129] = 10;
        stats[130] = 1000;
        stats[133] = 3;
        stats[134] = 400;
        stats[135] = 150;
        stats[136] = 3150;
        stats[139] = 2000;
        stats[142] = 3;
        stats[143] = 800;
        itemStats = stats;
        // One name per item of itemStats.
        itemNames = new String[]{"G\u0103ng v\u1ea3i", "G\u0103ng da", "G\u0103ng \u0111\u1ed3ng", "G\u0103ng s\u1eaft",
                "G\u1eady tre", "G\u1eady g\u1ed7", "G\u1eady \u0111\u1ed3ng", "G\u1eady s\u1eaft", "\u00c1o v\u1ea3i",
                "\u00c1o da", "\u00c1o \u0111\u1ed3ng", "\u00c1o s\u1eaft", "Chu\u1ed7i h\u1ea1t g\u1ed7",
                "Chu\u1ed7i h\u1ea1t \u0111\u1ed3ng", "Chu\u1ed7i h\u1ea1t b\u1ea1c", "Chu\u1ed7i h\u1ea1t ng\u1ecdc"};
        String[] statNames = {"V\u1eadt l\u00fd", "Mana", "T\u1ea5n c\u00f4ng", "Qu\u1ed1c ph\u00f2ng", "Crit", "Dodge"};
        activeSlot = 0;
        // Eight words per quest, one quest per storyDialogues entry.
        questData = new int[]{
                // Quest 0: main, rank 1, in progress; needs 3 of item 8; task id 1.
                112, 803, 1, 0, 0, -1, 0, 0,
                // Quest 1: main, rank 1, offered; no linked items; task id 1, then 2.
                111, -1, 2001, 0, 0, -1, 0, 0};
        storyDialogues = new String[][][]{{{"H\u01b0\u1edbng d\u1eabn"},
                {"Wu Yuan\uff1a\u0110\u1ec7 t\u1eed Wu Yuan co\u0301 m\u0103\u0323t\uff01th\u01b0a c\u00e1c v\u1ecb s\u01b0 tr\u1ee5 tr\u00ec\uff01",
                "Tr\u1ee5 tr\u00ec\uff1aV\u00e2ng\uff0cth\u1ef1c s\u1ef1 l\u00e0 kh\u00f4ng gian tr\u00ed tu\u1ec7 c\u1ee7a c\u00e1c m\u00f4n \u0111\u1ec7\uff0c\u0111o\u0301 l\u00e0 1 c\u01a1 h\u00f4\u0323i \uff01",
                "Ng\u00f4 Nguy\u00ean\uff1aC\u1ea3m \u01a1n b\u1ea1n \u0111a\u0303 khen\uff01Tr\u1ee5 tr\u00ec\uff0cc\u00e1c th\u1ea7y tu \u0111a\u0303 \u0111i qua \u0111\u01b0\u1ee3c m\u1ed9t th\u1eddi gian\uff0cli\u00ea\u0323u co\u0301 \u0111u\u00f4\u0309i ki\u0323p ho\u0323 ko\uff1f",
                "Tr\u1ee5 tr\u00ec\uff1al\u00e0m th\u1ebf n\u00e0o \u0111\u1ec3 b\u1ea1n n\u00f3i\uff01B\u1ea1n c\u00e2\u0300n l\u00e0m gi\u0300\u2026\u2026",
                "Wu Yuan\uff1aMaster\uff1fLu\u0301c bao nhi\u00eau tu\u1ed5i \u00f4ng l\u00e0 m\u1ed9t \u00f4ng ch\u1ee7\uff1f",
                "Tr\u1ee5 tr\u00ec\uff1aba th\u00e1ng tr\u01b0\u1edbc C\u00e0n Long \u0111\u00e3 xu\u1ea5t hi\u1ec7n t\u1ea1i Thung l\u0169ng\uff0cb\u1ea1n c\u00f3 nghe n\u00f3i ko\uff1f",
                "Wu Yuan\uff1aT\u00f4i c\u00f3 nghe n\u00f3i tr\u01b0\u1edbc \u0111\u00e2y C\u00e0n Long lu\u0301c ch\u01b0a ch\u00ea\u0301t\uff0cPo thung l\u0169ng c\u00f3 s\u00e1u b\u00e0i h\u00e1t trong truy\u1ec1n thuy\u1ebft l\u00e0\uff0cc\u00e1c con s\u00f4ng r\u1ed9ng v\u00e0 h\u1ed3\u3002\u0110\u00f3 l\u00e0\uff1aYongsan\uff0cn\u0103m y\u1ebfu t\u1ed1 cu\u0309a tr\u00e1i \u0111\u1ea5t\uff0cn\u1ebfu ba\u0323n hi\u00ea\u0309u n\u0103m y\u1ebfu t\u1ed1 \u0111o\u0301\uff0cv\u0169 kh\u00ed ph\u00e9p thu\u1eadt se\u0303 thu\u1ed9c s\u1edf h\u1eefu c\u1ee7a ba\u0323n\uff0cr\u00f4\u0300i ba\u0323n c\u00f3 th\u1ec3 qua c\u1eeda\uff0cba\u0323n c\u00f3 th\u1ec3 nh\u1eadn \u0111\u01b0\u1ee3c  mo\u0301n qua\u0300 tu\u1ed5i th\u1ecd\u3002Nh\u01b0ng \u0111i\u00ea\u0300u \u0111o\u0301 b\u00e2y gi\u01a1\u0300 co\u0300n l\u00e0 m\u1ed9t b\u00ed \u1ea9n\uff0cli\u00ea\u0323u ba\u0323n co\u0301 th\u00ea\u0309 ti\u0300m th\u00e2\u0301y no\u0301 ko\uff1f",
                "Tr\u1ee5 tr\u00ec\uff1aTh\u1ef1c ra, t\u00f4i v\u00e0 ng\u01b0\u1eddi qu\u1ea3n l\u00fd b\u1ec7nh vi\u1ec7n Ph\u00e1p \u0111a\u0303 k\u00fd c\u00e1c v\u0103n b\u1ea3n Ph\u1eadt gi\u00e1o\uff0cv\u00e0 \u0111a\u0303 cu\u0300ng tr\u01b0\u01a1\u0309ng la\u0303o chu\u0300a th\u1ea3o lu\u1eadn\uff0cc\u1ea3m th\u1ea5y l\u1ea1 t\u1ea1i th\u1eddi \u0111i\u1ec3m n\u00e0y\uff0cdo \u0111\u00f3\uff0cb\u1ea1n n\u00ean t\u00ecm hi\u1ec3u s\u1ef1 th\u1eadt\u3002Nh\u01b0ng\u2026\u2026",
                "Wu Yuan\uff1aC\u00e2\u0300n nh\u1eefng g\u00ec\uff1f",
                "Tru\u0323 tri\u0300\uff1am\u01b0\u1eddi ng\u00e0y tr\u01b0\u1edbc \u0111\u00e2y\uff0cko co\u0301 tin t\u1ee9c gi\u0300 cu\u0309a ba\u0323n\uff01Ch\u00fang t\u00f4i r\u1ea5t s\u1ee3\u2026\u2026",
                "WuYuan\uff1aKh\u00f4ng\uff01Master r\u00e2\u0301t t\u1ed1t \uff01\u0111o\u0301 la\u0300 1 v\u00f5 s\u01b0 tuy\u1ec7t v\u1eddi\uff0cho\u00e0n to\u00e0n ko sai\uff01",
                "Tr\u1ee5 tr\u00ec\uff1ab\u1ea1n ko co\u0301 l\u00f4\u0303i\uff0c\u0111o\u0301 ch\u1ec9 l\u00e0 ph\u1ecfng \u0111o\u00e1n th\u00f4i\uff0cv\u00e0 ch\u00fang t\u00f4i sau khi suy ngh\u0129\uff0c\u0111a\u0303 no\u0301i n\u00ean t\u00ecm m\u1ed9t ai \u0111\u00f3 \u0111\u1ec3 \u0111i t\u00ecm hi\u1ec3u s\u01b0\u0323 th\u00e2\u0323t\uff0cv\u00e0 b\u1ea1n l\u00e0 \u1ee9ng vi\u00ean t\u1ed1t nh\u1ea5t\uff01",
                "Wu Yuan\uff1aT\u00f4i th\u1ea5y\uff0cc\u00e1c v\u1ecb tr\u1ee5 tr\u00ec \u0111a\u0303 \u0111u\u0301ng\uff0ct\u00f4i s\u1ebd quay tr\u1edf l\u1ea1i v\u00e0 l\u00e0m ch\u1ee7 no\u0301\uff01",
                "Tr\u1ee5 tr\u00ec\uff1aV\u00e2ng\uff0ctrong tr\u01b0\u1eddng h\u1ee3p \u0111\u00f3\uff0cb\u1ea1n ph\u1ea3i h\u1ecfi nh\u1eefng g\u00ec c\u00e2\u0300n \u0111\u00ea\u0309 tu kh\u1ed5 h\u1ea1nh\u3002",
                "Wu Yuan\uff1ac\u00e1c m\u00f4n \u0111\u1ec7 v\u00e2ng l\u1eddi\uff01"},
                {"T\u00ecm ki\u1ebfm th\u00f4ng tin v\u00ea\u0300 nha\u0300 s\u01b0 n\u00e0y\u3002"},
                {"Monk\uff1aHa\u0309\uff1fWu Yuan ah\uff01",
                "Wu Yuan\uff1a\u0111\u00f3 l\u00e0 m\u00f4n \u0111\u1ec7\u3002",
                "Monk\uff1aC\u00f3\uff0cng\u01b0\u01a1\u0300i h\u01b0\u01a1\u0301ng d\u00e2\u0303n c\u1ee7a t\u00f4i se\u0303 cung c\u00e2\u0301p tin \u01b0\uff1f",
                "Wu Yuan\uff1ahey\uff01Kh\u00f4ng c\u00f3 th\u00f4ng tin hi\u1ec7n t\u1ea1i v\u00ea\u0300 no\u0301\uff0cnh\u01b0ng c\u00e1c v\u1ecb s\u01b0 tr\u1ee5 tr\u00ec \u0111a\u0303 cho t\u00f4i xu\u00f4\u0301ng nu\u0301i\uff0c\u0111\u1ec3 h\u1ecfi v\u1ec1 \u0111i\u00ea\u0300u \u0111o\u0301\u3002",
                "Ng\u01b0\u01a1\u0300i tu ha\u0300nh\uff1aYe H\u00e0o\uff0cch\u1edd \u0111\u1ee3i ko ph\u1ea3i la\u0300 m\u1ed9t c\u00e1ch\uff0canh em nh\u00e0 s\u01b0 tr\u1ee5 tr\u00ec cu\u1ed1i c\u00f9ng \u0111\u00e3 n\u00f3i v\u1edbi t\u00f4i th\u00ea\u0301\uff0ct\u00f4i ngh\u0129 ba\u0323n n\u00ean ti\u0301ch c\u01b0\u0323c ti\u0300m ki\u00ea\u0301m h\u01a1n\u3002",
                "Wu Yuan\uff1ati\u00ea\u0300n b\u00f4\u0301i\uff0cla\u0300 tr\u1ee5 tr\u00ec ch\u00f9a n\u00e0y a\u0300\uff0cn\u1ebfu c\u00f3 gi\u0300 th\u00e2\u0301t l\u00ea\u0303 xin l\u01b0\u01a1\u0323ng th\u01b0\u0301\u3002"}},
                {{"Ti\u0300m doanh nh\u00e2n"},
                {"Tr\u01b0\u1eddng h\u1ecdc c\u1ee7a Ph\u00e1p\uff1aTheo c\u00e1c m\u00f4n \u0111\u1ec7 tr\u1edf v\u1ec1 v\u00f9ng ngo\u1ea1i \u00f4 ph\u00eda \u0111\u00f4ng c\u1ee7a th\u00e0nh ph\u1ed1 Thanh Vi\u1ec5n\uff0cm\u1ed9t doanh nh\u00e2n \u0111a\u0303 no\u0301i\uff0cv\u00ea\u0300 thung l\u0169ng C\u00e0n Long \u0111a\u0303 \u0111i qua\u3002B\u1ea1n c\u00f3 th\u1ec3 ho\u0309i anh ta m\u1ed9t s\u1ed1 th\u00f4ng tin v\u00ea\u0300 C\u00e0n Long\uff0cm\u01a1\u0309 Valley m\u1eadt \u0111\u1ec3 xem n\u1ebfu kh\u00f4ng c\u00f3 tin t\u1ee9c gi\u0300\uff0cva\u0300 ha\u0303y \u0111\u01b0a t\u00f4i tr\u1edf l\u1ea1i m\u1ed9t \u0111\u00e0n h\u01b0\u01a1ng c\u0169\uff01",
                "Ng\u00f4 Nguy\u00ean\uff1aC\u1ea3m \u01a1n b\u1ea1n nh\u1eafc nh\u1edf c\u00e1c tr\u01b0\u1edfng l\u00e3o\uff0ct\u00f4i s\u1ebd \u0111i s\u1edbm \u0111\u00ea\u0301n th\u00e0nh ph\u1ed1 Thanh Vi\u1ec5n\uff01",
                "Tr\u01b0\u1eddng h\u1ecdc c\u1ee7a Ph\u00e1p\uff1aV\u00e2ng\uff0ct\u00f4i se\u0303 c\u1ea9n th\u1eadn h\u01a1n\uff01",
                "Wu Yuan\uff1ac\u00e1c m\u00f4n \u0111\u1ec7 v\u00e2ng l\u1eddi\uff01"},
                {"T\u01a1\u0301i Thanh Vi\u1ec5n \u1edf v\u00f9ng ngo\u1ea1i \u00f4 ph\u00eda \u0111\u00f4ng c\u1ee7a th\u00e0nh ph\u1ed1\uff0c\u0111\u1ec3 t\u00ecm doanh nh\u00e2n\uff0cti\u0300m hi\u1ec3u l\u00f4\u0323 tri\u0300nh cu\u0309a C\u00e0n Long\uff0cv\u00e0 th\u00f4ng ba\u0301o cho mo\u0323i ng\u01b0\u01a1\u0300i\u3002"},
                {"Wu Yuan\uff1aXin ch\u00e0o\uff0c\u0111\u00e2u la\u0300 n\u01a1i ko th\u00ea\u0309 \u0111i \u0111\u00ea\u0301n\uff1f",
                "Doanh nh\u00e2n\uff1aC\u00f3\uff0ct\u00f4i l\u00e0 1 th\u01b0\u01a1ng gia\uff0cchu\u0300a Thi\u1ebfu L\u00e2m ko ph\u1ea3i l\u00e0 b\u1ec7nh vi\u1ec7n c\u1ee7a b\u1ea1n n\u00ean ba\u0323n co\u0301 c\u00e2\u0300n nh\u1eefng giu\u0301p \u0111\u01a1\u0303 cu\u0309a t\u00f4i ko\uff1f",
                "Wu Yuan\uff1aCh\u00ednh x\u00e1c\uff01T\u00f4i ko bi\u1ebft l\u00e0m th\u1ebf n\u00e0o b\u1ea1n bi\u1ebft \u0111i\u1ec1u \u0111\u00f3\uff1f",
                "Doanh nh\u00e2n\uff1aHa ha\uff01T\u00f4i bi\u1ebft ch\u0103\u0301c r\u1eb1ng\uff0c\u00f4ng ta ko cho ph\u00e9p b\u1ea1n la\u0300m \u0111i\u00ea\u0300u \u0111o\u0301 cho \u0111\u00e0n h\u01b0\u01a1ng c\u0169 c\u1ee7a m\u00ecnh\uff01",
                "Wu Yuan\uff1aV\u00e2ng\uff0cb\u1ea1n bi\u1ebft c\u1ea3 \u0111i\u1ec1u n\u00e0y a\u0300\uff1f",
                "Doanh nh\u00e2n\uff1aT\u1ea5t nhi\u00ean\uff01T\u00f4i \u0111\u01b0a cho anh ta v\u1edbi m\u1ed9t v\u00e0i th\u01b0\u0301\uff0cv\u00e0 m\u1ed7i th\u01b0\u0301 trong \u0111o\u0301 \u0111\u00ea\u0300u co\u0301 l\u01a1\u0323i cho anh ta\u3002",
                "Wu Yuan\uff1aOh\uff0cko c\u00f3 g\u00ec l\u1ea1\uff01",
                "Doanh nh\u00e2n\uff1a\u00f4\u0300\uff01T\u00f4i \u0111\u00e3 s\u1eb5n s\u00e0ng\uff01T\u00f4i pha\u0309i \u0111i ti\u0300m hi\u00ea\u0309u va\u0300\uff0cg\u0103\u0323g nh\u1eefng ng\u01b0\u1eddi hi\u1ec3u bi\u1ebft \u0111a\u0303 n\u00f3i v\u1ec1 qu\u1ef7 d\u1eef\uff01",
                "Ng\u00f4 Nguy\u00ean\uff1aV\u00ec v\u1eady\uff0cha\u0303y \u0111\u00ea\u0301n Pinseng \u0111\u1ec3 ch\u1ea5p nh\u1eadn\u3002",
                "Doanh nh\u00e2n\uff1a V\u00e2ng\uff0cm\u00f4\u0323t th\u01b0\u0301 quan tro\u0323ng \u0111a\u0303 m\u00e2\u0301t c\u00e2\u0300n l\u1ea5y l\u1ea1i n\u00f3\uff0c\u00f4ng \u00e2\u0301y \u0111\u00e3 r\u1ea5t lo l\u1eafng vi\u0300 \u0111i\u00ea\u0300u \u0111o\u0301\u3002"}}};
        // The commands offered for each quest.
        characterOptions = new String[][]{{"Tr\u1ea3 nhi\u1ec7m v\u1ee5", "Tr\u1edf v\u1ec1"},
                {"Nh\u1eadn nhi\u1ec7m v\u1ee5", "Tr\u1edf v\u1ec1"}};
        String[] statLabels = {"Cu\u1ed9c s\u1ed1ng\uff1a", "Spells\uff1a", "T\u1ea5n c\u00f4ng\uff1a",
                "Qu\u1ed1c ph\u00f2ng\uff1a", "Crit\uff1a", "Dodge\uff1a"};
        // All four ranks start at 0, so the rank terms add nothing at first.
        skillRanks = new int[4];
        gridRows = 3;
        gridColumns = 5;
        paused = false;
        statIndex = 0;
        statCursor = 0;
        lastTick = 0L;
        tickStart = 0L;
        tickEnd = 0L;
        tickCount = 0;
        frameCount = 0;
        frameIndex = 0;
        pendingTotal = 0;
        // Slot 0 keeps 0, slot 1 holds the starter weapon (item 0), and slots 2 to 4 start empty
        // (-1).
        int[] slots = new int[5];
        slots[2] = -1;
        slots[3] = -1;
        slots[4] = -1;
        equippedItems = slots;
        statsDirty = false;
        statTexts = new String[]{"", "", "", "", "", ""};
        // The player starts at level 1 with full health.
        level = 1;
        // totalHealth() reads equippedItems, skillRanks and level, so all three are set above
        // first. With item 0 in slot 1 and a health stat of 0, the sum is 20 * 1 + 80 + 0 = 100.
        currentHealth = totalHealth();
    }

    /**
     * Builds text only for skills 0 to 3, and any other skill gets the empty string. rank is the
     * next level, one above the current one. For skill 0 at level 0, rank 1 gives 110 and 10 + 30
     * + 10 = 50. Skill 3 uses rank^5 * (40 - rank * 10), which is 30 for rank 1, 640 for rank 2
     * and 2430 for rank 3, plus a duration of rank * 10 + 10.
     */
    static String skillDescription(int skill, boolean detailed) {
        String text = "";
        int rank = skillLevels[skill] + 1;
        switch (skill) {
            case 0:
                text = new StringBuffer("M\u00e2\u0301t ti\u1ec1n th\u01b0\u1edfng").append(100 + rank * 10)
                        .append("%\uff0cmana kinh ngi\u00ea\u0323m").append(rank * 10 + 30 + rank * rank * 10).toString();
                break;
            case 1:
                text = new StringBuffer("M\u00e2\u0301t ti\u1ec1n th\u01b0\u1edfng").append(100 + rank * 10)
                        .append("%\uff0cmana kinh ngi\u00ea\u0323m").append(rank * 10 + 20 + rank * rank * 10).toString();
                break;
            case 2:
                text = new StringBuffer("M\u00e2\u0301t ti\u1ec1n th\u01b0\u1edfng").append(100 + rank * 10)
                        .append("%\uff0cmana kinh ngi\u00ea\u0323m").append(rank * 10 + 10 + rank * rank * 10).toString();
                break;
            case 3:
                text = new StringBuffer("M\u00e2\u0301t ti\u1ec1n th\u01b0\u1edfng").append(100 + rank * 20)
                        .append("%\uff0cmana kinh ngi\u00ea\u0323m").append(rank * rank * rank * rank * rank * (40 - rank * 10))
                        .append("Th\u1eddi l\u01b0\u1ee3ng").append(rank * 10 + 10).append("Gi\u00e2y").toString();
                break;
        }
        return text;
    }

    /**
     * Cost of the next level: 150 from level 0 and 300 from level 1.
     */
    static int upgradeCost(int skill) {
        return (skillLevels[skill] + 1) * 150;
    }

    /**
     * Player level needed for the next skill level: 1 from level 0, 4 from level 1 and 7 from
     * level 2. These are the levels where levelUp grants a skill point.
     */
    static int requiredLevel(int skill) {
        return (skillLevels[skill] + 1) * 3 - 2;
    }

    /**
     * Raises the level by one without checking maxLevels, gold or player level, then reports the
     * new level and the skill name through MessageBox.showMessage.
     */
    static void upgradeSkill(int skill) {
        skillLevels[skill]++;
        MessageBox.showMessage(new StringBuffer("X\u00e3 h\u1ed9i").append(skillLevels[skill]).append("C\u00e2\u0301p ").append(skillNames[skill])
                .append(" K\u1ef9 n\u0103ng").toString(), (byte) 1);
    }

    /**
     * Counts in a first pass and fills in a second, so all three arrays have exactly the
     * upgradable length. At start all nine skills are below their max of 2, which gives nine rows,
     * each sub-label showing the next level.
     */
    static void loadUpgradableSkills() {
        clearMenu();
        int count = 0;
        int i;
        for (i = 0; i < skillLevels.length; i++) {
            if (skillLevels[i] + 1 <= maxLevels[i]) {
                count++;
            }
        }
        // With no upgradable skill there is one placeholder row targeting -1, and menuSubLabels
        // stays null from clearMenu.
        if (count == 0) {
            menuLabels = new String[count + 1];
            menuTargets = new int[count + 1];
            menuLabels[0] = "Tr\u00f4\u0301ng";
            menuTargets[0] = -1;
            return;
        }
        menuLabels = new String[count];
        menuSubLabels = new String[count];
        menuTargets = new int[count];
        int j = 0;
        for (int k = 0; k < skillLevels.length; k++) {
            if (skillLevels[k] + 1 <= maxLevels[k]) {
                menuLabels[j] = skillNames[k];
                menuSubLabels[j] = new StringBuffer(String.valueOf(skillLevels[k] + 1)).append("C\u00e2\u0301p ").toString();
                menuTargets[j] = k;
                j++;
            }
        }
    }

    /**
     * Lists skills at level 1 or higher, which at start are skills 6, 7 and 8. clearMenu is not
     * called, so on the empty path menuSubLabels keeps its earlier value.
     */
    static void loadLearnedSkills() {
        int count = 0;
        int i;
        for (i = 0; i < skillLevels.length; i++) {
            if (skillLevels[i] > 0) {
                count++;
            }
        }
        if (count == 0) {
            menuLabels = new String[count + 1];
            menuTargets = new int[count + 1];
            menuLabels[0] = "Tr\u00f4\u0301ng";
            menuTargets[0] = -1;
            return;
        }
        menuLabels = new String[count];
        menuSubLabels = new String[count];
        menuTargets = new int[count];
        int j = 0;
        for (int k = 0; k < skillLevels.length; k++) {
            if (skillLevels[k] > 0) {
                menuLabels[j] = skillNames[k];
                menuSubLabels[j] = new StringBuffer(String.valueOf(skillLevels[k])).append("C\u00e2\u0301p ").toString();
                menuTargets[j] = k;
                j++;
            }
        }
    }

    /**
     * Reads a stat of an item; except for stat 8 the value packs a per-level part (thousands) and a base part.
     */
    private static int statValue(int slot, int stat, boolean high) {
        // An empty slot (-1) reads as 0, so empty equipment slots and missing linked items add
        // nothing and count as owning none.
        if (slot < 0) {
            return 0;
        }
        if (stat == 8) {
            return itemStats[slot * 9 + stat];
        }
        // For stat 6 the high part is the item level and the low part the count, so 2003 gives
        // level 2 and count 3.
        if (high) {
            return itemStats[slot * 9 + stat] / 1000;
        }
        return itemStats[slot * 9 + stat] % 1000;
    }

    /**
     * A positive amount announces the gain, shows progress toward the active quest, and checks
     * completion. Zero or negative amounts instead may reopen a finished quest through
     * reopenQuest.
     */
    static void gainItem(int slot, int amount) {
        if (slot < 0) {
            return;
        }
        // Adds to the packed count, and a negative amount removes. The count shares the word with
        // the level digits, so a count past 999 carries into the level.
        itemStats[slot * 9 + 6] += amount;
        if (amount > 0) {
            MessageBox.showMessage(new StringBuffer("Nh\u1eadn").append(itemNames[slot]).toString(), (byte) 1);
            // Progress lines appear only while the active quest is in progress (type 2). For quest
            // 0, receiving item 8 while holding 2 shows the count over the needed 3.
            if (getType(activeSlot) == 2) {
                if (getLinkedIndex(activeSlot) == slot) {
                    // A positive needed count shows have/need; otherwise only the held count is
                    // shown.
                    if (getLinkedCount(activeSlot) > 0) {
                        MessageBox.addMessage(new StringBuffer(itemNames[slot]).append(":").append(statValue(getLinkedIndex(activeSlot), 6, false)).append("/")
                                .append(getLinkedCount(activeSlot)).toString());
                    } else {
                        MessageBox.addMessage(new StringBuffer(itemNames[slot]).append(":").append(statValue(getLinkedIndex(activeSlot), 6, false)).toString());
                    }
                }
                if (getSecondLinkedIndex(activeSlot) == slot) {
                    if (getSecondLinkedCount(activeSlot) > 0) {
                        MessageBox.addMessage(new StringBuffer(itemNames[slot]).append(":").append(statValue(getSecondLinkedIndex(activeSlot), 6, false)).append("/")
                                .append(getSecondLinkedCount(activeSlot)).toString());
                    } else {
                        MessageBox.addMessage(new StringBuffer(itemNames[slot]).append(":").append(statValue(getSecondLinkedIndex(activeSlot), 6, false)).toString());
                    }
                }
            }
            // Runs after each positive gain, so the item that completes the requirement also
            // finishes the quest at once.
            checkCompletion();
            return;
        }
        // Zero or negative amounts reach this point; any earlier return only came from a negative
        // slot.
        reopenQuest(activeSlot);
    }

    /**
     * Removes only when the count below 1000 covers amount; otherwise it changes nothing and
     * returns false. A negative slot returns false at once.
     */
    private static boolean spendItem(int slot, int amount) {
        if (slot < 0) {
            return false;
        }
        if (itemStats[slot * 9 + 6] % 1000 >= amount) {
            itemStats[slot * 9 + 6] -= amount;
            // The loop below starts at 1, so slot 0 of equippedItems is never cleared here.
            boolean stillHeld = slot >= 0 && statValue(slot, 6, false) > 0;
            if (!stillHeld) {
                // Unequip the item once none are left
                for (int i = 1; i < equippedItems.length; i++) {
                    if (equippedItems[i] == slot) {
                        equippedItems[i] = -1;
                    }
                }
                return true;
            }
            return true;
        }
        return false;
    }

    /**
     * Drops the three shared menu arrays, calls ResourceCache.release() and requests a collection
     * with System.gc().
     */
    static void clearMenu() {
        menuLabels = null;
        menuSubLabels = null;
        menuTargets = null;
        ResourceCache.release();
        System.gc();
    }

    static boolean isMainQuest(int slot) {
        // Hundreds digit of word 0: 112 and 111 both give 1.
        if (questData[slot << 3] / 100 % 10 == 1) {
            return true;
        }
        return false;
    }

    static int getRank(int slot) {
        // Tens digit of word 0, which is 1 for both starting quests.
        return questData[slot << 3] / 10 % 10;
    }

    static int getType(int slot) {
        return questData[slot << 3] % 10;
    }

    static void setType(int slot, int type) {
        // Replaces only the ones digit, so 112 becomes 110 and then 113 for type 3. type must be 0
        // to 9, or it spills into the rank digit.
        questData[slot << 3] -= questData[slot << 3] % 10;
        questData[slot << 3] += type;
    }

    private static int getLinkedIndex(int slot) {
        // Word 1 is -1 for quest 1, so every linked getter returns -1 there; statValue(-1, ...) is
        // 0, and 0 >= -1 lets such a quest pass its item checks.
        if (questData[(slot << 3) + 1] < 0) {
            return -1;
        }
        // Word 1 layout is second index (/10^7), second count (/10^5 % 100), first index (/100 %
        // 1000) and first count (% 100). For example, 50302500 gives second 5, count 3, and first
        // index 25.
        return questData[(slot << 3) + 1] / 100 % 1000;
    }

    private static int getLinkedCount(int slot) {
        if (questData[(slot << 3) + 1] < 0) {
            return -1;
        }
        // Quest 0 stores 803, which gives first index 8 and count 3, while the second index and
        // count are both 0.
        return questData[(slot << 3) + 1] % 100;
    }

    private static int getSecondLinkedIndex(int slot) {
        if (questData[(slot << 3) + 1] < 0) {
            return -1;
        }
        return questData[(slot << 3) + 1] / 10000000 % 1000;
    }

    private static int getSecondLinkedCount(int slot) {
        if (questData[(slot << 3) + 1] < 0) {
            return -1;
        }
        return questData[(slot << 3) + 1] / 100000 % 100;
    }

    private static int getTaskId(int slot) {
        // Low three digits only. Quest 1's 2001 reads as task 1.
        return questData[(slot << 3) + 2] % 1000;
    }

    static void advanceTaskId(int slot) {
        // Drops the lowest three digits, so 2001 becomes 2. A value below 1000 is left as it is,
        // so the last id stays.
        if (questData[(slot << 3) + 2] >= 1000) {
            questData[(slot << 3) + 2] /= 1000;
        }
    }

    static void checkCompletion() {
        // Needs the active quest in progress (type 2), rank 1 or 3, and both linked counts met.
        // Quest 0 with 3 of item 8 passes, because the second requirement is item 0 with count 0.
        if (getType(activeSlot) == 2 && (getRank(activeSlot) == 1 || getRank(activeSlot) == 3) && statValue(getLinkedIndex(activeSlot), 6, false) >= getLinkedCount(activeSlot) && statValue(getSecondLinkedIndex(activeSlot), 6, false) >= getSecondLinkedCount(activeSlot)) {
            // The low two digits of word 3, and then its ten-thousands pair, must both be at most
            // 0 before the quest is marked finished.
            boolean finished = questData[(activeSlot << 3) + 3] % 100 <= 0;
            if (finished) {
                finished = questData[(activeSlot << 3) + 3] / 10000 % 100 <= 0;
            }
            if (finished) {
                // 112 becomes 113. The quest page and scroll in MessageBox go back to 0, and
                // GameState.questNotice is set to 1.
                setType(activeSlot, 3);
                MessageBox.questPage = 0;
                GameState.questNotice = 1;
                MessageBox.questScroll = 0;
            }
        }
    }

    static int getStatA(int slot) {
        // Low two digits of word 4, while getStatB returns the rest divided by 100.
        return questData[(slot << 3) + 4] % 100;
    }

    static int getStatB(int slot) {
        return questData[(slot << 3) + 4] / 100;
    }

    static int getStatC(int slot) {
        // A negative word 5 makes both getStatC and getStatD return -1. Otherwise 1203 splits into
        // 12 and 3.
        if (questData[(slot << 3) + 5] < 0) {
            return -1;
        }
        return questData[(slot << 3) + 5] / 100;
    }

    static int getStatD(int slot) {
        if (questData[(slot << 3) + 5] < 0) {
            return -1;
        }
        return questData[(slot << 3) + 5] % 100;
    }

    static int getStatE(int slot) {
        // Words 6 and 7 are returned unpacked.
        return questData[(slot << 3) + 6];
    }

    static int getStatF(int slot) {
        return questData[(slot << 3) + 7];
    }

    /**
     * For a rank-1 quest, takes the required items and rechecks the active quest.
     */
    static void handInItems(int slot) {
        // spendItem results are ignored, so a short count takes nothing from that item and the
        // call still continues to the second item and to reopenQuest.
        if (getRank(slot) == 1) {
            spendItem(getLinkedIndex(slot), getLinkedCount(slot));
            spendItem(getSecondLinkedIndex(slot), getSecondLinkedCount(slot));
            reopenQuest(slot);
        }
    }

    /**
     * Sets a finished rank-1 quest back to open when its items are no longer enough and updates the matching units.
     */
    private static void reopenQuest(int slot) {
        // The main flag is read from slot, but the type, rank and counts come from activeSlot. A
        // finished rank-1 quest whose held counts fall below either requirement drops back to type
        // 2.
        if (isMainQuest(slot) && getType(activeSlot) == 3 && getRank(activeSlot) == 1 && (statValue(getLinkedIndex(activeSlot), 6, false) < getLinkedCount(activeSlot) || statValue(getSecondLinkedIndex(activeSlot), 6, false) < getSecondLinkedCount(activeSlot))) {
            setType(activeSlot, 2);
            // Walks units from last to first and calls setAction(0, 1) on those of kind 5 or 9 to
            // 21 that have flags[3] set and are in state 3.
            for (int i = GameState.unitCount - 1; i >= 0; i--) {
                Unit u;
                if ((u = GameState.units[i]) != null && u.flags[3] && (u.kind >= 9 && u.kind <= 21 || u.kind == 5) && u.state == 3) {
                    u.setAction(0, 1);
                }
            }
            return;
        }
    }

    /**
     * Lists quests of type 2 or 3, each labelled main or side by isMainQuest. With none, it shows one
     * placeholder row with target -1.
     */
    static void loadTargetMenu() {
        int count = 0;
        // Two passes over questData.length / 8 quests, the first to size the arrays and the second
        // to fill them. menuSubLabels is left untouched.
        for (int i = 0; i < questData.length / 8; i++) {
            if (getType(i) == 2 || getType(i) == 3) {
                count++;
            }
        }
        if (count == 0) {
            menuLabels = new String[1];
            menuTargets = new int[1];
            menuLabels[0] = "Ko";
            menuTargets[0] = -1;
            return;
        }
        menuLabels = new String[count];
        menuTargets = new int[count];
        int j = 0;
        for (int k = 0; k < questData.length / 8; k++) {
            if (getType(k) == 2 || getType(k) == 3) {
                // Each row is the quest title with a main or side suffix chosen by isMainQuest.
                menuLabels[j] = new StringBuffer(getTitle(k))
                        .append(isMainQuest(k) ? "\uff08Ch\u00ednh\uff09" : "\uff08M\u1edf r\u1ed9ng\uff09").toString();
                menuTargets[j] = k;
                j++;
            }
        }
    }

    /**
     * Row 0 is always a header targeting -1, followed by every quest of type 1 to 3 whose current
     * task id equals task. At start, task 1 gives three rows: the header, quest 0 and quest 1.
     */
    static void loadTaskMenu(int task) {
        int count = 0;
        for (int i = 0; i < questData.length / 8; i++) {
            if (getType(i) >= 1 && getType(i) <= 3 && getTaskId(i) == task) {
                count++;
            }
        }
        menuLabels = new String[count + 1];
        menuTargets = new int[count + 1];
        menuLabels[0] = "Danh s\u00e1ch c\u00f4ng vi\u1ec7c";
        menuTargets[0] = -1;
        int j = 1;
        for (int k = 0; k < questData.length / 8; k++) {
            if (getType(k) >= 1 && getType(k) <= 3 && getTaskId(k) == task) {
                menuLabels[j] = getTitle(k);
                menuTargets[j] = k;
                j++;
            }
        }
    }

    private static String getTitle(int task) {
        // The argument is a quest index, and the title is the first string of that quest's first
        // block.
        return storyDialogues[task][0][0];
    }

    static String[] getDialogue(int task) {
        return storyDialogues[task][1];
    }

    static String[] getOptions(int task) {
        return storyDialogues[task][3];
    }

    static String[] getCommands(int task) {
        return characterOptions[task];
    }

    // ---------------------------------------------------------------
    // Player stats
    // ---------------------------------------------------------------
    static void addGold(int amount) {
        // Adds without any bound and reports the amount through MessageBox.addMessage.
        gold += amount;
        MessageBox.addMessage(new StringBuffer("Va\u0300ng\uff1a+").append(amount).toString());
    }

    static boolean hasGold(int amount) {
        if (gold >= amount) {
            return true;
        }
        return false;
    }

    private static int baseStat(int stat) {
        switch (stat) {
            case 0:
                // At level 1, health is 100 plus pendingTotal. Attack below is 5 * level + 200,
                // which is 205, and defense equals level. Stats 6 to 8 are fixed, and any other
                // stat gives 0.
                return 20 * level + 80 + pendingTotal;
            case 1:
                return 200;
            case 2:
                return (5 * level) + 200;
            case 3:
                return level;
            case 4:
                return 5;
            case 5:
                return 2;
            case 6:
                return 70;
            case 7:
                return 5;
            case 8:
                return 10;
            default:
                return 0;
        }
    }

    private static int computeBonus(int levelValue, int item, int stat) {
        // A zero base part yields 0 even if a per-level part is set.
        if (statValue(item, stat, false) == 0) {
            return 0;
        }
        // Bonus = (item level - 1) * per-level + base. Mana 3080 on an item of level 2 gives 1 * 3
        // + 80 = 83.
        return (levelValue - 1) * statValue(item, stat, true) + statValue(item, stat, false);
    }

    static int totalHealth() {
        // Sums base health, bonuses of the items in slots 1 to 4 at each item's own level, and 20
        // per health rank. Slot 0 never counts.
        return baseStat(0) + computeBonus(statValue(equippedItems[1], 6, true), equippedItems[1], 0) + computeBonus(statValue(equippedItems[2], 6, true), equippedItems[2], 0) + computeBonus(statValue(equippedItems[3], 6, true), equippedItems[3], 0) + computeBonus(statValue(equippedItems[4], 6, true), equippedItems[4], 0) + skillRanks[0] * 20;
    }

    static int totalMana() {
        return baseStat(1) + computeBonus(statValue(equippedItems[1], 6, true), equippedItems[1], 1) + computeBonus(statValue(equippedItems[2], 6, true), equippedItems[2], 1) + computeBonus(statValue(equippedItems[3], 6, true), equippedItems[3], 1) + computeBonus(statValue(equippedItems[4], 6, true), equippedItems[4], 1) + skillRanks[1] * 10;
    }

    static int totalAttack() {
        // At level 1 with item 0 in slot 1: 205 + 30 = 235, plus 2 per attack rank.
        int base = baseStat(2) + computeBonus(statValue(equippedItems[1], 6, true), equippedItems[1], 2) + computeBonus(statValue(equippedItems[2], 6, true), equippedItems[2], 2) + computeBonus(statValue(equippedItems[3], 6, true), equippedItems[3], 2) + computeBonus(statValue(equippedItems[4], 6, true), equippedItems[4], 2) + (skillRanks[2] << 1);
        // Stat 7 of the slot-1 item picks the skill group. A value of 0 adds base * (levels of
        // skills 0 to 2). A value of 1 adds base * (levels of skills 3 to 5). Any other value adds
        // nothing, and so does an empty slot 1.
        base += equippedItems[1] >= 0 && itemStats[equippedItems[1] * 9 + 7] == 0 ? baseStat(2) * (skillLevels[0] + skillLevels[1] + skillLevels[2]) : 0;
        base += equippedItems[1] >= 0 && itemStats[equippedItems[1] * 9 + 7] == 1 ? baseStat(2) * (skillLevels[3] + skillLevels[4] + skillLevels[5]) : 0;
        return base;
    }

    static int totalPower() {
        // A draw from RandomSource.nextInt(100) at or below totalCrit() doubles a fresh
        // totalAttack().
        return totalAttack() * (RandomSource.nextInt(100) <= totalCrit() ? 2 : 1);
    }

    static int totalDefense() {
        // Level plus item bonuses plus 2 per defense rank.
        int base = baseStat(3) + computeBonus(statValue(equippedItems[1], 6, true), equippedItems[1], 3) + computeBonus(statValue(equippedItems[2], 6, true), equippedItems[2], 3) + computeBonus(statValue(equippedItems[3], 6, true), equippedItems[3], 3) + computeBonus(statValue(equippedItems[4], 6, true), equippedItems[4], 3) + (skillRanks[3] << 1);
        return base;
    }

    static int totalCrit() {
        // With item 0 equipped this is 5 + 5 = 10. Any total above 100 is cut to 100.
        int base = baseStat(4) + computeBonus(statValue(equippedItems[1], 6, true), equippedItems[1], 4) + computeBonus(statValue(equippedItems[2], 6, true), equippedItems[2], 4) + computeBonus(statValue(equippedItems[3], 6, true), equippedItems[3], 4) + computeBonus(statValue(equippedItems[4], 6, true), equippedItems[4], 4);
        int capped = base;
        if (base > 100) {
            capped = 100;
        }
        return capped;
    }

    static int totalDodge() {
        // Unlike crit, dodge has no cap and no rank term.
        return baseStat(5) + computeBonus(statValue(equippedItems[1], 6, true), equippedItems[1], 5) + computeBonus(statValue(equippedItems[2], 6, true), equippedItems[2], 5) + computeBonus(statValue(equippedItems[3], 6, true), equippedItems[3], 5) + computeBonus(statValue(equippedItems[4], 6, true), equippedItems[4], 5);
    }

    static int expToNextLevel() {
        // 102 at level 1, 208 at level 2 and 318 at level 3.
        return 2 * level * level + level * 100;
    }

    private static void levelUp() {
        // The recursion at the end spends a large pool over several levels. Level 1 with 320 goes
        // to level 2 with 218 left and to level 3 with 10 left, then stops because 318 is needed.
        if (expPool >= expToNextLevel()) {
            expPool -= expToNextLevel();
            level++;
            MessageBox.levelUpPending = true;
            if (level % 3 == 1) {
                skillPoints++;
                MessageBox.addMessage("K\u1ef9 n\u0103ng \u0111i\u1ec3m: +1");
            }
            // Health is refilled to the new total on every level gained.
            currentHealth = totalHealth();
            MessageBox.addMessage("\u0110a\u0303 n\u00e2ng c\u1ea5p");
            MessageBox.addMessage(new StringBuffer("\u0110\u00e1nh gi\u00e1 hi\u1ec7n t\u1ea1i").append(level).toString());
            // If unit 2 exists, it is moved to unit 0's position, gets flags 2 and 3 set and
            // receives setAction(2, 1).
            if (GameState.units[2] != null) {
                GameState.units[2].posX = GameState.units[0].posX;
                GameState.units[2].posY = GameState.units[0].posY;
                GameState.units[2].flags[2] = true;
                GameState.units[2].flags[3] = true;
                GameState.units[2].setAction(2, 1);
            }
            if (level == 4) {
                MessageBox.showMessage("M\u1eb9o\uff1aba\u0323n s\u1ebd c\u00f3 \u0111\u01b0\u1ee3c m\u1ed9t \u00edt \u0111i\u1ec3m k\u1ef9 n\u0103ng\u3002\u0110i\u1ec3m Cheats\uff0cv\u00e0o \u201cph\u00e2n b\u00f4\u0309 \u0111i\u00ea\u0309m ki\u0303 n\u0103ng\u201d b\u1ea1n c\u00f3 th\u1ec3 ch\u1ec9 \u0111\u1ecbnh b\u1ea5t k\u1ef3 \u0111i\u1ec3m thu\u1ed9c t\u00ednh na\u0300o\u3002",
                        (byte) 2);
            }
            levelUp();
        }
    }

    static void gainExperience(int amount) {
        // At level 30 or above no experience is added, and the pool is held at the next-level
        // cost.
        if (level >= 30) {
            expPool = expToNextLevel();
            return;
        }
        // The gain is 7 per unit of amount plus 40, so 10 gives 110. The message comes after
        // levelUp, so any level messages are queued before it.
        int gain = amount * 7 + 40;
        expPool += gain;
        levelUp();
        MessageBox.addMessage(new StringBuffer("Kinh nghi\u1ec7m\uff1a+").append(gain).toString());
    }

    // ---------------------------------------------------------------
    // Hit points
    // ---------------------------------------------------------------
    static void heal(int amount) {
        currentHealth += amount;
        // Health never exceeds totalHealth(). Lowering that total does not clamp until the next
        // heal.
        if (currentHealth > totalHealth()) {
            currentHealth = totalHealth();
        }
    }

    static void takeDamage(int amount) {
        // A negative amount raises health with no cap against totalHealth().
        currentHealth -= amount;
        // Health 0 is death: a result at or below 0 clamps and sets the death flags.
        if (currentHealth <= 0) {
            currentHealth = 0;
            MessageBox.playerDead = true;
            MessageBox.deathStage = 1;
        }
    }

    /**
     * Adds combo points; when they pass totalMana() the combo level rises, up to 3.
     */
    static void addComboPoints(int amount) {
        comboPoints += amount;
        // Only strictly more than totalMana() triggers. With mana 200, 190 + 20 = 210 raises the
        // level and resets points to 0, discarding the 10 over.
        if (comboPoints > totalMana()) {
            comboLevel++;
            comboPoints = 0;
            // Past level 3 the level stays 3 and the points are pinned at totalMana().
            if (comboLevel > 3) {
                comboLevel = 3;
                comboPoints = totalMana();
            }
        }
    }

    // Kinds 6, 9, 14, 15 and 19 use the larger formula
    static int skillCost(int skill, int kind) {
        // Skill 2 costs 2 * 7 * 2 + 1000 = 1028, or 2 * 30 * 2 + 5000 = 5120 for the listed kinds.
        int cost = skill * 7 * skill + 1000;
        if (kind == 9 || kind == 6 || kind == 14 || kind == 15 || kind == 19) {
            cost = skill * 30 * skill + 5000;
        }
        return cost;
    }

    static int penaltyFor(int level) {
        // Zero at level 2 and negative below it: level 1 gives -5, level 4 gives 10.
        return level * 5 - 10;
    }

    static int skillRange(int level, int kind) {
        // The listed kinds get ten more than level.
        int range = level;
        if (kind == 9 || kind == 6 || kind == 14 || kind == 15 || kind == 19) {
            range = level + 10;
        }
        return range;
    }
}
