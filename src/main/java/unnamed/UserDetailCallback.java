package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import io.reactivex.rxjava3.core.Observable;

/**
 * Looks up the caller of an incoming meeting and offers the app's own profile entry.
 */
public interface UserDetailCallback {
    Observable queryUserDetail(IncomingContactRequest request);

    void onDetailLoaded(String number, Boolean result);

    void onDetailLoadFailed(Boolean result);

    boolean isDetailAvailable();

    boolean isProfileEnabled();

    void setProfileVisible(boolean visible);

    CharSequence getProfileTitle();

    void showProfile(Activity activity);

    void handleProfileIntent(Bundle bundle, Intent data);
}
