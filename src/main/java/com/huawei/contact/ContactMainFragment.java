/*
 * Shows the contacts landing screen: shortcuts to the favourite, phone, enterprise and
 * hard-terminal pages, a search entry, a share button and a list of the user's own department,
 * which for admins is headed by an applicant-approval entry. Hosts set the mode flags, listener
 * and selection through the setters before the view is built, because initViewAndEventListeners
 * and initData read those fields once. resumeData checks login, then starts the async department
 * and pending-review queries, whose results land on the main thread and refresh the shared
 * adapter. After every adapter refresh, updateScrollFlags decides whether the top layout may
 * scroll away. In add-attendee mode, shortcut clicks go to the host's listener instead of opening
 * pages by URL.
 */
package com.huawei.contact;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.huawei.contact.adapter.AddContactListItemAdapter;
import com.huawei.contact.model.ContactDetailModel;
import com.huawei.contact.model.ContactModel;
import com.huawei.contact.model.DeptItemModel;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmcommonui.ui.view.activity.HCBaseFragment;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.AdminType;
import com.huawei.hwmsdk.enums.CorpApplicantStatus;
import com.huawei.hwmsdk.enums.LoginState;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.param.QueryCorpApplicantListParam;
import com.huawei.hwmsdk.model.result.CorpApplicantList;
import com.huawei.hwmsdk.model.result.LoginStateInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import unnamed.AppContextUtils;
import unnamed.ConfContactHelper;
import unnamed.ConfDetailLoader;
import unnamed.SlideMenuHost;
import unnamed.ShareDialogBuilder;
import unnamed.ConfShareHandler;
import unnamed.ConfType;
import unnamed.ConfUiManager;
import unnamed.ConfUtils;
import unnamed.ContactCloseEvent;
import unnamed.ContactInfoApiImpl;
import unnamed.ContactItemType;
import unnamed.ContactListener;
import unnamed.ContactPage;
import unnamed.ContactPageType;
import unnamed.CorpApplicantQuery;
import unnamed.ErrorLogHelper;
import unnamed.EventDispatcher;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FailureCallback;
import unnamed.HasNewInviteeEvent;
import unnamed.HwmconfResourceIds;
import unnamed.HwmconfStringIds;
import unnamed.PlayerHost;
import unnamed.RateLimiter;
import unnamed.ShareDialog;
import unnamed.ShareScene;
import unnamed.SiteConfig;
import unnamed.ToastHelper;
import unnamed.UrlOpener;
import unnamed.UtReporter;
import org.greenrobot.eventbus.EventBus;

public class ContactMainFragment extends HCBaseFragment implements View.OnClickListener {

    private static final String TAG32 = "ContactMainFragment";

    private View titleBack;

    private View shareButton;

    private TextView searchEdit;

    private View myFavouriteView;

    private View phoneContactView;

    private View enterpriseView;

    private View hardTerminalView;

    private RecyclerView lookingList;

    private View titleView;

    /**
     * Backing list handed to the adapter in initData; it is cleared and refilled in place, never
     * replaced, so the adapter sees each reload after notifyDataSetChanged.
     */
    private List<ContactModel> contacts = new ArrayList<>();

    private ContactListener listener;

    private AddContactListItemAdapter adapter;

    /**
     * Add-attendee mode: shortcuts call the listener instead of opening pages, rows show
     * checkboxes, and the contact cache survives onDestroy.
     */
    private boolean addAttendee = false;

    private boolean searchEnabled;

    private boolean shareVisible = false;

    /**
     * Set only by setInCall and applied only in initData, so setInCall must run before initData to
     * hide the phone-contact shortcut.
     */
    private boolean hidePhoneContact;

    /**
     * Selection pushed in by the host; kept here so initData can apply it if it arrives before the
     * adapter exists.
     */
    private List contactList;

    private LinearLayout topLayout;

    /**
     * At most one share dialog is kept; showShareMenu dismisses the old one before building a new
     * one.
     */
    private ShareDialogBuilder shareMenu;

    private boolean inCall;

    // Let the top layout scroll away only when the list does not fit on screen.
    private void updateScrollFlags() {
        // Both views are bound in initViewAndEventListeners, so calls made before the view exists
        // do nothing.
        if (topLayout == null || lookingList == null) {
            return;
        }
        AppBarLayout.LayoutParams params32 = (AppBarLayout.LayoutParams) topLayout.getLayoutParams();
        boolean contactListFitting = isListFitting(lookingList);
        // A flag of 0 pins the top layout; SCROLL_FLAG_SCROLL lets it collapse with the list.
        params32.setScrollFlags(contactListFitting ? 0 : AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        topLayout.setLayoutParams(params32);
    }

    private boolean checkLoggedIn() {
        // Missing state info or state counts as logged in; only the unlogged and logging-in states
        // block navigation and show a centred toast.
        LoginStateInfo stateInfo = NativeSDK.getLoginApi().getLoginStateInfo();
        if (stateInfo == null) {
            return true;
        }
        LoginState loginState = stateInfo.getLoginState();
        if (loginState == null) {
            return true;
        }
        if (loginState == LoginState.LOGIN_STATUS_UN_LOGIN) {
            ToastHelper.showMessage(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_app_network_err),
                0, Gravity.CENTER);
            return false;
        } else if (loginState == LoginState.LOGIN_STATUS_LOGINING) {
            ToastHelper.showMessage(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_app_reconnecting),
                0, Gravity.CENTER);
            return false;
        }
        return true;
    }

    private void openContactDetail(ContactModel item) {
        if (item == null) {
            ErrorLogHelper.logWarning(TAG32, "doOpenContactDetail error empty ContactModel");
            return;
        }
        try {
            // The detail model is rebuilt from the contact's JSON; a parse failure is logged and
            // no detail page opens.
            ContactDetailModel model32 = new ContactDetailModel(item.getJSON());
            ConfContactHelper.startContactDetailActivity(getActivity(), model32);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG32, "openContactDetail failed : " + e);
        }
    }

    private void showShareMenu() {
        // Without a current meeting there is nothing to share, so no dialog appears.
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo == null) {
            return;
        }
        SlideMenuHost confInfo = SlideMenuHost.fromMeetingInfo(meetingInfo);
        ShareScene shareScene = ShareScene.SHARE_IN_CONF;
        // Webinar guests get blank guest join URI and password and the audience share scene
        // instead of the in-conference one.
        if (ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR) {
            confInfo.setGuestJoinUri("");
            confInfo.setGuestPwd("");
            shareScene = ShareScene.SHARE_IN_WEBINAR_AUDIENCE;
        }

        ConfShareHandler shareHandler = SiteConfig.getBuilder() == null ? null : SiteConfig.getBuilder().getShareHandler();
        if (shareHandler != null) {
            // The site hook runs before plugins are built, even if the plugin list then turns out
            // empty and no dialog appears.
            shareHandler.beforeShare();
        }
        List<PlayerHost> configList =
            ConfUiManager.getShareDialogProvider().createPlugins(getActivity(), confInfo, shareScene);

        // With no plugins the method returns before dismissing the old dialog, so an already open
        // menu stays.
        if (configList == null || configList.isEmpty()) {
            return;
        }
        if (this.shareMenu != null) {
            this.shareMenu.dismiss();
            shareMenu = null;
        }
        shareMenu = new ShareDialogBuilder(getActivity());
        this.shareMenu.setItems(configList);
        this.shareMenu.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onShare(PlayerHost shareItem) {
                // Each chosen share item is tracked with the meeting info, the fragment tag and
                // the caller's current role.
                ConfUtils.sendInviteTrack(shareItem, confInfo, TAG32, NativeSDK.getConfStateApi().getSelfRole());
            }
        });
        this.shareMenu.build();
    }

    /**
     * Reports whether the whole list is on screen: true when it is empty or not yet laid out (last
     * visible position -1), or when idle with item 0 and the last item both visible. Example: 5
     * items with positions 0 to 4 visible and state 0 give true; 30 items with last visible 9 give
     * false, so the top layout may scroll.
     */
    private boolean isListFitting(RecyclerView listView) {
        LinearLayoutManager lm = (LinearLayoutManager) listView.getLayoutManager();
        int lastVisible = lm.findLastVisibleItemPosition();
        int firstVisible = lm.findFirstVisibleItemPosition();
        int visibleItems = lm.getChildCount();
        int totalItems = lm.getItemCount();
        int scrollStatus = listView.getScrollState();
        return (visibleItems > 0 && lastVisible == (totalItems - 1) && firstVisible == 0 && scrollStatus == 0) ||
            totalItems == 0 || lastVisible == -1;
    }

    public void setSearchEnabled(boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
    }

    private void onDeptUsersLoaded(ContactPage contactPage) {
        if (contactPage == null) {
            return;
        }
        // The list is cleared and refilled in place because the adapter holds this same instance.
        contacts.clear();
        contacts.addAll(ConfContactHelper.convertCorpContacts(false, contactPage.getContacts(), false));
        CorpConfigParam corpConfigParam = NativeSDK.getLoginApi().getCorpConfigInfo();
        // Only the default and normal admin types count as admins; a missing corp config means not
        // an admin.
        boolean isAdmin =
            (corpConfigParam != null && (corpConfigParam.getAdminType() == AdminType.ADMIN_DEFAULT ||
                corpConfigParam.getAdminType() == AdminType.ADMIN_NORMAL));
        ErrorLogHelper.logError(TAG32, "isAdmin: " + isAdmin + " isAddAttendee: " + addAttendee);
        // Admins outside add-attendee mode get a synthetic approval row at position 0; tapping it
        // opens the applicant review page in onItemClick.
        if (isAdmin && !addAttendee) {
            ContactModel contactModel = new ContactModel();
            contactModel.setName(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_approve_title));
            contactModel.setType(ContactItemType.ITEM_TYPE_NEW_INVITEE_JOIN);
            contactModel.setDeptName(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_approve_newapply));
            contacts.add(0, contactModel);
        }
        // Uses the adapter from initData; scroll flags are recomputed because the row count
        // changed.
        adapter.notifyDataSetChanged();
        updateScrollFlags();
    }

    private static void logError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG32, throwable.toString());
    }

    private void openEnterpriseContacts() {
        // In add-attendee mode the host listener is notified and no page opens; otherwise the
        // enterprise page opens by URL only when login state allows.
        if (addAttendee) {
            listener.onError();
            return;
        }
        if (checkLoggedIn()) {
            UrlOpener.openUrl(
                "cloudlink://hwmeeting/ContactPageActivity?contactType=" + ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE
                    .getTypeDesc());
        }
    }

    private void openHardTerminalContacts() {
        // Same pattern as the enterprise shortcut: the listener handles add-attendee mode,
        // otherwise the hard-terminal page opens after the login check.
        if (addAttendee) {
            listener.onRefresh();
            return;
        }
        if (checkLoggedIn()) {
            UrlOpener.openUrl("cloudlink://hwmeeting/ContactPageActivity?contactType=" +
                ContactPageType.CONTACT_PAGE_TYPE_HARD_TERMINAL.getTypeDesc());
        }
    }

    private void openMyFavouriteContacts() {
        // In add-attendee mode the listener is notified; otherwise the favourites page opens after
        // the login check.
        if (addAttendee) {
            listener.onDismiss();
            return;
        }
        if (checkLoggedIn()) {
            UrlOpener.openUrl(
                "cloudlink://hwmeeting/ContactPageActivity?contactType=" + ContactPageType.CONTACT_PAGE_TYPE_MY_FAVOURITE
                    .getTypeDesc());
        }
    }

    private void openPhoneContacts() {
        // In add-attendee mode the listener is notified; otherwise the phone-contact page opens
        // after the login check.
        if (addAttendee) {
            listener.onCancel();
            return;
        }
        if (checkLoggedIn()) {
            UrlOpener.openUrl(
                "cloudlink://hwmeeting/ContactPageActivity?contactType=" + ContactPageType.CONTACT_PAGE_TYPE_PHONE_CONTACT
                    .getTypeDesc());
        }
    }

    private void openSearch() {
        // In add-attendee mode search is handed to the listener with the all-contacts page type
        // and an empty string; otherwise the search activity opens after the login check.
        if (addAttendee) {
            listener.onInviteResult(ContactPageType.CONTACT_PAGE_TYPE_ALL, "");
            return;
        }
        if (checkLoggedIn()) {
            UrlOpener.openUrl("cloudlink://hwmeeting/ContactSearchActivity");
        }
    }

    private void queryPendingReviewData() {
        ErrorLogHelper.logError(TAG32, "start queryPendingReviewData");
        QueryCorpApplicantListParam queryParam = new QueryCorpApplicantListParam();
        // Offset 0 and limit 1 ask for a single pending applicant; only the reported count is
        // used, to toggle the invitee indicator.
        queryParam.setOffset(0);
        queryParam.setLimit(1);
        queryParam.setStatus(CorpApplicantStatus.APPLY_APPLICANT);
        CorpApplicantQuery.getInstance().queryCorpApplicantList(queryParam, new SdkCallback<CorpApplicantList>() {
            public void handleCorpApplicantList(CorpApplicantList result) {
                if (result == null) {
                    return;
                }
                // The result can arrive before initData creates the adapter; it is then dropped,
                // not queued.
                if (adapter == null) {
                    return;
                }
                ErrorLogHelper.logError(TAG32, "queryPendingReviewList success, count: " + result.getCount());
                adapter.setShowInvitee(result.getCount() > 0);
                adapter.notifyDataSetChanged();
                updateScrollFlags();
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                ErrorLogHelper.logError(TAG32, "queryPendingReviewList failed: " + sdkerr);
            }

            @Override
            public void onSuccess(CorpApplicantList corpApplicantList) {
                handleCorpApplicantList(corpApplicantList);
            }
        });
    }

    @Override
    protected boolean shouldInitTitleBar() {
        return false;
    }

    private void queryMyDeptDetails() {
        // Runs on the reporter's sub-thread scheduler and delivers on the main thread, so
        // onDeptUsersLoaded can touch the adapter and views; errors are only logged.
        ContactInfoApiImpl.getInstance(AppContextUtils.getApplication()).queryUserDetailsMyDept(0,
                200).subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(page -> onDeptUsersLoaded(page), e -> logError(e));
    }

    public void setInCall(boolean inCall) {
        this.inCall = inCall;
        // Once set, hidePhoneContact is never cleared here; a later setInCall(true) does not show
        // the shortcut again.
        if (!inCall && !ConfContactHelper.isPstnEnabled()) {
            hidePhoneContact = true;
        }
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            updateScrollFlags();
        }
    }

    @Override
    public String getLogTag() {
        return ContactMainFragment.class.getSimpleName();
    }

    @Override
    public void resumeData() {
        ErrorLogHelper.logError(TAG32, "resumeData");
        ConfDetailLoader.getInstance().checkLogin(AppContextUtils.getApplication(), new FailureCallback<Integer>() {
            public void handleResult(Integer result) {
                CorpConfigParam corpConfigParam = NativeSDK.getLoginApi().getCorpConfigInfo();
                boolean isAdmin = (corpConfigParam != null && (corpConfigParam.getAdminType() == AdminType.ADMIN_DEFAULT
                    || corpConfigParam.getAdminType() == AdminType.ADMIN_NORMAL));
                // Admin status is read again here because the corp config may only be ready after
                // login succeeds.
                if (isAdmin) {
                    queryPendingReviewData();
                }
                // Department users load only while the list is empty, so later resumes reuse the
                // loaded list instead of querying again.
                if (contacts != null && contacts.isEmpty()) {
                    queryMyDeptDetails();
                }
            }

            @Override
            public void onFailed(int status, String msg) {
                ErrorLogHelper.logError("TAG", "not login: " + status);
            }

            @Override
            public void onSuccess(Integer integer) {
                handleResult(integer);
            }
        });
    }

    @Override
    protected Boolean isEventBusEnabled() {
        return Boolean.TRUE;
    }

    /**
     * Sticky delivery means the latest event posted before registration still reaches this
     * fragment, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberHasNewInvitee(HasNewInviteeEvent hasNewInvitee) {
        if (hasNewInvitee == null) {
            ErrorLogHelper.logWarning(TAG32, "hasNewInvitee is null");
            return;
        }
        ErrorLogHelper.logError(TAG32, "hasNewInvitee " + hasNewInvitee.hasNewInvitee());
        // Events that arrive before the adapter exists are ignored.
        if (adapter != null) {
            adapter.setShowInvitee(hasNewInvitee.hasNewInvitee());
            adapter.notifyDataSetChanged();
            updateScrollFlags();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_contact_main_view;
    }

    @Override
    public void refreshPage() {

    }

    @Override
    public void initViewAndEventListeners(View view) {
        titleView = view.findViewById(HwmconfResourceIds.hwmconf_contact_main_title);
        titleBack = view.findViewById(HwmconfResourceIds.hwmconf_contact_main_title_back);
        shareButton = view.findViewById(HwmconfResourceIds.hwmconf_contact_main_share);
        searchEdit = view.findViewById(HwmconfResourceIds.hwmconf_contact_main_search_edit);
        myFavouriteView = view.findViewById(HwmconfResourceIds.hwmconf_contact_main_my_favourite);
        phoneContactView = view.findViewById(HwmconfResourceIds.hwmconf_contact_main_phone_contact);
        enterpriseView = view.findViewById(HwmconfResourceIds.hwmconf_contact_main_enterprise);
        hardTerminalView = view.findViewById(HwmconfResourceIds.hwmconf_contact_main_hard_terminal);
        lookingList = view.findViewById(HwmconfResourceIds.hwmconf_contact_looking_list);
        topLayout = view.findViewById(HwmconfResourceIds.hwmconf_contact_top_layout);
        // The add-attendee flag must be set before this runs; the listener gets the list's scroll
        // events and the search hint changes.
        if (addAttendee) {
            ConfContactHelper.bindScrollListener(listener, lookingList);
            searchEdit.setHint(HwmconfStringIds.hwmconf_contact_add_search_hint);
        }
        if (shareVisible) {
            // The share button is shown only when in-meeting invite is disabled; without
            // shareVisible it keeps its layout visibility.
            shareButton.setVisibility(ConfUiManager.getInviteEnabled() ? View.GONE : View.VISIBLE);
        }
        // The phone-contact shortcut follows the site check from the db settings updater; initData
        // may hide it again if hidePhoneContact is set.
        boolean isOnlineBranch = SiteConfig.getDbSettingsUpdater().isChinaSite();
        if (!isOnlineBranch) {
            phoneContactView.setVisibility(View.GONE);
        } else {
            phoneContactView.setVisibility(View.VISIBLE);
        }

        titleBack.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        searchEdit.setOnClickListener(this);
        myFavouriteView.setOnClickListener(this);
        phoneContactView.setOnClickListener(this);
        enterpriseView.setOnClickListener(this);
        hardTerminalView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any navigation.
        if (RateLimiter.isThrottled()) {
            return;
        }
        Context context = getContext();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideSoftKeyboard();
        }
        int id = view.getId();
        if (id == HwmconfResourceIds.hwmconf_contact_main_title_back) {
            // The close event is posted before the activity finishes, so subscribers learn of the
            // close while it is still alive.
            EventBus.getDefault().post(new ContactCloseEvent(0, ""));
            finishActivity();
        } else if (id == HwmconfResourceIds.hwmconf_contact_main_share) {
            showShareMenu();
        } else if (id == HwmconfResourceIds.hwmconf_contact_main_search_edit) {
            openSearch();
        } else if (id == HwmconfResourceIds.hwmconf_contact_main_my_favourite) {
            openMyFavouriteContacts();
        } else if (id == HwmconfResourceIds.hwmconf_contact_main_enterprise) {
            openEnterpriseContacts();
        } else if (id == HwmconfResourceIds.hwmconf_contact_main_phone_contact) {
            openPhoneContacts();
        } else if (id == HwmconfResourceIds.hwmconf_contact_main_hard_terminal) {
            openHardTerminalContacts();
        }
    }

    @Override
    public void onDestroy() {
        ErrorLogHelper.logError(TAG32, " start onDestroy clearCache " + !addAttendee);
        // The contact cache is kept in add-attendee mode and cleared only when the main contacts
        // screen goes away.
        if (!addAttendee) {
            ConfContactHelper.clearContactCache();
        }
        super.onDestroy();
    }

    public void onHidden() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (addAttendee) {
            titleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The list's on-screen fit may differ once the page becomes visible, so flags are
        // recomputed only on becoming visible.
        if (isVisibleToUser) {
            updateScrollFlags();
        }
    }

    public void setAddAttendee(boolean addAttendee) {
        this.addAttendee = addAttendee;
    }

    /**
     * Applied right away when the adapter exists; otherwise initData applies the stored list.
     */
    public void setContactList(List contactList) {
        this.contactList = contactList;
        if (adapter != null) {
            adapter.setSelectedContacts(contactList);
            adapter.notifyDataSetChanged();
            updateScrollFlags();
        }
    }

    public void setShareVisible(boolean shareVisible) {
        this.shareVisible = shareVisible;
    }

    public void setListener(ContactListener listener) {
        this.listener = listener;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The list is given a linear layout manager here; isListFitting casts to
        // LinearLayoutManager and depends on it.
        lookingList.setHasFixedSize(true);
        lookingList.clearOnChildAttachStateChangeListeners();
        lookingList.setLayoutManager(new LinearLayoutManager(getContext()));
        AddContactListItemAdapter.ContactSelectListener lookingSelectListener =
            new AddContactListItemAdapter.ContactSelectListener() {

                @Override
                public void onDeselectDept(DeptItemModel dept, FailureCallback ctx) {
                }

                @Override
                public void onSelectDept(DeptItemModel dept, FailureCallback ctx) {
                }

                @Override
                public void onDeptClick(DeptItemModel dept) {
                }

                @Override
                public void onItemClick(ContactModel contact) {
                    if (contact == null) {
                        ErrorLogHelper.logWarning(TAG32, "addContactModel is null");
                        return;
                    }
                    if (contact.getType() == ContactItemType.ITEM_TYPE_NEW_INVITEE_JOIN) {
                        ErrorLogHelper.logError(TAG32, "goRouterReviewApplicantActivity");
                        UrlOpener.openUrl("cloudlink://hwmeeting/ReviewApplicantActivity");
                        return;
                    }
                    openContactDetail(contact);
                }

                @Override
                public void onRemoveContact(ContactModel contact) {
                    // Remove and add callbacks from the adapter are forwarded to the host listener
                    // only when one is set.
                    if (listener != null) {
                        listener.onContactAdded(contact);
                    }
                }

                @Override
                public void onAddContact(ContactModel contact) {
                    if (listener != null) {
                        listener.onContactRemoved(contact);
                    }
                }

                @Override
                public void onShowAll(ContactItemType type) {

                }
            };
        // The adapter wraps the shared contacts list and starts with an empty selection, replaced
        // below if the host already supplied one.
        adapter = new AddContactListItemAdapter(getActivity(), lookingSelectListener, contacts);
        adapter.setSelectedContacts(new ArrayList<ContactModel>());
        // Mode flags set through the setters are copied into the adapter once here; later setter
        // calls do not reach it.
        adapter.setOnlyInConference(this.shareVisible);
        lookingList.setAdapter(adapter);
        adapter.setShowCheckbox(addAttendee);
        adapter.setFromSearch(inCall);
        adapter.setSingleSelect(searchEnabled);
        if (hidePhoneContact) {
            phoneContactView.setVisibility(View.GONE);
        }
        if (contactList != null) {
            adapter.setSelectedContacts(contactList);
        }
    }

}
