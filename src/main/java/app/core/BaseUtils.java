/*
 * Gathers static helpers next to an abstract Evaluator base: a bridge from an AsyncSource to a
 * DeferredState future, Guava iterable concatenation, a localized RatingDialog builder, colour and
 * two-digit formatting helpers, and a bitboard move generator. Most of the code is the generator.
 * generateMoves creates a list, and addMoves fills it by dispatching on genType. addMoves hands
 * single-move encoding to addMove and per-piece promotion fan-out to addCaptureMoves. genType 6
 * calls addMoves again with 4 or 5 and then filters the whole list for legality. The Position and
 * BoardTables passed in are the only shared state, and addMove calls position.flushStats before
 * every append.
 */
package app.core;

import app.analytics.FirebaseLogger;

import async.AsyncSource;

import board.ChessBoard;

import callback.ListenableFutureCallback;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import config.Constants;

import search.Accumulator;
import search.Bitboard;
import search.BoardTables;
import search.ExtMove;
import search.Position;

import eval.Evaluator;

import future.Completer;
import future.DeferredState;
import future.Holder;

import app.promo.GameInfo;
import app.promo.GameSelection;

import grid.CellIndexer;

import handler.CompletionCallback;

import app.factory.CallbackHub;

import mask.BitMask;

import moves.BitOps;

import nodes.Cell2;
import nodes.Interval;
import nodes.Node;

import rating.RatingConfig;
import rating.RatingDialog;

import tracking.AnalyticsTracker;

import app.util2.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.graphics.Color;
import com.google.android.gms.internal.play_billing.s0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.TreeSet;

/**
 * Static helpers need no instance; only the five abstract hooks below require a concrete subclass.
 */
public abstract class BaseUtils implements Evaluator {

    /**
     * Links a Completer and a DeferredState to each other, then registers a CompletionCallback
     * (mode 2) on the source so that its completion reaches the future. The returned future is the
     * same object stored in completer.future.
     */
    public static DeferredState toListenableFuture(AsyncSource asyncSource) {
        Completer completer = new Completer();
        completer.cancellationFuture = new Holder();
        DeferredState future = new DeferredState(completer);
        completer.future = future;
        // The tag starts as the callback class and becomes the descriptive string only after
        // invokeOnCompletion returns without throwing.
        completer.tag = ListenableFutureCallback.class;
        try {
            asyncSource.invokeOnCompletion(new CompletionCallback(completer, asyncSource, 2));
            completer.tag = "Deferred.asListenableFuture";
        } catch (Exception e) {
            // If registration throws, the exception is set on the future's delegate, so the caller
            // still gets a future, already failed, and no exception propagates.
            future.delegate.setException(e);
        }
        return future;
    }

    public static FluentIterable concat(
            ImmutableList first,
            ImmutableList second,
            ImmutableList third) {
        // The array size and the loop bound of 3 must stay in step with the three parameters.
        Iterable[] iterables = {first, second, third};
        for (int index = 0; index < 3; index++) {
            // Calling getClass on each list throws NullPointerException for a null argument before
            // FluentIterable.concat builds its lazy view, so the failure appears here rather than
            // at iteration time.
            iterables[index].getClass();
        }
        return FluentIterable.concat(iterables);
    }

    /**
     * Each evaluate overload takes a node plus an expected value and an update value of one type
     * (Cell2, Interval or Object) and returns a boolean; the overloads differ only in that value
     * type.
     */
    public abstract boolean evaluateNodes(
            Node node, Cell2 expected, Cell2 update);

    public abstract boolean evaluateRange(
            Node node, Interval expected, Interval update);

    public abstract boolean evaluateValue(
            Node node, Object expected, Object update);

    public abstract void copyState(Interval target, Interval next);

    public abstract void onWorkerStarted(Interval interval, Thread thread);


    /**
     * Builds a RatingDialog whose config holds threshold 5.0 and session 3, a localized
     * negative-button text, a localized message with the app name, and a CallbackHub listener
     * wrapping the Firebase logger. Only locale.getLanguage() is consulted, so pt_BR and pt_PT
     * both get the "pt" strings, and any language not listed falls back to English.
     */
    public static RatingDialog buildRatingDialog(Activity activity, FirebaseLogger firebaseLogger, Locale locale) {
        String laterText;
        String message;
        RatingConfig ratingConfig = new RatingConfig(activity);
        ratingConfig.threshold = 5.0f;
        ratingConfig.session = 3;
        GameSelection gameSelection = GameInfo.current;
        // Selects the text for the negative button; the second switch below uses the same language
        // keys, so a new language must be added to both.
        switch (locale.getLanguage()) {
            case "zh":
                laterText = "后来";
                break;
            case "vi":
                laterText = "Lúc khác";
                break;
            case "tr":
                laterText = "Sonra";
                break;
            case "th":
                laterText = "ไว้ก่อน";
                break;
            case "sk":
                laterText = "Neskôr";
                break;
            case "ru":
                laterText = "Может быть позже";
                break;
            case "pt":
                laterText = "Mais tarde";
                break;
            case "nl":
                laterText = "Misschien later";
                break;
            case "ko":
                laterText = "나중에";
                break;
            case "ja":
                laterText = "後で";
                break;
            case "it":
                laterText = "Forse più tardi";
                break;
            case "in":
                laterText = "Mungkin nanti";
                break;
            case "hu":
                laterText = "A későbbiekben";
                break;
            case "fr":
                laterText = "Peut-être plus tard";
                break;
            case "es":
                laterText = "Quizas mas tarde";
                break;
            case "de":
                laterText = "Vielleicht später";
                break;
            case "cs":
                laterText = "Později";
                break;
            default:
                laterText = "Maybe later";
                break;
        }

        ratingConfig.negativeText = laterText;
        // Every message carries one "%@" placeholder that is filled with the app name below.
        switch (locale.getLanguage()) {
            case "zh":
                message = "如果你喜欢使用%@，你介意花一点时间给它评分吗？不会超过一分钟。感谢您的支持！";
                break;
            case "vi":
                message = "Cảm ơn bạn đã sử dụng app %@ trong thời gian qua! Bạn có thể dành chút thời gian để đánh giá ứng dụng trên Play Store không?";
                break;
            case "tr":
                message = "Eğer %@ uygulamasını kullanmaktan keyif alıyorsanız, onu değerlendirmek için zaman ayırabilir misiniz? Desteğiniz için teşekkür ederiz!";
                break;
            case "th":
                message = "ถ้าคุณกำลังใช้ %@ โปรดสละเวลาสักครู่ในการให้อันดับแก่เรา คุณจะเสียเวลาไม่เกินหนึ่งนาที ขอบคุณสำหรับการสนับสนุน!";
                break;
            case "sk":
                message = "Pokiaľ sa Vám páči aplikácia %@, mohli by ste ju prosím ohodnotiť v Play Store? Zaberie to len chvíľu. Vďaka za Vašu podporu!";
                break;
            case "ru":
                message = "Если Вам нравится %@, пожалуйста, поставьте свою оценку. Это займет у Вас не больше одной минуты.\\n Спасибо за поддержку!";
                break;
            case "pt":
                message = "Se você gosta de usar o %@, que tal avaliá-lo? Não levará mais de um minuto. Agradecemos o seu apoio!";
                break;
            case "nl":
                message = "Als het gebruik van %@ je bevalt, zou je dan een momentje de tijd willen nemen om het te beoordelen? Het duurt nog geen minuut. Bedankt voor je steun!";
                break;
            case "ko":
                message = "%@ 사용이 맘에 드셨나요? 잠시만 시간을 내서 평가를 부탁드리겠습니다. 감사합니다!";
                break;
            case "ja":
                message = "%@をお使いいただきありがとうございます。もしよろしければ、ほんの少しだけお時間をいただき評価をお願いできませんか？ご協力感謝いたします！";
                break;
            case "it":
                message = "Se ti piace %@, perché non dedichi qualche istante a darne una valutazione sull'App Store? Non richiederà più di un minuto. Grazie per il supporto!";
                break;
            case "in":
                message = "Jika anda menyukai %@, maukah anda memberikan rating kepada aplikasi ini? Rating hanya memakan waktu kurang dari 1 menit. Terimakasih untuk dukungan anda!";
                break;
            case "hu":
                message = "Ha tetszik a %@, ne felejtsd el értékelni az Play Store-ban! Csak egy perc az egész. Köszönet a támogatásért!";
                break;
            case "fr":
                message = "Si vous aimez %@, voulez-vous prendre un moment pour l'évaluer ? Cela ne vous prendra pas plus d'une minute. Merci de votre soutien !";
                break;
            case "es":
                message = "Si te ha gustado  %@, ¿te gustaría calificarnos? No te tomará más de un minuto. ¡Gracias por tu colaboración!";
                break;
            case "de":
                message = "Sie nutzen %@ gerne? Dann nehmen Sie sich bitte für eine Bewertung einen Moment Zeit! Es dauert nicht länger als eine Minute. Vielen Dank!";
                break;
            case "cs":
                message = "Pokud se Vám aplikace %@ líbí, mohli byste ji prosím ohodnotit v Play Store? Zabere to jen chvilku. Díky za Vaši podporu!";
                break;
            default:
                message = "If you enjoy using %@, would you mind taking a moment to rate it? It won't take more than a minute. Thanks for your support!";
                break;
        }

        // String.replace substitutes every "%@" occurrence. The message is stored in the config
        // field named title, not in a separate message field.
        ratingConfig.title = message.replace("%@", AnalyticsTracker.getAppName(activity));
        // The integer 20 is passed to CallbackHub alongside the logger; the hub receives rating
        // events through the config's listener.
        ratingConfig.listener = new CallbackHub(firebaseLogger, 20);
        RatingDialog ratingDialog = new RatingDialog(activity, 0);
        // The dialog gets a fixed prefs name, the activity and the config. It also copies session
        // and threshold from the config, so both places hold the values set above.
        ratingDialog.prefsName = "RatingDialog";
        ratingDialog.activity = activity;
        ratingDialog.config = ratingConfig;
        ratingDialog.session = ratingConfig.session;
        ratingDialog.threshold = ratingConfig.threshold;
        return ratingDialog;
    }

    /**
     * Unpacks a 32-bit ARGB int into normalized float channels: red from bits 16–23, green from
     * bits 8–15, blue from bits 0–7, alpha from the top byte. The unsigned shift >>> keeps alpha
     * in 0..255 even when the sign bit is set. For example, 0x80FF0000 gives r = 1.0, g = 0, b = 0
     * and a = 128/255 ≈ 0.502.
     */
    public static Color colorFromArgb(int argb) {
        Color color = Color.WHITE;
        int mode = Constants.mode;
        return new Color(((argb >> 16) & 255) / 255.0f, ((argb >> 8) & 255) / 255.0f, (argb & 255) / 255.0f, (argb >>> 24) / 255.0f);
    }

    /**
     * A fresh list is passed to addMoves, so the genType 6 filter can only remove moves produced
     * by this call.
     */
    public static ArrayList generateMoves(BoardTables boardTables, ChessBoard chessBoard,
                                 Accumulator accumulator, int genType, Position position) {
        ArrayList arrayList = new ArrayList();
        addMoves(boardTables, chessBoard, accumulator, genType, position, arrayList);
        return arrayList;
    }

    /**
     * Appends moves for position.sideToMove to arrayList. The moves chosen depend on genType
     * (values 1 to 6 are handled). Each move is encoded by addMove, addCaptureMoves or
     * BitOps.encode directly and wrapped in an ExtMove.
     */
    public static void addMoves(BoardTables boardTables, ChessBoard chessBoard, Accumulator accumulator,
                                int genType, Position position, ArrayList arrayList) {
        // genType 6 reuses generation type 4 or 5 and then keeps only what passes the legality
        // test.
        if (genType == 6) {
            // When checkTerminal(0) reports the game over, nothing is added.
            if (position.checkTerminal(0).over) {
                return;
            }
            // A non-empty state.materialKey selects type 4 generation, and an empty one selects
            // type 5.
            if (position.state.materialKey.isNotEmpty()) {
                addMoves(boardTables, chessBoard, accumulator, 4, position, arrayList);
            } else {
                addMoves(boardTables, chessBoard, accumulator, 5, position, arrayList);
            }
            // The filter walks the whole list, so entries that were already in arrayList before
            // this call are filtered too. Removal goes through the iterator to avoid
            // ConcurrentModificationException.
            Iterator moveIterator = arrayList.iterator();
            while (moveIterator.hasNext()) {
                ExtMove extMove = (ExtMove) moveIterator.next();
                if (position.isLegalMove(boardTables, chessBoard, accumulator, extMove.move)) {
                    int move = extMove.move;
                    // A move is kept only if isLegalMove accepts it and either its bits under mask
                    // 245760 differ from 65536 or position.hasAttacks holds for the piece from
                    // BitOps.pieceOf. Every other move falls through to remove().
                    if ((245760 & move) != 65536 || position.hasAttacks(position.sideToMove, BitOps.pieceOf(move))) {
                        continue;
                    }
                }
                moveIterator.remove();
            }
            return;
        }

        int sideToMove = position.sideToMove;
        boolean quietChecks = genType == 3;
        // countBits holds the square of the side's piece type 63 when getCountOf reports one, and
        // 120 otherwise. It serves as the origin for the piece-type-63 moves at the end and as an
        // index into keyTable.
        int countBits = ArrayUtil.isSet(position.getCountOf(sideToMove, 63))
                ? position.countBits(63, sideToMove)
                : 120;
        Bitboard result = new Bitboard(0L);
        int[] kingSquares = position.kingSquares;
        Bitboard[] squareBits = position.squareBits;
        Bitboard[] occupancy = position.occupancy;
        // When genType is 4 and hasMoreBits is true for the materialKey squares outside
        // nonSlidingRiders, this whole block is skipped. result then stays empty, and only the
        // piece-type-63 moves at the end are generated.
        if (genType != 4
                || !BoardTables.hasMoreBits(position.state.materialKey.and(position.state.nonSlidingRiders.not()))) {
            // Base targets by type: 4 uses scoreB.between from countBits to the lowest materialKey
            // square; 5 uses squares not held by the mover; 1 uses the opponent's squares; 2 and 3
            // use the complement of squareBits[0].
            Bitboard bitboard = genType == 4
                    ? boardTables.scoreB.between(countBits, BoardTables.trailingIndex(position.state.materialKey))
                    : genType == 5
                    ? occupancy[sideToMove].not()
                    : genType == 1
                    ? occupancy[sideToMove ^ 1]
                    : squareBits[0].not();
            if (genType == 4) {
                // For type 4, an overlap of materialKey with nonSlidingRiders widens the base to
                // every square not held by the mover.
                if (position.state.materialKey.and(position.state.nonSlidingRiders).isNotEmpty()) {
                    bitboard = occupancy[sideToMove].not();
                }
            }
            if (genType == 4) {
                int trailingIndex = BoardTables.trailingIndex(position.state.materialKey);
                // For type 4, if the piece on the lowest materialKey square attacks the keyTable
                // entry of the type-63 square, the targets narrow to materialKey alone. This check
                // runs after the widening above, so it wins when both apply.
                if (boardTables.hashA
                        .attacksFrom(sideToMove ^ 1, position.board[trailingIndex] & 63, trailingIndex)
                        .and(boardTables.keyTable[position.countBits(63, sideToMove)])
                        .isNotEmpty()) {
                    bitboard = position.state.materialKey;
                }
            }
            // result is the shared target set: quiet pushes for types 2 and 3, promotion targets
            // for type 4, and every later section (piece moves, drops, the king-square moves) is
            // intersected with it.
            result = bitboard.and(position.getBlockerMask(boardTables));
            int them = sideToMove ^ 1;
            // product is the forward step for sideToMove, and backward is its negation. The two
            // capture offsets change sign with the side, so both colours share the same shift
            // arithmetic.
            int product = s0_2.h(sideToMove);
            int backward = -s0_2.h(sideToMove);
            int captureLeft = sideToMove == 0 ? 13 : -13;
            int type1 = sideToMove == 0 ? 11 : -11;
            // With freePromotion the zone is empty; otherwise the promotion area is shifted one
            // step backward, so it marks squares whose forward push lands in the area.
            Bitboard promotionZone = (position.settings.freePromotion
                            ? BoardTables.zeroKey()
                            : BoardTables
                                    .combinedKey(
                                            sideToMove, position.settings.promotionRank, position.settings.boardSize))
                    .shift(backward);
            // A single push qualifies for a second step when it lands in the leftSlide band of
            // doubleStepFrom but not in the doubleStepTo band shifted forward.
            Bitboard doubleStepRanks =
                    BoardTables.leftSlide(
                                    sideToMove, AppUtils.selectByFlag(sideToMove, position.settings.doubleStepFrom, position.settings.boardSize))
                            .and(
                                    BoardTables.leftSlide(
                                                    sideToMove,
                                                    AppUtils.selectByFlag(sideToMove, position.settings.doubleStepTo, position.settings.boardSize))
                                            .shift(product)
                                            .not());
            // Quiet destinations are result for types 2 and 3 and every square outside
            // squareBits[0] otherwise. Both this set and the capture set are then intersected with
            // the type-1 check mask.
            Bitboard quietTargets = (genType == 2 || genType == 3)
                    ? result
                    : squareBits[0].not();
            quietTargets = quietTargets.and(position.getCheckMask(boardTables, sideToMove, 1));
            // Capture destinations are result for type 1 and opponent squares otherwise. Type 4
            // uses opponent squares when materialKey meets nonSlidingRiders and materialKey itself
            // when it does not.
            Bitboard captureTargets = genType == 4
                    ? position.state.materialKey.and(position.state.nonSlidingRiders).isNotEmpty()
                    ? occupancy[them]
                    : position.state.materialKey
                    : genType == 1 ? result : occupancy[them];
            captureTargets = captureTargets.and(position.getCheckMask(boardTables, sideToMove, 1));
            // occupancyMask holds type-1 pieces one step short of promotion. occupancyMask2 holds
            // the rest when mandatoryPromotion is set, and all type-1 pieces otherwise. Without
            // mandatory promotion, a piece near the zone therefore yields both promoting and plain
            // moves.
            Bitboard occupancyMask = position.getOccupancyMask(sideToMove, 1)
                    .and(promotionZone);
            Bitboard occupancyMask2 =
                    position.getOccupancyMask(sideToMove, 1)
                            .and(
                                    position.settings.mandatoryPromotion
                                            ? promotionZone.not()
                                            : BoardTables.ALL_BITS);
            // Type 1 produces captures only, so pushes are skipped.
            if (genType != 1) {
                // The origin is found by undoing the shift. If product were 12, a push to 40 would
                // come from 28, and a double push to 52 would also come from 28.
                Bitboard pushes = occupancyMask2.shift(product).and(quietTargets);
                Bitboard doublePushes =
                        position.settings.doubleStep
                                ? pushes.and(doubleStepRanks)
                                .shift(product)
                                .and(quietTargets)
                                : BoardTables.zeroKey();
                if (genType == 4) {
                    pushes = pushes.and(result);
                    doublePushes = doublePushes.and(result);
                }
                // For quiet checks against an opponent that has piece type 63, pushes are limited
                // to the opponent's rayBetween set or to squares in front of its blockers that are
                // off the opponent's row. Double pushes use twice the step.
                if (genType == 3 && ArrayUtil.isSet(position.getCountOf(them, 63))) {
                    int enemyKingSquare = position.countBits(63, them);
                    Bitboard blockers = position.state.blockersForKing[them]
                            .and(BoardTables.rowKey(enemyKingSquare).not());
                    pushes =
                            pushes.and(boardTables.rayBetween(them, enemyKingSquare).or(blockers.shift(product)));
                    doublePushes =
                            doublePushes.and(
                                    boardTables
                                            .rayBetween(them, enemyKingSquare)
                                            .or(blockers.shift(product + product)));
                }
                // Each pass takes the lowest bit out of pushes via popLowest, which is what ends
                // the loop.
                while (pushes.isNotEmpty()) {
                    int target = BoardTables.popLowest(pushes);
                    addMove(0, target - product, target, 0, position, arrayList);
                }
                while (doublePushes.isNotEmpty()) {
                    int target = BoardTables.popLowest(doublePushes);
                    addMove(0, target - product - product, target, 0, position, arrayList);
                }
            }
            // Type-1 pieces about to promote go through addCaptureMoves for both capture offsets
            // and the forward step. Each call recovers the origin as toSquare minus the offset it
            // was given.
            if (occupancyMask.isNotEmpty()) {
                Bitboard leftCaptures = occupancyMask.shift(captureLeft).and(captureTargets);
                Bitboard rightCaptures = occupancyMask.shift(type1).and(captureTargets);
                Bitboard forwardMoves = occupancyMask.shift(product).and(quietTargets);
                if (genType == 4) {
                    forwardMoves = forwardMoves.and(result);
                }
                while (leftCaptures.isNotEmpty()) {
                    addCaptureMoves(
                            sideToMove, genType, captureLeft, BoardTables.popLowest(leftCaptures), position, arrayList);
                }
                while (rightCaptures.isNotEmpty()) {
                    addCaptureMoves(
                            sideToMove, genType, type1, BoardTables.popLowest(rightCaptures), position, arrayList);
                }
                while (forwardMoves.isNotEmpty()) {
                    addCaptureMoves(
                            sideToMove, genType, product, BoardTables.popLowest(forwardMoves), position, arrayList);
                }
            }
            boolean freePromotion = position.settings.freePromotion;
            Bitboard[] keyTable = boardTables.keyTable;
            // Free promotion applies only to types 1, 4 and 5.
            if (freePromotion && (genType == 1 || genType == 4 || genType == 5)) {
                Bitboard pawns = position.getOccupancyMask(sideToMove, 1);
                // With more than one type-1 piece, candidates shrink to the tableH corner-derived
                // mask intersected with the leftSlide band at rank (boardSize - 1) / 2, which is 3
                // for a board size of 8.
                if (position.getCountOf(sideToMove, 1) > 1) {
                    Bitboard corners =
                            boardTables
                                    .tableH
                                    .e(
                                            sideToMove,
                                            3,
                                            CellIndexer.index(
                                                    0,
                                                    AppUtils.selectByFlag(sideToMove, 0, position.settings.boardSize)))
                                    .or(
                                            boardTables.tableH.e(
                                                    sideToMove,
                                                    3,
                                                    CellIndexer.index(
                                                            position.settings.fileCount,
                                                            AppUtils.selectByFlag(
                                                                    sideToMove, 0, position.settings.boardSize))));
                    pawns =
                            pawns.and(
                                    corners.and(
                                            BoardTables.leftSlide(
                                                    sideToMove,
                                                    AppUtils.selectByFlag(
                                                            sideToMove,
                                                            (position.settings.boardSize - 1) / 2,
                                                            position.settings.boardSize))));
                }
                while (pawns.isNotEmpty()) {
                    int from = BoardTables.popLowest(pawns);
                    Iterator<Integer> pieceIterator = ((TreeSet<Integer>) position.settings.promotionPieces).iterator();
                    while (pieceIterator.hasNext()) {
                        int next = pieceIterator.next();
                        // Promotion piece types whose limit is set and already reached are
                        // skipped. For example, a limit of 2 with 2 already on the board gives no
                        // move for that type.
                        if (ArrayUtil.isSet(position.settings.pieceLimits[next])
                                && position.settings.pieceLimits[next] <= position.getCountOf(sideToMove, next)) {
                            continue;
                        }
                        // Targets are attacked empty squares plus keyTable[from], so a target
                        // equal to the origin square can also be produced.
                        Bitboard targets =
                                position
                                        .getAttackMask2(boardTables, sideToMove, next, from)
                                        .and(squareBits[0].not())
                                        .or(keyTable[from]);
                        if (genType == 4) {
                            targets = targets.and(result);
                        }
                        while (targets.isNotEmpty()) {
                            int to = BoardTables.popLowest(targets);
                            // blockedAt is evaluated with the origin bit toggled out of
                            // squareBits[0]. A target is dropped when the result meets opponent
                            // pieces.
                            if (!boardTables
                                    .blockedAt(sideToMove, next, to, squareBits[0].xor(keyTable[from]))
                                    .and(occupancy[them])
                                    .isNotEmpty()) {
                                int encoded = BitOps.encode(49152, from, to, next);
                                arrayList.add(new ExtMove(encoded));
                            }
                        }
                    }
                }
            }
            // Non-promoting captures for types 1, 4 and 5 come from occupancyMask2, with the
            // origin at the target minus the capture offset.
            if (genType == 1 || genType == 4 || genType == 5) {
                Bitboard leftCaptures = occupancyMask2.shift(captureLeft).and(captureTargets);
                Bitboard rightCaptures = occupancyMask2.shift(type1).and(captureTargets);
                while (leftCaptures.isNotEmpty()) {
                    int target = BoardTables.popLowest(leftCaptures);
                    addMove(0, target - captureLeft, target, 0, position, arrayList);
                }
                while (rightCaptures.isNotEmpty()) {
                    int target = BoardTables.popLowest(rightCaptures);
                    addMove(0, target - type1, target, 0, position, arrayList);
                }
                int gamePly = position.state.gamePly;
                // state.gamePly is used here as a square index, and the value 120 skips the block.
                // For type 4, the block also runs only when result has no bit at keyTable[gamePly
                // + product].
                if (gamePly != 120
                        && (genType != 4
                        || !result.and(keyTable[gamePly + product]).isNotEmpty())) {
                    // Every occupancyMask2 piece on the opponent's rayBetween set for that square
                    // adds a move flagged 16384 whose destination is the square itself.
                    for (Bitboard attackers =
                         occupancyMask2.and(
                                 boardTables.rayBetween(them, position.state.gamePly));
                         attackers.isNotEmpty(); ) {
                        addMove(
                                16384,
                                BoardTables.popLowest(attackers),
                                position.state.gamePly,
                                0,
                                position,
                                arrayList);
                    }
                }
            }
            // Copying pieceSet into a TreeSet gives ascending type order, so the move order is
            // deterministic. Types 1 and 63 are handled in their own sections and skipped here.
            Iterator<Integer> typeIterator = new TreeSet<>(position.settings.pieceSet).iterator();
            while (typeIterator.hasNext()) {
                int next2 = typeIterator.next();
                if (next2 != 1 && next2 != 63) {
                    Bitboard pieces = position.getOccupancyMask(sideToMove, next2);
                    while (pieces.isNotEmpty()) {
                        int from = BoardTables.popLowest(pieces);
                        // Attacks count only onto squareBits[0] squares, and getLegalTargets
                        // counts only onto the other squares. Both sets are then limited to
                        // result.
                        Bitboard targets =
                                position
                                        .getAttackMask2(boardTables, sideToMove, next2, from)
                                        .and(squareBits[0])
                                        .or(
                                                position
                                                        .getLegalTargets(boardTables, sideToMove, next2, from)
                                                        .and(squareBits[0].not()))
                                        .and(result);
                        int pieceIndex = position.getPieceIndex(next2);
                        // Promotion targets start equal to targets when getPieceIndex gives a set
                        // index whose limit is unset or not yet reached; otherwise they start
                        // empty.
                        Bitboard promotions =
                                ArrayUtil.isSet(pieceIndex)
                                        && (!ArrayUtil.isSet(position.settings.pieceLimits[pieceIndex])
                                        || position.settings.pieceLimits[pieceIndex]
                                        > position.getCountOf(sideToMove, pieceIndex))
                                        ? new Bitboard(targets)
                                        : BoardTables.zeroKey();
                        Bitboard demotions = BoardTables.zeroKey();
                        if (promotions.or(demotions).isNotEmpty()) {
                            Bitboard zone =
                                    BoardTables.combinedKey(
                                            sideToMove, position.settings.promotionRank, position.settings.boardSize);
                            // With promotionZoneOnly, a piece already in the zone loses every
                            // plain move and keeps only promotions. A piece outside keeps plain
                            // moves only outside the zone.
                            if (position.settings.promotionZoneOnly) {
                                Bitboard outsideZone =
                                        zone.and(keyTable[from]).isNotEmpty()
                                                ? BoardTables.zeroKey()
                                                : zone.not();
                                targets = targets.and(outsideZone.or(BoardTables.zeroKey()));
                            }
                            // A piece outside the zone may promote only on a zone square.
                            if (!zone.and(keyTable[from]).isNotEmpty()) {
                                promotions = promotions.and(zone);
                                demotions = demotions.and(zone);
                            }
                        }
                        // Quiet checks keep only destinations in checkSquares for the moving type
                        // and, for promotions, for the promoted index.
                        if (quietChecks) {
                            targets = targets.and(position.state.checkSquares[next2]);
                            if (promotions.isNotEmpty()) {
                                promotions = promotions.and(
                                        position.state.checkSquares[position.getPieceIndex(next2)]);
                            }
                            if (demotions.isNotEmpty()) {
                                demotions = demotions.and(position.state.checkSquares[position.flags[from] & 63]);
                            }
                        }
                        while (targets.isNotEmpty()) {
                            addMove(0, from, BoardTables.popLowest(targets), 0, position, arrayList);
                        }
                        // Promotions and demotions are encoded directly with BitOps.encode and
                        // never pass through addMove, so position.flushStats is not called for
                        // them.
                        while (promotions.isNotEmpty()) {
                            int encoded = BitOps.encode(81920, from, BoardTables.popLowest(promotions), 0);
                            arrayList.add(new ExtMove(encoded));
                        }
                        while (demotions.isNotEmpty()) {
                            int encoded = BitOps.encode(98304, from, BoardTables.popLowest(demotions), 0);
                            arrayList.add(new ExtMove(encoded));
                        }
                    }
                }
            }
            // Drops need the drops setting, a genType other than 1, and
            // position.hasAttacks(sideToMove, 0).
            if (position.settings.drops && genType != 1) {
                if (position.hasAttacks(sideToMove, 0)) {
                    Iterator<Integer> dropIterator = new TreeSet<>(position.settings.pieceSet).iterator();
                    while (dropIterator.hasNext()) {
                        int next3 = dropIterator.next();
                        // Drop squares come from result with opponent squares removed and are
                        // narrowed in place by the type's attack mask.
                        Bitboard dropTargets = result.and(occupancy[them].not());
                        // A type for which hasAttacks is false adds no drops; position.verify() is
                        // still called for every genType except 5.
                        if (!position.hasAttacks(sideToMove, next3)) {
                            if (genType != 5) {
                                position.verify();
                            }
                        } else {
                            dropTargets.andInPlace(position.getAttackMask(boardTables, sideToMove, next3));
                            if (quietChecks || !position.hasAttacks(sideToMove, next3)) {
                                dropTargets.andInPlace(position.state.checkSquares[next3]);
                            }
                            while (dropTargets.isNotEmpty()) {
                                // piece type in the high bits, drop flag 65536, target square in the low bits
                                int encoded =
                                        (next3 << 24)
                                                + (next3 << 18)
                                                + 65536
                                                + BoardTables.popLowest(dropTargets);
                                // This encoding bypasses addMove, so position.flushStats is not
                                // called for drops.
                                arrayList.add(new ExtMove(encoded));
                            }
                        }
                    }
                }
            }
            // Runs only when getCountOf for type 63 is not set, genType is not 1 and the side's
            // flag 15 is present. Each candidate flag (5 and 10) adds a move flagged 32768 from
            // castlingKingSquare to kingSquares[flag] when its attackBoards entry is clear of
            // squareBits[0] and the flag is set.
            if (!ArrayUtil.isSet(position.getCountOf(sideToMove, 63))
                    && genType != 1
                    && position.hasFlag(BitMask.forSide(sideToMove, 15))) {
                int castlingFrom = position.state.castlingKingSquare[sideToMove];
                UnmodifiableListIterator listIterator =
                        ImmutableList.of(
                                BitMask.forSide(sideToMove, 5),
                                BitMask.forSide(sideToMove, 10))
                                .listIterator(0);
                while (listIterator.hasNext()) {
                    int intValue = (Integer) listIterator.next();
                    if (!position.squareBits[0].and(position.attackBoards[intValue]).isNotEmpty()
                            && position.hasFlag(intValue)) {
                        addMove(32768, castlingFrom, kingSquares[intValue], 0, position, arrayList);
                    }
                }
            }
        }
        // Everything below needs piece type 63 on the board for the mover.
        if (!ArrayUtil.isSet(position.getCountOf(sideToMove, 63))) {
            return;
        }
        // Quiet checks reach this section only when the type-63 square is among the opponent's
        // blockersForKing.
        if (!quietChecks || position.state.blockersForKing[sideToMove ^ 1].and(boardTables.keyTable[countBits]).isNotEmpty()) {
            // Type 4 uses every square the mover does not hold instead of result, because result
            // can be empty when the large block was skipped.
            Bitboard kingMoves = position.getAttackMask2(boardTables, sideToMove, 63, countBits).and(squareBits[0]).or(position.getLegalTargets(boardTables, sideToMove, 63, countBits).and(squareBits[0].not())).and(genType == 4 ? occupancy[sideToMove].not() : result);
            while (kingMoves.isNotEmpty()) {
                addMove(0, countBits, BoardTables.popLowest(kingMoves), 0, position, arrayList);
            }
            // Types 2 and 5 also try the flag-5 and flag-10 moves here, starting from the type-63
            // square instead of castlingKingSquare.
            if ((genType == 2 || genType == 5) && position.hasFlag(BitMask.forSide(sideToMove, 15))) {
                UnmodifiableListIterator listIterator2 =
                        ImmutableList.of(
                                BitMask.forSide(sideToMove, 5),
                                BitMask.forSide(sideToMove, 10))
                                .listIterator(0);
                while (listIterator2.hasNext()) {
                    int intValue2 = (Integer) listIterator2.next();
                    if (!position.squareBits[0].and(position.attackBoards[intValue2]).isNotEmpty()
                            && position.hasFlag(intValue2)) {
                        addMove(32768, countBits, kingSquares[intValue2], 0, position, arrayList);
                    }
                }
            }
        }
    }

    /**
     * Returns the final element; for [a, b, c] it returns c.
     */
    public static Object getLast(ArrayList arrayList) {
        if (arrayList instanceof List) {
            List list = (List) arrayList;
            if (list.isEmpty()) {
                // An empty list raises NoSuchElementException instead of returning null.
                throw new NoSuchElementException();
            }
            return list.get(
                    list.size() - 1);
        } else {
            Iterator it = arrayList.iterator();
            Object next;
            do {
                next = it.next();
            } while (it.hasNext());
            return next;
        }
    }

    /**
     * Returns the SharedPreferences file "com.google.firebase.messaging" opened in mode 0
     * (Context.MODE_PRIVATE).
     */
    public static SharedPreferences getMessagingPrefs(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            // When getApplicationContext returns null, the given context is used directly.
            applicationContext = context;
        }
        return applicationContext.getSharedPreferences("com.google.firebase.messaging", 0);
    }

    /**
     * Callers pass the origin square as piece. position.flushStats runs before every append, so
     * each move added here triggers one call.
     */
    public static void addMove(
            final int n, final int piece, final int toSquare, final int nn, Position position, ArrayList list) {
        position.flushStats();
        int i = BitOps.encode(
                n, piece, toSquare, nn);
        list.add(new ExtMove(i));
    }

    /**
     * Adds promotion moves from toSquare minus offset: one per promotion piece type still under
     * its limit, plus one move flagged 81920 when getPieceIndex(1) is set. genTypes other than 1,
     * 4 and 5 add nothing.
     */
    public static void addCaptureMoves(
            int side, int genType, int offset, int toSquare, Position position, ArrayList arrayList) {
        if (genType == 1 || genType == 4 || genType == 5) {
            Iterator<Integer> pieceIterator = ((TreeSet<Integer>) position.settings.promotionPieces).iterator();
            while (pieceIterator.hasNext()) {
                int intValue = pieceIterator.next();
                if (ArrayUtil.isSet(
                        position.settings.pieceLimits[intValue])
                        && position.settings.pieceLimits[intValue]
                        <= position.getCountOf(side, intValue)) {
                    continue;
                }
                addMove(49152, toSquare - offset, toSquare, intValue, position, arrayList);
            }
            if (ArrayUtil.isSet(position.getPieceIndex(1))) {
                addMove(81920, toSquare - offset, toSquare, 0, position, arrayList);
            }
        }
    }

    /**
     * Scales to 0..255, rounds and clamps. 0.5 gives 128 (127.5 rounds up), 1.2 gives 306 and is
     * clamped to 255, and -0.1 gives -26 and is clamped to 0.
     */
    public static int toColorByte(float value) {
        int iRound = Math.round(value * 255.0f);
        if (iRound < 0) iRound = 0;
        if (iRound > 255) iRound = 255;
        return iRound;
    }

    /**
     * Left-pads with zeros to a width of two: 7 gives "07" and 123 stays "123". A negative number
     * such as -5 already has two characters and gets no padding.
     */
    public static String padTwoDigits(int n) {
        String s = String.valueOf(n);
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < 2 - s.length(); i++) stringBuilder.append('0');
        stringBuilder.append(s);
        return stringBuilder.toString();
    }

    /**
     * Only the first count entries are checked. A count greater than the array length throws
     * ArrayIndexOutOfBoundsException before any later index is reached.
     */
    public static void requireNonNull(int count, Object[] values) {
        // The exception message names the first null slot; a null at index 1 gives "at index 1".
        for (int index = 0; index < count; index++) {
            if (values[index] == null) {
                throw new NullPointerException("at index " + index);
            }
        }
    }

    /**
     * The number with at least two digits: 5 gives "05", 42 gives "42".
     */
    public static String twoDigits(int value) {
        // Negative values are returned unchanged, so -3 gives "-3".
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    /**
     * The libGDX colour of a packed ARGB int (graphics.ColorConverter does it).
     */
    public static com.badlogic.gdx.graphics.Color toColor(int argb) {
        return graphics.ColorConverter.colorFromArgb(argb);
    }
}
