/*
 * Shows the breakout room list panel during a conference. Hosts get send-message and finish-all
 * actions, attendees get ask-for-help and cancel. The constructor loads the room list and stopping
 * state from NativeSDK, builds the views and the adapter, then applies the current has-host state.
 * After that, SDK callbacks and EventBus events drive updates; they are registered while the view
 * is attached to a window and removed on detach. Role changes rebuild the bottom bar and adapter
 * state, a stopping status removes actions, and attendee-map events or help requests trigger a
 * throttled adapter refresh on the main thread.
 */
package com.huawei.hwmconf.presentation.view.component.breakout;

import com.huawei.CloudLink.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.EvvoVexNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.AskHelpStateType;
import com.huawei.hwmsdk.enums.BreakoutConfStatus;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.param.AnswerHelpParam;
import com.huawei.hwmsdk.model.param.AskHelpParam;
import com.huawei.hwmsdk.model.result.BreakoutConfAttendeeInfo;
import com.huawei.hwmsdk.model.result.BreakoutSubConfInfo;
import com.huawei.hwmsdk.model.result.ConfMessageInfo;
import com.huawei.hwmsdk.model.result.MessageOptions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConfModeHelper;
import unnamed.ViewIds;
import org.greenrobot.eventbus.Subscribe;
import unnamed.AppContextUtils;
import com.huawei.hwmsdk.model.result.SendChatMessageInfo;
import unnamed.ErrorLogHelper;
import unnamed.BreakoutConfShowListEvent;
import unnamed.EditDialog;
import unnamed.PrivateChatManager;
import org.greenrobot.eventbus.EventBus;
import unnamed.DialogBuilder5;
import unnamed.BreakoutAttendeeMapEvent;
import unnamed.DialogHelper;
import unnamed.DensityUtil;
import unnamed.ContentLayout;
import unnamed.AttendeeIdentityInfo;
import unnamed.ImChatManager;
import unnamed.BreakoutConfUiState;
import unnamed.HwmconfStringIds;
import unnamed.ConfMode;
import unnamed.WebinarRoleChecker;

public class BreakoutListView extends FrameLayout implements View.OnClickListener, ContentLayout {
    private static final String TAG = "BreakoutListView";
    /**
     * Pixel sizes converted from dp once, used only by getContentHeight; maxHeight is the cap on
     * the panel height.
     */
    private static final int maxHeight = DensityUtil.dpToPx(498.0f);
    private static final int headerHeight = DensityUtil.dpToPx(56.0f);
    private static final int splitHeight = DensityUtil.dpToPx(10.0f);
    private static final int itemHeight = DensityUtil.dpToPx(56.0f);
    private static final int bottomRowHeight = DensityUtil.dpToPx(50.0f);
    private BreakoutListAdapter adapter;
    private TextView askHelpButton;
    private LinearLayout attendeeBottomLayout;
    private BreakoutCountDownTipView countDownTipView;
    /**
     * Height of the visible bottom bar, set by updateBottomLayout: two rows for a host, one for an
     * attendee.
     */
    private int height;
    private TextView cancelAskHelpButton;
    private boolean isHost;
    private boolean isLandscape;
    private LinearLayout hostBottomLayout;
    /**
     * Time the last throttled refresh finished, read by postRefreshDelayed to compute the next
     * delay.
     */
    private long lastRefreshTime;
    private RecyclerView recyclerView;
    /**
     * Set from SDK state in loadData or by the stopping callback, and never cleared in this class.
     */
    private boolean stopping;
    private View topSplitView;
    private List subConfList = new ArrayList();
    /**
     * Bound to the main looper so refreshRunnable touches views on the UI thread. Its queue is
     * cleared on detach.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onBreakoutConfStateChanged(BreakoutConfStatus breakoutConfStatus) {
            // Only the stopping status is acted on; every other status change is ignored here.
            if (breakoutConfStatus == BreakoutConfStatus.BC_STATUS_STOPPING) {
                onBreakoutStopping();
            }
        }

        @Override
        public void onConfHasHostChanged(boolean hasHost) {
            onHostInChanged(hasHost);
        }

        @Override
        public void onSelfRoleChanged(ConfRole confRole) {
            // Re-reads the role from the SDK, then rebuilds the bottom bar and the adapter's
            // role-dependent rows to match.
            boolean selfIsHost = true;
            if (NativeSDK.getConfStateApi().getSelfRole() != ConfRole.ROLE_HOST) {
                selfIsHost = false;
            }
            isHost = selfIsHost;
            updateBottomLayout();
            refreshAdapter();
        }
    };

    private final EvvoVexNotifyCallback evvoVexCallback = new EvvoVexNotifyCallback() {
        @Override
        public void onAnswerHelpNotify(AnswerHelpParam answerHelpParam) {
            ErrorLogHelper.logError(TAG, "onAnswerHelpNotify in conf breakout list");
            if (answerHelpParam == null) {
                ErrorLogHelper.logWarning(TAG, "answerHelpParam null");
                return;
            }
            // Any answer to a help request, accepted or not, returns the attendee to the no-help
            // state and shows the ask button again unless the rooms are stopping.
            BreakoutConfUiState.getInstance().setAskHelpState(AskHelpStateType.ASK_STATE_NO_HELP);
            updateAskHelpButtons();
        }

        @Override
        public void onAskHelpNotify(AskHelpParam askHelpParam) {
            ErrorLogHelper.logError(TAG, "onAskHelpNotify in conf breakout list");
            if (askHelpParam == null) {
                ErrorLogHelper.logWarning(TAG, "askHelpParam null");
                return;
            }
            // Only the host's list shows help requests, so attendees ignore these notifications.
            if (isHost) {
                scheduleRefreshOnHelpAsked();
            }
        }
    };

    /**
     * The position comes from the adapter and indexes subConfList, the same list the adapter was
     * built from.
     */
    private void joinBreakoutRoom(int position) {
        ErrorLogHelper.logError(TAG, "userclick join " + position);
        BreakoutConfHelper.enterBreakoutRoom(((BreakoutSubConfInfo) subConfList.get(position)).getBreakoutID(), ((BreakoutSubConfInfo) subConfList.get(position)).getBreakoutName());
    }

    private static void dismissDialog(Dialog dialog, Button button, int i) {
        dialog.dismiss();
    }

    private void updateAskHelpButtons() {
        // The host has no ask-help buttons. An attendee sees neither once stopping, cancel while a
        // request is outstanding, and ask otherwise.
        if (isHost) {
            ErrorLogHelper.logError(TAG, "no need change help btn");
        } else if (this.stopping) {
            this.askHelpButton.setVisibility(GONE);
            this.cancelAskHelpButton.setVisibility(GONE);
        } else if (BreakoutConfUiState.getInstance().getAskHelpState() == AskHelpStateType.ASK_STATE_HELP) {
            this.askHelpButton.setVisibility(GONE);
            this.cancelAskHelpButton.setVisibility(VISIBLE);
        } else {
            this.askHelpButton.setVisibility(VISIBLE);
            this.cancelAskHelpButton.setVisibility(GONE);
        }
    }

    private void scheduleRefresh() {
        postRefreshDelayed();
    }

    private void scheduleRefreshOnHelpAsked() {
        postRefreshDelayed();
    }

    /**
     * Pushes the current role into the adapter, reloads its maps, rebinds every row and
     * re-evaluates the ask-help buttons. Unlike refreshRunnable, it is not throttled.
     */
    private void refreshAdapter() {
        adapter.setHost(isHost);
        adapter.refreshMaps();
        adapter.notifyDataSetChanged();
        updateAskHelpButtons();
    }

    /**
     * The adapter flag is set before notifying so rebound rows hide their actions. Both attendee
     * buttons are then disabled, greyed and hidden.
     */
    private void onBreakoutStopping() {
        this.stopping = true;
        adapter.setStopping();
        adapter.notifyDataSetChanged();
        this.askHelpButton.setEnabled(false);
        this.askHelpButton.setTextColor(getResources().getColor(R.color.hwmconf_disabled_text_color));
        this.cancelAskHelpButton.setVisibility(GONE);
        this.askHelpButton.setVisibility(GONE);
    }

    /**
     * Runs on the main handler. Stamping lastRefreshTime after the refresh lets postRefreshDelayed
     * space out the next run.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            adapter.refreshMaps();
            adapter.notifyDataSetChanged();
            lastRefreshTime = System.currentTimeMillis();
        }
    };

    private void rejectAttendee(BreakoutConfAttendeeInfo breakoutConfAttendeeInfo) {
        ErrorLogHelper.logError(TAG, "userclick reject ");
        // Sends a negative answer. The param carries only the asker's breakout ID, taken from the
        // attendee info.
        BreakoutConfHelper.answerAskHelp(false, buildAskHelpParam(breakoutConfAttendeeInfo));
    }

    /**
     * Builds a dialog with cancel and confirm buttons. Confirm casts the dialog to EditDialog to
     * read the typed text, sends it, then closes the dialog.
     */
    private void showSendMessageDialog() {
        ErrorLogHelper.logError(TAG, "userclick sendMsg");
        DialogBuilder5 builder = new DialogBuilder5(getContext());
        builder.setSubmitText(AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_breakoutrooms_send_message)).setMinWidth(17).setIconSize(R.color.hwmconf_dialog_title_gray).setMinHeight(R.dimen.hwmconf_sp_20).setTipText(AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_breakoutrooms_send_message_rooms)).setButton(AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str), R.style.hwmconf_ClBtnTransBgGrayTxt, ViewIds.hwmconf_breakout_item_send_msg_cancel, new DialogHelper.DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, Button button, int i) {
                dismissDialog(dialog, button, i);
            }
        }).setButton(AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str), -1, ViewIds.hwmconf_breakout_item_send_msg_confirm, new DialogHelper.DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, Button button, int i) {
                sendMessage(((EditDialog) dialog).getInputText());
                dialog.dismiss();
            }
        });
        builder.showDialog();
    }

    /**
     * Null or empty text sends nothing. Otherwise a non-private message goes to the broadcast
     * group channel, addressed to everyone, with the webinar audience type attached.
     */
    public void sendMessage(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        AttendeeIdentityInfo everyone = PrivateChatManager.INSTANCE.getEveryone();
        SendChatMessageInfo chatMsgInfo = new SendChatMessageInfo();
        ConfMessageInfo informationMessage = new ConfMessageInfo();
        informationMessage.setContent(text);
        informationMessage.setChannelId(ImChatManager.getInstance().getBroadcastGroupId());
        informationMessage.setOptions(new MessageOptions().setIsPrivate(false));
        informationMessage.setAudienceType(WebinarRoleChecker.getAudienceType());
        chatMsgInfo.setMsgInfo(informationMessage);
        ImChatManager.getInstance().sendTextMessage(chatMsgInfo, everyone);
    }

    @Override
    public int getContentHeight() {
        // Example: a host in landscape with 3 rooms needs 56 + 100 + 10 + 3×56 = 334 dp of height.
        // With 9 rooms the sum is 670 dp, so it is capped at 498 dp.
        int i = headerHeight;
        return Math.min(i + height + (isLandscape ? splitHeight : 0) + (itemHeight * getCount()), maxHeight);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed in onDetachedFromWindow, so callbacks and events only
        // reach an attached view.
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
        NativeSDK.getEvvoVexApi().addEvvoVexNotifyCallback(evvoVexCallback);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.breakout_list_ask_help_btn) {
            askHelp();
        } else if (id == ViewIds.breakout_list_send_msg_btn) {
            showSendMessageDialog();
            // After the dialog is shown, a close event is posted so the list panel is hidden.
            postCloseEvent();
        } else if (id == ViewIds.breakout_list_finish_btn) {
            finishRoom();
        } else if (id == ViewIds.breakout_list_cancel_ask_help_btn) {
            cancelAskHelp();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
        NativeSDK.getEvvoVexApi().removeEvvoVexNotifyCallback(evvoVexCallback);
        // Drops any pending throttled refresh so it cannot run after detach.
        this.handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void setLandscape(boolean landscape) {
        this.isLandscape = landscape;
        this.topSplitView.setVisibility(landscape ? VISIBLE : GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberBreakoutUpdateAttendeeMapEvent(BreakoutAttendeeMapEvent breakoutAttendeeMapEvent) {
        ErrorLogHelper.logInfo(TAG, "receive " + breakoutAttendeeMapEvent);
        scheduleRefresh();
    }

    private void initViews(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.hwmconf_breakout_list_view_layout, this, false);
        addView(inflate);
        ((TextView) inflate.findViewById(ViewIds.breakout_list_header_tv)).setText(AppContextUtils.getApplication().getString(HwmconfStringIds.hwmconf_breakoutrooms_rooms) + "  (" + getCount() + ")");
        this.topSplitView = inflate.findViewById(ViewIds.breakout_list_top_split_view);
        this.topSplitView.setVisibility(this.isLandscape ? VISIBLE : GONE);
        this.recyclerView = (RecyclerView) inflate.findViewById(ViewIds.breakout_list_rv);
        this.hostBottomLayout = (LinearLayout) inflate.findViewById(ViewIds.breakout_list_host_bottom_layout);
        this.attendeeBottomLayout = (LinearLayout) inflate.findViewById(ViewIds.breakout_list_attendee_bottom_layout);
        this.askHelpButton = (TextView) inflate.findViewById(ViewIds.breakout_list_ask_help_btn);
        this.askHelpButton.setOnClickListener(this);
        this.cancelAskHelpButton = (TextView) inflate.findViewById(ViewIds.breakout_list_cancel_ask_help_btn);
        this.cancelAskHelpButton.setOnClickListener(this);
        // The countdown tip shows only when the helper reports that rooms stop automatically on
        // timeout.
        this.countDownTipView = (BreakoutCountDownTipView) findViewById(ViewIds.breakout_list_countdown_tip_view);
        TextView button = (TextView) inflate.findViewById(ViewIds.breakout_list_finish_btn);
        button.setOnClickListener(this);
        View findViewById = inflate.findViewById(ViewIds.breakout_list_send_msg_btn);
        findViewById.setOnClickListener(this);
        // The send-message button is only visible to a host.
        findViewById.setVisibility(NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST ? VISIBLE : GONE);
        this.isHost = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST;
        if (BreakoutConfHelper.isAutoStopByTimeout()) {
            this.countDownTipView.setVisibility(VISIBLE);
        } else {
            this.countDownTipView.setVisibility(GONE);
        }
        // isHost must be set before these three calls, because each of them reads it.
        updateBottomLayout();
        setupAdapter();
        updateAskHelpButtons();
        // Finish is enabled only while the breakout status is BC_STATUS_IN; otherwise it is
        // disabled and greyed.
        button.setEnabled(NativeSDK.getConfStateApi().getBreakoutConfState() == BreakoutConfStatus.BC_STATUS_IN);
        if (!button.isEnabled()) {
            button.setTextColor(getResources().getColor(R.color.hwmconf_disabled_text_color));
        }
    }

    private void updateBottomLayout() {
        // Hides both bars first, then shows exactly one and records its height for
        // getContentHeight.
        this.hostBottomLayout.setVisibility(GONE);
        this.attendeeBottomLayout.setVisibility(GONE);
        if (isHost) {
            this.hostBottomLayout.setVisibility(VISIBLE);
            this.height = bottomRowHeight * 2;
            return;
        }
        this.attendeeBottomLayout.setVisibility(VISIBLE);
        this.height = bottomRowHeight;
    }

    /**
     * Applies to attendees only. The ask and cancel buttons are enabled only in breakout mode
     * while no host is present. If a host is present, ask is shown and cancel hidden. Whenever the
     * breakout status is not BC_STATUS_IN, both are hidden, and that check comes last so it
     * overrides the rest.
     */
    private void onHostInChanged(boolean hasHost) {
        if (isHost) {
            ErrorLogHelper.logError(TAG, "onHostIn host is self");
            return;
        }
        // Example: breakout mode with no host gives enabled buttons in gray text; with a host
        // present they are disabled and use the disabled color.
        boolean askHelpEnabled = ConfModeHelper.getConfMode() == ConfMode.MODE_BREAK_OUT_CONF && !hasHost;
        int textColorRes = askHelpEnabled ? R.color.hwmconf_dialog_negative_button_text_gray : R.color.hwmconf_disabled_text_color;
        this.askHelpButton.setEnabled(askHelpEnabled);
        this.askHelpButton.setTextColor(getResources().getColor(textColorRes));
        this.cancelAskHelpButton.setEnabled(askHelpEnabled);
        this.cancelAskHelpButton.setTextColor(getResources().getColor(textColorRes));
        if (hasHost) {
            this.cancelAskHelpButton.setVisibility(GONE);
            this.askHelpButton.setVisibility(VISIBLE);
        }
        if (NativeSDK.getConfStateApi().getBreakoutConfState() != BreakoutConfStatus.BC_STATUS_IN) {
            this.cancelAskHelpButton.setVisibility(GONE);
            this.askHelpButton.setVisibility(GONE);
        }
    }

    // Refreshes the list at most once every two seconds
    private void postRefreshDelayed() {
        Handler handler = this.handler;
        // Removing the pending runnable first means repeated calls leave only one scheduled
        // refresh.
        handler.removeCallbacks(refreshRunnable);
        // Example: a refresh 500 ms ago gives a 1500 ms delay. A refresh 2500 ms ago gives -500,
        // which is clamped to 0 so the refresh runs at once.
        long currentTimeMillis = 2000 - (System.currentTimeMillis() - this.lastRefreshTime);
        if (currentTimeMillis < 0) {
            currentTimeMillis = 0;
        }
        this.handler.postDelayed(refreshRunnable, currentTimeMillis);
    }

    private int getCount() {
        return this.subConfList.size();
    }

    /**
     * loadData must run before initViews, because the header count and the adapter need the list
     * and the stopping flag.
     */
    public BreakoutListView(@NonNull Context context) {
        super(context);
        loadData();
        initViews(context);
        // Applies the has-host state once at construction; later changes arrive through
        // onConfHasHostChanged.
        onHostInChanged(NativeSDK.getConfStateApi().getConfHasHost());
    }

    private void acceptAttendee(BreakoutConfAttendeeInfo breakoutConfAttendeeInfo) {
        ErrorLogHelper.logError(TAG, "userclick accept");
        BreakoutConfHelper.answerAskHelp(true, buildAskHelpParam(breakoutConfAttendeeInfo));
    }

    /**
     * Enters the room at this position with the same helper call that joining uses.
     */
    private void acceptInvitation(int position) {
        ErrorLogHelper.logError(TAG, "userclick acceptInvitation " + position);
        BreakoutConfHelper.enterBreakoutRoom(((BreakoutSubConfInfo) subConfList.get(position)).getBreakoutID(), ((BreakoutSubConfInfo) subConfList.get(position)).getBreakoutName());
    }

    /**
     * Shows a confirmation dialog. On confirm it sends the help request, then redraws the buttons
     * from the UI state.
     */
    private void askHelp() {
        ErrorLogHelper.logError(TAG, "userclick askHelp");
        BreakoutConfHelper.buildAskHostToJoinDialog(getContext(), new DialogHelper.DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, Button button, int i) {
                ErrorLogHelper.logError(TAG, "click invite host cancel");
                dialog.dismiss();
            }
        }, new DialogHelper.DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, Button button, int i) {
                ErrorLogHelper.logError(TAG, "click invite host");
                BreakoutConfHelper.sendAskHelp(true);
                updateAskHelpButtons();
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Only the breakout ID is copied from the attendee into the param.
     */
    private AskHelpParam buildAskHelpParam(BreakoutConfAttendeeInfo breakoutConfAttendeeInfo) {
        AskHelpParam askHelpParam = new AskHelpParam();
        askHelpParam.setAskerBreakoutId(breakoutConfAttendeeInfo.getBreakoutID());
        return askHelpParam;
    }

    /**
     * Cancels the pending help request, then closes the list panel through dismiss.
     */
    private void cancelAskHelp() {
        ErrorLogHelper.logError(TAG, "userclick cancelAskHelp");
        BreakoutConfHelper.cancelAskHelp(true);
        dismiss();
    }

    /**
     * Shows a confirmation dialog; on confirm it stops every breakout room through the helper.
     */
    private void finishRoom() {
        ErrorLogHelper.logError(TAG, "userclick finish room");
        BreakoutConfHelper.buildEndBreakoutDialog(getContext(), new DialogHelper.DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, Button button, int i) {
                ErrorLogHelper.logError(TAG, "click confirmEndBreakout cancel");
                dialog.dismiss();
            }
        }, new DialogHelper.DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, Button button, int i) {
                ErrorLogHelper.logError(TAG, "click end confirmEndBreakout");
                BreakoutConfHelper.stopAllBreakoutRooms(true);
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Posts the same close event as dismiss, without its log line.
     */
    private void postCloseEvent() {
        EventBus.getDefault().post(new BreakoutConfShowListEvent(false));
    }

    /**
     * The adapter copies subConfList, and click positions index back into it. The stopping flag is
     * passed on when it was already true before the adapter existed.
     */
    private void setupAdapter() {
        this.adapter = new BreakoutListAdapter(this.subConfList, this.isHost);
        this.adapter.setListener(new BreakoutListAdapter.ActionListener() {
            @Override
            public void onRejectClicked(BreakoutConfAttendeeInfo breakoutConfAttendeeInfo) {
                rejectAttendee(breakoutConfAttendeeInfo);
            }

            @Override
            public void onJoinRoomClicked(int position) {
                joinBreakoutRoom(position);
            }

            @Override
            public void onAcceptInvitationClicked(int position) {
                acceptInvitation(position);
            }

            @Override
            public void onAcceptClicked(BreakoutConfAttendeeInfo breakoutConfAttendeeInfo) {
                acceptAttendee(breakoutConfAttendeeInfo);
            }
        });
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapter(this.adapter);
        if (this.stopping) {
            this.adapter.setStopping();
        }
        this.adapter.notifyDataSetChanged();
    }

    private void loadData() {
        // Replaces the initial empty list with the SDK's sub-conference list. The stopping flag is
        // true only when the status is BC_STATUS_STOPPING.
        this.subConfList = NativeSDK.getConfStateApi().getSubConfListInBreakoutConf();
        this.stopping = NativeSDK.getConfStateApi().getBreakoutConfState() == BreakoutConfStatus.BC_STATUS_STOPPING;
    }

    /**
     * Posts BreakoutConfShowListEvent(false) so subscribers close the list panel.
     */
    public void dismiss() {
        ErrorLogHelper.logError(TAG, "call dismiss");
        EventBus.getDefault().post(new BreakoutConfShowListEvent(false));
    }
}
