/*
 * Declares the screen operations the presenter calls: microphone, audio route, toolbar state,
 * paging, meeting info, orientation listening and closing. Each implementation decides how a call
 * is shown.
 */
package com.huawei.hwmconf.presentation.view;

import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.model.result.MeetingInfo;

/**
 * The car's in-meeting screen as HiCarInMeetingPresenter drives it.
 */
public interface InMeetingView {
    void updateMicState(boolean on);

    void setToolbarVisible(boolean visibility);

    void setAudioRoute(AudioRouteType audioRouteType);

    void setConfigId(MeetingInfo conf);

    void updateToolbarVisibility(int visibility);

    boolean isToolbarShowing();

    void updatePageIndicator(int page);

    void enableOrientationListener(boolean enable);

    void finishWithFlag();
}
