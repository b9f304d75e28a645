package search;

import com.google.common.base.Supplier;

import java.util.ArrayList;
import java.util.List;

import app.analytics.bridge.AnalyticsBridge;
import app.core.BaseUtils;

/**
 * Data derived from a rules object's position, worked out when first asked for: kind 0 the game
 * result, kind 1 whether the side to move is in check, kind 2 the legal moves as move ints.
 */
public final class InitTask implements Supplier<Object> {
    public final AnalyticsBridge rules;
    public final int kind;

    public InitTask(AnalyticsBridge rules, int kind) {
        this.rules = rules;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Engine engine = (Engine) rules.primary;
        Position position = (Position) rules.secondary;
        switch (kind) {
            case 0:
                return position.checkTerminal(0);
            case 1:
                return position.isInCheck();
            default:
                List<Integer> moves = new ArrayList<>();
                for (Object extMove : BaseUtils.generateMoves(engine.tables, engine.board, engine.accumulator, 6, position)) {
                    moves.add(((ExtMove) extMove).move);
                }
                return moves;
        }
    }
}
