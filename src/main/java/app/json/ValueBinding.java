/*
 * Reads and writes one named single value of a FieldBinding with libGDX Json.
 */
package app.json;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import g5.PairConsumer;
import g5.PairFunction;

public final class ValueBinding implements PairFunction, PairConsumer {

    public final FieldBinding binding;

    public ValueBinding(FieldBinding binding) {
        this.binding = binding;
    }

    @Override
    public Object apply(Object jsonArg, Object valueArg) {
        Json json = (Json) jsonArg;
        JsonValue jsonValue = (JsonValue) valueArg;
        String str = binding.jsonName;
        Class<?> cls = (Class<?>) binding.type;
        // Strings are taken straight from the child by name; other classes are decoded with
        // Json.readValue from the child named jsonName.
        if (cls == String.class) {
            return jsonValue.getString(str);
        }
        return json.readValue(cls, jsonValue.get(str));
    }

    /**
     * Writes the key and value as one pair into the object currently open in Json.
     */
    @Override
    public void accept(Object jsonArg, Object obj) {
        ((Json) jsonArg).writeValue(binding.jsonName, obj);
    }
}
