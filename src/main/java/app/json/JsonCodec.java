/*
 * Turns a game state into UTF-8 JSON bytes with Gson and parses such bytes back into the type held
 * by the TypeToken. decode peeks leniently, reads one value with Gson's adapter for that type,
 * then restores strict mode and requires that nothing follows a non-null result.
 */
package app.json;

import com.google.common.reflect.TypeToken;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

public final class JsonCodec implements StateCodec {

    public static final Charset UTF8 = Charset.forName("UTF-8");

    public final Gson gson;

    public final TypeToken typeToken;

    public JsonCodec(TypeToken typeToken) {
        this.gson = new Gson();
        this.typeToken = typeToken;
    }

    /**
     * Empty input returns null. Input that starts a value but ends early, such as {, throws
     * JsonSyntaxException, because the first peek has already set i to 0.
     */
    public final Object decode(byte[] bArr) {
        String str = new String(bArr, UTF8);
        Type type = typeToken.getType();
        Gson gson = this.gson;
        gson.getClass();
        com.google.gson.reflect.TypeToken typeToken = com.google.gson.reflect.TypeToken.get(type);
        StringReader stringReader = new StringReader(str);
        JsonReader reader = new JsonReader(stringReader);
        // stays 1 while no token has been read, so empty input yields null
        int i = 1;
        reader.setLenient(true);
        Object obj;
        try {
            reader.peek();
            // Once a first token exists, a later EOFException means a truncated document rather
            // than an empty one.
            i = 0;
            obj = gson.getAdapter(typeToken).read(reader);
        } catch (EOFException e) {
            if (i == 0) {
                throw new JsonSyntaxException(e);
            }
            obj = null;
        } catch (IllegalStateException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonSyntaxException(e);
        } catch (AssertionError e) {
            throw new AssertionError("AssertionError (GSON 2.10.1): " + e.getMessage(), e);
        } finally {
            reader.setLenient(false);
        }
        // A JSON null literal also yields null, so the trailing check is skipped for it. Otherwise
        // anything but whitespace after the value throws JsonSyntaxException, because strict mode
        // is already back on.
        if (obj != null) {
            try {
                // 10 is the end-of-document token
                if (reader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonSyntaxException("JSON document was not fully consumed.");
                }
            } catch (MalformedJsonException e2) {
                throw new JsonSyntaxException(e2);
            } catch (IOException e3) {
                throw new JsonIOException(e3);
            }
        }
        return obj;
    }

    public final byte[] encode(TwoPlayerBoardGameState state) {
        Gson gson = this.gson;
        gson.getClass();
        // Uses the runtime class, so a subclass of TwoPlayerBoardGameState is written with all of
        // its own fields.
        Class<?> cls = state.getClass();
        StringWriter stringWriter = new StringWriter();
        try {
            gson.toJson(state, cls, gson.newJsonWriter(stringWriter));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        return stringWriter.toString().getBytes(UTF8);
    }
}
