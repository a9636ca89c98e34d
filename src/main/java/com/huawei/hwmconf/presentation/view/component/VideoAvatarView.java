/*
 * A centred vertical tile built in code: a circular picture with a call mask and a call icon
 * stacked on it, a one-line name below, and a call-status line at the bottom. A caller passes a
 * RelativeLayout to scheduleAttach, and once the posted attach runs, this view becomes that
 * parent's only child and the parent is kept for sizing. updateLayoutSize picks one of six size
 * tiers from the parent's shorter side and resizes every child. It runs on changed layouts, after
 * a move between parents, and on scheduleSizeUpdate. The name and call setters skip calls that
 * would change nothing.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.huawei.hwmcommonui.ui.view.CircleImageView;

import unnamed.ErrorLogHelper;
import unnamed.DisplayUtils;
import unnamed.DrawableResources;
import unnamed.HwmconfStringIds;

public class VideoAvatarView extends LinearLayout {

    /**
     * Holds the parent's shorter side, in pixels, from the last resize. Because it starts at 0, a
     * parent not yet measured (size 0) triggers no resize.
     */
    private int lastSize = 0;

    /**
     * Tracks whether the call mask, icon and text are shown; it starts false, which matches their
     * initial GONE.
     */
    private boolean tellCallActive;

    private CircleImageView avatarView;

    private ImageView tellCallMask;

    private ImageView tellCallIcon;
    private FrameLayout avatarContainer;
    private TextView nameView;
    private TextView tellCallText;

    /**
     * Set only when a posted attach runs, so size updates do nothing until then.
     */
    private ViewGroup parentLayout;

    public VideoAvatarView(Context context) {
        super(context);
        initView(context);
    }

    public VideoAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 创建头像视图
        avatarContainer = new FrameLayout(context); // 处理头像视图和遮罩层位置
        LayoutParams avatarLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        avatarContainer.setLayoutParams(avatarLp);
        avatarContainer.setClipChildren(false);
        avatarView = new CircleImageView(context);
        nameView = new TextView(context);
        tellCallText = new TextView(context);
        tellCallIcon = new ImageView(context);
        tellCallMask = new ImageView(context);
        tellCallIcon.setImageResource(DrawableResources.hwnconf_avatar_tell_call);
        tellCallIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        tellCallIcon.setVisibility(GONE);
        tellCallMask.setBackgroundResource(DrawableResources.hwmconf_bg_sim_call_mask);
        tellCallMask.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tellCallMask.setVisibility(GONE);
        FrameLayout.LayoutParams lp;
        // A FrameLayout draws later children on top, so adding the picture, then the mask, then
        // the icon puts the icon over the mask over the picture. All three are centred.
        lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        avatarView.setLayoutParams(lp);
        avatarContainer.addView(avatarView); // 头像视图
        lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        tellCallMask.setLayoutParams(lp);
        avatarContainer.addView(tellCallMask); // 遮罩层
        lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        tellCallIcon.setLayoutParams(lp);
        avatarContainer.addView(tellCallIcon); // 接打电话标志
        addView(avatarContainer);   // 先添加头像组成viewgroup
        addView(nameView);  // 再将名字添加到linearlayout
        addView(tellCallText);  // 最后添加接打电话文字
        nameView.setTextColor(ContextCompat.getColor(context, R.color.hwmconf_white));    // 名字字体颜色
        nameView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        nameView.setSingleLine(true);
        tellCallText.setText(HwmconfStringIds.hwmconf_simcall_active);   // 设置接打电话文字
        tellCallText.setTextColor(ContextCompat.getColor(context, R.color.hwmconf_FFFFFF_70));
        tellCallText.setSingleLine(true);
        tellCallText.setVisibility(GONE);
    }

    /**
     * Makes this view the only child of parent. A view with no parent is simply added. A view held
     * by another parent is first removed from it, because a view can have only one parent, and is
     * then resized at once. When the parent is unchanged, nothing moves and an error line is
     * logged, although parentLayout is still reassigned.
     */
    private void attachToParent(final RelativeLayout parent) {
        this.parentLayout = parent;
        ViewGroup currentParent = (ViewGroup)this.getParent();
        if (currentParent == null) {
            this.parentLayout.removeAllViews();
            this.parentLayout.addView(this);
        } else if (!currentParent.equals(parentLayout)) {
            this.parentLayout.removeAllViews();
            currentParent.removeView(this);
            this.parentLayout.addView(this);
            updateLayoutSize();
        } else {
            ErrorLogHelper.logError("VideoAvatarView", "Same Parent");
        }
    }

    private void updateLayoutSize() {
        if (parentLayout == null) {
            return;
        }
        // 设置VideoAvatarView的布局大小
        int standardSize = Math.min(parentLayout.getWidth(), parentLayout.getHeight());
        // An unchanged size means the children already match it, so repeated onLayout passes do no
        // work.
        if (standardSize == lastSize) {
            return;
        }
        lastSize = standardSize;
        int padding;
        int avatarViewSize;
        int nameViewTextSize;
        int marginTop;
        FrameLayout.LayoutParams avatarLP;
        LinearLayout.LayoutParams tellCallTextLP;
        int tellCallTextSize;
        int tellCallTextPadding;
        LinearLayout.LayoutParams nameViewLP;
        // Each threshold is converted from dp to pixels before the comparison. A tier sets the
        // avatar size, name margin and padding in dp, and both text sizes in sp.
        if (standardSize < DisplayUtils.dpToPxInt(getContext(), 112)) {
            avatarViewSize = 32;
            nameViewTextSize = 12;
            marginTop = 6;
            padding = 8;
            tellCallTextSize = 10;
        } else if (standardSize < DisplayUtils.dpToPxInt(getContext(), 186)) {
            avatarViewSize = 50;
            nameViewTextSize = 14;
            marginTop = 8;
            padding = 8;
            tellCallTextSize = 12;
        } else if (standardSize < DisplayUtils.dpToPxInt(getContext(), 225)) {
            avatarViewSize = 88;
            nameViewTextSize = 20;
            marginTop = 8;
            padding = 24;
            tellCallTextSize = 14;
        } else if (standardSize < DisplayUtils.dpToPxInt(getContext(), 416)) {
            avatarViewSize = 100;
            nameViewTextSize = 24;
            marginTop = 16;
            padding = 32;
            tellCallTextSize = 16;
        } else if (standardSize < DisplayUtils.dpToPxInt(getContext(), 752)) {
            avatarViewSize = 140;
            nameViewTextSize = 28;
            marginTop = 32;
            padding = 40;
            tellCallTextSize = 18;
        } else {
            avatarViewSize = 220;
            nameViewTextSize = 32;
            marginTop = 40;
            padding = 48;
            tellCallTextSize = 20;
        }
        int avatarSize = DisplayUtils.dpToPxInt(getContext(), avatarViewSize);

        // 更新头像视图布局宽高
        avatarLP = new FrameLayout.LayoutParams(avatarSize, avatarSize);
        avatarLP.gravity = Gravity.CENTER;
        avatarView.setLayoutParams(avatarLP);
        // The mask shares the avatar's params, so it covers the picture exactly.
        tellCallMask.setLayoutParams(avatarLP);
        // The call icon is half the avatar size, and the int cast truncates, so a 50 dp avatar
        // gets a 25 dp icon.
        avatarLP = new FrameLayout.LayoutParams(DisplayUtils.dpToPxInt(getContext(), (int)(avatarViewSize * 0.5)),
                DisplayUtils.dpToPxInt(getContext(), (int)(avatarViewSize * 0.5)));
        avatarLP.gravity = Gravity.CENTER;
        tellCallIcon.setLayoutParams(avatarLP);
        // The container is sized to the avatar so that the centred mask and icon stay aligned with
        // the picture.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(avatarSize, avatarSize);
        avatarContainer.setLayoutParams(lp);

        // 更新人名布局宽高
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, nameViewTextSize); // sp
        int paddingInt = DisplayUtils.dpToPxInt(getContext(), padding);
        nameView.setPadding(paddingInt, 0, paddingInt, 0);
        nameViewLP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameViewLP.setMargins(0, DisplayUtils.dpToPxInt(getContext(), marginTop), 0, 0);
        nameView.setLayoutParams(nameViewLP);

        // 接打电话布局宽高
        tellCallText.setTextSize(TypedValue.COMPLEX_UNIT_SP, tellCallTextSize); // sp
        // The call text reuses the name's side padding, so both lines are inset equally.
        tellCallTextPadding = paddingInt;
        tellCallText.setPadding(tellCallTextPadding, 0, tellCallTextPadding, 0);
        tellCallTextLP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tellCallText.setLayoutParams(tellCallTextLP);
    }

    public void scheduleAttach(final RelativeLayout parent) {
        if (parent != null) {
            // Posting defers the attach until the parent's message queue reaches it, so
            // parentLayout stays null until then.
            parent.post(() -> attachToParent(parent));
        }
    }

    public void scheduleSizeUpdate() {
        if (parentLayout != null) {
            // Does nothing before an attach has run. Posting lets the parent finish its current
            // pass, so its width and height are current when the update runs.
            parentLayout.post(this::updateLayoutSize);
        }
    }

    @Nullable
    public CircleImageView getAvatarImageView() {
        return avatarView;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only changed bounds trigger a resize, and the lastSize check then skips changes that
        // keep the parent's shorter side the same.
        if (changed) {
            updateLayoutSize();
        }
    }

    public void setImageBitmap(final Bitmap bitmap) {
        if (avatarView != null) {
            avatarView.setImageBitmap(bitmap);
        }
    }

    public void setImageResource(@DrawableRes final int avatarId) {
        if (avatarView != null) {
            avatarView.setImageResource(avatarId);
        }
    }

    public void setName(String name) {
        if (nameView == null) {
            return;
        }
        // TextUtils.equals compares content, so setting the same name again causes no text or
        // visibility update.
        if (TextUtils.equals(name, nameView.getText())) {
            return;
        }
        nameView.setText(name);
        // A null or empty name hides the name line, so it takes no space below the avatar.
        nameView.setVisibility(TextUtils.isEmpty(name) ? GONE : VISIBLE);
    }

    public void setTellCallStatus(boolean active) {
        if (tellCallText == null || tellCallIcon == null || tellCallMask == null) {
            return;
        }
        // All three call views switch together, so a repeated state is skipped. A first call with
        // false does nothing, because the views start hidden.
        if (tellCallActive == active) {
            return;
        }
        tellCallText.setVisibility(active ? VISIBLE : GONE);
        tellCallIcon.setVisibility(active ? VISIBLE : GONE);
        tellCallMask.setVisibility(active ? VISIBLE : GONE);
        tellCallActive = active;
    }

    public void setViewId(int id) {
        setId(id);
    }
}
