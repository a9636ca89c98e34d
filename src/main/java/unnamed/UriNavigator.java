/*
 * Callbacks for showing a chat event, opening a Uri, handling cancellation and closing.
 */
package unnamed;

import android.net.Uri;

public interface UriNavigator {
    void showMessage(ChatEventListener chatEvent);

    void openUri(Uri uri);

    void handleResult(CancelCallback cancelCallback);

    void close();
}
