package app.audio;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.List;

import logging.LogSink;
import logging.LoggerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import platform.Platform;

/**
 * A class's logger is tagged with its simple name; a message with arguments is formatted, one
 * without is written as it is; before libGDX is up, lines go to android.util.Log.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundAssetsLoggerTest {

    @Test
    public void loggerTagsFormatsAndWritesToAndroidLog() {
        ShadowLog.clear();
        SoundAssets assets = new SoundAssets(new LoggerFactory(Platform.GOOGLE, new LogSink()), null);

        assets.logger.warn("Failed to play sound %s", "move.ogg");
        assets.logger.debug("100% loaded");

        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("SoundAssets");
        assertEquals(2, items.size());
        assertEquals(Log.WARN, items.get(0).type);
        assertEquals("Failed to play sound move.ogg", items.get(0).msg);
        assertEquals(Log.DEBUG, items.get(1).type);
        assertEquals("100% loaded", items.get(1).msg);
    }
}
