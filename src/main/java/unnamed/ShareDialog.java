/*
 * Bottom-anchored dialog that lays out share targets in rows of four, with an optional contacts
 * area and a landscape variant. The constructor inflates the layout, applies a default
 * DialogConfig, binds views, loads animations and builds rows from the item list. addShareItems
 * only appends to shareItems, so refreshShareItems must run afterwards to rebuild the rows and
 * resize the container. setContactsVisible likewise changes the height only on the next refresh.
 * Clicking a share item notifies the ShareListener, attaches the host and dismisses the dialog.
 */
package unnamed;

import android.content.Context;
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

import com.huawei.hwmcommonui.ui.view.PopupDialogContainerView;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends ContextSafeDialog {
  private DialogConfig dialogConfig;
  /**
   * setupDialog sets this to BOTTOM, and applyWindowLayout picks default sizes from it.
   */
  private int gravity = Gravity.BOTTOM;
  /**
   * Overwritten from dialogConfig in initView. A value of -3 makes resolveWidth and resolveHeight
   * fall back to the gravity default.
   */
  private int width = ViewGroup.LayoutParams.MATCH_PARENT;
  private int height = ViewGroup.LayoutParams.MATCH_PARENT;
  private View dialogLayout;
  private FrameLayout mainContainer;
  private TextView footText;
  private Context context;
  private Animation enterAnim;
  private Animation exitAnim;
  private Animation enterAlphaAnim;
  private Animation exitAlphaAnim;

  private LinearLayout contactsArea;
  private LinearLayout shareAreaLeft;
  private LinearLayout shareAreaRight;
  private LinearLayout shareAreaTop;
  private LinearLayout shareAreaBottom;

  /**
   * Items in display order; refreshShareItems turns each group of four into one row.
   */
  private List<ActionItem> shareItems = new ArrayList<>();
  /**
   * Rows added by the last refresh, kept so the next refresh removes exactly those and leaves the
   * container's other children.
   */
  private final List<View> shareRows = new ArrayList<>();
  private ViewGroup containerLayout;
  private LinearLayout contactsInvite;
  /**
   * Chooses right-edge rather than bottom animations and decides which view show animates; it is
   * changed through setLandscape.
   */
  private boolean isLandscape = false;
  /**
   * Adds 105dp to the container height in adjustContainerHeight.
   */
  private boolean hasContacts = false;

  public ShareDialog(@NonNull Context context) {
    super(context);
    initView(context);
  }

  /**
   * Width and height -1 equal MATCH_PARENT, so the default window fills the screen whatever the
   * gravity.
   */
  private DialogConfig createDefaultConfig() {
    DialogConfig dialogConfig = new DialogConfig();
    dialogConfig.setCancelable(true);
    dialogConfig.setWidth(-1);
    dialogConfig.setHeight(-1);
    dialogConfig.setFootVisible(true);
    dialogConfig.setFootText(
        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cancel_text));
    dialogConfig.setFootTextColor(R.color.hwmconf_white);
    return dialogConfig;
  }

  /**
   * Example: with the default config, width and height are -1, so both stay MATCH_PARENT. Only a
   * stored -3 lets the gravity choose, such as a WRAP_CONTENT height for BOTTOM.
   */
  private void applyWindowLayout(Window window, WindowManager.LayoutParams lp) {
    lp.gravity = gravity;
    switch (gravity) {
      case Gravity.TOP:
      case Gravity.BOTTOM:
        lp.width = resolveWidth(WindowManager.LayoutParams.MATCH_PARENT);
        lp.height = resolveHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        break;
      case Gravity.LEFT:
      case Gravity.RIGHT:
        lp.width = resolveWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        lp.height = resolveHeight(WindowManager.LayoutParams.MATCH_PARENT);
        break;
      default:
        lp.width = resolveWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        lp.height = resolveHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        break;
    }
    window.setAttributes(lp);
  }

  private int resolveHeight(int defaultValue) {
    return this.height != -3 ? this.height : defaultValue;
  }

  private int resolveWidth(int value) {
    return this.width != -3 ? this.width : value;
  }

  /**
   * Order matters here. bindViews must run before anything touches footText, dialogLayout or
   * containerLayout, and width and height are read only after dialogConfig exists.
   */
  private void initView(Context context) {
    this.context = context;

    View contentView = LayoutInflater.from(context)
        .inflate(R.layout.hwmconf_layout_dialog_default_share, null, false);
    dialogConfig = createDefaultConfig();
    setupDialog(contentView);
    bindViews(contentView);
    loadAnimations(context);
    width = dialogConfig.getWidth();
    height = dialogConfig.getHeight();
    if (dialogConfig.isDialogVisible()) {
      dialogLayout.setVisibility(View.VISIBLE);
    }
    // Tapping the root layout or the foot text dismisses the dialog.
    contentView.findViewById(ViewIds3.hwmconf_dialog_root_layout).setOnClickListener(view -> onRootClicked(view));
    footText.setOnClickListener(view -> onFootClicked(view));
    updateFootText();
    // A non-zero value is used as a background resource id.
    if (dialogConfig.getBackgroundColor() != 0) {
      containerLayout.setBackgroundResource(dialogConfig.getBackgroundColor());
    }
    refreshShareItems();
  }

  private void setupDialog(View contentView) {
    gravity = Gravity.BOTTOM;
    setCancelable(true);
    setCanceledOnTouchOutside(true);
    setContentView(contentView);
  }

  private void updateFootText() {
    footText.setVisibility(dialogConfig.isFootVisible() ? View.VISIBLE : View.GONE);
    if (!TextUtils.isEmpty(dialogConfig.getFootText())) {
      footText.setText(dialogConfig.getFootText());
    }
  }

  private void bindViews(View contentView) {
    dialogLayout = contentView.findViewById(ViewIds3.hwmconf_dialog_layout);
    containerLayout = contentView.findViewById(ViewIds3.popupdialog_container_layout);
    mainContainer = contentView.findViewById(ViewIds3.popupdialog_main_container);
    footText = contentView.findViewById(ViewIds3.popupdialog_foot_text);
    shareAreaTop = contentView.findViewById(ViewIds3.share_area_top);
    shareAreaLeft = contentView.findViewById(ViewIds3.share_area_left);
    shareAreaBottom = contentView.findViewById(ViewIds3.share_area_bottom);
    shareAreaRight = contentView.findViewById(ViewIds3.share_area_right);
    contactsArea = contentView.findViewById(ViewIds3.share_contacts_area);
    contactsInvite = contentView.findViewById(ViewIds3.contacts_invite);
  }

  private ShareListener shareListener;

  /**
   * The listener is told before host.attach runs with the dialog's context, and dismiss follows
   * both.
   */
  private void onShareItemClicked(PlayerHost host, View view) {
    if (shareListener != null) {
      shareListener.onShare(host);
    }
    host.attach(context);
    dismiss();
  }

  private void onRootClicked(View view) {
    dismiss();
  }

  private void onFootClicked(View view) {
    dismiss();
  }

  /**
   * dpToPx turns the dp total into pixels; zero items also give 128dp.
   */
  private void adjustContainerHeight() {
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) containerLayout.getLayoutParams();
    // Integer division adds 96dp per row after the first. For example, 5 items give 128 + 1*96 =
    // 224dp, plus 105dp with contacts, for 329dp. Exactly 4 items stay at 128dp.
    if (shareItems.size() > 4) {
      layoutParams.height = (int) DisplayUtils.dpToPx(context,
          128 + (((shareItems.size() - 1) / 4) * 96) + (hasContacts ? 105 : 0));
    } else {
      layoutParams.height = (int) DisplayUtils.dpToPx(context,
          128 + (hasContacts ? 105 : 0));
    }
    containerLayout.setLayoutParams(layoutParams);
  }

  public void setShareListener(ShareListener shareListener) {
    this.shareListener = shareListener;
  }

  /**
   * Exit animations are started and the dialog is dismissed at once, without waiting for them to
   * finish.
   */
  @Override
  public void dismiss() {
    if (dialogLayout != null) {
      dialogLayout.startAnimation(exitAlphaAnim);
    }
    if (mainContainer != null) {
      mainContainer.startAnimation(exitAnim);
    }
    super.dismiss();
  }

  /**
   * On every touch outside multi-window mode, the container's slide callback is set to dismiss,
   * and its touch handling follows dialogConfig.isTouchable.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    if (mainContainer instanceof PopupDialogContainerView && MultiWindowModeUtils.isNotInMultiWindowMode()) {
      ((PopupDialogContainerView) mainContainer).setOnSlideListener(() -> dismiss());
      ((PopupDialogContainerView) mainContainer).setEnableTouchEvent(dialogConfig.isTouchable());
    }

    return super.dispatchTouchEvent(event);
  }

  /**
   * Only appends. Each item gets the host's getWidth and getHeight values and the string for
   * getOrientation, and its click runs onShareItemClicked. Nothing is drawn until
   * refreshShareItems.
   */
  public void addShareItems(List<PlayerHost> hosts) {
    for (PlayerHost host : hosts) {
      shareItems.add(new ActionItem(host.getWidth(), host.getHeight(),
          AppContextUtils.getContext().getString(host.getOrientation()),
          view -> onShareItemClicked(host, view)));
    }
  }

  void loadAnimations(Context context) {
    enterAnim = AnimationUtils.loadAnimation(context, isLandscape ? R.anim.hwmconf_enter_right
        : R.anim.hwmconf_enter_bottom);
    enterAnim.setFillAfter(true);
    exitAnim = AnimationUtils.loadAnimation(context, isLandscape ? R.anim.hwmconf_exit_right
        : R.anim.hwmconf_exit_bottom);
    exitAnim.setFillAfter(true);
    enterAlphaAnim = AnimationUtils.loadAnimation(context, R.anim.hwmconf_enter_alpha);
    enterAlphaAnim.setFillAfter(true);
    exitAlphaAnim = AnimationUtils.loadAnimation(context, R.anim.hwmconf_exit_alpha);
    exitAlphaAnim.setFillAfter(true);
  }

  /**
   * Sizes the window from gravity once it exists. getWindow may be null, and the step is skipped
   * then.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window window = this.getWindow();
    if (window != null) {
      WindowManager.LayoutParams lp = window.getAttributes();
      lp.gravity = this.gravity;
      applyWindowLayout(window, lp);
    }
  }

  /**
   * Lays the dialog out full screen in immersive mode. On Android P and later it also lets the
   * dialog extend into short-edge display cutouts.
   */
  @Override
  protected void onStart() {
    super.onStart();
    if (this.getWindow() != null) {
      this.getWindow()
          .getDecorView()
          .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        WindowLayoutUtils.setCutoutMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        this.getWindow().setAttributes(lp);
      }

      this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
  }

  /**
   * Landscape slides in the right share area and portrait slides in the main container; the dialog
   * layout fades in either way. The animations come from the last loadAnimations, so setLandscape
   * must come before show.
   */
  @Override
  public void show() {
    if (isLandscape) {
      if (shareAreaRight != null) {
        shareAreaRight.startAnimation(enterAnim);
      }
    } else {
      if (mainContainer != null) {
        mainContainer.startAnimation(enterAnim);
      }
    }
    if (dialogLayout != null) {
      dialogLayout.startAnimation(enterAlphaAnim);
    }
    super.show();
  }

  /**
   * The local containerLayout below shadows the field: this.containerLayout is the dialog
   * container, and the local one is the row being filled. Each row goes in at index i / 4 + 1,
   * after the container's first child. It gets weight 1 and zero height, so the rows share the
   * height set by adjustContainerHeight.
   */
  public void refreshShareItems() {
    adjustContainerHeight();
    for (View row : shareRows) {
      this.containerLayout.removeView(row);
    }
    shareRows.clear();
    ViewGroup containerLayout = null;
    for (int i = 0; i < shareItems.size(); i++) {
      // Each row holds four share items
      if (i % 4 == 0) {
        containerLayout = (LinearLayout) LayoutInflater.from(context)
            .inflate(R.layout.hwmconf_comui_popupwindow_share_layout, null);
        LinearLayout.LayoutParams LayoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, 0);
        LayoutParams.weight = 1;
        this.containerLayout.addView(containerLayout, i / 4 + 1, LayoutParams);
        shareRows.add(containerLayout);
      }
      ActionItem item = shareItems.get(i);
      View child = LayoutInflater.from(context)
          .inflate(R.layout.hwmconf_comui_popupwindow_share_item, null);
      // An id of 0 leaves the inflated view's own id in place.
      if (item.getId() != 0) {
        child.setId(item.getId());
      }
      ImageView image = child.findViewById(ViewIds3.share_item_image);
      TextView desc = child.findViewById(ViewIds3.share_item_desc);

      image.setBackgroundResource(item.getIconRes());
      // The click target is the image's parent, which takes the item's id and forwards clicks to
      // the item's listener when one is set.
      ViewGroup grandParent = (ViewGroup) image.getParent();
      grandParent.setId(item.getId());
      grandParent.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (item.getListener() != null) {
            item.getListener().onClick(view);
          }
        }
      });

      desc.setText(item.getTitle());

      LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(0,
          ViewGroup.LayoutParams.MATCH_PARENT);
      childParams.weight = 1.0F;
      childParams.gravity = Gravity.CENTER;
      ViewGroup parent = (ViewGroup) child.getParent();
      if (parent != null) {
        parent.removeView(child);
      }
      if (containerLayout != null) {
        containerLayout.addView(child, childParams);
      }
    }

    // Pad the last row with a blank view so the items keep their width
    if ((shareItems.size() - 1) % 4 != 3) {
      View view = new View(context);
      LinearLayout.LayoutParams blankParams = new LinearLayout.LayoutParams(0,
          ViewGroup.LayoutParams.MATCH_PARENT);
      blankParams.weight = 3 - (shareItems.size() - 1) % 4;
      if (containerLayout != null) {
        containerLayout.addView(view, blankParams);
      }
    }
  }

  /**
   * The dialog is dismissed after every tap, even when clickListener is null.
   */
  public void setContactsInviteListener(View.OnClickListener clickListener) {
    contactsInvite.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (clickListener != null) {
          clickListener.onClick(view);
        }
        dismiss();
      }
    });
  }

  /**
   * Call before refreshShareItems so the extra height is applied.
   */
  public void setContactsVisible(boolean visible) {
    this.hasContacts = visible;
    contactsArea.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Animations are reloaded because loadAnimations picks them by isLandscape. The left and bottom
   * share areas show only in landscape, where the top area turns white instead of transparent.
   */
  public void setLandscape(boolean landscape) {
    isLandscape = landscape;
    loadAnimations(context);
    shareAreaLeft.setVisibility(landscape ? View.VISIBLE : View.GONE);
    shareAreaBottom.setVisibility(landscape ? View.VISIBLE : View.GONE);
    shareAreaTop.setBackgroundColor(context.getResources()
        .getColor(landscape ? R.color.hwmconf_white : R.color.hwmconf_transparent));
  }

  public interface ShareListener {
    void onShare(PlayerHost host);
  }
}
