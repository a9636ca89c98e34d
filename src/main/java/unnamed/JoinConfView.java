/*
 * Declares what a join-meeting screen must answer: loading and failure display, a slider captcha,
 * toasts, dismissing loading, finishing itself, its showing state and its Activity.
 */
package unnamed;

import android.app.Activity;

import com.huawei.hwmcommonui.ui.view.verifycode.SliderCaptcha;

public interface JoinConfView {

    void showJoinFailed();

    void setLoading(boolean isLoading);

    void showCaptcha(String account, String searchCode, int minGap, boolean isSuccess, SliderCaptcha.SliderListener listener);

    void dismissLoadingDialogSafely();

    void hideLoading();

    void showToast(String msg, int duration);

    void finishView();

    boolean isShowing();

    Activity getActivity();

}
