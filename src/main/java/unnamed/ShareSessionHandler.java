package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

/**
 * Picks contacts to invite or to book a meeting with, and takes the picker's answer back.
 */
public interface ShareSessionHandler {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void selectContacts(Activity activity, List contacts, String content, boolean isSchedule, FailureCallback callback);

    void handleIntent(Intent intent);
}
