/*
 * Runs the in-meeting chat panel as a fragment. onCreate builds a ChatPresenter and restores its
 * state. onCreateView inflates the layout once, wires the message list, text input and title bar,
 * attaches the presenter and slides the panel in; onDestroy detaches the presenter and drops the
 * root view. The presenter drives the screen through the ChatView methods, while taps and sends go
 * back to the presenter and to a ChatListener set by the host. Rotation switches between the
 * portrait and landscape arrangements, resets focus, margin and background, and skips the next
 * automatic scroll to the newest message.
 */
package com.huawei.hwmchat.view.fragment;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.huawei.hwmchat.view.widget.SpanPasteEditText;
import com.huawei.hwmchat.view.widget.pulltorefresh.SoftDownListView;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

import unnamed.ChatPresenter;
import unnamed.ChatPopupWindow;
import unnamed.ChatView;
import unnamed.ActivitySoftInputHelper;
import unnamed.SelectionActionCallback;
import unnamed.AttendeeIdentityInfo;
import unnamed.AttendeeNameFormatter;
import unnamed.AttendeeTypeUtil;
import unnamed.AppContextUtils;
import unnamed.ViewAnimationCallback;
import unnamed.ChatListAdapter;
import unnamed.ChatMessageType2;
import unnamed.ConfErrorType;
import unnamed.ConfRoleUtil;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfStringIds;
import unnamed.KeyboardUtil;
import unnamed.MeetingInfoModel;
import unnamed.PrivateChatManager;
import unnamed.ToastHelper;
import unnamed.UsgConfigImpl;
import unnamed.UtReporter;
import unnamed.ViewIds;

/**
 * Implements ChatView so the presenter can push messages, input text and title state into the
 * views. It is also the click listener for the input, the send button, the back view and the empty
 * area.
 */
public class ChatFragment extends Fragment implements ChatView, View.OnClickListener {

    private static final String TAG = "ChatFragment";


    /**
     * Character limit for the input. It starts at 3000 and is replaced by the nonzero limit that
     * the usage config delivers to applyMaxLength.
     */
    private int maxMessageLength = 3000;

    /**
     * Sized to the real screen height in initMoreLayout and again on every configuration change.
     */
    private ViewGroup moreLayout;

    /**
     * Created in initMoreLayout, where it is told to resize the activity for the soft keyboard.
     */
    private ActivitySoftInputHelper moreMenu;

    private SpanPasteEditText inputEditText;

    private TextView sendButton;

    private RelativeLayout chatContainer;

    private View titleBack;

    protected SoftDownListView listView;

    private ChatListener listener;

    private View rootView;

    private View chatLayout;

    private View emptyView;

    private boolean ready = false;

    private TextView titleText;

    private View backView;

    private View rightButton;

    private TextView privateChatName;

    private TextView privateLabel;

    private ImageView selectIcon;

    private View selectLayout;

    /**
     * Created lazily by showPopupWindow and reused by later calls. dismissPopup sets it back to
     * null, so the next show builds a new window.
     */
    private ChatPopupWindow popupWindow = null;

    /**
     * Holds the first visible list position from the previous scroll callback, not a pixel offset.
     * The next callback compares against it to tell when the list leaves or returns to its top
     * row.
     */
    private int scrollY = 0;
    
    private TextView chatPermissionText;

    protected ChatListAdapter messageAdapter;

    /**
     * Set on configuration change so the next list resize does not jump to the newest message.
     * scrollToLatest clears it after skipping exactly one call.
     */
    protected boolean skipNextScroll;

    private ChatPresenter chatPresenter;

    private View rtmMessageView;

    /**
     * Only logs; every view is built later in onCreateView.
     */
    public ChatFragment() {
    ErrorLogHelper.logDebug(TAG, " new ChatFragment "); }

    /**
     * When animateEnabled is true, slides the panel in from the right over 250 ms, holding the
     * last frame, and then makes it visible. The status bar call gets true when the empty view is
     * missing or GONE, which is the portrait arrangement, and false when the empty view is shown
     * beside the panel in landscape.
     */
    private void showChatView() {
        Animation animation = AnimationUtils.loadAnimation(AppContextUtils.getContext(), R.anim.hwmconf_enter_right);
        animation.setDuration(250L);
        animation.setFillAfter(true);
        if (this.chatLayout != null) {
            if (animateEnabled) {
                chatLayout.startAnimation(animation);
            }
            chatLayout.setVisibility(View.VISIBLE);
            boolean hide = emptyView == null || emptyView.getVisibility() == View.GONE;
            if (this.getActivity() != null) {
                DisplayUtils.setStatusBarVisibility(this.getActivity(), hide);
            }
        }
    }

    private void showInputAndFocus() {
        if (this.inputEditText != null) {
            inputEditText.setVisibility(View.VISIBLE);
            inputEditText.requestFocus();
        }
    }

    /**
     * The argument is true when the trimmed input is empty, so true disables send and false
     * enables it.
     */
    private void refreshSendButton(boolean isEmptyInput) {
        if (isEmptyInput) {
            setSendButtonEnabled(false);
        } else {
            setSendButtonEnabled(true);
        }
    }

    private void focusInput() {
        showInputAndFocus();
    }

    /**
     * Runs from the list's size-change callback. Asking for Integer.MAX_VALUE makes the list land
     * on its last row, the newest message; 100 ms later the background is chosen again from the
     * list state. A pending skipNextScroll uses up this one call instead of scrolling.
     */
    private void scrollToLatest() {
        if (skipNextScroll) {
            skipNextScroll = false;
            return;
        }
        if (listView != null) {
            listView.setSelection(Integer.MAX_VALUE);
            listView.postDelayed(() -> ChatFragment.this.restoreBackground(), 100L);
        }
    }

    /**
     * Needs rootView to be inflated. In landscape the input is made non-focusable, so a tap
     * reaches onClick, which hands the current text to the listener rather than typing here.
     */
    private void initInput() {
        if (rootView != null) {
            sendButton = rootView.findViewById(ViewIds.hwmconf_confmsg_message_send);
            sendButton.setOnClickListener(this);

            inputEditText = rootView.findViewById(ViewIds.et_txt_input);
            inputEditText.setFocusable(getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE);
            inputEditText.setOnClickListener(this);
            inputEditText.setOnKeyClickListener(new SpanPasteEditText.OnEnterKeyListener() {
                @Override
                public void onEnterKey() {
                    // The enter key sends directly, through the same checks as the send button.
                    sendMessage();
                }
            });
            inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    // Treats IME_ACTION_NEXT as done: it hides the keyboard, drops focus and
                    // consumes the action. Any other action returns false and gets default
                    // handling.
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getInputEditText(ChatFragment.this).getWindowToken(), 0);
                        getInputEditText(ChatFragment.this).clearFocus();
                        return true;
                    }
                    return false;
                }
            });

            // The limit arrives asynchronously and is applied on the main thread, so
            // applyMaxLength may run after the user has begun typing. An error only logs, and the
            // 3000 default stays.
            UsgConfigImpl.getInstance(AppContextUtils.getApplication())
                    .getImTextLimit()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(maxNumber -> ChatFragment.this.applyMaxLength(maxNumber), thr -> onMaxLengthError(thr ));

            inputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                }
        
                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        
                }
        
                @Override
                public void afterTextChanged(Editable editable) {
                    String inputString = editable.toString();
                    int strLength = inputString == null ? 0 : inputString.trim().length();
                    // Uses the trimmed length, so input of three spaces gives 0 and send stays
                    // disabled.
                    setSendButtonState(ChatFragment.this, strLength <= 0);
                }
            });
            inputEditText.setCustomSelectionActionModeCallback(new SelectionActionCallback());
        }
    }

    /**
     * Builds the adapter bound to listView, so initListView must have found the list first. The
     * helper callbacks route to the presenter: onShow goes to onItemClick, onHide goes to
     * onTextItemClick for received text messages only, and onBind goes to onItemLongClick. Each
     * one does nothing once onDestroy has cleared the presenter.
     */
    private void initListAdapter() {
        messageAdapter = new ChatListAdapter(getActivity());
        messageAdapter.setListView(listView);
        messageAdapter.setHelperListener(new ViewAnimationCallback() {
            @Override
            public void onShow(View v, MeetingInfoModel info) {
                if (getPresenter(ChatFragment.this) != null) {
                    getPresenter(ChatFragment.this).onItemClick(v, info);
                }
                
            }
            
            @Override
            public void onHide(View v, MeetingInfoModel info) {
                // Any message type other than received text is ignored here.
                if (info.getMeetingType() != ChatMessageType2.MsgRecvText) {
                    return;
                }
                if (getPresenter(ChatFragment.this) != null) {
                    getPresenter(ChatFragment.this).onTextItemClick(v, info);
                }
            }
            
            @Override
            public void onBind(View v, MeetingInfoModel info) {
                if (getPresenter(ChatFragment.this) != null) {
                    getPresenter(ChatFragment.this).onItemLongClick(v, info);
                }
            }
        });
        listView.setAdapter(messageAdapter);
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Releasing a touch on the list hides the keyboard. Both paths return false, so
                // the list still scrolls and handles item taps.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    hideSoftKeyboard();
                    return false;
                }
                return false;
            }
        });
        listView.setOnSizeChangeListener(new SoftDownListView.OnSizeChangeListener() {
            @Override
            public void onSizeChange() {
                // A size change scrolls to the newest message unless skipNextScroll is pending.
                ChatFragment.onListSizeChanged(ChatFragment.this);
            }
        });
        listView.setOnXScrollListener(new SoftDownListView.OnXScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: a stored 0 followed by a first visible row of 2 switches to the input
                // background. A stored 2 followed by row 0 switches back to the chat background.
                // Storing the row each time makes each switch fire once per crossing, not on every
                // scroll event.
                if (ChatFragment.getScrollY(ChatFragment.this) == 0 && firstVisibleItem > 0) {
                    setNavigationBackground(R.color.hwmconf_chat_fragment_input_bg);
                }
                if (ChatFragment.getScrollY(ChatFragment.this) > 0 && firstVisibleItem == 0) {
                    setNavigationBackground(R.color.hwmconf_chat_bg);
                }
                ChatFragment.setScrollY(ChatFragment.this, firstVisibleItem);
            }
        });
        // Touches that the adapter intercepts also hide the keyboard on release.
        messageAdapter.setListener(new ChatListAdapter.InterruptListener() {
            @Override
            public void onInterrupt(MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    hideSoftKeyboard();
                }
            }
        });
    }

    /**
     * Pull gestures are enabled on the list before the adapter is attached.
     */
    private void initListView() {
        if (rootView != null) {
            listView = rootView.findViewById(ViewIds.lvChatHistory);
            listView.setPullEnabled(true);
            initListAdapter();
        }
    }

    private void initTitleBar() {
        if (rootView != null) {
            privateChatName = rootView.findViewById(ViewIds.private_chat_name);
            selectIcon = rootView.findViewById(ViewIds.iv_select);
            chatPermissionText = rootView.findViewById(ViewIds.tv_chat_permission);
            privateLabel = rootView.findViewById(ViewIds.private_label);
            selectLayout = rootView.findViewById(ViewIds.ll_select);
            // A tap on the select area is forwarded to the listener's onSelectClick.
            selectLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ChatFragment.getListener(ChatFragment.this) != null) {
                        ChatFragment.getListener(ChatFragment.this).onSelectClick();
                    }
                }
            });
        }
    }

    /**
     * Stretches the more layout to the real screen height and paints it. It then installs the
     * soft-input resize helper and focuses the input, so initInput must run first or the focus
     * step finds no input and does nothing.
     */
    private void initMoreLayout() {
        if (rootView != null) {
            moreLayout = rootView.findViewById(ViewIds.more_layout);
            ViewGroup.LayoutParams layoutParams = moreLayout.getLayoutParams();
            layoutParams.height = DisplayUtils.getRealSizeHeight(getActivity());
            moreLayout.setLayoutParams(layoutParams);
            moreLayout.setBackgroundColor(getResources().getColor(R.color.hwmconf_w3_widget_button_text_xf04b3d));

            moreMenu = new ActivitySoftInputHelper(getActivity());
            moreMenu.resizeOnSoftInput();
            focusInput();
        }
    }

    /**
     * Picks the chat background when isMessageListEmpty reports true and the input background
     * otherwise.
     */
    private void restoreBackground() {
        boolean isEmpty = isMessageListEmpty();
        setNavigationBackground(isEmpty ? R.color.hwmconf_chat_bg : R.color.hwmconf_chat_fragment_input_bg);
    }

    /**
     * Example: a limit of 500 replaces 3000 in both the edit text's own limit and a LengthFilter,
     * so typed or pasted text beyond 500 characters is cut off. setFilters replaces any filters
     * already set on the view. Nothing happens if the input is not built.
     */
    private void applyMaxLength( Integer maxWordCount) {
        if (inputEditText == null) {
            return;
        }
        ErrorLogHelper.logDebug(TAG, " maxWordCount is " + maxWordCount);
        // a limit of 0 keeps the current one
        maxMessageLength = maxWordCount == 0 ? maxMessageLength : maxWordCount;
        inputEditText.setMaxMessageLength(maxMessageLength);
        inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxMessageLength)});
    }

    /**
     * Only logs; the current limit is kept.
     */
    private static void onMaxLengthError(Throwable thr ) {
        ErrorLogHelper.logWarning(TAG, " ChatPresenter on error ");
    }

    /**
     * Runs from the Runnable that scrollToMessage posts, so the same positioning is applied again
     * after the pending layout pass.
     */
    private void scrollToPositionDeferred(int position, int yOffset) {
        scrollToPositionOrOffset(position, yOffset);
    }

    private void scrollToPosition(int position) {
        listView.setSelection(position);
    }

    /**
     * Static accessors that the anonymous listeners use to read and change this fragment's state,
     * with the fragment passed in explicitly.
     */
    static ChatListener getListener(ChatFragment instance) { return instance.listener; }

    static View getChatView(ChatFragment instance) { return instance.chatLayout; }

    static ChatPresenter getPresenter(ChatFragment instance) { return instance.chatPresenter; }

    static SpanPasteEditText getInputEditText(ChatFragment instance) { return instance.inputEditText; }

    static int getScrollY(ChatFragment instance) { return instance.scrollY; }

    static void setScrollY(ChatFragment instance, int value) { instance.scrollY = value; }

    static void onListSizeChanged(ChatFragment instance) { instance.scrollToLatest(); }

    static void onSendClick(ChatFragment instance) { instance.sendMessage(); }

    /**
     * true means the trimmed input is empty and leads to a disabled send button.
     */
    static void setSendButtonState(ChatFragment instance, boolean state) { instance.refreshSendButton(state); }

    /**
     * Callbacks to the hosting screen. Every call site checks it for null, so the host may leave
     * it unset.
     */
    public interface ChatListener {

        void onBackPressed2();

        void onSendMessage();

        void onInputChanged( String content);

        void onBackClick();

        void onTitleRightClick();

        void onSelectClick();

        /**
         * Receives the same color resource id that setNavigationBackground applied, not a resolved
         * color value.
         */
        void setBackgroundColor( int colorId);
    }

    public static ChatFragment newInstance() {
        ChatFragment fragment = new ChatFragment();
        ErrorLogHelper.logDebug(TAG, " newInstance chatFragment " + fragment);
        return fragment;
    }

    /**
     * Runs three checks in order, and each failure reports an error and returns without sending.
     * First the input view must exist. Then the private chat target must not match
     * AttendeeTypeUtil.isUserIdMinus1; this case also shows a toast. Last, the target must pass
     * isValidityTargetInPermission. After all three, the untrimmed text goes to the presenter and
     * the listener hears onSendMessage. The input is not cleared in this method.
     */
    private void sendMessage() {
        if (inputEditText == null) {
            ErrorLogHelper.logWarning(TAG, " onSendBtnClick inputEt is null ");
            UtReporter.getReportListener().reportCallError("func_interrupt_join_conf_ctrl",
                    ConfErrorType.SEND_MSG_VIEW_INVALID.getErrorCode(),
                    "onSendBtnClick inputEt is null");
            return;
        }

        AttendeeIdentityInfo target = PrivateChatManager.INSTANCE.getPrivateChatTarget();

        if (AttendeeTypeUtil.isUserIdMinus1(target)) {
            showToast(getString(HwmconfStringIds.hwmconf_private_chat_fail_toast));
            UtReporter.getReportListener().reportCallError("func_interrupt_join_conf_ctrl",
                    ConfErrorType.SEND_MSG_SENDER_INVALID.getErrorCode(),
                    ConfErrorType.SEND_MSG_SENDER_INVALID.getErrorDesc());
            return;
        }

        if (!PrivateChatManager.INSTANCE.isValidityTargetInPermission(target)) {
            ErrorLogHelper.logWarning(TAG, "msg send failed!");
            UtReporter.getReportListener().reportCallError("func_interrupt_join_conf_ctrl",
                ConfErrorType.SEND_MSG_TARGET_INVALID.getErrorCode(),
                ConfErrorType.SEND_MSG_TARGET_INVALID.getErrorDesc());
            return;
        }
        String inputInfo = inputEditText.getText().toString();
        if (chatPresenter != null) {
            chatPresenter.sendText(inputInfo);
        }
        if (listener != null) {
            listener.onSendMessage();
        }
    }

    /**
     * In portrait the container is pushed down by the status bar height; in landscape its top
     * margin is 0. The container's layout params are cast to RelativeLayout params.
     */
    private void updateTopMargin() {
        if (this.chatContainer != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.chatContainer.getLayoutParams();
            params.topMargin = 0;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                params.topMargin = DisplayUtils.getStatusBarHeight(getContext());
            }
            this.chatContainer.setLayoutParams(params);
        }
    }
    /**
     * Places the given row so that its top sits yOffset pixels below the top of the list.
     */
    final void scrollToOffset(int position, int yOffset) {
        if (listView != null) {
            listView.setSelectionFromTop(position, yOffset);
        }
    }

    /**
     * An offset of 0 or less posts a plain setSelection to run after the current layout pass. A
     * positive offset places the row at once. Example: (10, 0) posts setSelection(10), and (10,
     * 40) calls setSelectionFromTop(10, 40).
     */
    private void scrollToPositionOrOffset(final int position, final int yOffset) {
        if (yOffset <= 0) {
            listView.post(() -> ChatFragment.this.scrollToPosition(position));
        } else {
            scrollToOffset(position, yOffset);
        }
    }

    /**
     * Runs in onCreate, before any view exists; the presenter is attached later in onCreateView.
     */
    private void initPresenter() {
        ErrorLogHelper.logDebug(TAG, " setPresenter ");
        chatPresenter = new ChatPresenter(this);
    }

    /**
     * A regular attendee shows the formatted name. A null target shows the select prompt.
     * Otherwise the user id picks a string: -1 the select prompt, -2 hwmconf_everyone and -3
     * hwmconf_waitingroom_all.
     */
    private void updatePrivateChatName( AttendeeIdentityInfo attendeeIdentityObject) {
        String name = AttendeeNameFormatter.format(attendeeIdentityObject);
        if (AttendeeTypeUtil.isRegularAttendee(attendeeIdentityObject)) {
            privateChatName.setText(name);
        } else {
            if (attendeeIdentityObject == null) {
                privateChatName.setText(HwmconfStringIds.hwmconf_private_chat_select);
            } else {
                HashMap<Integer, Integer> stringIdMap = new HashMap<>();
                stringIdMap.put(-1, HwmconfStringIds.hwmconf_private_chat_select);
                stringIdMap.put(-2, HwmconfStringIds.hwmconf_everyone);
                stringIdMap.put(-3, HwmconfStringIds.hwmconf_waitingroom_all);
                int defaultStringRes = stringIdMap.get(attendeeIdentityObject.getUserId());
                privateChatName.setText(defaultStringRes);
            }
        }

    }

    @Override
    public void hideSoftKeyboard() {
        KeyboardUtil.hideSoftInput(getActivity(), inputEditText);
    }

    /**
     * Returns an empty string when the input is not built.
     */
    @Override
    public String getInputText() {
        return this.inputEditText != null ? this.inputEditText.getText().toString() : "";
    }

    @Override
    public void setSelectClickable( boolean isClickable) {
        if (selectLayout == null) {
            return;
        }
        selectLayout.setClickable(isClickable);
    }

    @Override
    public void dismissPopup() {
        // Clearing the reference makes the next showPopupWindow create a fresh window.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    public void setSendButtonEnabled( boolean canSend) {
        if (sendButton != null) {
            sendButton.setEnabled(canSend);
        }
    }

    /**
     * Positions the row now, posts the same positioning to run after layout, and starts a smooth
     * scroll to it. This applies the target both before and after the next layout pass.
     */
    @Override
    public void scrollToMessage( int position,  int yOffset) {
        scrollToPositionOrOffset(position, yOffset);
        if (listView != null) {
            listView.post(() -> ChatFragment.this.scrollToPositionDeferred(position, yOffset));
            listView.smoothScrollToPosition(position);
        }
    }

    @Override
    public void setInputText( String content) {
        if (inputEditText != null) {
            this.inputEditText.setText(content);
        }
    }

    @Override
    public void showToast( String text) {
        ToastHelper.getInstance().setContext(getActivity()).setText(text).show();
    }

    @Override
    public void updateMessage( Object m) {
        if (messageAdapter != null) {
            messageAdapter.updateItem(m);
        }
    }

    @Override
    public void setMessageList( List data) {
        if (messageAdapter != null) {
            messageAdapter.setItems(data);
        }
    }

    /**
     * Moves the cursor to offset end through DisplayUtils.setSafeSelection.
     */
    @Override
    public void setInputStyle( int end) {
        if (inputEditText != null) {
            DisplayUtils.setSafeSelection(inputEditText, end);
        }
    }

    /**
     * userType is passed to setText(int), so it must be a string resource id. Both views are found
     * in initTitleBar, which must run first.
     */
    @Override
    public void setPrivateLabel( boolean isPrivate,  int userType) {
        privateLabel.setVisibility(isPrivate ? View.VISIBLE : View.GONE);
        privateLabel.setText(userType);
    }

    @Override
    public boolean isMessageListEmpty() {
        // Answers with the adapter's isAtTop. Without an adapter it returns true, which leads
        // callers to pick the chat background.
        return messageAdapter != null ? messageAdapter.isAtTop() : true;
    }

    @Override
    public void showPopupWindow( View view,  List menuItems,  AdapterView.OnItemClickListener listener) {
        // Does nothing while the activity is missing or finishing, since the popup needs a live
        // window.
        if (getActivity() == null || getActivity().isFinishing()) {
            ErrorLogHelper.logWarning(TAG, " showPopupWindow activity is null or activity is finishing ");
            return;
        }
        if (popupWindow == null) {
            popupWindow = new ChatPopupWindow(getActivity());
        }
        // When the navigation back container exists in the activity window, its height is passed
        // to the popup as the anchor height.
        View navigationBackContainer = getActivity().getWindow().getDecorView().findViewById(ViewIds.navigation_back_container);
            if (navigationBackContainer != null) {
            popupWindow.setAnchorHeight(navigationBackContainer.getHeight());
        }
        popupWindow.setAnchorView(view);
        // The width is a fixed 80 dp. The popup is non-focusable, and its item listener is set
        // after show.
        popupWindow.setWidth(DisplayUtils.dpToPxInt(AppContextUtils.getApplication(), 80.0f));
        popupWindow.setItems(menuItems);
        popupWindow.setFocusable(false);
        popupWindow.show();
        popupWindow.setOnItemClickListener(listener);
    }

    @Override
    public void focusInputView() {
        if (inputEditText != null) {
            inputEditText.requestFocus();
        }
    }

    @Override
    public boolean canLoadMoreHistory() {
        // Returns the adapter's isAtBottom answer, and false while there is no adapter.
        if (messageAdapter != null) {
            return messageAdapter.isAtBottom();
        }
        return false;
    }

    @Override
    public void setNavigationBackground( int res) {


        ErrorLogHelper.logDebug(TAG, " setNavigationBackgroundColor: " + res);
        // res is a color resource id. Returns early when the fragment is not attached, because
        // getResources fails on a detached fragment. The color goes to the container, and the same
        // id goes to the listener.
        if (!isAdded()) {
            return;
        }
        if (chatContainer != null) {
            chatContainer.setBackgroundColor(getResources().getColor(res));
        }
        if (listener != null) {
            listener.setBackgroundColor(res);
        }
    }

    @Override
    public void updatePrivateChat( AttendeeIdentityInfo info,  int visible) {
        if (privateChatName != null) {
            AttendeeIdentityInfo target = PrivateChatManager.INSTANCE.getPrivateChatTarget();
            // The name may be 200 dp wide when the current target matches isUserIdMinus3, and 82
            // dp otherwise. visible is a View visibility constant, applied to both the name and
            // the select icon.
            int sizeDimenId = AttendeeTypeUtil.isUserIdMinus3(target) ? R.dimen.hwmconf_dp_200 : R.dimen.hwmconf_dp_82;
            privateChatName.setMaxWidth(getResources().getDimensionPixelSize(sizeDimenId));
            privateChatName.setVisibility(visible);
            updatePrivateChatName(info);
        }
        if (selectIcon != null) {
            selectIcon.setVisibility(visible);
        }
    }

    @Override
    public void setSendButtonVisibility( int visible) {
        if (sendButton != null) {
            sendButton.setVisibility(visible);
        }
    }

    /**
     * Acts only when the panel exists and is visible, so repeated calls while hidden do nothing.
     * Unlike showChatView, it animates whatever animateEnabled says.
     */
    public void hideChatView() {
        if (chatLayout == null) {
            return;
        }
        if (chatLayout.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(AppContextUtils.getContext(), R.anim.hwmconf_exit_right);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (getChatView(ChatFragment.this) != null) {
                        getChatView(ChatFragment.this).setVisibility(View.GONE);
                    }
                    // The panel has slid out: the chat page closes, as a tap beside it does.
                    if (getActivity() instanceof PrivateChatSelectFragment.PrivateChatListener) {
                        ((PrivateChatSelectFragment.PrivateChatListener) getActivity()).onEmptyViewClick();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            chatLayout.startAnimation(animation);
        }
    }

    @Override
    public void setInputHint( String hint) {
        if (inputEditText != null) {
            inputEditText.setHint(hint);
        }
    }

    @Override
    public SoftDownListView getListView() {
        return listView;
    }

    @Override
    public void setInputTextIfNotNull( String info) {
        if (inputEditText != null && info != null) {
            inputEditText.setText(info);
        }
    }

    @Override
    public void updateChatPermission() {
        // The permission description shows only when ConfRoleUtil.canChatInWaitingRoom is false
        // for the current private chat target. The text view comes from initTitleBar.
        chatPermissionText.setText(PrivateChatManager.getChatPermissionDesc());
        boolean showChatPermission = !ConfRoleUtil.canChatInWaitingRoom(PrivateChatManager.INSTANCE.getPrivateChatTarget());
        chatPermissionText.setVisibility(showChatPermission ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick( View v) {
        int id = v.getId();
        // A tap on the input reaches the listener only in landscape, where the input cannot take
        // focus; the current text goes to onInputChanged.
        if (id == ViewIds.et_txt_input) {
            if (inputEditText != null && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (listener != null) {
                    listener.onInputChanged(inputEditText.getText().toString());
                }
            }
        } else if (id == ViewIds.hwmconf_confmsg_message_send) {
            sendMessage();
        } else if (id == ViewIds.conf_title_back_view || id == ViewIds.hwmconf_chat_fragment_empty) {
            if (listener != null) {
                listener.onBackClick();
            }
        } else if (id == ViewIds.conf_title_right_btn) {
            if (listener != null) {
                listener.onTitleRightClick();
            }
        } else {
            ErrorLogHelper.logDebug(TAG, "onClick run else");
        }
    }

    @Override
    public void onConfigurationChanged( Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Set first, so the list resize that follows rotation does not jump to the newest message.
        this.skipNextScroll = true;
        if (moreLayout != null) {
            ViewGroup.LayoutParams layoutParams = moreLayout.getLayoutParams();
            layoutParams.height = DisplayUtils.getRealSizeHeight(getActivity());
            moreLayout.setLayoutParams(layoutParams);
        }
        if (titleBack != null) {
            // Landscape hides the title back bar and shows the empty area beside the panel, and
            // portrait does the reverse, matching onCreateView.
            titleBack.setVisibility(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? View.GONE : View.VISIBLE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? View.VISIBLE : View.GONE);
        }
        // Focusability follows orientation and focus is cleared, so the keyboard does not stay up
        // across rotation.
        if (inputEditText != null) {
            inputEditText.setFocusable(newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE);
            inputEditText.setFocusableInTouchMode(newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE);
            inputEditText.clearFocus();
        }
        // Margin and background are worked out again for the new orientation, and any open popup
        // is closed.
        updateTopMargin();
        setNavigationBackground(isMessageListEmpty() ? R.color.hwmconf_chat_bg : R.color.hwmconf_chat_fragment_input_bg);
        dismissPopup();
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        ErrorLogHelper.logDebug(TAG, " enter onCreate " + this);
        super.onCreate(savedInstanceState);
        initPresenter();
        if (chatPresenter != null) {
            chatPresenter.onRestoreState(savedInstanceState);
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ErrorLogHelper.logDebug(TAG, " onCreateView " + this);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.hwmconf_fragment_chat_layout, container, false);
            chatContainer = rootView.findViewById(ViewIds.hwmeeting_chat_fragment);
            rtmMessageView = rootView.findViewById(ViewIds.hwmeeting_query_rtm_message);
            backView = rootView.findViewById(ViewIds.conf_title_back_view);
            backView.setVisibility(View.VISIBLE);
            backView.setOnClickListener(this);
            titleText = rootView.findViewById(ViewIds.conf_title_text);
            String chatText = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_chat);
            titleText.setText(chatText);
            titleBack = rootView.findViewById(ViewIds.conf_title_back);
            emptyView = rootView.findViewById(ViewIds.hwmconf_chat_fragment_empty);
            emptyView.setOnClickListener(this);
            chatLayout = rootView.findViewById(ViewIds.hwmconf_chat_fragment_layout);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                titleBack.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
            rightButton = rootView.findViewById(ViewIds.conf_title_right_btn);

            // The right title button shows only for the host or co-host role.
            final boolean isHostOrCoHost = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST
                    || NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_COHOST;
            rightButton.setVisibility(isHostOrCoHost ? View.VISIBLE : View.GONE);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getListener(ChatFragment.this) != null) {
                        getListener(ChatFragment.this).onTitleRightClick();
                    }
                }
            });

            updateTopMargin();

            initListView();
            initInput();
            initMoreLayout();
            initTitleBar();

            if (chatPresenter != null) {
                chatPresenter.onAttach();
            }
            showChatView();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        ErrorLogHelper.logDebug(TAG, " start onDestroy " + this);
        super.onDestroy();
        if (chatPresenter != null) {
            chatPresenter.onDetach();
            chatPresenter = null;
        }
        rootView = null;
    }

    @Override
    public void setInputEnabled( boolean enable) {
        if (inputEditText != null) {
            inputEditText.setEnabled(enable);
        }
    }

    /**
     * Focus and the cursor are set before the text is replaced.
     */
    public void setInputTextAndFocus( String inputText) {
        if (inputEditText != null) {
            inputEditText.requestFocus();
            inputEditText.setCursorVisible(true);
            inputEditText.setText(inputText);
        }
    }

    /**
     * Does nothing without a listener; otherwise it forwards to onBackPressed2.
     */
    @Override
    public void onNavigateBack() {
        if (listener == null) {
            return;
        }
        listener.onBackPressed2();
    }

    public void setListener(ChatListener listener) {
        this.listener = listener;
    }

    /**
     * Affects only the entry slide in showChatView, so it has to be set before onCreateView runs.
     */
    public void setAnimateEnabled(boolean animateEnabled) {
        this.animateEnabled = animateEnabled;
    }

    /**
     * A resource id of 0 hides the button. Any other id becomes its background and shows it,
     * overriding the host or co-host visibility set in onCreateView.
     */
    public void setSelectBackground(int res) {
        if (rightButton != null) {
            if (res == 0) {
                rightButton.setVisibility(View.GONE);
            } else {
                rightButton.setBackgroundResource(res);
                rightButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Defaults to true and is read only by showChatView.
     */
    private boolean animateEnabled = true;
}
