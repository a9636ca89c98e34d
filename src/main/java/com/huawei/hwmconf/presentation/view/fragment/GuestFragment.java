/*
 * Shows a meeting's participant list: in-conference attendees, waiting-room guests, an optional
 * search box that filters them, and a bottom toolbar built from the menus for the current
 * conference role. GuestPresenter is created in onCreate and drives the screen through the
 * GuestView methods. Most update methods post their work through UiThreadHelper, while a few touch
 * views on the caller's thread. Toolbar, list-item and rename-dialog clicks pass through
 * ClickAspect.aroundClick into static handlers that forward to the presenter. The presenter is
 * nulled in onDestroy, so events that arrive later do nothing.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import com.huawei.CloudLink.R;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.huawei.hwmcommonui.ui.popup.dialog.edit.EditDialogBuilder;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowBuilder;
import com.huawei.hwmconf.presentation.ConfUi;
import com.huawei.hwmconf.presentation.ConfUiState;
import com.huawei.hwmconf.presentation.adapter.ParticipantAdapter;
import com.huawei.hwmconf.presentation.presenter.GuestPresenter;
import com.huawei.hwmconf.presentation.view.activity.ConfBaseActivity;
import com.huawei.hwmconf.presentation.view.activity.ParticipantActivity;
import com.huawei.hwmconf.presentation.view.activity.WebinarParticipantActivity;
import com.huawei.hwmconf.presentation.view.component.SearchLayout;
import com.huawei.hwmconf.presentation.view.component.StickyHeadersLinearLayoutManager;
import com.huawei.hwmfoundation.utils.DisplayUtil;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.ConfSpeaker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUtil;
import unnamed.AspectJoinPoint;
import unnamed.BoxUtil;
import unnamed.ClickAspect;
import unnamed.ConfInfo;
import org.greenrobot.eventbus.Subscribe;
import unnamed.EventTracker;
import unnamed.GuestView;
import unnamed.HeadPortraitUpdateEvent;
import unnamed.MuteAllMenu;
import unnamed.NickNameCache;
import unnamed.ViewIds2;
import unnamed.HwmconfStringIds;
import unnamed.Router;
import unnamed.ToastHelper;
import unnamed.ToolbarMenu;
import unnamed.ToolbarMenuHandler;
import unnamed.ToolbarMenuProvider;
import unnamed.ErrorLogHelper;

public class GuestFragment extends ParticipantBaseFragment implements GuestView,
        View.OnClickListener, ParticipantAdapter.OnItemActionListener {
    /**
     * Log tag shared by every ErrorLogHelper call in this class.
     */
    private static final String tag = GuestFragment.class.getSimpleName();

    /**
     * Inflated once by onCreateView and returned again on later calls. It also anchors the
     * waiting-list popup.
     */
    private View rootView;

    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Set in onCreate and nulled in onDestroy. Every use checks for null first, so callbacks that
     * arrive after destruction are ignored.
     */
    private GuestPresenter presenter;

    /**
     * Created in onCreateView with this fragment as its item-action listener. It receives the
     * attendee, waiting-room and speaker lists and performs the search filtering.
     */
    private ParticipantAdapter adapter;

    private SearchLayout searchLayout;
    /**
     * Fixed at construction. The no-argument constructor sets it false, so a fragment built that
     * way hides the search bar.
     */
    private boolean showSearch;
    /**
     * Toggled by setSearchEmptyVisible when a search matches nobody.
     */
    private View emptyResultView;
    private RecyclerView recyclerView;

    private View operArea;

    /**
     * Holds one TextView per toolbar menu. Each view's id is the menu id and its tag is the menu
     * object, which is how the visibility setters and handleToolbarClick find them.
     */
    private LinearLayout bottomArea;

    /**
     * Number of attendees in the IN_CONF state in the last list given to refreshAttendeeList. It
     * is added to waitingRoomCount for the title.
     */
    private int onlineCount;

    /**
     * Size of the last waiting-room list, with null counted as 0. Together with onlineCount it
     * forms the title number.
     */
    private int waitingRoomCount;

    /**
     * At most one builder is kept. showRenameDialog and ensureEditDialogBuilder dismiss the
     * previous one before replacing it, so two edit dialogs never stack.
     */
    private EditDialogBuilder editDialogBuilder;

    /**
     * Static descriptions of onClick(View) and onItemClicked. Each call combines them with its
     * live arguments in Factory.makeJP.
     */
    private static AspectJoinPoint.StaticPart onClickJoinPoint;
    private static AspectJoinPoint.StaticPart onItemClickedJoinPoint;

    static {
        // Runs before any instance exists, so both join-point fields are set before the first
        // click can arrive.
        initJoinPoints();
    }

    @SuppressLint("ValidFragment")
    public GuestFragment(boolean showSearch) {
        this.showSearch = showSearch;
        ErrorLogHelper.logInfo(tag, " new GuestFragment ");
    }

    public GuestFragment() {
        showSearch = false;
        ErrorLogHelper.logInfo(tag, " new GuestFragment ");
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GuestFragment.java", GuestFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.huawei.hwmconf.presentation.view.fragment.GuestFragment", "android.view.View",
                "v", "", "void"), 672);
        onItemClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClicked",
                        "com.huawei.hwmconf.presentation.view.fragment.GuestFragment",
                        "com.huawei.hwmsdk.model.result.AttendeeInfo:boolean",
                        "item:isInWaitingRoom", "", "void"), 703);
    }

    /**
     * Lays out the visible toolbar buttons left to right: the first visible TextView gets no left
     * margin and every later one gets 32dp, all with 11dp above and below. For example, with
     * mute-all, unmute-all and more present but unmute-all GONE, mute-all gets left 0 and more
     * gets left 32dp. Hidden buttons and non-TextView children are skipped. Nothing is done while
     * the area itself is not visible.
     */
    private void updateBottomAreaMargins() {
        if (bottomArea.getVisibility() == View.VISIBLE) {
            boolean isFirstShow = true;
            for (int i = 0; i < bottomArea.getChildCount(); ++i) {
                View view = bottomArea.getChildAt(i);
                // The cast to LinearLayout.LayoutParams holds because onCreateView adds each
                // button with that params type.
                if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
                    ((LinearLayout.LayoutParams) view.getLayoutParams()).setMargins(
                            isFirstShow ? 0 : (int) DisplayUtil.dp2px(AppUtil.getApplication(), 32.0F),
                            (int) DisplayUtil.dp2px(AppUtil.getApplication(), 11.0F), 0,
                            (int) DisplayUtil.dp2px(AppUtil.getApplication(), 11.0F));
                    // Cleared only after a visible button is found, so leading hidden buttons do
                    // not use up the zero-margin slot.
                    isFirstShow = false;
                }
            }
        }
    }

    /**
     * Reached from position 0 of the waiting-list popup. The dialog appears only while a presenter
     * exists.
     */
    private void showRemoveAllDialog() {
        if (presenter != null) {
            showTwoButtonDialog(AppUtil.getResources().getString(HwmconfStringIds.hwmconf_waiting_room_remove_all_guests_from_waiting_room),
                    AppUtil.getResources().getString(HwmconfStringIds.hwmconf_waiting_room_no),
                    GuestFragment::onRemoveAllCancelClick,
                    AppUtil.getResources().getString(HwmconfStringIds.hwmconf_waiting_room_remove_all_dialog_yes),
                    this::onRemoveAllConfirmClick);
        }
        // Tracked even when no dialog was shown.
        EventTracker.getInstance().track("Participant", "remove_all", null);
    }

    /**
     * The return value is inverted. False means a fresh builder is ready, and true means the host
     * activity is missing or finishing, so the caller must stop. For example, with a finishing
     * activity it logs a warning and returns true, and showApplyChairDialog returns without
     * showing anything.
     */
    private boolean ensureEditDialogBuilder() {
        if (getHostActivity() != null && !getHostActivity().isFinishing()) {
            if (this.editDialogBuilder != null) {
                this.editDialogBuilder.dismiss();
                this.editDialogBuilder = null;
            }
            this.editDialogBuilder = new EditDialogBuilder(getHostActivity());
            return false;
        } else {
            ErrorLogHelper.logWarning(tag, " isEditDialogBuilderInited getActivity is null or finishing");
            return true;
        }
    }

    /**
     * Static because it needs no fragment state; it is passed as a method reference to
     * showTwoButtonDialog.
     */
    private static void onRemoveAllCancelClick(Dialog dialog, Button button, int index) {
        dialog.dismiss();
        EventTracker.getInstance().track("Participant", "remove_all_cancel", null);
    }

    /**
     * The dialog is dismissed first, so it closes even when the presenter is already gone; the
     * event is tracked either way.
     */
    private void onRemoveAllConfirmClick(Dialog dialog, Button button, int index) {
        dialog.dismiss();
        if (presenter != null) {
            presenter.removeAllFromWaitingRoom();
        }
        EventTracker.getInstance().track("Participant", "remove_all_confirm", null);
    }

    private static void onAdmitAllCancelClick(Dialog dialog, Button button, int index) {
        dialog.dismiss();
        EventTracker.getInstance().track("Participant", "admit_all_cancel", null);
    }

    /**
     * The dialog is dismissed first, so it closes even when the presenter is already gone; the
     * event is tracked either way.
     */
    private void onAdmitAllConfirmClick(Dialog dialog, Button button, int index) {
        dialog.dismiss();
        if (presenter != null) {
            presenter.admitAllFromWaitingRoom();
        }
        EventTracker.getInstance().track("Participant", "admit_all_confirm", null);
    }

    /**
     * Position 0 is the only entry that showWaitingListMore puts in the menu, the remove-all item.
     * Any other position is ignored.
     */
    private void onWaitingListMenuClick(PopWindowItem item, int position) {
        if (position == 0) {
            showRemoveAllDialog();
        }
    }

    /**
     * Finds the button by the menu id given to it in onCreateView. If the role's menus lack this
     * button, nothing changes. Margins are recomputed because the set of visible buttons may have
     * changed.
     */
    private void setMuteAllVisibility(int visibility) {
        if (bottomArea != null) {
            TextView textView = bottomArea.findViewById(ViewIds2.hwmconf_participant_mute_all);
            if (textView != null) {
                textView.setVisibility(visibility);
                updateBottomAreaMargins();
            }
        }
    }

    /**
     * Changes only the container. Child margins are not recomputed here.
     */
    private void setBottomAreaVisibility(int visibility) {
        if (bottomArea != null) {
            bottomArea.setVisibility(visibility);
        }
    }

    /**
     * Same lookup-then-relayout pattern as setMuteAllVisibility, for the unmute-all button.
     */
    private void setUnmuteAllVisibility(int visibility) {
        if (bottomArea != null) {
            TextView textView = bottomArea.findViewById(ViewIds2.hwmconf_participant_unmute_all);
            if (textView != null) {
                textView.setVisibility(visibility);
                updateBottomAreaMargins();
            }
        }
    }

    /**
     * Same lookup-then-relayout pattern, for the hands-down button.
     */
    private void setHandsDownVisibility(int visibility) {
        if (bottomArea != null) {
            TextView textView = bottomArea.findViewById(ViewIds2
                    .hwmconf_participant_bottom_hands_down);
            if (textView != null) {
                textView.setVisibility(visibility);
                updateBottomAreaMargins();
            }
        }
    }

    /**
     * Same lookup-then-relayout pattern, for the hands-up button.
     */
    private void setHandsUpVisibility(int visibility) {
        if (bottomArea != null) {
            TextView textView = bottomArea.findViewById(
                    ViewIds2.hwmconf_participant_bottom_hands_up);
            if (textView != null) {
                textView.setVisibility(visibility);
                updateBottomAreaMargins();
            }
        }
    }

    /**
     * Same lookup-then-relayout pattern, for the more button.
     */
    private void setMoreButtonVisibility(int visibility) {
        if (bottomArea != null) {
            TextView textView = bottomArea.findViewById(ViewIds2.hwmconf_participant_more_btn);
            if (textView != null) {
                textView.setVisibility(visibility);
                updateBottomAreaMargins();
            }
        }
    }

    /**
     * Only the activated state changes. Visibility stays the same, so no margin update is needed.
     */
    private void setMuteAllActivated(boolean visible) {
        if (bottomArea != null) {
            TextView textView = bottomArea.findViewById(ViewIds2.hwmconf_participant_mute_all);
            if (textView != null) {
                textView.setActivated(visible);
            }
        }
    }

    /**
     * Changes the label only. Visibility and margins are handled by setApplyChairVisibility.
     */
    private void setApplyChairText(String buttonText) {
        if (bottomArea != null) {
            TextView textView = bottomArea.findViewById(ViewIds2.hwmconf_participant_apply_chair);
            if (textView != null) {
                textView.setText(buttonText);
            }
        }
    }

    private void setApplyChairVisibility(int visibility) {
        if (bottomArea != null) {
            TextView textView = bottomArea.findViewById(ViewIds2.hwmconf_participant_apply_chair);
            if (textView != null) {
                textView.setVisibility(visibility);
                updateBottomAreaMargins();
            }
        }
    }

    /**
     * Called when a name is picked from the nickname list, with the same flag that chose which
     * list to show.
     */
    private static void saveAnonymousNickName(boolean isShowSaveNickName, String nickName) {
        NickNameCache.save(nickName, isShowSaveNickName);
    }

    /**
     * Builds a fresh rename dialog, replacing any earlier edit dialog, and returns silently
     * without a host activity. Both buttons restore the system UI. Cancel then dismisses, and
     * confirm forwards to callback.
     */
    private void showRenameDialog(com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder.OnButtonClickListener callback,
                                  boolean isShowSaveNickName,
                                  boolean isMultiNameConfig, String disPlayName) {
        if (getHostActivity() == null) {
            return;
        }
        if (this.editDialogBuilder != null) {
            this.editDialogBuilder.dismiss();
            this.editDialogBuilder = null;
        }
        this.editDialogBuilder = new EditDialogBuilder(getHostActivity());
        // Input is capped at 64 characters.
        this.editDialogBuilder.setMaxLength(64)
                .setHint(AppUtil.getResources().getString(HwmconfStringIds.hwmconf_change_nick_name_hint_new_name))
                .addAction(AppUtil.getResources().getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str),
                        R.style.hwmconf_ClBtnTransBgGrayTxt,
                        ViewIds2.hwmconf_participant_item_rename_cancel,
                        new CancelClickListener(this))
                .addAction(AppUtil.getResources().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str),
                        -1,
                        ViewIds2.hwmconf_participant_item_rename_confirm,
                        new ConfirmClickListener(this, callback));
        boolean isLandscape = getHostActivity().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        // In landscape, the system UI is hidden and the title dropped. The cancel and confirm
        // listeners turn the system UI back on.
        if (isLandscape) {
            DisplayUtil.setSystemUiVisible(getHostActivity(), false);
            this.editDialogBuilder.setTitleVisibility(View.GONE);
        } else {
            this.editDialogBuilder.setTitle(AppUtil.getResources().getString(HwmconfStringIds.hwmconf_joinconf_your_new_nickname))
                    .setTitleGravity(Gravity.CENTER)
                    .setTitleColor(R.color.hwmconf_dialog_title_gray)
                    .setTitleSize(R.dimen.hwmconf_sp_20);
        }
        ErrorLogHelper.logInfo(tag, "isIsEnableSaveAnonymousNickName:" + ConfUi
                .isEnableSaveAnonymousNickName() + "; showCheck:" + isShowSaveNickName);
        // The save checkbox needs both the caller's flag and the global ConfUi setting. Either one
        // false leaves it out.
        if (isShowSaveNickName && ConfUi.isEnableSaveAnonymousNickName()) {
            this.editDialogBuilder.addCheckBox(AppUtil.getResources().getString(HwmconfStringIds.hwmconf_change_nick_name_save), false);
        }
        if (isMultiNameConfig) {
            List<String> anonymousNickNameList;
            // With the save option shown, the saved names are offered; otherwise, the recent ones
            // are.
            if (isShowSaveNickName) {
                anonymousNickNameList = NickNameCache.getSavedNickNames();
            } else {
                anonymousNickNameList = NickNameCache.getRecentNickNames();
            }
            this.editDialogBuilder.setNickNameList(anonymousNickNameList, name -> {
                saveAnonymousNickName(isShowSaveNickName, name);
            });
        }
        // Null or empty names leave the input blank, so only a real current name is prefilled.
        if (!TextUtils.isEmpty(disPlayName)) {
            this.editDialogBuilder.setInputText(disPlayName);
        }
        this.editDialogBuilder.show();
    }

    /**
     * Does nothing without a host activity, so the callback never runs in that case.
     */
    private void showConfirmDialog(String title, String description, String buttonText,
                                   boolean isFromHand,
                                   com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder.OnButtonClickListener callBack) {
        if (getHostActivity() != null) {
            ConfUi.getInstance();
            ConfUi.getDialogHelper().showConfirmDialog(title, description, buttonText, -1, isFromHand, null, callBack,
                    getHostActivity());
        }
    }

    /**
     * Assumes the dialog is an EditDialog, which holds for the apply-chair cancel action because
     * that dialog comes from EditDialogBuilder.
     */
    private static void dismissEditDialog(Dialog dialog, Button button, int index) {
        ((com.huawei.hwmcommonui.ui.popup.dialog.edit.EditDialog) dialog).dismiss();
    }

    /**
     * Uses a read-only edit dialog as a message box: description is the title and buttonText
     * appears as the hint. Cancel just closes it, and confirm is handed to callBack, which is
     * responsible for closing it.
     */
    private void showApplyChairDialog(String description, String buttonText,
                                      com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder.OnButtonClickListener callBack) {
        // Returns early when ensureEditDialogBuilder reports the host activity is missing or
        // finishing.
        if (ensureEditDialogBuilder()) {
            return;
        }
        this.editDialogBuilder
                .setTitle(description)
                .setTitleColor(R.color.hwmconf_dialog_title_gray)
                .setTitleSize(R.dimen.hwmconf_sp_20)
                .setTitleGravity(Gravity.CENTER_HORIZONTAL)
                .setTitlePadding(0, 0, 0, 0)
                .setHint(buttonText)
                .setReadOnly()
                .setCancelable(true)
                .addAction(AppUtil.getResources().getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str),
                        R.style.hwmconf_ClBtnTransBgGrayTxt,
                        ViewIds2.hwmconf_participant_apply_chair_cancel,
                        (dialog, button, id) -> dismissEditDialog(dialog, button, id))
                .addAction(AppUtil.getResources().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str),
                        -1,
                        ViewIds2.hwmconf_participant_apply_chair_confirm,
                        callBack)
                .setScrollable(true)
                .setCancelable(true)
                .show();
    }

    /**
     * Recounts from zero on every call. For example, five attendees with three IN_CONF and a
     * waitingRoomCount of 2 give a title count of 5. The list must be non-null, since the loop
     * reads it directly. The title is updated only when the host is a ParticipantActivity.
     */
    private void refreshAttendeeList(List<AttendeeInfo> attendeeInfoList) {
        onlineCount = 0;
        for (AttendeeInfo attendeeInfo : attendeeInfoList) {
            if (attendeeInfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF) {
                this.onlineCount++;
            }
        }
        if (getHostActivity() instanceof ParticipantActivity) {
            ((ParticipantActivity) getHostActivity()).updateTitle(String.format(AppUtil.getResources()
                            .getString(HwmconfStringIds.hwmconf_participant_num_only_online),
                    onlineCount + waitingRoomCount));
        }
        if (adapter != null) {
            adapter.updateAttendees(attendeeInfoList);
        }
    }

    public static GuestFragment newInstance(boolean showSearch) {
        GuestFragment fragment = new GuestFragment(showSearch);
        ErrorLogHelper.logInfo(tag, " newInstance GuestFragment " + fragment);
        return fragment;
    }

    // Runs the click through the aspect, which then calls handleItemClick.
    @Override
    public void onItemClicked(AttendeeInfo item, boolean isInWaitingRoom) {
        try {
            AspectJoinPoint joinPoint = Factory.makeJP(onItemClickedJoinPoint, this, this, item,
                    BoxUtil.boxBoolean(isInWaitingRoom));
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, item, BoxUtil.boxBoolean(isInWaitingRoom), joinPoint};
            aspect.aroundClick(new GuestFragmentItemClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Forwards to the presenter and does not read joinPoint. After onDestroy, it does nothing.
     */
    static final void handleItemClick(GuestFragment guestFragment, AttendeeInfo item,
                                      boolean isInWaitingRoom, AspectJoinPoint joinPoint) {
        if (guestFragment.presenter != null) {
            guestFragment.presenter.onItemClicked(item, isInWaitingRoom);
        }
    }

    /**
     * The presenter is created here, before onCreateView, so the view setup can call
     * presenter.onViewCreated.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ErrorLogHelper.logInfo(tag, " enter onCreate " + this);
        super.onCreate(savedInstanceState);
        createPresenter();
        if (presenter != null) {
            presenter.onCreate(savedInstanceState);
        }
    }

    /**
     * Builds the view tree only on the first call. Later calls return the cached rootView, so
     * listeners, the adapter, the toolbar and onViewCreated are set up once per fragment instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        ErrorLogHelper.logInfo(tag, " onCreateView " + this);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.hwmconf_fragment_guest_layout, container, false);
            recyclerView = (RecyclerView) rootView.findViewById(ViewIds2.conf_participant_list);
            searchLayout = (SearchLayout) rootView.findViewById(ViewIds2.conf_participant_search_layout);
            emptyResultView = rootView.findViewById(ViewIds2.hwmconf_search_result_empty);

            searchLayout.setVisibility(showSearch ? View.VISIBLE : View.GONE);

            if (recyclerView != null) {
                // Clicks on the list itself go through onClick to handleToolbarClick. Its id
                // matches no toolbar button, so it falls to the branch that needs a ToolbarMenu
                // tag.
                recyclerView.setOnClickListener(this);
            }

            searchLayout.setEmptyView(rootView.findViewById(ViewIds2.conf_empty_view));
            searchLayout.addTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every keystroke refilters the adapter with the whole current text.
                    filterAttendees(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            if (recyclerView != null) {
                recyclerView.setLayoutManager(new StickyHeadersLinearLayoutManager<>(getHostActivity()));
                recyclerView.setHasFixedSize(true);
                // Zero change and move durations plus disabled change animations make list updates
                // apply at once instead of animating rows.
                if (recyclerView.getItemAnimator() != null) {
                    recyclerView.getItemAnimator().setChangeDuration(0);
                    recyclerView.getItemAnimator().setMoveDuration(0);
                }
                if (recyclerView.getItemAnimator() != null) {
                    ((SimpleItemAnimator) recyclerView.getItemAnimator())
                            .setSupportsChangeAnimations(false);
                }
            }

            adapter = new ParticipantAdapter(this);
            if (recyclerView != null) {
                recyclerView.setAdapter(adapter);
            }

            operArea = rootView.findViewById(ViewIds2.conf_participant_oper_area);

            this.bottomArea = (LinearLayout) rootView
                    .findViewById(ViewIds2.conf_participant_bottom_area);

            // The menus are read once, from the role at the time the view is created; the toolbar
            // is not rebuilt here later.
            List<ToolbarMenu> toolbarMenuItems = ToolbarMenuProvider.getInstance()
                    .getMenus(ConfUi.getConfContext().getRole());
            // No menus means the bar is hidden with zero padding, and the visibility setters then
            // find no buttons.
            if (toolbarMenuItems == null || toolbarMenuItems.size() == 0) {
                this.bottomArea.setVisibility(View.GONE);
                this.bottomArea.setPadding(0, 0, 0, 0);
            }
            else {
                this.bottomArea.setVisibility(View.VISIBLE);
                // Clears whatever the layout itself contained, so only the menu-built buttons
                // remain.
                this.bottomArea.removeAllViews();
                this.bottomArea.setPadding(0, 0, 0, 0);

                for (ToolbarMenu item : toolbarMenuItems) {
                    // Inflated without a parent, so the explicit 84dp by 28dp params below decide
                    // the size.
                    TextView textView = (TextView) inflater
                            .inflate(R.layout.hwmconf_participant_toolbar_menu, null);
                    textView.setText(item.getTextRes());
                    // Using the menu id as the view id is what lets findViewById in the setters
                    // and the id checks in handleToolbarClick find this button.
                    textView.setId(item.getId());
                    textView.setOnClickListener(this);
                    // The tag is read back in handleToolbarClick for menus without a dedicated id.
                    textView.setTag(item);
                    // Every button starts hidden; the presenter's update visibility calls reveal
                    // the ones that apply.
                    textView.setVisibility(View.GONE);

                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams((int) DisplayUtil.dp2px(AppUtil.getApplication(), 84.0F),
                                    (int) DisplayUtil.dp2px(AppUtil.getApplication(), 28.0F));

                    this.bottomArea.addView(textView, layoutParams);

                    // The mute-all button starts activated or not according to the SDK's current
                    // all-muted state.
                    if (item instanceof MuteAllMenu) {
                        textView.setActivated(NativeSDK.getConfStateApi().getConfIsAllMuted());
                    }
                }

                updateBottomAreaMargins();
            }

            // Called after all views exist, so the presenter's first update calls find their
            // targets.
            if (presenter != null) {
                this.presenter.onViewCreated();
            }
        }

        return rootView;
    }

    /**
     * Ignores a null info or missing presenter. The admit event is tracked in every case.
     */
    @Override
    public void onAdmitClicked(AttendeeInfo info) {
        if (this.presenter != null && info != null) {
            this.presenter.admitAttendee(info.getUserId(), false);
        }
        EventTracker.getInstance().track("Participant", "admit", null);

    }

    /**
     * Shows the confirm dialog without a presenter check; onAdmitAllConfirmClick checks before
     * admitting.
     */
    @Override
    public void onAdmitAllClicked() {
        showTwoButtonDialog(AppUtil.getResources().getString(HwmconfStringIds.hwmconf_waiting_room_admit_all_guests_in_waiting_room_to_meeting),
                AppUtil.getResources().getString(HwmconfStringIds.hwmconf_waiting_room_no),
                GuestFragment::onAdmitAllCancelClick,
                AppUtil.getResources().getString(HwmconfStringIds.hwmconf_waiting_room_admit_dialog_yes),
                this::onAdmitAllConfirmClick);
        EventTracker.getInstance().track("Participant", "admit_all", null);

    }

    // Runs the click through the aspect, which then calls handleToolbarClick.
    @Override
    public void onClick(View v) {
        try {
            AspectJoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The argument array carries the receiver first, then the view, then the join point.
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new GuestFragmentClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Dispatches on the view id that onCreateView copied from the menu. The six built-in ids map
     * to presenter calls, and any other id goes to ConfUi's ToolbarMenuHandler together with the
     * current meeting info. With no presenter, every click is ignored, custom menus included.
     */
    static final void handleToolbarClick(GuestFragment guestFragment, View view,
                                         AspectJoinPoint joinPoint) {
        int id = view.getId();
        if (guestFragment.presenter == null) {
            return;
        }
        if (id == ViewIds2.hwmconf_participant_mute_all) {
            guestFragment.presenter.onMuteAllClick();
        } else if (id == ViewIds2.hwmconf_participant_unmute_all) {
            guestFragment.presenter.onUnmuteAllClick();
        } else if (id == ViewIds2.hwmconf_participant_bottom_hands_up) {
            guestFragment.presenter.onHandsUpClick();
        } else if (id == ViewIds2.hwmconf_participant_more_btn) {
            guestFragment.presenter.onMoreClick(view);
        } else if (id == ViewIds2.hwmconf_participant_apply_chair) {
            guestFragment.presenter.onApplyChairClick();
        } else if (id == ViewIds2.hwmconf_participant_bottom_hands_down) {
            guestFragment.presenter.onHandsDownClick();
        } else {
            // Meeting info is read before the handler check, so it is fetched even when no handler
            // is registered.
            ConfInfo meetingInfo = ConfInfo.fromMeetingInfo(NativeSDK.getConfStateApi().getMeetingInfo());

            ToolbarMenuHandler shareInstance =
                    ConfUi.getToolbarMenuHandler();
            if (shareInstance == null) {
                return;
            }
            // Views without a ToolbarMenu tag, such as the list itself, stop here.
            if (view.getTag() != null && view.getTag() instanceof ToolbarMenu) {
                shareInstance.onMenuClick((ToolbarMenu) view.getTag(),
                        meetingInfo);
            }
        }
    }

    /**
     * Requires the adapter from onCreateView. The text watcher that calls this is attached there
     * as well, after which the adapter is created.
     */
    public void filterAttendees(String filterKey) {
        ParticipantAdapter.ParticipantFilter filter = adapter.getFilter();
        filter.setNeedFilter(true);
        filter.filter(filterKey);
    }

    /**
     * Each call replaces the presenter without destroying the old one.
     */
    public void createPresenter() {
        ErrorLogHelper.logInfo(tag, " setPresenter ");
        presenter = new GuestPresenter(this);
    }

    /**
     * Runs on the caller's thread, unlike the update methods that post through UiThreadHelper.
     */
    @Override
    public void setSearchEmptyVisible(boolean isEmpty) {
        if (emptyResultView != null) {
            emptyResultView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Posted to the UI thread because the presenter may call from elsewhere; the same holds for
     * the other UiThreadHelper wrappers below.
     */
    @Override
    public void updateHandsDownVisibility(int visibility) {
        com.huawei.hwmconf.sdk.util.UiThreadHelper.getInstance().runOnUiThread(() -> {
            setHandsDownVisibility(visibility);
        });
    }

    @Override
    public void onDestroy() {
        ErrorLogHelper.logInfo(tag, " start onDestroy " + this);
        super.onDestroy();

        // Nulling the presenter turns any later click, dialog or toolbar callback into a no-op.
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }

        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ErrorLogHelper.logInfo(tag, "guestFragment resume, clear record");
        // Clears the adapter's record each time the page comes back to the foreground.
        if (adapter != null) {
            adapter.clearRecord();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ConfUiState.getInstance().setGuestPageShown(false);
    }

    @Override
    public void updateAttendeeList(List<AttendeeInfo> attendeeInfoList) {
        com.huawei.hwmconf.sdk.util.UiThreadHelper.getInstance().runOnUiThread(() -> {
            refreshAttendeeList(attendeeInfoList);
        });
    }

    /**
     * Arrays.asList returns a fixed-size list, so callers cannot add or remove ids.
     */
    @Override
    protected List<Integer> getItemButtonIds() {
        return Arrays.asList(ViewIds2.hwmconf_participant_item_mute_unmute,
                ViewIds2.hwmconf_inmeeting_video_btn,
                ViewIds2.hwmconf_inmeeting_hands_up_toast,
                ViewIds2.hwmconf_participant_item_watch,
                ViewIds2.hwmconf_participant_item_broadcast);
    }

    @Override
    protected List<Integer> getItemMenuIds() {
        return Arrays.asList(ViewIds2.hwmconf_menu_rename,
                ViewIds2.hwmconf_participant_item_local_record,
                ViewIds2.hwmconf_menu_set_attendee,
                ViewIds2.hwmconf_participant_release_host,
                ViewIds2.hwmconf_participant_item_set_chair,
                ViewIds2.hwmconf_participant_item_set_cohost,
                ViewIds2.hwmconf_participant_item_redial,
                ViewIds2.hwmconf_participant_item_call_other_numbers,
                ViewIds2.hwmconf_menu_attendee_profile,
                ViewIds2.hwmconf_participant_allow_unmute_self,
                ViewIds2.hwmconf_participant_lock_meeting,
                ViewIds2.hwmconf_participant_item_report);
    }

    @Override
    public void updateSpeakers(List<ConfSpeaker> panelist) {
        if (adapter != null) {
            adapter.updateSpeakers(panelist);
        }
    }

    @Override
    public void updateMoreButtonVisibility(int visibility) {
        com.huawei.hwmconf.sdk.util.UiThreadHelper.getInstance().runOnUiThread(() -> {
            setMoreButtonVisibility(visibility);
        });
    }

    @Override
    public void updateUnmuteAllVisibility(int visibility) {
        com.huawei.hwmconf.sdk.util.UiThreadHelper.getInstance().runOnUiThread(() -> {
            setUnmuteAllVisibility(visibility);
        });
    }

    @Override
    public void updateMuteAllVisibility(int visibility) {
        com.huawei.hwmconf.sdk.util.UiThreadHelper.getInstance().runOnUiThread(() -> {
            setMuteAllVisibility(visibility);
        });
    }

    @Override
    public void updateApplyChairVisibility(int visibility) {
        com.huawei.hwmconf.sdk.util.UiThreadHelper.getInstance().runOnUiThread(() -> {
            setApplyChairVisibility(visibility);
        });
    }

    @Override
    public void updateApplyChairText(String buttonText) {
        com.huawei.hwmconf.sdk.util.UiThreadHelper.getInstance().runOnUiThread(() -> {
            setApplyChairText(buttonText);
        });
    }

    @Override
    public void updateBottomAreaVisibility(int visibility) {
        com.huawei.hwmconf.sdk.util.UiThreadHelper.getInstance().runOnUiThread(() -> {
            setBottomAreaVisibility(visibility);
        });
    }

    /**
     * The parameters are used as the toast text, duration and gravity respectively. The toast is
     * not cancelable and has no icon.
     */
    @Override
    public void showToast(String photoPath, int width, int height) {
        ToastHelper.getInstance()
            .setContext(AppUtil.getApplication())
            .setText(photoPath)
            .setCancelable(false)
            .setIcon(null)
            .setIconRes(0)
            .setDuration(width)
            .setGravity(height)
            .show();
    }

    /**
     * Works only when hosted by a ConfBaseActivity. Otherwise, nothing is shown and neither
     * callback ever runs.
     */
    @Override
    public void showTwoButtonDialog(String title, String message,
                  com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder.OnButtonClickListener cancelCallback,
                  String confirmString,
                  com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder.OnButtonClickListener confirmCallback) {
        if (getHostActivity() instanceof ConfBaseActivity) {
            ((ConfBaseActivity) getHostActivity()).showTwoButtonDialog(title, message, cancelCallback, confirmString,
                    confirmCallback);
        }
    }

    /**
     * Forwarded only to the two participant activity types; any other host ignores it.
     */
    @Override
    public void updateVisibleState(boolean visible) {
        if (getHostActivity() instanceof ParticipantActivity) {
            ((ParticipantActivity) getHostActivity()).updateVisibleState(visible);
        } else if (getHostActivity() instanceof WebinarParticipantActivity) {
            ((WebinarParticipantActivity) getHostActivity()).updateVisibleState(visible);
        }
    }

    @Override
    public void showTipDialog(String title, String description,
                  com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder.OnButtonClickListener callBack) {
        if (getHostActivity() instanceof ConfBaseActivity) {
            ((ConfBaseActivity) getHostActivity()).showTipDialog(title, description, callBack);
        }
    }

    @Override
    public void updateOperAreaVisibility(int visibility) {
        if (operArea != null) {
           operArea.setVisibility(visibility);
        }
    }

    /**
     * Swaps disPlayName and isMultiNameConfig to match showRenameDialog's parameter order.
     */
    @Override
    public void showRenameNickNameDialog(com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder.OnButtonClickListener callback,
                   boolean isShowSaveNickName, String disPlayName, boolean isMultiNameConfig) {
        com.huawei.hwmconf.sdk.util.UiThreadHelper.getInstance().runOnUiThread(() -> {
            showRenameDialog(callback, isShowSaveNickName, isMultiNameConfig, disPlayName);
        });
    }

    @Override
    public void showConfirmTipDialog(String title, String description, String buttonText,
                   boolean isFromHand,
                   com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder.OnButtonClickListener callBack) {
        com.huawei.hwmconf.sdk.util.UiThreadHelper.getInstance().runOnUiThread(() -> {
            showConfirmDialog(title, description, buttonText, isFromHand, callBack);
        });
    }

    @Override
    public void showApplyChairEditDialog(String description, String buttonText,
                   com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder.OnButtonClickListener callBack) {
        com.huawei.hwmconf.sdk.util.UiThreadHelper.getInstance().runOnUiThread(() -> {
            showApplyChairDialog(description, buttonText, callBack);
        });

    }

    @Override
    public void updateHandsUpVisibility(int visibility) {
        com.huawei.hwmconf.sdk.util.UiThreadHelper.getInstance().runOnUiThread(() -> {
            setHandsUpVisibility(visibility);
        });
    }

    @Override
    public void updateMuteAllActivated(boolean visible) {
        com.huawei.hwmconf.sdk.util.UiThreadHelper.getInstance().runOnUiThread(() -> {
            setMuteAllActivated(visible);
        });
    }

    /**
     * The popup holds a single remove-all entry, and onWaitingListMenuClick maps its position 0
     * back to showRemoveAllDialog. Without a live host activity, nothing is shown.
     */
    @Override
    public void showWaitingListMore() {
        if (getHostActivity() != null && !getHostActivity().isFinishing()) {
            PopWindowItem waitingRoomItem = new PopWindowItem(getHostActivity(), AppUtil
                    .getResources().getString(HwmconfStringIds.hwmconf_waiting_room_remove_all));
            waitingRoomItem.setTextColorRes(R.color.hwmconf_color_normal_seven);
            List<PopWindowItem> menuList = new ArrayList<>();
            menuList.add(waitingRoomItem);

            new PopupWindowBuilder(getHostActivity())
                    .setData(menuList)
                    .setOnItemClickListener(this::onWaitingListMenuClick)
                    .setWidth(-1)
                    .setHeight(-1)
                    .setShowTitle(true)
                    .setTitle(AppUtil.getResources().getString(HwmconfStringIds.hwmconf_more))
                    .setShowCancel(true)
                    .setOutsideTouchable(true)
                    .showAtLocation(rootView, 80, 0, 0);
        }

        // Tracked even when the popup was skipped.
        EventTracker.getInstance().track("Participant", "waiting_list_more", null);
    }

    /**
     * A null list becomes an empty one, so the count drops to 0 and the adapter's waiting-room
     * list is cleared. For example, 3 waiting guests with an onlineCount of 4 give a title count
     * of 7. Runs on the caller's thread.
     */
    @Override
    public void updateAttendeeInWaitingRoom(List<AttendeeInfo> attendeeInfoList) {
        if (attendeeInfoList == null) {
            ErrorLogHelper.logInfo(tag, "updateAttendeeInWaitingRoom attendeeInfoList == null");
            attendeeInfoList = new ArrayList<>();
        }

        waitingRoomCount = attendeeInfoList.size();
        if (getHostActivity() instanceof ParticipantActivity) {
            ((ParticipantActivity) getHostActivity()).updateTitle(String.format(AppUtil
                        .getResources().getString(HwmconfStringIds.hwmconf_participant_num_only_online),
                        onlineCount + waitingRoomCount));
        }

        if (adapter != null) {
            adapter.updateWaitingRoomAttendees(attendeeInfoList);
        }
    }

    /**
     * Opens the conference message page through the router; info is not read. The new page fades
     * in and the old one leaves without animation.
     */
    @Override
    public void openChatPage(AttendeeInfo info) {
        Router.open("cloudlink://hwmeeting/conf?action=confmsg");
        if (getHostActivity() != null) {
            getHostActivity().overridePendingTransition(R.anim.hwmconf_enter_alpha, 0);
        }
    }

    /**
     * Delivered on the main thread and redraws every row, so changed head portraits appear.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberUpdateHeadPortrait(HeadPortraitUpdateEvent eventCacheHeadPortrait) {
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    // Rethrows a checked throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is rethrown unchanged while callers
        // can still write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
