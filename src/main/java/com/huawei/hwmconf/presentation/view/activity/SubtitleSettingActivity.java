/*
 * Shows the in-meeting subtitle settings page and wires it to a SubtitleLanguagePresenter, which
 * is the page's listener and reports back through CallbackView. initListeners uses subtitleSetting
 * without a null check, so initView must have found the view first. Each presenter callback is
 * posted with runOnUiThread, so views change on the UI thread whichever thread calls in. Language
 * names go into the right-hand text of two menu rows, and option lists open in a bottom-sheet
 * picker.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.os.Build;
import android.view.Gravity;

import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitleSetting;

import java.util.List;

import unnamed.AttendeePickerDialog;
import unnamed.ComponentHelperUtil;
import unnamed.ConfUiManager;
import unnamed.CallbackView;
import unnamed.DeviceRomChecker;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.NavigationBar;
import unnamed.OptionPopupWindow;
import unnamed.PopItemClickListener2;
import unnamed.SubtitleLanguagePresenter;
import unnamed.ViewIds;

public class SubtitleSettingActivity extends InMeetingBaseActivity implements CallbackView {
    private static final String TAG = SubtitleSettingActivity.class.getSimpleName();

    /**
     * Found in initView; every method here null-checks it except initListeners and
     * showBottomSheet.
     */
    private SubtitleSetting subtitleSetting;

    /**
     * Created in initObservers and set as subtitleSetting's listener; it is given this activity as
     * its CallbackView.
     */
    private SubtitleLanguagePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_conf_subtitle_setting_page;
    }

    @Override
    public void initData() {
        // findViewById returns null when the layout lacks the id, so the refresh is skipped in
        // that case.
        if (null != subtitleSetting) {
            subtitleSetting.refresh();
        }
    }

    @Override
    public void initObservers() {
        presenter = new SubtitleLanguagePresenter(this);
        if (null != subtitleSetting) {
            subtitleSetting.setListener(presenter);
        }
    }

    @Override
    public void initListeners() {
        // The bar title comes from the view's component helper, so a null subtitleSetting would
        // throw here.
        NavigationBar navigationBar = initNavigationBarWithSubtitle(subtitleSetting.getComponentHelper().getTitle(), null);
        ConfUiManager.getInstance().getTitleBinder().bind(navigationBar.getBackTextView());
        // 0 is the value of View.VISIBLE.
        ComponentHelperUtil.setVisibility(this, subtitleSetting.getComponentHelper(), 0);
    }

    @Override
    public void initView() {
        subtitleSetting = findViewById(ViewIds.hwmconf_subtitle_setting_page);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly rather than using the superclass back handling.
        finish();
    }

    @Override
    public void onDataLoaded(List data, String title, PopItemClickListener2 listener, OptionPopupWindow.CancelListener cancelListener) {
        // The list, title and both listeners pass straight through to the sheet; only the thread
        // changes.
        runOnUiThread(() -> showBottomSheet(data, listener, title, cancelListener));
    }

    @Override
    public void onMessage(String name) {
        // onMessage's string becomes the subtitle-language row text.
        runOnUiThread(() -> showSubtitleLanguage(name));
    }

    @Override
    public void onError(String name) {
        // onError's string is shown as the speaking-language row text, not as an error message.
        runOnUiThread(() -> showSpeakingLanguage(name));
    }

    private void showSubtitleLanguage(String msg) {
        if (null != subtitleSetting) {
            subtitleSetting.setTextMenuRightText(ViewIds.hwmconf_confsetting_subtitles_language, msg);
        }
    }

    private void showSpeakingLanguage(String msg) {
        if (null != subtitleSetting) {
            subtitleSetting.setTextMenuRightText(ViewIds.hwmconf_confsetting_language_speaking, msg);
        }
    }

    private void showBottomSheet(List data, PopItemClickListener2 listener, String title, OptionPopupWindow.CancelListener cancelListener) {
        // Stays 0 unless the device runs Android 12 (S) or later with a navigation bar shown at
        // the bottom.
        int bottomNavigationBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            && DisplayUtils.isNavigationBarShown(this)
            && DisplayUtils.isNavigationBarOnBottom(this)) {
            // On the ROM matched by DeviceRomChecker, the height is read from the decor view and
            // logged; other ROMs use the generic lookup.
            if (DeviceRomChecker.isVivo()) {
                bottomNavigationBarHeight = DisplayUtils.getVivoNavigationBarHeight(getWindow().getDecorView());
                ErrorLogHelper.logDebug(TAG, "show bottom sheet on vivo rom, navigation bar height: " + bottomNavigationBarHeight);
            } else {
                bottomNavigationBarHeight = DisplayUtils.getNavigationBarHeight(this);
            }
        }
        // Width and height of -1 equal Android's MATCH_PARENT value; the measured bar height is
        // passed as bottom space, e.g. 0 when no bottom bar is shown.
        new AttendeePickerDialog(this).setItems(data)
            .setItemClickListener(listener)
            .setWidth(-1)
            .setHeight(-1)
            .setFocusable(true)
            .setTitle(title)
            .setShowTitle(true)
            .setShowCancel(true)
            .setOutsideTouchable(true)
            .setCancelListener(cancelListener)
            .setBottomSpace(bottomNavigationBarHeight)
            .showAtLocation(subtitleSetting, Gravity.BOTTOM, 0, 0);
    }
}
