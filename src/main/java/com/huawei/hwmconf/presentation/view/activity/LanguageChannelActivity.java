/*
 * Drives the in-meeting simultaneous-interpretation screen. It binds the listening row, the
 * original-audio row and the speaking row, plus an original-volume switch and slider. Taps and
 * slider releases go to a LanguageChannelPresenter, which is created in initObservers. The
 * presenter pushes state back through the update* view methods; each one posts its work to the UI
 * thread and checks its target view for null, so these updates are safe from background threads
 * and are ignored until initView has bound the views. Channel choices appear in a bottom sheet
 * built on demand. logDestroy dismisses that sheet, tears down the presenter and releases the
 * screen-on flag.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.app.Dialog;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import java.util.List;

import unnamed.AppContextUtils;
import unnamed.AttendeePickerDialog;
import unnamed.HwmconfStringIds;
import unnamed.ConfUiManager;
import unnamed.DeviceRomChecker;
import unnamed.DialogHelper;
import unnamed.DisplayUtils;
import unnamed.DrawableResIds;
import unnamed.ResourceIds3;
import unnamed.ErrorLogHelper;
import unnamed.LanguageChannelPresenter;
import unnamed.LanguageChannelView;
import unnamed.NavigationBar;
import unnamed.OptionPopupWindow;
import unnamed.PopItemClickListener2;
import unnamed.ViewIds;

public class LanguageChannelActivity extends InMeetingBaseActivity implements LanguageChannelView, View.OnClickListener {
    public static final String TAG = "LanguageChannelActivity";
    /**
     * Holds the most recently shown channel sheet. It is replaced on each showChannelSelectSheet
     * call and is dismissed and cleared in logDestroy.
     */
    private AttendeePickerDialog bottomSheet;
    private LinearLayout listeningOriginalLayout; // 监听原声layout
    private RelativeLayout originalDescLayout; // 关闭原声和语言通道layout
    private TextView selectedChannelText; // 显示当前语言通道
    private TextView speakingChannelText; // 显示当前发言通道
    private ImageView selectedChannelIcon; // 显示当前语言通道icon
    private TextView originalChannelText; // 关闭原声和语言通道layout在未部分成功状态下的文本
    private TextView originalChannelTipText; // 部分成功显示的提示语
    private TextView selectedOriginalChannelText; // 关闭原声和语言通道layout在成功状态下的文本
    private ImageView selectEnterIcon; // 进入下级页面图标
    private LinearLayout volumeLayout; // 原声音量layout
    private CheckBox volumeCheckBox; // 原声音量开关
    private AppCompatSeekBar volumeSeekBar; // 原声音量slider
    private TextView volumeCountText; // 原声音量文本
    /**
     * Created in initObservers and cleared in logDestroy, which is why the lifecycle and click
     * handlers check it for null before calling it.
     */
    private LanguageChannelPresenter presenter;

    @Override
    protected void logDestroy() {
        // Undoes the keepScreenOn from initView. It then destroys the presenter and nulls it, so
        // clicks or checkbox callbacks still queued find no presenter. A sheet still on screen is
        // dismissed so it does not outlive this activity.
        super.logDestroy();
        DisplayUtils.releaseScreenOn(this);
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }

        if (bottomSheet != null) {
            bottomSheet.dismiss();
            bottomSheet = null;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_language_channel;
    }

    @Override
    public void initData() {
        // Runs only if initObservers has already created the presenter; otherwise the init call is
        // silently skipped.
        if (presenter != null) {
            presenter.init();
        }
    }

    /**
     * init view
     */
    @Override
    public void initView() {
        // Keeps the screen on while this page is open; the matching release is in logDestroy.
        DisplayUtils.keepScreenOn(this);
        LinearLayout listeningLayout = findViewById(ViewIds.language_channel_interpret_listening);
        LinearLayout speakingLayout = findViewById(ViewIds.language_channel_interpret_speaking);
        //监听原声layout
        listeningOriginalLayout = findViewById(ViewIds.language_channel_interpret_listening_original);
        // These widgets are searched only within the listeningOriginalLayout subtree, so hiding
        // that row through setListeningOriginalVisibility hides all of them together.
        originalDescLayout = listeningOriginalLayout
                .findViewById(ViewIds.language_channel_interpret_listening_original_desc);
        originalChannelText = listeningOriginalLayout.findViewById(ViewIds.interpret_listening_original_channel);
        selectedOriginalChannelText = listeningOriginalLayout
                .findViewById(ViewIds.interpret_listening_selected_original_channel);
        originalChannelTipText = listeningOriginalLayout.findViewById(ViewIds.interpret_listening_original_channel_tip);
        selectEnterIcon = listeningOriginalLayout.findViewById(ViewIds.interpret_listening_select_enter);
        volumeLayout = listeningOriginalLayout.findViewById(ViewIds.original_voice_volume_layout);
        volumeCheckBox = listeningOriginalLayout.findViewById(ViewIds.original_voice_volume_checkbox);
        volumeSeekBar = listeningOriginalLayout.findViewById(ViewIds.original_voice_volume_seek_bar);
        volumeCountText = listeningOriginalLayout.findViewById(ViewIds.original_voice_volume_count);
        selectedChannelText = findViewById(ViewIds.interpret_listening_selected_channel);
        selectedChannelIcon = findViewById(ViewIds.interpret_listening_selected_channel_icon);
        speakingChannelText = findViewById(ViewIds.interpret_speaking_selected_channel);
        // Setting a click listener also makes each row clickable; updateOriginalChannelEnabled may
        // later turn that off again for originalDescLayout. onClick tells the three rows apart by
        // view id.
        listeningLayout.setOnClickListener(this);
        originalDescLayout.setOnClickListener(this);
        speakingLayout.setOnClickListener(this);
        // 原声SeekBar
        volumeSeekBar.setMax(100);
        // The slider runs from 0 to 100. While the user drags, only the count text follows; the
        // presenter hears the value once, on release. For example, dragging from 20 to 37 shows
        // 21, 22 up to 37 in the text and sends setOriginalVolume(37) a single time. Programmatic
        // setProgress calls from setVolumeProgress arrive with fromUser false and are skipped
        // here, because that method writes the text itself.
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (presenter == null) {
                    return;
                }
                if (fromUser) {
                    volumeCountText.setText(String.valueOf(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only guards a missing SeekBar argument; the value sent is whatever progress the
                // slider shows at release.
                if (seekBar == null) {
                    return;
                }
                presenter.setOriginalVolume(seekBar.getProgress());
            }
        });
        // 原声开关
        volumeCheckBox.setOnCheckedChangeListener(this::onOriginalVolumeToggled);
    }

    /**
     * CompoundButton also fires this listener when setChecked changes the state, so
     * updateVolumeChecked from the presenter is reported back through setRecoverOriginVolume
     * too.
     */
    private void onOriginalVolumeToggled(CompoundButton button, boolean checked) {
        // Skipped once logDestroy has cleared the presenter.
        if (presenter != null) {
            presenter.setRecoverOriginVolume(checked);
        }
    }

    @Override
    public void initListeners() {
        // Builds the title bar with the interpretation title and no subtitle, and sets its
        // background colour. The back-button text view is handed to the shared title binder from
        // ConfUiManager.
        NavigationBar navigationBar = initNavigationBarWithSubtitle(
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_simul_interpretation), null);
        navigationBar.setBackgroundColor(R.color.hwmconf_EFEFEF);
        ConfUiManager.getTitleBinder().bind(navigationBar.getBackTextView());
    }

    @Override
    public void initObservers() {
        // This is the only place the presenter is created; initData, the lifecycle callbacks and
        // the click handler all depend on it having run.
        presenter = new LanguageChannelPresenter(this);
    }

    @Override
    public void onClick(View view) {
        // Each row maps to one presenter call that prepares a choice list. Ids that match none of
        // the three fall through and do nothing.
        if (view.getId() == ViewIds.language_channel_interpret_listening) {
            // 切换监听通道
            if (presenter != null) {
                presenter.showListenChannelList();
            }
        } else if (view.getId() == ViewIds.language_channel_interpret_listening_original_desc) {
            // 切换是否有原声
            if (presenter != null) {
                presenter.showOriginalAudioList();
            }
        } else if (view.getId() == ViewIds.language_channel_interpret_speaking) {
            // 切换说话通道
            if (presenter != null) {
                presenter.showSpeakingLanguageList();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            // The presenter is started on each onResume and stopped in onStop.
            presenter.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void showChannelSelectMenu(List viewdata, String title, PopItemClickListener2 onClickListener,
            OptionPopupWindow.CancelListener cancelListener) {
        // Callers may be off the UI thread, so building and showing the sheet is posted. The
        // argument order differs from showChannelSelectSheet, which takes the listener before the
        // title.
        runOnUiThread(() -> showChannelSelectSheet(viewdata, onClickListener, title, cancelListener));
    }

    /**
     * 弹出底部菜单
     *
     * @param dataList 菜单数据
     * @param onClickListener PopItemClickListener2
     * @param titleString 弹框标题
     * @param cancelListener CancelListener
     */
    private void showChannelSelectSheet(List dataList, PopItemClickListener2 onClickListener, String titleString,
            OptionPopupWindow.CancelListener cancelListener) {
        // Bottom space for the sheet stays 0 unless the device runs Android 12 (API 31) or newer
        // and shows a navigation bar along the bottom edge. In that case the bar's height is
        // measured so the sheet leaves room for it.
        int navigationBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && DisplayUtils.isNavigationBarShown(this) && DisplayUtils.isNavigationBarOnBottom(this)) {
            // On ROMs that DeviceRomChecker flags, the height is measured from this window's decor
            // view instead of through the generic helper, and the value is written to the error
            // log.
            if (DeviceRomChecker.isVivo()) {
                navigationBarHeight = DisplayUtils.getVivoNavigationBarHeight(getWindow().getDecorView());
                ErrorLogHelper.logError(TAG, "show bottom sheet on vivo rom, navigation bar height: "
                        + navigationBarHeight);
            } else {
                navigationBarHeight = DisplayUtils.getNavigationBarHeight(this);
            }
        }
        // A new sheet is built on every call and stored in bottomSheet. Title and cancel entry are
        // shown, outside touch and focus are enabled, and cancelListener receives cancellation.
        bottomSheet = new AttendeePickerDialog(this)
                .setItems(dataList)
                .setItemClickListener(onClickListener)
                .setWidth(-1)
                .setHeight(-1)
                .setShowTitle(true)
                .setTitle(titleString)
                .setShowCancel(true)
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setCancelListener(cancelListener)
                .setBottomSpace(navigationBarHeight);
        // Anchored at the bottom of the decor view with zero offsets. The navigation-bar gap comes
        // only from setBottomSpace.
        bottomSheet.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void updateSelectedOriginalChannel(String selectedOriginalChannel) {
        // Like the other update methods, this posts to the UI thread; the setter ignores the call
        // if initView has not bound the text view yet.
        runOnUiThread(() -> setSelectedOriginalChannel(selectedOriginalChannel));
    }

    private void setSelectedOriginalChannel(String selectedOriginalChannel) {
        if (selectedOriginalChannelText != null) {
            selectedOriginalChannelText.setText(selectedOriginalChannel);
        }
    }

    @Override
    public void updateVolumeProgress(int volumeProgress) {
        runOnUiThread(() -> setVolumeProgress(volumeProgress));
    }

    private void setVolumeProgress(int volumeProgress) {
        if (volumeSeekBar != null) {
            // Sets the slider and the count together. The slider's change listener sees fromUser
            // false here and leaves the text alone, so this line is what keeps the count in sync.
            volumeSeekBar.setProgress(volumeProgress);
            volumeCountText.setText(String.valueOf(volumeProgress));
        }
    }

    @Override
    public void updateVolumeLayoutVisibility(int volumeLayoutVisibility) {
        runOnUiThread(() -> setVolumeLayoutVisibility(volumeLayoutVisibility));
    }

    private void setVolumeLayoutVisibility(int volumeLayoutVisibility) {
        if (volumeLayout != null) {
            volumeLayout.setVisibility(volumeLayoutVisibility);
        }
    }

    private void setListeningOriginalVisibility(int listeningOriginalVisibility) {
        if (listeningOriginalLayout != null) {
            listeningOriginalLayout.setVisibility(listeningOriginalVisibility);
        }
    }

    @Override
    public void updateSelectedChannel(String selectedChannel, int selectedChannelIconResId) {
        runOnUiThread(() -> setSelectedChannel(selectedChannel, selectedChannelIconResId));
    }

    @Override
    public void updateSpeakingChannel(String selectedChannel) {
        runOnUiThread(() -> setSpeakingChannel(selectedChannel));
    }

    private void setSpeakingChannel(String speakingChannel) {
        if (speakingChannelText != null) {
            speakingChannelText.setText(speakingChannel);
        }
    }

    private void setSpeakingLayoutVisibility(int speakingLayoutVisibility) {
        // Looked up by id on each call rather than cached in a field. If the layout lacks the row,
        // the call does nothing.
        LinearLayout speakingLayout = findViewById(ViewIds.language_channel_interpret_speaking);
        if (speakingLayout != null) {
            speakingLayout.setVisibility(speakingLayoutVisibility);
        }
    }

    private void setSelectedChannel(String selectedChannel, int selectedChannelIconResId) {
        if (selectedChannelText != null) {
            selectedChannelText.setText(selectedChannel);
            // A resource id of 0 means no icon, so the icon is set to GONE and takes no space; any
            // other id is drawn and shown. For example, updateSelectedChannel(name, 0) leaves only
            // the text visible.
            if (selectedChannelIconResId != 0) {
                selectedChannelIcon.setImageResource(selectedChannelIconResId);
                selectedChannelIcon.setVisibility(View.VISIBLE);
            } else {
                selectedChannelIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateVolumeChecked(boolean checked) {
        // Only a real change of state reaches onOriginalVolumeToggled. Setting the state the box
        // already has does not fire the listener.
        runOnUiThread(() -> setVolumeCheckedState(checked));
    }

    private void setVolumeCheckedState(boolean checked) {
        if (volumeCheckBox != null) {
            volumeCheckBox.setChecked(checked);
        }
    }

    @Override
    public void updateListeningOriginalVisibility(int listeningOriginalVisibility) {
        runOnUiThread(() -> setListeningOriginalVisibility(listeningOriginalVisibility));
    }

    @Override
    public void updateSpeakingLayoutVisibility(int speakingLayoutVisibility) {
        runOnUiThread(() -> setSpeakingLayoutVisibility(speakingLayoutVisibility));
    }

    @Override
    public void updateOriginalChannelState(boolean isOriginalChannelEnable) {
        // Enables or disables the original-audio row on the UI thread;
        // updateOriginalChannelEnabled applies the effect.
        runOnUiThread(() -> updateOriginalChannelEnabled(isOriginalChannelEnable));
    }

    @Override
    public Dialog showConflictDialog(String title, String detail, DialogHelper.DialogButtonListener listener) {
        // Unlike the update methods, this is not posted with runOnUiThread, so it runs on the
        // caller's thread. The single button uses the conflict acknowledgement string, the
        // listener is passed through unchanged, and the created Dialog is returned to the caller.
        return ConfUiManager.getDialogFactory().showPromptDialog(title, detail,
                this.getString(HwmconfStringIds.hwmconf_conflict_i_know),
                listener, this);
    }

    /**
     * With enable false, the row stops taking clicks, so the original-audio list cannot be opened.
     * The tip and selected texts turn to the cccccc gray, the main label drops to 999999, and the
     * arrow switches to its disabled drawable. With enable true, the row becomes clickable again,
     * the texts use their darker colours and the normal arrow returns.
     */
    private void updateOriginalChannelEnabled(boolean enable) {
        // 有成功音源的时候才可以进入下级
        if (originalDescLayout != null) {
            // Clickability decides whether onClick is reached for this row; setOnClickListener in
            // initView had made it clickable first.
            originalDescLayout.setClickable(enable);
        }
        // 有成功音源的情况下，文本文字a：999999，没有成功音源，文本文字a：cccccc
        if (originalChannelTipText != null) {
            originalChannelTipText.setTextColor(ContextCompat
                    .getColor(this, enable ? R.color.hwmconf_color_999999 : R.color.hwmconf_color_gray_cccccc));
        }
        // 有成功音源的情况下，文本文字a：normal_one，没有成功音源，文本文字a：cccccc
        if (selectedOriginalChannelText != null) {
            selectedOriginalChannelText.setTextColor(ContextCompat
                    .getColor(this, enable ? R.color.hwmconf_color_normal_one : R.color.hwmconf_color_gray_cccccc));
        }
        // 有成功音源的情况下，文本文字a：333333，没有成功音源，文本文字a：999999
        if (originalChannelText != null) {
            originalChannelText
                .setTextColor(ContextCompat
                    .getColor(this, enable ? R.color.hwmconf_color_gray_333333 : R.color.hwmconf_color_999999));
        }
        // 有成功音源的情况下显示可进入箭头，没有成功音源显示禁用箭头
        if (selectEnterIcon != null) {
            selectEnterIcon
                .setImageResource(enable ? ResourceIds3.hwmconf_enter_sub_page : DrawableResIds.hwmconf_enter_sub_page_disable);
        }
    }
}
