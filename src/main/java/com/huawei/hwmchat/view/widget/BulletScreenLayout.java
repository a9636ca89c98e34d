/*
 * Hosts the bullet-screen area and its chat toolbar, and feeds incoming chat messages into a
 * BulletScreenItemContainer. initView inflates the layout and binds the chat, collapse and expand
 * buttons. It picks the expanded or collapsed state from ConfUIConfig's isVideoEnabled flag, which
 * expandChat and collapseChat also write back. While attached, the view listens to ImChatManager
 * for messages and to the SDK conference-state API for permission and role changes, and both
 * registrations are removed on detach. Before a message is added, updateDisplayTime pushes the
 * display time from the corporate config into the container. The host places the area through
 * updateAreaLayout and receives chat-button clicks through ChatClickCallback.
 */
package com.huawei.hwmchat.view.widget;

import com.huawei.CloudLink.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.param.CorpConfigParam;

import java.util.List;
import unnamed.AppContextUtils;
import com.huawei.hwmsdk.common.ConfChatHelper;
import unnamed.ChatMessageType2;
import unnamed.DisplayUtils;
import unnamed.DrawableResources;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfStringIds;
import unnamed.ImChatManager;
import unnamed.MeetingInfoModel;
import unnamed.PrivateChatManager;
import unnamed.SelectionListener;
import unnamed.StateFlags;
import unnamed.ToastHelper;
import unnamed.UrlOpener;
import unnamed.ViewIds;

public class BulletScreenLayout extends LinearLayout implements View.OnClickListener {
    private final static String TAG = "BulletScreenLayout";
    /**
     * Receives every bullet this layout accepts and owns the per-message display time and the
     * unread list.
     */
    private BulletScreenItemContainer itemContainer;
    private LinearLayout chatTextButton;
    private LinearLayout chatPickButton;
    private ImageView chatImage;
    private ImageView expandButton;

    private TextView chatForbiddenBubble;
    private RelativeLayout chatToolbarContainer;
    private LinearLayout bulletScreenArea;

    private ConfChatHelper chatHelper = null;
    private ChatClickCallback clickCallback;

    /**
     * Changes to chat permission and to the user's own role both only refresh the chat icon.
     * Registered in onAttachedToWindow and removed in onDetachedFromWindow.
     */
    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onChatPermissionChanged(ChatPermission chatPermission) {
            handlePermissionChange();
        }

        @Override
        public void onSelfRoleChanged(ConfRole role) {
            handlePermissionChange();
        }
    };
    private SelectionListener messageListener = new SelectionListener() {
        @Override
        public void onItemsLoaded(List list, boolean isForward) {
            if (itemContainer == null || list == null || list.isEmpty()) {
                return;
            }
            // Only the last item of each loaded batch is considered; earlier items in the same
            // batch never reach the bullet screen.
            MeetingInfoModel meetingInfoModel = (MeetingInfoModel) list.get(list.size() - 1);
            // Text messages flagged isMuted or isHidden are dropped; other message types pass even
            // when those flags are set.
            if (meetingInfoModel.getMeetingType() == ChatMessageType2.MsgSendText) {
                if (meetingInfoModel.isMuted() || meetingInfoModel.isHidden()) {
                    return;
                }
            }
            // Only titles 0102 and 0201 are queued, and any other title is ignored. The message is
            // recorded as unread, then the display time is refreshed, then the message is added,
            // so the container holds the current time when addMessage runs.
            if (meetingInfoModel.getTitle().equals("0102") || meetingInfoModel.getTitle().equals("0201")) {
                itemContainer.setUnReadMessageList(meetingInfoModel);
                updateDisplayTime();
                itemContainer.addMessage(meetingInfoModel);
            }
        }

        @Override
        public void onItemClicked(MeetingInfoModel meetingInfoModel) {
            // A text message titled 0101 shows the send-failed toast instead of a bullet. A
            // non-text 0101 item goes on to the checks below.
            if ("0101".equals(meetingInfoModel.getTitle())) {
                if (meetingInfoModel.getMeetingType() == ChatMessageType2.MsgSendText) {
                    String tip = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_send_bullet_message_failed);
                    ToastHelper.getInstance().setContext(AppContextUtils.getApplication()).setText(tip).show();
                    return;
                }
            }
            if (meetingInfoModel.getMeetingType() == ChatMessageType2.MsgSendText) {
                if (meetingInfoModel.isMuted() || meetingInfoModel.isHidden()) {
                    return;
                }
            }
            // Unlike onItemsLoaded, clicked items are added without any title check and without
            // being recorded as unread.
            if (itemContainer != null) {
                updateDisplayTime();
                itemContainer.addMessage(meetingInfoModel);
            }
        }

        @Override
        public void onItemRemoved(MeetingInfoModel meetingInfoModel) {

        }

        @Override
        public void onTabChanged(int tabId) {
            // Every tab change starts the expand button's flash; tab 0 also clears all bullets.
            setButtonFlash();
            if (tabId == 0) {
                resetBulletScreen();
            }
        }
    };

    private void handlePermissionChange() {
        updateChatIcon();
    }

    /**
     * Used by the forbidden bubble in private-only mode. A new listener is built on each call; it
     * opens the message screen and then hides the bubble.
     */
    private View.OnClickListener getGoConfMsgActivityListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=confmsg");
                hideForbiddenBubble();
                Context context = AppContextUtils.getContext();
                // The transition applies only when AppContextUtils returns an Activity.
                if (context instanceof Activity) {
                    ((Activity)context).overridePendingTransition(R.anim.hwmconf_enter_alpha, 0);
                }
            }
        };
    }

    @NonNull
    private SpannableString getHostOnlyDesc() {
        String all = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dm_host_tips_total);
        String onlyhost = getResources().getString(HwmconfStringIds.hwmconf_leads_to_chat);
        SpannableString style = new SpannableString(all.toString());
        // Colours from the first occurrence of the leads-to-chat phrase to the end of the full
        // tip. For example, in a 40-char tip with the phrase at index 25, chars [25,40) take the
        // colour.
        int start = all.indexOf(onlyhost);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hwmconf_color_normal_six)),
                start, all.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return style;
    }

    public BulletScreenLayout(Context context) {
        super(context);
        initView(context);
    }

    public BulletScreenLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BulletScreenLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BulletScreenLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        ErrorLogHelper.logError(TAG, "init bullet screen layout");
        View view = LayoutInflater.from(context).inflate(R.layout.hwmconf_bullet_screen_layout, this, false);
        addView(view);
        itemContainer = findViewById(ViewIds.bullet_screen_item_container);
        bulletScreenArea = findViewById(ViewIds.bullet_screen_area);
        bindViews();
        // The icon is set once here and again on attach, so it reflects the permission at both
        // times.
        updateChatIcon();
    }
    private void bindViews() {
        chatTextButton = findViewById(ViewIds.chat_text);
        chatTextButton.setOnClickListener(this);

        chatPickButton = findViewById(ViewIds.chat_pick);
        chatPickButton.setOnClickListener(this);

        chatImage = findViewById(ViewIds.chat_image);
        chatForbiddenBubble = findViewById(ViewIds.chat_forbidden_bubble);
        chatToolbarContainer = findViewById(ViewIds.chat_toolbar_container);
        expandButton = findViewById(ViewIds.bullet_screen_expand);
        // The ConfUIConfig flag doubles as the expanded state: when true, the toolbar shows and
        // the expand button is INVISIBLE, so it keeps its space.
        if (ConfUIConfig.getInstance().isVideoEnabled()) {
            chatToolbarContainer.setVisibility(VISIBLE);
            expandButton.setVisibility(INVISIBLE);
        } else {
            chatToolbarContainer.setVisibility(INVISIBLE);
            expandButton.setVisibility(VISIBLE);
        }
        setBulletScreenAreaLocation(ConfUIConfig.getInstance().isVideoEnabled());
        expandButton.setOnClickListener(this);
    }

    /**
     * The margin arguments are dimension resource ids, not pixels. In landscape, the bottom margin
     * comes from landMargin and the left margin is the status-bar height when expanded, else 0dp.
     * In portrait, portMargin and 0dp are used.
     */
    private void setAreaMargins(int orientation, FrameLayout.LayoutParams params, int landMargin, int portMargin) {
        boolean isLand = orientation == Configuration.ORIENTATION_LANDSCAPE;
        boolean videoEnabled = ConfUIConfig.getInstance().isVideoEnabled();
        params.bottomMargin = getResources().getDimensionPixelSize(isLand ? landMargin : portMargin);
        params.leftMargin = isLand ? (videoEnabled ? DisplayUtils.getStatusBarHeight(getContext())
                : getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_0)) :
                getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_0);
    }

    /**
     * Shows the toolbar, hides the expand button with GONE rather than INVISIBLE, and replays
     * unread messages. It then stores the expanded flag and shifts the area's left margin.
     */
    private void expandChat() {
        ErrorLogHelper.logError(TAG, "userClick chat expand");
        if (chatToolbarContainer == null || expandButton == null || itemContainer == null) {
            return;
        }
        chatToolbarContainer.setVisibility(VISIBLE);
        expandButton.setVisibility(GONE);
        itemContainer.setBulletScreenContainerShow(true);
        itemContainer.showUnreadMessages();
        ConfUIConfig.getInstance().setVideoEnabled(true);
        setBulletScreenAreaLocation(true);
    }


    /**
     * Reverses expandChat but leaves the expand button INVISIBLE-capable space, skips the unread
     * replay, and also hides the forbidden bubble.
     */
    private void collapseChat() {
        ErrorLogHelper.logError(TAG, "userClick chat pick");
        if (chatToolbarContainer == null || expandButton == null || itemContainer == null) {
            return;
        }
        chatToolbarContainer.setVisibility(INVISIBLE);
        expandButton.setVisibility(VISIBLE);
        itemContainer.setBulletScreenContainerShow(false);
        ConfUIConfig.getInstance().setVideoEnabled(false);
        hideForbiddenBubble();
        setBulletScreenAreaLocation(false);
    }

    private void onChatImageClick() {
        ErrorLogHelper.logError(TAG, "userClick chat img");
        PrivateChatManager pcm = PrivateChatManager.INSTANCE;
        // When chatting to everyone is not allowed, the click only updates the permission bubble
        // and the callback is not invoked.
        if (!pcm.isValidityTargetInPermission(pcm.getEveryone())) {
            updateChatPermissionView();
            return;
        }
        if (clickCallback != null) {
            clickCallback.onChatClick();
        }
    }

    public void hideForbiddenBubble() {
        if (chatForbiddenBubble != null) {
            chatForbiddenBubble.setVisibility(GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers on the singleton managers for as long as the view is attached. The icon
        // refresh picks up permission changes that happened while detached.
        ImChatManager.getInstance().addListener(messageListener);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
        updateChatIcon();
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            ErrorLogHelper.logWarning(TAG, "mListener or view is null");
            return;
        }
        int id = v.getId();
        // Clicks are dispatched by view id; any other id does nothing.
        if (id == ViewIds.chat_text) {
            onChatImageClick();
        } else if (id == ViewIds.chat_pick) {
            collapseChat();
        } else if (id == ViewIds.bullet_screen_expand) {
            expandChat();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Mirrors onAttachedToWindow so the singletons stop calling into a detached view.
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
        ImChatManager.getInstance().removeListener(messageListener);
    }

    /**
     * 根据聊天权限刷新聊天图标
     */
    private void updateChatIcon() {
        if (chatImage == null) {
            ErrorLogHelper.logWarning(TAG, "mChatImage is null");
            return;
        }
        boolean isForbidden = PrivateChatManager.isNoChatPermissionToEveryone();
        // The lock icon shows when chatting to everyone is forbidden, the normal chat icon
        // otherwise.
        int pickIcon = isForbidden ? DrawableResources.hwmconf_chat_lock : DrawableResources.hwmconf_chat_text;
        chatImage.setImageDrawable(AppCompatResources.getDrawable(AppContextUtils.getContext(), pickIcon));
    }

    private void updateChatPermissionView() {
        ChatPermission permission = PrivateChatManager.getCurrentChatPermission();
        String onlyhost;
        // Forbidden-all shows a plain tip with no click action. Private-only shows the host-only
        // text and opens the message screen on tap. Any other permission hides the bubble.
        switch (permission) {
            case CHAT_PERMISSION_FORBIDDEN_ALL:// 全员禁止聊天
                onlyhost =  AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_no_private_chat_tips);
                chatForbiddenBubble.setText(onlyhost);
                chatForbiddenBubble.setVisibility(View.VISIBLE);
                chatForbiddenBubble.setOnClickListener(null);
                break;
            case CHAT_PERMISSION_PRIVATE_ONLY://仅限跟主持人聊天
                chatForbiddenBubble.setText(getHostOnlyDesc());
                chatForbiddenBubble.setVisibility(View.VISIBLE);
                chatForbiddenBubble.setOnClickListener(getGoConfMsgActivityListener());
                break;
            default:
                chatForbiddenBubble.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 更新弹幕消息停留时长
     */
    private void updateDisplayTime() {
        // A missing corporate config returns before the anonymous check, so even anonymous users
        // then keep the previous time.
        CorpConfigParam corpConfigParam = NativeSDK.getLoginApi().getCorpConfigInfo();
        if (corpConfigParam == null) {
            ErrorLogHelper.logError(TAG, "updateBulletMessageDisplayTime corpConfigParam is null, so return!");
            return;
        }
        int messageDisplayTime = corpConfigParam.getMessageDisplayTime();

        boolean isAnonymous = NativeSDK.getConfStateApi().getSelfIsAnonymous();
        if (itemContainer == null) {
            ErrorLogHelper.logError(TAG, "mBulletScreenItemContainer is null,so return!");
            return;
        }

        // Anonymous users always get 8, whatever the config says. Signed-in users get the config
        // value unless it is negative. For example, config 5 gives 5, and config -1 leaves the
        // previous value unchanged.
        if (isAnonymous) {
            itemContainer.setMessageDisplayTime(8);
            return;
        }
        if (messageDisplayTime < 0) {
            ErrorLogHelper.logError(TAG, "messageDisplayTime < 0!");
            return;
        }
        itemContainer.setMessageDisplayTime(messageDisplayTime);
    }

    /**
     * Changes only the left margin: the status-bar height in landscape when expanded, otherwise
     * 0dp. The bottom margin set by updateAreaLayout is left untouched.
     */
    private void setBulletScreenAreaLocation(boolean isVideoEnabled) {
        if (bulletScreenArea != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bulletScreenArea.getLayoutParams();
            if ((getResources().getConfiguration().orientation) == Configuration.ORIENTATION_LANDSCAPE) {
                params.leftMargin = isVideoEnabled ? DisplayUtils.getStatusBarHeight(getContext())
                        : getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_0);
            } else {
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_0);
            }
            bulletScreenArea.setLayoutParams(params);
        }
    }

    public void resetBulletScreen() {
        // Clears every bullet in the container; called from onTabChanged for tab 0.
        itemContainer.clearAll();
    }

    public void stopBulletScreen() {
        if (itemContainer != null) {
            // Only the container's animator is cancelled; listeners stay registered until detach.
            itemContainer.cancelAnimator();
        }
    }

    /**
     * The bottom margin is chosen from the video and audio state and the full-screen mode. For
     * example, video on with audio on in landscape gives 106dp, and video on in full-screen
     * portrait gives 154dp. The toolbar is visible only when the expanded flag and video are both
     * on.
     */
    public void updateAreaLayout(StateFlags stateFlags, boolean isFullScreen, int orientation) {
        if (stateFlags == null || bulletScreenArea == null || chatToolbarContainer == null) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bulletScreenArea.getLayoutParams();
        if (stateFlags.isVideoOn()) {
            setAreaMargins(orientation, params, stateFlags.isAudioOn() ? R.dimen.hwmconf_dp_106 : R.dimen.hwmconf_dp_76,
                    isFullScreen ? R.dimen.hwmconf_dp_154 : R.dimen.hwmconf_dp_101);
        } else {
            setAreaMargins(orientation, params, stateFlags.isAudioOn() ? R.dimen.hwmconf_dp_60 : R.dimen.hwmconf_dp_30,
                    isFullScreen ? R.dimen.hwmconf_dp_104 : R.dimen.hwmconf_dp_74);
        }
        chatToolbarContainer.setVisibility((ConfUIConfig.getInstance().isVideoEnabled() && stateFlags.isVideoOn()) ? VISIBLE : INVISIBLE);
        // The bubble is hidden whenever video is off, since the toolbar it belongs to is then
        // invisible.
        if (!stateFlags.isVideoOn()) {
            hideForbiddenBubble();
        }
        bulletScreenArea.setLayoutParams(params);
    }

    public void setBulletScreenAreaShow (boolean isShow) {
        if (bulletScreenArea != null) {
            // INVISIBLE rather than GONE keeps the area's space in the parent layout.
            bulletScreenArea.setVisibility(isShow ? VISIBLE : INVISIBLE);
        }
    }

    public void setButtonFlash() {
        if (expandButton != null) {
            // Replaces the expand button's image with the flash drawable and starts it only if it
            // is an AnimationDrawable. This method does not restore the previous image.
            expandButton.setImageResource(DrawableResources.hwmconf_flash);
            Drawable drawable = expandButton.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable ) drawable;
                animationDrawable.start();
            }
        }
    }

    /**
     * Replaces any earlier callback; passing null disables the chat-click forwarding in
     * onChatImageClick.
     */
    public void setmBulletScreenLayoutClickCallback(ChatClickCallback callback) {
        this.clickCallback = callback;
    }

    public interface ChatClickCallback {
        void onChatClick();
    }
}
