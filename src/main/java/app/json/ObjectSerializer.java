/*
 * Serializes an object as a JSON object whose fields are the given FieldBindings, in list order.
 * Writing converts the object once per binding and lets that binding's writer emit its key.
 * Reading asks each binding's reader for its value from the same JsonValue, gathers the values in
 * that order and hands the list to the constructor callback.
 */
package app.json;

import R2.CallbackResult;

import com.google.common.collect.ImmutableList;

import Z3.Callback;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class ObjectSerializer implements Serializer {

    private final List<FieldBinding> settings;

    private final CallbackResult constructor;

    public ObjectSerializer(ImmutableList settings, Callback constructor) {
        this.settings = settings;
        this.constructor = constructor;
    }

    @Override
    public final Object read(Json json, JsonValue jsonValue) {
        Collection collection = new ArrayList();
        Iterator<FieldBinding> iterator = settings.iterator();
        while (iterator.hasNext()) {
            // Each value's list index matches its binding's position, so the constructor callback
            // must expect values in the settings order.
            collection.add(iterator.next().reader().apply(json, jsonValue));
        }
        return this.constructor.apply(collection);
    }

    @Override
    public final void write(Json json, Object obj) {
        json.writeObjectStart();
        Iterator<FieldBinding> iterator = settings.iterator();
        while (iterator.hasNext()) {
            FieldBinding binding = iterator.next();
            binding.writer().accept(json, binding.convert(obj));
        }
        json.writeObjectEnd();
    }

}
