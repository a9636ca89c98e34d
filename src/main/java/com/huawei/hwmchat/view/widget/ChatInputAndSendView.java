/*
 * A chat input bar combining a SpanPasteEditText and a send TextView. It caches the typed draft
 * and enables the send button only for non-blank text. The Enter key and the send button both go
 * through handleSendClick to processMessageToSend, which validates the text, the timing and the
 * target, builds a SendChatMessageInfo, hands it to ImChatManager and clears the field. While
 * attached, a conference state callback re-evaluates whether the field is editable. A config
 * stream supplies the length limit, and delayed show/focus tasks run only if the view is still
 * attached and visible.
 */
package com.huawei.hwmchat.view.widget;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.ConfMessageInfo;
import com.huawei.hwmsdk.model.result.MessageOptions;
import com.huawei.hwmsdk.model.result.PrivateUserInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextUtils;
import unnamed.AttendeeIdentityInfo;
import unnamed.AttendeeTypeUtil;
import unnamed.ImChatManager;
import com.huawei.hwmsdk.model.result.SendChatMessageInfo;
import unnamed.ConfErrorType;
import unnamed.ConfRoleUtil;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfStringIds;
import unnamed.KeyboardUtil;
import unnamed.MainThreadHandler;
import unnamed.PrivateChatManager;
import unnamed.SelectionActionCallback;
import unnamed.ToastHelper;
import unnamed.UsgConfigImpl;
import unnamed.UtReporter;
import unnamed.ViewIds;
import unnamed.WebinarRoleChecker;

/**
 * Registered as click listener on the container, the edit text and the send button, but only
 * clicks carrying the send button's id trigger any action.
 */
public class ChatInputAndSendView extends LinearLayout implements View.OnClickListener {
    private static final String	TAG = ChatInputAndSendView.class.getSimpleName();

    private LinearLayout inputContainer;

    private View		privateLayout;

    private SpanPasteEditText inputEditText;

    private TextView          sendButton;

    private OnTextSendListener listener;

    private OnInputClearedListener stateListener;

    /**
     * When true, messages go to the current private chat target, the private layout is hidden and
     * permission or role changes leave the field's editability untouched.
     */
    private boolean            fromChatFragment;

    /**
     * Mirrors the field's content after every edit so a draft can be put back when editing is
     * re-enabled after being blocked.
     */
    private String cachedText = "";

    /**
     * Default limit of 3000 characters, kept until the config stream delivers a non-zero value.
     */
    private int mMaxLength = 3000;

    /**
     * Wall-clock time of the last send that passed every check; 0 means nothing sent yet. It
     * drives the 250 ms throttle in processMessageToSend.
     */
    private long lastSendTime = 0;

    /**
     * 会议状态变化回调（聊天权限、自身角色）
     */
    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onChatPermissionChanged(ChatPermission chatPermission) {
            ErrorLogHelper.logError(TAG, " onChatPermissionChanged chatPermission: " + chatPermission.getDescription());
            refreshEditStatus();
        }

        @Override
        public void onSelfRoleChanged(ConfRole confRole) {
            handleSelfRoleChanged(confRole);
        }
    };

    private void updateSendButton(boolean isEmpty){
        if (sendButton != null) {
            sendButton.setEnabled(!isEmpty);
        }
    }

    /**
     * setText("") fires the text watcher, which disables the send button and empties cachedText.
     * With hideOnSend set (the default), the keyboard and the container are also hidden. The send
     * listener is then told "" rather than the sent text.
     */
    private void clearInput() {
        if (inputEditText != null) {
            inputEditText.setText("");
            if (hideOnSend) {
                KeyboardUtil.hideSoftInput(inputEditText);
                setInputAndSendViewContainerVisibility(View.GONE);
            }
        }
        if (listener != null) {
            listener.onTextSend("");
        }
        if (stateListener != null)
            stateListener.onInputCleared();
    }

    /**
     * Outside chat-fragment mode the field is editable unless chat is blocked for everyone; inside
     * that mode this does nothing.
     */
    private void refreshEditStatus() {
        if (fromChatFragment) {
            return;
        }
        setEditTextStatus(!PrivateChatManager.isNoChatPermissionToEveryone());
    }

    private void handleSelfRoleChanged(ConfRole confRole) {
        ErrorLogHelper.logError(TAG, " handleSelfRoleChanged confRole: " + confRole);
        refreshEditStatus();
    }

    public interface OnTextSendListener {
        void onTextSend(String text);
    }

    public interface OnInputClearedListener {
        void onInputCleared();
    }

    public ChatInputAndSendView(Context context) {
        super(context);
        init(context);
    }


    public ChatInputAndSendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatInputAndSendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes
        // this view's single child.
        View view = inflater.inflate(R.layout.hwmconf_chat_input_layout, this, false);
        addView(view);
        inputContainer = findViewById(ViewIds.chat_input_container);
        privateLayout = findViewById(ViewIds.chat_bottom_private_layout);
        inputContainer.setOnClickListener(this);
        initListeners();
    }

    private void initListeners() {
        sendButton = findViewById(ViewIds.hwmconf_confmsg_message_send);
        sendButton.setOnClickListener(this);
        inputEditText = findViewById(ViewIds.et_txt_input);
        inputEditText.setOnClickListener(this);
        // The hardware Enter key sends just like the send button does.
        inputEditText.setOnKeyClickListener(new SpanPasteEditText.OnEnterKeyListener() {
            @Override
            public void onEnterKey() {
                handleSendClick();
            }
        });
        inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME "next" action hides the keyboard and drops focus instead of moving focus
                // on; any other action falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
                    inputEditText.clearFocus();
                    return true;
                }
                return false;
            }
        });
        UsgConfigImpl.getInstance(AppContextUtils.getApplication()).getImTextLimit()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        onLimitChanged(integer);
                    }

                    public void onLimitChanged(Integer wordCount) {
                        if (inputEditText == null) {
                            return;
                        }
                        ErrorLogHelper.logError(TAG, " maxWordCount is " + wordCount);
                        // A value of 0 keeps the previous limit. For example, 0 leaves 3000 in
                        // place, while 500 sets 500 for both typing and paste truncation.
                        mMaxLength = wordCount != 0 ? wordCount : mMaxLength;
                        inputEditText.setMaxMessageLength(mMaxLength);
                        // The LengthFilter caps typed input, and setMaxMessageLength above gives
                        // SpanPasteEditText the same cap for its own paste handling.
                        InputFilter[]          filters              = {new InputFilter.LengthFilter(mMaxLength)};
                        inputEditText.setFilters(filters);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onLimitError(throwable);
                    }

                    public void onLimitError(Throwable throwable) {
                        ErrorLogHelper.logWarning(TAG, " ChatPresenter on error ");
                    }
                });

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Whitespace-only text counts as length 0, so "   " keeps the send button disabled
                // even though the field is not empty.
                int contentLength = TextUtils.isEmpty(content.trim()) ? 0 : content.length();
                updateSendButton(contentLength <= 0);
                cachedText = s.toString();
            }
        });

        inputEditText.setCustomSelectionActionModeCallback(new SelectionActionCallback());
    }


    /**
     * Read by clearInput after a send to decide whether to hide the keyboard and the container.
     */
    private boolean hideOnSend = true;

    public void setHideInputSendViewOnSend(boolean value){
        this.hideOnSend = value;
    }


    /**
     * 判断view是否可显示，后置延时任务做一次校验，规避掉页面已消失的任务
     */
    private void runIfVisible(Runnable r) {
        if(isAttachedToWindow()){ // 当前视图已附加到窗口
            if(getVisibility() == VISIBLE){ // 视图可见
                if(r != null){ // 存在有效的回调
                    r.run();
                }
            }
        }
    }

    /**
     * Hands the current text to the send listener without clearing the field, then hides the
     * container; no message is sent here.
     */
    public void commitAndHide() {
        if(inputEditText != null) {
            String content = inputEditText.getText().toString();
            if (listener != null) {
                listener.onTextSend(content);
            }
            setInputAndSendViewContainerVisibility(View.GONE);
        }
    }

    /**
     * 根据聊天权限设置输入框状态，全员禁言时不可编辑并显示特定文字提示
     *
     * @param shouldNoChatFalseStatus true-可编辑，false-不可编辑
     */
    private void setEditTextStatus(boolean shouldNoChatFalseStatus) {
        if (inputEditText == null || sendButton == null) {
            ErrorLogHelper.logWarning(TAG, " setEditTextStatus mInputEt or mSendTxtBtn is null ");
            return;
        }
        if (shouldNoChatFalseStatus) {
            // Restores the saved draft and puts the cursor at its end. The resulting text-watcher
            // call also sets the send button state from that draft.
            inputEditText.setText(cachedText);
            inputEditText.requestFocus();
            DisplayUtils.setSafeSelection(inputEditText, (cachedText != null) ? cachedText.length() : 0);
            inputEditText.setHint(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_chat_input_msg));
            inputEditText.setEnabled(true);
        } else {
            // The draft is saved first because setText("") runs the text watcher, which would
            // overwrite cachedText with "".
            String draft = cachedText;
            inputEditText.setText("");
            cachedText = draft;
            inputEditText.setHint(
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_chat_only_chairman_can_send_msg));
            inputEditText.setEnabled(false);
            // Disabled explicitly because the watcher would only do so for empty text, and this
            // branch must block sending regardless of the draft.
            sendButton.setEnabled(false);
        }
    }

    public void setChatInputAndSendViewListener(OnTextSendListener listener) {
        this.listener = listener;
    }

    public void setChatInputAndSendViewStateListener(OnInputClearedListener stateListener){
        this.stateListener = stateListener;
    }

    public void setFromChatFragment(boolean isFromChatFragment){
        this.fromChatFragment = isFromChatFragment;

        // In chat-fragment mode the private-chat layout is hidden; otherwise it is shown.
        if(privateLayout != null){
            privateLayout.setVisibility(isFromChatFragment ? GONE : VISIBLE);
        }
    }


    public void setInputAndSendViewContainerVisibility(int status) {
        if (inputContainer != null) {
            inputContainer.setVisibility(status);
        }
    }

    private void showInputContainer(){
        setInputAndSendViewContainerVisibility(View.VISIBLE);
    }


    /**
     * 设置文字，并延时显示输入框、获取焦点
     */
    public void setTextWithFocus(String text){
        // Delayed tasks are queued first, but the text is set immediately, so it is already
        // present when the container appears.
        scheduleFocus();
        setText(text);
    }


    /**
     * 在合适的时机显示输入框并让输入框聚焦
     *  文字输入控件获取焦点主要是由于触发虚拟键盘弹出的动作
     */
    public void scheduleFocus(){
        // Unfolded screens wait 200 ms to show the container and 300 ms to focus; folded ones wait
        // 300 and 400 ms. Focus always follows 100 ms after the container is shown.
        long INPUT_CONTAINER_DELAY_TIME = DisplayUtils.isNotFolded() ? 200 : 300;
        long INPUT_FOCUS_DELAY_TIME = DisplayUtils.isNotFolded() ? 300 : 400;
        runDelayed(this::showInputContainer, INPUT_CONTAINER_DELAY_TIME);
        runDelayed(this::requestInputFocus, INPUT_FOCUS_DELAY_TIME);
    }

    /**
     * 授权：可以说话时回调
     */
    public void onUnmute() {
        ErrorLogHelper.logError(TAG, "unMute");
        refreshEditStatus();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
    }

    @Override
    public void onClick(View v){
        if(v == null) {
            ErrorLogHelper.logWarning(TAG, "view is null");
            return;
        }
        // The container and the edit text also route clicks here, but their ids match nothing, so
        // those clicks do nothing.
        if (v.getId() == ViewIds.hwmconf_confmsg_message_send) {
            handleSendClick();
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Rotation or any other configuration change hides the keyboard and collapses the input
        // container.
        KeyboardUtil.hideSoftInput(inputEditText);
        setInputAndSendViewContainerVisibility(View.GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
    }


    private void requestInputFocus(){
        if(inputEditText != null){
            inputEditText.requestFocus();
            inputEditText.setCursorVisible(true);
        }
        // Below API 34 the keyboard is requested through the Context; from API 34 on it is
        // requested on the edit text itself.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            requestSoftInput();
        } else {
            requestSoftInputAbove34();
        }
    }

    private void handleSendClick() {
        ErrorLogHelper.logError(TAG, "userClick send btn");
        if (inputEditText == null) {
            ErrorLogHelper.logWarning(TAG, " onSendBtnClick inputEt is null ");
            UtReporter.getReportListener().reportCallError("func_interrupt_join_conf_ctrl",
                    ConfErrorType.SEND_MSG_VIEW_INVALID.getErrorCode(), "onSendBtnClick inputEt is null");
            return;
        }
        AttendeeIdentityInfo privateTarget = PrivateChatManager.INSTANCE.getPrivateChatTarget();
        // In chat-fragment mode, a private target for which AttendeeTypeUtil.isUserIdMinus1 holds
        // is rejected with a toast and an error report, and nothing is sent.
        if (fromChatFragment && AttendeeTypeUtil.isUserIdMinus1(privateTarget)) {
            String text = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_private_chat_fail_toast);
            ToastHelper.getInstance().setContext(getContext()).setText(text).show();
            UtReporter.getReportListener().reportCallError("func_interrupt_join_conf_ctrl",
                    ConfErrorType.SEND_MSG_SENDER_INVALID.getErrorCode(),
                    ConfErrorType.SEND_MSG_SENDER_INVALID.getErrorDesc());
            return;
        }
        // The text is sent as a plain string, so any spans from pasted emoticons or links are not
        // passed on.
        processMessageToSend(inputEditText.getText().toString());
    }

    private void requestSoftInput(){
        ErrorLogHelper.logError(TAG, " requestSoftInput ");

        if (inputEditText != null && getContext() != null) {
            KeyboardUtil.showKeyboard(getContext());
        }
    }

    private void requestSoftInputAbove34(){
        ErrorLogHelper.logError(TAG, " requestSoftInputAbove34 ");
        if (inputEditText != null) {
            KeyboardUtil.showSoftInput(inputEditText);
        }
    }

    private void runDelayed(Runnable r, long time) {
        // Visibility is checked when the delayed task runs, not when it is posted, so tasks
        // outliving a hidden or detached view are dropped.
        MainThreadHandler.getInstance().postDelayed(() -> runIfVisible(r), time);
    }

    public void setText(String text) {
        if (inputEditText != null) {
            inputEditText.setText(text);
            if (text != null) {
                // 设置光标
                DisplayUtils.setSafeSelection(inputEditText, text.length());
            }
        }
    }

    /**
     * 发送消息
     *
     * @param content 消息内容
     */
    public void processMessageToSend(String content) {
        // Null or blank content is only reported: no toast is shown and the field is left as it
        // is.
        if (content == null || TextUtils.isEmpty(content.trim())) {
            // 输入为空时不做提示，不发送，不清空控件
            UtReporter.getReportListener().reportCallError("func_interrupt_join_conf_ctrl",
                    ConfErrorType.SEND_MSG_EMPTY.getErrorCode(), ConfErrorType.SEND_MSG_EMPTY.getErrorDesc());
            return;
        }
        long executeTime = System.currentTimeMillis();
        // For example, with the last send at 10,000 ms, a send at 10,200 ms (gap 200) is rejected
        // and one at 10,300 ms is accepted. If the clock reads earlier than lastSendTime, the
        // first test fails and the send proceeds.
        if (executeTime > lastSendTime && executeTime - lastSendTime < 250) {
            ErrorLogHelper.logFatal(TAG, " processMessageToSend send msg too frequently ");
            UtReporter.getReportListener().reportCallError("func_interrupt_join_conf_ctrl",
                    ConfErrorType.SEND_MSG_TOO_FREQUENTLY.getErrorCode(),
                    ConfErrorType.SEND_MSG_TOO_FREQUENTLY.getErrorDesc());
            return;
        }

        // By default the message is addressed to everyone; chat-fragment mode uses the selected
        // private chat target instead.
        AttendeeIdentityInfo target = PrivateChatManager.INSTANCE.getEveryone();
        if (fromChatFragment) {
            target = PrivateChatManager.INSTANCE.getPrivateChatTarget();
        }

        if (!PrivateChatManager.INSTANCE.isValidityTargetInPermission(target)) {
            // 校验私聊对象是否有效
            ErrorLogHelper.logWarning(TAG, "private chat is not validity ");
            UtReporter.getReportListener().reportCallError("func_interrupt_join_conf_ctrl",
                    ConfErrorType.SEND_MSG_TARGET_INVALID.getErrorCode(),
                    ConfErrorType.SEND_MSG_TARGET_INVALID.getErrorDesc());
            return;
        }

        String privateUserUuid = target.getUserUuid();
        // A message is private only for a regular attendee in chat-fragment mode; any other target
        // leaves the MessageOptions at their defaults.
        boolean isPrivateChat = AttendeeTypeUtil.isRegularAttendee(target) && fromChatFragment;
        if (isPrivateChat && TextUtils.isEmpty(privateUserUuid)) {
            ErrorLogHelper.logWarning(TAG, "private chat uuid is empty!");
            UtReporter.getReportListener().reportCallError("func_interrupt_join_conf_ctrl",
                    ConfErrorType.SEND_MSG_KEY_INFO_INVALID.getErrorCode(), "private chat uuid is empty!");
            return;
        }
        SendChatMessageInfo chatMsgInfo = new SendChatMessageInfo();
        MessageOptions options = new MessageOptions();
        if (isPrivateChat) {
            List<PrivateUserInfo> privateUserInfos = new ArrayList<>();
            // A single recipient is built from the target's uuid and user agent, matching the size
            // of 1 set below.
            privateUserInfos.add(new PrivateUserInfo().setPriviteUserUuid(target.getUserUuid())
                    .setUserAgent(target.getUserAgent()));
            options.setIsPrivate(true)
                    .setPrivateUserInfos(privateUserInfos)
                    .setPrivateUserInfoSize(1);
            // 私聊消息，透传设备类型
            chatMsgInfo.setClientDeviceType(target.getClientDeviceType());
        }
        // Recorded only after every check has passed, so rejected attempts do not open a new
        // throttle window.
        lastSendTime = executeTime;
        String channelId;
        // Targets for which canChatInWaitingRoom holds use the channel name; all others use the
        // conference group id.
        if (ConfRoleUtil.canChatInWaitingRoom(target)) {
            channelId = ImChatManager.getInstance().getChannelName();
        } else {
            channelId = ImChatManager.getInstance().getConfGroupId();
        }
        chatMsgInfo.setMsgInfo(new ConfMessageInfo()
                .setContent(content)
                .setChannelId(channelId)
                .setOptions(options)
                .setAudienceType(WebinarRoleChecker.getAudienceType()));
        ImChatManager.getInstance().sendTextMessage(chatMsgInfo, target);
        // The field is cleared right after the hand-off, and no result of the send is examined
        // first.
        clearInput();
    }
}
