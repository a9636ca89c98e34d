/*
 * Shows one chat message on the bullet screen and fades it out after a delay. Every constructor
 * calls initViews, which inflates the item layout, finds its child views, makes the private-chat
 * row open the conference message screen, and schedules fadeOut. setBulletScreenTxt then picks one
 * of three presentations for a MeetingInfoModel: a private-chat notice when isMuted is true, a
 * name plus role tag when isEnabled, isSecure or isAutoJoin is true, or a plain name and message.
 * Each presentation sets which of three views is visible: the single bulletTxt line, the split
 * name/text container or the private-chat row.
 */
package com.huawei.hwmchat.view.widget;

import com.huawei.CloudLink.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import unnamed.AppContextUtils;
import unnamed.HwmconfStringIds;
import unnamed.ErrorLogHelper;
import unnamed.MeetingInfoModel;
import unnamed.TagSpan;
import unnamed.UrlOpener;
import unnamed.ViewIds;

public class BulletScreenItemView extends RelativeLayout {
    private final static String TAG = "BulletScreenItemView";
    private LinearLayout listContainer;
    private LinearLayout chatNameAndTxtContainer;
    private LinearLayout privateChatContainer;
    private TextView privateChatTxt;
    /**
     * Set from the model's getSubject in setBulletScreenTxt, so getMessageId returns null for an
     * item that was never given a message.
     */
    private String messageId;
    private TextView bulletTxt;
    private TextView chatName;
    private TextView chatTxt;
    private TextView chairmanLabel;

    /**
     * Number of seconds before the fade starts; initViews multiplies it by 1000 for postDelayed. A
     * value of 0 schedules the fade right after construction.
     */
    private int displayTime;

    public BulletScreenItemView(Context context, int displayTime) {
        super(context);
        initViews(context, displayTime);
    }

    public BulletScreenItemView(Context context, AttributeSet attrs, int displayTime) {
        super(context, attrs);
        initViews(context, displayTime);
    }

    public BulletScreenItemView(Context context, AttributeSet attrs, int defStyleAttr, int displayTime) {
        super(context, attrs, defStyleAttr);
        initViews(context, displayTime);
    }

    private void initViews(Context context, int displayTime) {
        this.displayTime = displayTime;
        // The view is inflated with attachToRoot false and then added explicitly, so the layout
        // root becomes this RelativeLayout's child.
        View view = LayoutInflater.from(context).inflate(R.layout.hwmconf_bullet_screen_item_layout, this, false);
        addView(view);
        listContainer = findViewById(ViewIds.hwmconf_bullet_screen_list_container);
        bulletTxt = findViewById(ViewIds.hwmconf_bullet_screen_txt);
        chatNameAndTxtContainer = findViewById(ViewIds.chat_name_and_txt_container);
        chatName = findViewById(ViewIds.chat_name);
        chatTxt = findViewById(ViewIds.chat_txt);
        chairmanLabel = findViewById(ViewIds.chairman_label);
        privateChatContainer = findViewById(ViewIds.hwmconf_bullet_private_chat_container);
        privateChatTxt = findViewById(ViewIds.hwmconf_bullet_private_chat_txt);
        privateChatContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=confmsg");
                // overridePendingTransition exists only on Activity, so the alpha enter animation
                // runs only when the view was built with an Activity context.
                if (context instanceof Activity) {
                    ((Activity)context).overridePendingTransition(R.anim.hwmconf_enter_alpha, 0);
                }
            }
        });

        // The Handler binds to the constructing thread's Looper, so the view must be built on a
        // thread that has one. The timer starts at construction, not when text is set, so the
        // display time counts from creation.
        new Handler().postDelayed(() -> fadeOut(), displayTime*1000);
    }

    public String getMessageId() {
        return messageId;
    }

    public void setBulletScreenTxt(MeetingInfoModel chatItemModel) {
        if (bulletTxt == null || chatItemModel == null) {
            ErrorLogHelper.logWarning(TAG, "mBulletScreenTxt or chatItemModel is null");
            return;
        }

        this.messageId = chatItemModel.getSubject();
        TextPaint textPaint = bulletTxt.getPaint();
        // textPaint is bulletTxt's own paint. Syncing its size with the view's text size keeps
        // measureText in the show methods in line with what is drawn.
        textPaint.setTextSize(bulletTxt.getTextSize());

        // A null, empty or whitespace-only getPassword value falls back to the localized
        // unknown-name string. Otherwise the value is kept untrimmed. The two appended spaces
        // separate the name from the message in the single-line layouts.
        String name = (!TextUtils.isEmpty(chatItemModel.getPassword()) && !TextUtils.isEmpty(chatItemModel.getPassword().trim()))
                ? (chatItemModel.getPassword()) : AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_meeting_chat_unknow);
        name += "  ";
        String msg = chatItemModel.getDescription().toString();

        // The checks run in order, so isMuted outranks every role flag and a muted item always
        // shows the private-chat notice.
        if (chatItemModel.isMuted()) {
            showPrivateChat(chatItemModel);
        } else if (hasSpecialRole(chatItemModel)) {
            showNamedMessage(chatItemModel, textPaint, name, getRoleText(chatItemModel), msg);
        } else {
            showChatMessage(chatItemModel, textPaint, name, msg);
        }
    }

    private void showChatMessage(MeetingInfoModel chatItemModel, TextPaint textPaint, String name, String msg) {
        // Only the name, with its trailing spaces, is measured here. If it is wider than
        // bulletTxt's max width, the split container is used: the name is capped at the 232dp
        // dimension and the role label is hidden. Otherwise one span string goes into bulletTxt.
        // For example, with name "Ann  " (5 chars) and msg "hi", [0,5) is blue and [5,7) is white.
        int width = (int) textPaint.measureText(name);
        if (bulletTxt == null || chatNameAndTxtContainer == null || chairmanLabel == null || chatName == null || chatTxt == null) {
            return;
        }
        if (width > bulletTxt.getMaxWidth()) {
            bulletTxt.setVisibility(GONE);
            chatNameAndTxtContainer.setVisibility(VISIBLE);
            chairmanLabel.setVisibility(GONE);
            chatName.setMaxWidth(getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_232));
            chatName.setText(name);
            chatTxt.setText(chatItemModel.getDescription().toString());
        } else {
            bulletTxt.setVisibility(VISIBLE);
            chatNameAndTxtContainer.setVisibility(GONE);

            SpannableStringBuilder msgStyle = new SpannableStringBuilder(name + msg);
            msgStyle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hwmconf_color_66bbff)), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            msgStyle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hwmconf_white)), name.length(), name.length() + msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            bulletTxt.setText(msgStyle);
        }
    }

    private void showNamedMessage(MeetingInfoModel chatItemModel, TextPaint textPaint, String name, String role, String msg) {
        // Name and role are measured together plus 40 px. This branch switches at >=, whereas
        // showChatMessage switches only at a strictly greater width.
        int width = (int) textPaint.measureText(name + role) + 40;
        if (bulletTxt == null || chatNameAndTxtContainer == null || chairmanLabel == null || chatName == null || chatTxt == null) {
            return;
        }
        if (width >= bulletTxt.getMaxWidth()) {
            bulletTxt.setVisibility(GONE);
            chatNameAndTxtContainer.setVisibility(VISIBLE);
            // Only the name is coloured in the split layout; the role goes into the separate
            // chairmanLabel view.
            SpannableStringBuilder msgStyle = new SpannableStringBuilder(name);
            msgStyle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hwmconf_color_66bbff)), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            chairmanLabel.setVisibility(VISIBLE);
            chairmanLabel.setText(role);
            chatName.setText(msgStyle);
            chatTxt.setText(chatItemModel.getDescription().toString());
        } else {
            bulletTxt.setVisibility(VISIBLE);
            chatNameAndTxtContainer.setVisibility(GONE);
            // 名字 + 角色标签 + 间隔 + 聊天内容
            String text = name + role + "  " + msg;
            SpannableString ss = new SpannableString(text);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hwmconf_color_66bbff)), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Example: name "Ann  " (5), role "Host" (4), msg "hi" gives the text "Ann  Host  hi"
            // (13 chars). [0,5) is blue, [5,9) gets the TagSpan, and [9,13) is white, which covers
            // the two-space gap and the message.
            int start = name.length();
            int roleEnd = start + role.length();
            ss.setSpan(new TagSpan(getContext(), R.color.hwmconf_color_0d94ff, role), start, roleEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hwmconf_white)), roleEnd, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bulletTxt.setText(ss);
        }
    }


    /**
     * The first true flag decides the label, in the same order hasSpecialRole checks them. The
     * empty fallback is never reached from setBulletScreenTxt, because that method calls this only
     * when hasSpecialRole is true.
     */
    private String getRoleText(MeetingInfoModel chatItemModel) {
        if (chatItemModel.isEnabled()) {
            return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_is_chairman);
        } else if (chatItemModel.isSecure()){
            return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_co_host);
        } else if (chatItemModel.isAutoJoin()) {
            return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_webinar_panelist);
        }
        return "";
    }

    private boolean hasSpecialRole(MeetingInfoModel chatItemModel) {
        return chatItemModel.isEnabled() || chatItemModel.isSecure() || chatItemModel.isAutoJoin();
    }



    /**
     * Animator end callback that holds the item explicitly. Once the fade finishes, it stops the
     * private-chat row from taking clicks, so the transparent row no longer opens the message
     * screen.
     */
    private static class FadeOutEndListener extends AnimatorListenerAdapter {
        final BulletScreenItemView itemView;

        FadeOutEndListener(BulletScreenItemView itemView) {
            this.itemView = itemView;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (getPrivateChatContainer(itemView) != null) {
                getPrivateChatContainer(itemView).setClickable(false);
            }
        }
    }
    /**
     * Static accessor that lets the static listener read the private field.
     */
    private static LinearLayout getPrivateChatContainer(BulletScreenItemView view) {
        return view.privateChatContainer;
    }

    private void fadeOut() {
        // A view no longer in a window skips the animation, and in that case its private-chat row
        // stays clickable.
        if (!isAttachedToWindow()) {
            return;
        }
        if (listContainer != null) {
            // Only listContainer's alpha drops to 0, over 2000 ms. The item view itself stays
            // attached and keeps its layout space.
            listContainer.animate()
                    .setListener(new FadeOutEndListener(this))
                    .alpha(0).setDuration(2000L)
                    .start();
        }
    }

    private void showPrivateChat(MeetingInfoModel chatItemModel) {
        if (privateChatContainer == null || privateChatTxt == null || bulletTxt == null) {
            return;
        }
        bulletTxt.setVisibility(GONE);
        chatNameAndTxtContainer.setVisibility(GONE);
        privateChatContainer.setVisibility(VISIBLE);

        // The waiting-room prefix replaces the default one when isHidden is true. The prefix is
        // yellow, and the hint, led by a space, keeps the default colour.
        String meetingId = getResources().getString(HwmconfStringIds.hwmconf_private_chat_p);
        if (chatItemModel.isHidden()) {
            meetingId = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_private_chat_waitingroom_p);
        }
        String hint = " " + getResources().getString(HwmconfStringIds.hwmconf_private_chat_tips);
        SpannableString spannableString = new SpannableString(meetingId + hint);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hwmconf_yellow_f08c39)), 0, meetingId.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        privateChatTxt.setText(spannableString);
    }
}
