package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;

import io.reactivex.rxjava3.core.Observable;

/**
 * Looks up the caller of an incoming meeting and attendees, and lets the host app lock the
 * in-meeting view, supply the agreement text and handle its own extras.
 */
public interface UserDetailCallback {
    Observable<CorporateContactInfoModel> queryUserDetail(IncomingContactRequest request);

    void onDetailLoaded(String number, Boolean result);

    void onDetailLoadFailed(Boolean result);

    boolean isInMeetingViewLocked();

    boolean isProfileEnabled();

    void setQuickFeedback(boolean visible);

    CharSequence getAgreementText();

    void showUserDetail(Activity activity);

    void handleExtras(Bundle bundle, Intent data);
}
