/*
 * Describes one field of a game state for libGDX Json: the JSON key, a mapper that pulls the value
 * out of the object, and either a Serializer or a Class for reading it back. The kind set by the
 * constructor chooses between a list binding handled by ListSerializer and a single value handled
 * by ValueBinding, and convert, writer and reader all switch on it.
 */
package app.json;


import R2.CallbackResult;

import g5.PairConsumer;
import g5.PairFunction;

import java.util.Collection;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;

public final class FieldBinding {

    public final CallbackResult mapper;

    public final String jsonName;

    public final Object type;

    public final int kind;

    public FieldBinding(String name, CallbackResult<TwoPlayerBoardGameState> mapper, Class clazz) {
        this.kind = 1;
        this.jsonName = name;
        this.mapper = mapper;
        this.type = clazz;
    }

    /**
     * The list form always uses the key moves; type may be null, and then elements are read and
     * written through Json itself.
     */
    public FieldBinding(CallbackResult<TwoPlayerBoardGameState> mapper, Serializer type) {
        this.kind = 0;
        this.jsonName = "moves";
        this.mapper = mapper;
        this.type = type;
    }

    public final Object convert(Object obj) {
        switch (kind) {
            case 0:
                return (Collection) mapper.apply(obj);
            default:
                return mapper.apply(obj);
        }
    }

    public final PairConsumer writer() {
        switch (kind) {
            case 0:
                return new ListSerializer(this, 0);
            default:
                return new ValueBinding(this);
        }
    }

    public final PairFunction reader() {
        switch (kind) {
            case 0:
                // Elements go through the serializer when one is set, else through Json itself.
                return (Serializer) this.type != null ? new ListSerializer(this, 1) : new ListSerializer(this, 2);
            default:
                return new ValueBinding(this);
        }
    }

}
