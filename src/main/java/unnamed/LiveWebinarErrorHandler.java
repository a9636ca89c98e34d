/*
 * Decides whether a WebView load error is ignored for a live webinar page, returning true to
 * ignore it.
 */
package unnamed;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class LiveWebinarErrorHandler extends WebViewErrorHandler {
    /**
     * Built during field initialization, before the constructor body runs, from three fixed error
     * codes.
     */
    private final List<Integer> blockedErrorCodes = buildBlockedErrorCodes();

    private List<Integer> buildBlockedErrorCodes() {
        List<Integer> codes = new ArrayList<>();
        codes.add(-1);
        codes.add(-2);
        codes.add(-8);
        return codes;
    }

    @Override
    public boolean onReceivedError(WebView view, int errorCode, String description) {
        ErrorLogHelper.logError("LiveWebinarWebViewClientErrorHandler",
                " onReceivedError error : " + errorCode + ", " + description);

        // Checks run in order and the first match ignores the error: not an audience member, page
        // cache already valid, then a blocked code. Example: an audience member with an invalid
        // cache and code -2 gets true, while code -6 gets false.
        if (!WebinarRoleChecker.isLiveWebinarAudience()) {
            ErrorLogHelper.logDebug("LiveWebinarWebViewClientErrorHandler",
                    " isLiveWebinarAudience is false, ignore error");
            return true;
        }

        if (LiveWebinarCache.getInstance().isValid()) {
            ErrorLogHelper.logDebug("LiveWebinarWebViewClientErrorHandler",
                    " LiveWebinarWebPage is Ready, ignore error");
            return true;
        }

        if (blockedErrorCodes.contains(errorCode)) {
            ErrorLogHelper.logDebug("LiveWebinarWebViewClientErrorHandler",
                    " onReceivedError, ignore this error");
            return true;
        }

        return false;
    }
}
