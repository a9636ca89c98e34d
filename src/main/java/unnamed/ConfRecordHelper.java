package unnamed;

import android.content.res.Configuration;

/**
 * The recording part of the meeting screen (ConfRecordHelperImpl). InMeetingPresenter reaches it
 * through ComponentProvider.getCrypto().
 */
public interface ConfRecordHelper {
    void init();

    void destroy();

    void returnConfInitData();

    void resetRecordRequestStatus();

    void onClickRecord();

    void onConfigurationChanged(Configuration configuration);
}
