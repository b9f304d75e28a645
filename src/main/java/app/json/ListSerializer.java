/*
 * Reads and writes a list field described by a FieldBinding for libGDX Json. apply collects the
 * array under the binding's key into a new ArrayList, decoding each element with the binding's
 * Serializer in mode 1 and with Json.readValue otherwise; accept writes the collection as a named
 * array.
 */
package app.json;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import g5.PairConsumer;
import g5.PairFunction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ListSerializer implements PairFunction, PairConsumer {

    public final FieldBinding binding;
    /**
     * A value of 1 reads elements through the Serializer, and any other value reads them through
     * Json; accept does not look at it.
     */
    public final int mode;

    public ListSerializer(FieldBinding binding, int mode) {
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public Object apply(Object jsonArg, Object valueArg) {
        Json json = (Json) jsonArg;
        JsonValue jsonValue = (JsonValue) valueArg;
        FieldBinding field = binding;
        switch (mode) {
            case 1:
                ArrayList items = new ArrayList();
                String key = field.jsonName;
                // A missing key yields an empty list rather than null.
                if (jsonValue.has(key)) {
                    for (JsonValue item = jsonValue.get(key).child(); item != null; item = item.next()) {
                        items.add(((Serializer) field.type).read(json, item));
                    }
                }
                return items;
            default:
                ArrayList values = new ArrayList();
                String name = field.jsonName;
                if (jsonValue.has(name)) {
                    for (JsonValue value = jsonValue.get(name).child(); value != null; value = value.next()) {
                        // With no class given, each element's type comes from the JSON value
                        // itself.
                        values.add(json.readValue((Class) null, value));
                    }
                }
                return values;
        }
    }

    @Override
    public void accept(Object jsonArg, Object obj) {
        Json json = (Json) jsonArg;
        Collection collection = (Collection) obj;
        FieldBinding field = binding;
        // getClass only forces a NullPointerException when the binding is null.
        field.getClass();
        Serializer serializer = (Serializer) field.type;
        String str = field.jsonName;
        try {
            if (serializer != null) {
                // An empty collection writes nothing, not even the key, and apply reads the absent
                // key back as an empty list, so an empty list and a missing one round-trip the
                // same way.
                if (!collection.isEmpty()) {
                    json.getWriter().name(str);
                    json.writeArrayStart();
                    Iterator iterator = collection.iterator();
                    while (iterator.hasNext()) {
                        serializer.write(json, iterator.next());
                    }
                    json.writeArrayEnd();
                }
            } else if (!collection.isEmpty()) {
                json.getWriter().name(str);
                json.writeArrayStart();
                Iterator iterator = collection.iterator();
                while (iterator.hasNext()) {
                    json.writeValue(iterator.next());
                }
                json.writeArrayEnd();
            }
        } catch (IOException e) {
            e.getMessage();
        }
    }
}
