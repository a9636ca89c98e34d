package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出列表控件类
 */
public class OptionPopupWindow extends PopupWindow {

    private static final String TAG = "nu";
    /**
     * 布局控件
     */
    private RelativeLayout containerLayout;
    private ScrollView scrollView;
    private LinearLayout contentLayout;
    private View headerView;

    private View cancelView;

    private TextView titleView;

    private TextView titleLargeView;

    /**
     * 点击监听
     */
    private AttendeeSelectCallback itemClickListener;

    private PopItemClickListener2 itemSelectListener;
    private CancelListener cancelListener;

    private PopupWindowConfig config;

    private View rootView;

    /**
     * 弹窗开关动画
     */
    Animation enterAlphaAnim;
    Animation exitAlphaAnim;
    Animation enterBottomAnim;
    Animation exitBottomAnim;

    /**
     * 弹窗的最大高度
     */
    private int maxHeight;

    /**
     * item点击 关闭窗口
     */
    private boolean dismissOnItemClick = true;

    /**
     * 窗口外部点击 关闭窗口
     */
    private boolean dismissOnOutsideClick = true;

    /**
     * 显示位置
     */
    private int gravity = Gravity.NO_GRAVITY;

    /**
     * 是否在上方显示第二/底层背景
     */
    private boolean showAbove = false;

    /**
     * 定义一个变量来保存当前的屏幕方向
     */
    private int lastOrientation = 0;

    /**
     * The x offset used when updating the window in rotation 90/270
     */
    private int offsetX = 0;

    /**
     * The x offset used when updating the window in other rotations
     */
    private int offsetY = 0;

    /**
     * @param items     列表数据
     * @param extraViews   列表数据2
     * @param popupWindowConfig 列表配置
     */
    public OptionPopupWindow(Context context, List<PopWindowItem> items, List<ViewGroup> extraViews,
                             PopupWindowConfig popupWindowConfig) {
        // All setup happens in init; the popup is not shown until showAtLocation or showAsDropDown
        // is called.
        init(context, items, extraViews, popupWindowConfig);
    }

    /**
     * 初始化PopUpWindow
     *
     * @param context
     * @param popupWindowConfig
     */
    private void init(Context context, List<PopWindowItem> items, List<ViewGroup> extraViews,
                      PopupWindowConfig popupWindowConfig) {
        // config must be set before setupLayout and populateSections, which read it. headerView
        // and cancelView must exist before populateSections, which attaches them.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        this.config = popupWindowConfig;
        //设置宽高
        this.setWidth(popupWindowConfig.getWidth());
        this.setHeight(popupWindowConfig.getHeight());
        // 加载弹窗XML并监听控件
        rootView = layoutInflater.inflate(R.layout.hwmconf_popupwindow_view_layout, null, false);
        rootView.setFocusable(true);
        containerLayout =
                (RelativeLayout) rootView.findViewById(ViewIds3.popupwindow_container);
        scrollView = (ScrollView) rootView.findViewById(ViewIds3.popupwindow_container_scrollview);
        // The container covers the area around the content, so a tap there is an outside click. It
        // dismisses only while dismissOnOutsideClick is true.
        containerLayout.setOnClickListener(this::onContainerClick);
        contentLayout =
                (LinearLayout) rootView.findViewById(ViewIds3.popupwindow_container_layout);
        //进行遮罩的判断
        if (config.getOutsideTouch()) {
            setupLayout(this);
        }

        // Only the bottom padding changes, and it takes the value of config.getXOffset(). The
        // other three sides keep the layout's padding.
        contentLayout.setPadding(contentLayout.getPaddingLeft(), contentLayout.getPaddingTop(),
                contentLayout.getPaddingRight(), config.getXOffset());

        // 可用于添加标题、分组线/分割线等
        headerView = layoutInflater.inflate(R.layout.hwmconf_popupwindow_header, contentLayout, false);

        titleView = headerView.findViewById(ViewIds3.popupwindow_title);
        titleLargeView = headerView.findViewById(ViewIds3.popupwindow_title_large);

        headerView.setFocusable(false);
        headerView.setClickable(true);
        headerView.setBackgroundResource(config.getTitleBackground());

        // Like the header, this view is left detached here. It is appended last only when
        // getDimBackground() is true.
        cancelView = layoutInflater.inflate(R.layout.hwmconf_popupwindow_root, contentLayout, false);
        cancelView.setOnClickListener(this::onCancelClick);

        //设置Popup整体背景样式
        contentLayout.setBackgroundResource(
                config.getLight() ? R.color.hwmconf_white
                        : R.color.hwmconf_color_gray_333333);

        populateSections(layoutInflater, items, extraViews, context);
        setContentView(rootView);
        // Initialize animations
        initAnimations(context);
        applyInsetsListener(rootView);
    }

    /**
     * 接口：添加列表项，和其它控件布局
     *
     * @param layoutInflater    控件填充器，方便转换xml到View类型
     * @param list              列表数据
     * @param viewHeight            列表项高
     * @param context            上下文
     */
    private void populateItems(LayoutInflater layoutInflater, List<PopWindowItem> list, int viewHeight, Context context) {
        // Rows come from the config's item style. When getYOffset() > 0 and the list is longer
        // than that, every row goes into a ScrollView sized for getYOffset() rows. For example,
        // 48px rows, getYOffset() 4 and 10 items give a 192px scroll area. Otherwise rows are
        // added straight to contentLayout.
        int heightOfScrollView = 0;
        LinearLayout scrollViewLinearLayout = new LinearLayout(context);
        scrollViewLinearLayout.setOrientation(LinearLayout.VERTICAL);

        for (int i = 0; i < list.size(); ++i) {
            View inflate =
                    layoutInflater.inflate(config.getItemDefaultStyle(),
                            contentLayout, false);
            ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
            if (viewHeight != 0) {
                layoutParams.height = viewHeight;
            }

            // This holds a single row height, not a sum. It ends up as the last row's height,
            // which the scroll area multiplies by the row count.
            heightOfScrollView = layoutParams.height;

            // 函数填充单个item内容
            this.bindItemView(list, context, inflate, i);

            View line = inflate.findViewById(ViewIds3.line);

            //通过newGroup分割不同项
            if (list.get(i).isNewGroup()) {
                //添加分组线
                View view = layoutInflater.inflate(R.layout.hwmconf_popupwindow_group_line, contentLayout, false);
                view.setBackgroundResource(config.getTitleBackground());
                contentLayout.addView(view);

                //移除每段的默认线
                line.setVisibility(View.GONE);
            } else {
                // The first row never shows a top divider. A row that starts a new group gets a
                // group line instead of its own divider.
                line.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
            }
            //按照Yoffset切分，回调列表展示，多出部分用滚动
            if ((config.getYOffset() > 0) && (list.size() > config.getYOffset())) {
                scrollViewLinearLayout.addView(inflate);
            } else {
                contentLayout.addView(inflate);
            }
        }

        //按照Yoffset切分，回调列表展示，多出部分用滚动
        if ((config.getYOffset() > 0) && (list.size() > config.getYOffset())) {
            if (heightOfScrollView <= 0) {
                // A non-positive height means WRAP_CONTENT or MATCH_PARENT, so each row is counted
                // as 50dp. For example, with getYOffset() 3 the scroll area is 150dp.
                heightOfScrollView = DisplayUtils.dpToPxInt(context, 50f);
            }
            heightOfScrollView = heightOfScrollView * config.getYOffset();
            ScrollView scrollView = new ScrollView(context);

            ViewGroup.LayoutParams params =
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightOfScrollView);
            scrollView.setLayoutParams(params);
            scrollView.addView(scrollViewLinearLayout);
            contentLayout.addView(scrollView);
        }
    }

    /**
     * 接口：填充产品上层代码传下来的列表数据
     *
     * @param layoutInflater        控件填充器，方便转换xml到View类型
     * @param list            数据
     * @param viewHeight                  列表项高
     */
    private void populateExtraItems(LayoutInflater layoutInflater, List<ViewGroup> list, int viewHeight, Context context) {
        // Caller views get the same scroll split as populateItems. Each view must already carry
        // layout params, since its height is read from them. A view that already has a parent
        // makes addView throw IllegalStateException.
        int heightOfScrollView = 0;
        LinearLayout scrollViewLinearLayout = new LinearLayout(context);
        scrollViewLinearLayout.setOrientation(LinearLayout.VERTICAL);
        for (int i2 = 0; i2 < list.size(); ++i2) {
            ViewGroup viewGroup = list.get(i2);
            ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
            if (viewHeight != 0) {
                layoutParams.height = viewHeight;
            }
            heightOfScrollView = layoutParams.height;
            viewGroup.setBackgroundResource(config.getTopItemStyle().getItemBgRes());
            viewGroup.setEnabled(true);

            final int index = i2;

            // 分割线处理
            View view = viewGroup.findViewById(ViewIds3.line);
            if (null != view && null != rootView) {
                // Posted to the root so the divider check runs after layout, when the line's
                // position and its parent's height are known.
                rootView.post(() -> onItemLaidOut(list, index, view));
            }

            // 点击事件处理
            viewGroup.setOnClickListener(clickedView -> dispatchItemClick(index, clickedView));

            //按照Yoffset切分，回调列表展示，多出部分用滚动
            if ((config.getYOffset() > 0) && (list.size() > config.getYOffset())) {
                scrollViewLinearLayout.addView(viewGroup);
            } else {
                contentLayout.addView(viewGroup);
            }
        }

        //按照Yoffset切分，回调列表展示，多出部分用滚动
        if ((config.getYOffset() > 0) && (list.size() > config.getYOffset())) {
            if (heightOfScrollView <= 0) {
                heightOfScrollView = DisplayUtils.dpToPxInt(context, 50f);
            }
            heightOfScrollView = heightOfScrollView * config.getYOffset();
            ScrollView scrollView = new ScrollView(context);

            ViewGroup.LayoutParams params =
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightOfScrollView);
            scrollView.setLayoutParams(params);
            scrollView.addView(scrollViewLinearLayout);
            contentLayout.addView(scrollView);
        }
    }

    /**
     * 接口：填充所有需要添加到列表中的数据
     *
     * @param layoutInflater                控件填充器，方便转换xml到View类型
     * @param checkableItemList   checkable items
     * @param popViewList         layout list
     * @param context             上下文
     */
    private void populateSections(LayoutInflater layoutInflater,
                                  List<PopWindowItem> checkableItemList,
                                  List<ViewGroup> popViewList,
                                  Context context) {
        // 防止外界传递空对象，初始化为空即无数据
        if (checkableItemList == null) {
            checkableItemList = new ArrayList<>();
        }
        if (popViewList == null) {
            popViewList = new ArrayList<>();
        }
        // Checkable items come before caller views. The header, space and cancel view are placed
        // around both afterwards.
        populateItems(layoutInflater, checkableItemList, 0, context);
        populateExtraItems(layoutInflater, popViewList, 0, context);
        if (contentLayout != null) {
            // Inserting at index 0 keeps the header on top, even though it is added after the
            // rows.
            if (config.getCancelable()) {
                // 头部增加标题
                contentLayout.addView(headerView, 0);
            }

            //Focusable=true时,增加最下面的空余部分
            if (config.getFocusable()) {
                addBottomSpace(context);
            }

            if (config.getDimBackground()) {
                // The cancel view is added after the bottom space, so it always ends up as the
                // last child.
                contentLayout.addView(cancelView);
            }
        }
    }

    /**
     * Only the left, right and bottom margins follow the system bars; the top is untouched. The
     * view's params must be MarginLayoutParams. Returning CONSUMED stops child views from applying
     * the insets again.
     */
    private static WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = systemBars.left;
        params.bottomMargin = systemBars.bottom;
        params.rightMargin = systemBars.right;
        view.setLayoutParams(params);
        return WindowInsetsCompat.CONSUMED;
    }

    private void onContainerClick(View view) {
        if (dismissOnOutsideClick) {
            dismiss();
        }
    }

    /**
     * The cancel listener runs before dismiss, while the window is still showing.
     */
    private void onCancelClick(View view) {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        dismiss();
    }

    private void onItemLaidOut(List<ViewGroup> list, int index, View lineDivider) {
        hideEdgeDivider(list, index, lineDivider);
    }

    /**
     * 遮罩布局：铺满容器并设置半透背景
     */
    private void setupLayout(PopupWindow window) {
        if (containerLayout != null) {
            containerLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            containerLayout.setBackgroundResource(DrawableResourceIds2.hwmconf_half_translucent);
        }
        if (contentLayout != null && config.getChecked()) {
            // These are raw pixels, not dp, so the visible side gap changes with screen density.
            contentLayout.setPadding(60, 0, 60, 0);
        }
    }

    /**
     * 设置半透背景
     */
    public void setHalfTranslucentBackground() {
        containerLayout.setBackgroundResource(DrawableResourceIds2.hwmconf_half_translucent);
    }

    public void setDismissOnOutsideClick(boolean flag) {
        dismissOnOutsideClick = flag;
    }

    public void setDismissOnItemClick(boolean flag) {
        dismissOnItemClick = flag;
    }

    /**
     * 处理弹窗item的点击选中状态 和 点击事件
     *
     * @param i
     * @param v
     */
    private void dispatchItemClick(int i, View v) {
        // Dismiss runs before the callbacks. With bottom gravity, dismiss only starts the exit
        // animation, so callbacks run while the window is still visible.
        if (dismissOnItemClick) {
            dismiss();
        }
        if (itemClickListener != null) {
            // onItemSelected fires only when the clicked view's tag is a String. bindView is
            // called on ViewCallbackBase listeners whatever the tag is.
            if (v.getTag() instanceof String) {
                itemClickListener.onItemSelected((String) v.getTag(), i);
            }
            if (itemClickListener instanceof ViewCallbackBase) {
                ((ViewCallbackBase) itemClickListener).bindView(v, i);
            }
        }
    }

    public void setItemSelectListener(PopItemClickListener2 itemClickListener) {
        this.itemSelectListener = itemClickListener;
    }

    /**
     * The large and normal titles are exclusive. The header is only on screen if populateSections
     * attached it.
     */
    public void setLargeTitle(String message) {
        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }
        if (titleLargeView != null) {
            titleLargeView.setText(message);
            titleLargeView.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
        }

    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface CancelListener {
        void onCancel();
    }

    public void setTitle(String message) {
        if (titleLargeView != null) {
            titleLargeView.setVisibility(View.GONE);
        }
        if (titleView != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(message);
            AccessibilityUtil.setContentDescription(titleView, message);
            headerView.setVisibility(View.VISIBLE);
        }

    }

    public void setItemClickListener(AttendeeSelectCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * A non-zero value replaces the x offset given to showAsDropDown when rotation is 90 or 270.
     * Zero means use that x offset.
     */
    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    /**
     * A non-zero value is passed as the x position to update for rotations other than 90 and 270.
     * Zero means use the original x offset.
     */
    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    /**
     * 实现弹窗消失动画
     */
    @Override
    public void dismiss() {
        // A bottom popup first plays its exit animation. The animation end resets gravity to
        // NO_GRAVITY and calls dismiss again, which then reaches super.dismiss.
        if (gravity == Gravity.BOTTOM) {
            animateDismiss();
        } else {
            super.dismiss();
        }
    }

    /**
     * 获取rootview
     */
    public View getRootView() {
        return this.rootView;
    }

    /**
     * 隐藏首尾项的分割线
     */
    private void hideEdgeDivider(List<ViewGroup> list, int selection, View lineView) {
        // Returns early on an empty list or when the line has no parent. Otherwise it compares the
        // line's top plus bottom with the parent's height. When that sum is smaller, only the
        // first item's line is hidden. Otherwise only the last item's line is hidden.
        if (null == list || list.isEmpty()) {
            return;
        }

        ViewGroup viewGroupList = (ViewGroup) lineView.getParent();
        if (null == viewGroupList) {
            return;
        }

        //不能超过弹窗view的总高度
        boolean needShowLastLine = lineView.getTop() + lineView.getBottom() < viewGroupList.getHeight();

        //只有 最上面那条和最底部那条 隐藏
        if (needShowLastLine && selection == 0) {
            lineView.setVisibility(View.GONE);
        }
        //只有 最上面那条和最底部那条 隐藏
        if (!needShowLastLine && list.size() - 1 == selection) {
            lineView.setVisibility(View.GONE);
        }
    }

    /**
     * setFillAfter keeps each animation's end state. This keeps the content off screen after the
     * exit animation until the window is dismissed.
     */
    void initAnimations(Context context) {
        enterBottomAnim = AnimationUtils.loadAnimation(context, R.anim.hwmconf_enter_bottom);
        enterBottomAnim.setFillAfter(true);

        exitBottomAnim = AnimationUtils.loadAnimation(context, R.anim.hwmconf_exit_bottom);
        exitBottomAnim.setFillAfter(true);

        enterAlphaAnim = AnimationUtils.loadAnimation(context, R.anim.hwmconf_enter_alpha);
        enterAlphaAnim.setFillAfter(true);

        exitAlphaAnim = AnimationUtils.loadAnimation(context, R.anim.hwmconf_exit_alpha);
        exitAlphaAnim.setFillAfter(true);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The default drop-down uses zero offsets and START | TOP gravity.
        showAsDropDown(anchor, 0, 0, Gravity.START | Gravity.TOP);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // If the parent is null or not attached to a window, this logs and returns without showing
        // the popup.
        if (parent == null) {
            ErrorLogHelper.logWarning(TAG, "showAtLocation failed, parent view is null.");
            return;
        }

        if (parent.getWindowToken() == null) {
            ErrorLogHelper.logWarning(TAG, "showAtLocation failed, windowToken is null.");
            return;
        }

        try {
            // gravity is stored before the enter animation and before any dismiss, since both read
            // it to decide whether to animate.
            this.gravity = gravity;
            containerLayout.setGravity(gravity);
            startPopupAnimations();
            // A full-width popup keeps its current background and skips the above/below check.
            if (config.getWidth() == ViewGroup.LayoutParams.MATCH_PARENT) {
                super.showAtLocation(parent, gravity, x, y);
                return;
            }
            updateBackgroundForPosition(parent);
            super.showAtLocation(parent, gravity, x, y);
        } catch (WindowManager.InvalidDisplayException ex) {
            ErrorLogHelper.logWarning(TAG, "showAtLocation InvalidDisplayException");
        } catch (Exception ex) {
            ErrorLogHelper.logWarning(TAG, "showAtLocation Exception");
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xOffset, int yOffset, int gravity) {
        // The background is chosen before measuring and chosen again after showing, once the
        // window exists.
        boolean isMatchParent = config.getWidth() == ViewGroup.LayoutParams.MATCH_PARENT;
        if (!isMatchParent) {
            updateBackgroundForPosition(anchor);
        }

        // Measured unconstrained to get the list's natural height before it is capped.
        contentLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        //获取列表的高度
        int measuredHeight = contentLayout.getMeasuredHeight();
        setHeight(computeMaxHeight(anchor, measuredHeight));

        super.showAsDropDown(anchor, xOffset, yOffset, gravity);

        // 添加方向监听器
        Context context = getRootView().getContext();
        // A new orientation listener is registered on every call. It is disabled through the
        // dismiss listener, which replaces any OnDismissListener set earlier.
        listenOrientationChange(context, anchor, xOffset, yOffset);
        if (!isMatchParent) {
            updateBackgroundForPosition(anchor);
        }
    }

    /**
     * For example, with a 1080 × 2340 screen, a 120px anchor and 50dp = 150px, the limit is 1080 −
     * 120 − 150 = 810. Content of 600 lowers maxHeight to 600. Only landscape returns the capped
     * value. maxHeight is stored in every orientation and is reused by update.
     */
    private int computeMaxHeight(View anchor, int originHeight) {
        int orientation = getRootView().getResources().getConfiguration().orientation;
        int padding = DensityUtil.dpToPx(50.0F);
        // This reads the system display metrics, not the window's, so split-screen or multi-window
        // sizes are not considered.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int minScreenSize = Math.min(metrics.widthPixels, metrics.heightPixels);
        maxHeight = minScreenSize - anchor.getHeight() - padding;
        if (originHeight < maxHeight) {
            maxHeight = originHeight;
        }
        return orientation == Configuration.ORIENTATION_LANDSCAPE ? maxHeight : originHeight;
    }

    private static void retryUpdate(
            OptionPopupWindow optionPopupWindow, Activity activity, View anchor, int xOffset, int yOffset) {
        optionPopupWindow.updateOnOrientation(activity, anchor, xOffset, yOffset);
    }

    // 添加方向监听器
    private void listenOrientationChange(
            Context context, View anchor, int xOffset, int yOffset) {
        // The sensor reports often. updateOnOrientation ignores readings unless the rotation value
        // has changed. Non-Activity contexts never update.
        OrientationEventListener listener =
                new OrientationEventListener(context, SensorManager.SENSOR_DELAY_UI) {
                    @Override
                    public void onOrientationChanged(int currentOrientation) {
                        if (OrientationEventListener.ORIENTATION_UNKNOWN == currentOrientation) {
                            return;
                        }
                        if (context instanceof Activity) {
                            Activity activity = (Activity) context;
                            // 如果方向有变化，重新计算弹窗的尺寸和位置
                            retryUpdate(
                                    OptionPopupWindow.this, activity, anchor, xOffset, yOffset);
                        }
                    }
                };
        // 开始监听屏幕方向变化
        listener.enable();
        // 在弹窗关闭时停止监听
        setOnDismissListener(listener::disable);
    }

    private void setContentBackground(int background) {
        if (contentLayout != null) {
            contentLayout.setBackgroundResource(background);
        }
    }

    private void startPopupAnimations() {
        //只有底部弹时，才有动画
        if (gravity == Gravity.BOTTOM) {
            //设置第一层页面渐变
            containerLayout.startAnimation(enterAlphaAnim);
            contentLayout.startAnimation(enterBottomAnim);
        }
    }

    private void updateOnOrientation(
            Activity activity, View anchorView, int xOffset, int yOffset) {
        int orientation = DisplayUtils.getRotationDegrees(activity);
        // lastOrientation starts at 0, so readings that return the starting value 0 cause no
        // update.
        if (lastOrientation == orientation) {
            return;
        }
        // The value is stored before the finishing check, so a finishing activity is not retried
        // for the same rotation.
        lastOrientation = orientation;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (orientation == Surface.ROTATION_90 || orientation == Surface.ROTATION_270) {
            // 安卓6及以下，延迟更新
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M
                    && activity.getWindow() != null) {
                updateLater(activity, anchorView, xOffset, yOffset);
                return;
            }
            // Width comes from the config; height is the maxHeight from the last computeMaxHeight
            // call.
            if (offsetX != 0) {
                update(anchorView, offsetX, yOffset, config.getWidth(), maxHeight);
            } else {
                update(anchorView, xOffset, yOffset, config.getWidth(), maxHeight);
            }
        } else {
            if (offsetY != 0) {
                update(anchorView, offsetY, yOffset, config.getWidth(), maxHeight);
            } else {
                update(anchorView, xOffset, yOffset, config.getWidth(), maxHeight);
            }
        }
    }

    private void updateLater(
            Activity activity, View anchorView, int xOffset, int yOffset) {
        activity
                .getWindow()
                .getDecorView()
                .postDelayed(
                        () -> delayUpdate(activity, anchorView, xOffset, yOffset), 100);
    }

    /**
     * The activity is checked again because 100ms have passed. Only the 90/270 branch posts this,
     * so offsetX is the override used here.
     */
    private void delayUpdate(Activity activity, View anchorView, int xOffset, int yOffset) {
        // 在这里重新计算弹窗的尺寸和位置
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            ErrorLogHelper.logError(TAG, " delay update popupwin ");
            if (offsetX != 0) {
                // 如果设置了 offsetX，则优先使用 offsetX
                update(anchorView, offsetX, yOffset, config.getWidth(), maxHeight);
            } else {
                // 否则使用传入的 xOffset
                update(anchorView, xOffset, yOffset, config.getWidth(), maxHeight);
            }
        }
    }

    private void updateBackgroundForPosition(View anchor) {
        // 判断锚点下方空间是否足够
        this.showAbove = isNotEnoughSpaceBelow(anchor, this.getContentView());

        // When the config is not enabled, one shadow background is used no matter where the popup
        // sits.
        if (!config.getEnabled()) {
            setContentBackground(config.getShadowBackground());
        } else {
            if (showAbove) {
                // 当在上方显示时使用第二背景
                setContentBackground(config.getShadowBottomBackground());
            } else {
                // 否则使用第一背景
                setContentBackground(config.getShadowTopBackground());
            }
        }
    }

    /**
     * For example, a 2340px screen with the anchor at y 1800 and 120px tall leaves 420px below. A
     * 600px popup then returns true.
     */
    private boolean isNotEnoughSpaceBelow(View anchorView, View contentView) {
        int[] locations = new int[2];
        anchorView.getLocationOnScreen(locations);
        int anchorHeight = anchorView.getHeight();
        int screenHeight = anchorView.getContext().getResources().getDisplayMetrics().heightPixels;

        // 测量底部布局的高度
        contentView.measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = contentView.getMeasuredHeight();

        // 计算底部的可用空间
        int availableBottomSpace = screenHeight - locations[1] - anchorHeight;

        return availableBottomSpace < popupHeight;
    }

    /**
     * Checked and unchecked names are used only when both are non-empty; otherwise the plain item
     * name is shown. The label and the description appear only when set; otherwise they keep the
     * layout's visibility.
     */
    private void bindItemView(List<PopWindowItem> list, Context context, View view, int index) {
        //设置第三层布局背景
        view.setBackgroundResource(config.getTopItemStyle().getItemBgRes());
        TextView textView = (TextView) view.findViewById(ViewIds3.text);
        ImageView labelImage = (ImageView) view.findViewById(ViewIds3.label);
        TextView contextTextView = (TextView) view.findViewById(ViewIds3.text_context);
        ImageView imageView = (ImageView) view.findViewById(ViewIds3.image);
        PopWindowItem item = list.get(index);
        if (TextUtils.isEmpty(item.getItemCheckedName())
                || TextUtils.isEmpty(item.getItemUnCheckedName())) {
            textView.setText(list.get(index).getItemName());
        } else {
            textView.setText(item.isPlaying() ? item.getItemCheckedName() : item.getItemUnCheckedName());
        }
        if (0 != item.getItemLabelRes()) {
            labelImage.setVisibility(View.VISIBLE);
            labelImage.setImageResource(item.getItemLabelRes());
        }
        // getTextColor() must be a color or color-state-list resource id.
        ColorStateList colorStateList = context.getResources().getColorStateList((item.getTextColor()));
        textView.setTextColor(colorStateList);

        // With right alignment, the image shows the checked state. Otherwise the text gravity
        // comes from the config and the image keeps its layout visibility.
        if (config.getRightAligned()) {
            imageView.setVisibility(list.get(index).isPlaying() ? View.VISIBLE : View.GONE);
        } else {
            textView.setGravity(config.getGravity());
        }

        // set a item description
        if (!TextUtils.isEmpty(list.get(index).getItemContextName())) {
            contextTextView.setText(list.get(index).getItemContextName());
            contextTextView.setVisibility(View.VISIBLE);
        }

        setItemClickHandler(list, view, index, item);
    }

    private void setItemClickHandler(
            List<PopWindowItem> list, View view, int index, PopWindowItem item) {
        // The click listener is set even on disabled rows. A disabled view does not perform
        // clicks, so it never fires.
        view.setEnabled(list.get(index).isClickable());
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dismissOnItemClick) {
                            dismiss();
                        }
                        if (itemSelectListener != null) {
                            itemSelectListener.onItemClick(item, index);
                        }
                    }
                });
    }

    /**
     * While either exit animation is running, further dismiss calls log and return without doing
     * anything.
     */
    private void animateDismiss() {
        //确保动画没有正在播放
        if ((exitAlphaAnim.hasStarted() && !exitAlphaAnim.hasEnded())
                || (exitBottomAnim.hasStarted() && !exitBottomAnim.hasEnded())) {
            ErrorLogHelper.logError(TAG, " dismissAnimation animation hasStarted");
            return;
        }
        containerLayout.startAnimation(exitAlphaAnim);
        contentLayout.startAnimation(exitBottomAnim);
        exitBottomAnim.setAnimationListener(
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Gravity is reset before calling dismiss again, so the second call
                        // reaches super.dismiss instead of restarting the animation.
                        gravity = Gravity.NO_GRAVITY;
                        //动画执行结束之后再执行dismiss，这样动画才有效
                        dismiss();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
    }

    private void applyInsetsListener(View rootView) {
        // Insets are applied only when both the device and the target SDK are at API 35 or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            if (UtReporter.getTargetSdkVersion() >= Build.VERSION_CODES.VANILLA_ICE_CREAM) { // 需要支持沉浸式的 SDK 版本
                ViewCompat.setOnApplyWindowInsetsListener(rootView, OptionPopupWindow::applyInsets);
            }
        }
    }

    /**
     * The scroll view from the layout fills its parent. A zero-height space with weight 1 takes
     * the leftover height of contentLayout and pushes later children to the bottom.
     */
    private void addBottomSpace(Context context) {
        // 获取ScrollView的LayoutParams
        ViewGroup.LayoutParams params = scrollView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        scrollView.setFillViewport(true);
        scrollView.setLayoutParams(
                params);
        // 在内容布局的底部添加一个空的Space视图
        Space space = new Space(context);
        LinearLayout.LayoutParams spaceParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        0, 1.0F);
        space.setLayoutParams(spaceParams);
        contentLayout.addView(space);
    }
}
