/*
 * Shows a meeting's audience list, with search, an empty-result view and a view for when there is
 * no audience, and turns the rows' clicks into presenter actions and dialogs. AudiencePresenter is
 * created in onCreate and pushes state back through the AudienceView callbacks. Most of those
 * callbacks post their work to ConfMessageHandler before touching any view. The view hierarchy is
 * built once and cached in rootView. The fragment stays registered on the default EventBus from
 * onCreate to onDestroy, so head-portrait events redraw the list.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import com.huawei.CloudLink.R;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.huawei.hwmconf.presentation.adapter.AudienceAdapter;
import com.huawei.hwmconf.presentation.view.activity.ConfBaseActivity;
import com.huawei.hwmconf.presentation.view.component.BeforeMeetingView;
import com.huawei.hwmconf.presentation.view.component.CustomLayoutManager;
import com.huawei.hwmconf.presentation.view.component.SearchLayout;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import unnamed.AppContextUtils;
import unnamed.AudiencePresenter;
import unnamed.AudienceView;
import unnamed.ConfMessageHandler;
import unnamed.ConfUiManager;
import unnamed.DialogBuilder5;
import unnamed.DialogHelper;
import unnamed.ErrorLogHelper;
import org.greenrobot.eventbus.Subscribe;
import unnamed.HeadPortraitEvent;
import unnamed.HwmconfStringIds;
import unnamed.ToastHelper;
import unnamed.UrlOpener;
import unnamed.ViewIds;
import org.greenrobot.eventbus.EventBus;

public class AudienceFragment extends ParticipantBaseFragment implements AudienceView,
        AudienceAdapter.AudienceListener, BeforeMeetingView.BeforeMeetingClickListener {

    public static final String TAG = "AudienceFragment";

    /**
     * Set in onCreate and cleared in onDestroy; every use checks for null, so a click or callback
     * after destruction does nothing.
     */
    private AudiencePresenter presenter;

    /**
     * Cached hierarchy: onCreateView inflates only while this is null, so a second call returns
     * the same views and does not ask the presenter to refresh again.
     */
    private View rootView;

    private AudienceAdapter audienceAdapter;

    private RelativeLayout attendeeLayout;

    private SearchLayout searchLayout;

    private RecyclerView audienceList;

    private LinearLayout bottomArea;

    private BeforeMeetingView noAudienceView;

    /**
     * Kept so a later showRenameDialog call can dismiss the dialog it showed before.
     */
    private DialogBuilder5 renameDialog;

    /**
     * Shown only while a search yields nothing to show; onListStateChanged decides its visibility.
     */
    private View emptyResultView;

    /**
     * @return AudienceFragment
     */
    public static AudienceFragment newInstance() {
        ErrorLogHelper.logError(TAG, " newInstance AudienceFragment ");
        return new AudienceFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ErrorLogHelper.logError(TAG, " enter onCreate " + this);

        super.onCreate(savedInstanceState);
        // The presenter must exist before init is called, because it is built with this fragment
        // as its view.
        initPresenter();

        if (presenter != null) {
            presenter.init(savedInstanceState);
        }

        // The guard prevents a second registration of the same subscriber, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * createView
     * @param inflater inflater
     * @param container container
     * @param savedInstanceState savedInstanceState
     * @return view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ErrorLogHelper.logError(TAG, " onCreateView " + this);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.hwmconf_fragment_audience_layout, container, false);

            attendeeLayout = (RelativeLayout)rootView.findViewById(ViewIds.conf_attendee);

            searchLayout = (SearchLayout) rootView.findViewById(ViewIds.conf_audience_search_layout);
            emptyResultView = rootView.findViewById(ViewIds.hwmconf_search_result_empty);
            // The search layout gets its own empty view, separate from emptyResultView.
            searchLayout.setEmptyView(rootView.findViewById(ViewIds.conf_empty_view));
            searchLayout.addSearchTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {

                }

                @Override
                public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
                    // Each keystroke filters the adapter with the whole current text, not just the
                    // changed characters.
                    filterAudience(charSequence.toString());
                }

                @Override
                public void afterTextChanged(final Editable editable) {

                }
            });

            audienceList = (RecyclerView) rootView.findViewById(ViewIds.conf_audience_list);
            CustomLayoutManager manager = new CustomLayoutManager(getHostActivity());
            manager.setScrollRatio(0.5);
            if (audienceList != null) {
                audienceList.setLayoutManager(manager);
                audienceList.setHasFixedSize(true);
                // Zero change and move durations with change animations off make row updates
                // redraw in place. The cast assumes the default animator, which is a
                // SimpleItemAnimator.
                if (audienceList.getItemAnimator() != null) {
                    audienceList.getItemAnimator().setChangeDuration(0);
                    audienceList.getItemAnimator().setMoveDuration(0);
                    ((SimpleItemAnimator)audienceList.getItemAnimator()).setSupportsChangeAnimations(false);
                }
            }

            // The adapter gets this fragment as its listener, so row taps arrive in onItemClick
            // and onChatClick.
            audienceAdapter = new AudienceAdapter(this);

            if (audienceList != null) {
                audienceList.setAdapter(audienceAdapter);
                // This must run after the adapter is created, because addFooterView does nothing
                // while audienceAdapter is null.
                addFooterView(audienceList);
            }

            bottomArea = (LinearLayout) rootView.findViewById(ViewIds.conf_audience_bottom_area);
            // Hidden here; nothing else in this class shows it again.
            bottomArea.setVisibility(View.GONE);

            noAudienceView = (BeforeMeetingView) rootView.findViewById(ViewIds.conf_no_audience);
            if (noAudienceView != null) {
                noAudienceView.setBeforeMeetingClickListener(this);
            }

            if (presenter != null) {
                // The first refresh request; results come back through onAudienceListChanged and
                // the other view callbacks.
                presenter.refreshAudience();
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        ErrorLogHelper.logError(TAG, " start onDestroy " + this);
        super.onDestroy();
        if (presenter != null) {
            // Detach the presenter's callbacks before dropping it, so it no longer calls into a
            // destroyed view.
            presenter.removeStateCallback();
            presenter = null;
        }

        // Pairs with the registration in onCreate, so the bus does not keep delivering events to
        // this fragment after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * addFooterView
     * @param audienceList audienceList
     */
    private void addFooterView(RecyclerView audienceList) {
        // add footer view
        View mFooterView;

        if (audienceAdapter != null) {
            // Inflated with the list as parent for its layout params, but not attached, so the
            // adapter alone places the view.
            mFooterView = LayoutInflater.from(getHostActivity()).inflate(R.layout.hwmconf_audience_item_footer, audienceList, false);
            audienceAdapter.setHeaderView(mFooterView);
        }
    }

    public void initPresenter() {
        ErrorLogHelper.logError(TAG, " setPresenter ");

        presenter = new AudiencePresenter(this);
    }

    @Override
    protected List<Integer> getPrimaryItems() {
        // Arrays.asList returns fixed-size lists of view ids, so callers cannot add or remove
        // entries.
        return Arrays.asList(ViewIds.hwmconf_participant_item_mute_unmute, ViewIds.hwmconf_inmeeting_hands_up_toast);
    }

    @Override
    protected List<Integer> getSecondaryItems() {
        return Arrays.asList(ViewIds.hwmconf_menu_rename,
            ViewIds.hwmconf_menu_allow_speak_or_not,
            ViewIds.hwmconf_menu_set_panelist,
            ViewIds.hwmconf_menu_attendee_profile,
            ViewIds.hwmconf_participant_item_report);
    }

    /**
     * Delivered on the main thread; a new head portrait may belong to any row, so every row is
     * redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberUpdateHeadPortrait(HeadPortraitEvent headPortraitEvent) {
        if (audienceAdapter != null) {
            audienceAdapter.notifyDataSetChanged();
        }
    }

    public void filterAudience(String keyWord) {
        // There is no null check: the only caller here is the search watcher, which exists only
        // after onCreateView has built the adapter.
        audienceAdapter.getFilter().filter(keyWord);
    }

    @Override
    public void showRenameDialog(DialogHelper.DialogButtonListener buttonListener, boolean showCheckBox, String newDisplayName)  {
        // Posted, so the dialog is built later. The host activity is checked inside the task
        // because the fragment may be detached by the time it runs.
        ConfMessageHandler.getInstance().post(() -> {
            if (getHostActivity() == null) {
                return;
            }
            // 冗余弹窗优化 每次都重新创建
            if (renameDialog != null) {
                renameDialog.dismiss();
                renameDialog = null;
            }
            renameDialog = new DialogBuilder5(getHostActivity());
            renameDialog
                .setSubmitText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_joinconf_your_new_nickname))
                .setMinWidth(Gravity.CENTER)
                .setIconSize(R.color.hwmconf_dialog_title_gray)
                .setMinHeight(R.dimen.hwmconf_sp_20)
                .setMaxLength(64)
                .setHint(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_change_nick_name_hint_new_name))
                .setButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str),
                    R.style.hwmconf_ClBtnTransBgGrayTxt, ViewIds.hwmconf_participant_item_rename_cancel,
                    (dialog, button, index) -> dialog.dismiss())
                .setButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str),
                    -1, ViewIds.hwmconf_participant_item_rename_confirm, buttonListener);
            ErrorLogHelper.logError(TAG, "isIsEnableSaveAnonymousNickName:" + ConfUiManager.getSpeakerOn()
                + "; showCheck:" + showCheckBox);
            // The header checkbox is added only when the caller asks for it and
            // ConfUiManager.getSpeakerOn() is also true.
            if (showCheckBox && ConfUiManager.getSpeakerOn()) {
                renameDialog
                    .setHeaderFlag(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_change_nick_name_save), false);
            }
            // The name is prefilled only when non-empty; otherwise the field starts blank and
            // shows the hint.
            if (!TextUtils.isEmpty(newDisplayName)) {
                renameDialog.setInputText(newDisplayName);
            }
            renameDialog.showDialog();
        });
    }

    @Override
    public void onSpeakersChanged(List speakerParticipants) {
        if (audienceAdapter != null) {
            audienceAdapter.updateSpeakers(speakerParticipants);
        }
    }

    @Override
    public void onBeforeMeetingClick() {
        if (presenter != null) {
            presenter.showWebinarViewDialog();
        }
    }

    @Override
    public void onAudienceListChanged(List<AttendeeInfo> attendeeInfoList) {
        // Like the next three callbacks, this posts the view update through ConfMessageHandler
        // instead of touching views directly.
        ConfMessageHandler.getInstance().post(() -> setAudienceList(attendeeInfoList));
    }

    @Override
    public void onAttendeeLayoutChanged(boolean show) {
        ConfMessageHandler.getInstance().post(() -> setAttendeeLayoutVisible(show));
    }

    @Override
    public void onNoAudienceVisibilityChanged(boolean show) {
        ConfMessageHandler.getInstance().post(() -> setNoAudienceVisible(show));
    }

    @Override
    public void onNoAudienceStateChanged(int showStage) {
        ConfMessageHandler.getInstance().post(() -> updateNoAudienceState(showStage));
    }

    private void setAudienceList(List<AttendeeInfo> audienceList) {
        // The callbacks may run before onCreateView or after the views exist only in part, so each
        // setter checks its view first.
        if (audienceAdapter != null) {
            audienceAdapter.setItems(audienceList);
        }
    }

    private void setAttendeeLayoutVisible(boolean show) {
        if (attendeeLayout != null) {
            attendeeLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void setNoAudienceVisible(boolean show) {
        if (noAudienceView != null) {
            noAudienceView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void updateNoAudienceState(int showStage) {
        if (noAudienceView != null) {
            // The stage number is passed unchanged to the view's setAttendeeCount.
            noAudienceView.setAttendeeCount(showStage);
        }
    }

    // 列表展示判断
    @Override
    public void onListStateChanged(boolean isAllMute, boolean isInSearch) {
        // Unlike the callbacks above, this runs at once, not posted. It does nothing until
        // onCreateView has found the view.
        if (emptyResultView == null) {
            return;
        }

        // The no-audience view takes priority: while it is visible, the empty-result view stays
        // hidden whatever the flags say.
        if (noAudienceView != null && View.VISIBLE == noAudienceView.getVisibility()) {
            emptyResultView.setVisibility(View.GONE);
            return;
        }

        // Example: with the no-audience view hidden, isAllMute false and isInSearch true show the
        // view. isAllMute true hides it whether or not a search is active.
        if (isAllMute) {
            emptyResultView.setVisibility(View.GONE);
        } else {
            emptyResultView.setVisibility(isInSearch ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onItemClick(AttendeeInfo attendeeInfo) {
        if (presenter != null) {
            // The presenter builds the pop-up menu for the tapped attendee.
            presenter.showPopMenu(attendeeInfo);
        }
    }

    @Override
    public void onChatClick(AttendeeInfo attendeeInfo) {
        // The chat screen is reached through an app URL, not an explicit intent. The transition
        // override below fades it in with no exit animation.
        UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=confmsg");

        if (getHostActivity() != null) {
            getHostActivity().overridePendingTransition(R.anim.hwmconf_enter_alpha, 0);
        }
    }

    /**
     * showDoubleButtonDialog
     * @param text text
     * @param positiveListener positiveListener
     * @param textCancel textCancel
     * @param negativeListener negativeListener
     */
    @Override
    public void showDoubleButtonDialog(String text, DialogHelper.DialogButtonListener positiveListener,
            String textCancel,
            DialogHelper.DialogButtonListener negativeListener) {
        // The dialog is shown only when the host is a ConfBaseActivity that is not finishing;
        // otherwise the request is dropped without notice.
        if (getHostActivity() instanceof ConfBaseActivity && !getHostActivity().isFinishing()) {
            ConfBaseActivity activity = (ConfBaseActivity) getHostActivity();
            // An empty string is passed as the second text argument.
            activity.showTwoButtonDialog(text, "", positiveListener, textCancel, negativeListener);
        }
    }

    /**
     * toast
     * @param text text
     * @param offsetX offsetX
     * @param offsetY offsetY
     */
    @Override
    public void showToast(String text, int offsetX, int offsetY) {
        // The application context lets the toast outlive this fragment.
        ToastHelper.getInstance().setContext(AppContextUtils.getApplication())
            .setText(text).setSingleLineText(false).setEllipsize(null).setImageResId(0)
            .setOffsetY(offsetX).setGravity(offsetY).show();
    }

    @Override
    public void showConfirmDialog(String title, String content, DialogHelper.DialogButtonListener positiveListener,
                               String textCancel, DialogHelper.DialogButtonListener neutralListener) {
        if (getHostActivity() instanceof ConfBaseActivity && !getHostActivity().isFinishing()) {
            ConfBaseActivity activity = (ConfBaseActivity) getHostActivity();
            // null is passed for the argument between the content and the positive listener.
            activity.createConfirmDialog(title, content, null,
                positiveListener, textCancel, neutralListener);
        }
    }

}
