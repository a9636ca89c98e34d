/*
 * In-meeting chat screen. One container shows either a ChatFragment or a
 * PrivateChatSelectFragment, alongside an InputPopupWindow for typing and a popup item dialog
 * supplied by ConfMsgPresenter. The base activity's hooks set things up in steps: initObservers
 * creates the presenter, initData hands it the intent, restoreView restores or creates the chat
 * fragment (or closes the screen if no conference is active), and initView adds that fragment and
 * builds the input popup. Text moves back and forth: fragment edits open the popup, and popup
 * sends are written back into the fragment. Each orientation change restyles the window and
 * dismisses open popups.
 */
package com.huawei.hwmchat.view.activity;

import com.huawei.CloudLink.R;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.huawei.hwmchat.view.fragment.ChatFragment;
import com.huawei.hwmchat.view.fragment.PrivateChatSelectFragment;
import com.huawei.hwmchat.view.widget.ChatInputAndSendView;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmsdk.NativeSDK;

import java.util.List;

import unnamed.ActivityStackManager;
import unnamed.AppContextUtils;
import unnamed.ControlCallback;
import unnamed.ConfMsgPresenter;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.IdRes2;
import unnamed.ViewIds2;
import unnamed.InputPopupWindow;
import unnamed.OrientationCompat;
import unnamed.PopItemClickListener;
import unnamed.PopupDialogBuilder;
import unnamed.HwmconfStringIds;
import unnamed.ToastHelper;
import unnamed.TouchUtils;

public class ConfMsgActivity extends InMeetingBaseActivity implements ControlCallback,
    ChatFragment.ChatListener, PrivateChatSelectFragment.PrivateChatListener, ChatInputAndSendView.OnTextSendListener {

    private static final String logTag = ConfMsgActivity.class.getSimpleName();

    /**
     * Container whose background changes with orientation; it is also the anchor of the input
     * popup.
     */
    private FrameLayout chatLayout;

    private InputPopupWindow inputPopup;

    /**
     * Built lazily in bindData and reused until it is dismissed or refresh drops it, after which
     * the next bindData builds a new one.
     */
    private PopupDialogBuilder popupDialog;

    /**
     * Kept while the select fragment replaces it in the container, so onSelectionReset can put it
     * back.
     */
    private ChatFragment chatFragment;

    /**
     * Created in initObservers and nulled in logDestroy; every use checks for null.
     */
    private ConfMsgPresenter presenter;

    /**
     * Dismiss callback; dropping the reference makes the next bindData build a fresh dialog.
     */
    private void clearPopupDialog() {
        popupDialog = null;
    }

    private void showPopWindow(int rotation, PopItemClickListener listener, List items, String title) {
        // Only portrait and landscape are handled; any other orientation value shows nothing.
        if (rotation != Configuration.ORIENTATION_PORTRAIT && rotation != Configuration.ORIENTATION_LANDSCAPE) {
            return;
        }
        ErrorLogHelper.logError(logTag, "showPopWindow rotation : " + rotation);
        // Portrait shows the dialog at the bottom with outside touches off; landscape shows it on
        // the right with outside touches on.
        final boolean isPort = rotation == Configuration.ORIENTATION_PORTRAIT;
        popupDialog.setCallback(listener)
            .setDismissCallback(this::clearPopupDialog)
            .setFocusable(true)
            .setBackgroundColorRes(R.color.hwmconf_white)
            .setWidth(-1)
            .setItems(items)
            .setTitle(title)
            .setCancelButtonText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cancel_text))
            .setCancelable(false)
            .setShowAsFullScreen(true)
            .setCanceledOnTouchOutside(true)
            .setTouchable(false);
        popupDialog.setHeight(-1);
        popupDialog.setOutsideTouchable(!isPort);
        popupDialog.show(isPort ? Gravity.BOTTOM : Gravity.RIGHT);
    }

    /**
     * A fragment saved under the ChatFragment simple name is reused; otherwise a new one is
     * created. The listener is set in both cases so a restored fragment also reports to this
     * activity.
     */
    private void restoreFragments(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        if (savedInstanceState != null) {
            chatFragment = (ChatFragment) fm.getFragment(savedInstanceState, ChatFragment.class.getSimpleName());
        }
        if (chatFragment == null) {
            ErrorLogHelper.logError(logTag, " restoreFragments mChatFragment is null ");
            chatFragment = ChatFragment.newInstance();
        }
        chatFragment.setListener(this);
    }

    @Override
    protected void setTabletScreenOrientation() {
        // Only on API 26: tablets get an unspecified orientation and other devices are left as
        // they are. Every other version uses the base behaviour.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (DisplayUtils.isTablet(getApplication())) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        } else {
            super.setTabletScreenOrientation();
        }
    }

    @Override
    public void stop() {
        if (chatFragment != null) {
            chatFragment.hideSoftKeyboard();
        }
    }

    @Override
    public void closeView() {
        if (chatFragment != null) {
            chatFragment.hideSoftKeyboard();
        }
        // Finishes through super.finish, then replaces the close transition with the chat close
        // animations.
        super.finish();
        overridePendingTransition(R.anim.hwmconf_close_enter_anim, R.anim.hwmconf_exit_alpha);
    }

    @Override
    public void setBackgroundColor(int resId) {
        // The status bar is tinted only outside landscape; landscape relies on the fullscreen
        // flags set in onConfigurationChanged and onResume.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setStatusBarColor(getResources().getColor(resId));
        }
    }

    @Override
    public int getLayoutId() {
        // Set while supplying the layout: the window pans for the keyboard, and the keyboard stays
        // hidden on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return R.layout.hwmconf_activity_confmsg_layout;
    }

    @Override
    protected void callOnCreate(Bundle savedInstanceState) {
        // Android 8.0 only: orientation workaround
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Goes with the API 26 cases in setTabletScreenOrientation and getDefaultOrientation.
            OrientationCompat.fixOrientation(this);
        }
    }

    @Override
    public void onBackClick() {
        onBackPressed();
    }

    @Override
    public void logDestroy() {
        ErrorLogHelper.logError(logTag, " start onDestroy "
            + " task no: " + getTaskId());
        // Undoes the keepScreenOn from initView.
        DisplayUtils.releaseScreenOn(this);
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    @Override
    public void onTextSend(String text) {
        if (chatFragment != null) {
            // Text from the popup goes back into the fragment's input field.
            chatFragment.setInputTextAndFocus(text);
        }
    }

    @Override
    public void onSendMessage() {
        if (inputPopup != null) {
            // The popup stays open after a send (hideOnSend is false), so its text is cleared here
            // instead.
            inputPopup.setInputText("");
        }
    }

    @Override
    public void onTitleRightClick() {
        onNavigationBarConfirmClicked();
    }

    @Override
    protected int getDefaultOrientation() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }

        // Trace: with auto-rotation off, a breakout count of 2 gives landscape and any other count
        // gives portrait. With auto-rotation on, the sensor decides.
        if (isAutoRotationOff()) {
            return (ConfUIConfig.getInstance().getBreakoutCount() == 2) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        return ActivityInfo.SCREEN_ORIENTATION_SENSOR;
    }

    @Override
    public void initData() {
        if (presenter != null) {
            presenter.onIntentReceived(getIntent());
        }
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onSelectionReset() {
        // Swaps the select fragment back to the chat fragment, but only while this activity is
        // still alive.
        if (!ActivityStackManager.getInstance().isActivityAlive(this)) {
            ErrorLogHelper.logWarning(logTag, " onSelectItemClicked failed, activity illegal");
            return;
        }
        if (chatFragment != null && !chatFragment.isAdded()) {
            // Animation is turned off before the chat fragment is put back in place.
            chatFragment.setAnimateEnabled(false);
            getSupportFragmentManager().beginTransaction()
                .replace(IdRes2.fragment_layout, chatFragment)
                .commit();
        }
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {
    }

    @Override
    public void onEmptyViewClick() {
        closeView();
    }

    @Override
    public void showToast(String streamId, int num, int nextOffsetY) {
        // The first argument becomes the toast text, the second its Y offset and the third its
        // gravity.
        ToastHelper.getInstance()
            .setContext(AppContextUtils.getApplication())
            .setText(streamId)
            .setOffsetY(num)
            .setGravity(nextOffsetY)
            .show();
    }

    @Override
    public void bindData(List items, String title, PopItemClickListener listener) {
        if (isFinishing()) {
            return;
        }
        if (popupDialog == null) {
            popupDialog = new PopupDialogBuilder(AppContextUtils.getContext(),
                R.style.hwmconf_popupLayout_dialog, items);
        }
        // The orientation is read on the calling thread; showing the dialog is posted to the UI
        // thread.
        int rotation = this.getResources().getConfiguration().orientation;
        runOnUiThread(() -> showPopWindow(rotation, listener, items, title));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the chat fragment is shown, touches pass through unchanged. Otherwise a down touch
        // outside the focused view hides the keyboard and clears focus before it is dispatched.
        if (chatFragment != null && chatFragment.isAdded()) {
            return super.dispatchTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (TouchUtils.isTouchOutsideView(getCurrentFocus(), ev)) {
                hideSoftKeyboard();
                clearEditTextFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackClick2() {
        onSelectionReset();
    }

    @Override
    public void initView() {
        // The screen is kept on until logDestroy releases it.
        DisplayUtils.keepScreenOn(this);
        chatLayout = (FrameLayout) findViewById(ViewIds2.hwmconf_chat_layout);
        if (chatFragment != null && !chatFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                .replace(IdRes2.fragment_layout, chatFragment)
                .commit();
        }
        inputPopup = new InputPopupWindow(this, chatLayout);
        inputPopup.setChatInputListener(this);
        inputPopup.setHideOnSend(false);
    }

    @Override
    public void refresh() {
        // Also runs after every configuration change, so popups laid out for the old orientation
        // do not remain.
        if (popupDialog != null) {
            popupDialog.dismissDialog();
            popupDialog = null;
        }
        if (inputPopup != null && inputPopup.isShowing()) {
            inputPopup.dismiss();
        }
    }

    @Override
    protected void onNavigationBarConfirmClicked() {
        if (presenter != null) {
            presenter.openChatSettings();
        }
    }

    @Override
    public void onBackPressed() {
        // No chat fragment: default back. Select fragment showing: return to chat. Chat showing:
        // refresh the menu and hide the chat view without finishing.
        if (chatFragment == null) {
            super.onBackPressed();
        } else if (!chatFragment.isAdded()) {
            onBackClick2();
        } else {
            if (presenter != null) {
                presenter.refreshMenu();
            }
            chatFragment.hideChatView();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape sets a transparent background, fullscreen, a translucent status bar and a
        // hidden keyboard; portrait reverses the colour and flags. Other values change nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            chatLayout.setBackgroundColor(getResources().getColor(R.color.hwmconf_transparent));
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            hideSoftKeyboard();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            chatLayout.setBackgroundColor(getResources().getColor(R.color.hwmconf_white));
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the orientation styling without the translucent status flag and without hiding
        // the keyboard; chatLayout must already have been set by initView.
        int newConfig = getResources().getConfiguration().orientation;
        if (newConfig == Configuration.ORIENTATION_LANDSCAPE) {
            chatLayout.setBackgroundColor(getResources().getColor(R.color.hwmconf_transparent));
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig == Configuration.ORIENTATION_PORTRAIT) {
            chatLayout.setBackgroundColor(getResources().getColor(R.color.hwmconf_white));
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onBackPressed2() {
        if (inputPopup != null && inputPopup.isShowing()) {
            inputPopup.dismiss();
        }
    }

    @Override
    public void restoreView(Bundle bundle) {
        ErrorLogHelper.logError(logTag, " restoreView ");
        // If the conference has ended, the screen closes instead of restoring fragments.
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            ErrorLogHelper.logError(logTag, " restoreView not is not in conf finish ");
            closeView();
            return;
        }
        restoreFragments(bundle);
    }

    @Override
    public void setNavigationBarTitleRes(int resId) {
        if (chatFragment != null) {
            // The resource id is passed to the fragment as its selection background.
            chatFragment.setSelectBackground(resId);
        }
    }

    @Override
    public void onInputChanged(String text) {
        if (inputPopup != null) {
            // Each edit in the fragment opens the popup with the same text.
            inputPopup.showInput(text, true);
        }
    }

    @Override
    public void onSelectClick() {
        if (!ActivityStackManager.getInstance().isActivityAlive(this)) {
            ErrorLogHelper.logWarning(logTag, " onPrivateNameClick failed, activity illegal");
            return;
        }
        // A new select fragment is created on each click; the chatFragment field keeps the chat
        // fragment for onSelectionReset.
        PrivateChatSelectFragment fragment = PrivateChatSelectFragment.newInstance();
        fragment.setListener(this);
        getSupportFragmentManager().beginTransaction()
            .replace(IdRes2.fragment_layout, fragment)
            .commit();
    }

    @Override
    public void initObservers() {
        presenter = new ConfMsgPresenter(this);
    }
}
