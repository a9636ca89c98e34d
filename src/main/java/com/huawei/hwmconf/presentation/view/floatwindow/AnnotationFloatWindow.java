/*
 * Builds and drives an annotation overlay made of separate WindowManager windows: a full-screen
 * transparent layer, a full-screen drawing view, a centred tip, a touch mask, three popups (colour
 * picker, setting menu, clear menu) and a draggable toolbar. The constructor measures the screen
 * once and adds every window in a fixed order. Toolbar clicks arrive in onClick, which closes
 * unrelated popups, toggles a popup or sends an AnnotationAction with a numeric type code to the
 * drawing view. Each popup is positioned from toolbarLayoutParams, and a boolean flag per popup
 * tracks its state. destroy removes all windows and nulls the fields, after which the null-guarded
 * show and hide methods do nothing.
 */
package com.huawei.hwmconf.presentation.view.floatwindow;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.huawei.hwmconf.presentation.view.AnnotationSettingMenus;
import com.huawei.hwmconf.presentation.view.component.BottomTips;
import com.huawei.hwmconf.presentation.view.component.DragToolbarView;
import com.huawei.hwmconf.presentation.view.component.ToolbarButton;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import unnamed.AnnotationAction;
import unnamed.AnnotationConfig;
import unnamed.AppContextUtils;
import unnamed.ClearMode;
import unnamed.ColorPickerAdapter;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.DrawableResources;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfStringIds;
import unnamed.MainThreadHandler;
import unnamed.UtReporter;
import unnamed.ViewIds;

public class AnnotationFloatWindow implements View.OnClickListener {
    private static final String TAG = "a";

    /**
     * Application context, used for inflating views, reading dimensions and the package name of
     * every window added here.
     */
    private final Context context = AppContextUtils.getApplication();

    private final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    private View fullScreenTransView;

    private AnnotationDrawingView drawingView;

    private DragToolbarView annotationToolbar;
    private WindowManager.LayoutParams toolbarLayoutParams;
    private ToolbarButton closeButton;
    private ToolbarButton colorButton;
    private ToolbarButton clearAllButton;
    private ToolbarButton eraseButton;
    private ToolbarButton penButton;
    private ToolbarButton settingButton;
    /**
     * Tool currently active, either pen or eraser. It starts null even though the pen is drawn as
     * selected, so the first pen click still sends a pen action.
     */
    private ToolbarButton selectedButton;

    /**
     * Full-screen window shown together with any popup. Touching it closes every popup.
     */
    private View touchMaskView;

    private WindowManager.LayoutParams colorPickLayoutParams;
    private View colorPickView;
    /**
     * Intended visibility of the colour picker. It is kept apart from the view's visibility
     * because the other popups only become visible in a posted callback.
     */
    private boolean colorPickVisible = false;
    private ListView colorPickList;
    private ColorPickerAdapter colorPickAdapter;

    private ClearAnnoView clearAnnoView;
    private WindowManager.LayoutParams clearAnnoLayoutParams;
    private boolean clearAnnoVisible;

    private AnnotationSettingMenus settingMenus;
    private WindowManager.LayoutParams settingMenuLayoutParams;
    private boolean settingMenuVisible = false;

    private BottomTips tipsView;
    private WindowManager.LayoutParams tipsLayoutParams;
    /**
     * Timer that hides the tip after two seconds. It is disposed before a new tip starts so an
     * earlier timer cannot cut the new tip short.
     */
    private Disposable tipsDisposable;

    /**
     * Screen size from initScreenSize. It sizes the full-screen windows, places the toolbar and
     * bounds the tip position.
     */
    private int screenWidth;
    private int screenHeight;
    private int screenOrientation;

    /**
     * Supplies colour lists, icon resources and feature switches. Its init runs in addTouchMask,
     * before the colour picker and the toolbar read from it.
     */
    private AnnotationConfig annotationConfig = new AnnotationConfig();

    public AnnotationFloatWindow() {
        init();
    }

    /**
     * Adds the tip window centred on screen and hidden. FLAG_NOT_TOUCHABLE lets touches fall
     * through to the windows below, so a showing tip never blocks drawing.
     */
    private void addTipsView() {
        tipsView = new BottomTips(AppContextUtils.getContext());
        tipsLayoutParams = new WindowManager.LayoutParams();
        tipsLayoutParams.type = DisplayUtils.getWindowLayoutType();
        tipsLayoutParams.format = PixelFormat.RGBA_8888;
        tipsLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        tipsLayoutParams.x = 0;
        tipsLayoutParams.y = 0;
        tipsLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        tipsLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        tipsLayoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE; // 不接受焦点
        tipsLayoutParams.screenOrientation = screenOrientation;
        windowManager.addView(tipsView, tipsLayoutParams);
        tipsView.setVisibility(View.GONE);
    }

    /**
     * Fills screenWidth and screenHeight, then pins every overlay to a locked orientation. On
     * tablets in magic-window or PC freeform mode it reads the physical display mode and takes the
     * longer side as the width, for example 2560x1600 from either 1600x2560 or 2560x1600. All
     * other cases use the real window size helpers.
     */
    private void initScreenSize() {
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager localWindowManager = (WindowManager) AppContextUtils.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // If no WindowManager is available, the size fields keep their initial zero, and the
        // windows added afterwards are sized from those zeros.
        if (localWindowManager == null) {
            ErrorLogHelper.logWarning(TAG, "localWindowManager is null");
            return;
        }

        boolean isTablet = DisplayUtils.isTablet(AppContextUtils.getApplication());
        if (isTablet) {
            if (DisplayUtils.isMagicWindowMode(AppContextUtils.getApplication())
                    || DisplayUtils.isPcFreeformMode(AppContextUtils.getApplication())) {
                Display display = localWindowManager.getDefaultDisplay();
                Display.Mode mode = display.getMode();
                display.getRealMetrics(metric);
                screenWidth = Math.max(mode.getPhysicalHeight(), mode.getPhysicalWidth());
                screenHeight = Math.min(mode.getPhysicalHeight(), mode.getPhysicalWidth());
            } else {
                screenWidth = DisplayUtils.getRealWindowWidth(AppContextUtils.getApplication());
                screenHeight = DisplayUtils.getRealWindowHeight(AppContextUtils.getApplication());
            }
        } else {
            screenHeight = DisplayUtils.getRealWindowHeight(AppContextUtils.getApplication());
            screenWidth = DisplayUtils.getRealWindowWidth(AppContextUtils.getApplication());
        }
        ErrorLogHelper.logError(TAG, "screenHeight: " + screenHeight + "screenWidth: " + screenWidth + " isInMagicWindow: "
                + DisplayUtils.isMagicWindowMode(context));
        // SCREEN_ORIENTATION_LOCKED is copied into the layout params of the drawing, tip, toolbar
        // and full-screen windows.
        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED;
        ErrorLogHelper.logError(TAG, " getScreenOrientation orientation: " + screenOrientation
                + (" (" + ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE + ": LANDSCAPE " + ActivityInfo.SCREEN_ORIENTATION_PORTRAIT + ": PORTRAIT)"));
    }

    // 清除批注按钮点击事件
    private void onClearAllClicked() {
        // Without clear-all support there is no menu to choose from. An action of type 4 carrying
        // the CLEAR_MYSELF mode goes straight to the drawing view instead of opening the popup.
        if (!AnnotationConfig.isClearAllSupported()) {
            AnnotationAction action = new AnnotationAction();
            action.setType(4);
            action.setValue(ClearMode.CLEAR_MYSELF.getType());
            if (drawingView != null) {
                drawingView.handleAnnotAction(action);
            }
        } else {
            if (clearAnnoVisible) {
                hideClearAnnoView();
            } else {
                showClearAnnoView();
            }
        }
    }

    private void onColorButtonClicked() {
        ErrorLogHelper.logError(TAG, " userClick annotoobar color ");
        if (colorPickVisible) {
            hideColorPickView();
        } else {
            showColorPickView();
        }
    }

    private void onSettingButtonClicked() {
        ErrorLogHelper.logError(TAG, " userClick annotoobar setting ");
        if (settingMenuVisible) {
            hideSettingMenu();
        } else {
            showSettingMenu();
        }
    }

    /**
     * Each hide method clears its flag before touching views, so the flag is correct even after
     * destroy has nulled the views. Each one also hides the shared touch mask.
     */
    private void hideSettingMenu() {
        settingMenuVisible = false;
        if (settingMenus != null) {
            settingMenus.setVisibility(View.GONE);
        }
        if (touchMaskView != null) {
            touchMaskView.setVisibility(View.GONE);
        }
    }

    private void hideClearAnnoView() {
        clearAnnoVisible = false;
        if (clearAnnoView != null) {
            clearAnnoView.setVisibility(View.GONE);
        }
        if (touchMaskView != null) {
            touchMaskView.setVisibility(View.GONE);
        }
    }

    private void hideColorPickView() {
        ErrorLogHelper.logError(TAG, " enter hideColorPickView ");
        colorPickVisible = false;
        if (colorPickView != null) {
            colorPickView.setVisibility(View.GONE);
        }
        if (touchMaskView != null) {
            touchMaskView.setVisibility(View.GONE);
        }
    }

    private void hideFullScreenTransView() {
        ErrorLogHelper.logError(TAG, " enter hideFullScreenTransView ");
        if (fullScreenTransView != null) {
            fullScreenTransView.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters here. initScreenSize must run before any window is sized. addTouchMask runs
     * annotationConfig.init before addColorPickView and addToolbarView read the config.
     * addColorPickView then hides the mask, which starts out visible. The toolbar goes last
     * because its layout params anchor every popup.
     */
    private void init() {
        ErrorLogHelper.logError(TAG, " enter init ");
        initScreenSize();
        addFullScreenTransView();
        addDrawingView();
        addTipsView();
        addTouchMask();
        addColorPickView();
        addSettingMenu();
        addClearAnnoView();
        addToolbarView();
    }

    /**
     * Maps the list position to an entry of the config's colour list and passes that entry to
     * onColorSelected, which uses it as an index into the icon and colour-value lists.
     */
    private void onColorItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        onColorSelected(annotationConfig.getColorList().get(index));
        hideColorPickView();
    }

    /**
     * Any touch on the mask closes all three popups. Returning false leaves the event unconsumed.
     */
    private boolean onTouchMaskTouch(View v, MotionEvent event) {
        hideColorPickView();
        hideSettingMenu();
        hideClearAnnoView();
        return false;
    }

    /**
     * The emitted timer value is ignored. The method only hides the tip if the view still exists.
     */
    private void hideTips(Integer timer) {
        if (tipsView != null) {
            tipsView.setVisibility(View.GONE);
        }
    }

    private static void logTipsError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, "showTips" + e.toString());
    }

    /**
     * Restarts the two-second hide timer on every call. If BottomTips.showTips returns false, the
     * tip stays as it was and no timer is started. The delay runs on the sub-thread scheduler, and
     * the hide is observed on the Android main thread.
     */
    private void showTips(String content) {
        if (tipsView != null) {
            if (tipsDisposable != null && !tipsDisposable.isDisposed()) {
                tipsDisposable.dispose();
            }
            if (tipsView.showTips(content, 9, -2)) {
                tipsView.setVisibility(View.VISIBLE);
                updateTipsLayout();
                tipsDisposable = Observable.just(1)
                        .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                        .delay(2, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Integer timerId) -> hideTips(timerId), e -> logTipsError(e));
            }
        }
    }

    /**
     * Runs before the click is dispatched, leaving the clicked button's own popup untouched so its
     * toggle can close it. Clicking the colour button with the setting menu open closes the menu
     * and toggles the picker.
     */
    private void hideOthersExcept(int viewId) {
        if (viewId != ViewIds.hwmconf_inmeeting_data_anno_color) {
            hideColorPickView();
        }

        if (viewId != ViewIds.hwmconf_inmeeting_data_anno_setting) {
            hideSettingMenu();
        }

        if (viewId != ViewIds.hwmconf_inmeeting_data_anno_cleanall) {
            hideClearAnnoView();
        }
    }

    private void showDrawingView() {
        ErrorLogHelper.logError(TAG, " enter showAnnotationDrawingView ");
        if (drawingView != null) {
            drawingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The flag and the mask change at once, but the menu becomes visible only inside the posted
     * updateSettingMenuLayout. Posting delays the size-dependent placement to a later turn of the
     * view's message queue.
     */
    private void showSettingMenu() {
        settingMenuVisible = true;
        if (settingMenus != null) {
            settingMenus.post(() -> {
                updateSettingMenuLayout();
            });
        }
        if (touchMaskView != null) {
            touchMaskView.setVisibility(View.VISIBLE);
        }
    }

    private void showToolbarView() {
        ErrorLogHelper.logError(TAG, " enter showAnnotationToolbarView ");
        if (annotationToolbar != null) {
            annotationToolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same deferred pattern as showSettingMenu. The popup becomes visible only after
     * updateClearAnnoLayout has placed it beside the toolbar.
     */
    private void showClearAnnoView() {
        clearAnnoVisible = true;
        if (clearAnnoView != null) {
            clearAnnoView.post(() -> {
                updateClearAnnoLayout();
            });
        }
        if (touchMaskView != null) {
            touchMaskView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The picker's size is fixed in its layout params, so it is placed at once without posting.
     * The view must be VISIBLE before updateColorPickLayout, which returns early while it is GONE.
     */
    private void showColorPickView() {
        ErrorLogHelper.logError(TAG, " enter showColorPickView ");
        colorPickVisible = true;
        if (colorPickView != null) {
            colorPickView.setVisibility(View.VISIBLE);
        }
        if (touchMaskView != null) {
            touchMaskView.setVisibility(View.VISIBLE);
        }
        updateColorPickLayout();
    }

    /**
     * The tip text from the setting menu is shown through the main thread handler, so the tip view
     * and its layout are changed there.
     */
    private void onSettingItemSelected(String content) {
        MainThreadHandler.getInstance().post(() -> {
            showTips(content);
        });
    }

    /**
     * Aligns the menu's right edge with the toolbar's right edge. With gravity END, x counts from
     * the right. For a 1080 px screen and a toolbar at x 370 with width 340, x becomes 370, giving
     * a right edge at 710 = 370 + 340. The menu goes 10 dp above the toolbar when the space above
     * is taller than the menu, otherwise 10 dp below it.
     */
    private void updateSettingMenuLayout() {
        boolean isLayoutParamsNull = settingMenuLayoutParams == null || toolbarLayoutParams == null;
        if (annotationToolbar == null || settingMenus == null || isLayoutParamsNull) {
            ErrorLogHelper.logWarning(TAG, "updateAnnotationSettingViewLayout error ");
            return;
        }
        settingMenuLayoutParams.x = screenWidth - toolbarLayoutParams.x - toolbarLayoutParams.width;
        settingMenuLayoutParams.gravity = Gravity.TOP | Gravity.END;

        if (toolbarLayoutParams.y > settingMenus.getHeight()) {
            settingMenuLayoutParams.y = toolbarLayoutParams.y - settingMenus.getHeight()
                    - DensityUtil.dpToPx(10.0f);
        } else {
            settingMenuLayoutParams.y = toolbarLayoutParams.y + toolbarLayoutParams.height
                    + DensityUtil.dpToPx(10.0f);
        }
        windowManager.updateViewLayout(settingMenus, settingMenuLayoutParams);
        // Texts are refreshed before the menu turns visible.
        settingMenus.updateTexts();

        settingMenus.setVisibility(View.VISIBLE);
    }

    private void updateClearAnnoLayout() {
        if (clearAnnoView == null || clearAnnoLayoutParams == null || toolbarLayoutParams == null) {
            ErrorLogHelper.logWarning(TAG, "updateClearAnnoViewLayout error");
            return;
        }
        // Offsets the popup horizontally by a fixed 168 dp dimension from the toolbar's left edge.
        // The vertical rule matches the setting menu: above when it fits, otherwise below, always
        // with a 10 dp gap.
        clearAnnoLayoutParams.x = toolbarLayoutParams.x + AppContextUtils.getContext().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_168);
        clearAnnoLayoutParams.gravity = Gravity.TOP | Gravity.START;
        if (toolbarLayoutParams.y > clearAnnoView.getHeight()) {
            clearAnnoLayoutParams.y = toolbarLayoutParams.y - clearAnnoView.getHeight() - DensityUtil.dpToPx(10.0f);
        } else {
            clearAnnoLayoutParams.y = toolbarLayoutParams.y + toolbarLayoutParams.height + DensityUtil.dpToPx(10.0f);
        }
        windowManager.updateViewLayout(clearAnnoView, clearAnnoLayoutParams);
        clearAnnoView.updateTexts();
        clearAnnoView.setVisibility(View.VISIBLE);
    }

    /**
     * Centres the picker over the first of the toolbar's equal-width slots. There are six slots
     * while the setting button is visible and five otherwise. With a 1020 px toolbar, six slots
     * and a 108 px picker: (1020 / 6 - 108) / 2 = 31, so x is toolbar x plus 31. It uses the fixed
     * height in the layout params rather than a measured one.
     */
    private void updateColorPickLayout() {
        final int TOTAL_VISIBLE_OP_BUTTONS = 6;
        final int TOTAL_INVISIBLE_OP_BUTTONS = 5;
        boolean isColorPickViewGone = annotationToolbar == null || colorPickView == null || colorPickView.getVisibility() == View.GONE;
        boolean isLayoutParamsNull = colorPickLayoutParams == null || toolbarLayoutParams == null;
        if (isColorPickViewGone || isLayoutParamsNull || settingButton == null) {
            ErrorLogHelper.logInfo(TAG, "updateColorPickViewLayout error ");
            return;
        }
        final int totalOpBtn = settingButton.getVisibility() == View.VISIBLE
                ? TOTAL_VISIBLE_OP_BUTTONS
                : TOTAL_INVISIBLE_OP_BUTTONS;
        colorPickLayoutParams.x = toolbarLayoutParams.x + (toolbarLayoutParams.width / totalOpBtn
                - colorPickLayoutParams.width) / 2;
        colorPickLayoutParams.gravity = Gravity.TOP | Gravity.START;

        if (toolbarLayoutParams.y > colorPickLayoutParams.height) {
            colorPickLayoutParams.y = toolbarLayoutParams.y - colorPickLayoutParams.height
                    - DensityUtil.dpToPx(10.0f);
        } else {
            colorPickLayoutParams.y = toolbarLayoutParams.y + toolbarLayoutParams.height
                    + DensityUtil.dpToPx(10.0f);
        }
        windowManager.updateViewLayout(colorPickView, colorPickLayoutParams);
    }

    /**
     * Switches to the pen in the chosen colour. It updates both the colour and pen icons, marks
     * the pen selected and the eraser not, and sends a type 2 action carrying the colour value.
     */
    private void onColorSelected(int selectedPos) {
        ErrorLogHelper.logError(TAG, "userClick select color: " + selectedPos);

        if (colorButton != null) {
            colorButton.setIconBackgroundResource(annotationConfig.getColorIconRes(selectedPos));
        }

        AnnotationAction action = new AnnotationAction();
        action.setType(2);

        int colorValue = annotationConfig.getColorValues().get(selectedPos);
        // A zero entry in the colour-value list is replaced with a fixed colour constant before
        // sending.
        if (colorValue == 0) {
            colorValue = 0xF34B4BFF;
        }
        action.setValue(colorValue);

        if (penButton != null) {
            penButton.setIconBackgroundResource(annotationConfig.getPenIconRes(selectedPos));
            penButton.setSelected(true);
            selectedButton = penButton;
        }

        if (eraseButton != null) {
            eraseButton.setSelected(false);
        }

        if (drawingView != null) {
            drawingView.handleAnnotAction(action);
        }
    }

    /**
     * Places the tip, 24 dp tall, at the screen centre unless that band overlaps the span from the
     * setting menu's top to the toolbar's bottom. In that case it moves to 96 dp above the bottom
     * edge. For a 2000 px screen with a 72 px tip, the band is 964 to 1036. A menu at y 800 with
     * the toolbar bottom at 1100 overlaps it, so the tip moves down.
     */
    private void updateTipsLayout() {
        if (toolbarLayoutParams == null || settingMenuLayoutParams == null
                || tipsLayoutParams == null || tipsView == null) {
            ErrorLogHelper.logWarning(TAG, "updateTipsLayout error ");
            return;
        }

        int toolbarBottomY = toolbarLayoutParams.y + toolbarLayoutParams.height;
        int settingMenuTopY = settingMenuLayoutParams.y;
        int textViewHeight = DensityUtil.dpToPx(24.0f);
        int textViewBottomY = (screenHeight / 2) + (textViewHeight / 2);
        int textViewTopY = (screenHeight / 2) - (textViewHeight / 2);

        if (textViewBottomY >= settingMenuTopY && textViewTopY <= toolbarBottomY) {
            tipsLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            tipsLayoutParams.x = 0;
            tipsLayoutParams.y = DensityUtil.dpToPx(96.0f);
        } else {
            tipsLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            tipsLayoutParams.x = 0;
            tipsLayoutParams.y = 0;
        }
        windowManager.updateViewLayout(tipsView, tipsLayoutParams);
    }

    /**
     * Turns scroll gestures on the toolbar into window moves. touchStartX and touchStartY hold the
     * last raw pointer position, and -1 marks that no drag is in progress.
     */
    private class ToolbarDragListener extends DragToolbarView.GestureCallback {
        float touchStartX = -1;
        float touchStartY = -1;

        public ToolbarDragListener() {
        }

        /**
         * Moves the toolbar by the pointer's change since the last event, clamped so the window
         * stays inside the given bounds. With a 1080 px width, a 340 px toolbar at x 700 and a
         * move of 50, the right edge would reach 1090. moveX is cut to 40, so x becomes 740. The
         * last pointer position is saved for the next event.
         */
        private void moveToolbar(MotionEvent e1, MotionEvent e2, int screenWidth, int screenHeight) {
            float xPos = e2.getRawX();
            float yPos = e2.getRawY();

            int fullScreenWidth = screenWidth;
            int fullScreenHeight = screenHeight;
            int toolbarWidth = getAnnotationToolbar(AnnotationFloatWindow.this).getWidth();
            int toolbarHeight = getAnnotationToolbar(AnnotationFloatWindow.this).getHeight();

            // The float sentinel is compared with a tolerance rather than ==. On the first scroll
            // of a drag, the gesture's down event e1 becomes the start point.
            if (Math.abs(touchStartX + 1) < 1e-7 || Math.abs(touchStartY + 1) < 1e-7) {
                touchStartX = e1.getRawX();
                touchStartY = e1.getRawY();
            }

            float moveX = xPos - touchStartX;
            float moveY = yPos - touchStartY;

            if (getToolbarLayoutParams(AnnotationFloatWindow.this).x + moveX < 0) {
                moveX = -getToolbarLayoutParams(AnnotationFloatWindow.this).x;
            } else if (getToolbarLayoutParams(AnnotationFloatWindow.this).x + moveX + toolbarWidth > fullScreenWidth) {
                moveX = fullScreenWidth - toolbarWidth - getToolbarLayoutParams(AnnotationFloatWindow.this).x;
            }

            if (getToolbarLayoutParams(AnnotationFloatWindow.this).y + moveY < 0) {
                moveY = -getToolbarLayoutParams(AnnotationFloatWindow.this).y;
            } else if (getToolbarLayoutParams(AnnotationFloatWindow.this).y + moveY + toolbarHeight > fullScreenHeight) {
                moveY = fullScreenHeight - toolbarHeight - getToolbarLayoutParams(AnnotationFloatWindow.this).y;
            }

            getToolbarLayoutParams(AnnotationFloatWindow.this).x = (int) (getToolbarLayoutParams(AnnotationFloatWindow.this).x + moveX);
            getToolbarLayoutParams(AnnotationFloatWindow.this).y = (int) (getToolbarLayoutParams(AnnotationFloatWindow.this).y + moveY);
            getWindowManager(AnnotationFloatWindow.this).updateViewLayout(getAnnotationToolbar(AnnotationFloatWindow.this), getToolbarLayoutParams(AnnotationFloatWindow.this));

            touchStartX = xPos;
            touchStartY = yPos;
        }

        @Override
        public void onActionUp() {
            touchStartX = -1;
            touchStartY = -1;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            int fullScreenWidth = 0;
            int fullScreenHeight = 0;
            if (getToolbarLayoutParams(AnnotationFloatWindow.this) == null || getAnnotationToolbar(AnnotationFloatWindow.this) == null) {
                ErrorLogHelper.logWarning(AnnotationFloatWindow.getTag(), " mToolbarLayoutParams == null or mAnnotationToolbarView == null ");
                return true;
            }
            final DisplayMetrics metric = new DisplayMetrics();
            final WindowManager localWindowManager = (WindowManager) AppContextUtils.getApplication().getSystemService(Context.WINDOW_SERVICE);
            if (localWindowManager == null) {
                ErrorLogHelper.logWarning(AnnotationFloatWindow.getTag(), "localWindowManager is null");
                return true;
            }
            boolean isTablet = DisplayUtils.isTablet(AppContextUtils.getApplication());
            if (isTablet) {
                if (DisplayUtils.isMagicWindowMode(AppContextUtils.getApplication())
                        || DisplayUtils.isPcFreeformMode(AppContextUtils.getApplication())) {
                    Display display = localWindowManager.getDefaultDisplay();
                    Display.Mode mode = display.getMode();
                    display.getRealMetrics(metric);
                    fullScreenWidth = Math.max(mode.getPhysicalHeight(), mode.getPhysicalWidth());
                    fullScreenHeight = Math.min(mode.getPhysicalHeight(), mode.getPhysicalWidth());
                } else {
                    fullScreenWidth = DisplayUtils.getRealWindowWidth(AppContextUtils.getApplication());
                    fullScreenHeight = DisplayUtils.getRealWindowHeight(AppContextUtils.getApplication());
                }
            } else {
                fullScreenWidth = DisplayUtils.getRealWindowWidth(AppContextUtils.getApplication());
                fullScreenHeight = DisplayUtils.getRealWindowHeight(AppContextUtils.getApplication());
            }

            if (fullScreenHeight > fullScreenWidth) {
                fullScreenHeight -= DisplayUtils.getNavigationBarHeight(AppContextUtils.getApplication());
            } else {
                fullScreenWidth -= DisplayUtils.getNavigationBarHeight(AppContextUtils.getApplication());
            }
            moveToolbar(e1, e2, fullScreenWidth, fullScreenHeight);
            if (isColorPickShowing(AnnotationFloatWindow.this)) {
                forceHideColorPickView(AnnotationFloatWindow.this);
            }
            if (isSettingMenuShowing(AnnotationFloatWindow.this)) {
                forceHideSettingMenu(AnnotationFloatWindow.this);
            }
            if (isClearAnnoShowing(AnnotationFloatWindow.this)) {
                forceHideClearAnnoView(AnnotationFloatWindow.this);
            }
            return true;
        }
    }

    /**
     * Static accessors that the inner ToolbarDragListener uses to read and change this instance's
     * toolbar, layout params, window manager and popup state.
     */
    static boolean isSettingMenuShowing(AnnotationFloatWindow anotationFloatWindow) {
        return anotationFloatWindow.settingMenuVisible;
    }

    static boolean isClearAnnoShowing(AnnotationFloatWindow anotationFloatWindow) {
        return anotationFloatWindow.clearAnnoVisible;
    }

    static boolean isColorPickShowing(AnnotationFloatWindow anotationFloatWindow) {
        return anotationFloatWindow.colorPickVisible;
    }

    static DragToolbarView getAnnotationToolbar(AnnotationFloatWindow anotationFloatWindow) {
        return anotationFloatWindow.annotationToolbar;
    }

    static WindowManager.LayoutParams getToolbarLayoutParams(AnnotationFloatWindow anotationFloatWindow) {
        return anotationFloatWindow.toolbarLayoutParams;
    }

    static WindowManager getWindowManager(AnnotationFloatWindow anotationFloatWindow) {
        return anotationFloatWindow.windowManager;
    }

    static void forceHideSettingMenu(AnnotationFloatWindow anotationFloatWindow) {
        anotationFloatWindow.hideSettingMenu();
    }

    static void forceHideClearAnnoView(AnnotationFloatWindow anotationFloatWindow) {
        anotationFloatWindow.hideClearAnnoView();
    }

    static void forceHideColorPickView(AnnotationFloatWindow anotationFloatWindow) {
        anotationFloatWindow.hideColorPickView();
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Adds the drawing surface at the measured full-screen size, centred and not focusable. It
     * stays GONE until showAnnotationToolbar.
     */
    private void addDrawingView() {
        ErrorLogHelper.logError(TAG, " enter addAnnotationDrawingView ");
        drawingView = new AnnotationDrawingView(AppContextUtils.getContext());
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = DisplayUtils.getWindowLayoutType();
        params.format = PixelFormat.RGBA_8888;
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        params.x = 0;
        params.y = 0;
        params.width = screenWidth;
        params.height = screenHeight;
        params.flags |= (WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        params.screenOrientation = screenOrientation;
        ErrorLogHelper.logError(TAG, " addAnnotationDrawingView orientation: " + screenOrientation
                + " screenWidth: " + screenWidth + " screenHeight: " + screenHeight);
        windowManager.addView(drawingView, params);
        drawingView.setVisibility(View.GONE);
        ErrorLogHelper.logError(TAG, " leave addAnnotationDrawingView ");
    }

    /**
     * The setting menu is added INVISIBLE rather than GONE, so it keeps a size and can be placed
     * before it is shown. Its listener sends the selected item's text on to the tip.
     */
    private void addSettingMenu() {
        settingMenus = new AnnotationSettingMenus(AppContextUtils.getApplication());
        settingMenus.setOnSettingListener((String content) -> onSettingItemSelected(content));
        settingMenuLayoutParams = new WindowManager.LayoutParams();
        settingMenuLayoutParams.packageName = context.getPackageName();
        settingMenuLayoutParams.type = DisplayUtils.getWindowLayoutType();
        settingMenuLayoutParams.format = PixelFormat.RGBA_8888;
        settingMenuLayoutParams.flags = DisplayUtils.getMaxDisplayLength();
        settingMenuLayoutParams.gravity = Gravity.TOP | Gravity.END;
        settingMenuLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        settingMenuLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        settingMenus.setVisibility(View.INVISIBLE);
        windowManager.addView(settingMenus, settingMenuLayoutParams);
        settingMenuVisible = false;
    }

    /**
     * Inflates the toolbar, labels its six buttons and routes every click to this object. The pen
     * starts selected in red. The setting button appears only when the config supports it. The
     * toolbar is added hidden and is shown by showAnnotationToolbar.
     */
    private void addToolbarView() {
        ErrorLogHelper.logError(TAG, " enter addAnnotationToolbarView ");
        annotationToolbar = (DragToolbarView) View.inflate(AppContextUtils.getContext(), R.layout.hwmconf_annot_toolbar_float_layout, null);
        colorButton = (ToolbarButton) annotationToolbar.findViewById(ViewIds.hwmconf_inmeeting_data_anno_color);
        clearAllButton = (ToolbarButton) annotationToolbar.findViewById(ViewIds.hwmconf_inmeeting_data_anno_cleanall);
        eraseButton = (ToolbarButton) annotationToolbar.findViewById(ViewIds.hwmconf_inmeeting_data_anno_clean);
        penButton = (ToolbarButton) annotationToolbar.findViewById(ViewIds.hwmconf_inmeeting_data_anno_pen);
        settingButton = (ToolbarButton) annotationToolbar.findViewById(ViewIds.hwmconf_inmeeting_data_anno_setting);
        closeButton = (ToolbarButton) annotationToolbar.findViewById(ViewIds.hwmconf_inmeeting_data_anno_close);
        settingButton.setVisibility(annotationConfig.isSettingSupported() ? View.VISIBLE : View.GONE);
        colorButton.setText(HwmconfStringIds.hwmconf_anno_color);
        penButton.setText(HwmconfStringIds.hwmconf_anno_pen);
        eraseButton.setText(HwmconfStringIds.hwmconf_anno_erase);
        clearAllButton.setText(HwmconfStringIds.hwmconf_anno_empty);
        settingButton.setText(HwmconfStringIds.hwmconf_app_set);
        closeButton.setText(HwmconfStringIds.hwmconf_board_back);
        penButton.setSelected(true);
        clearAllButton.setIconBackgroundResource(DrawableResources.hwmconf_float_anno_empty);
        eraseButton.setIconBackgroundResource(DrawableResources.hwmconf_float_anno_erase);
        penButton.setIconBackgroundResource(DrawableResources.hwmconf_float_anno_pen_red);
        colorButton.setIconBackgroundResource(DrawableResources.hwmconf_float_color_red);
        settingButton.setIconBackgroundResource(DrawableResources.hwmconf_float_anno_setting);
        closeButton.setIconBackgroundResource(DrawableResources.hwmconf_float_anno_exit);
        clearAllButton.setOnClickListener(this);
        eraseButton.setOnClickListener(this);
        penButton.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        annotationToolbar.setGestureDetectorListener(new ToolbarDragListener());
        toolbarLayoutParams = new WindowManager.LayoutParams();
        toolbarLayoutParams.packageName = context.getPackageName();
        toolbarLayoutParams.type = DisplayUtils.getWindowLayoutType();
        toolbarLayoutParams.format = PixelFormat.RGBA_8888;
        toolbarLayoutParams.flags = DisplayUtils.getMaxDisplayLength();
        toolbarLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        toolbarLayoutParams.width =
                context.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_340);
        toolbarLayoutParams.height =
                context.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_48);
        // The toolbar is centred horizontally, and y is measured back from the screen bottom. In
        // portrait the offset is 162 dp plus the status bar height plus twice the toolbar height.
        // In landscape it is 74 dp plus the toolbar height. For example, a 1080 px landscape
        // screen with 74 dp = 222 px and a 144 px toolbar gives y = 1080 - 366 = 714.
        final int toolbarXPos = (screenWidth - toolbarLayoutParams.width) / 2;
        int toolbarYPos = context.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_162)
                + toolbarLayoutParams.height;
        if (screenHeight > screenWidth) {
            toolbarYPos += DisplayUtils.getStatusBarHeight(AppContextUtils.getApplication())
                    + toolbarLayoutParams.height;
        } else {
            toolbarYPos = context.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_74)
                    + toolbarLayoutParams.height;
        }
        toolbarLayoutParams.x = toolbarXPos;
        toolbarLayoutParams.y = screenHeight - toolbarYPos;
        toolbarLayoutParams.screenOrientation = screenOrientation;
        windowManager.addView(annotationToolbar, toolbarLayoutParams);
        annotationToolbar.setVisibility(View.GONE);
        // Keeps the screen awake while the toolbar window is attached.
        annotationToolbar.setKeepScreenOn(true);
        ErrorLogHelper.logError(TAG, " leave addAnnotationToolbarView ");
    }

    /**
     * Like the setting menu, this popup is attached INVISIBLE so it has a measured height when
     * updateClearAnnoLayout positions it. The view's own listener closes it again.
     */
    private void addClearAnnoView() {
        clearAnnoView = new ClearAnnoView(AppContextUtils.getApplication());
        clearAnnoView.setListener(() -> hideClearAnnoView());
        clearAnnoLayoutParams = new WindowManager.LayoutParams();
        clearAnnoLayoutParams.packageName = context.getPackageName();
        clearAnnoLayoutParams.type = DisplayUtils.getWindowLayoutType();
        clearAnnoLayoutParams.format = PixelFormat.RGBA_8888;
        clearAnnoLayoutParams.flags = DisplayUtils.getMaxDisplayLength();
        clearAnnoLayoutParams.gravity = Gravity.TOP | Gravity.START;
        clearAnnoLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        clearAnnoLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowManager.addView(clearAnnoView, clearAnnoLayoutParams);
        clearAnnoView.setVisibility(View.INVISIBLE);
        clearAnnoVisible = false;
    }

    /**
     * The picker has a fixed size of 36 by 144 dp, and that size is what updateColorPickLayout
     * uses for placement. Calling hideColorPickView at the end also hides the touch mask, which is
     * visible from the moment it is attached.
     */
    private void addColorPickView() {
        ErrorLogHelper.logError(TAG, " enter addColorPickView ");
        colorPickView = LayoutInflater.from(context).inflate(R.layout.hwmconf_float_color_pick_layout, null);
        colorPickList = (ListView) colorPickView.findViewById(ViewIds.float_color_pick_list);
        colorPickAdapter = new ColorPickerAdapter(annotationConfig.getColorList(), context);
        colorPickList.setAdapter(colorPickAdapter);
        colorPickList.setOnItemClickListener((AdapterView<?> adapterView, View view, int position, long id) -> {
            onColorItemClick(adapterView, view, position, id);
        });
        colorPickLayoutParams = new WindowManager.LayoutParams();
        colorPickLayoutParams.packageName = context.getPackageName();
        colorPickLayoutParams.type = DisplayUtils.getWindowLayoutType();
        colorPickLayoutParams.format = PixelFormat.RGBA_8888;
        colorPickLayoutParams.flags = DisplayUtils.getMaxDisplayLength();
        colorPickLayoutParams.gravity = Gravity.TOP | Gravity.START;
        colorPickLayoutParams.width =
                context.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_36);
        colorPickLayoutParams.height =
                context.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_144);
        windowManager.addView(colorPickView, colorPickLayoutParams);
        hideColorPickView();
        ErrorLogHelper.logError(TAG, " leave addColorPickView ");
    }

    /**
     * The mask fills the screen and has no gravity or flags of its own beyond the helper's value.
     * It stays visible until addColorPickView hides it, and from then on it shows only together
     * with a popup.
     */
    private void addTouchMask() {
        annotationConfig.init();
        touchMaskView = new View(context);
        touchMaskView.setOnTouchListener((View v, MotionEvent event) -> onTouchMaskTouch(v, event));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = DisplayUtils.getWindowLayoutType();
        params.format = PixelFormat.RGBA_8888;
        params.flags = DisplayUtils.getMaxDisplayLength();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowManager.addView(touchMaskView, params);
    }

    /**
     * The full-screen transparent layer stays visible from creation until showAnnotationToolbar
     * hides it.
     */
    private void addFullScreenTransView() {
        ErrorLogHelper.logError(TAG, " enter addFullScreenTransView ");
        fullScreenTransView = View.inflate(context, R.layout.hwmconf_fullscreen_trans_layout, null);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = DisplayUtils.getWindowLayoutType();
        params.format = PixelFormat.RGBA_8888;
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = 0;
        params.y = 0;
        params.width = screenWidth;
        params.height = screenHeight;
        params.flags |= (WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        params.screenOrientation = screenOrientation;
        ErrorLogHelper.logError(TAG, " addFullScreenTransView orientation: " + screenOrientation
                + " screenWidth: " + screenWidth + " screenHeight: " + screenHeight);
        windowManager.addView(fullScreenTransView, params);
        ErrorLogHelper.logError(TAG, " leave addFullScreenTransView ");
    }

    /**
     * Removes every window and disposes the pending tip timer. Any exception is logged rather than
     * thrown. The finally block nulls the views and layout params and clears the popup flags
     * whatever happens, so later show and hide calls hit their null checks and do nothing.
     */
    public synchronized void destroy() {
        ErrorLogHelper.logError(TAG, " enter destroy ");
        try {
            if (windowManager != null) {
                if (fullScreenTransView != null) {
                    windowManager.removeViewImmediate(fullScreenTransView);
                }
                if (drawingView != null) {
                    drawingView.clearData();
                    windowManager.removeViewImmediate(drawingView);
                }
                if (annotationToolbar != null) {
                    windowManager.removeViewImmediate(annotationToolbar);
                }
                if (touchMaskView != null) {
                    windowManager.removeViewImmediate(touchMaskView);
                }
                if (colorPickView != null) {
                    windowManager.removeViewImmediate(colorPickView);
                }
                if (settingMenus != null) {
                    windowManager.removeViewImmediate(settingMenus);
                }
                if (clearAnnoView != null) {
                    windowManager.removeViewImmediate(clearAnnoView);
                }
                if (tipsDisposable != null && !tipsDisposable.isDisposed()) {
                    tipsDisposable.dispose();
                }
                if (tipsView != null) {
                    windowManager.removeViewImmediate(tipsView);
                }
            }
        } catch (Exception e) {
            ErrorLogHelper.logWarning(TAG, " destory Exception " + e.toString());
        } finally {
            fullScreenTransView = null;
            drawingView = null;
            annotationToolbar = null;
            toolbarLayoutParams = null;
            colorPickView = null;
            touchMaskView = null;
            colorPickLayoutParams = null;
            colorPickVisible = false;
            settingMenus = null;
            settingMenuLayoutParams = null;
            settingMenuVisible = false;
            clearAnnoView = null;
            clearAnnoLayoutParams = null;
            clearAnnoVisible = false;
            tipsView = null;
            tipsLayoutParams = null;
            ErrorLogHelper.logError(TAG, " leave destroy ");
        }
    }

    public boolean isToolbarShowing() {
        return annotationToolbar != null && annotationToolbar.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows the drawing surface and the toolbar, then drops the transparent layer, which is never
     * shown again.
     */
    public void showAnnotationToolbar() {
        ErrorLogHelper.logError(TAG, " enter showAnnotationToolbar ");
        showDrawingView();
        showToolbarView();
        hideFullScreenTransView();
    }

    /**
     * Type -1 means no action. Close sets 0, and pen or eraser set 1 or 3 only when the selection
     * actually changes, so repeated taps on the active tool send nothing. Colour, clear and
     * setting clicks only toggle popups here; their actions are sent elsewhere.
     */
    @Override
    public void onClick(View v) {
        final int viewId = v.getId();

        AnnotationAction action = new AnnotationAction();
        action.setType(-1);
        hideOthersExcept(viewId);
        if (viewId == ViewIds.hwmconf_inmeeting_data_anno_color) {
            onColorButtonClicked();
        } else if (viewId == ViewIds.hwmconf_inmeeting_data_anno_cleanall) {
            ErrorLogHelper.logError(TAG, " userClick annotoobar clear anno ");
            onClearAllClicked();
        } else if (viewId == ViewIds.hwmconf_inmeeting_data_anno_clean) {
            ErrorLogHelper.logError(TAG, " userClick annotoobar erase ");
            if (selectedButton != eraseButton) {
                eraseButton.setSelected(true);
                penButton.setSelected(false);
                selectedButton = eraseButton;
                action.setType(3);
            }
        } else if (viewId == ViewIds.hwmconf_inmeeting_data_anno_close) {
            ErrorLogHelper.logError(TAG, " userClick annotoobar exit ");
            action.setType(0);
        } else if (viewId == ViewIds.hwmconf_inmeeting_data_anno_pen) {
            ErrorLogHelper.logError(TAG, " userClick annotoobar pen ");
            if (selectedButton != penButton) {
                eraseButton.setSelected(false);
                penButton.setSelected(true);
                selectedButton = penButton;
                action.setType(1);
            }
        } else if (viewId == ViewIds.hwmconf_inmeeting_data_anno_setting) {
            onSettingButtonClicked();
        } else {
            ErrorLogHelper.logError(TAG, " unknown click ");
        }
        // Only a changed type reaches the drawing view. With drawingView null after destroy, the
        // action is dropped.
        if (action.getType() != -1) {
            if (drawingView != null) {
                drawingView.handleAnnotAction(action);
            }
        }
    }
}
