/*
 * Start screen for joining meetings from a car head unit. It lists conferences in a presenter-fed
 * RecyclerView, can open a safety notice, and sends the user back to an ongoing meeting when that
 * meeting's type allows it. initView builds the list and registers for EventBus, and initObservers
 * creates the presenter. onPostCreate then hands the saved state to the presenter and queries the
 * stored safety-notice setting. Each presenter-facing view method posts its UI work with
 * runOnUiThread, so it can be called from any thread.
 */
package com.huawei.cloudlink.hicar.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.app.conf.ui.ConfUi;
import base.app.conf.ui.ConfUiState;
import base.app.conf.ui.model.PairConfInfo;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.hicar.manager.HiCarManager;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmconf.presentation.adapter.HiCarConfListItemAdapter;
import com.huawei.hwmconf.presentation.hicar.HiCarInMeetingActivity;
import com.huawei.hwmsdk.SDK;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfListItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.AppContextUtils;
import unnamed.AppStateHolder;
import unnamed.ConfDialogBuilder;
import unnamed.DialogHelper;
import unnamed.DisplayUtils;
import unnamed.DialogBuilder5;
import unnamed.ErrorLogHelper;
import unnamed.LeaveConfEvent;
import unnamed.LoginStatusHolder;
import unnamed.PrivateSdkApi;
import unnamed.PublicDbServiceImpl;
import unnamed.SettingKey;
import unnamed.ToastHelper;
import unnamed.UrlOpener;

/**
 * 车机入会app启动页面Activity
 *
 */
public class HiCarMainActivity extends BaseActivity implements HiCarConfListItemAdapter.ConfItemListener, HiCarMainView {
    private static final String TAG = HiCarMainActivity.class.getSimpleName();
    private HiCarMainPresenter presenter;

    private RecyclerView recyclerView;

    private HiCarConfListItemAdapter adapter;

    private LinearLayout emptyLayout;

    private ImageView emptyImage;

    private TextView emptyText;

    /**
     * Set by the leave-conference event and cleared at the end of onStart, so only the first
     * onStart after leaving skips the return to the meeting.
     */
    private boolean hasLeftConf;

    private ConfDialogBuilder loadingDialog;

    /**
     * Holds the parsed safety-notice setting; onStart clears it.
     */
    private boolean showSafetyNotice = false;

    @Override
    public void parseIntentExtras(Bundle savedInstanceState) {
        //解析intent中的参数
        if (savedInstanceState != null) {
            // Only logs the bundle contents. The isHiCarMode flag is read for the log and is not
            // kept.
            for (String key : savedInstanceState.keySet()) {
                ErrorLogHelper.logInfo(TAG, " Bundle ContentKey=" + key + ", content=" + savedInstanceState.get(key));
            }
            boolean isHiCarMode = savedInstanceState.getBoolean("isHiCarMode", false);
            ErrorLogHelper.logInfo(TAG, "isHiCarMode:" + isHiCarMode);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_hicar_activity_main_layout;
    }

    @Override
    protected void logDestroy() {
        super.logDestroy();
        ErrorLogHelper.logInfo(TAG, " start onDestroy " + this);
        // Undoes the EventBus registration made in initView. The presenter is destroyed and
        // cleared, so a later item click sees null and does nothing.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        // A RuntimeException from the manager release is logged so that destroy still completes.
        try {
            HiCarManager.getInstance().release();
        } catch (RuntimeException e) {
            ErrorLogHelper.logError(TAG, e.toString());
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initView() {
        // setShowWhenLocked exists from API 27 (O_MR1) and lets this screen appear above the lock
        // screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        }
        recyclerView = findViewById(R.id.hicar_conf_list_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // With a fixed size and no item animator, list updates redraw rows without change
        // animations.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        adapter = new HiCarConfListItemAdapter(this);
        recyclerView.setAdapter(adapter);
        emptyLayout = findViewById(R.id.hicar_conf_list_is_empty);
        emptyImage = findViewById(R.id.hicar_empty_list_image);
        emptyText = findViewById(R.id.hicar_empty_list_text);

        // Pairs with the unregister in logDestroy; subscribeHiCarLeaveConfState is delivered only
        // while this registration is active.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initObservers() {
        ErrorLogHelper.logInfo(TAG, " setPresenter ");
        presenter = new HiCarMainPresenter(this);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        ErrorLogHelper.logInfo(TAG, " enter onCreate " + this);
        super.onPostCreate(savedInstanceState);
        // The null check covers the case where initObservers has not created a presenter.
        if (null != presenter) {
            presenter.onCreate(savedInstanceState);
        }

        // In PC free-form window mode, a different platform type is reported to the device
        // manager.
        if (DisplayUtils.isPcFreeformMode(this)) {
            PrivateSdkApi.getDeviceMgrApi().setPlatformType2("android_pc_freeform");
        }
        // The result is observed on the main thread because it may start an activity. The catch
        // covers only a JSONException thrown while setting up the query. Exceptions inside the
        // subscriber, such as a missing _sysconfiglist array, go to the throwable handler.
        try {
            PublicDbServiceImpl.getInstance(AppContextUtils.getApplication())
                    .querySysConfig(1, SettingKey.IS_SHOW_SAFETY_NOTICE.getKey())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        ErrorLogHelper.logInfo(TAG, " IS_SHOW_SAFETY_NOTICE result: " + result.getResult());
                        JSONObject jsonObject =
                                result.getParam();
                        int retLen = jsonObject.optInt("_retlen");
                        // Defaults to "true", so the notice shows when no row is stored. Example:
                        // _retlen 0 keeps "true" and opens the notice, while a stored strvalue
                        // "false" parses to false and skips it. Boolean.parseBoolean is true only
                        // for "true" in any letter case, so an empty or other value also skips it.
                        String noticeIsShowStatus = "true";
                        if (retLen > 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("_sysconfiglist");
                            if (jsonArray.length() > 0) {
                                noticeIsShowStatus = jsonArray.getJSONObject(0).optString("strvalue");
                            } else {
                                ErrorLogHelper.logInfo(TAG, " sysConfigList length less than 0");
                            }
                        } else {
                            ErrorLogHelper.logInfo(TAG, " IS_SHOW_SAFETY_NOTICE retlen: " + retLen);
                        }
                        showSafetyNotice = Boolean.parseBoolean(noticeIsShowStatus);
                        if (showSafetyNotice) {
                            startSafetyNoticeActivity();
                        }
                    }, throwable ->
                            ErrorLogHelper.logError(TAG, throwable.toString()));
        } catch (JSONException e) {
            ErrorLogHelper.logError(TAG, e.toString());
        }
    }

    @Override
    protected void onResume() {
        ErrorLogHelper.logInfo(TAG, "onResume " + this);
        super.onResume();
    }

    @Override
    protected void onStart() {
        ErrorLogHelper.logInfo(TAG, "onStart " + this);
        super.onStart();
        // After a leave event, hasLeftConf skips this block, so the user is not sent straight back
        // into a meeting they just left.
        if (SDK.getConfMgrApi().isInConf() && !hasLeftConf) {
            // These defaults apply when meeting info is missing: not RTC and video. A null info
            // therefore still leads to the in-meeting screen.
            boolean isRtcConf = false;
            boolean isVideoConf = true;
            ConfBaseInfo confBaseInfo = SDK.getConfStateApi().getMeetingInfo();
            if (confBaseInfo != null) {
                isRtcConf = (confBaseInfo.getConfServerType() == ConfServerType.RTC);
                isVideoConf = (SDK.getConfStateApi().getMeetingInfo().getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO);
            }

            boolean isRemoteControlConf = ConfUiState.getInstance().isRemoteControlled()
                    || ConfUiState.getInstance().isRemoteControlling();

            // Only non-RTC video meetings without remote control are resumed on the car screen.
            // Example: an audio-only meeting gives isVideoConf false, and the method returns
            // before the flags below are reset.
            if (!isVideoConf || isRtcConf || isRemoteControlConf) {
                ErrorLogHelper.logInfo(TAG, "return because in a meeting hicar doesn't support !");
                return;
            } else {
                ErrorLogHelper.logInfo(TAG, "return to hicar inmeeting activity");
                Intent intent = new Intent(this, HiCarInMeetingActivity.class);
                intent.putExtra("isHiCarMode", true);
                intent.setAction(AppStateHolder.ACTION_RESUME_CONF);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
        // Both flags are reset on every onStart that reaches this point, whether or not a meeting
        // was resumed.
        hasLeftConf = false;
        showSafetyNotice = false;
    }

    /**
     * 车机端离会事件
     *
     * @param event
     */
    @Subscribe
    public void subscribeHiCarLeaveConfState(LeaveConfEvent event) {
        ErrorLogHelper.logInfo(TAG, "subscribeHiCarLeaveConfState");
        hasLeftConf = true;
    }

    /**
     * 展示加载框
     */
    @Override
    public void showLoadingDialog() {
        runOnUiThread(() -> {
            // Each call creates a new dialog and keeps only the latest reference, so
            // hideLoadingDialog dismisses the most recent one.
            loadingDialog = new ConfDialogBuilder(this);
            loadingDialog
                    .setCancelable(false)
                    .show();
        });
    }

    /**
     * 隐藏加载框
     */
    @Override
    public void hideLoadingDialog() {
        runOnUiThread(() -> {
            if (null != loadingDialog) {
                try {
                    // An IllegalArgumentException from dismiss is logged instead of being thrown
                    // from the posted task.
                    loadingDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    ErrorLogHelper.logInfo(TAG, " hideLoadingDialog " + e.toString());
                }
            }
        });
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * 带上地址跳转约会入会
     *
     * @param confInfo
     */
    @Override
    public void goRouteJoinPairConfActivity(PairConfInfo confInfo) {
        ErrorLogHelper.logInfo(TAG, " goRouteJoinPairConfActivity ");
        // Values are joined without encoding, for example "&confId=123&subject=...", and are
        // logged in that form.
        String param = "&confId=" + confInfo.getConfId() +
                "&subject=" + confInfo.getSubject() +
                "&chairman=" + confInfo.getChairman() +
                "&startTime=" + confInfo.getStartTime();
        ErrorLogHelper.logInfo(TAG, " goRouteJoinPairConfActivity param: " + param);
        // Uri.encode also escapes '&' and '=', so "&confId=123" becomes "%26confId%3D123". The
        // whole parameter string then follows the action value as one encoded piece.
        param = Uri.encode(param);
        String uri = "cloudlink://hwmeeting/conf?action=joinpairconf" + param;
        UrlOpener.openUrl(uri);
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    @Override
    public void updateConfList(List<Object> items) {
        runOnUiThread(() -> {
            if (null != adapter) {
                // The adapter receives the list even when it is null or empty; the empty-state
                // view covers that case below.
                adapter.setData(items);
            }
            if (items == null || items.size() == 0) {
                showEmptyState();
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onStartJoinConfResult(boolean startJoinConfSuc) {
        runOnUiThread(() -> {
            if (null != adapter) {
                adapter.updateStartJoinConfState(startJoinConfSuc);
            }
        });
    }

    @Override
    public void joinConfByToken(String token, DialogHelper.DialogButtonListener stateCallback) {
        runOnUiThread(() -> {
            ConfUi.getInstance();
            ConfUi.getConfApi().joinConfByToken(token, null, this);
        });
    }

    @Override
    public void showPasswordDialog(String title, String buttonText, DialogHelper.DialogButtonListener stateCallback) {
        runOnUiThread(() -> {
            DialogBuilder5 pwdDialog = new DialogBuilder5(this);
            pwdDialog.setTitle(title);
            // The single button both carries the given label and receives the caller's callback.
            pwdDialog.setDefaultButton(buttonText, stateCallback);
            pwdDialog.showDialog();
        });
    }

    @Override
    public void showToast(String message, int duration, int gravity) {
        runOnUiThread(() -> {
            ToastHelper.getInstance().setContext(this).setText(message).setDuration(duration).setGravity(gravity).show();
        });
    }

    @Override
    public void onItemClick(ConfListItem confListItem) {
        if (null != presenter) {
            // Forwards the tapped conference to the presenter, if the presenter still exists.
            presenter.onConfItemClick(confListItem);
        }
    }

    @Override
    public void onItemLongClick(ConfListItem confListItem) {

    }

    @Override
    public void onStateChanged(int state) {

    }

    private void startSafetyNoticeActivity() {
        Intent intent = new Intent(this, HiCarSafetyNoticeActivity.class);
        // Opens the notice with the same mode extra and action that the notice uses when it
        // reopens this screen after saving the choice.
        intent.putExtra("isHiCarMode", true);
        intent.setAction("huawei.intent.action.HICAR");
        startActivity(intent);
    }

    private void showEmptyState() {
        // Picks the text and image by login state: one pair when a user is logged in, another when
        // not.
        if (LoginStatusHolder.hasUser()) {
            emptyText.setText(R.string.hwmconf_no_meeting_operate_on_phone);
            emptyImage.setImageResource(R.drawable.hwmconf_hicar_create_conf_on_phone);
        } else {
            emptyText.setText(R.string.hwmconf_no_conference_login_phone);
            emptyImage.setImageResource(R.drawable.hwmconf_hicar_login_on_phone);
        }
        emptyLayout.setVisibility(View.VISIBLE);
    }
}
