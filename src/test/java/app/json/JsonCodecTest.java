package app.json;

import static org.junit.Assert.assertNull;

import com.google.gson.JsonSyntaxException;
import com.rensalix.sittuyin.SittuyinOptionProvider;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The autosave codec, as the game's provider builds it: what it refuses to read. */
public class JsonCodecTest {
    private final JsonCodec codec = (JsonCodec) new SittuyinOptionProvider(null, 0).get();

    @Test
    public void emptySaveReadsAsNothingAndTrailingDataIsRefused() {
        assertNull(codec.decode(new byte[0]));
        try {
            codec.decode("{\"gameId\":\"g\"} {}".getBytes(StandardCharsets.UTF_8));
            throw new AssertionError("trailing data was accepted");
        } catch (JsonSyntaxException expected) {
            // the document must be the whole save
        }
    }
}
