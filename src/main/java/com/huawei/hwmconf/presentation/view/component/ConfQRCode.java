/*
 * Fills a conference-sharing card from a SlideMenuHost conference and renders a QR code image for
 * a caller-supplied string. The constructors inflate one layout and cache its child views.
 * updateConfInfo then picks the recurring or the one-off display area and formats the start and
 * end times. It finishes by delegating the password, scheduler and scan-hint sections to their own
 * setters, whose text comes from the ConfMenuFactory strategy for the conference type.
 * setQRCodeContent is independent of the conference data and can be called in any order. Clicks on
 * the join and share buttons are forwarded to the single registered ConfQRCodeListener.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.huawei.hwmsdk.enums.ConferenceType;
import com.huawei.hwmsdk.model.param.CycleConfParam;

import unnamed.AppConfig;
import unnamed.HwmconfResourceIds2;
import unnamed.DateUtil;
import unnamed.AccessibilityUtil;
import unnamed.CycleUtils;
import unnamed.ConfType;
import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.StringHelper;
import unnamed.ResourceIds3;
import unnamed.StringResources;
import unnamed.ConfMenuFactory;
import unnamed.SlideMenuHost;
import unnamed.DateTimeUtils;
import unnamed.HwmconfStringIds;

/**
 * Acts as its own click listener for the join and share buttons wired in init, so onClick has to
 * tell them apart by view id.
 */
public class ConfQRCode extends FrameLayout implements View.OnClickListener {
    public static final String TAG = "ConfQRCode";
    TextView appNameTv;
    private ImageView qrCodeImg;
    private ImageView appLogoImg;
    private TextView appName;
    private TextView subject;
    private TextView confId;
    private TextView time;
    private TextView timeZone;
    private TextView timeDayPlus;
    private TextView guestPasswordTv;
    private TextView guestPassword;
    private LinearLayout guestPasswordLayout;
    private View guestPasswordLine;
    private TextView audiencePassword;
    private View audiencePasswordLayout;
    private View audiencePasswordLine;
    private View schedulerLayout;
    private View schedulerLine;
    private TextView chairman;
    private ScrollView qrCodeScroll;
    private ImageView mediaTypeImg;
    private TextView qrCodeByScan;
    private RelativeLayout normalDisplayArea;
    private RelativeLayout cycleDisplayArea;
    private TextView cycleConfTime;
    private TextView cycleConfTimeZone;
    private TextView cycleConfTimeDayPlus;
    private TextView cyclePattern;
    private TextView cycleSubDatesNum;
    private TextView shareConfType;
    private View confLinkShareBtn;
    private View joinConfBtn;
    /**
     * Single receiver of button clicks; while it is null, clicks on both buttons are ignored.
     */
    private ConfQRCodeListener listener;

    /**
     * Callbacks for the two action buttons that showJoinLayout makes visible.
     */
    public interface ConfQRCodeListener {
        void onJoinClick();

        void onLinkShareClick();
    }

    public ConfQRCode(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ConfQRCode(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConfQRCode(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ConfQRCode(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Returns null rather than throwing, both for unusable input and for encoder failure, so the
     * one caller only needs a null check.
     */
    private Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix,
                                           int margin, int colorBlack, int colorWhite) {
        // Empty or null content cannot be encoded, so no bitmap is produced.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // Only negative sizes are rejected here; a zero width or height still goes to
        // ScanUtil.buildBitmap.
        if (widthPix < 0 || heightPix < 0) {
            return null;
        }
        // The margin and the two colours travel to the encoder through an HmsBuildBitmapOption;
        // content is always encoded as a QR code type.
        try {
            HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator().setBitmapMargin(margin)
                    .setBitmapColor(colorBlack).setBitmapBackgroundColor(colorWhite).create();
            return ScanUtil.buildBitmap(content, HmsScanBase.QRCODE_SCAN_TYPE, widthPix, heightPix, options);
        } catch (WriterException e) {
            ErrorLogHelper.logWarning(TAG, "[createQRCodeBitmap]: " + e.toString());
            return null;
        }
    }

    /**
     * Fills the recurrence pattern and the sub-meeting count inside the cycle display area; it is
     * only called for cycle conferences.
     */
    private void updateCycleInfo(SlideMenuHost conf) {
        CycleConfParam cycleConfParam = conf.getCycleParam();
        // Without cycle parameters neither the pattern nor the count line is touched, and they
        // keep their layout defaults.
        if (cycleConfParam == null) {
            ErrorLogHelper.logWarning(TAG, "cycleConfParam is null");
            return;
        }

        // The human-readable pattern is built from the cycle type, the interval and the list of
        // points taken from the cycle parameters.
        String cycle = CycleUtils.buildCycleDescription(cycleConfParam.getCycleType(), cycleConfParam.getInterval(),
                cycleConfParam.getListPoints());
        int size = conf.getSubConfSize();

        // An empty description leaves the pattern line in its layout state instead of showing a
        // blank line.
        if (!TextUtils.isEmpty(cycle)) {
            cyclePattern.setVisibility(VISIBLE);
            cyclePattern.setText(cycle);
        }
        // The count line is always shown once cycle parameters exist, even when the size is 0; the
        // number is substituted into a format string resource.
        cycleSubDatesNum.setVisibility(VISIBLE);
        cycleSubDatesNum.setText(String.format(AppContextUtils.getContext().getString(
                HwmconfStringIds.hwmconf_recurring_num_sum), size));
    }

    /**
     * Writes each value into both the normal and the cycle variants of the time views, so
     * whichever area updateConfInfo made visible is already filled.
     */
    private void updateTimeInfo(String time, String timeZone, int plusDayNum, String confId) {
        // Empty values leave the views untouched; a value left from an earlier call is not
        // cleared.
        if (!TextUtils.isEmpty(time)) {
            this.time.setText(time);
            this.time.setVisibility(VISIBLE);
            this.cycleConfTime.setText(time);
            this.cycleConfTime.setVisibility(VISIBLE);
        }
        if (!TextUtils.isEmpty(timeZone)) {
            this.timeZone.setText(timeZone);
            this.timeZone.setVisibility(VISIBLE);
            this.cycleConfTimeZone.setText(timeZone);
            this.cycleConfTimeZone.setVisibility(VISIBLE);
        }
        // For plusDayNum 1 the plurals resource picks its singular form and inserts 1 as the
        // argument; 0 or a negative value leaves both day-plus views untouched.
        if (plusDayNum > 0) {
            this.cycleConfTimeDayPlus.setVisibility(VISIBLE);
            this.timeDayPlus.setVisibility(VISIBLE);
            this.timeDayPlus.setText(AppContextUtils.getContext().getResources()
                    .getQuantityString(StringResources.hwmconf_plus_day, plusDayNum, plusDayNum));
            this.cycleConfTimeDayPlus.setText(AppContextUtils.getContext().getResources()
                    .getQuantityString(StringResources.hwmconf_plus_day, plusDayNum, plusDayNum));
        }
        // The conference id is always set, after formatting with StringHelper.formatWithSpaces and
        // trimming surrounding whitespace.
        this.confId.setText(StringHelper.formatWithSpaces(confId).trim());
    }

    /**
     * Inflates without attaching and then adds the view by hand, so every later findViewById call
     * searches that single child.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.hwmconf_quick_response_code_layout, this, false);
        addView(view);
        qrCodeImg = findViewById(HwmconfResourceIds2.conf_qr_code_img);
        appLogoImg = findViewById(HwmconfResourceIds2.conf_app_logo_img);
        appName = findViewById(HwmconfResourceIds2.conf_app_name);
        subject = findViewById(HwmconfResourceIds2.conf_subject);
        confId = findViewById(HwmconfResourceIds2.conf_id);
        time = findViewById(HwmconfResourceIds2.conf_time);
        timeZone = findViewById(HwmconfResourceIds2.conf_time_zone);
        timeDayPlus = findViewById(HwmconfResourceIds2.conf_time_day_plus);
        guestPasswordTv = findViewById(HwmconfResourceIds2.conf_guest_password_tv);
        guestPassword = findViewById(HwmconfResourceIds2.conf_guest_password);
        guestPasswordLayout = findViewById(HwmconfResourceIds2.conf_guest_password_ll);
        guestPasswordLine = findViewById(HwmconfResourceIds2.conf_guest_password_line);
        audiencePasswordLayout = findViewById(HwmconfResourceIds2.conf_audience_password_ll);
        audiencePassword = findViewById(HwmconfResourceIds2.conf_audience_password);
        audiencePasswordLine = findViewById(HwmconfResourceIds2.conf_audience_password_line);
        schedulerLayout = findViewById(HwmconfResourceIds2.conf_scheduler_ll);
        schedulerLine = findViewById(HwmconfResourceIds2.conf_scheduler_line);
        chairman = findViewById(HwmconfResourceIds2.conf_chairman);
        qrCodeScroll = findViewById(HwmconfResourceIds2.conf_qr_code_scroll);
        mediaTypeImg = findViewById(HwmconfResourceIds2.conf_media_type);
        appNameTv = findViewById(HwmconfResourceIds2.conf_app_name_tv);
        qrCodeByScan = findViewById(HwmconfResourceIds2.conf_qr_code_by_scan);
        normalDisplayArea = findViewById(HwmconfResourceIds2.normal_display_area);
        cycleDisplayArea = findViewById(HwmconfResourceIds2.cycle_display_area);
        cycleConfTime = findViewById(HwmconfResourceIds2.cycle_conf_time);
        cycleConfTimeZone = findViewById(HwmconfResourceIds2.cycle_conf_time_zone);
        cycleConfTimeDayPlus = findViewById(HwmconfResourceIds2.cycle_conf_time_day_plus);
        cyclePattern = findViewById(HwmconfResourceIds2.cycle_pattern_display);
        cycleSubDatesNum = findViewById(HwmconfResourceIds2.cycle_sub_dates_num_display);
        shareConfType = findViewById(HwmconfResourceIds2.share_conf_type);
        confLinkShareBtn = findViewById(HwmconfResourceIds2.hwmconf_conf_link_share);
        // Both buttons route to this view's onClick, which forwards to the listener.
        confLinkShareBtn.setOnClickListener(this);
        joinConfBtn = findViewById(HwmconfResourceIds2.hwmconf_join_conf_btn);
        joinConfBtn.setOnClickListener(this);
    }

    /**
     * Null-tolerant setter for views that a layout variant might not contain.
     */
    private void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Switches the card into joining mode by hiding the scan hint, the QR image and the scheduler
     * row, and by showing the share and join buttons.
     */
    public void showJoinLayout() {
        setViewVisibility(qrCodeByScan, GONE);
        setViewVisibility(qrCodeImg, GONE);
        setViewVisibility(schedulerLayout, GONE);
        setViewVisibility(schedulerLine, GONE);
        setViewVisibility(confLinkShareBtn, VISIBLE);
        setViewVisibility(joinConfBtn, VISIBLE);
    }

    /**
     * Expects a non-null conference. Visibility choices here and in the section setters only add
     * to what earlier calls did, because several rows are hidden but never shown again.
     */
    public void updateConfInfo(SlideMenuHost conf) {
        // Recurring conferences swap the normal area for the cycle area and show the share-type
        // label; every other type does the reverse.
        if (conf.getConferenceType() == ConferenceType.CONF_TYPE_CYCLE) {
            normalDisplayArea.setVisibility(GONE);
            cycleDisplayArea.setVisibility(VISIBLE);
            shareConfType.setVisibility(VISIBLE);
            updateCycleInfo(conf);
        } else {
            normalDisplayArea.setVisibility(VISIBLE);
            cycleDisplayArea.setVisibility(GONE);
            shareConfType.setVisibility(GONE);
        }

        String startDateTime = "";
        String endDateTime = "";

        // a time formatted as the epoch start counts as unset
        if (conf.getStartTimeStamp() != 0) {
            startDateTime = DateTimeUtils.formatUnixTime(conf.getStartTimeStamp(), "yyyy-MM-dd HH:mm");
            if ("1970-01-01 00:00".equals(startDateTime)) {
                startDateTime = "";
            }
        }
        if (conf.getEndTimeStamp() != 0) {
            endDateTime = DateTimeUtils.formatUnixTime(conf.getEndTimeStamp(), "yyyy-MM-dd HH:mm");
            if ("1970-01-01 00:00".equals(endDateTime)) {
                endDateTime = "";
            }
        }


        // Date and duration stay empty unless both start and end parsed to non-epoch values, so
        // one missing bound blanks both.
        String date = "";
        String timeDuration = "";
        // The date line combines the start day in yyyy-MM-dd form with its weekday, while the
        // second line is the formatted start-to-end range.
        if (!TextUtils.isEmpty(startDateTime) && !TextUtils.isEmpty(endDateTime)) {
            String datePart = DateTimeUtils.reformatDateString(startDateTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
            String timeformat = DateUtil.getWeekday(startDateTime);
            date = datePart + " " + timeformat;
            timeDuration = DateTimeUtils.formatTimeRange(startDateTime, endDateTime);
        }
        // Computed even when one or both strings are empty; updateTimeInfo only shows the day-plus
        // text for a positive result.
        int dayNum = DateTimeUtils.daysBetweenStrings(startDateTime, endDateTime);

        // A non-empty VMR id takes precedence; for example, an empty VMR id and a conference id of
        // 123 display 123.
        String confId = TextUtils.isEmpty(conf.getVmrConfId()) ? conf.getConfId() : conf.getVmrConfId();

        // The logo and app name come from the app branding config and not from the conference;
        // missing views are skipped.
        if (appLogoImg != null) {
            appLogoImg.setImageDrawable(AppContextUtils.getApplication().getDrawable(
                    AppConfig.getAppBranding().getIconResId()));
        }
        if (appName != null) {
            appName.setText(AppConfig.getAppBranding().getAppNameResId());
        }
        if (appNameTv != null) {
            appNameTv.setText(AppConfig.getAppBranding().getAppNameResId());
        }
        subject.setText(conf.getSubject());
        AccessibilityUtil.setContentDescription(subject, conf.getSubject());
        // Video conferences take their icon from the type strategy, and audio-only ones use one
        // fixed audio icon.
        if (conf.isVideoMode()) {
            mediaTypeImg.setImageResource(ConfMenuFactory.getStrategy(conf.getType()).getVideoIconRes());
        } else {
            mediaTypeImg.setImageResource(ResourceIds3.hwmconf_ic_audio);
        }
        // Passes the date string and the duration string as the time and time-zone arguments, so
        // the date fills the time views and the range fills the time-zone views.
        updateTimeInfo(date, timeDuration, dayNum, confId);

        setGuestPwdArea(conf);
        setAudiencePwdArea(conf);

        setConfSchedulerArea(conf);

        setJoinConfByScan(conf.getType());
    }

    public ViewGroup getScrollView() {
        if (qrCodeScroll != null) {
            return qrCodeScroll;
        }
        return null;
    }

    /**
     * Draws a square QR code whose side is the hwmconf_dp_150 dimension in pixels, with a 1-module
     * margin and black on white.
     */
    public void setQRCodeContent(String content) {
        if (qrCodeImg == null) {
            return;
        }
        int size = AppContextUtils.getApplication().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_150);
        Bitmap createBitmap = createQRCodeBitmap(content, size, size, 1, Color.BLACK, Color.WHITE);
        // On failure the previous bitmap, or the layout's placeholder, stays in place.
        if (createBitmap != null) {
            qrCodeImg.setImageBitmap(createBitmap);
        }
    }

    /**
     * Dispatches by view id because one listener instance serves both buttons.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == HwmconfResourceIds2.hwmconf_join_conf_btn) {
            if (listener != null) {
                listener.onJoinClick();
            }
        } else if (id == HwmconfResourceIds2.hwmconf_conf_link_share) {
            if (listener != null) {
                listener.onLinkShareClick();
            }
        }
    }

    /**
     * An empty audience password hides its row and divider; nothing here shows them again.
     */
    public void setAudiencePwdArea(SlideMenuHost conf) {
        if (TextUtils.isEmpty(conf.getAudiencePwd())) {
            setViewVisibility(audiencePasswordLayout, GONE);
            setViewVisibility(audiencePasswordLine, GONE);
        } else {
            audiencePassword.setText(StringHelper.formatWithSpaces(conf.getAudiencePwd()));
        }
    }

    /**
     * The scheduler row is hidden when the type strategy says so, or when there is no scheduler
     * name; it is never made visible here.
     */
    public void setConfSchedulerArea(SlideMenuHost conf) {
        boolean confSchedulerVisible = ConfMenuFactory.getStrategy(conf.getType()).isSchedulerVisible();
        if (!confSchedulerVisible) {
            setViewVisibility(schedulerLayout, GONE);
            setViewVisibility(schedulerLine, GONE);
            return;
        }
        if (TextUtils.isEmpty(conf.getScheduserName())) {
            setViewVisibility(schedulerLayout, GONE);
            setViewVisibility(schedulerLine, GONE);
        } else {
            chairman.setText(conf.getScheduserName());
        }
    }

    /**
     * The row title always comes from the type strategy, whichever of the three branches runs.
     */
    public void setGuestPwdArea(SlideMenuHost conf) {
        guestPasswordTv.setText(ConfMenuFactory.getStrategy(conf.getType()).getGuestPwdTitle());
        if (!TextUtils.isEmpty(conf.getGuestPwd())) {
            guestPassword.setText(StringHelper.formatWithSpaces(conf.getGuestPwd()));
            setViewVisibility(guestPasswordLayout, VISIBLE);
        } else if (conf.getType() == ConfType.WEBINAR) {
            setViewVisibility(guestPasswordLayout, GONE);
            setViewVisibility(guestPasswordLine, GONE);
        } else {
            // Other types without a password keep the row and show the no-password string.
            guestPassword.setText(HwmconfStringIds.hwmconf_no_pwd);
        }
    }

    public void setJoinConfBtnEnable(boolean isEnable) {
        if (joinConfBtn != null) {
            joinConfBtn.setEnabled(isEnable);
        }
    }

    /**
     * The scan hint text depends only on the conference type, through its ConfMenuFactory
     * strategy.
     */
    public void setJoinConfByScan(ConfType confType) {
        if (qrCodeByScan != null) {
            qrCodeByScan.setText(ConfMenuFactory.getStrategy(confType).getJoinByScanText());
        }
    }

    public void setListener(ConfQRCodeListener listener) {
        this.listener = listener;
    }
}
