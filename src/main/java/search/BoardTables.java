/*
 * Precomputes and serves attack geometry for a 120-square board, 12 files wide and 10 ranks high,
 * held in 128-bit Bitboards where square s is bit s. Call init before anything else: it fills
 * single-square bits, Chebyshev distances, line and between tables and rectangle masks. It then
 * calls buildMagics three times to pack horizontal, vertical and diagonal slider attacks into
 * PackedTables, and builds per-color step and pseudo-attack tables for each piece type.
 * lookupAttack turns a selector bit, a square and an occupancy into one packed-table read, and
 * blockedAt and secondaryBlockedAt join those reads with the step tables. The static members give
 * rank, file and flank masks and bit-scan helpers that need no instance.
 */
package search;

import app.util2.AppUtils;
import board.BoardBounds;
import collect.DirectionOffsets;
import com.google.android.gms.internal.measurement.J1_2;
import grid.TwoDimTable;
import magic.SquareEntry;
import moves.SquareUtils;
import packed.PackedTable;
import slots.TableSlot;
import app.core.ArrayUtil;

import java.util.Map;
import java.util.Set;

public final class BoardTables {
    public static final Bitboard HASH_SEED_A;
    public static final Bitboard ALL_BITS;
    public static final Bitboard LOW_12_BITS;
    public static final Bitboard ROW_MASK_1;
    public static final Bitboard ROW_MASK_2;
    public static final Bitboard ROW_MASK_3;
    public static final Bitboard ROW_MASK_4;
    public static final Bitboard ROW_MASK_5;
    public static final Bitboard ROW_MASK_6;
    public static final Bitboard ROW_MASK_7;
    public static final Bitboard ONE_ROW_KEY;
    public static final Bitboard ROW_KEY_7;
    public static final Bitboard PATTERN_LOW;
    public static final Bitboard PATTERN_MID;
    public static final Bitboard PATTERN_HIGH;
    public static final Bitboard PATTERN_CENTER;
    public static final Bitboard[] PATTERN_TABLE;
    public PackedTable extraTable1;
    public PackedTable extraTable2;
    public PackedTable extraTable3;
    public PackedTable extraTable4;
    public PackedTable extraTable5;
    /**
     * Per color, piece type and square: the squares reached by the type's attack steps, cut to the
     * configured board area; init fills it.
     */
    public final J1_2 primaryAttacks = new J1_2(7);
    /**
     * The same for move steps, which init takes from moveSteps and otherwise from the attack
     * steps.
     */
    public final J1_2 secondaryAttacks = new J1_2(7);
    /**
     * One single-bit Bitboard per square index 0..119, set by init; most other tables are built
     * from these.
     */
    public final Bitboard[] squareBits = new Bitboard[120];
    /**
     * For squares a and b on one rank, file or diagonal, the whole line through both, running to
     * the grid edges.
     */
    public final TwoDimTable lineTable = new TwoDimTable(120, 120);
    /**
     * For aligned a and b, the squares strictly between them plus b itself.
     */
    public final TwoDimTable betweenTable = new TwoDimTable(120, 120);
    /**
     * Indexed (file, rank): every square whose file and rank are both at most those values, a
     * rectangle from the a1 corner.
     */
    public final TwoDimTable boardLayout;
    /**
     * Chebyshev distance between two squares, read through byteAt; wrap checks accept 1, at most 2
     * or below 4 depending on the caller.
     */
    public final byte[][] squareDistance;
    /**
     * Step attacks ORed with empty-board slider attacks, cut to the board area; secondaryMasks
     * does the same with move steps.
     */
    public final J1_2 primaryMasks;
    public final J1_2 secondaryMasks;
    /**
     * Per piece type, a set of selector bits for lookupAttack: 1 reads magics0 (diagonal), 2
     * magics1 (horizontal), 4 magics2 (vertical).
     */
    public final int[] primarySliders;
    public final int[] secondarySliders;
    /**
     * One magic entry per square (mask, multiplier, shift, table slot); init fills magics0,
     * magics1 and magics2 through buildMagics.
     */
    public final SquareEntry[] magics1;
    public final SquareEntry[] magics2;
    public final SquareEntry[] magics0;
    public final SquareEntry[] magics3;
    public final SquareEntry[] magics4;
    public final SquareEntry[] magics5;
    public final SquareEntry[] magics6;
    public final SquareEntry[] magics7;
    public final SquareEntry[] magics8;
    public final SquareEntry[] magics9;
    public final SquareEntry[] magics10;
    public final SquareEntry[] magics11;
    public final SquareEntry[] magics12;
    /**
     * Indexed by the position of a selector's lowest set bit, so bit 1 maps to magics0, bit 2 to
     * magics1 and bit 4 to magics2.
     */
    public final SquareEntry[][] magicsByPiece;
    public final int[] indexTable;
    /**
     * init packs horizontal attacks here, vertical ones into diagonalTable and diagonal ones into
     * hopperTable, each square's block starting where the previous square's ends.
     */
    public final PackedTable sliderTable;
    public final PackedTable diagonalTable;
    public final PackedTable hopperTable;
    public final PackedTable stepTable;
    public final PackedTable leaperTable;
    /**
     * Maps read by collectAttacks as delta to step limit, with limit 0 meaning unlimited: +1 is
     * one file, +12 one rank, 11 and 13 the diagonals.
     */
    public final DirectionOffsets horizontalRays;
    public final DirectionOffsets verticalRays;
    public final DirectionOffsets diagonalRays;
    public final DirectionOffsets knightOffsets;
    public final DirectionOffsets alfilRays;
    public final DirectionOffsets zebraOffsets;
    public final DirectionOffsets verticalSteps;
    public final DirectionOffsets horizontalSteps;
    public final DirectionOffsets diagonalSteps;

    public BoardTables() {
        boardLayout = new TwoDimTable(12, 10);
        squareDistance = new byte[120][120];
        primaryMasks = new J1_2(7);
        secondaryMasks = new J1_2(7);
        primarySliders = new int[64];
        secondarySliders = new int[64];
        magics1 = new SquareEntry[120];
        magics2 = new SquareEntry[120];
        magics0 = new SquareEntry[120];
        magics3 = new SquareEntry[120];
        magics4 = new SquareEntry[120];
        magics5 = new SquareEntry[120];
        magics6 = new SquareEntry[120];
        magics7 = new SquareEntry[120];
        magics8 = new SquareEntry[120];
        magics9 = new SquareEntry[120];
        magics10 = new SquareEntry[120];
        magics11 = new SquareEntry[120];
        magics12 = new SquareEntry[120];
        magicsByPiece = new SquareEntry[][]{magics0, magics1, magics2, magics3, magics4, magics5, magics6, magics7,
                magics8, magics9, magics10, magics11, magics12};
        indexTable = new int[65536];
        sliderTable = new PackedTable(71680);
        diagonalTable = new PackedTable(18432);
        hopperTable = new PackedTable(211968);
        stepTable = new PackedTable(1280);
        leaperTable = new PackedTable(1024);
        horizontalRays = DirectionOffsets.of(1, 0, -1, 0);
        verticalRays = DirectionOffsets.of(12, 0, -12, 0);
        diagonalRays = DirectionOffsets.of(13, 0, -11, 0, -13, 0, 11, 0);
        knightOffsets = ArrayUtil.offsetsOf(-25, -23, -14, -10, 10, 14, 23, 25);
        alfilRays = DirectionOffsets.of(26, 0, -22, 0, -26, 0, 22, 0);
        zebraOffsets = ArrayUtil.offsetsOf(38, 27, -21, -34, -38, -27, 21, 34);
        verticalSteps = DirectionOffsets.of(12, 1, -12, 1);
        horizontalSteps = DirectionOffsets.of(1, 1, -1, 1);
        diagonalSteps = DirectionOffsets.of(13, 1, -11, 1, -13, 1, 11, 1);
    }

    /**
     * Builds one magic entry per square and packs all its attack sets into materialmask back to
     * back. For each square it finds the relevant blocker mask (attacked squares minus the board
     * edges off the square's own rank and file) and lists every subset of it with its attacks. It
     * then checks the multiplier from materialkey[i] until each subset lands on a fresh slot or on
     * one holding equal attacks. Mode 0 is a blocked slider, 2 a hopper, 3 a leaper blocked on its
     * path; offsets maps deltas to limits.
     */
    public final void buildMagics(PackedTable materialmask, SquareEntry[] entries, Map offsets, Bitboard[] materialkey, int mode) {
        // Scratch sized for 2^18 subsets, so a relevant mask can have at most 18 bits.
        Bitboard[] subsets = new Bitboard[262144];
        Bitboard[] tempb = new Bitboard[262144];
        int[] uniqueid = new int[262144];
        // size keeps the previous square's subset count for the next slot offset; attempt only
        // rises, so the uniqueid stamps never need clearing.
        int size = 0;
        int attempt = 0;
        int i = 0;
        while (i <= 119) {
            Bitboard materialBits = rowMaskAt(9);
            Bitboard rowBits = rowKey(i);
            // Ranks 0 and 9 count as edges unless the square stands on that rank; the next line
            // adds files 0 and 11 unless the square is on that file.
            Bitboard materialMask = LOW_12_BITS.or(materialBits).and(rowMaskAt(i / 12).not());
            materialMask = materialMask.or(ONE_ROW_KEY.or(ONE_ROW_KEY.shiftLeft(11)).and(rowBits.not()));
            SquareEntry entry = entries[i] = new SquareEntry();
            Bitboard attackedSquares;
            // For a blocked leaper the relevant squares are the intermediate squares of each leap,
            // not the targets.
            if (mode == 3) {
                attackedSquares = new Bitboard(0L);
                for (Integer d : (Set<Integer>) offsets.keySet()) {
                    attackedSquares = attackedSquares.or(slideRay(d, i));
                }
            } else {
                // Mode 2 becomes 4 here, so the mask spans the whole ray with no screen skipping
                // and no step limit.
                attackedSquares = collectAttacks(offsets, i, new Bitboard(0L), 0, mode == 2 ? 4 : mode);
            }
            Bitboard relevant = attackedSquares.and(materialMask.not());
            entry.mask = relevant;
            // The index is the top bits of the 128-bit product, e.g. 10 relevant bits give shift
            // 118 and indices 0..1023.
            entry.shift = 128 - relevant.bitCount();
            TableSlot previousSlot;
            // size still holds square i-1's subset count, so square i's block begins right after
            // it; square 0 starts at offset 0 of materialmask.
            if (i == 0) {
                previousSlot = new TableSlot();
                previousSlot.table = materialmask;
                previousSlot.offset = 0;
            } else {
                previousSlot = (TableSlot) entries[i - 1].slot;
            }
            TableSlot slot = new TableSlot();
            slot.table = (PackedTable) previousSlot.table;
            slot.offset = previousSlot.offset + size;
            entry.slot = slot;
            Bitboard subset = new Bitboard(0L);
            size = 0;
            do {
                subsets[size] = subset;
                Bitboard attac;
                if (mode == 3) {
                    attac = new Bitboard(0L);
                    for (Integer d : (Set<Integer>) offsets.keySet()) {
                        int value = d;
                        int target = i + value;
                        // The target counts only if it is on the board, under 4 away (no wrap) and
                        // no square on its path lies in the current subset.
                        if (BoardBounds.isOnBoard(target) && byteAt(i, target) < 4 && !slideRay(value, i).and(subset).isNonZero()) {
                            attac = attac.or(squareBits[target]);
                        }
                    }
                } else {
                    attac = collectAttacks(offsets, i, subset, 0, mode);
                }
                tempb[size] = attac;
                size++;
                // Next subset of the relevant mask: (subset - mask) & mask over 128 bits.
                Bitboard mask = (Bitboard) entry.mask;
                // The high word borrows when subset.low is below mask.low as unsigned values;
                // adding Long.MIN_VALUE to both makes the signed compare unsigned. The walk starts
                // and ends at 0, e.g. mask bits 3 and 5 give 0, 8, 32, 40, then 0 again.
                long high = subset.high - mask.high - (Long.compare(subset.low + Long.MIN_VALUE, mask.low + Long.MIN_VALUE) < 0 ? 1 : 0);
                long low = subset.low - mask.low;
                subset = new Bitboard(high & mask.high, low & mask.low);
            } while (subset.isNonZero());
            // Repeats until the inner loop runs through every subset without a harmful collision.
            int l = 0;
            while (l < size) {
                entry.magic = new Bitboard(0L);
                // Requires at least 10 set bits among the top 20 bits of magic * mask; the zero
                // start always fails, so materialkey[i] is always loaded once.
                while (((Bitboard) entry.magic).multiply((Bitboard) entry.mask).shiftRight(108).bitCount() < 10) {
                    entry.magic = materialkey[i];
                }
                attempt++;
                for (l = 0; l < size; l++) {
                    int index = (int) subsets[l].and((Bitboard) entry.mask).multiply((Bitboard) entry.magic).shiftRight(entry.shift).low;
                    TableSlot target = (TableSlot) entry.slot;
                    int position = target.offset + index;
                    PackedTable table = (PackedTable) target.table;
                    // A stamp below attempt means this index is unused in the current try; it is
                    // keyed by index, not position, and shared by all squares.
                    if (uniqueid[index] < attempt) {
                        uniqueid[index] = attempt;
                        Bitboard attacks = tempb[l];
                        ((long[]) table.highWords)[position] = attacks.high;
                        ((long[]) table.lowWords)[position] = attacks.low;
                    } else {
                        long high = ((long[]) table.highWords)[position];
                        long low = ((long[]) table.lowWords)[position];
                        // Equal attacks at a shared index are a harmless collision; a different
                        // set breaks with l < size, so the outer loop tries again.
                        if (!new Bitboard(high, low).equals(tempb[l])) {
                            break;
                        }
                    }
                }
            }
            i++;
        }
    }

    /**
     * ORs in every square reached along each (delta, limit) pair of offsets; reversed != 0 negates
     * the deltas. A ray ends on the first blocker, which it includes, and a nonzero limit ends it
     * after that many added squares unless mode is 4. In mode 2 the first blocker is a screen:
     * squares before it are skipped, then squares are added up to and including the next blocker.
     * E.g. delta 1 from square 0 with blockers on 2 and 5: mode 0 gives {1, 2}, mode 2 gives {3,
     * 4, 5}.
     */
    public final Bitboard collectAttacks(Map offsets, int square, Bitboard blockers, int reversed, int mode) {
        Bitboard attacks = new Bitboard(0L);
        int skipFirst;
        if (mode == 2) {
            skipFirst = 1;
        } else {
            skipFirst = 0;
        }
        for (Map.Entry entry : (Set<Map.Entry>) offsets.entrySet()) {
            int delta = (Integer) entry.getKey();
            int limit = (Integer) entry.getValue();
            if (reversed != 0) {
                delta = -delta;
            }
            boolean limited = ArrayUtil.isNonZero(limit);
            int screening = skipFirst;
            int steps = 0;
            // Walk the ray until it leaves the board or wraps around an edge.
            for (int target = square + delta; BoardBounds.isOnBoard(target) && byteAt(target, target - delta) <= 2; target += delta) {
                if (screening == 0) {
                    attacks.orAssign(squareBits[target]);
                    // Only added squares count toward the limit, so in mode 2 it counts squares
                    // past the screen.
                    if (limited && mode != 4 && ++steps >= limit) {
                        break;
                    }
                }
                Bitboard occupied = squareBits[target];
                // The target is a blocker when it shares a bit with blockers in either 64-bit
                // word.
                if ((blockers.high & occupied.high) == 0L && (occupied.low & blockers.low) == 0L) {
                    continue;
                }
                if (screening == 0) {
                    break;
                }
                screening = 0;
            }
        }
        return attacks;
    }

    public final Bitboard attackAt(int square, Bitboard bits) {
        return bits.and(squareBits[square]);
    }

    public final Bitboard rayAt(int square, int piece) {
        return primaryMasks.e(0, piece, square);
    }

    public final Bitboard sideRayAt(int side, int square) {
        return primaryMasks.e(side, 1, square);
    }

    /**
     * Attacks of piece type pfrom and color toturn on square pTo: the step attacks, ORed with one
     * magic lookup per selector bit in primarySliders[pfrom], then cut to the primaryMasks entry.
     */
    public final Bitboard blockedAt(int toturn, int pfrom, int pTo, Bitboard occupancy) {
        Bitboard attackmask = primaryAttacks.e(toturn, pfrom, pTo);
        int pieceBits = primarySliders[pfrom];
        while (ArrayUtil.isNonZero(pieceBits)) {
            // pieceBits & ~(pieceBits - 1) isolates the lowest set bit and pieceBits & (pieceBits
            // - 1) clears it, so selectors 6 read 2 and then 4.
            int sub1 = pieceBits - 1;

            int normal = pieceBits & sub1;
            int attack = pieceBits & ~sub1;
            Bitboard pieceattack = lookupAttack(attack, pTo, occupancy);
            attackmask.orAssign(pieceattack);
            pieceBits = normal;
        }

        return attackmask.and(primaryMasks.e(toturn, pfrom, pTo));
    }

    /**
     * The same as blockedAt but built from move steps and the secondary tables, so a piece whose
     * moves differ from its captures gets its moves.
     */
    public final Bitboard secondaryBlockedAt(int toturn, int pfrom, int pTo, Bitboard occupancy) {
        Bitboard attackmask = secondaryAttacks.e(toturn, pfrom, pTo);
        int pieceBits = secondarySliders[pfrom];
        while (ArrayUtil.isNonZero(pieceBits)) {
            int sub1 = pieceBits - 1;
            int attack = ~sub1 & pieceBits;
            pieceBits &= sub1;
            attackmask = attackmask.or(lookupAttack(attack, pTo, occupancy));
        }
        return attackmask.and(secondaryMasks.e(toturn, pfrom, pTo));
    }

    /**
     * ORs the horizontal (selector 2) and vertical (selector 4) lookups for the square, the set
     * rookAttacks returns.
     */
    public final Bitboard attackPair(int increment, Bitboard attackFrom) {
        Bitboard attack = lookupAttack(2, increment, attackFrom);
        Bitboard attack1 = lookupAttack(4, increment, attackFrom);
        return attack.or(attack1);
    }

    /**
     * Unless SquareUtils.toSquare(from) is 120, the low 7 bits of from give a square; if
     * attackfrom holds it, the result moves that bit to toSquare(from). Otherwise a new Bitboard
     * built from attackfrom comes back.
     */
    public final Bitboard attackFromTable(int from, Bitboard attackfrom) {
        if (SquareUtils.toSquare(from) != 120) {
            int fromSquare = from & 0x7f;
            if (attackfrom.and(squareBits[fromSquare]).isNonZero()) {
                return attackfrom.andNot(squareBits[fromSquare]).or(squareBits[SquareUtils.toSquare(from)]);
            }
        }
        return new Bitboard(attackfrom);
    }

    public final int byteAt(int addSquare1, int addSquare2) {
        return squareDistance[addSquare1][addSquare2];
    }

    static {
        HASH_SEED_A = new Bitboard(48032533394576810L, -6533128057347463851L);
        // The high word loses its top 8 bits and the low word is all ones, so bits 0..119 are set,
        // one per square.
        ALL_BITS = new Bitboard(-1L >>> 8, -1L << 64 - 8 | -1L >>> 8);
        // Rank 0; each ROW_MASK_k below is rank k, and rowMaskAt gives the same for any rank.
        LOW_12_BITS = new Bitboard(0xFFFL);
        ROW_MASK_1 = LOW_12_BITS.shiftLeft(12);
        ROW_MASK_2 = LOW_12_BITS.shiftLeft(24);
        ROW_MASK_3 = LOW_12_BITS.shiftLeft(36);
        ROW_MASK_4 = LOW_12_BITS.shiftLeft(48);
        ROW_MASK_5 = LOW_12_BITS.shiftLeft(60);
        ROW_MASK_6 = LOW_12_BITS.shiftLeft(72);
        ROW_MASK_7 = LOW_12_BITS.shiftLeft(84);
        ONE_ROW_KEY = new Bitboard(17596482060544L, 1153203048319815681L);
        ROW_KEY_7 = ONE_ROW_KEY.shiftLeft(7);
        // ONE_ROW_KEY shifted by a file index is that file's mask (see rowKey), so LOW covers
        // files 0-3, MID 2-5 and HIGH 4-7; CENTER is files 3-4 on ranks 3-4.
        PATTERN_LOW = ONE_ROW_KEY.or(ONE_ROW_KEY.shiftLeft(1)).or(ONE_ROW_KEY.shiftLeft(2)).or(ONE_ROW_KEY.shiftLeft(3));
        PATTERN_MID = ONE_ROW_KEY.shiftLeft(2).or(ONE_ROW_KEY.shiftLeft(3)).or(ONE_ROW_KEY.shiftLeft(4)).or(ONE_ROW_KEY.shiftLeft(5));
        PATTERN_HIGH = ONE_ROW_KEY.shiftLeft(4).or(ONE_ROW_KEY.shiftLeft(5)).or(ONE_ROW_KEY.shiftLeft(6)).or(ROW_KEY_7);
        PATTERN_CENTER = ONE_ROW_KEY.shiftLeft(3).or(ONE_ROW_KEY.shiftLeft(4)).and(ROW_MASK_3.or(ROW_MASK_4));

        // Indexed by file 0..7: file 0 gives files 0-2, files 1-2 give 0-3, 3-4 give 2-5, 5-6 give
        // 4-7 and file 7 gives 5-7.
        PATTERN_TABLE = new Bitboard[]{PATTERN_LOW.andNot(ONE_ROW_KEY.shiftLeft(3)),
                PATTERN_LOW, PATTERN_LOW, PATTERN_MID, PATTERN_MID,
                PATTERN_HIGH, PATTERN_HIGH, PATTERN_HIGH.andNot(ONE_ROW_KEY.shiftLeft(4))};
    }

    /**
     * selClear needs a set bit; its lowest bit picks the table through magicsByPiece. The
     * occupancy is masked, multiplied by the magic and shifted into an index within the square's
     * slot, and the two stored words there form the result.
     */
    public final Bitboard lookupAttack(int selClear, int attack, Bitboard occupancy) {
        int pieceFrom = trailingIndex(new Bitboard(selClear));
        SquareEntry rawBitboardArray = magicsByPiece[pieceFrom][attack];
        TableSlot slot = (TableSlot) rawBitboardArray.slot;
        int index = (int) occupancy.and((Bitboard) rawBitboardArray.mask).multiply((Bitboard) rawBitboardArray.magic).shiftRight(rawBitboardArray.shift).low;
        int position = slot.offset + index;
        PackedTable table = (PackedTable) slot.table;
        long high = ((long[]) table.highWords)[position];
        long low = ((long[]) table.lowWords)[position];
        Bitboard piece = new Bitboard(high, low);
        return new Bitboard(piece);
    }

    /**
     * The squares strictly between square and square + delta on a path of king steps; empty when
     * the target is off the board or 4 or more away. E.g. delta 25 gives {s+12}, delta 38 gives
     * {s+12, s+25}, and a one-step delta such as 13 gives nothing.
     */
    public final Bitboard slideRay(int delta, int square) {
        int rowStep = delta > 0 ? 12 : -12;
        int deltaCol = delta % 12;
        // A file part of 6 or more reaches the next rank from the other side, so 11 means one file
        // left, 13 one right and -11 one right.
        int colStep = ((deltaCol < 0 ? -deltaCol : deltaCol) >= 6 ? -deltaCol : deltaCol) < 0 ? -1 : 1;
        int targetSquare = square + delta;
        Bitboard result = new Bitboard(0L);
        if (BoardBounds.isOnBoard(targetSquare) && byteAt(square, targetSquare) < 4) {
            while (square != targetSquare) {
                int deltaCol1 = targetSquare % 12 - square % 12;
                deltaCol1 = Math.abs(deltaCol1);
                int deltaRow = Math.abs(targetSquare / 12 - square / 12);
                // Steps along the larger remaining file or rank difference, and diagonally when
                // they are equal.
                if (deltaCol1 - deltaRow > 0) {
                    square += colStep;
                } else if (deltaCol1 - deltaRow < 0) {
                    square += rowStep;
                } else {
                    square = square + rowStep + colStep;
                }
                if (square != targetSquare) {
                    result = result.or(squareBits[square]);
                }
            }
        }
        return result;
    }

    public static final Bitboard zeroKey() {
        return new Bitboard(0L);
    }

    /**
     * square % 12 is the file, so this is the square's whole file.
     */
    public static Bitboard rowKey(int square) {
        int row = square % 12;
        return ONE_ROW_KEY.shiftLeft(row);
    }

    /**
     * The two files beside the square's file.
     */
    public static Bitboard pairKey(int square) {
        Bitboard base = rowKey(square);
        Bitboard baseCopy = rowKey(square);
        Bitboard left = base.shift(1);
        Bitboard right = baseCopy.shift(-1);
        left = left.or(right);
        return left;
    }

    public static Bitboard shiftKey(int side, int square) {
        Bitboard shift = shiftKeyOr(side, square);
        shift = shift.and(rowKey(square));
        return shift;
    }

    /**
     * Side 0 gives the ranks above the given rank, side 1 those below. E.g. rank 3 for side 1
     * keeps bits 0..107 and shifts right 72, leaving ranks 0-2.
     */
    public static Bitboard leftSlide(int side, int square) {
        Bitboard maskBase = ALL_BITS;
        return side == 0 ? maskBase.andNot(LOW_12_BITS).shiftLeft(12 * square)
                : maskBase.andNot(rowMaskAt(9)).shiftRight(12 * (9 - square));
    }

    public static Bitboard shiftKeyOr(int side, int square) {
        Bitboard maskBase = ALL_BITS;
        return side == 0 ? maskBase.andNot(LOW_12_BITS).shiftLeft(12 * AppUtils.selectScaledByFlag(0, square, 9))
                : maskBase.andNot(rowMaskAt(9)).shiftRight(12 * AppUtils.selectScaledByFlag(1, square, 9));
    }

    /**
     * Side 0 returns the highest set bit and side 1 the lowest; xor 0x7F is 127 minus the
     * leading-zero count. E.g. only bit 5 set: (58 + 64) ^ 127 = 5.
     */
    public static int bitIndex(int side, Bitboard bits) {
        return side == 0
                ? bits.shiftRight(64).isNonZero() ? Long.numberOfLeadingZeros(bits.shiftRight(64).low) ^ 0x7F
                : Long.numberOfLeadingZeros(bits.low) + 64 ^ 0x7F : trailingIndex(bits);
    }

    /**
     * When the low word is zero it scans the high word and adds 64, so an empty board gives 128.
     */
    public static int trailingIndex(Bitboard bits) {
        if (!bits.shiftLeft(64).isNonZero()) {
            return Long.numberOfTrailingZeros(bits.shiftRight(64).low) + 64;
        }
        return Long.numberOfTrailingZeros(bits.low);
    }

    // True when clearing the lowest set bit still leaves a bit set.
    public static boolean hasMoreThanOneBit(Bitboard bits) {
        // The high word borrows only when the low word is 0; e.g. a lone bit 64 becomes high 0,
        // low all ones, and the AND is empty.
        return bits.and(new Bitboard(bits.high - 0L - (Long.compare(bits.low + Long.MIN_VALUE, Long.MIN_VALUE + 1L) < 0 ? 1 : 0), bits.low - 1L)).isNonZero();
    }

    /**
     * Side 0 shifts by 11 and 13 (one rank up, one file either way), side 1 by -13 and -11.
     */
    public static Bitboard shiftPair(int isWhite, Bitboard bits) {
        Bitboard left = isWhite == 0 ? bits.shift(11) : bits.shift(-13);
        Bitboard right = isWhite == 0 ? bits.shift(13) : bits.shift(-11);
        return left.or(right);
    }

    /**
     * ANDs the two shifts, giving squares attacked from both diagonals.
     */
    public static Bitboard shiftPairSimple(int turn, Bitboard pieceBits) {
        return turn == 0 ? pieceBits.shift(11).and(pieceBits.shift(13))
                : pieceBits.shift(-13).and(pieceBits.shift(-11));
    }

    // Clears the lowest set bit in place and returns its index.
    public static int popLowest(Bitboard bits) {
        int idx = trailingIndex(bits);
        long newHigh = bits.high - (Long.compare(bits.low + Long.MIN_VALUE, -9223372036854775807L) < 0 ? 1 : 0);
        long newLow = bits.low - 1L;
        bits.high &= newHigh;
        bits.low &= newLow;
        return idx;
    }

    public static final Bitboard rowMaskAt(int row) {
        return LOW_12_BITS.shiftLeft(12 * row);
    }

    /**
     * leftSlide of the rank AppUtils.selectByFlag picks, plus that rank itself.
     */
    public static Bitboard combinedKey(int selector, int square, int other) {
        Bitboard shifted = leftSlide(selector, AppUtils.selectByFlag(selector, square, other));
        shifted = shifted.or(rowMaskAt(AppUtils.selectByFlag(selector, square, other)));
        return shifted;
    }

    // Named bitboards of the 8 x 8 board inside the 12-wide grid.
    public static final Bitboard ALL_SQUARES = ALL_BITS;
    public static final Bitboard FILE_A = ONE_ROW_KEY;
    public static final Bitboard fileA = ONE_ROW_KEY;
    public static final Bitboard FIRST_FILE = ONE_ROW_KEY;
    public static final Bitboard LAST_FILE = ROW_KEY_7;
    public static final Bitboard RANK_2 = ROW_MASK_1;
    public static final Bitboard RANK_3 = ROW_MASK_2;
    public static final Bitboard RANK_4 = ROW_MASK_3;
    public static final Bitboard RANK_5 = ROW_MASK_4;
    public static final Bitboard RANK_6 = ROW_MASK_5;
    public static final Bitboard RANK_7 = ROW_MASK_6;
    public static final Bitboard QUEEN_SIDE = PATTERN_LOW;
    public static final Bitboard CENTER_FILES = PATTERN_MID;
    public static final Bitboard KING_SIDE = PATTERN_HIGH;
    public static final Bitboard CENTER = PATTERN_CENTER;
    public static final Bitboard[] KING_FLANK = PATTERN_TABLE;
    /**
     * These initializers run after the static block above in textual order, so every constant they
     * name is already set.
     */
    public static final Bitboard DARK_SQUARES = darkSquareBits();
    public static final Bitboard darkSquares = DARK_SQUARES;

    // The tables under the names their readers use; init fills them.
    public Bitboard[] squares;
    public Bitboard[] squareBitboards;
    public Bitboard[] keyTable;
    public TwoDimTable betweenBB;
    public TwoDimTable scoreB;
    public TwoDimTable lineBB;
    public TwoDimTable boardBB;
    public J1_2 pseudoAttacks;
    public J1_2 captureTable;
    public J1_2 tableH;
    public J1_2 quietTable;
    public J1_2 pseudoMoves;
    public J1_2 hashA;
    public int[] riderTypes;

    /** Squares whose file and rank add up to an even number, a1 among them. */
    public static Bitboard darkSquareBits() {
        // Walks all 120 squares, so squares outside the 8 x 8 area are marked as well.
        Bitboard dark = new Bitboard(0L);
        for (int square = 0; square < 120; square++) {
            if ((square % 12 + square / 12) % 2 == 0) {
                dark = dark.or(new Bitboard(0L, 1L).shiftLeft(square));
            }
        }
        return dark;
    }

    /**
     * Sets up every table for the variant's board: single squares, distances, lines, the board
     * masks, the step and slide patterns of each piece type and the packed sliding attacks.
     * Pseudo attacks and moves (primaryMasks, secondaryMasks) and the step parts
     * (primaryAttacks, secondaryAttacks) only hold squares of the variant's board.
     */
    public final void init(BoardConfig config) {
        // Order matters: distances must exist before the line walks, and squareBits before
        // anything ORs them.
        for (int square = 0; square < 120; square++) {
            squareBits[square] = new Bitboard(0L, 1L).shiftLeft(square);
        }
        squares = squareBits;
        squareBitboards = squareBits;
        keyTable = squareBits;
        for (int a = 0; a < 120; a++) {
            for (int b = 0; b < 120; b++) {
                // Chebyshev distance from file (% 12) and rank (/ 12); e.g. squares 0 and 25 are 2
                // apart.
                squareDistance[a][b] = (byte) Math.max(Math.abs(a % 12 - b % 12), Math.abs(a / 12 - b / 12));
            }
        }
        // Along a rank, a file and both diagonals; each ray is walked both ways.
        int[] lineSteps = {1, 12, 11, 13};
        for (int a = 0; a < 120; a++) {
            for (int step : lineSteps) {
                Bitboard line = squareBits[a];
                for (int sign = -1; sign <= 1; sign += 2) {
                    // Each step must reach an adjacent square, which stops the walk at a grid edge
                    // rather than wrapping to the next rank.
                    for (int square = a + sign * step; BoardBounds.isOnBoard(square) && byteAt(square, square - sign * step) == 1; square += sign * step) {
                        line = line.or(squareBits[square]);
                    }
                }
                for (int sign = -1; sign <= 1; sign += 2) {
                    Bitboard between = new Bitboard(0L);
                    for (int b = a + sign * step; BoardBounds.isOnBoard(b) && byteAt(b, b - sign * step) == 1; b += sign * step) {
                        // Each b on the ray gets the whole line, and between holds only the
                        // squares passed before reaching b.
                        lineTable.set(a, b, line);
                        betweenTable.set(a, b, between);
                        between = between.or(squareBits[b]);
                    }
                }
            }
            // ORs b itself into every between entry of row a.
            for (int b = 0; b < 120; b++) {
                betweenTable.set(a, b, betweenTable.get(a, b).or(squareBits[b]));
            }
        }
        for (int file = 0; file < 12; file++) {
            for (int rank = 0; rank < 10; rank++) {
                Bitboard area = new Bitboard(0L);
                for (int square = 0; square < 120; square++) {
                    if (square % 12 <= file && square / 12 <= rank) {
                        area = area.or(squareBits[square]);
                    }
                }
                boardLayout.set(file, rank, area);
            }
        }
        betweenBB = betweenTable;
        scoreB = betweenTable;
        lineBB = lineTable;
        boardBB = boardLayout;

        // The three tables magicsByPiece reads for selectors 2, 4 and 1.
        buildMagics(sliderTable, magics1, horizontalRays, Magics.of(Magics.HORIZONTAL), 0);
        buildMagics(diagonalTable, magics2, verticalRays, Magics.of(Magics.VERTICAL), 0);
        buildMagics(hopperTable, magics0, diagonalRays, Magics.of(Magics.DIAGONAL), 0);

        // Step deltas of each piece type, for color 0; color 1 mirrors the forward ones.
        int[][] attackSteps = new int[64][];
        int[][] moveSteps = new int[64][];
        // Type 1 attacks one rank forward and one file either way but moves straight forward;
        // steps mirrors these for color 1.
        attackSteps[1] = new int[]{11, 13};
        moveSteps[1] = new int[]{12};
        attackSteps[2] = new int[]{-25, -23, -14, -10, 10, 14, 23, 25};
        attackSteps[6] = new int[]{-13, -11, 11, 13};
        attackSteps[9] = new int[]{-13, -11, 11, 12, 13};
        attackSteps[19] = new int[]{12};
        attackSteps[34] = new int[]{-12, -1, 1, 12};
        attackSteps[35] = new int[]{-13, -12, -11, -1, 1, 11, 12, 13};
        // Type 63 shares type 35's array of the eight adjacent steps.
        attackSteps[63] = attackSteps[35];
        // Type 3 slides diagonally, type 4 horizontally and vertically, type 5 all three.
        primarySliders[3] = 1;
        primarySliders[4] = 2 | 4;
        primarySliders[5] = 1 | 2 | 4;
        System.arraycopy(primarySliders, 0, secondarySliders, 0, 64);
        riderTypes = primarySliders;
        // Only squares inside the rectangle given by the config's maxFile and maxRank get table
        // entries.
        Bitboard area = boardLayout.get(config.maxFile, config.maxRank);
        for (int color = 0; color < 2; color++) {
            for (int pieceType = 1; pieceType < 64; pieceType++) {
                // Types with no attack steps get none, and move steps fall back to the attack
                // steps.
                int[] attack = attackSteps[pieceType] != null ? attackSteps[pieceType] : new int[0];
                int[] move = moveSteps[pieceType] != null ? moveSteps[pieceType] : attack;
                for (int square = 0; square < 120; square++) {
                    if (!squareBits[square].and(area).any()) {
                        continue;
                    }
                    Bitboard attacks = steps(attack, color, square).and(area);
                    Bitboard moves = steps(move, color, square).and(area);
                    primaryAttacks.bits[color][pieceType][square] = attacks;
                    secondaryAttacks.bits[color][pieceType][square] = moves;
                    Bitboard slides = new Bitboard(0L);
                    // Empty occupancy gives full rays to the grid edge; selectors & -selectors
                    // isolates the lowest selector bit.
                    for (int selectors = primarySliders[pieceType]; selectors != 0; selectors &= selectors - 1) {
                        slides = slides.or(lookupAttack(selectors & -selectors, square, new Bitboard(0L)));
                    }
                    primaryMasks.bits[color][pieceType][square] = attacks.or(slides).and(area);
                    secondaryMasks.bits[color][pieceType][square] = moves.or(slides).and(area);
                }
            }
        }
        pseudoAttacks = primaryMasks;
        captureTable = primaryMasks;
        tableH = primaryMasks;
        quietTable = secondaryMasks;
        pseudoMoves = primaryAttacks;
        hashA = primaryAttacks;
    }

    /** The squares one step away along the deltas, mirrored for color 1, without wrapping. */
    public final Bitboard steps(int[] deltas, int color, int square) {
        // Distance up to 2 is allowed, so knight steps pass, while a wrapped target, far away by
        // Chebyshev distance, does not.
        Bitboard result = new Bitboard(0L);
        for (int delta : deltas) {
            int target = square + (color == 0 ? delta : -delta);
            if (BoardBounds.isOnBoard(target) && byteAt(square, target) <= 2) {
                result = result.or(squareBits[target]);
            }
        }
        return result;
    }

    public static Bitboard squareBit(int square) {
        return new Bitboard(0L, 1L).shiftLeft(square);
    }

    public static Bitboard empty() {
        return new Bitboard(0L);
    }

    public static Bitboard emptyBitboard() {
        return new Bitboard(0L);
    }

    public static int lsb(Bitboard bits) {
        return trailingIndex(bits);
    }

    public static int popLsb(Bitboard bits) {
        return popLowest(bits);
    }

    public static boolean moreThanOne(Bitboard bits) {
        return hasMoreThanOneBit(bits);
    }

    public static boolean hasMultiple(Bitboard bits) {
        return hasMoreThanOneBit(bits);
    }

    public static boolean hasMoreBits(Bitboard bits) {
        return hasMoreThanOneBit(bits);
    }

    public static Bitboard rankBB(int rank) {
        return rowMaskAt(rank);
    }

    public static Bitboard rankBitboard(int rank) {
        return rowMaskAt(rank);
    }

    public static Bitboard rankBits(int rank) {
        return rowMaskAt(rank);
    }

    /** The ranks from the side's relative rank to the last one, as combinedKey. */
    public static Bitboard rankRange(int side, int rank, int maxRank) {
        return combinedKey(side, rank, maxRank);
    }

    public static Bitboard promotionZone(int side, int rank, int maxRank) {
        return combinedKey(side, rank, maxRank);
    }

    /** The ranks in front of a rank, seen from the side. */
    public static Bitboard ranksFrom(int side, int rank) {
        return leftSlide(side, rank);
    }

    public static Bitboard forwardRanks(int side, int square) {
        return leftSlide(side, square / 12);
    }

    public static Bitboard forwardFile(int side, int square) {
        return shiftKey(side, square);
    }

    public static Bitboard adjacentFiles(int square) {
        return pairKey(square);
    }

    public static Bitboard fileOf(int square) {
        return rowKey(square);
    }

    /** The file of the square (the semi-open-file test looks for pawns on it). */
    public static Bitboard adjacentSquares(int square) {
        return rowKey(square);
    }

    public static Bitboard pawnAttacks(int side, Bitboard pawns) {
        return shiftPair(side, pawns);
    }

    public static Bitboard pawnDoubleAttacks(int side, Bitboard pawns) {
        return shiftPairSimple(side, pawns);
    }

    /** The squares a pawn of the side attacks from the square. */
    public final Bitboard pawnAttacks(int side, int square) {
        return primaryMasks.e(side, 1, square);
    }

    public final Bitboard rayBetween(int side, int square) {
        return pawnAttacks(side, square);
    }

    public final Bitboard attacksBB(int side, int pieceType, int square, Bitboard occupied) {
        return blockedAt(side, pieceType, square, occupied);
    }

    public final Bitboard attacks(int side, int pieceType, int square, Bitboard occupied) {
        return blockedAt(side, pieceType, square, occupied);
    }

    public final Bitboard movesBB(int side, int pieceType, int square, Bitboard occupied) {
        return secondaryBlockedAt(side, pieceType, square, occupied);
    }

    public final Bitboard stepAttacks(int square, int pieceType) {
        return primaryAttacks.e(0, pieceType, square);
    }

    public final Bitboard pseudoAttacks(int square, int pieceType) {
        return primaryMasks.e(0, pieceType, square);
    }

    public final Bitboard riderAttacks(int selector, int square, Bitboard occupied) {
        return lookupAttack(selector, square, occupied);
    }

    public final Bitboard sliderAttacks(int selector, int square, Bitboard occupied) {
        return lookupAttack(selector, square, occupied);
    }

    /**
     * Horizontal and vertical slides only, through attackPair.
     */
    public final Bitboard rookAttacks(int square, Bitboard occupied) {
        return attackPair(square, occupied);
    }

    public final Bitboard squareIn(int square, Bitboard bits) {
        return squareBits[square].and(bits);
    }

    public final int distance(int from, int to) {
        return byteAt(from, to);
    }
}
