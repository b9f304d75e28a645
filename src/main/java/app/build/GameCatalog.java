/*
 * Builds a fixed catalog of 176 GameEntry records once, when the class initializes, and looks
 * entries up by game, language region and platform. The static block creates each record, mostly
 * through PackConfig factory methods. It then adjusts some records with store IDs, extra action
 * strings and board-asset actions added by the apply* helpers. The records go into games in
 * declaration order. Each one is then passed to a new PackConfig and appended to entries in the
 * same order, so position i in one list lines up with position i in the other. findEntry reads
 * only entries.
 */
package app.build;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import app.util2.AppUtils;
import platform.Platform;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Has only static members and is never instantiated here. All of its state is the two lists filled
 * by the static block below.
 */
public abstract class GameCatalog {
    /**
     * Holds one PackConfig per element of games, in the same order, and is the list findEntry
     * searches. It is assigned last in the static block, after games is complete.
     */
    public static final ArrayList entries;
    /**
     * Holds every GameEntry in declaration order. Guava's ImmutableList blocks adding or removing
     * elements, but the GameEntry objects inside keep their mutable fields.
     */
    public static final ImmutableList games;

    /**
     * The AppUtils.requireState check ties this helper to CHECKERS entries before it appends
     * BoardAssets.CHESSBOARD_NORMAL. In the checkers group below, it goes on every entry that is
     * not passed to applyOsxFlag or applyGermanFlag.
     */
    public static void applyDesktopFlag(GameEntry entry) {
        AppUtils.requireState(entry.game == GameVariant.CHECKERS);
        entry.addActions(BoardAssets.CHESSBOARD_NORMAL);
    }

    /**
     * Uses the same CHECKERS check but appends BoardAssets.CHESSBOARD_10. Below, it is called only
     * for the checkers entries created with the FRENCH or DUTCH region: card120, card135, card136
     * and card137.
     */
    public static void applyOsxFlag(GameEntry entry) {
        AppUtils.requireState(entry.game == GameVariant.CHECKERS);
        entry.addActions(BoardAssets.CHESSBOARD_10);
    }

    /**
     * Checks for GOMOKU and appends BoardAssets.GOMOKU_CARO. Below, it goes on the entries created
     * with the "caro" argument, on card24 and on card27, the OSX entry labelled "caro".
     */
    public static void applyChineseFlag(GameEntry entry) {
        AppUtils.requireState(entry.game == GameVariant.GOMOKU);
        entry.addActions(BoardAssets.GOMOKU_CARO);
    }

    /**
     * Checks for GOMOKU and appends BoardAssets.GOMOKU_GO. card17 repeats this check and asset
     * inline so that it can add GOMOKU_GO_EASY right after.
     */
    public static void applyGomokuFlag(GameEntry entry) {
        AppUtils.requireState(entry.game == GameVariant.GOMOKU);
        entry.addActions(BoardAssets.GOMOKU_GO);
    }

    /**
     * Uses the CHECKERS check again and appends BoardAssets.CHESSBOARD_FLIPPED. Below, it is
     * called only for the checkers entries created with the SPANISH or ITALIAN region.
     */
    public static void applyGermanFlag(GameEntry entry) {
        AppUtils.requireState(entry.game == GameVariant.CHECKERS);
        entry.addActions(BoardAssets.CHESSBOARD_FLIPPED);
    }

    /**
     * Checks for REVERSI and appends BoardAssets.REVERSI_BOARD. Each of the eight reversi entries,
     * card106 to card113, receives it.
     */
    public static void applyReversiFlag(GameEntry entry) {
        AppUtils.requireState(entry.game == GameVariant.REVERSI);
        entry.addActions(BoardAssets.REVERSI_BOARD);
    }

    /**
     * Returns the first PackConfig whose pack, locale and store are the same references (==) as
     * the three arguments. The scan follows catalog order, so when two entries share a combination
     * the earlier one wins. A null argument matches only entries whose field is also null. Each
     * call walks up to 176 elements.
     */
    public static PackConfig findEntry(GameVariant game, LanguageRegion region, Platform platform) {
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            PackConfig entry = (PackConfig) it.next();
            if (entry.pack == game && entry.locale == region && entry.store == platform) {
                return entry;
            }
        }
        // A null return, not an exception, tells the caller that no entry has this combination, so
        // callers must check for it.
        return null;
    }

    static {
        // Chess entries come first. The creation order in this block fixes the order of games and
        // entries, and so decides which entry findEntry returns on a tie.
        GameVariant game = GameVariant.CHESS;
        // This is the only entry built for Platform.HUAWEI. It is created with the WORLDWIDE
        // region through the general create factory rather than a platform-specific one.
        GameEntry card = PackConfig.create(game, LanguageRegion.WORLDWIDE, Platform.HUAWEI);
        // applyLocales is applied only to this Huawei card.
        PackConfig.applyLocales(card);
        GameEntry card2 = PackConfig.createAmazon(game);
        // Windows entries take a display name and a second, package-style identifier string, while
        // Steam entries take only a name.
        GameEntry card3 = PackConfig.createWindows(game, "Chess", "00000ExampleStudio.Chess");
        GameEntry card4 = PackConfig.createSteamWin(game, "Chess");
        // storeId is assigned after the factory call, so it replaces whatever value the factory
        // left. card5 and card7, the Google and Google Instant chess entries, both end up with
        // "chessru".
        GameEntry card5 = PackConfig.createGoogleAmerican(game, null);
        card5.storeId = "chessru";
        // Uses the same game and factory as card5, but passes "easychess" instead of null and
        // gives the entry its own storeId plus an extra "chessEasy" action. The two stay separate
        // records in the catalog.
        GameEntry card6 = PackConfig.createGoogleAmerican(game, "easychess");
        card6.storeId = "chess.easy";
        card6.addActions("chessEasy");
        GameEntry card7 = PackConfig.createGoogleInstant(game, null);
        card7.storeId = "chessru";
        // The iOS chess entries follow the Google pair: null for the main entry and "easychess"
        // for card10, which also appends "chessEasy".
        GameEntry card8 = PackConfig.createIosAmerican(game, null);
        card8.storeId = "chessfreephone.ru";
        // createIos receives the region explicitly, here CHINESE. No storeId is assigned
        // afterwards, so this entry keeps what the factory set.
        GameEntry card9 = PackConfig.createIos(game, LanguageRegion.CHINESE, null);
        GameEntry card10 = PackConfig.createIosAmerican(game, "easychess");
        card10.storeId = "chessfreephone";
        card10.addActions("chessEasy");
        GameEntry card11 = PackConfig.createHtml(game);
        GameEntry card12 = PackConfig.createOsx(game, "Chess™");
        // Every gomoku entry gets at least one GOMOKU_* board asset. The "caro" entries get
        // GOMOKU_CARO and the rest get GOMOKU_GO, except that card17 and card18 use the EASY
        // assets.
        GameVariant game2 = GameVariant.GOMOKU;
        GameEntry card13 = PackConfig.createGoogleAmerican(game2, "caro");
        applyChineseFlag(card13);
        card13.storeId = "gomokuvn";
        GameEntry card14 = PackConfig.createIosAmerican(game2, "caro");
        applyChineseFlag(card14);
        card14.storeId = "carofree.2";
        GameEntry card15 = PackConfig.createIosAmerican(game2, null);
        applyGomokuFlag(card15);
        card15.storeId = "iosgomokufree.kr";
        GameEntry card16 = PackConfig.createIos(game2, LanguageRegion.CHINESE, null);
        applyGomokuFlag(card16);
        // Runs after applyGomokuFlag, so this entry's actions end with GOMOKU_GO followed by
        // "firebaseGomokuChineseIOS".
        card16.addActions("firebaseGomokuChineseIOS");
        card16.storeId = "iosgomokufree.cn";
        GameEntry card17 = PackConfig.createIosAmerican(game2, "easygomoku");
        card17.storeId = "iosgomokufree.jp";
        // Does what applyGomokuFlag does, inline, and then appends GOMOKU_GO_EASY. The actions
        // list therefore holds GOMOKU_GO before GOMOKU_GO_EASY.
        AppUtils.requireState(card17.game == game2);
        card17.addActions(BoardAssets.GOMOKU_GO);
        card17.addActions(BoardAssets.GOMOKU_GO_EASY);
        GameEntry card18 = PackConfig.createIosAmerican(game2, "easycaro");
        // This is the only write to localizedNames in this block. It maps the AMERICAN region to
        // "Caro" for this entry alone.
        card18.localizedNames.put(LanguageRegion.AMERICAN, "Caro");
        card18.storeId = "carofree";
        // Appends only GOMOKU_CARO_EASY. The plain GOMOKU_CARO asset that applyChineseFlag would
        // add is left out.
        AppUtils.requireState(card18.game == game2);
        card18.addActions(BoardAssets.GOMOKU_CARO_EASY);
        GameEntry card19 = PackConfig.createGoogleInstant(game2, "caro");
        applyChineseFlag(card19);
        card19.storeId = "gomokuvn";
        GameEntry card20 = PackConfig.createGoogleAmerican(game2, null);
        // storeId is set before the board asset here. The two statements touch different fields,
        // so their order does not change the result.
        card20.storeId = "gomokukr";
        applyGomokuFlag(card20);
        GameEntry card21 = PackConfig.createSteamWin(game2, "Gomoku");
        applyGomokuFlag(card21);
        GameEntry card22 = PackConfig.createWindows(game2, "Gomoku", "00000ExampleStudio.Gomoku");
        applyGomokuFlag(card22);
        GameEntry card23 = PackConfig.createGoogleInstant(game2, null);
        card23.storeId = "gomokukr";
        applyGomokuFlag(card23);
        // Built with the GameEntry constructor instead of a PackConfig factory, for Platform.HTML
        // and the VIETNAMESE region. It starts with only the constructor and field defaults: empty
        // badge and extras, null label and storeId. It then receives GOMOKU_CARO.
        GameEntry card24 = new GameEntry(game2, LanguageRegion.VIETNAMESE, Platform.HTML, game2.type);
        applyChineseFlag(card24);
        GameEntry card25 = PackConfig.createHtml(game2);
        applyGomokuFlag(card25);
        GameEntry card26 = PackConfig.createOsx(game2, "Gomoku™");
        applyGomokuFlag(card26);
        GameEntry card27 = PackConfig.createOsx(game2, "Caro™");
        // label is assigned only on this entry in this block. That separates it from card26, the
        // other gomoku OSX entry, which is created with the name "Gomoku™".
        card27.label = "caro";
        applyChineseFlag(card27);
        GameEntry card28 = PackConfig.createAmazon(game2);
        applyGomokuFlag(card28);
        // The groups from TICTACTOE through LINES keep the factory results and change at most
        // storeId. No apply* helper or addActions call touches them.
        GameVariant game3 = GameVariant.TICTACTOE;
        GameEntry card29 = PackConfig.createHtml(game3);
        GameEntry card30 = PackConfig.createOsx(game3, "Tic-Tac-Toe™");
        GameEntry card31 = PackConfig.createIosAmerican(game3, null);
        GameEntry card32 = PackConfig.createGoogleAmerican(game3, null);
        GameEntry card33 = PackConfig.createAmazon(game3);
        GameVariant game4 = GameVariant.TICTACTOE4;
        GameEntry card34 = PackConfig.createHtml(game4);
        // The OSX, iOS and Amazon entries of this game share the storeId "uxo", while the Google
        // entry uses "tictactoe4". Nothing in this block requires store IDs to be unique.
        GameEntry card35 = PackConfig.createOsx(game4, "UXO");
        card35.storeId = "uxo";
        GameEntry card36 = PackConfig.createIosAmerican(game4, null);
        card36.storeId = "uxo";
        GameEntry card37 = PackConfig.createGoogleAmerican(game4, null);
        card37.storeId = "tictactoe4";
        GameEntry card38 = PackConfig.createAmazon(game4);
        card38.storeId = "uxo";
        GameVariant game5 = GameVariant.LPLUS;
        GameEntry card39 = PackConfig.createGoogleAmerican(game5, null);
        // The OSX entry of this game keeps the factory storeId, while only the iOS entry is set to
        // "fruit".
        GameEntry card40 = PackConfig.createOsx(game5, "Fruit");
        GameEntry card41 = PackConfig.createIosAmerican(game5, null);
        card41.storeId = "fruit";
        GameVariant game6 = GameVariant.SUDOKU_MINI;
        GameEntry card42 = PackConfig.createHtml(game6);
        GameEntry card43 = PackConfig.createOsx(game6, "Four");
        card43.storeId = "four";
        GameEntry card44 = PackConfig.createIosAmerican(game6, null);
        card44.storeId = "four";
        GameEntry card45 = PackConfig.createGoogleAmerican(game6, null);
        card45.storeId = "four";
        GameEntry card46 = PackConfig.createAmazon(game6);
        GameVariant game7 = GameVariant.MXIANGQI;
        GameEntry card47 = PackConfig.createOsx(game7, "MysteryChineseChess™");
        GameEntry card48 = PackConfig.createGoogleAmerican(game7, null);
        GameEntry card49 = PackConfig.createIosAmerican(game7, null);
        // For XIANGQI, the default iOS entry and the Chinese iOS entry each get their own storeId,
        // and the Google entry gets a third.
        GameVariant game8 = GameVariant.XIANGQI;
        GameEntry card50 = PackConfig.createIosAmerican(game8, null);
        card50.storeId = "chinesechessfree";
        GameEntry card51 = PackConfig.createWindows(game8, "ChineseChess", "00000ExampleStudio.ChineseChess");
        GameEntry card52 = PackConfig.createSteamWin(game8, "ChineseChess");
        GameEntry card53 = PackConfig.createIos(game8, LanguageRegion.CHINESE, null);
        card53.storeId = "chinesechessfree.cn";
        GameEntry card54 = PackConfig.createGoogleAmerican(game8, null);
        card54.storeId = "xiangqivn";
        GameEntry card55 = PackConfig.createHtml(game8);
        GameEntry card56 = PackConfig.createOsx(game8, "ChineseChess™");
        GameEntry card57 = PackConfig.createAmazon(game8);
        // The JANGGI, WEIQI, SHOGI, DOBUTSU, MAKRUK, OUK, SITTUYIN, ANTICHESS and FISCHERCHESS
        // groups only call factories. They differ just in which platforms each game is listed for.
        GameVariant game9 = GameVariant.JANGGI;
        GameEntry card58 = PackConfig.createOsx(game9, "Janggi™");
        GameEntry card59 = PackConfig.createWindows(game9, "Janggi", "00000ExampleStudio.Janggi");
        GameEntry card60 = PackConfig.createGoogleAmerican(game9, null);
        GameEntry card61 = PackConfig.createIosAmerican(game9, null);
        GameEntry card62 = PackConfig.createHtml(game9);
        GameVariant game10 = GameVariant.WEIQI;
        GameEntry card63 = PackConfig.createOsx(game10, "Go™");
        GameEntry card64 = PackConfig.createSteamWin(game10, "Go");
        GameEntry card65 = PackConfig.createIosAmerican(game10, null);
        GameEntry card66 = PackConfig.createWindows(game10, "Go", "00000ExampleStudio.Go");
        GameEntry card67 = PackConfig.createIos(game10, LanguageRegion.CHINESE, null);
        GameEntry card68 = PackConfig.createGoogleAmerican(game10, null);
        GameEntry card69 = PackConfig.createHtml(game10);
        GameVariant game11 = GameVariant.SHOGI;
        GameEntry card70 = PackConfig.createOsx(game11, "Shogi™");
        GameEntry card71 = PackConfig.createSteamWin(game11, "Shogi");
        GameEntry card72 = PackConfig.createGoogleAmerican(game11, null);
        GameEntry card73 = PackConfig.createWindows(game11, "Shogi", "00000ExampleStudio.Shogi");
        GameEntry card74 = PackConfig.createIosAmerican(game11, null);
        GameEntry card75 = PackConfig.createHtml(game11);
        GameVariant game12 = GameVariant.DOBUTSU;
        GameEntry card76 = PackConfig.createOsx(game12, "AnimalShogi™");
        GameEntry card77 = PackConfig.createWindows(game12, "AnimalShogi", "00000ExampleStudio.AnimalShogi");
        GameEntry card78 = PackConfig.createGoogleAmerican(game12, null);
        GameEntry card79 = PackConfig.createIosAmerican(game12, null);
        GameEntry card80 = PackConfig.createHtml(game12);
        GameVariant game13 = GameVariant.MAKRUK;
        GameEntry card81 = PackConfig.createOsx(game13, "Makruk™");
        GameEntry card82 = PackConfig.createWindows(game13, "Makruk", "00000ExampleStudio.Makruk");
        GameEntry card83 = PackConfig.createGoogleAmerican(game13, null);
        GameEntry card84 = PackConfig.createIosAmerican(game13, null);
        GameEntry card85 = PackConfig.createHtml(game13);
        GameVariant game14 = GameVariant.OUK;
        GameEntry card86 = PackConfig.createGoogleAmerican(game14, null);
        GameEntry card87 = PackConfig.createIosAmerican(game14, null);
        GameEntry card88 = PackConfig.createOsx(game14, "OukChaktrang™");
        GameVariant game15 = GameVariant.SITTUYIN;
        GameEntry card89 = PackConfig.createOsx(game15, "Sittuyin™");
        GameEntry card90 = PackConfig.createIosAmerican(game15, null);
        GameEntry card91 = PackConfig.createGoogleAmerican(game15, null);
        GameVariant game16 = GameVariant.ANTICHESS;
        GameEntry card92 = PackConfig.createOsx(game16, "Antichess™");
        GameEntry card93 = PackConfig.createIosAmerican(game16, null);
        GameEntry card94 = PackConfig.createGoogleAmerican(game16, null);
        GameVariant game17 = GameVariant.FISCHERCHESS;
        GameEntry card95 = PackConfig.createOsx(game17, "Chess960™");
        GameEntry card96 = PackConfig.createIosAmerican(game17, null);
        GameEntry card97 = PackConfig.createGoogleAmerican(game17, null);
        // The Google and Google Instant LINES entries share "linesru". Chess does the same with
        // "chessru", and gomoku with "gomokukr" and "gomokuvn".
        GameVariant game18 = GameVariant.LINES;
        GameEntry card98 = PackConfig.createWindows(game18, "Lines98", "00000ExampleStudio.Lines98");
        GameEntry card99 = PackConfig.createSteamWin(game18, "Lines98");
        GameEntry card100 = PackConfig.createIosAmerican(game18, null);
        card100.storeId = "colorlinesnewfree.ww";
        GameEntry card101 = PackConfig.createGoogleAmerican(game18, null);
        card101.storeId = "linesru";
        GameEntry card102 = PackConfig.createGoogleInstant(game18, null);
        card102.storeId = "linesru";
        GameEntry card103 = PackConfig.createOsx(game18, "Line98™");
        GameEntry card104 = PackConfig.createHtml(game18);
        GameEntry card105 = PackConfig.createAmazon(game18);
        // Every reversi entry is passed to applyReversiFlag right after creation or after its
        // storeId, so all eight carry REVERSI_BOARD.
        GameVariant game19 = GameVariant.REVERSI;
        GameEntry card106 = PackConfig.createHtml(game19);
        applyReversiFlag(card106);
        GameEntry card107 = PackConfig.createSteamWin(game19, "Reversi");
        applyReversiFlag(card107);
        GameEntry card108 = PackConfig.createOsx(game19, "Reversi™");
        applyReversiFlag(card108);
        GameEntry card109 = PackConfig.createWindows(game19, "Reversi", "00000ExampleStudio.Reversi");
        applyReversiFlag(card109);
        GameEntry card110 = PackConfig.createAmazon(game19);
        applyReversiFlag(card110);
        GameEntry card111 = PackConfig.createIosAmerican(game19, null);
        card111.storeId = "iosreversifree.jp";
        applyReversiFlag(card111);
        GameEntry card112 = PackConfig.createIosAmerican(game19, "easyreversi");
        card112.storeId = "iosreversiefree.jp";
        applyReversiFlag(card112);
        // Appended after REVERSI_BOARD, so this easy entry's actions end with the board asset
        // followed by "reversiEasy".
        card112.addActions("reversiEasy");
        GameEntry card113 = PackConfig.createGoogleAmerican(game19, null);
        card113.storeId = "reversijp";
        applyReversiFlag(card113);
        // Checkers picks one of three boards by region. The FRENCH and DUTCH entries get
        // CHESSBOARD_10 through applyOsxFlag, SPANISH and ITALIAN get CHESSBOARD_FLIPPED through
        // applyGermanFlag, and the others get CHESSBOARD_NORMAL.
        GameVariant game20 = GameVariant.CHECKERS;
        // Two OSX checkers entries are built with create and the explicit AMERICAN and GERMAN
        // regions, alongside the createOsx entry on card116.
        GameEntry card114 = PackConfig.create(game20, LanguageRegion.AMERICAN, Platform.OSX);
        applyDesktopFlag(card114);
        GameEntry card115 = PackConfig.create(game20, LanguageRegion.GERMAN, Platform.OSX);
        applyDesktopFlag(card115);
        GameEntry card116 = PackConfig.createOsx(game20, "Checkers™");
        applyDesktopFlag(card116);
        card116.storeId = "checkersus";
        GameEntry card117 = PackConfig.createWindows(game20, "Checkers", "00000ExampleStudio.Checkers");
        applyDesktopFlag(card117);
        GameEntry card118 = PackConfig.createGoogleAmerican(game20, null);
        card118.storeId = "checkersru";
        applyDesktopFlag(card118);
        GameEntry card119 = PackConfig.createIosAmerican(game20, null);
        applyDesktopFlag(card119);
        // Each iOS checkers entry appends a pair after its board asset: a "firebase…IOS" string,
        // then a "checkers…" string. card119's actions end with CHESSBOARD_NORMAL,
        // "firebaseCheckersRussianIOS", "checkersRussian".
        card119.addActions("firebaseCheckersRussianIOS", "checkersRussian");
        card119.storeId = "ioscheckersfree.ru";
        GameEntry card120 = PackConfig.createIos(game20, LanguageRegion.FRENCH, null);
        applyOsxFlag(card120);
        card120.addActions("firebaseCheckersFrenchIOS", "checkersFrench");
        card120.storeId = "ioscheckersfree.fr";
        GameEntry card121 = PackConfig.createIos(game20, LanguageRegion.THAI, null);
        applyDesktopFlag(card121);
        card121.addActions("firebaseCheckersThaiIOS", "checkersThai");
        card121.storeId = "ioscheckersfree2.th";
        GameEntry card122 = PackConfig.createIos(game20, LanguageRegion.AMERICAN, null);
        applyDesktopFlag(card122);
        card122.addActions("firebaseCheckersAmericanIOS", "checkersAmerican");
        // card126, the American Google entry, is also given "us.checkers", so this storeId is
        // shared by an iOS entry and a Google entry.
        card122.storeId = "us.checkers";
        GameEntry card123 = PackConfig.createGoogle(game20, LanguageRegion.THAI);
        card123.storeId = "thai.checkers";
        applyDesktopFlag(card123);
        card123.addActions("checkersThai");
        GameEntry card124 = PackConfig.createGoogle(game20, LanguageRegion.SPANISH);
        applyGermanFlag(card124);
        // An Amazon entry created with create and the SPANISH region, in addition to the
        // createAmazon entry on card127. It takes the flipped board.
        GameEntry card125 = PackConfig.create(game20, LanguageRegion.SPANISH, Platform.AMAZON);
        applyGermanFlag(card125);
        GameEntry card126 = PackConfig.create(game20, LanguageRegion.AMERICAN, Platform.GOOGLE);
        card126.storeId = "us.checkers";
        applyDesktopFlag(card126);
        card126.addActions("checkersAmerican");
        GameEntry card127 = PackConfig.createAmazon(game20);
        applyDesktopFlag(card127);
        card127.storeId = "checkersus";
        GameEntry card128 = PackConfig.createHtml(game20);
        applyDesktopFlag(card128);
        GameEntry card129 = PackConfig.create(game20, LanguageRegion.BRAZILIAN, Platform.GOOGLE);
        applyDesktopFlag(card129);
        GameEntry card130 = PackConfig.createGoogle(game20, LanguageRegion.ITALIAN);
        applyGermanFlag(card130);
        GameEntry card131 = PackConfig.createIos(game20, LanguageRegion.ITALIAN, null);
        applyGermanFlag(card131);
        card131.addActions("firebaseCheckersItalianIOS", "checkersItalian");
        card131.storeId = "dama.italiana";
        GameEntry card132 = PackConfig.createIos(game20, LanguageRegion.GERMAN, null);
        applyDesktopFlag(card132);
        card132.addActions("firebaseCheckersGermanIOS", "checkersGerman");
        card132.storeId = "de.dame";
        GameEntry card133 = PackConfig.createIos(game20, LanguageRegion.SPANISH, null);
        applyGermanFlag(card133);
        card133.addActions("firebaseCheckersSpanishIOS", "checkersSpanish");
        card133.storeId = "es.damas";
        GameEntry card134 = PackConfig.create(game20, LanguageRegion.GERMAN, Platform.GOOGLE);
        applyDesktopFlag(card134);
        GameEntry card135 = PackConfig.createGoogle(game20, LanguageRegion.FRENCH);
        // The French Google entry gets CHESSBOARD_10, matching the French iOS entry on card120.
        applyOsxFlag(card135);
        GameEntry card136 = PackConfig.createGoogle(game20, LanguageRegion.DUTCH);
        applyOsxFlag(card136);
        GameEntry card137 = PackConfig.createIos(game20, LanguageRegion.DUTCH, null);
        applyOsxFlag(card137);
        card137.addActions("firebaseCheckersDutchIOS", "checkersDutch");
        card137.storeId = "ioscheckersfree.nl";
        // The MINESWEEPER, CONNECT_FOUR and SUDOKU groups change only storeId, except for the
        // Sudoku OSX entry on card154.
        GameVariant game21 = GameVariant.MINESWEEPER;
        GameEntry card138 = PackConfig.createIos(game21, LanguageRegion.CHINESE, null);
        GameEntry card139 = PackConfig.createIosAmerican(game21, null);
        card139.storeId = "iosminesweeperfree";
        GameEntry card140 = PackConfig.createGoogleAmerican(game21, null);
        GameEntry card141 = PackConfig.createGoogleInstant(game21, null);
        GameEntry card142 = PackConfig.createHtml(game21);
        GameEntry card143 = PackConfig.createOsx(game21, "Minesweeper™");
        GameEntry card144 = PackConfig.createAmazon(game21);
        GameVariant game22 = GameVariant.CONNECT_FOUR;
        GameEntry card145 = PackConfig.createIosAmerican(game22, null);
        card145.storeId = "iosconnect4free";
        GameEntry card146 = PackConfig.createGoogleAmerican(game22, null);
        card146.storeId = "connectfourde";
        GameEntry card147 = PackConfig.createWindows(game22, "FourInARow", "00000ExampleStudio.FourinaRow");
        GameEntry card148 = PackConfig.createAmazon(game22);
        GameEntry card149 = PackConfig.createHtml(game22);
        GameEntry card150 = PackConfig.createOsx(game22, "4InARow™");
        GameVariant game23 = GameVariant.SUDOKU;
        GameEntry card151 = PackConfig.createGoogleAmerican(game23, null);
        GameEntry card152 = PackConfig.createOsx(game23, "Sudoku++");
        GameEntry card153 = PackConfig.createAmazon(game23);
        GameEntry card154 = PackConfig.createOsx(game23, "Sudoku™");
        // This is the only entry whose badge is changed from the constructor's empty default. It
        // is a second SUDOKU OSX entry next to card152, "Sudoku++", and also gets the
        // "backgroundLightBlueAlternate" action.
        card154.badge = "Premium";
        card154.addActions("backgroundLightBlueAlternate");
        GameEntry card155 = PackConfig.createWindows(game23, "Sudoku++", "00000ExampleStudio.Sudoku");
        GameEntry card156 = PackConfig.createIosAmerican(game23, null);
        card156.storeId = "sudokuq";
        GameEntry card157 = PackConfig.createHtml(game23);
        GameVariant game24 = GameVariant.TZFE;
        GameEntry card158 = PackConfig.createGoogleAmerican(game24, null);
        GameEntry card159 = PackConfig.createIosAmerican(game24, null);
        card159.storeId = "2048";
        GameEntry card160 = PackConfig.createOsx(game24, "2048™");
        GameEntry card161 = PackConfig.createHtml(game24);
        GameEntry card162 = PackConfig.createAmazon(game24);
        GameVariant game25 = GameVariant.SOLITAIRE;
        GameEntry card163 = PackConfig.createWindows(game25, "Solitaire", "00000ExampleStudio.Solitaire");
        GameEntry card164 = PackConfig.createGoogleAmerican(game25, null);
        GameEntry card165 = PackConfig.createOsx(game25, "Solitaire™");
        GameEntry card166 = PackConfig.createIosAmerican(game25, null);
        GameEntry card167 = PackConfig.createIos(game25, LanguageRegion.CHINESE, null);
        GameEntry card168 = PackConfig.createHtml(game25);
        GameEntry card169 = PackConfig.createAmazon(game25);
        // Single-entry games are built without a GameVariant local. card170 uses create for
        // Platform.OSX with the VIETNAMESE region and appends "catchPhraseVietnamese".
        GameEntry card170 = PackConfig.create(GameVariant.CATCH_PHRASE, LanguageRegion.VIETNAMESE, Platform.OSX);
        card170.addActions("catchPhraseVietnamese");
        GameEntry card171 = PackConfig.createOsx(GameVariant.BUBBLE, "Bubble");
        // The FreeCell entries are created inside the ImmutableList.of call itself, so they come
        // last, in this order: Google, OSX, HTML, Amazon, iOS.
        GameVariant game26 = GameVariant.FREECELL;
        // Argument order is catalog order: the 171 local cards, then the five FreeCell entries,
        // 176 in all. Guava's ImmutableList.of throws NullPointerException on a null element, so a
        // factory returning null would make class initialization fail.
        games = ImmutableList.of(card, card2, card3, card4, card5, card6, card7, card8, card9, card10, card11, card12, card13, card14, card15, card16, card17, card18, card19, card20, card21, card22, card23, card24, card25, card26, card27, card28, card29, card30, card31, card32, card33, card34, card35, card36, card37, card38, card39, card40, card41, card42, card43, card44, card45, card46, card47, card48, card49, card50, card51, card52, card53, card54, card55, card56, card57, card58, card59, card60, card61, card62, card63, card64, card65, card66, card67, card68, card69, card70, card71, card72, card73, card74, card75, card76, card77, card78, card79, card80, card81, card82, card83, card84, card85, card86, card87, card88, card89, card90, card91, card92, card93, card94, card95, card96, card97, card98, card99, card100, card101, card102, card103, card104, card105, card106, card107, card108, card109, card110, card111, card112, card113, card114, card115, card116, card117, card118, card119, card120, card121, card122, card123, card124, card125, card126, card127, card128, card129, card130, card131, card132, card133, card134, card135, card136, card137, card138, card139, card140, card141, card142, card143, card144, card145, card146, card147, card148, card149, card150, card151, card152, card153, card154, card155, card156, card157, card158, card159, card160, card161, card162, card163, card164, card165, card166, card167, card168, card169, card170, card171, PackConfig.createGoogleAmerican(game26, null), PackConfig.createOsx(game26, "FreeCell™"), PackConfig.createHtml(game26), PackConfig.createAmazon(game26), PackConfig.createIosAmerican(game26, null));
        // Runs only after games is complete. Each GameEntry is passed to a new PackConfig in list
        // order, so entries.get(i) is built from games.get(i).
        ArrayList packs = new ArrayList();
        UnmodifiableListIterator listIterator = games.listIterator(0);
        while (listIterator.hasNext()) {
            GameEntry gameEntry = (GameEntry) listIterator.next();
            packs.add(new PackConfig(gameEntry));
        }
        // The final field is assigned exactly once, after the loop has added every PackConfig.
        entries = packs;
    }
}
