/*
 * Shows one contact list chosen by pageType: favourites, phone contacts, hard terminals or an
 * enterprise directory. Callers set the page type, flags, listener and side bar first, then call
 * show(), which sets up the header views and starts the load for that type. Results arrive through
 * RxJava or callbacks on the main thread and fill the shared contacts list that backs the adapter.
 * Enterprise mode chains several steps: resolve the corp id, zip the root department node with a
 * total count, query each child department's count, then page users 200 at a time from the scroll
 * listener. Department and external drill-downs are pushed onto pageStack as child views, and
 * attendeeModels carries the selection that the select-all checkbox follows.
 */
package com.huawei.contact.view;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.contact.adapter.AddContactListItemAdapter;
import com.huawei.contact.model.ContactDetailModel;
import com.huawei.contact.model.ContactModel;
import com.huawei.contact.model.DeptItemModel;
import com.huawei.hwmbiz.contact.cache.model.ExternalContactInfoModel;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.swiperefreshlayout.HWMSwipeRefreshLayout;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmconf.presentation.view.component.SectionDecoration;
import com.huawei.hwmconf.presentation.view.component.SideBar;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.param.CorpConfigParam;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.json.JSONException;
import unnamed.AppContextUtils;
import unnamed.CancelCallback;
import unnamed.ConfContactHelper;
import com.huawei.hwmbiz.contact.api.CorporateContactInfoApi;
import unnamed.ContactInfoApiImpl;
import unnamed.ContactInfoCacheHelper;
import unnamed.ContactItemType;
import unnamed.ContactListener;
import unnamed.ContactPage;
import unnamed.ContactPageType;
import unnamed.CorporateContactRepository;
import unnamed.DensityUtil;
import unnamed.DeptNode;
import unnamed.DeptRepository;
import unnamed.ErrorLogHelper;
import unnamed.ExternalContactsCache;
import unnamed.FailureCallback;
import unnamed.HwmconfResourceIds;
import unnamed.HwmconfStringIds;
import unnamed.ObservableArrayList;
import unnamed.PopItemClickListener2;
import unnamed.SearchScope;
import unnamed.AttendeeCache;
import unnamed.SiteConfig;
import unnamed.StringHelper;
import unnamed.ToastHelper;
import unnamed.UrlOpener;
import unnamed.UtReporter;

/**
 * Implements the EnterpriseContact callback so that child pages pushed by showEnterprisePage can
 * report a back click or a department pick to this view.
 */
public class ContactPageView extends FrameLayout implements View.OnClickListener, EnterpriseContact.EnterpriseContactCallback {
    private static final String TAG = "ContactPageView";

    private View rootView;
    private HWMSwipeRefreshLayout refreshLayout;
    private View backView;
    private TextView titleView;
    private View addExternalView;
    private View deptTreeView;
    private View externalView;
    private View searchView;
    private View deptContainer;
    private TextView deptNameView;
    private TextView deptCountView;
    private RecyclerView contactList;
    private AddContactListItemAdapter adapter;
    /**
     * The adapter gets this exact list in initViews, and the field is never reassigned, so every
     * load edits it in place and then calls notifyDataSetChanged. In enterprise mode it holds the
     * department rows first, then the paged user rows.
     */
    private List contacts = new ArrayList<ContactModel>();
    private boolean addAttendee = false;
    /**
     * Set by startLoadMore. Cleared by applyEnterpriseResult, onEnterpriseRefreshFailed and
     * onHardTerminalError. While it is set, the scroll listener does not ask for another page.
     */
    private boolean loading = false;
    /**
     * Selection shared with the adapter and with every child page. setAddAttendeeModels can
     * replace it, and the size observer is moved along with it.
     */
    private ObservableArrayList attendeeModels = new ObservableArrayList();
    private ContactPageType pageType = ContactPageType.CONTACT_PAGE_TYPE_MY_FAVOURITE;
    private ContactListener listener;
    private View selectAllView;
    private CheckBox selectAllCheck;
    private TextView emptyView;
    private boolean scheduleAndSms;
    private boolean schedule;
    private SideBar sideBar;
    private boolean decorationAdded = false;
    /**
     * Search scope passed to each paged enterprise user query in loadEnterpriseUsers.
     */
    private SearchScope userType = SearchScope.NORMAL_USER;
    /**
     * Holds the corp id once loadEnterpriseRoot resolves it. It is then used as the department
     * code for the initial queries, for paging, for select-all and for the my-department entry.
     */
    private String queryKey = "";
    private String deptName = "";
    private int deptCount = 0;
    /**
     * Maps a child department id to its display name. Filled from the root node extras in
     * buildInitData and read by queryDeptDetails.
     */
    private Map deptNames = new HashMap();
    /**
     * Ids of the root node's child departments. Each one becomes a department row whose position
     * follows this list's order.
     */
    private List userIds = new ArrayList();
    private boolean selectAll = false;
    /**
     * One slot per entry of userIds. A slot stays null until that department's count query
     * answers.
     */
    private List deptModels = new ArrayList();
    /**
     * Enterprise users fetched so far. Its size is the start offset of the next page and is
     * compared with the server total to stop paging.
     */
    private List loadedContacts = new ArrayList();
    private BaseActivity activity;
    private EnterpriseContact enterpriseContact;
    private CloseCallback closeCallback;
    /**
     * Child EnterpriseContact pages in the order they were opened. The top one is the page the
     * user sees.
     */
    private Stack pageStack = new Stack();
    /**
     * Registered while the view is attached to a window. It keeps the select-all checkbox in step
     * with the number of selected attendees, and it logs a RuntimeException instead of letting it
     * reach the list that notified it.
     */
    private final ObservableArrayList.SizeObserver attendeeObserver =
            new ObservableArrayList.SizeObserver() {
        @Override
        public void onSizeChanged(int size) {
            try {
                syncSelectAllState();
            } catch (RuntimeException e) {
                ErrorLogHelper.logWarning(TAG,
                        " selectContactObserver onSizeChanged error : " + e);
            }
        }
    };
    /**
     * Lets setSideBarData highlight the first contact's letter only on the first fill of the side
     * bar.
     */
    private boolean firstLoad = true;
    /**
     * Does two jobs: it moves the side-bar highlight as the list scrolls, and it triggers paging
     * near the end of an enterprise list.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The listener hears that a load is starting when the user begins to drag, but only
            // while attendees are being added.
            if ((listener != null) && (newState == RecyclerView.SCROLL_STATE_DRAGGING) &&
                    addAttendee) {
                listener.onLoadStart();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Enterprise rows begin with departments, so the alphabet highlight only follows the
            // first visible contact on the other page types.
            if ((layoutManager instanceof LinearLayoutManager) && (sideBar != null) &&
                    (pageType != ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE)) {
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManager;
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemPosition >= 0 &&
                        firstVisibleItemPosition < contacts.size()) {
                    sideBar.setChooseLetter("" + ((ContactModel)
                            contacts.get(firstVisibleItemPosition)).getFirstLetter());
                }
            }
            // multiSelect works as a "more pages" flag. show() turns it on only for the enterprise
            // type, and applyEnterpriseResult turns it off once no more users remain.
            if (adapter.isMultiSelect()) {
                if ((layoutManager instanceof LinearLayoutManager) && (dy >= 0) && !loading) {
                    int visibleItemCount;
                    LinearLayoutManager mlayoutManager = (LinearLayoutManager) layoutManager;
                    int totalItemCount = layoutManager.getItemCount();
                    // This is an index, not a count. For example, with 200 items, when the last
                    // visible index reaches 197, 197 + 3 >= 200 holds and the next page is
                    // requested.
                    visibleItemCount = mlayoutManager.findLastVisibleItemPosition();

                    // Load the next page when the list is close to its end
                    if (visibleItemCount + 3 >= totalItemCount) {
                        startLoadMore();
                    }
                }
            }
        }
    };
    private AddContactListItemAdapter.ContactSelectListener itemListener
            = new AddContactListItemAdapter.ContactSelectListener() {
        @Override
        public void onItemClick(ContactModel contactSearchResultModel) {
            // A phone-book contact not yet marked external is first looked up by name and number,
            // to see whether it matches an external contact.
            boolean matched = (contactSearchResultModel.getType() == ContactItemType
                    .ITEM_TYPE_PHONE_CONTACT) && !contactSearchResultModel.isExternalContact();
            if (!matched) {
                openContactDetail(contactSearchResultModel);
            } else {
                ConfContactHelper.queryExternalContactByNumber(
                        contactSearchResultModel.getName(),
                        contactSearchResultModel.getMobileNumber())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                externalContactInfoModel ->
                                        handleExternalResult(contactSearchResultModel,
                                                externalContactInfoModel),
                                throwable ->
                                        handleExternalError(contactSearchResultModel, throwable));
            }
        }

        private void handleExternalResult(ContactModel contactSearchResultModel,
                                          ExternalContactInfoModel externalContactInfoModel) {
            String name = externalContactInfoModel.getName();
            boolean isInvalid = StringHelper.isInvalidOrNull(name);
            // A non-blank name means the number belongs to an external contact. The row is marked
            // external and given that contact's id, so the detail page opens for it.
            if (!isInvalid) {
                contactSearchResultModel.setExternalContact(true);
                contactSearchResultModel.setContactId(externalContactInfoModel.getId());
                openContactDetail(contactSearchResultModel);
            } else {
                // If no external match is found, the mobile options popup is offered instead.
                dialMobile(contactSearchResultModel);
            }
        }

        private void handleExternalError(ContactModel contactSearchResultModel,
                                         Throwable throwable) {
            // If the lookup fails, the code falls back to the same dial popup as when nothing
            // matched.
            dialMobile(contactSearchResultModel);
            ErrorLogHelper.logWarning(TAG, " doMobileClicked error : " + throwable);
        }

        @Override
        public void onSelectDept(DeptItemModel deptModel, FailureCallback callback) {
            if (deptModel == null) {
                return;
            }
            // Select and deselect both pass the department code, listener and attendee list to
            // ConfContactHelper.loadDepartmentContacts. The two handlers differ only in the
            // boolean flag.
            ConfContactHelper.loadDepartmentContacts(deptModel.getDeptCode(),
                    false, listener, attendeeModels, callback);
        }

        @Override
        public void onDeselectDept(DeptItemModel deptModel, FailureCallback callback) {
            if (deptModel == null) {
                return;
            }
            ConfContactHelper.loadDepartmentContacts(deptModel.getDeptCode(),
                    true, listener, attendeeModels, callback);
        }

        @Override
        public void onDeptClick(DeptItemModel deptModel) {
            // Clicking a department row pushes a child enterprise page for that department.
            openEnterprise(deptModel.getDeptCode());
        }

        @Override
        public void onAddContact(ContactModel contactModel) {
            if (listener != null) {
                listener.onContactRemoved(contactModel);
            }
        }

        @Override
        public void onRemoveContact(ContactModel contactModel) {
            if (listener != null) {
                listener.onContactAdded(contactModel);
            }
        }

        @Override
        public void onShowAll(ContactItemType contactType) {
        }
    };

    public ContactPageView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ContactPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the styled attribute. When the attribute is true the page
        // becomes the enterprise type; the other constructors keep the favourites default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.hwmconf_contact_ContactPageView);
        if (typedArray.getBoolean(
                R.styleable.hwmconf_contact_ContactPageView_hwmconf_contact_page_type, false)) {
            pageType = ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE;
        }
        // The TypedArray is recycled before initViews, and nothing in initViews reads it.
        typedArray.recycle();
        initViews(context);
    }

    public ContactPageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public ContactPageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                           int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void onEnterpriseRefreshed(ContactPage corpContactList) {
        // A paged user result is appended after the rows already shown.
        applyEnterpriseResult(corpContactList, true);
    }

    private void onEnterpriseRefreshFailed(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "refreshEnterprise failed");
        activity.dismissLoadingDialogSafely();
        handleNetworkError(throwable);
        // Clearing the flag lets a later scroll retry the page that failed.
        loading = false;
    }

    /**
     * Each department query fills its own slot, found through deptIndexMap, so the department rows
     * keep the order of userIds whatever order the answers arrive in. A failed answer (null) removes
     * its entry without a row. The rows are inserted at the top, and paging starts, only once every
     * department has answered.
     */
    private void onDeptInfoLoaded(String deptDisplayName, String deptId, Map deptIndexMap,
                                  ContactPage corpContactList) {
        if (corpContactList != null) {
            DeptItemModel deptItemModel = new DeptItemModel();
            deptItemModel.setType(ContactItemType.ITEM_TYPE_DEPARTMENT);
            deptItemModel.setDeptName(deptDisplayName);
            deptItemModel.setName(deptDisplayName);
            deptItemModel.setDeptContactCount(corpContactList.getTotalCount());
            deptItemModel.setSelfDept(ConfContactHelper.isInDept(deptId));
            deptItemModel.setDeptCode(deptId);
            // deptIndexMap gives each department's Integer position in userIds. The row therefore
            // lands in its own slot, whatever order the answers come back in.
            deptModels.set((Integer) deptIndexMap.get(deptId), deptItemModel);
        }
        deptIndexMap.remove(deptId);
        if (deptIndexMap.size() == 0) {
            // Drops the slots of departments that failed. For example, with ids A, B, C where B
            // failed, the slots [A, null, C] become [A, C].
            deptModels.removeAll(Collections.singleton(null));
            contacts.addAll(0, deptModels);
            adapter.notifyDataSetChanged();
            // Paging starts, and the scroll listener is attached, only after the department rows
            // sit at the top. User pages are therefore appended below them.
            startLoadMore();
            contactList.addOnScrollListener(scrollListener);
            activity.dismissLoadingDialogSafely();
        }
    }

    /**
     * The caller follows this with onDeptInfoLoaded(null), so a failed department still counts
     * toward the finish.
     */
    private void onDeptInfoFailed(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, " updateDepartmentInfo error : " + throwable);
        activity.dismissLoadingDialogSafely();
        handleNetworkError(throwable);
    }

    /**
     * Zip combiner for loadInitialData. It copies the child department ids, their names and the
     * corp-wide total into fields, which showMyDeptInfo reads next on the main thread.
     */
    private Observable buildInitData(DeptNode rootNode, ContactPage myCorpInfo) {
        userIds.clear();
        if (rootNode.getChildDepts() != null) {
            userIds.addAll(rootNode.getChildDepts());
        }
        deptName = rootNode.getDeptName();
        deptNames = rootNode.getExtras();
        // The total comes from a user query with a page size of 1. Only its count is used here.
        deptCount = myCorpInfo.getTotalCount();
        return Observable.empty();
    }

    private void onEnterpriseEntryClicked(View view) {
        openEnterprise(queryKey);
    }

    /**
     * Puts the corp name in the title when the SDK reports a non-empty one. It then clears the
     * list, fills the my-department header with the name and total, and starts the per-department
     * count queries.
     */
    private void showMyDeptInfo(Observable result) {
        CorpConfigParam corpConfigParam = NativeSDK.getLoginApi().getCorpConfigInfo();
        if (corpConfigParam != null && !TextUtils.isEmpty(corpConfigParam.getCorpName())) {
            titleView.setText(corpConfigParam.getCorpName());
        }
        contacts.clear();
        adapter.notifyDataSetChanged();
        deptNameView.setText(deptName);
        deptCountView.setText("" + deptCount);
        deptContainer.setVisibility(VISIBLE);
        // Clicking the header opens a child enterprise page keyed by queryKey, which is the corp
        // id at this point.
        deptContainer.setOnClickListener(view -> onEnterpriseEntryClicked(view));
        queryDeptDetails();
    }

    private void onMyDeptInfoFailed(Throwable throwable) {
        activity.dismissLoadingDialogSafely();
        ErrorLogHelper.logWarning(TAG, " updateMyDeptInfo error : " + throwable);
        handleNetworkError(throwable);
    }

    /**
     * Also refreshes the child page on top, so it shows the same selection state.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (pageStack.size() > 0) {
            EnterpriseContact top = (EnterpriseContact) pageStack.peek();
            top.refreshAdapter();
        }
    }

    /**
     * Returns false when back was used up by closing the top child page; the page now on top is
     * then refreshed. Returns true when no child page is open and the caller should handle back
     * itself.
     */
    public boolean onBackPressed() {
        if (pageStack.size() > 0) {
            EnterpriseContact top = (EnterpriseContact) pageStack.pop();
            top.close();
            if (!pageStack.isEmpty()) {
                EnterpriseContact remaining = (EnterpriseContact) pageStack.peek();
                remaining.refreshAdapter();
            }
            return false;
        }
        return true;
    }

    /**
     * Reads pageType, addAttendee and the other setter values, so those setters must run before
     * this call. Each load path below dismisses the loading dialog shown here once it ends.
     */
    public void show() {
        activity.setLoadingDialogVisible(true);
        // decorationAdded stops a repeated show() from stacking a second section decoration.
        // getSectionLetter supplies the header letter for each position.
        if (pageType != ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE && !decorationAdded) {
            SectionDecoration decoration = new SectionDecoration(activity,
                    DensityUtil.dpToPx(activity, 30),
                    DensityUtil.spToPx(activity, 14f),
                    DensityUtil.dpToPx(activity, 16),
                    i -> getSectionLetter(i));
            contactList.addItemDecoration(decoration);
            decorationAdded = true;
        }
        adapter.setShowCheckbox(addAttendee);
        if (addAttendee) {
            ConfContactHelper.setViewVisibility(selectAllView, VISIBLE);
            selectAllCheck.setChecked(false);
        }
        // Pull-to-refresh is off by default. Only the favourites page turns it back on, and only
        // when attendees are not being added.
        refreshLayout.setEnabled(false);
        if (pageType == ContactPageType.CONTACT_PAGE_TYPE_MY_FAVOURITE) {
            if (!addAttendee) {
                // The add-external button appears only on favourites when not adding attendees and
                // isChinaSite() is true. initViews already hid it on other sites.
                if (SiteConfig.getDbSettingsUpdater().isChinaSite()) {
                    ConfContactHelper.setViewVisibility(addExternalView, VISIBLE);
                }
            }
            titleView.setText(HwmconfStringIds.hwmconf_contact_search_mine);
            adapter.setMultiSelect(false);
            contactList.addOnScrollListener(scrollListener);
            refreshLayout.setEnabled(!addAttendee);
            // The refresh handler starts a background refresh and stops the spinner at once,
            // without waiting for it.
            refreshLayout.setOnRefreshListener(() -> onRefreshRequested());
            loadMyFavouriteContacts();
        } else if (pageType == ContactPageType.CONTACT_PAGE_TYPE_PHONE_CONTACT) {
            titleView.setText(HwmconfStringIds.hwmconf_contact_search_phone_contact);
            adapter.setMultiSelect(false);
            contactList.addOnScrollListener(scrollListener);
            ConfContactHelper.setViewVisibility(selectAllView, GONE);
            loadPhoneContacts();
        } else if (pageType == ContactPageType.CONTACT_PAGE_TYPE_HARD_TERMINAL) {
            titleView.setText(HwmconfStringIds.hwmconf_device);
            emptyView.setText(HwmconfStringIds.hwmconf_hard_terminal_empty);
            adapter.setMultiSelect(false);
            contactList.addOnScrollListener(scrollListener);
            loadHardTerminals();
        } else if (pageType == ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE) {
            // Turning on multiSelect here is what later allows paging. The scroll listener is
            // attached only later, in queryDeptDetails or onDeptInfoLoaded.
            externalView.setVisibility(VISIBLE);
            deptTreeView.setVisibility(VISIBLE);
            titleView.setText(HwmconfStringIds.hwmconf_contact_search_enterprise);
            adapter.setMultiSelect(true);
            loadEnterpriseRoot();
        }
    }

    private void onRefreshRequested() {
        // The result of this refresh is only logged, and the list shown is not reloaded.
        refreshPersonalExternal();
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (attendeeModels != null) {
            // Pairs with onAttachedToWindow, so a detached view stops reacting to selection
            // changes.
            attendeeModels.removeObserver(attendeeObserver);
        }
    }

    @Override
    public void onBackClicked() {
        // Called back from a child page. It empties the whole stack at once rather than popping
        // only the top page.
        pageStack.clear();
        // Drop all stacked enterprise pages, keeping the root layout
        removeViews(1, getChildCount() - 1);
    }

    @Override
    public void onDepartmentSelected(String deptCode) {
        openEnterprise(deptCode);
    }

    /**
     * Does nothing while hidden. letter must be non-empty because of charAt(0). On the enterprise
     * type the call goes to the child page kept in enterpriseContact, which showEnterprisePage
     * sets only for the external page.
     */
    public void scrollToSection(String letter) {
        if (getVisibility() == VISIBLE) {
            if (pageType == ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE) {
                if (enterpriseContact != null) {
                    enterpriseContact.scrollToSection(letter);
                }
            } else {
                char tag = letter.charAt(0);
                int position = adapter.getPositionForSection(tag);
                // -1 means no row starts with that letter, and the list stays where it is.
                if (position != -1) {
                    LinearLayoutManager
                            mLayoutManager = (LinearLayoutManager) contactList.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        }
    }

    private String getSectionLetter(int position) {
        // Positions outside the list give an empty header letter.
        if (position < 0 || position > contacts.size() - 1) {
            return "";
        }
        ContactModel contactSearchResultModel = (ContactModel) contacts.get(position);
        char firstLetter = contactSearchResultModel.getFirstLetter();
        return "" + firstLetter;
    }

    public void hideWithAnimation() {
        Animation panelAnim = AnimationUtils.loadAnimation(AppContextUtils.getApplication(),
                R.anim.hwmconf_exit_right);
        startAnimation(panelAnim);
        // The GONE override below also drops all loaded data, so the next show() loads everything
        // again.
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (attendeeModels != null) {
            attendeeModels.addObserver(attendeeObserver);
        }
    }

    @Override
    public void onClick(View v) {
        // The soft keyboard is hidden before any click is handled.
        Context context = getContext();
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.hideSoftKeyboard();
        }
        if (v.getId() == HwmconfResourceIds.hwmconf_contact_my_favourite_title_back) {
            if (closeCallback != null) {
                // The close callback runs before the exit animation starts.
                closeCallback.onClose();
            }
            hideWithAnimation();
        } else if (v.getId() == HwmconfResourceIds.hwmconf_contact_my_favourite_title_back_search) {
            openSearch();
        } else if (v.getId() == HwmconfResourceIds.hwmconf_contact_my_favourite_external) {
            openExternal();
        } else if (v.getId() == HwmconfResourceIds.
                hwmconf_contact_my_favourite_title_back_add_external) {
            ContactDetailModel contactDetailModel = new ContactDetailModel();
            ConfContactHelper.openEditContact(activity, contactDetailModel, false);
        } else if (v.getId() == HwmconfResourceIds
                .hwmconf_contact_my_favourite_title_dept_tree) {
            openEnterprise("1");
        } else if (v.getId() == HwmconfResourceIds.hwmconf_contact_my_favourite_select_all) {
            // The toggle is applied first. It is reverted and a toast is shown if selecting would
            // go over the limit.
            selectAll = !selectAll;
            selectAllContacts(selectAll, new FailureCallback() {
                @Override
                public void onSuccess(Object data) {
                    selectAllCheck.setChecked(selectAll);
                }

                @Override
                public void onFailed(int errorCode, String errorDes) {
                    selectAll = !selectAll;
                    selectAllCheck.setChecked(selectAll);
                    String errorMsg = AppContextUtils.getContext().getString(
                            HwmconfStringIds.hwmconf_contact_add_exceed);
                    ConfContactHelper.showToast(errorMsg, activity);
                }
            });
        }
    }

    public void setAddAttendee(boolean addAttendee) {
        this.addAttendee = addAttendee;
    }

    /**
     * Moves the observer from the old list to the new one, so only one list drives the checkbox.
     * The argument must not be null, since addObserver is called on it.
     */
    public void setAddAttendeeModels(ObservableArrayList attendeeModels) {
        if (this.attendeeModels != null) {
            this.attendeeModels.removeObserver(attendeeObserver);
        }
        this.attendeeModels = attendeeModels;
        this.attendeeModels.addObserver(attendeeObserver);
        adapter.setSelectedContacts(this.attendeeModels);
    }

    public void setListener(ContactListener listener) {
        this.listener = listener;
    }

    /**
     * Works only when the parent gave RelativeLayout.LayoutParams, because the cast fails
     * otherwise.
     */
    public void setMarginBottom(int bottomMargin) {
        RelativeLayout.LayoutParams pop = (RelativeLayout.LayoutParams) getLayoutParams();
        pop.bottomMargin = bottomMargin;
        setLayoutParams(pop);
    }

    public void setPageType(ContactPageType pageType) {
        this.pageType = pageType;
    }

    public void setSchedule(boolean schedule) {
        this.schedule = schedule;
        // adapter is null only when initViews returned early because no BaseActivity was found.
        if (adapter != null) {
            adapter.setSingleSelect(this.schedule);
        }
    }

    public void setScheduleAndSmsEnable(boolean scheduleAndSms) {
        this.scheduleAndSms = scheduleAndSms;
        if (adapter != null) {
            adapter.setFromSearch(this.scheduleAndSms);
        }
    }

    public void setSideBar(SideBar sideBar) {
        this.sideBar = sideBar;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding resets the page: the lists, the select-all state and the checkbox are cleared,
        // and the side bar is hidden too.
        if (GONE == visibility) {
            contacts.clear();
            deptModels.clear();
            loadedContacts.clear();
            selectAll = false;
            selectAllCheck.setChecked(false);
            adapter.notifyDataSetChanged();
            if (sideBar != null) {
                sideBar.setVisibility(GONE);
            }
        }
    }

    public void setmCloseCallback(CloseCallback mCloseCallback) {
        this.closeCallback = mCloseCallback;
    }

    /**
     * Used both for enterprise paging (append true) and for hard terminals (append false); the
     * flag is passed on to the contact conversion. A null page only clears loading.
     */
    private void applyEnterpriseResult(ContactPage corpContactList, boolean append) {
        if (corpContactList != null) {
            int totalCount = corpContactList.getTotalCount();
            List contactModels = corpContactList.getContacts();
            if (contactModels != null && !contactModels.isEmpty()) {
                // If the rows already fetched reach the server total, paging stops without adding
                // anything. For example, with a total of 250, pages at 0 and 200 bring 200 and 50
                // rows. A later request at 250 then ends here, or in the empty branch below.
                if (loadedContacts.size() >= totalCount) {
                    adapter.setMultiSelect(false);
                    contactList.removeOnScrollListener(scrollListener);
                    return;
                }
                List tempList;
                tempList = ConfContactHelper.convertCorpContacts(append, contactModels, false);
                loadedContacts.addAll(tempList);
                contacts.addAll(tempList);
                if (pageType != ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE) {
                    updateSideBarLetters();
                }
                emptyView.setVisibility(GONE);
                activity.dismissLoadingDialogSafely();
            } else {
                // The empty view appears only when nothing at all is listed, so department rows
                // alone keep it hidden.
                if (contacts.isEmpty()) {
                    clearAndShowEmpty();
                }
                adapter.setMultiSelect(false);
                contactList.removeOnScrollListener(scrollListener);
                activity.dismissLoadingDialogSafely();
            }
            adapter.notifyDataSetChanged();
        }
        // Cleared on every call, including a null page, so the scroll listener can ask again.
        loading = false;
    }

    /**
     * Collects the distinct first letters in list order, so a sorted list gives an ascending
     * alphabet. The alphabet is applied on a later main-thread pass, while the visibility is set
     * straight away.
     */
    private void updateSideBarLetters() {
        if (sideBar != null) {
            List letters = new ArrayList();
            for (int i = 0; i < contacts.size(); i++) {
                ContactModel contact = (ContactModel) contacts.get(i);
                char firstLetter = contact.getFirstLetter();
                if (!letters.contains("" + firstLetter)) {
                    letters.add("" + firstLetter);
                }
            }
            Observable.just(true).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> setSideBarData(letters, aBoolean),
                            throwable -> logSideBarError(throwable));
            sideBar.setVisibility(letters.size() > 0 ? VISIBLE : GONE);
        }
    }

    private static void logSideBarError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, " refreshSideBar error : " + throwable);
    }

    private void setSideBarData(List letters, Boolean aBoolean) {
        sideBar.setAlphabetArray(letters);
        // The highlight is set only on the first fill. After that the scroll listener moves it.
        if (contacts.size() > 0 && firstLoad) {
            firstLoad = false;
            sideBar.setChooseLetter("" + ((ContactModel) contacts.get(0)).getFirstLetter());
        }
    }

    private void loadEnterpriseUsers() {
        // The start offset is the number of users already held. For example, after 400 loaded rows
        // it asks for rows 400 to 599 of the queryKey department.
        int start = loadedContacts.size();
        int count = 200;
        ContactInfoApiImpl.getInstance(activity.getApplication())
                .queryUserDetail(start, count, "", queryKey, false, userType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(corpContactList -> onEnterpriseRefreshed(corpContactList),
                        throwable -> onEnterpriseRefreshFailed(throwable));
    }

    /**
     * Gathers every listed contact that isContactInfoInvalid does not exclude and that is not
     * already in AttendeeCache. Selecting is capped at 500 in total. For example, 480 selected
     * plus 30 gathered is 510, so onFailed is called and the listener gets nothing. listener must
     * be set, because it is used without a null check.
     */
    private void collectSelectedContacts(boolean select, FailureCallback callback) {
        List json = new ArrayList();
        List selectedKeys = AttendeeCache.getAttendees();
        for (int i = 0; i < contacts.size(); i++) {
            ContactModel contact = (ContactModel) contacts.get(i);
            boolean isAdded = ConfContactHelper.isContactInfoInvalid(contact, schedule, scheduleAndSms);
            boolean isSelected = ConfContactHelper.isContactInList(contact, selectedKeys);

            if (!isAdded && !isSelected) {
                json.add(contact);
            }
        }
        if (select) {
            if (attendeeModels.size() + json.size() > 500) {
                callback.onFailed(0, "");
                return;
            }
            listener.onSearchResults(json);
        } else {
            listener.onContactsAdded(json);
        }
        callback.onSuccess(0);
    }

    private void clearAndShowEmpty() {
        contacts.clear();
        updateSideBarLetters();
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(VISIBLE);
        // The select-all row is hidden as well, since there is nothing left to select.
        selectAllView.setVisibility(GONE);
    }

    private static void logRefreshResult(List accounts) {
        ErrorLogHelper.logError(TAG, "refreshAllPersonalExternalFromUsg result" + accounts);
    }

    private static void logRefreshError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "refreshAllPersonalExternalFromUsg throwable"
                + throwable.toString());
    }

    private void handleNetworkError(Throwable throwable) {
        // Only these three connectivity exceptions produce a toast. Any other error is only logged
        // by the caller.
        if ((throwable instanceof UnknownHostException) ||
                (throwable instanceof SocketTimeoutException) ||
                (throwable instanceof ConnectException)) {
            String msg = AppContextUtils.getContext().getString(
                    HwmconfStringIds.hwmconf_app_network_err);
            ToastHelper.showMessage(msg, 0, 17);
        }
    }

    private void syncSelectAllState() {
        // Skips the check when detached, when nothing is listed, or when there is no selection
        // list.
        if (!isAttachedToWindow() || contacts == null || contacts.isEmpty()
                || attendeeModels == null) {
            return;
        }
        // Fewer selected attendees than listed contacts cannot cover them all, so the helper is
        // skipped. For example, 3 selected and 5 listed gives false right away.
        if (attendeeModels.size() < contacts.size()) {
            selectAll = false;
        } else {
            selectAll = ConfContactHelper.isAllContactsSelected(
                    "", attendeeModels, contacts);
        }
        if (selectAllCheck != null) {
            selectAllCheck.setChecked(selectAll);
        }
    }

    /**
     * Copies the selection list, listener and flags into the new child page before it loads. The
     * page is pushed before it is shown, so the top of the stack matches what is visible, and
     * setCallback(this) routes its back and department events here.
     */
    private void showEnterprisePage(String deptCode, ContactPageType pageType) {
        Animation rightIn = AnimationUtils.loadAnimation(activity,
                R.anim.hwmconf_enter_right);
        EnterpriseContact enterpriseContact = new EnterpriseContact(getContext());
        enterpriseContact.setAddAttendeeModels(attendeeModels);
        enterpriseContact.setListener(listener);
        enterpriseContact.setScheduleAndSmsEnable(scheduleAndSms);
        enterpriseContact.setSchedule(schedule);
        enterpriseContact.setAddContact(addAttendee);
        pageStack.push(enterpriseContact);
        enterpriseContact.setPageType(pageType);
        enterpriseContact.setCallback(this);
        addView(enterpriseContact);
        if (pageType == ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE) {
            enterpriseContact.showEnterpriseDept(deptCode);
        } else if (pageType == ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE_EXTERNAL) {
            enterpriseContact.setSideBar(sideBar);
            this.enterpriseContact = enterpriseContact;
            enterpriseContact.showExternal();
        }
        enterpriseContact.startAnimation(rightIn);
        ConfContactHelper.setViewVisibility(enterpriseContact, VISIBLE);
    }

    private void queryDeptDetails() {
        int size = userIds.size();
        // Both lists are reset because this builds the enterprise page again from the start.
        deptModels.clear();
        loadedContacts.clear();
        Map deptIndexMap = new HashMap();
        for (int i = 0; i < size; i++) {
            String deptId = (String) userIds.get(i);
            // The local deptName hides the field and is captured fresh in each iteration, so each
            // callback carries its own department's name.
            String deptName = (String) deptNames.get(deptId);
            deptIndexMap.put(deptId, i);
            // A null slot is reserved for each department in userIds order, and onDeptInfoLoaded
            // fills it.
            deptModels.add(null);
            // Page size 1: only the total count of each department is needed for its row.
            ContactInfoApiImpl.getInstance(AppContextUtils.getApplication())
                    .queryUserDetail(0, 1, "", deptId, true, SearchScope.NORMAL_USER)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(corpContactList ->
                                    onDeptInfoLoaded(deptName, deptId, deptIndexMap, corpContactList),
                            throwable -> {
                                onDeptInfoFailed(throwable);
                                onDeptInfoLoaded(deptName, deptId, deptIndexMap, null);
                            });
        }
        // With no child departments no callback would ever run, so paging starts right here.
        if (size == 0) {
            startLoadMore();
            contactList.addOnScrollListener(scrollListener);
        }
    }

    private void dialMobile(ContactModel contactSearchResultModel) {
        // A null row is logged and ignored.
        if (contactSearchResultModel == null) {
            ErrorLogHelper.logWarning(TAG, "doMobileClicked contactSearchResultModel is null");
            return;
        }
        ContactDetailModel contactDetailModel = new ContactDetailModel();
        contactDetailModel.setHideType(contactSearchResultModel.getHideType());
        contactDetailModel.setMobile(contactSearchResultModel.getMobileNumber());
        contactDetailModel.setName(contactSearchResultModel.getName());
        contactDetailModel.setMobilePhones(contactSearchResultModel.getMobilePhones());
        PopItemClickListener2 onItemClickListener = (popWindowItem, position) ->
                onDetailItemClicked(contactDetailModel, popWindowItem, position);
        // The same external lookup by number decides which variant of the options popup to show. A
        // failed lookup still shows the popup, treated as not external.
        ConfContactHelper.queryExternalContactByNumber(contactDetailModel.getName(),
                contactDetailModel.getMobile())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(externalContactInfoModel -> onMobileDialResult(
                        onItemClickListener, contactDetailModel, externalContactInfoModel),
                        throwable -> onMobileDialError(
                                onItemClickListener, contactDetailModel, throwable));
    }

    private void onDetailItemClicked(ContactDetailModel detail, PopWindowItem item, int position) {
        // The popup tag strings pick the action: add to contacts, dial the mobile number carried
        // by the item, or call through a meeting.
        if ("CONTACT_DETAIL_ADD_CONTACT".equals(item.getTag())) {
            ConfContactHelper.openEditContact(activity, detail, false);
        } else if ("CONTACT_DETAIL_DIAL_BY_MOBILE".equals(item.getTag())) {
            String mobile = item.getStrData();
            // An item with an empty number does nothing.
            if (!TextUtils.isEmpty(mobile)) {
                ConfContactHelper.dialMobileNumber(mobile, activity);
            }
        } else if ("CONTACT_DETAIL_DIAL_BY_MEETING".equals(item.getTag())) {
            // A meeting call is blocked when isInCallAndNotify reports a call already in progress.
            if (ConfContactHelper.isInCallAndNotify(activity)) {
                return;
            }
            activity.setLoadingDialogVisible(true);
            // The loading dialog shown just before is dismissed by LoadingDismissCallback,
            // whatever the outcome.
            ConfContactHelper.doCallByMeeting(activity, detail, new LoadingDismissCallback(this));
        } else {
            ErrorLogHelper.logInfo(TAG, "no matched item clicked");
        }
    }

    private void onMobileDialResult(PopItemClickListener2 onItemClickListener,
                                    ContactDetailModel contactDetailModel,
                                    ExternalContactInfoModel externalContactInfoModel) {
        String name = externalContactInfoModel.getName();
        boolean isExternal = !StringHelper.isInvalidOrNull(name);
        ConfContactHelper.showMobileOptionsPopup(isExternal, getRootView(),
                activity, onItemClickListener, contactDetailModel);
    }

    private void onMobileDialError(PopItemClickListener2 onItemClickListener,
                                   ContactDetailModel contactDetailModel, Throwable throwable) {
        ConfContactHelper.showMobileOptionsPopup(false, getRootView(), activity,
                onItemClickListener, contactDetailModel);
        ErrorLogHelper.logWarning(TAG, "doMobileClicked failed " + throwable);
    }

    /**
     * Runs only after queryKey holds the corp id. zip waits for both the department node and the
     * size-1 user count, and an error from either goes to onMyDeptInfoFailed.
     */
    private void loadInitialData() {
        DeptRepository repo1 = DeptRepository.getInstance(AppContextUtils.getApplication());
        Observable<DeptNode> obs1 = repo1.queryDeptNode(queryKey);
        CorporateContactInfoApi impl = ContactInfoApiImpl.getInstance(AppContextUtils.getApplication());
        Observable<ContactPage> obs2 = impl.queryUserDetail(0, 1, "", queryKey,
                true, SearchScope.NORMAL_USER);
        Observable<Observable> combined = Observable.zip(obs1, obs2,
                (node, result) -> buildInitData(node, result));
        combined.observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showMyDeptInfo(result),
                        err -> onMyDeptInfoFailed(err));
    }

    private void openContactDetail(ContactModel contactSearchResultModel) {
        if (contactSearchResultModel == null) {
            ErrorLogHelper.logWarning(TAG, "doOpenContactDetail error empty ContactModel");
            return;
        }
        try {
            // The detail model is rebuilt from the row's JSON. If parsing fails, the error is
            // logged and no page opens.
            ContactDetailModel detailModel = new ContactDetailModel(contactSearchResultModel.getJSON());
            ConfContactHelper.startContactDetailActivity(activity, detailModel);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "openContactDetail failed : " + e);
        }
    }

    private void openSearch() {
        String title;
        // The title follows the page type, and an unmatched type gets an empty title.
        if (pageType == ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE) {
            title = AppContextUtils.getContext().getString(HwmconfStringIds.
                    hwmconf_contact_search_enterprise);
        } else if (pageType == ContactPageType.CONTACT_PAGE_TYPE_HARD_TERMINAL) {
            title = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_device);
        } else if (pageType == ContactPageType.CONTACT_PAGE_TYPE_MY_FAVOURITE) {
            title = AppContextUtils.getContext().getString(HwmconfStringIds.
                    hwmconf_contact_search_mine);
        } else if (pageType == ContactPageType.CONTACT_PAGE_TYPE_PHONE_CONTACT) {
            title = AppContextUtils.getContext().getString(HwmconfStringIds.
                    hwmconf_contact_search_phone_contact);
        } else {
            title = "";
        }
        // When attendees are not being added, a deep-link URL opens search with the type
        // description and the URI-encoded title. Otherwise the listener receives the type and
        // title.
        if (!addAttendee) {
            UrlOpener.openUrl("cloudlink://hwmeeting/ContactSearchActivity?type="
                    + pageType.getTypeDesc() + "&title=" + Uri.encode(title));
        } else {
            listener.onInviteResult(pageType, title);
        }
    }

    private void selectAllContacts(boolean select, FailureCallback callback) {
        // Favourites and hard terminals are selected from the rows already listed, subject to the
        // 500 cap. Enterprise hands the whole corp-id department to the helper. Other types do
        // nothing and the callback never runs; show() hides the select-all row for phone contacts.
        if (pageType == ContactPageType.CONTACT_PAGE_TYPE_MY_FAVOURITE ||
                pageType == ContactPageType.CONTACT_PAGE_TYPE_HARD_TERMINAL) {
            collectSelectedContacts(select, callback);
        } else if (pageType == ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE) {
            ConfContactHelper.loadDepartmentContacts(queryKey,
                    select, listener, attendeeModels, callback);
        }
    }

    private void openEnterprise(String deptCode) {
        showEnterprisePage(deptCode, ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE);
    }

    private void openExternal() {
        showEnterprisePage("", ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE_EXTERNAL);
    }

    private void startLoadMore() {
        loading = true;
        // Only the enterprise type has paged loading.
        if (pageType == ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE) {
            loadEnterpriseUsers();
        }
    }

    private void initViews(Context context) {
        // If no BaseActivity is found the method returns early, leaving every view field null.
        activity = ConfContactHelper.findBaseActivity(context);
        if (activity == null) {
            ErrorLogHelper.logWarning(TAG, "context Activity is null");
            return;
        }
        rootView = LayoutInflater.from(context).inflate(R.layout.
                hwmconf_contact_my_favourite_layout, this, false);
        // The inflated root becomes child 0; onBackClicked keeps this child and removes the ones
        // after it.
        addView(rootView);

        refreshLayout = (HWMSwipeRefreshLayout) rootView.findViewById(
                HwmconfResourceIds.hwmconf_contact_my_favourite_container);
        backView = findViewById(HwmconfResourceIds.hwmconf_contact_my_favourite_title_back);
        titleView = findViewById(HwmconfResourceIds.hwmconf_contact_my_favourite_title_back_text);
        addExternalView = findViewById(HwmconfResourceIds.
                hwmconf_contact_my_favourite_title_back_add_external);
        // The add-external button is hidden when isChinaSite() is false. show() may make it
        // visible again only in favourites mode when that check is true.
        if (!SiteConfig.getDbSettingsUpdater().isChinaSite()) {
            ConfContactHelper.setViewVisibility(addExternalView, GONE);
        }
        deptTreeView = findViewById(HwmconfResourceIds.
                hwmconf_contact_my_favourite_title_dept_tree);
        externalView = findViewById(HwmconfResourceIds.hwmconf_contact_my_favourite_external);
        searchView = findViewById(HwmconfResourceIds.hwmconf_contact_my_favourite_title_back_search);
        deptContainer = findViewById(HwmconfResourceIds.hwmconf_contact_my_dept);
        deptNameView = findViewById(HwmconfResourceIds.hwmconf_contact_my_dept_name);
        deptCountView = findViewById(HwmconfResourceIds.hwmconf_contact_my_dept_count);
        setClickListenerOn(backView);
        setClickListenerOn(addExternalView);
        setClickListenerOn(deptTreeView);
        setClickListenerOn(externalView);
        setClickListenerOn(searchView);
        selectAllView = findViewById(HwmconfResourceIds.hwmconf_contact_my_favourite_select_all);
        selectAllCheck = findViewById(HwmconfResourceIds.hwmconf_contact_my_favourite_select_check);
        selectAllCheck.setChecked(false);
        setClickListenerOn(selectAllView);
        contactList = findViewById(HwmconfResourceIds.hwmconf_contact_my_favourite_list);
        contactList.setHasFixedSize(true);
        contactList.clearOnChildAttachStateChangeListeners();
        contactList.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is built on the contacts list itself, which is why that list is only ever
        // edited in place.
        adapter = new AddContactListItemAdapter(activity, itemListener, contacts);
        adapter.setSelectedContacts(attendeeModels);
        contactList.setAdapter(adapter);
        emptyView = findViewById(HwmconfResourceIds.hwmconf_contact_my_favourite_list_empty);
    }

    private void loadEnterpriseRoot() {
        // Resolves the corp id first. onCorpIdLoaded stores it in queryKey and then starts
        // loadInitialData.
        DeptRepository repo = DeptRepository.getInstance(AppContextUtils.getApplication());
        repo.queryCorpId()
                .subscribe(corpId -> onCorpIdLoaded(corpId),
                        throwable -> onEnterpriseInitError(throwable));
    }

    private void onEnterpriseInitError(Throwable e) {
        activity.dismissLoadingDialogSafely();
        ErrorLogHelper.logWarning(TAG, " initEnterprise error : " + e.toString());
        handleNetworkError(e);
    }

    private void onCorpIdLoaded(String corpId) {
        queryKey = corpId;
        loadInitialData();
    }

    private void loadHardTerminals() {
        contacts.clear();
        adapter.notifyDataSetChanged();
        CorporateContactInfoApi impl = ContactInfoApiImpl.getInstance(activity.getApplication());
        // One request for up to 500 terminals. This type has no paging, since startLoadMore only
        // pages the enterprise type.
        impl.queryHardTerminal(0, 500, "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(corpContactList -> onHardTerminalLoaded(corpContactList),
                        throwable -> onHardTerminalError(throwable));
    }

    private void onHardTerminalLoaded(ContactPage corpContactList) {
        applyEnterpriseResult(corpContactList, false);
    }

    private void onHardTerminalError(Throwable throwable) {
        activity.dismissLoadingDialogSafely();
        ErrorLogHelper.logWarning(TAG, "queryHardTerminal failed");
        loading = false;
        handleNetworkError(throwable);
    }

    private void loadMyFavouriteContacts() {
        CorporateContactRepository repo =
                CorporateContactRepository.getInstance(AppContextUtils.getApplication());
        // The favourites are read on the scheduler taken from UtReporter and delivered on the main
        // thread.
        repo.loadFavorites()
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contacts1 -> onFavouritesLoaded(contacts1),
                        throwable -> onFavouritesError(throwable));
    }

    private void onFavouritesLoaded(List contacts) {
        // Handle null response
        if (contacts != null) {
            // The parameter hides the field, so this.contacts is the adapter's list. It is
            // refilled with the converted rows before the cache helper is called.
            this.contacts.clear();
            List converted =
                    ConfContactHelper.convertCorpContacts(false, contacts, true);
            this.contacts.addAll(converted);
            ContactInfoCacheHelper.getContacts(this.contacts, result -> {
                List contacts1 = (List) result;
                onFavouritesSorted(contacts1);
            });
        } else {
            // A null result leaves the list as it is, and the empty state is judged from it.
            updateEmptyView(this.contacts);
        }
    }

    private void onFavouritesSorted(List result) {
        // Sorts the list the cache helper returns. The side-bar letters are then rebuilt from
        // contacts, and the empty state is judged from the returned list.
        Collections.sort(result);
        updateSideBarLetters();
        adapter.notifyDataSetChanged();
        updateEmptyView(result);
    }

    private void updateEmptyView(List list) {
        // An empty list also hides the select-all row. The loading dialog is dismissed in either
        // case.
        if (list.isEmpty()) {
            selectAllView.setVisibility(GONE);
        }
        emptyView.setVisibility(list.isEmpty() ? VISIBLE : GONE);
        activity.dismissLoadingDialogSafely();
    }

    private void onFavouritesError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, " initMyFavouriteContacts error : " + throwable);
        activity.dismissLoadingDialogSafely();
        clearAndShowEmpty();
        handleNetworkError(throwable);
    }

    private void refreshPersonalExternal() {
        ExternalContactsCache cache =
                ExternalContactsCache.getInstance(AppContextUtils.getApplication());
        // No observer thread is set. The accounts are only logged and the list is not changed.
        cache.loadFromUsg()
                .subscribe(accounts -> logRefreshResult(accounts),
                        throwable -> logRefreshError(throwable));
    }

    private void setClickListenerOn(View v) {
        if (v != null) {
            v.setOnClickListener(this);
        }
    }

    private void loadPhoneContacts() {
        // The helper deals with the contacts permission and reports through this callback: success
        // fills the list, while failure and cancel show the empty state.
        ConfContactHelper.queryPhoneContactWithPermission(activity, "",
                true, new CancelCallback() {
            @Override
            public void onSuccess(Object accounts) {
                dispatchPhoneContacts((List) accounts);
            }

            private void dispatchPhoneContacts(List deviceContacts) {
                // The result is posted to the UI thread before the adapter's list is touched.
                activity.runOnUiThread(() -> applyPhoneContacts(deviceContacts));
            }

            private void applyPhoneContacts(List deviceContacts) {
                contacts.clear();
                if (deviceContacts != null && !deviceContacts.isEmpty()) {
                    List converted =
                            ConfContactHelper.convertPhoneContacts(deviceContacts);
                    contacts.addAll(converted);
                    // Sorting first makes the side-bar letters come out in ascending order.
                    Collections.sort(contacts);
                    updateSideBarLetters();
                    emptyView.setVisibility(GONE);
                    adapter.notifyDataSetChanged();
                    activity.dismissLoadingDialogSafely();
                } else {
                    adapter.notifyDataSetChanged();
                    activity.dismissLoadingDialogSafely();
                    clearAndShowEmpty();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorDes) {
                ErrorLogHelper.logWarning(TAG, "queryPhoneContact onFailed");
                activity.dismissLoadingDialogSafely();
                clearAndShowEmpty();
            }

            @Override
            public void onCancel() {
                ErrorLogHelper.logWarning(TAG, "queryPhoneContact onCancel");
                activity.dismissLoadingDialogSafely();
                clearAndShowEmpty();
            }
        });
    }

    public interface CloseCallback {
        void onClose();
    }

    /**
     * Dismisses the activity's loading dialog on success, failure and cancel alike, so a meeting
     * call attempt always ends the dialog.
     */
    private class LoadingDismissCallback implements CancelCallback {
        final ContactPageView page;

        LoadingDismissCallback(ContactPageView page) {
            this.page = page;
        }

        @Override
        public void onCancel() {
            page.activity.dismissLoadingDialogSafely();
        }

        @Override
        public void onFailed(int errorCode, String errorDes) {
            page.activity.dismissLoadingDialogSafely();
        }

        @Override
        public void onSuccess(Object result) {
            page.activity.dismissLoadingDialogSafely();
        }
    }
}
