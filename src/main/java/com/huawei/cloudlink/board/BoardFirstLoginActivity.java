/*
 * Runs the first-login welcome screen for a board device: a clock, a blurred background and three
 * buttons that open login, anonymous join and login settings through UrlOpener. initData registers
 * the activity and asks for privacy agreement if none is signed. If one is signed, it schedules an
 * upgrade check through FirstLoginHandler after DELAY_TIME instead, and agreeing in the dialog
 * schedules the same check. A Timer started in initData refreshes the clock every second on the UI
 * thread until logDestroy cancels it. initView wires the buttons and, after the first layout pass,
 * paints each one with a rounded cut-out of the blurred background.
 */
package com.huawei.cloudlink.board;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ActivityStackManager;
import unnamed.ActivityTypeWrapper;
import unnamed.AppContextUtils;
import unnamed.BitmapUtils;
import unnamed.DebouncedClickListener;
import unnamed.DialogHelper;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.LanguageUtil;
import unnamed.SiteConfig;
import unnamed.UpgradeInfo;
import unnamed.VersionChecker;
import unnamed.UrlOpener;
import unnamed.UtReporter;
import unnamed.PrivacyPolicyDialog;
import unnamed.PrivacyType;
import org.greenrobot.eventbus.EventBus;

public class BoardFirstLoginActivity extends BaseActivity {
    private static final String TAG = "BoardFirstLoginActivity";

    /**
     * Delay in milliseconds, as sendMessageDelayed takes it, before the upgrade check message is
     * handled.
     */
    private static final int DELAY_TIME = 500;

    /**
     * Built while the activity is constructed on the main thread, so its messages are handled
     * there. It holds the activity only weakly.
     */
    private Handler handler = new FirstLoginHandler(this);

    private ViewGroup backgroundView;

    private FrameLayout loginButton;

    private FrameLayout loginSettingButton;

    private FrameLayout joinConfButton;

    private TextView timeView;

    private TextView amView;

    private TextView dateView;

    private Timer timer;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_board_first_login;
    }

    @Override
    protected void logDestroy() {
        super.logDestroy();
        // Cancelling here ends the per-second ticks, which would otherwise keep posting clock
        // updates for a destroyed activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected boolean shouldCheckActivityStack() {
        return false;
    }

    public void showPrivacyDialog() {
        String serviceUrl = SiteConfig.getPrivacyApi().getServiceUrl("");
        String privacyUrl = SiteConfig.getPrivacyApi().getPrivacyUrl("");
        PrivacyPolicyDialog privacyPolicyDialog =
            new PrivacyPolicyDialog(this, serviceUrl, privacyUrl, new DialogHelper.DialogButtonListener() {
                @Override
                public void onClick(Dialog dialog, Button button, int flag) {
                    // Disagreeing records the refusal, closes the dialog and finishes the screen.
                    ErrorLogHelper.logWarning(TAG, "disagree privacy and exit");
                    SiteConfig.getPrivacyApi().refuseSign(false, PrivacyType.MOBILE_PRIVACY_STATEMENT);
                    dialog.dismiss();
                    finish();
                }
            }, new DialogHelper.DialogButtonListener() {
                @Override
                public void onClick(Dialog dialog, Button button, int flag) {
                    ErrorLogHelper.logError(TAG, "agree privacy");
                    SiteConfig.getPrivacyApi().sign(false, PrivacyType.MOBILE_PRIVACY_STATEMENT);
                    dialog.dismiss();
                    // Posts the same screen event that onResume posts once privacy is signed. This
                    // is needed because onResume ran before the agreement existed. The upgrade
                    // check follows after DELAY_TIME.
                    EventBus.getDefault().post(new ActivityTypeWrapper(ActivityTypeWrapper.ActivityType.FIRSTLOGINACTIVITY));
                    Message message = Message.obtain(handler, 1);
                    handler.sendMessageDelayed(message, DELAY_TIME);
                }
            });
        privacyPolicyDialog.show(true);
    }

    @Override
    public void initData() {
        // Registers with the stack manager before either privacy branch runs.
        ActivityStackManager.getInstance().pushActivity(this);
        if (!SiteConfig.getPrivacyApi().isSign()) {
            showPrivacyDialog();
        } else {
            Message message = Message.obtain(handler, 1);
            handler.sendMessageDelayed(message, DELAY_TIME);
        }

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                postTimeUpdate();
            }
        };
        timer = new Timer();
        // Timer periods are in milliseconds: the first tick runs immediately and then one runs
        // every 1000 ms, on the timer's own thread.
        timer.scheduleAtFixedRate(task, 0, 1000);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void parseIntentExtras(Bundle bundle) {

    }

    @Override
    public void initView() {
        ErrorLogHelper.logInfo(TAG, "initView: ");
        loginButton = findViewById(R.id.hwmconf_welcome_login_btn);
        loginButton.setOnClickListener(clickListener);
        loginSettingButton = findViewById(R.id.hwmconf_welcome_login_setting_btn);
        loginSettingButton.setOnClickListener(clickListener);
        joinConfButton = findViewById(R.id.hwmconf_welcome_join_conf_btn);
        joinConfButton.setOnClickListener(clickListener);

        timeView = findViewById(R.id.board_time);
        amView = findViewById(R.id.board_am);
        dateView = findViewById(R.id.board_date);
        backgroundView = findViewById(R.id.board_background);
        // View sizes and screen positions are known only after layout, so the background work
        // waits for the first global layout.
        ViewTreeObserver vto = backgroundView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, so the decode, blur and crop run once rather than on every later
                // layout pass.
                backgroundView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.hwmconf_board_first_login_background);
                if(src == null) {
                    ErrorLogHelper.logWarning(TAG, " decode background bitmap failed");
                    return;
                }
                // Scaled to the background view's exact size so that bitmap pixels line up with
                // the view. It is then blurred with a radius of 4 dp converted to pixels.
                Bitmap srcCopy = Bitmap.createScaledBitmap(src, backgroundView.getWidth(), backgroundView.getHeight(), false);
                Bitmap dest = BitmapUtils.blurBitmap(BoardFirstLoginActivity.this, srcCopy, DisplayUtils.dpToPxInt(BoardFirstLoginActivity.this, 4.0f));
                if (dest == null) {
                    ErrorLogHelper.logWarning(TAG, "blur bitmap failed");
                    return;
                }
                View[] buttons = {loginButton, loginSettingButton, joinConfButton};
                for (int i = 0; i < buttons.length; i++) {
                    View button = buttons[i];
                    int[] location = new int[2];
                    button.getLocationOnScreen(location);
                    // Each button's on-screen position is used as its offset into the blurred
                    // bitmap, which lines up only while the background view starts at the screen's
                    // top-left corner. Bitmap.createBitmap throws if the button's rectangle
                    // extends past the bitmap. Corners are rounded by 5 dp.
                    Bitmap cropped = Bitmap.createBitmap(dest, location[0], location[1], button.getWidth(), button.getHeight());
                    Bitmap rounded = BitmapUtils.roundCornerBitmap(BoardFirstLoginActivity.this, cropped, DisplayUtils.dpToPxInt(BoardFirstLoginActivity.this, 5.0f));
                    button.setBackground(new BitmapDrawable(getResources(), rounded));
                }
            }
        });
    }

    /**
     * Dispatches on the clicked view's id to the matching cloudlink route through UrlOpener; any
     * other id does nothing.
     */
    View.OnClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (v.getId() == R.id.hwmconf_welcome_login_btn) {
                ErrorLogHelper.logInfo(TAG, " userclick login btn");
                UrlOpener.openUrl("cloudlink://hwmeeting/login?action=loginpage");
            } else if (v.getId() == R.id.hwmconf_welcome_join_conf_btn) {
                ErrorLogHelper.logError(TAG, " userclick anonymous join conf btn");
                UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=anonymousjoinconf");
            } else if (v.getId() == R.id.hwmconf_welcome_login_setting_btn) {
                UrlOpener.openUrl("cloudlink://hwmeeting/login?action=loginsetting");
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Once privacy is signed, the screen is announced again on every resume; before signing,
        // the agree handler posts the event instead.
        if (SiteConfig.getPrivacyApi().isSign()) {
            EventBus.getDefault().post(new ActivityTypeWrapper(ActivityTypeWrapper.ActivityType.FIRSTLOGINACTIVITY));
        }
    }

    @Override
    public void initObservers() {

    }

    static class FirstLoginHandler extends Handler {

        /**
         * A delayed message can outlive the activity, so the activity is held weakly and the work
         * is skipped once it has been collected.
         */
        private WeakReference<BoardFirstLoginActivity> activityRef;

        FirstLoginHandler(BoardFirstLoginActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = activityRef.get();
            if (activity != null && msg.what == 1) {
                // Only message 1 starts the upgrade check, which is subscribed on the reporter's
                // sub-thread scheduler. A failure is logged as a warning with the throwable's
                // text.
                VersionChecker.getInstance(((BoardFirstLoginActivity) activity).getApplication()).checkUpgrade().subscribeOn(UtReporter.getInstance().getSubThreadSchedule()).subscribe(upgradeInfo -> FirstLoginHandler.onUpgradeChecked(upgradeInfo), throwable -> FirstLoginHandler.onUpgradeFailed(throwable));
            }
            super.handleMessage(msg);
        }

        private static void onUpgradeFailed(Throwable throwable) {
            ErrorLogHelper.logWarning(TAG, throwable.toString());
        }

        private static void onUpgradeChecked(UpgradeInfo upgradeInfo) {
        }
    }

    private void updateTimeViews() {
        // Formats with the default locale into space-separated parts: month name, month number,
        // day of month, weekday, 12-hour hh:mm and the AM/PM marker.
        SimpleDateFormat formatter = new SimpleDateFormat("MMMM M d EEEE hh:mm aa");
        Date date = new Date(System.currentTimeMillis());
        String time = formatter.format(date);
        String[] dateElements = time.split(" ");
        // With fewer than six parts, the clock stays unchanged for this tick.
        if (dateElements.length < 6) {
            ErrorLogHelper.logWarning(TAG, "Invalid dateElements:" + dateElements.length);
            return;
        }
        // As assigned, day holds the month number and dateStr first holds the day of month.
        String month = dateElements[0];
        String day = dateElements[1];
        String dateStr = dateElements[2];
        String dayOfWeek = dateElements[3];
        String timePart = dateElements[4];
        String amOrPm = dateElements[5];
        // A Chinese app language gets month number, 月, day, 日 and weekday; any other gets weekday,
        // a comma, day and month name. For example, month number 3, day 5 and weekday Thursday
        // give 3月5日 Thursday, because the weekday text follows the default locale, not the app
        // language.
        if (LanguageUtil.getLanguage2(AppContextUtils.getApplication()).startsWith("zh")) {
            dateStr = day + "月" + dateStr + "日 " + dayOfWeek;
        } else {
            dateStr = dayOfWeek + ", " + dateStr + " " + month;
        }
        // A tick posted before logDestroy cancels the timer can still arrive after the activity
        // finishes, so the views are left alone then.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (timeView != null) {
            timeView.setText(timePart);
        }
        if (amView != null) {
            amView.setText(amOrPm);
        }
        if (dateView != null) {
            dateView.setText(dateStr);
        }
    }

    private void postTimeUpdate() {
        // The TimerTask runs off the main thread and views must be touched on the UI thread, so
        // the update is posted there.
        runOnUiThread(this::updateTimeViews);
    }
}
