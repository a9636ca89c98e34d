package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Log lines of every level reach the log handler given at start, cut after a known exception
 * name; usage events reach the report listener with their values as text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtReporterTest {
    private final List<String> lines = new ArrayList<>();

    private final LoggerHandler handler = new LoggerHandler() {
        @Override
        public void c(String tag, String msg) {
            lines.add("c " + tag + " " + msg);
        }

        @Override
        public void d(String tag, String msg) {
            lines.add("d " + tag + " " + msg);
        }

        @Override
        public void e(String tag, String msg) {
            lines.add("e " + tag + " " + msg);
        }

        @Override
        public void i(String tag, String msg) {
            lines.add("i " + tag + " " + msg);
        }

        @Override
        public void v(String tag, String msg) {
            lines.add("v " + tag + " " + msg);
        }

        @Override
        public void w(String tag, String msg) {
            lines.add("w " + tag + " " + msg);
        }
    };

    @Test
    public void logLinesGoToTheHandlerGivenAtStart() {
        UtReporter.init(null, null, null, null, null, null, handler, null, null);
        ErrorLogHelper.logDebug("T", "one");
        ErrorLogHelper.logInfo("T", "java.io.FileNotFoundException: /data/user/secret");
        ErrorLogHelper.logWarning("T", "three");
        ErrorLogHelper.logError("T", "four");
        ErrorLogHelper.logError("T", "");

        List<String> expected = new ArrayList<>();
        expected.add("d T one");
        expected.add("i T java.io.FileNotFoundException");
        expected.add("w T three");
        expected.add("e T four");
        assertEquals(expected, lines);
    }

    @Test
    public void usageEventsReachTheReportListenerAsText() {
        final List<Object[]> events = new ArrayList<>();
        ConfReportListener listener = new NoOpTracker() {
            @Override
            public void reportArrayEvent(String title, String content, String... values) {
                events.add(new Object[] {title, content, values});
            }
        };
        UtReporter.init(null, null, null, null, null, null, handler, null, listener);

        UtReporter.getInstance().reportEvent("ut_event_scan_result", null, "pairing", 3);

        assertEquals(1, events.size());
        assertEquals("ut_event_scan_result", events.get(0)[0]);
        assertArrayEquals(new String[] {"", "pairing", "3"}, (String[]) events.get(0)[2]);
    }
}
