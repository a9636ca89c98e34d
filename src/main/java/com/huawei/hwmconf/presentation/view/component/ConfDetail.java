/*
 * Renders a read-only summary of one conference inside a FrameLayout and reports clicks to a
 * ConfDetailListener. initView inflates the layout and caches its child views. bindConfInfo then
 * fills each area from a ConfInfo: subject, id, media icon, local start and end time, passwords,
 * join label, attendees, call restriction, recording and hard-terminal support. Most per-area
 * choices come from the ConfTypeStrategy for the conference's type, which decides titles, icons
 * and which rows are shown. Clicks go through ClickAspect's around advice before
 * onClick_aroundBody0 dispatches them by view id. The stored confType field, which the component
 * helper reads, is changed only by setConfType(ConfType).
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.common.util.TextViewUtil;
import com.huawei.conf.ui.adapter.AttendeeAdapter;
import com.huawei.conf.ui.constant.CallRestrictType;
import com.huawei.conf.ui.strategy.ConfTypeStrategy;
import com.huawei.conf.ui.util.TimeZoneHelper;
import com.huawei.conf.ui.util.WeekUtil;
import com.huawei.conference.R;
import com.huawei.foundation.aspect.click.ClickAspect;
import com.huawei.foundation.utils.StringUtil;
import com.huawei.hwmbiz.BizConfig;
import com.huawei.hwmbiz.login.model.ConfServerType;
import com.huawei.hwmcommonui.ui.view.ComponentHelper;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfType;
import com.huawei.hwmconf.sdk.util.AppContextUtil;
import unnamed.DateUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import unnamed.DateTimeUtils;

/**
 * 会议详情公共组件
 *
 */
public class ConfDetail extends FrameLayout implements View.OnClickListener {
    /**
     * Static join point describing onClick. It is filled by the class's static initializer and
     * handed to Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private TextView attendeeNoText;

    private ImageView participantNumBtn;

    private TextView subjectText;

    private TextView timeText;

    private TextView timeZoneText;

    private TextView confIdText;

    private TextView chairmanPwdText;

    private TextView guestPwdTitleText;

    private TextView audiencePwdText;

    private TextView guestPwdText;

    private TextView joinConfBtn;

    private View allowIncomingLayout;

    private TextView restrictText;

    private TextView recordText;

    private RelativeLayout recordLayout;

    private TextView attendeeText;

    private TextView attendeeNumText;

    /**
     * Created once in initView; setAttendeeArea replaces its data on each bind.
     */
    private AttendeeAdapter attendeeAdapter;

    private RelativeLayout qrCodeLayout;

    private RelativeLayout chairmanPwdLayout;

    private RelativeLayout audiencePwdLayout;

    private RecyclerView attendeeList;

    private View hardTerminalLayout;

    private TextView hardTerminalSupportText;

    private ImageView moreBtn;

    private RelativeLayout attendeeLayout;

    private RelativeLayout addAttendeeLayout;

    /**
     * Starts as NORMAL and is read only by the component helper. bindConfInfo does not change it,
     * so callers that need another style or title must call setConfType(ConfType).
     */
    private ConfType confType = ConfType.NORMAL;

    /**
     * Inner-class helper that reads confType from this instance at each call, so style and title
     * follow later setConfType(ConfType) calls.
     */
    private ComponentHelper componentHelper = new ConfDetailComponentHelper(this);

    /**
     * Null until setListener is called; while it is null, clicks are ignored.
     */
    private ConfDetailListener listener;

    public ConfDetail(Context context) {
        super(context);
        initView(context);
    }

    public ConfDetail(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public ConfDetail(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView(context);
    }

    public ConfDetail(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        initView(context);
    }

    class ConfDetailComponentHelper extends ComponentHelper {
        public ConfDetailComponentHelper(View view) {
            super(view);
        }

        @Override // com.huawei.hwmcommonui.ui.view.ComponentHelper
        public int getStyle() {
            // Looks up the strategy on every call rather than caching it, so a changed confType
            // takes effect right away.
            return ConfTypeStrategy.getStrategy(ConfDetail.this.confType).getComponentStyle();
        }

        @Override // com.huawei.hwmcommonui.ui.view.ComponentHelper
        public String getTitle() {
            // Resolves the strategy's title resource against this view's context.
            return ConfDetail.this.getContext().getString(ConfTypeStrategy.getStrategy(ConfDetail.this.confType).getTitleRes());
        }
    }

    /**
     * Only three clicks are forwarded: the attendee row, the QR code row and the join button.
     */
    public interface ConfDetailListener {
        void onAttendeeClick();

        void onJoinClick();

        void onQrCodeClick();
    }

    public ComponentHelper getComponentHelper() {
        return this.componentHelper;
    }

    public ConfType getConfType() {
        return this.confType;
    }

    private void initView(Context context) {
        // Inflates with attachToRoot false and then adds the result explicitly, so the layout root
        // becomes this FrameLayout's single child.
        addView(LayoutInflater.from(context).inflate(R.layout.conf_detail_layout, this, false));
        this.joinConfBtn = (TextView) findViewById(R.id.conf_btn_one);
        if (this.joinConfBtn != null) {
            // Sets a default label; setJoinConfBtnText replaces it per conference type during
            // bind.
            this.joinConfBtn.setText(com.huawei.cloudlink.res.R.string.hwmconf_join_conference_fixed);
            this.joinConfBtn.setOnClickListener(this);
        }
        this.attendeeLayout = (RelativeLayout) findViewById(R.id.conf_attendee);
        if (this.attendeeLayout != null) {
            this.attendeeLayout.setOnClickListener(this);
        }
        this.attendeeNumText = (TextView) findViewById(R.id.conf_attendee_num);
        this.attendeeNoText = (TextView) findViewById(R.id.conf_attendee_no);
        this.participantNumBtn = (ImageView) findViewById(R.id.conf_set_participant_num_btn);
        this.subjectText = (TextView) findViewById(R.id.conf_subject);
        this.timeText = (TextView) findViewById(R.id.conf_time);
        this.timeZoneText = (TextView) findViewById(R.id.conf_time_zone);
        this.confIdText = (TextView) findViewById(R.id.conf_id);
        this.chairmanPwdText = (TextView) findViewById(R.id.conf_chairman_password);
        this.guestPwdTitleText = (TextView) findViewById(R.id.conf_guest_password_tv);
        this.guestPwdText = (TextView) findViewById(R.id.conf_guest_password);
        this.audiencePwdText = (TextView) findViewById(R.id.audience_pwd);
        this.attendeeText = (TextView) findViewById(R.id.conf_attendee_tv);
        this.chairmanPwdLayout = (RelativeLayout) findViewById(R.id.chairman_pwd);
        RelativeLayout guestPwdLayout = (RelativeLayout) findViewById(R.id.guest_pwd);
        this.audiencePwdLayout = (RelativeLayout) findViewById(R.id.audience_pwd_layout);
        this.restrictText = (TextView) findViewById(R.id.conf_restrict);
        this.allowIncomingLayout = findViewById(R.id.conf_allow_incoming_layout);
        this.recordText = (TextView) findViewById(R.id.conf_record);
        this.recordLayout = (RelativeLayout) findViewById(R.id.conf_record_layout);
        this.addAttendeeLayout = (RelativeLayout) findViewById(R.id.conf_add_attendee_layout);
        // 8 is View.GONE; the add-attendee row is always hidden in this component.
        if (this.addAttendeeLayout != null) {
            this.addAttendeeLayout.setVisibility(8);
        }
        this.attendeeList = (RecyclerView) findViewById(R.id.conf_attendee_horizontal_list);
        // The attendee list gets a custom layout manager with a speed ratio of 0.5.
        CustomLayoutManager customLayoutManager = new CustomLayoutManager(getContext());
        customLayoutManager.k(0);
        customLayoutManager.setSpeedRatio(0.5d);
        if (this.attendeeList != null) {
            this.attendeeList.setLayoutManager(customLayoutManager);
            // setHasFixedSize(true) lets the RecyclerView skip re-measuring itself when adapter
            // contents change.
            this.attendeeList.setHasFixedSize(true);
            if (this.attendeeList.getItemAnimator() != null) {
                this.attendeeList.getItemAnimator().a(0L);
                this.attendeeList.getItemAnimator().b(0L);
            }
            // Turning off change animations prevents items from flickering when attendee data is
            // rebound.
            if (this.attendeeList.getItemAnimator() != null) {
                ((SimpleItemAnimator) this.attendeeList.getItemAnimator()).setSupportsChangeAnimations(false);
            }
        }
        this.attendeeAdapter = new AttendeeAdapter();
        if (this.attendeeList != null) {
            this.attendeeList.setAdapter(this.attendeeAdapter);
        }
        this.qrCodeLayout = (RelativeLayout) findViewById(R.id.conf_QR_code);
        if (this.qrCodeLayout != null) {
            this.qrCodeLayout.setOnClickListener(this);
        }
        // Simplified mode hides the recording and allow-incoming rows from the start.
        // setConfType(ConfInfo) also keeps recording hidden in this mode.
        if (BizConfig.isSimplifiedMode()) {
            setRecordAreaVisibility(8);
            if (this.allowIncomingLayout != null) {
                this.allowIncomingLayout.setVisibility(8);
            }
        }
        // Hidden until setSupportHardTerminalArea decides to show it for a bound conference.
        this.hardTerminalLayout = findViewById(R.id.conf_hard_terminal_layout);
        this.hardTerminalLayout.setVisibility(8);
        this.hardTerminalSupportText = (TextView) findViewById(R.id.conf_hard_terminal_support);
    }

    public void setConfSubject(String str) {
        if (this.subjectText != null) {
            this.subjectText.setText(str);
            // After the plain setText, the subject is also passed to TextViewUtil.bindText.
            TextViewUtil.bindText(this.subjectText, str);
        }
    }

    public void setConfId(String str) {
        if (this.confIdText != null) {
            // Shows the raw id passed in; setConfIdArea chooses between the VMR id and the
            // conference id before formatting.
            this.confIdText.setText(StringUtil.formatConfId(str));
        }
    }

    /**
     * Changes only the field the component helper reads; no views are updated here.
     */
    public void setConfType(ConfType type) {
        this.confType = type;
    }

    public void setConfType(ConfInfo confInfo) {
        // Unlike the ConfType overload, this one sets only the subject's leading icon and does not
        // touch the confType field.
        if (this.subjectText != null && confInfo != null) {
            if (confInfo.isVideoConf()) {
                // Video conferences get the strategy's video icon and show the recording row
                // unless simplified mode is on. The early return leaves the recording row
                // unchanged for audio conferences.
                this.subjectText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(ConfTypeStrategy.getStrategy(confInfo.getConfType()).getVideoIcon()), null, null, null);
                setRecordAreaVisibility(BizConfig.isSimplifiedMode() ? 8 : 0);
                return;
            }
            this.subjectText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.conf_ic_audio), null, null, null);
        }
    }

    public void setConfTime(String str, String str2) {
        // Treats both inputs as GMT times in "yyyy-MM-dd HH:mm" and converts them to the device
        // zone. For example, 09:30 GMT on a device at GMT+08:00 becomes 17:30, and can roll over
        // into the next day.
        String startTime = DateUtil.convertTimeZone(str, TimeZone.getTimeZone("GMT+00:00"), TimeZone.getDefault(), "yyyy-MM-dd HH:mm");
        String endTime = DateUtil.convertTimeZone(str2, TimeZone.getTimeZone("GMT+00:00"), TimeZone.getDefault(), "yyyy-MM-dd HH:mm");
        if (this.timeText != null) {
            // First row: the local start date, without the time, followed by its weekday.
            this.timeText.setText(DateTimeUtils.reformatDateString(startTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd") + " " + WeekUtil.getWeekDay(startTime));
        }
        if (this.timeZoneText != null) {
            // Second row: the start-to-end time range, then the name of the time zone currently
            // chosen in TimeZoneHelper.
            int timeZoneIndex = TimeZoneHelper.getInstance().getTimeZoneIndex();
            this.timeZoneText.setText(DateTimeUtils.formatTimeRange(startTime, endTime) + "  " + TimeZoneHelper.getInstance().getTimeZoneName(timeZoneIndex));
        }
    }

    public void setChairmanPwd(String str) {
        // An empty or null password hides the whole row, provided the row exists. Otherwise the
        // row is shown and the text is set.
        if (this.chairmanPwdLayout != null && TextUtils.isEmpty(str)) {
            this.chairmanPwdLayout.setVisibility(8);
        } else if (this.chairmanPwdText != null) {
            if (this.chairmanPwdLayout != null) {
                this.chairmanPwdLayout.setVisibility(0);
            }
            this.chairmanPwdText.setText(str);
        }
    }

    public void setGeneralPwd(ConfInfo confInfo) {
        if (this.guestPwdText != null) {
            // With no guest password, only the value changes to the "no password" text, and the
            // title keeps its current wording.
            if (TextUtils.isEmpty(confInfo.getGuestPwd())) {
                this.guestPwdText.setText(R.string.hwmconf_no_pwd);
                return;
            }
            // When a password exists, the row title comes from the conference type's strategy.
            this.guestPwdTitleText.setText(ConfTypeStrategy.getStrategy(confInfo.getConfType()).getGuestPwdTitle());
            this.guestPwdText.setText(confInfo.getGuestPwd());
        }
    }

    public void setAudiencePwd(ConfInfo confInfo) {
        // The audience password row appears only for webinars. For a webinar with an empty
        // audience password, the row is shown and the text is left as it was.
        if (confInfo.getConfType() != ConfType.WEBINAR) {
            this.audiencePwdLayout.setVisibility(8);
        } else if (this.audiencePwdText != null && this.audiencePwdLayout != null) {
            this.audiencePwdLayout.setVisibility(0);
            if (!TextUtils.isEmpty(confInfo.getAudiencePwd())) {
                this.audiencePwdText.setText(confInfo.getAudiencePwd());
            }
        }
    }

    public void setJoinConfBtnText(ConfInfo confInfo) {
        // The label resource is resolved before the null check, so the strategy lookup happens
        // even when the button is missing.
        int joinBtnText = ConfTypeStrategy.getStrategy(confInfo.getConfType()).getJoinBtnText();
        if (this.joinConfBtn != null) {
            this.joinConfBtn.setText(joinBtnText);
        }
    }

    private void setAttendeeArea(ConfInfo confInfo) {
        this.attendeeText.setText(ConfTypeStrategy.getStrategy(confInfo.getConfType()).getAttendeeTitle());
        // The strategy filters the conference's attendee list, and the count and adapter below
        // both use this filtered list.
        List<AttendeeInfo> attendees = ConfTypeStrategy.getStrategy(confInfo.getConfType()).getDisplayAttendees(confInfo.getAttendees());
        // A null list counts as zero attendees.
        int i = 0;
        if (attendees != null) {
            i = attendees.size();
        }
        String format = String.format(Locale.getDefault(), AppContextUtil.getAppContext().getString(com.huawei.cloudlink.res.R.string.hwmconf_participant_number), Integer.valueOf(i));
        // With zero attendees, the count and its button are hidden and the "no guest" message
        // shows instead. Otherwise the formatted count shows, for example with i = 3.
        if (i == 0) {
            this.participantNumBtn.setVisibility(8);
            this.attendeeNumText.setVisibility(8);
            this.attendeeNoText.setVisibility(0);
            this.attendeeNoText.setText(String.format(Locale.getDefault(), AppContextUtil.getAppContext().getString(com.huawei.cloudlink.res.R.string.hwmconf_webinar_no_guest)));
        } else {
            this.attendeeNoText.setVisibility(8);
            this.participantNumBtn.setVisibility(0);
            this.attendeeNumText.setVisibility(0);
            this.attendeeNumText.setText(format);
        }
        // The adapter gets the same filtered list, which may be null.
        AttendeeAdapter adapter = this.attendeeAdapter;
        if (adapter != null) {
            adapter.setData(attendees);
        }
    }

    // The click is woven through the click aspect; the handling itself is in onClick_aroundBody0.
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.doAround(new ConfDetail$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClick_aroundBody0(ConfDetail confDetail, View view, JoinPoint joinPoint) {
        // With no listener set, every click is dropped.
        if (confDetail.listener != null) {
            int id = view.getId();
            if (id == R.id.conf_attendee) {
                // The attendee row only reports a click while the "no guest" text is GONE, which
                // means at least one attendee was bound.
                if (8 == confDetail.attendeeNoText.getVisibility()) {
                    confDetail.listener.onAttendeeClick();
                }
            } else if (id == R.id.conf_QR_code) {
                confDetail.listener.onQrCodeClick();
            } else if (id == R.id.conf_btn_one) {
                confDetail.listener.onJoinClick();
            }
        }
    }

    // Rethrows the advice's throwable unchanged, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs when the class is loaded, so the static join point exists before the first onClick.
        ajc$preClinit();
    }

    // Builds the static join point for onClick.
    private static void ajc$preClinit() {
        Factory factory = new Factory("ConfDetail.java", ConfDetail.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.view.component.ConfDetail", "android.view.View", "v", "", "void"), 385);
    }

    public void setListener(ConfDetailListener confDetailListener) {
        this.listener = confDetailListener;
    }

    public void setMoreBtnEnable(boolean z) {
        if (this.moreBtn != null) {
            this.moreBtn.setEnabled(z);
        }
    }

    public void setJoinConfBtnEnable(boolean z) {
        if (this.joinConfBtn != null) {
            this.joinConfBtn.setEnabled(z);
        }
    }

    public void setRecordAreaVisibility(int i) {
        if (this.recordLayout != null) {
            this.recordLayout.setVisibility(i);
        }
    }

    private void setAllowJoinConfArea(ConfInfo confInfo) {
        // The strategy decides whether the incoming-call restriction row appears at all.
        boolean showAllowIncoming = ConfTypeStrategy.getStrategy(confInfo.getConfType()).isShowAllowIncoming();
        this.allowIncomingLayout.setVisibility(showAllowIncoming ? 0 : 8);
        if (showAllowIncoming && this.restrictText != null) {
            // Maps each CallRestrictType code to its label resource. The conference's restriction
            // code is then looked up in this map.
            HashMap hashMap = new HashMap();
            hashMap.put(CallRestrictType.PERMIT_EVERYONE.getCallTypeCode(), Integer.valueOf(com.huawei.cloudlink.res.R.string.hwmconf_everyone));
            hashMap.put(CallRestrictType.PERMIT_ENTERPRISE_USER.getCallTypeCode(), Integer.valueOf(com.huawei.cloudlink.res.R.string.hwmconf_enterprise_user));
            hashMap.put(CallRestrictType.PERMIT_INVITED_USER.getCallTypeCode(), Integer.valueOf(com.huawei.cloudlink.res.R.string.hwmconf_invited_user));
            this.restrictText.setText(((Integer) hashMap.get(Integer.valueOf(confInfo.getCallRestriction().getCallTypeCode()))).intValue());
        }
    }

    private void setConfIdArea(ConfInfo confInfo) {
        if (this.confIdText != null) {
            String vmrConfId = confInfo.getVmrConfId();
            String confId = confInfo.getConfId();
            TextView textView = this.confIdText;
            // A non-empty VMR id is shown in preference to the conference id.
            if (!TextUtils.isEmpty(vmrConfId)) {
                confId = vmrConfId;
            }
            textView.setText(StringUtil.formatConfId(confId));
        }
    }

    private void setConfRecordArea(ConfInfo confInfo) {
        boolean showRecord = ConfTypeStrategy.getStrategy(confInfo.getConfType()).isShowRecord();
        // Recording visibility is set from the strategy here. bindConfInfo runs this after
        // setConfType(ConfInfo), so this setting is the final one.
        this.recordLayout.setVisibility(showRecord ? 0 : 8);
        if (!showRecord) {
            return;
        }
        // The row shows an "open" or "close" label according to whether recording is enabled.
        if (confInfo.isRecordEnabled()) {
            this.recordText.setText(getResources().getText(com.huawei.cloudlink.res.R.string.hwmconf_open));
        } else {
            this.recordText.setText(getResources().getText(com.huawei.cloudlink.res.R.string.hwmconf_close_fixed));
        }
    }

    private void setSupportHardTerminalArea(ConfInfo confInfo) {
        int i = com.huawei.cloudlink.res.R.string.hwmconf_not_support_hard_terminal_tips;
        // The row appears only for RTC-server conferences that are not webinars; all other
        // combinations hide it and return.
        if (confInfo.getServerType() != ConfServerType.CONF_SERVER_RTC || confInfo.getConfType() == ConfType.WEBINAR) {
            this.hardTerminalLayout.setVisibility(8);
            return;
        }
        // The text defaults to the "not supported" tip and switches to the "supported" tip only
        // when the conference supports hard terminals.
        if (confInfo.isSupportHardTerminal()) {
            i = com.huawei.cloudlink.res.R.string.hwmconf_support_hard_terminal_tips;
        }
        this.hardTerminalSupportText.setText(i);
        this.hardTerminalLayout.setVisibility(0);
    }

    /**
     * Fills every area from one ConfInfo. The order matters: setConfType(confInfo) may show the
     * recording row for video, and setConfRecordArea later sets its final visibility.
     */
    public void bindConfInfo(ConfInfo confInfo) {
        setConfSubject(confInfo.getSubject());
        setConfIdArea(confInfo);
        setConfType(confInfo);
        // Formats the start and end timestamps as "yyyy-MM-dd HH:mm" strings, which setConfTime
        // then reads as GMT and converts to local time.
        setConfTime(DateUtil.formatTime(confInfo.getStartTime(), "yyyy-MM-dd HH:mm"), DateUtil.formatTime(confInfo.getEndTime(), "yyyy-MM-dd HH:mm"));
        setChairmanPwd(confInfo.getChairmanPwd());
        setGeneralPwd(confInfo);
        setAudiencePwd(confInfo);
        setJoinConfBtnText(confInfo);
        setAttendeeArea(confInfo);
        setAllowJoinConfArea(confInfo);
        setConfRecordArea(confInfo);
        setSupportHardTerminalArea(confInfo);
    }
}
