/*
 * Shows a bottom or side sheet dialog that either lists PopWindowItem rows or hosts a
 * caller-supplied ContentLayout view. The list rows can come with an optional title, profile row,
 * foot text and top or bottom views. The list constructors run initViews, which inflates the
 * layout, caps the list height and wires the adapter, whose row clicks come back through
 * onItemClick to the PopItemClickListener. gravity is shared state: applyWindowLayout turns it
 * into window gravity and size, and show and dismiss pick their enter and exit animations from it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmcommonui.ui.popup.dialog.adapter.PopupDialogListAdapter;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.view.MaxHeightRecyclerView;
import com.huawei.hwmcommonui.ui.view.PopupDialogContainerView;

import java.util.ArrayList;
import java.util.List;

/** 类描述: 弹窗dialog
 */
public class PopupDialog extends ContextSafeDialog
    implements PopupDialogListAdapter.ItemClickListener {
  /**
   * Tag passed to ErrorLogHelper when a null item is clicked.
   */
  private static final String TAG68 = "hl5";

  private PopupDialogListAdapter listAdapter;

  private ViewGroup containerLayout;

  private RecyclerView recyclerView;

  private PopItemClickListener itemClickListener;

  private View contentView;

  private FrameLayout mainContainer;

  private TextView titleText;

  private View titleDivider;

  private View emptyView;

  private Animation enterAlphaAnimation;

  private Animation exitAlphaAnimation;

  private Animation enterBottomAnimation;

  private Animation exitBottomAnimation;

  private Animation enterRightAnimation;

  private Animation exitRightAnimation;

  private TextView footText;

  private View titleLayout;

  private View footLayout;

  /**
   * Only BOTTOM and RIGHT get slide animations in show and dismiss. LEFT, RIGHT, TOP and BOTTOM
   * pick window sizes in applyWindowParams, and any other value wraps both.
   */
  private int gravity = Gravity.BOTTOM;

  // -3 means no size override was configured
  private int widthOverride = -3;

  private int heightOverride = -3;

  /**
   * Handed to the container on every touch dispatch, to allow or block its touch handling.
   */
  private boolean touchEnabled = true;

  private boolean showEmptyLayout = false;

  @Nullable private View profileLayout;

  @Nullable private TextView profileNameText;

  @Nullable private ImageView profileIcon;

  @Nullable private View profileForwardView;

  private View topView;

  private View bottomView;

  private ViewGroup landspaceContainer;

  private View landspaceBottomView;

  private View landspaceTopView;

  /**
   * Set only by the content constructor; while it is set, updateLandscape adjusts the height and
   * release can detach the view.
   */
  private ContentLayout contentLayout;

  public PopupDialog(
      @NonNull Context context, List<PopWindowItem> items, DialogConfig dialogConfig) {
    super(context);
    initViews(context, items, dialogConfig);
  }

  public PopupDialog(
      @NonNull Context context,
      int themeResId,
      List<PopWindowItem> items,
      DialogConfig dialogConfig) {
    super(context, themeResId);
    initViews(context, items, dialogConfig);
  }

  protected PopupDialog(
      @NonNull Context context,
      boolean cancelable,
      @Nullable DialogInterface.OnCancelListener cancelListener,
      List<PopWindowItem> items,
      DialogConfig dialogConfig) {
    super(context, cancelable, cancelListener);
    initViews(context, items, dialogConfig);
  }

  /**
   * Hosts a content layout (a View) in place of the item list: at the bottom, as high as the
   * content asks, in portrait, and at the right, full height, in landscape. initContent builds
   * the views.
   */
  public PopupDialog(@NonNull Context context, ContentLayout contentLayout) {
    super(context);
    this.contentLayout = contentLayout;
    loadAnimations(context);
  }

  /**
   * Returns without building anything unless contentLayout is a View. The view is first removed
   * from any previous parent, because Android lets a view have only one parent. The new container
   * serves as mainContainer for animations and slide dismissal, and as containerLayout for
   * release.
   */
  void initContent() {
    if (!(contentLayout instanceof View)) {
      return;
    }
    View content = (View) contentLayout;
    if (content.getParent() instanceof ViewGroup) {
      ((ViewGroup) content.getParent()).removeView(content);
    }
    PopupDialogContainerView container = new PopupDialogContainerView(getContext());
    container.addView(content);
    mainContainer = container;
    containerLayout = container;
    setContentView(container);
  }

  /**
   * Applies the same flag to back-key cancel and to touches outside the window.
   */
  void updateCancelable(boolean cancelable) {
    setCancelable(cancelable);
    setCanceledOnTouchOutside(cancelable);
  }

  /**
   * Landscape docks the dialog at the right at full height by resetting the height override to -3.
   * Portrait docks it at the bottom with the content's own height. The window is updated at once,
   * not at the next show.
   */
  void updateLandscape(boolean landscape) {
    gravity = landscape ? Gravity.RIGHT : Gravity.BOTTOM;
    if (contentLayout != null) {
      heightOverride = landscape ? -3 : contentLayout.getContentHeight();
    }
    applyWindowLayout();
  }

  /**
   * Detaches the content so it can be attached elsewhere; afterwards updateLandscape leaves the
   * height alone.
   */
  void release() {
    if (containerLayout != null && contentLayout != null) {
      containerLayout.removeView((View) contentLayout);
    }
    contentLayout = null;
  }

  /**
   * Skips this class's dismiss and its exit animations, and clears the enter animation listener.
   */
  public void dismissWithoutAnimation() {
    super.dismiss();
    setEnterAlphaListener(null);
  }

  /**
   * Only stored; it takes effect at the next applyWindowLayout and at the next show or dismiss.
   */
  void setGravity(int gravityParam) {
    gravity = gravityParam;
  }

  void setItemClickListener(PopItemClickListener listener) {
    itemClickListener = listener;
  }

  /**
   * updateItems and setSelectedPosition do nothing for a content dialog, since listAdapter exists
   * only after setupList.
   */
  void updateItems(List<PopWindowItem> items) {
    if (listAdapter != null) {
      listAdapter.setItems(items);
    }
  }

  void setSelectedPosition(int position) {
    if (listAdapter != null) {
      listAdapter.updateBadge(position);
    }
  }

  public void setEnterAlphaListener(Animation.AnimationListener listener) {
    if (enterAlphaAnimation != null) {
      enterAlphaAnimation.setAnimationListener(listener);
    }
  }

  private void setHeightOverride(int height) {
    heightOverride = height;
  }

  private void setWidthOverride(int width) {
    widthOverride = width;
  }

  /**
   * The landscape branch needs both landspaceContainer and the matching landscape view. Otherwise
   * topView goes first in containerLayout and bottomView last. The heights 62 and 97 dp match what
   * computeReservedHeight adds for this branch.
   */
  private void addHeaderFooterViews(DialogConfig dialogConfig) {
    if (dialogConfig.hasTopView()) {
      if (landspaceContainer != null && landspaceTopView != null) {
        LinearLayout.LayoutParams layoutParams =
            new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(62f));

        landspaceContainer.addView(landspaceTopView, 0,layoutParams);
      } else {
        containerLayout.addView(topView, 0);
      }
    }

    if (dialogConfig.hasBottomView()) {
      if (landspaceContainer != null && landspaceBottomView != null) {
        LinearLayout.LayoutParams layoutParams =
            new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(97f));
        // The landscape bottom view takes the place of the foot area, so footLayout is hidden.
        footLayout.setVisibility(View.GONE);
        landspaceContainer.addView(landspaceBottomView, layoutParams);
      } else {
        containerLayout.addView(bottomView);
      }
    }
  }

  private void bindTitle(DialogConfig dialogConfig) {
    titleLayout.setBackgroundResource(
        R.color.hwmconf_tab_bg);
    titleLayout.setVisibility(dialogConfig.isShowTitleBar() ? View.VISIBLE : View.GONE);
    // Title and foot text are replaced only when non-empty, so the layout's own text stays
    // otherwise; visibility is set either way.
    if (!TextUtils.isEmpty(dialogConfig.getTitle())) {
      titleText.setText(dialogConfig.getTitle());
    }
    footText.setVisibility(dialogConfig.isFootVisible() ? View.VISIBLE : View.GONE);
    if (!TextUtils.isEmpty(dialogConfig.getFootText())) {
      footText.setText(dialogConfig.getFootText());
    }
  }

  private void applyWindowLayout() {
    Window dialogWindow = getWindow();
    if (dialogWindow != null) {
      WindowManager.LayoutParams windowParams = dialogWindow.getAttributes();
      windowParams.gravity = gravity;
      applyWindowParams(dialogWindow, windowParams);
    }
  }

  /**
   * Side gravities wrap the width and fill the height, top and bottom fill the width and wrap the
   * height, and any other gravity wraps both; overrides then replace either value. Example: BOTTOM
   * with heightOverride 600 gives width MATCH_PARENT and height 600. A combined value such as
   * BOTTOM|CENTER_HORIZONTAL matches no case and wraps both.
   */
  private void applyWindowParams(Window window, WindowManager.LayoutParams lp) {
    lp.gravity = gravity;
    switch (gravity) {
      case Gravity.LEFT:
      case Gravity.RIGHT:
        lp.width = resolveWidth(FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.height = resolveHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        break;
      case Gravity.BOTTOM:
      case Gravity.TOP:
        lp.width = resolveWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        lp.height = resolveHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        break;
      default:
        lp.width = resolveWidth(FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.height = resolveHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
    }
    window.setAttributes(lp);
  }

  private int resolveHeight(int fullHeight) {
    return heightOverride != -3 ? heightOverride : fullHeight;
  }

  /**
   * Sums the dp taken by everything except the list: 82 for a profile row or 38 for a title bar,
   * and 48 for a visible foot. A top view adds 62 or 20 and a bottom view 97 or 16, depending on
   * the landscape branch. Example: a profile, a foot and a portrait top view give 82 + 48 + 20 =
   * 150 dp. Returns 0 for a null config.
   */
  private int computeReservedHeight(DialogConfig dialogConfig) {
    if (dialogConfig == null) {
      return 0;
    }

    int dp;
    if (dialogConfig.getProfileItem() != null) {
      dp = 82;
    } else {
      dp = dialogConfig.isShowTitleBar() ? 38 : 0;
    }

    int reservedDp = dp + (dialogConfig.isFootVisible() ? 48 : 0);
    if (dialogConfig.hasTopView()) {
      if (landspaceContainer != null && landspaceTopView != null) {
        reservedDp += 62;
      } else {
        reservedDp += 20;
      }
    }

    if (dialogConfig.hasBottomView()) {
      if (landspaceContainer != null && landspaceBottomView != null) {
        reservedDp += 97;
      } else {
        reservedDp += 16;
      }
    }

    return reservedDp;
  }

  private int resolveWidth(int fullWidth) {
    return widthOverride != -3 ? widthOverride : fullWidth;
  }

  private void initViews(Context context, List<PopWindowItem> items, DialogConfig dialogConfig) {
    LayoutInflater inflat = LayoutInflater.from(context);
    // These flags and overrides are read before inflation; dispatchTouchEvent and
    // applyWindowLayout use them later.
    touchEnabled = dialogConfig.isTouchable();
    showEmptyLayout = dialogConfig.isShowEmptyLayout();

    loadAnimations(context);
    setWidthOverride(dialogConfig.getWidth());
    setHeightOverride(dialogConfig.getHeight());

    View root = inflat.inflate(R.layout.hwmconf_layout_dialog_default, null, false);
    // Folded screens replace the default layout with the landscape one, and every findViewById
    // below reads from whichever root was kept.
    if (DisplayUtils.isFoldedScreen()) {
      root = inflat.inflate(R.layout.hwmconf_layout_dialog_default_landspace, null, false);
    }

    contentView = root.findViewById(ViewIds3.hwmconf_dialog_layout);
    emptyView = root.findViewById(ViewIds3.hwmconf_dialog_empty_layout);
    // Only turns the views on; without the flag, their visibility comes from the layout.
    if (showEmptyLayout) {
      contentView.setVisibility(View.VISIBLE);
      emptyView.setVisibility(View.VISIBLE);
    }

    // A click on the root layout dismisses the dialog with its exit animations.
    root.findViewById(ViewIds3.hwmconf_dialog_root_layout)
        .setOnClickListener(v -> onRootClick(v));
    containerLayout = root.findViewById(
        ViewIds3.popupdialog_container_layout);
    recyclerView = root.findViewById(
        ViewIds3.hwmconf_popupdialog_recyclerview);
    if (recyclerView instanceof MaxHeightRecyclerView) {
      // Caps the list at four fifths of the window height minus the reserved dp converted to
      // pixels. Example: a window height of 2000 with 150 dp reserved allows 1600 minus
      // dpToPx(150).
      int maxRecyclerHeight = DisplayUtils.getWindowHeight(context) * 4 / 5
              - DensityUtil.dpToPx(computeReservedHeight(dialogConfig));
      MaxHeightRecyclerView maxHeightList = (MaxHeightRecyclerView) recyclerView;
      maxHeightList.setMaxHeight(maxRecyclerHeight);
    }

    recyclerView.setHasFixedSize(true);
    recyclerView.clearOnChildAttachStateChangeListeners();
    LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(mLinearLayoutManager);
    mainContainer = root.findViewById(
        ViewIds3.popupdialog_main_container);
    titleLayout = root.findViewById(ViewIds3.popupdialog_title);
    titleText = root.findViewById(
        ViewIds3.popupdialog_title_text);
    profileLayout =
        root.findViewById(ViewIds3.hwmconf_popupdialog_profile_layout);
    profileForwardView = root.findViewById(
        ViewIds3.hwmconf_popupdialog_profile_forward);
    profileNameText =
        root.findViewById(ViewIds3.hwmconf_popupdialog_profile_name_text);
    profileIcon = root.findViewById(
        ViewIds3.hwmconf_popupdialog_profile_icon);
    titleDivider =
        root.findViewById(ViewIds3.popupdialog_title_div);
    footLayout = root.findViewById(ViewIds3.popupdialog_foot);
    footText = root.findViewById(ViewIds3.popupdialog_foot_text);
    footText.setOnClickListener(v -> onFootClick(v));
    // Inflated against containerLayout to get its layout params but not attached;
    // addHeaderFooterViews attaches them only when the config asks for them.
    topView = inflat.inflate(
        R.layout.hwmconf_popupdialog_top, containerLayout, false);
    bottomView = inflat.inflate(
        R.layout.hwmconf_popupdialog_bottom, containerLayout, false);
    landspaceContainer = root.findViewById(ViewIds3.popupdialog_landspace_container);
    // Must follow all the lookups above, since setupList binds the profile, title, foot and
    // container views.
    setupList(items, context, dialogConfig);

    // The value is used as a background resource id; 0 keeps the layout's own background.
    if (dialogConfig.getBackgroundColor() != 0) {
      containerLayout.setBackgroundResource(dialogConfig.getBackgroundColor());
    }

    setCanceledOnTouchOutside(true);
    setContentView(root);
  }

  /**
   * Runs in every constructor so show and dismiss always have animations; setFillAfter keeps each
   * animation's last frame after it ends.
   */
  private void loadAnimations(Context context) {
    enterBottomAnimation = AnimationUtils.loadAnimation(context,
            R.anim.hwmconf_enter_bottom);
    enterBottomAnimation.setFillAfter(true);
    exitBottomAnimation = AnimationUtils.loadAnimation(context,
            R.anim.hwmconf_exit_bottom);
    exitBottomAnimation.setFillAfter(true);
    enterRightAnimation = AnimationUtils.loadAnimation(context,
            R.anim.hwmconf_enter_right);
    enterRightAnimation.setFillAfter(true);
    exitRightAnimation = AnimationUtils.loadAnimation(context,
            R.anim.hwmconf_exit_right);
    exitRightAnimation.setFillAfter(true);
    enterAlphaAnimation = AnimationUtils.loadAnimation(context,
            R.anim.hwmconf_enter_alpha);
    enterAlphaAnimation.setFillAfter(true);
    exitAlphaAnimation = AnimationUtils.loadAnimation(context,
            R.anim.hwmconf_exit_alpha);
    exitAlphaAnimation.setFillAfter(true);
  }

  private void setupList(
      List<PopWindowItem> items, Context context, DialogConfig dialogConfig) {
    // A null item list becomes an empty one, so the adapter always gets a list.
    List<PopWindowItem> normalizedItems = items != null ? items : new ArrayList<>();
    // A profile item is shown as a header row at position 0, outside the adapter's rows.
    if (dialogConfig.getProfileItem() != null) {
      dialogConfig.setProfileEnabled(false);
      bindProfile(dialogConfig.getProfileItem(), dialogConfig, 0);
    }

    listAdapter = new PopupDialogListAdapter(this);
    listAdapter.setItems(normalizedItems);
    listAdapter.setUnreadCount(dialogConfig.getUnreadCount());
    recyclerView.setAdapter(listAdapter);
    listAdapter.notifyDataSetChanged();
    addHeaderFooterViews(dialogConfig);
    bindTitle(dialogConfig);
  }

  private void bindProfile(PopWindowItem profileItem, DialogConfig dialogConfig, int position) {
    if (profileItem.isClickable()) {
      profileLayout.setOnClickListener(
          (v) -> {
            onProfileClick(profileItem, position, v);
          });
      profileForwardView.setVisibility(View.VISIBLE);
    }
    // A profile that isn't clickable gets no listener, stays disabled, and leaves the forward
    // arrow at its layout visibility.
    profileLayout.setEnabled(profileItem.isClickable());
    profileLayout.setVisibility(View.VISIBLE);

    // A drawable on the item takes precedence over its image resource.
    if(profileItem.getUserProfileDrawable() != null) {
      profileIcon.setImageDrawable(profileItem.getUserProfileDrawable());
    } else {
      profileIcon.setImageResource(profileItem.getItemImageRes());
    }

    profileNameText.setText(dialogConfig.getTitle());
    titleDivider.setVisibility(View.VISIBLE);
  }

  private void onRootClick(View v) {
    dismiss();
  }

  private void onFootClick(View v) {
    dismiss();
  }

  /**
   * Without a listener the click neither dismisses nor reports anything; with one, the dialog
   * dismisses before the callback runs.
   */
  private void onProfileClick(PopWindowItem item, int position, View view) {
    if (itemClickListener != null) {
      dismiss();
      itemClickListener.onItemClick(item, position);
    }
  }

  public void setProfileIcon(Drawable icon) {
    if (profileIcon != null) {
      profileIcon.setImageDrawable(icon);
    }
    PopupDialog.this.invalidateOptionsMenu();
  }

  @Override
  public void onItemClick(PopWindowItem item, int position) {
    // A null item only logs an error. Otherwise the dialog dismisses when the item asks for it,
    // and the listener is notified either way.
    if (item == null) {
      ErrorLogHelper.logError(TAG68, " The popWindowItem parameter is null. ");
    } else {
      if (item.isDismissDialog()) {
        PopupDialog.this.dismiss();
      }
      if (itemClickListener != null) {
        itemClickListener.onItemClick(item, position);
      }
    }
  }

  @Override
  public void dismiss() {
    // Exit animations start before super.dismiss. Only BOTTOM and RIGHT animate the container;
    // other gravities just fade the content.
    if (contentView != null) {
      contentView.startAnimation(exitAlphaAnimation);
    }
    if (mainContainer != null) {
      switch (gravity) {
        case Gravity.BOTTOM:
          mainContainer.startAnimation(exitBottomAnimation);
          break;
        case Gravity.RIGHT:
          mainContainer.startAnimation(exitRightAnimation);
          break;
        default:
          break;
      }
    }

    super.dismiss();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Each dispatched touch reapplies the slide-to-dismiss listener and the touch flag. This
    // happens only when the container is a PopupDialogContainerView and
    // MultiWindowModeUtils.isNotInMultiWindowMode() holds.
    if (mainContainer instanceof PopupDialogContainerView
        && MultiWindowModeUtils.isNotInMultiWindowMode()) {
      ((PopupDialogContainerView) mainContainer).setOnSlideListener(this::dismiss);
      ((PopupDialogContainerView) mainContainer).setEnableTouchEvent(touchEnabled);
    }

    return super.dispatchTouchEvent(ev);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Applies gravity and the resolved size to the window as the dialog is created;
    // updateLandscape reapplies them later.
    this.applyWindowLayout();
  }

  @Override
  protected void onStart() {
    super.onStart();
    if (getWindow() != null) {
      // Requests a fullscreen, immersive window. On Android P and later, it also passes the
      // short-edges cutout mode to WindowLayoutUtils.setCutoutMode.
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        WindowManager.LayoutParams lps = getWindow().getAttributes();
        WindowLayoutUtils.setCutoutMode(lps, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        getWindow().setAttributes(lps);
      }

      getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
  }

  @Override
  public void show() {
    if (contentView != null) {
      contentView.startAnimation(enterAlphaAnimation);
    }

    if (mainContainer != null) {
      switch (gravity) {
        case Gravity.BOTTOM:
          // A bottom sheet is padded by the navigation bar height only when that bar is shown at
          // the bottom, so the bar does not cover the content; otherwise the padding is 0.
          int paddingBottom =
              DisplayUtils.isNavigationBarShown(
                      getContext())
                      && DisplayUtils.isNavigationBarOnBottom(
                      getContext())
                  ? DisplayUtils.getNavigationBarHeight(
                  getContext())
                  : 0;
          containerLayout.setPadding(0, 0, 0, paddingBottom);
          mainContainer.startAnimation(enterBottomAnimation);
          break;
        case Gravity.RIGHT:
          mainContainer.startAnimation(enterRightAnimation);
          break;
        default:
          break;
      }
    }
    super.show();
  }
}
