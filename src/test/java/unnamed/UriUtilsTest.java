package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Route parameters come out decoded; a web page runs scripts only on a listed domain or below it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UriUtilsTest {

    @Test
    public void routeParametersAreReadDecoded() {
        Map<String, String> params =
                UriUtils.parseParams("cloudlink://hwmeeting/launcher?page=firstlogin&flag=clearTop&name=a%20b");
        assertEquals("firstlogin", params.get("page"));
        assertEquals("clearTop", params.get("flag"));
        assertEquals("a b", params.get("name"));
        assertEquals("x", UriUtils.getQueryParameter(Uri.parse("https://h/p?c=x"), "c"));
        assertNull(UriUtils.getQueryParameter(Uri.parse("mailto:a@b.c"), "c"));
    }

    @Test
    public void whiteListMatchesListedDomainsOnly() {
        List<String> white = Arrays.asList("", "meeting.example.com");
        assertTrue(UriUtils.isUrlInWhiteList("https://meeting.example.com/help", white));
        assertTrue(UriUtils.isUrlInWhiteList("https://cn.meeting.example.com/", white));
        assertFalse(UriUtils.isUrlInWhiteList("https://evilmeeting.example.com/", white));
        assertFalse(UriUtils.isUrlInWhiteList("https://meeting.example.com.evil.org/", white));
    }
}
