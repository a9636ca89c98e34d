/*
 * A floating control bar that the user can drag, shown through the WindowManager. The constructor
 * inflates the layout and sets the background, icon and label from the type. The window owner
 * passes in the layout params through setParams, and until then a move only logs an error.
 * onTouchEvent moves the window by the finger's step on each move. A release within 10 pixels of
 * the press counts as a tap, which calls ControlPadFloatWindowUtil and, for the share type, also
 * posts a ControlPadClickEvent.
 */
package com.huawei.hwmconf.presentation.view.floatwindow;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import org.greenrobot.eventbus.EventBus;

import unnamed.AppContextUtils;
import unnamed.ControlPadClickEvent;
import unnamed.ControlPadFloatWindowUtil;
import unnamed.ControlPadType;
import unnamed.FloatWindowInterface;
import unnamed.ResourceIds3;
import unnamed.ViewIds2;
import unnamed.HwmconfStringIds;
import unnamed.ErrorLogHelper;

/**
 * 小窗口控制条
 */
public class ControlPadFloatWindowView extends LinearLayout implements FloatWindowInterface {
    private static final String TAG = ControlPadFloatWindowView.class.getSimpleName();

    /**
     * Held by reference from setParams. Its x and y are shifted in place on every move.
     */
    private WindowManager.LayoutParams params;
    private ControlPadType type;
    private WindowManager windowManager;
    /**
     * The current event's screen coordinates, while lastRawX and lastRawY hold the previous
     * event's. Their difference is the drag step.
     */
    private float rawX, rawY;
    private float lastRawX, lastRawY;
    private int width, height;
    /**
     * The press point, compared with the release point to tell a tap from a drag.
     */
    private float downRawX, downRawY;

    /**
     * 小窗口的构造方法
     * @param context 上下文
     * @param type 小窗口类型
     */
    public ControlPadFloatWindowView(Context context, ControlPadType type) {
        super(context);

        // 初始化布局
        LayoutInflater.from(context).inflate(R.layout.hwmconf_control_pad_float_layout, this);

        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        setType(type);
    }

    private void setType(ControlPadType type) {
        this.type = type;

        // 获取浮动窗口布局的宽高
        View view = findViewById(ViewIds2.control_pad_float_window_layout);
        // If the layout has no params, width and height stay 0.
        if (view.getLayoutParams() != null) {
            width = view.getLayoutParams().width;
            height = view.getLayoutParams().height;
        }
        // 获取视图中浮动窗口Logo与提示文字
        ImageView controlPadImg = (ImageView) findViewById(ViewIds2.control_pad_float_window_img);
        TextView controlPadText = (TextView) findViewById(ViewIds2.control_pad_float_window_text);
        // Any other type keeps the layout's own background, icon and text.
        if (type == ControlPadType.TYPE_NORMAL) {
            view.setBackgroundResource(R.color.hwmconf_black_60);
            controlPadImg.setImageResource(ResourceIds3.hwmconf_control_pad);
            controlPadText.setText(AppContextUtils.getContext().getResources().getString(HwmconfStringIds.hwmconf_control_pad_normal_str));
        } else if (type == ControlPadType.TYPE_SHARE) {
            view.setBackgroundResource(R.color.hwmconf_leave_btn);
            controlPadImg.setImageResource(R.drawable.hwmconf_control_pad_cast_off);
            controlPadText.setText(AppContextUtils.getContext().getResources().getString(HwmconfStringIds.hwmconf_control_pad_share_str));
        }
    }

    private void updateViewPosition() {
        try {
            // Example: the previous x is 100 and the current x is 130, so the difference is -30
            // and params.x grows by 30, keeping the window under the finger.
            params.x -= (int) (lastRawX - rawX);
            params.y -= (int) (lastRawY - rawY);
            windowManager.updateViewLayout(this, params);
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, " updateViewPosition error : " + e);
        }
    }

    @Override
    public int getViewHeight() {
        return height;
    }

    @Override
    public int getViewWidth() {
        return width;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The old current point is shifted into last before the new one is read, so the first move
        // after a press measures from the press point.
        lastRawX = rawX;
        lastRawY = rawY;
        rawX = event.getRawX();
        rawY = event.getRawY();

        switch (event.getAction()) {
            // 手指按下的时候
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;
            // 手指移动的时候
            case MotionEvent.ACTION_MOVE:
                updateViewPosition();
                break;
            // 手指松开的时候
            case MotionEvent.ACTION_UP:
                // Example: a press at (200,300) and a release at (205,308) is a tap, but a release
                // at (215,300) is a drag and sends nothing.
                if (Math.abs(downRawX - rawX) < 10 && Math.abs(downRawY - rawY) < 10) {
                    ErrorLogHelper.logInfo(TAG, " UserClick ControlPadFloatWindowView ");
                    ControlPadFloatWindowUtil.handleControlPadClick(getContext());
                    if (type == ControlPadType.TYPE_SHARE) {
                        EventBus.getDefault().post(new ControlPadClickEvent());
                    }
                }

                // Clears all gesture coordinates so none carry into the next touch.
                rawX = 0;
                rawY = 0;
                lastRawX = 0;
                lastRawY = 0;
                downRawX = 0;
                downRawY = 0;
                break;
        }
        // Consuming every action, including the press, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    @Override
    public void setParams(WindowManager.LayoutParams params) {
        this.params = params;
    }
}
