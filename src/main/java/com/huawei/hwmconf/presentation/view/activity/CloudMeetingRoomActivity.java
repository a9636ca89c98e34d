/*
 * Screen whose behavior lives in a CloudMeetingRoomPresenter created in initView with this
 * activity as its view. The activity logs each lifecycle step with the task id and forwards pause,
 * resume, stop and destroy to the presenter.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import unnamed.CloudMeetingRoomPresenter;
import unnamed.CloudMeetingRoomView;
import unnamed.ErrorLogHelper;

/**
 * 云会议室页面
 */
public class CloudMeetingRoomActivity extends ConfBaseActivity implements CloudMeetingRoomView {

    private static final String TAG = CloudMeetingRoomActivity.class.getSimpleName();

    private CloudMeetingRoomPresenter roomPresenter;

    @Override
    public void initObservers() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ErrorLogHelper.logError(TAG, " enter initView");
        setContentView(R.layout.hwmconf_activity_cloudmeeting_room_layout);
        // The presenter is null until this runs, which is why each lifecycle forwarder checks it
        // first.
        roomPresenter = new CloudMeetingRoomPresenter(this);
    }

    @Override
    protected void onPause() {
        ErrorLogHelper.logError(TAG, " start onPause  task no: " + getTaskId());
        super.onPause();
        if (roomPresenter != null) {
            roomPresenter.onPause();
        }
    }

    @Override
    protected void onResume() {
        ErrorLogHelper.logError(TAG, " start onResume  task no: " + getTaskId());
        super.onResume();

        if (roomPresenter != null) {
            roomPresenter.onResume();
        }
    }

    @Override
    protected void onStop() {
        ErrorLogHelper.logError(TAG, " start onStop  task no: " + getTaskId());
        super.onStop();
        if (roomPresenter != null) {
            roomPresenter.onStop();
        }
    }

    @Override
    public void logDestroy() {
        ErrorLogHelper.logError(TAG, " start onDestroy  task no: " + getTaskId());
        // The base class closes its dialogs before the presenter is torn down.
        super.logDestroy();

        if (roomPresenter != null) {
            roomPresenter.onDestroy();
        }
    }

    @Override
    public int getLayoutId() {

        return R.layout.hwmconf_activity_cloudmeeting_room_layout;
    }
}
