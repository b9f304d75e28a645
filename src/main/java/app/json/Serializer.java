/*
 * Converts an object to and from libGDX JSON through a Json instance.
 */
package app.json;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

public interface Serializer {

    Object read(Json json, JsonValue jsonValue);

    void write(Json json, Object obj);

}
