/*
 * Shows incoming meeting messages as floating items stacked against the bottom edge, each one a
 * BulletScreenItemView. A new item fades in while earlier items slide up by its height.
 * showingViews tracks the items added to the inner container, and unreadMessages buffers up to ten
 * messages that showUnreadMessages lays out in one pass. addMessage updates a matching shown item
 * in place and throttles new items to one per 200 ms. Hiding the container or calling clearAll
 * drops every item and buffered message. Nothing is added unless ConfUIConfig reports video as
 * enabled.
 */
package com.huawei.hwmchat.view.widget;

import com.huawei.CloudLink.R;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.huawei.hwmconf.presentation.ConfUIConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewIds;
import unnamed.MeetingInfoModel;

/**
 * 飘屏元素容器类
 *
 */

public class BulletScreenItemContainer extends RelativeLayout {
    /**
     * This holds the wall-clock time in milliseconds of the last message accepted by addMessage,
     * and is 0 before any message.
     */
    private long lastShowTime = 0;
    private List<BulletScreenItemView> showingViews = new ArrayList<>();
    private List<MeetingInfoModel> unreadMessages = new ArrayList<>();
    private RelativeLayout container;
    private ObjectAnimator animator = null;
    // 飘屏显示时间
    private int messageDisplayTime = 8;

    public BulletScreenItemContainer(Context context) {
        super(context);
        initView(context);
    }

    public BulletScreenItemContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BulletScreenItemContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BulletScreenItemContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void addBulletScreenView(MeetingInfoModel conversationItem) {
        BulletScreenItemView bulletScreenItemView = new BulletScreenItemView(getContext(),
            messageDisplayTime);
        bulletScreenItemView.setBulletScreenTxt(conversationItem);
        bulletScreenItemView.setAlpha(0f);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        // If either the list or the container is missing, the new view is built but discarded.
        if (showingViews == null || container == null) {
            return;
        }
        showingViews.add(bulletScreenItemView);
        container.addView(bulletScreenItemView, layoutParams);
        // At most ten items are tracked: adding an eleventh drops the first tracked item and the
        // container's first child.
        if (showingViews.size() > 10) {
            showingViews.get(0).clearAnimation();
            showingViews.remove(0);
            container.removeViewAt(0);
        }
    }

    private void initView(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        addView(inflater.inflate(R.layout.hwmconf_bullet_screen_container_layout, this, false));
        container = (RelativeLayout) findViewById(ViewIds.bullet_screen_container);
        // When video is disabled at creation, the container starts as GONE.
        container.setVisibility(ConfUIConfig.getInstance().isVideoEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * 清理飘屏items和消息缓存
     */
    public void clearAll() {
        container.removeAllViews();
        showingViews.clear();
        unreadMessages.clear();
    }
    public void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * 新增一条消息
     *
     * @param conversationItem 消息体
     */
    public void addMessage(MeetingInfoModel conversationItem) {
        if (!ConfUIConfig.getInstance().isVideoEnabled()) {
            return;
        }
        // The update check runs before the throttle, so editing a message that is already shown is
        // never dropped for timing.
        final boolean isUpdate = updateExistingMessage(conversationItem);
        if (isUpdate) {
            return;
        }
        // 防止短时间内连续过多飘屏，此处对时间进行校验，并且针对时间戳异常的时候做处理
        long currentTimeMillis = System.currentTimeMillis();
        // For example, with the last message at 10,000 ms, one arriving at 10,150 is dropped and
        // one at 10,250 is shown and becomes the new lastShowTime. If the clock moved backwards,
        // the second condition fails, so the message is shown and the time is reset.
        if (currentTimeMillis - lastShowTime < 200 && currentTimeMillis > lastShowTime) {
            return;
        } else {
            lastShowTime = currentTimeMillis;
        }

        addBulletScreenView(conversationItem);
        if (container == null || showingViews == null) {
            return;
        }
        // The work is posted so that view heights are measured after layout. Older items slide up
        // by the newest item's height over 200 ms, and the newest fades from 0 to 1 over 100 ms
        // after a 200 ms delay, so the fade follows the slide.
        container.post(new Runnable() {
            @Override
            public void run() {
                if (showingViews.size() > 1) {
                    for (int i = 0; i < showingViews.size() - 1; i++) {
                        // 仅最后一个为透明
                        showingViews.get(i)
                            .animate()
                            .translationYBy(-showingViews.get(showingViews.size() - 1)
                                .getHeight())
                            .setDuration(200)
                            .start();
                    }
                }
                if (showingViews.size() > 0) {
                    // Only the latest fade is kept in animator, so cancelAnimator can stop that
                    // one.
                    animator = ObjectAnimator.ofFloat(showingViews.get(showingViews.size() - 1),
                        "alpha", 0f, 1f);
                    animator.setStartDelay(200);
                    animator.setDuration(100);
                    animator.start();
                }
            }
        });
    }

    public void showUnreadMessages() {
        if (showingViews == null || unreadMessages == null || container == null) {
            return;
        }
        // This clears the tracking list only; views already in the container remain its children.
        showingViews.clear();
        for (int i = 0; i < unreadMessages.size(); i++) {
            addBulletScreenView(unreadMessages.get(i));
        }
        unreadMessages.clear();
        container.post(new Runnable() {
            @Override
            public void run() {
                // Each item is raised by the summed heights of all newer items plus 2 px per gap.
                // With heights 40, 50 and 60 (the newest is 60), the newest moves 0, the middle
                // one 62 and the oldest 114, and all fade to full opacity.
                for (int i = 0; i < showingViews.size(); i++) {
                    int translationY = 0;
                    for (int j = 0; j < i; j++) {
                        translationY += showingViews.get(showingViews.size() - 1 - j)
                            .getHeight() + 2;
                    }
                    showingViews.get(showingViews.size() - 1 - i).animate().translationYBy(-translationY).start();
                    showingViews.get(showingViews.size() - 1 - i).animate().alpha(1).start();
                }
            }
        });
    }

    /**
     * 更新已经存在的消息
     *
     * @param conversationItem 消息体
     * @return 是否存在并更新消息
     */
    public boolean updateExistingMessage(MeetingInfoModel conversationItem) {
        if (conversationItem == null || conversationItem.getSubject() == null) {
            return false;
        }
        boolean res = false;
        String messageId = conversationItem.getSubject();
        // The method returns false when either list is empty, so an in-place update happens only
        // while items are shown and messages are also buffered.
        if (showingViews.isEmpty() || unreadMessages.isEmpty()) {
            return res;
        }
        for (BulletScreenItemView item : showingViews) {
            if (item == null || item.getMessageId() == null) {
                continue;
            }
            // An item's message id is compared with the incoming subject, and only the first match
            // is updated.
            if (item.getMessageId().equals(messageId)) {
                res = true;
                item.setBulletScreenTxt(conversationItem);
                break;
            }
        }
        return res;
    }

    /**
     * 设置是否可见
     *
     * @param visibility
     */
    public void setBulletScreenContainerShow(boolean visibility) {
        if (container == null || showingViews == null || unreadMessages == null) {
            return;
        }
        if (visibility) {
            container.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the container's space in the layout, unlike the GONE state set in
            // initView.
            container.setVisibility(View.INVISIBLE);
            container.removeAllViews();
            // 隐藏的时候，清空缓存
            showingViews.clear();
            unreadMessages.clear();
        }
    }

    /**
     * 设置消息展示时间
     *
     * @param messageDisplayTime
     */
    public void setMessageDisplayTime(int messageDisplayTime) {
        // A value of 0 falls back to the default of 8; other values, negatives included, are
        // stored unchanged.
        this.messageDisplayTime = messageDisplayTime == 0 ? 8 : messageDisplayTime;
    }

    public void setUnReadMessageList(MeetingInfoModel unReadMessageList) {
        if (unreadMessages != null) {
            unreadMessages.add(unReadMessageList);
            // The buffer keeps the newest ten: adding an eleventh removes the oldest. A null
            // argument is also buffered.
            if (unreadMessages.size() > 10) {
                unreadMessages.remove(0);
            }
        }
    }
}
