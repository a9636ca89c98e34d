/*
 * Lists the meeting's subtitle records in a vertical RecyclerView and keeps the screen on while
 * the page is open. On every resume the adapter is reloaded with SubtitlesManager's current
 * records, registered as a SubtitlesManager listener, and scrolled to the last row. logDestroy
 * removes that listener, releases screen-on and destroys the presenter. The navigation bar's
 * confirm button opens conference settings, and back reopens InMeetingActivity while a conference
 * is still active. Android 8.0 (O) gets an orientation workaround in place of the base tablet
 * orientation handling.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmconf.presentation.adapter.SubtitlesRecordAdapter;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmsdk.NativeSDK;
import unnamed.AppStateHolder;
import unnamed.HwmconfStringIds;
import unnamed.DisplayUtils;
import unnamed.DrawableResources;
import unnamed.ErrorLogHelper;
import unnamed.SubtitlesRecordPresenter;
import unnamed.OrientationCompat;
import unnamed.UrlOpener;
import unnamed.ViewIds;
import unnamed.ActivityNavigator;

public class SubtitlesRecordActivity extends InMeetingBaseActivity {
    private static final String TAG = SubtitlesRecordActivity.class.getSimpleName();

    private RecyclerView recyclerView;
    /**
     * Created in initData; onResume skips reloading and listener registration while it is null.
     */
    private SubtitlesRecordAdapter adapter;
    /**
     * Created in initObservers and set to null in logDestroy so onResume no longer calls it.
     */
    private SubtitlesRecordPresenter presenter;

    @Override
    protected void setTabletScreenOrientation() {
        // On Android 8.0 only tablets get an unspecified orientation and nothing else is
        // requested; every other version uses the base behaviour.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (DisplayUtils.isTablet(getApplication())) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        } else {
            super.setTabletScreenOrientation();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_subtitles_record_layout;
    }

    @Override
    protected void callOnCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Limited to Android 8.0, matching the special case in setTabletScreenOrientation.
            OrientationCompat.fixOrientation(this);
        }
    }

    @Override
    protected void logDestroy() {
        super.logDestroy();
        ErrorLogHelper.logDebug(TAG, " start onDestroy  task no: " + getTaskId());
        // Pairs with keepScreenOn in initView.
        DisplayUtils.releaseScreenOn(this);
        // Undoes the addListener from onResume so the adapter stops receiving SubtitlesManager
        // updates.
        SubtitlesManager.getInstance().removeListener(adapter);
        if (presenter != null) {
            presenter.onDestroy();
        }
        presenter = null;
    }

    @Override
    public void initData() {
        super.initData();
        adapter = new SubtitlesRecordAdapter(this);
        // recyclerView must already have been found by initView.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle(getString(HwmconfStringIds.hwmconf_subtitle_record), "");
        // Shows a settings icon on the bar's confirm button, whose click is handled in
        // onNavigationBarConfirmClicked.
        navigationBar.setSureImage(DrawableResources.hwmconf_setting_btn);
    }

    @Override
    public void initObservers() {
       presenter = new SubtitlesRecordPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The screen stays on until logDestroy releases it.
        DisplayUtils.keepScreenOn(this);
        recyclerView = findViewById(ViewIds.hwmconf_subtitles_records_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void onNavigationBarConfirmClicked() {
        ErrorLogHelper.logDebug(TAG, "clicked setting in subtitle record page.");
        // Opens the conference settings page through the app's own URL scheme and tags this page
        // as the origin.
        UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=confsetting&frompage=subtitlesRecord");
        // Applies the enter and exit animations to the transition just started.
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    @Override
    public void onBackPressed() {
        // Base handling runs first; then, if the SDK still reports a conference, the meeting
        // screen is started with the resume action.
        super.onBackPressed();
        if (NativeSDK.getConfMgrApi().isInConf()) {
            Intent intent = new Intent(this, InMeetingActivity.class);
            intent.setAction(AppStateHolder.ACTION_RESUME_CONF);
            // NEW_TASK is set because the intent may be started outside the normal activity stack
            // flow.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityNavigator.startActivity(this, intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            // The full list is reloaded on every resume, so records added while paused appear
            // before listening for new ones begins.
            adapter.setSubtitles(SubtitlesManager.getInstance().getSubtitleRecords());
            adapter.clearPendingAvatars();
            SubtitlesManager.getInstance().addListener(adapter);
            // Scrolls to the newest record; with no records the position passed is -1.
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
        if (presenter != null) {
            presenter.onResume();
        }
    }
}
