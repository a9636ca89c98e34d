/*
 * Builds an incoming-invitation panel by inflating a layout into this FrameLayout. The caller then
 * fills its title, inviter, description and audio-answer text through setIncomingPage. Clicks on
 * the reject, accept and two audio-answer views all go through onClick to a single
 * IncomingListener, which may be absent. The callMode field is shared state: setIncomingPage
 * stores it before refreshing the accept icon and the audio area, and onClick forwards it with
 * accept clicks. The page should therefore be set before an accept click can report the intended
 * mode.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.AccessibilityUtil;
import unnamed.HwmconfStringIds;
import unnamed.ConfUiManager;
import unnamed.DrawableResources;
import unnamed.ViewIds;

public class ConfIncoming extends FrameLayout implements View.OnClickListener {
    private TextView titleView;
    private TextView inviteNameView;
    private TextView descView;
    private ImageView acceptBtn;
    private ImageView rejectBtn;

    private ImageView audioAcceptBtn;
    private View callAccessBtn;

    private View transferLayer;
    private TextView callAccessTxt;

    /**
     * Holds false until setIncomingPage stores the caller's value; the accept icon, the audio-area
     * visibility and the accept-click callback all read it.
     */
    private boolean callMode;

    /**
     * Receives the click callbacks; it stays null until setListener is called and becomes null
     * again after clearListener, and clicks are then ignored.
     */
    private IncomingListener listener;


    public ConfIncoming(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ConfIncoming(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConfIncoming(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ConfIncoming(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * 初始化布局全部资源view
     *
     * @param context
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with attachToRoot false and then added explicitly, so its root
        // becomes a child of this view and the findViewById calls below search inside it.
        View layout = inflater.inflate(R.layout.hwmconf_incoming_layout, this, false);
        addView(layout);
        //标题
        titleView = findViewById(ViewIds.conf_incoming_title);
        //邀请者
        inviteNameView = findViewById(ViewIds.conf_incoming_name);
        //详情
        descView = findViewById(ViewIds.conf_incoming_desc);

        transferLayer = findViewById(ViewIds.transfer_layer);
        // This runs during construction, before setIncomingPage can store a mode, so callMode is
        // still false and the layer is shown whenever the layout has it; setIncomingPage
        // recomputes it later.
        if (transferLayer != null && !callMode) {
            transferLayer.setVisibility(VISIBLE);
        }

        callAccessBtn = findViewById(ViewIds.conf_btn_call_access);
        audioAcceptBtn = findViewById(ViewIds.conf_audio_accept_btn);
        // Each view is looked up and null-checked separately, so a layout that leaves out any of
        // these buttons still inflates without failing.
        if (callAccessBtn != null) {
            callAccessBtn.setOnClickListener(this);
        }
        if (audioAcceptBtn != null) {
            audioAcceptBtn.setOnClickListener(this);
        }
        //接受
        acceptBtn = findViewById(ViewIds.conf_accept_btn);
        if (acceptBtn != null) {
            acceptBtn.setOnClickListener(this);
        }
        //拒绝
        rejectBtn = findViewById(ViewIds.conf_reject_btn);
        if (rejectBtn != null) {
            rejectBtn.setOnClickListener(this);
        }
        //audio视图下文案
        callAccessTxt = findViewById(ViewIds.conf_call_access);
    }

    /**
     * 设置标题
     *
     * @param name
     */
    private void setTitle(String name) {
        if (titleView != null) {
            titleView.setText(name);
            // The accessibility description is set to the same string as the visible title, so
            // screen readers announce the title.
            AccessibilityUtil.setContentDescription(titleView, name);
        }
    }

    /**
     * 设置邀请者
     *
     * @param id
     */
    private void setInviteName(String id) {
        if (inviteNameView != null) {
            inviteNameView.setText(id);
        }
    }

    /**
     * 设置会议描述
     *
     * @param isOppositeGuest
     */
    private void setDesc(String isOppositeGuest) {
        if (descView != null) {
            descView.setText(isOppositeGuest);
        }
    }


    /**
     * 设置接受按钮显示
     *
     * @param visibility GONE/VISIBLE
     */
    private void setAcceptBtnVisibility(int visibility) {
        if (acceptBtn != null) {
            // Any value other than VISIBLE, including INVISIBLE, collapses the button to GONE; the
            // two setters below use the same mapping.
            if (visibility == View.VISIBLE) {
                acceptBtn.setVisibility(VISIBLE);
            } else {
                acceptBtn.setVisibility(GONE);
            }
        }
    }

    /**
     * 是否展示audio版入会按钮
     *
     * @param visibility GONE/VISIBLE
     */
    private void setConfAudioAcceptBtnVisibility(int visibility) {
        if (audioAcceptBtn != null) {
            if (visibility == View.VISIBLE) {
                audioAcceptBtn.setVisibility(VISIBLE);
            } else {
                audioAcceptBtn.setVisibility(GONE);
            }
        }
    }

    /**
     * 是否展示audio版入会区域
     *
     * @param visibility GONE/VISIBLE
     */
    private void setAudioAcceptBtnVisibility(int visibility) {
        if (transferLayer != null) {
            if (visibility == View.VISIBLE) {
                transferLayer.setVisibility(VISIBLE);
            } else {
                transferLayer.setVisibility(GONE);
            }
        }
    }

    /**
     * 根据呼叫模式及是否已接听设置audio版入会区域的显示
     *
     * @param isAudioAccepted true／false
     */
    private void setAudioAcceptBtnVisibility(boolean isAudioAccepted) {
        if (transferLayer != null) {
            // The layer is shown only for a call-mode page whose audio side is not answered yet;
            // with callMode false it is hidden whatever the flag is.
            if (callMode && !isAudioAccepted) {
                transferLayer.setVisibility(VISIBLE);
            } else {
                transferLayer.setVisibility(GONE);
            }
        }
    }

    /**
     * 设置audio视图接听文案，是否显示'已接听'，还是'可用传统电话接听'
     *
     * @param isAudioAccepted
     */
    private void setAudioAcceptTxt(boolean isAudioAccepted) {
        if (callAccessTxt != null) {
            // When the audio side is already answered, the answered string is shown; otherwise the
            // prompt to answer the conference by phone is shown.
            callAccessTxt.setText(isAudioAccepted ? HwmconfStringIds.hwmconf_voice_answered : HwmconfStringIds.hwmconf_voice_answer_conf);
        }
    }

    /**
     * 设置接受按钮的图标
     */
    private void refreshAcceptIcon() {
        if (acceptBtn != null) {
            // In call mode the call-accept drawable is used, and otherwise the audio-accept
            // drawable.
            acceptBtn.setImageResource(callMode ? DrawableResources.hwmconf_btn_call_accept : DrawableResources.hwmconf_btn_audio_accept);
        }
    }

    /**
     * 刷新呼叫状态
     */
    private void refreshCallState() {
        ConfUiManager.getHistoryProvider();
    }

    /**
     * 设置入会请求页面元素
     *
     * @param title      标题
     * @param inviteName 邀请者
     * @param desc       描述
     * @param callMode   呼叫模式
     */
    public void setIncomingPage(String title, String inviteName, String desc, boolean callMode, boolean IsAudioAccepted, boolean showCallAccessBtn) {
        setTitle(title);
        setInviteName(inviteName);
        setDesc(desc);
        setAudioAcceptTxt(IsAudioAccepted);
        // The mode is stored before refreshAcceptIcon and the visibility update because both read
        // the field; calling them first would make them use the previous page's mode.
        this.callMode = callMode;
        refreshAcceptIcon();
        // The boolean passed here is received as isAudioAccepted. For example, callMode true with
        // IsAudioAccepted false shows the layer.
        setAudioAcceptBtnVisibility(IsAudioAccepted);
        refreshCallState();
    }

    /**
     * 设置事件回调
     *
     * @param listener
     */
    public void setListener(IncomingListener listener) {
        // Only one listener is kept, so a second call replaces the first.
        this.listener = listener;
    }

    public void clearListener() {
        listener = null;
    }

    /**
     * 视图点击监听
     *
     * @param view 被点击的视图
     */
    @Override
    public void onClick(View view) {
        // The branch is chosen by view id, so the same handler serves all four registered views.
        int viewId = view.getId();
        if (viewId == ViewIds.conf_reject_btn) {
            // The field is read once into a local, so the null check and the call use the same
            // reference.
            IncomingListener listener = this.listener;
            if (listener != null) {
                listener.onReject();
            }
        } else if (viewId == ViewIds.conf_accept_btn) {
            IncomingListener listener = this.listener;
            if (listener != null) {
                // An accept click forwards the stored callMode, for example true after
                // setIncomingPage(..., true, ...).
                listener.onAccept(callMode);
            }
        } else if (viewId == ViewIds.conf_btn_call_access || viewId == ViewIds.conf_audio_accept_btn) {
            IncomingListener listener = this.listener;
            if (listener != null) {
                // Both audio-answer views always report false, even on a call-mode page, so the
                // listener can tell them apart from the main accept button.
                listener.onAccept(false);
            }
        }
    }

    /**
     * 入会提醒回调
     */
    public interface IncomingListener {

        /**
         * 拒绝事件
         */
        void onReject();

        /**
         * 接受事件
         *
         * @param callMode 呼叫模式
         */
        void onAccept(boolean callMode);
    }
}
