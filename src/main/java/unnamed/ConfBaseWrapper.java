/*
 * The constructor wraps the marker in MarkerJoinView and passes it to the superclass as the view.
 * The presenter's view calls then land on that adapter: only the activity, loading, toast and
 * dialog calls reach the marker, and the rest return without doing anything.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * Adds nothing to ConfJoinPresenter; it only forwards the feature marker, whose page has no ID
 * input: loading, messages and dialogs go to the marker, the input callbacks have nothing to
 * change.
 */
public class ConfBaseWrapper extends ConfJoinPresenter {
    public ConfBaseWrapper(FeatureMarker featureMarker) {
        super(new MarkerJoinView(featureMarker));
    }

    /**
     * Adapter from the BaseJoinConfView calls to FeatureMarker; it keeps no state of its own
     * beyond the marker.
     */
    private static class MarkerJoinView implements BaseJoinConfView {
        private final FeatureMarker marker;

        MarkerJoinView(FeatureMarker marker) {
            this.marker = marker;
        }

        @Override
        public Activity getActivity() {
            return marker.getActivity();
        }

        /**
         * The input-field and history calls from here to closePage are empty, so presenter logic
         * that uses them has no visible effect.
         */
        @Override
        public void setConfHistoryBtnVisibility(int visibility) {
        }

        @Override
        public void setClearConfIdBtnVisibility(int visibility) {
        }

        @Override
        public void resetInputLayout() {
        }

        @Override
        public void showInputHistory(List roomList) {
        }

        @Override
        public void setJoinConfBtnEnable(boolean enable) {
        }

        /**
         * The cancelable flag is dropped; the marker's onShowLoading takes no argument.
         */
        @Override
        public void setLoadingDialogVisible(boolean cancelable) {
            marker.onShowLoading();
        }

        @Override
        public void dismissLoadingDialogSafely() {
            marker.onHideLoading();
        }

        @Override
        public void closePage() {
        }

        /**
         * The offset and gravity are discarded; the message always goes to the marker with 0 and
         * 0.
         */
        @Override
        public void showToast(String message, int offsetY, int gravity) {
            marker.showMessage(message, 0, 0);
        }

        /**
         * Passes a null title, the message, secondListener, firstButtonText and firstListener, in
         * that order; secondButtonText is not forwarded.
         */
        @Override
        public void showTwoButtonDialog(String message, String firstButtonText,
            DialogHelper.DialogButtonListener firstListener, String secondButtonText,
            DialogHelper.DialogButtonListener secondListener) {
            marker.showCommonDialog(null, message, secondListener, firstButtonText, firstListener);
        }
    }
}
