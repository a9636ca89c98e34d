package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * What a page gives its presenter: its activity, messages, loading, progress, dialogs and the
 * state and list callbacks.
 */
public interface BaseMarker {
    Activity getActivity();

    void showMessage(String msg, int errorCode, int what);

    void onShowLoading();

    void onHideLoading();

    void onProgress(int percent);

    void showCommonDialog(String title, String msg, DialogHelper.DialogButtonListener positiveListener,
        String cancelLabel, DialogHelper.DialogButtonListener cancelListener);

    void onStatusChanged(boolean connected);

    void onStateChanged(int state);

    void onReady();

    void onRefresh();

    void onList(List list);
}
