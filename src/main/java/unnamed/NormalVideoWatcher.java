/*
 * Watches another user's normal video. It never reports itself as self video and matches a user
 * only by an equal ID. Attaching adds its notify callback to the conference state API's normal
 * video info notifications, and detaching removes that callback.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;

public class NormalVideoWatcher extends UserVideoPresenter {
    public NormalVideoWatcher(int resourceId, int confCameraType) {
        super(resourceId, confCameraType);
    }

    @Override
    protected boolean isSelfVideo() {
        return false;
    }

    @Override
    protected boolean isUserMatch(int userId) {
        return getUserId() == userId;
    }

    @Override
    protected void onDetach() {
        NativeSDK.getConfStateApi().removeNormalVideoInfoNotifyCallback(getNotifyCallback());
    }

    @Override
    protected void onAttach() {
        NativeSDK.getConfStateApi().addNormalVideoInfoNotifyCallback(getNotifyCallback());
    }

    public NormalVideoWatcher(int resourceId, int confCameraType, int userId) {
        super(resourceId, confCameraType, userId);
    }
}
