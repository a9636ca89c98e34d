package unnamed;

import com.huawei.hwmsdk.enums.EndProjectionConfMode;

/**
 * The projection part of the meeting screen: a meeting started by projecting to a room device.
 * InMeetingPresenter reaches it through ComponentProvider.getStorage().
 */
public interface DataStorage {
    void init();

    void onResume();

    void stop();

    void destroy();

    void showProjectionTip();

    void handleLocalProjection();

    void endProjection(EndProjectionConfMode mode);
}
