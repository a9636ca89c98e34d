/*
 * Full-width popup docked at the bottom of an activity's window, holding a chat text input and
 * send control. The constructor inflates the layout and looks up the input view, and every later
 * call forwards to that view only if it was found. showInput displays the popup, seeds its text
 * and requests focus. dismiss commits the input and hides the soft keyboard before closing the
 * window.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.huawei.hwmchat.view.widget.ChatInputAndSendView;

public class InputPopupWindow extends PopupWindow {
    private static final String TAG = "ka0";
    /**
     * 输入发送控件
     */
    private ChatInputAndSendView chatInputView;


    private View anchorView;
    private Activity activity;

    /**
     * 构造函数
     *
     * @param activity    上下文
     * @param anchor_view anchorView
     */
    public InputPopupWindow(@NonNull Activity activity, @NonNull View anchor_view) {
        super(activity);
        initView(activity, anchor_view);
    }

    private void initView(Activity activity, View anchor_view) {

        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the popup's own width and height settings below govern the
        // layout.
        View mConvertView = inflater.inflate(R.layout.hwmconf_keyboard_provider_layout, null, false);

        // 设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow的View
        this.setContentView(mConvertView);
        // 设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置背景颜色Drawable
        this.setBackgroundDrawable(null);
        // 点击外部消失
        mConvertView.setOnClickListener((View view) -> onOutsideClick(view));

        // The anchor is kept only to supply the window token when showInput calls showAtLocation.
        anchorView = anchor_view;
        // Can be null if the layout lacks this id, which is why every method below checks it
        // first.
        chatInputView = mConvertView.findViewById(ViewIds.hwmconf_keyboard_popup_input);
        this.setClippingEnabled(true);
        // The popup needs the soft keyboard. SOFT_INPUT_ADJUST_RESIZE resizes the window so the
        // input stays visible above the keyboard.
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Clicks on the root layout that no child consumes close the popup.
     */
    private void onOutsideClick(View view) {
        dismiss();
    }

    /**
     * 设置发送监听
     *
     * @param chatInputListener 点击发送 按钮后的回调
     */
    public void setChatInputListener(ChatInputAndSendView.OnTextSendListener chatInputListener) {
        if (chatInputView != null) {
            chatInputView.setChatInputAndSendViewListener(chatInputListener);
        }
    }


    @Override
    public void dismiss() {
        // When the input view exists, it commits its content and the keyboard is hidden before the
        // window closes.
        if (chatInputView == null) {
            super.dismiss();
        } else {
            chatInputView.commitAndHide();
            KeyboardUtil.hideSoftInput(chatInputView);
            super.dismiss();
        }
    }

    /**
     * 输入状态回调监听
     *
     * @param inputClearedListener -
     */
    public void setChatInputStateListener(ChatInputAndSendView.OnInputClearedListener inputClearedListener) {
        if (chatInputView != null) {
            chatInputView.setChatInputAndSendViewStateListener(inputClearedListener);
        }
    }


    /**
     * 设置点击发送后是否隐藏键盘
     *
     * @param hideInputSendViewOnSend -
     */
    public void setHideOnSend(boolean hideInputSendViewOnSend) {
        if (null != chatInputView) {
            chatInputView.setHideInputSendViewOnSend(hideInputSendViewOnSend);
        }
    }

    /**
     * 键盘中需预设文字
     *
     * @param text -
     */
    public void setInputText(String text) {
        // Null text clears the input rather than being passed through.
        if (chatInputView != null) {
            if (text != null) {
                chatInputView.setText(text);
            } else {
                chatInputView.setText("");
            }
        }
    }

    /**
     * 弹出键盘
     *
     * @param text -
     */
    public void showInput(String text, boolean fromChatFragment) {
        // Showing a window for a finishing or destroyed activity cannot succeed, so the call is
        // logged and skipped.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            ErrorLogHelper.logWarning(TAG, "activity not exists while showing.");
            return;
        }

        if (chatInputView == null) {
            ErrorLogHelper.logWarning(TAG, " chatInputAndSendView is null ");
            return;
        }
        // A popup already on screen is left alone, so its current text and focus are not replaced.
        if (!isShowing()) {
            showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
            chatInputView.setFromChatFragment(fromChatFragment);
            chatInputView.onUnmute();
            // Empty or null text only schedules focus. Otherwise the text is set and focused
            // together.
            if (TextUtils.isEmpty(text)) {
                chatInputView.scheduleFocus();
            } else {
                chatInputView.setTextWithFocus(text);
            }

        }
    }


}
