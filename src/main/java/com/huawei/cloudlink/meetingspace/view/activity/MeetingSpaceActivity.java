/*
 * Screen with one whiteboard entry. callOnCreate creates the presenter and tells it the screen was
 * created. initView binds the entry layout to a click listener and notifies the presenter, which
 * can later show or hide the entry through setWhiteboardEntryVisible. Tapping the entry opens
 * WhiteboardActivity only when the stored login status equals the success state; otherwise the tap
 * is logged and a network error toast is shown.
 */
package com.huawei.cloudlink.meetingspace.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import unnamed.DebouncedClickListener;
import unnamed.AppContextUtils;
import unnamed.LoginInfoModel;
import unnamed.LoginStatusHolder;
import unnamed.MeetingSpacePresenter;
import unnamed.MeetingSpaceView;
import unnamed.ToastHelper;
import unnamed.ErrorLogHelper;

public class MeetingSpaceActivity extends BaseActivity implements MeetingSpaceView {
    private static final String logTag = "MeetingSpaceActivity";

    private MeetingSpacePresenter presenter;
    private RelativeLayout noteLayout;

    /**
     * Clicks arrive through onDebouncedClick rather than onClick. A null view is ignored, and only
     * the note entry's id is acted on.
     */
    private View.OnClickListener clickListener = new DebouncedClickListener() {
        @Override
        protected void onDebouncedClick(View v) {
            if (v == null) {
                return;
            }

            if (v.getId() == R.id.hwmconf_whiteboardactivity_whiteboard_note) {
                // Opening the whiteboard requires a successful login
                if (LoginStatusHolder.getLoginStatus() != LoginInfoModel.LoginState2.LOGIN_SUCCESS.ordinal()) {
                    ErrorLogHelper.logError(logTag," login is not success return ");
                    // The toast is bound to this activity, but its text is read through the
                    // application context; 2000 is passed as its duration.
                    ToastHelper.getInstance()
                            .setContext(MeetingSpaceActivity.this)
                            .setText(AppContextUtils.getContext().getString(R.string.hwmconf_app_network_err))
                            .setDuration(2000)
                            .show();
                    return;
                }
                openWhiteboard();
            }
        }
    };

    public void setPresenter() {
        ErrorLogHelper.logInfo(logTag," setPresenter ");
        presenter = new MeetingSpacePresenter(this);
    }

    public void openWhiteboard(){
        // Explicit intent to the class, used instead of the meetingspace?action=whiteboard string
        // key listed in the route map.
        Intent intent = new Intent(this, WhiteboardActivity.class);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_meetingspace_main_layout;
    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle(AppContextUtils.getContext().getString(R.string.hwmconf_app_tab_meetingspace),"");
    }

    @Override
    protected void callOnCreate(Bundle savedInstanceState) {
        ErrorLogHelper.logInfo(logTag," enter onCreate " + this);
        // The presenter must exist before initView, because onViewInit is skipped by its null
        // check if it does not.
        setPresenter();
        if (presenter != null) {
            presenter.onCreate(savedInstanceState);
        }
    }

    @Override
    public void initView() {
        noteLayout = findViewById(R.id.hwmconf_whiteboardactivity_whiteboard_note);
        noteLayout.setOnClickListener(clickListener);
        if (presenter != null) {
            presenter.onViewInit();
        }
    }

    @Override
    public void parseIntentExtras(Bundle extras) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void setWhiteboardEntryVisible(boolean visible) {
        // Guards calls that arrive before initView has found the layout; GONE also frees the
        // entry's space in the layout.
        if (noteLayout != null) {
            noteLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void onDestroyed() {

    }
}
