/*
 * Callbacks that the interpretation presenter uses to fill the settings screen: the listening and
 * speaking channel labels, the original-channel choice and state, the volume and the visibility of
 * these sections.
 */
package unnamed;

import android.app.Dialog;

import java.util.List;

/**
 * Simultaneous-interpretation settings screen as LanguageChannelPresenter drives it.
 */
public interface LanguageChannelView extends BaseView2 {
    /**
     * Opens a channel menu titled title that lists viewdata. Item clicks go to onClickListener,
     * and the popup's cancel goes to cancelListener.
     */
    void showChannelSelectMenu(List viewdata, String title, PopItemClickListener2 onClickListener,
            OptionPopupWindow.CancelListener cancelListener);

    void updateSelectedOriginalChannel(String selectedOriginalChannel);

    void updateVolumeProgress(int volumeProgress);

    void updateVolumeLayoutVisibility(int volumeLayoutVisibility);

    void updateSelectedChannel(String selectedChannel, int selectedChannelIconResId);

    void updateSpeakingChannel(String selectedChannel);

    void updateVolumeChecked(boolean checked);

    void updateListeningOriginalVisibility(int listeningOriginalVisibility);

    void updateSpeakingLayoutVisibility(int speakingLayoutVisibility);

    void updateOriginalChannelState(boolean isOriginalChannelEnable);

    /**
     * Returns the Dialog it shows, so the caller can hold on to it.
     */
    Dialog showConflictDialog(String title, String detail, DialogHelper.DialogButtonListener listener);
}
