package encoding;

import java.nio.charset.StandardCharsets;

import components.DataEncoder;

/**
 * The default encoder: an object's text form in UTF-8.
 */
public final class Encoders {
    public static final DataEncoder DEFAULT = (value, stream) -> stream.write(String.valueOf(value).getBytes(StandardCharsets.UTF_8));

    private Encoders() {
    }
}
