/*
 * Specialises UserVideoPresenter for the local user's video. Attaching registers the presenter's
 * notify callback for local video info with the SDK's conf state API, detaching removes it, and
 * every account id counts as a match.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;

public class LocalVideoInfoListener extends UserVideoPresenter {

    public LocalVideoInfoListener(int viewId, int episodeAccountId) {
        super(viewId, episodeAccountId);
    }

    public LocalVideoInfoListener(int viewId, int episodeAccountId, int videoIndex) {
        super(viewId, episodeAccountId, videoIndex);
    }

    /**
     * 移除监听
     */
    @Override
    protected void onDetach() {
        // Removes whatever getNotifyCallback() returns, so it only undoes onAttach while that call
        // returns the same callback object.
        NativeSDK.getConfStateApi().removeLocalVideoInfoNotifyCallback(getNotifyCallback());
    }

    /**
     * 添加本地视频信息通知回调
     */
    @Override
    protected void onAttach() {
        NativeSDK.getConfStateApi().addLocalVideoInfoNotifyCallback(getNotifyCallback());
    }

    /**
     * 判断用户是本地还是远端
     *
     * @return true: 本地 false：远端
     */
    @Override
    protected boolean isSelfVideo() {
        return true;
    }

    @Override
    protected boolean isUserMatch(int accountId) {
        //本地视频，只监听SDK的listener回调。不需要对比accountID
        return true;
    }

}
