/*
 * Drives a contact search panel: text typed into the search box is posted to searchHandler, which
 * reports it back through onText, where searchKey is recorded and the query is routed by pageType.
 * Single-source pages fill one fresh list and post it to updateMineSearchResults. The all-sources
 * page prepends phone-number and email rows, then chains the favourite, enterprise, terminal and
 * external queries and optionally a phone-contact query, and ends in updateAllSearchResults. Both
 * updaters run on the UI thread and drop any result whose keyword no longer equals searchKey.
 * Show-all rows open a second list, paged 200 enterprise entries at a time on scroll, and both
 * lists share one selection list and one listener.
 */
package com.huawei.contact.view;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.contact.adapter.AddContactListItemAdapter;
import com.huawei.contact.model.ContactModel;
import com.huawei.contact.model.DeptItemModel;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmcommonui.ui.view.edittext.MultifunctionEditText;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import unnamed.AppContextUtils;
import unnamed.CancelCallback;
import unnamed.ConfContactHelper;
import unnamed.ContactInfoApiImpl;
import unnamed.ContactItemType;
import unnamed.ContactListener;
import unnamed.ContactPage;
import unnamed.ContactPageType;
import unnamed.CorporateContactRepository;
import unnamed.DelayedMessageHandler;
import unnamed.ErrorLogHelper;
import unnamed.ExternalContactInfoImpl;
import unnamed.FailureCallback;
import unnamed.HwmconfResourceIds;
import unnamed.HwmconfStringIds;
import unnamed.PhoneContactQuery;
import unnamed.PhoneNumberFormatter;
import unnamed.PhoneNumberUtil;
import unnamed.SearchScope;
import unnamed.SelectionActionCallback;
import unnamed.AttendeeType2;
import unnamed.SiteConfig;

/**
 * Handles clicks on the back button, the empty-result view and the search container through
 * onClick. It receives the search text through onText, after initAdapters registers this view as
 * searchHandler's listener.
 */
public class AddContactSearchView extends FrameLayout implements View.OnClickListener,
    DelayedMessageHandler.TextCallback {
    private static final String TAG = AddContactSearchView.class.getSimpleName();

    /**
     * 显示全部页面的列表数据
     */
    private final List<ContactModel> showAllContacts = new ArrayList<>();

    /**
     * 搜索结果页面的列表数据
     */
    private final List<ContactModel> searchResults = new ArrayList<>();
    /**
     * Host activity found from the constructor context and used for UI-thread hops, the adapters
     * and the loading dialog. When none is found, initViews stops early and no child view, adapter
     * or handler is created.
     */
    private BaseActivity activity;
    private ContactListener contactListener;
    private View searchContainer;
    private View searchBack;
    private MultifunctionEditText searchEdit;
    private View mineContactLayout;
    private View mineContactEmpty;
    private RecyclerView mineContactList;
    private AddContactListItemAdapter searchAdapter;
    private View showAllLayout;
    private RecyclerView showAllList;
    private AddContactListItemAdapter showAllAdapter;
    /**
     * Text of the current search; "" means no search is active. Every result callback compares its
     * own keyword with this value, so replies to an older text are dropped. The show-all queries
     * read it directly.
     */
    private String searchKey = "";
    /**
     * Index of the next enterprise page for the show-all list. It is set to limit + 1 after a
     * non-empty page arrives and reset to 0 when the page is hidden.
     */
    private int pageIndex = 0;
    /**
     * True while a show-all page request is in flight. The scroll listener checks it so that a
     * second page is not requested before the first one returns.
     */
    private boolean isLoading;

    private DelayedMessageHandler searchHandler;

    /**
     * Chooses which search onText runs. While it is null, typing only clears results and no query
     * is sent.
     */
    private ContactPageType pageType;
    /**
     * Name shown as the title row above single-source results. It is also the search hint on every
     * page type except the all-sources one.
     */
    private String pageTitle;
    /**
     * On the China site, lets the all-sources search offer the typed digits as a phone number even
     * when PSTN is off. It is also passed to both adapters as their from-search flag.
     */
    private boolean isScheduleAndSmsEnable;
    /**
     * When set, the all-sources search adds the typed text as an email row, and both adapters
     * switch to single-select.
     */
    private boolean isSchedule;

    /**
     * Selected contacts handed to both adapters, so a selection made in either list shows in the
     * other. setAddAttendeeModels replaces it.
     */
    private List<ContactModel> addAttendeeModels = new ArrayList<>();

    /**
     * Each constructor ends in initViews, so once construction returns the views and adapters
     * exist, unless no BaseActivity could be found from the context.
     */
    public AddContactSearchView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public AddContactSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AddContactSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public AddContactSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Has package access so SearchCallback can log under the same tag.
     */
    static String getLogTag() {
        return TAG;
    }

    /**
     * Ends an all-sources search on both success and failure. It switches to the UI thread and
     * reorders the arguments so the keyword comes first for updateAllSearchResults.
     */
    void postAllResults(final List<ContactModel> searchResultList, final List<ContactModel> mineResultList,
        final List<ContactModel> enterpriseResultList, final List<ContactModel> externalResultList,
        final List<ContactModel> hdResultList, final List<ContactModel> phoneResultList,
        final String keyword) {
        activity.runOnUiThread(() ->
            updateAllSearchResults(keyword, searchResultList, mineResultList, enterpriseResultList,
                externalResultList, hdResultList, phoneResultList));
    }

    /**
     * Wraps PhoneContactQuery and forwards its success and failure to callback, passing order and
     * online through unchanged. With an empty keyword or a null callback nothing is queried and no
     * callback method is called. This wrapper never calls onCancel.
     */
    private void queryPhoneContact(String keyword, boolean order, boolean online, final CancelCallback callback) {
        if (TextUtils.isEmpty(keyword) || callback == null) {
            ErrorLogHelper.logWarning(TAG, "queryPhoneContact failed param is empty");
            return;
        }

        PhoneContactQuery phoneContactQuery = new PhoneContactQuery();
        phoneContactQuery.query(activity, keyword, order, online, new FailureCallback<List>() {
            @Override
            public void onSuccess(List contacts) {
                ErrorLogHelper.logError(TAG, "query contact result size:" + contacts.size());
                callback.onSuccess(contacts);
            }

            @Override
            public void onFailed(int code, String message) {
                ErrorLogHelper.logError(TAG, "query contact fail");
                callback.onFailed(code, message);
            }
        });
    }

    /**
     * Resets the panel to its idle state when results arrive after the search text was cleared.
     * Both result layouts and the empty view are hidden, and the main list is emptied in place so
     * its adapter shows nothing.
     */
    private void clearSearchResults() {
        ConfContactHelper.setViewVisibility(mineContactEmpty, GONE);
        ConfContactHelper.setViewVisibility(showAllLayout, GONE);
        ConfContactHelper.setViewVisibility(mineContactLayout, GONE);
        searchResults.clear();
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Loads page 0 and replaces, rather than appends to, the show-all list. isHardTerminal selects
     * the terminal scope and turns off multi-select.
     */
    private void queryFirstUserDetailPage(final boolean isHardTerminal) {
        queryUserDetailPage(0, false, isHardTerminal);
    }

    /**
     * Fetches the full favourite list for the current searchKey and hands it, on the main thread,
     * to onMineContactsResult together with a fresh list to fill. Errors are only logged.
     */
    private void showAllMineContacts() {
        final List<ContactModel> contactModels = new ArrayList<>();

        CorporateContactRepository.getInstance(AppContextUtils.getApplication()).queryContactByNumber(searchKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(corpContacts -> onMineContactsResult(contactModels, corpContacts),
                AddContactSearchView::onMineContactsError);
    }

    /**
     * Reloads local phone contacts for searchKey without the row cap used in the summary view and
     * shows all of them in the show-all page. Failure and cancel are only logged and leave the
     * page as it was.
     */
    private void showAllPhoneContacts() {
        queryPhoneContact(searchKey, true, true, new CancelCallback() {
            // Runs on the UI thread. A null or empty result returns before showAllContacts is
            // touched, so the page stays closed.
            private void showPhoneContacts(List phoneContactModels) {
                if (phoneContactModels == null || phoneContactModels.isEmpty()) {
                    return;
                }

                List<ContactModel> phoneContactList = new ArrayList<>();
                ContactModel titleModel = new ContactModel();
                titleModel.setType(ContactItemType.ITEM_TYPE_TITLE);
                titleModel.setName(AppContextUtils.getContext()
                    .getString(HwmconfStringIds.hwmconf_contact_search_phone_contact));
                phoneContactList.add(0, titleModel);

                phoneContactList.addAll(ConfContactHelper.convertPhoneContacts(phoneContactModels));

                // Cleared and refilled in place, never reassigned, so the show-all adapter keeps
                // working on the same list.
                showAllContacts.clear();
                showAllContacts.addAll(phoneContactList);
                showShowAllPage(false);
            }

            @Override
            public void onSuccess(Object object) {
                // The query reply is an untyped list; it is cast here and handled on the UI
                // thread.
                final List phoneContactModels = (List) object;
                activity.runOnUiThread(() -> showPhoneContacts(phoneContactModels));
            }

            @Override
            public void onFailed(int error, String description) {
                ErrorLogHelper.logWarning(TAG, "queryPhoneContact onFailed");
            }

            @Override
            public void onCancel() {
                ErrorLogHelper.logWarning(TAG, "queryPhoneContact onCancel");
            }
        });
    }

    /**
     * Opens the show-all page with every matching external contact under the external title. An
     * empty result leaves the page closed, and errors are only logged.
     */
    private void showAllExternalContacts() {
        ExternalContactInfoImpl.getInstance(AppContextUtils.getApplication()).queryCorpExternalContact(searchKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onExternalContactsResult, AddContactSearchView::onMineContactsError);
    }

    /**
     * 查询我的联系人
     *
     * @param keyword 查询关键词
     */
    private void searchFavourite(String keyword) {
        // A new list per call, so overlapping requests for different keywords never mix their
        // results; stale ones are dropped later by the keyword check.
        final List<ContactModel> searchResultList = new ArrayList<>();

        CorporateContactRepository.getInstance(AppContextUtils.getApplication()).queryContactByNumber(keyword)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(searchResult -> onFavouriteResult(searchResultList, keyword, searchResult),
                throwable -> onFavouriteError(searchResultList, keyword, throwable));
    }

    /**
     * 查询企业联系人
     *
     * @param keyword 查询关键词
     */
    private void searchEnterpriseContacts(String keyword) {
        final List<ContactModel> searchResultList = new ArrayList<>();

        // Asks for the first 200 matching users at offset 0, the same page size the show-all
        // paging uses.
        ContactInfoApiImpl.getInstance(AppContextUtils.getApplication()).queryUserDetail(0,
            200, keyword, "",
            true, SearchScope.NORMAL_USER).observeOn(AndroidSchedulers.mainThread())
            .subscribe(searchResult -> onEnterpriseResult(searchResultList, keyword, searchResult),
                throwable -> onEnterpriseError(searchResultList, keyword, throwable));
    }

    /**
     * 查询外部联系人
     *
     * @param keyword 查询关键词
     */
    private void searchExternalContacts(String keyword) {
        final List<ContactModel> searchResultList = new ArrayList<>();

        ExternalContactInfoImpl.getInstance(AppContextUtils.getApplication()).queryCorpExternalContact(keyword)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(searchResult -> onExternalResult(searchResultList, keyword, searchResult),
                throwable -> onExternalError(searchResultList, keyword, throwable));
    }

    /**
     * 查询搜索结果
     *
     * @param keyword 关键词
     */
    private void queryAllSearchResults(final String keyword, final List<ContactModel> searchItemList) {
        // One list per source, each filled by its step in the chain below. They are passed on even
        // when a later step fails, so partial results can still be shown.
        final List<ContactModel> mineResultList = new ArrayList<>();
        final List<ContactModel> enterpriseResultList = new ArrayList<>();
        final List<ContactModel> externalResultList = new ArrayList<>();
        final List<ContactModel> hdResultList = new ArrayList<>();
        final List<ContactModel> phoneResultList = new ArrayList<>();

        // Each flatMap starts the next query only after the previous one emits: favourites first,
        // then 20 enterprise users, then 5 terminals, then external contacts. The first collect
        // step runs on the thread the favourite query emits on; the later steps run on the main
        // thread. An error at any step skips the remaining queries, including phone contacts, and
        // goes to onAllSearchFailed with whatever the earlier steps had already added.
        CorporateContactRepository.getInstance(AppContextUtils.getApplication()).queryContactByNumber(keyword)
            .flatMap(favouriteContacts -> collectFavouritesAndQueryEnterprise(mineResultList, keyword,
                favouriteContacts))
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(contactPage -> collectEnterpriseAndQueryHardTerminal(enterpriseResultList, keyword,
                contactPage))
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(contactPage1 -> collectHardTerminalAndQueryExternal(hdResultList, keyword, contactPage1))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(externalContacts -> onAllSearchExternalResult(externalResultList, searchItemList,
                    mineResultList, enterpriseResultList, hdResultList, phoneResultList, keyword, externalContacts),
                throwable -> onAllSearchFailed(searchItemList, mineResultList, enterpriseResultList,
                    externalResultList, hdResultList, phoneResultList, keyword, throwable));
    }

    /**
     * 查询硬件终端
     *
     * @param keyword 查询关键词
     */
    private void searchHardTerminals(String keyword) {
        final List<ContactModel> searchResultList = new ArrayList<>();

        // Fetches the first 200 terminals at offset 0. Success and error both end in
        // postMineResults.
        ContactInfoApiImpl.getInstance(AppContextUtils.getApplication()).queryHardTerminal(0,
            200, keyword).observeOn(AndroidSchedulers.mainThread())
            .subscribe(searchResult -> onHardTerminalResult(searchResultList, keyword, searchResult),
                throwable -> onHardTerminalError(searchResultList, keyword, throwable));
    }

    /**
     * Adds the phone section title and caps the section at four rows, title included, adding a
     * show-all row when the list was cut. Example: 5 contacts give 6 rows, which are cut to the
     * title plus 3 contacts, and then the show-all row makes 5 rows in all. 3 contacts give 4 rows
     * and no show-all row. An empty input gives an empty list with no title.
     */
    private List<ContactModel> limitPhoneContacts(List<ContactModel> phoneContactList) {
        List<ContactModel> limitedContacts = new ArrayList<>();

        if (phoneContactList.isEmpty()) {
            return limitedContacts;
        }

        limitedContacts.addAll(phoneContactList);

        ContactModel titleModel = new ContactModel();
        titleModel.setType(ContactItemType.ITEM_TYPE_TITLE);
        titleModel.setName(AppContextUtils.getContext()
            .getString(HwmconfStringIds.hwmconf_contact_search_phone_contact));
        limitedContacts.add(0, titleModel);

        if (limitedContacts.size() > 4) {
            // The kept rows are a view of the first four elements, and the show-all row is then
            // appended through that view.
            limitedContacts = limitedContacts.subList(0, 4);
            ContactModel showAllModel = new ContactModel();
            showAllModel.setType(ContactItemType.ITEM_TYPE_SHOW_ALL_PHONE_CONTACT);
            showAllModel.setName(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_contact_search_all));
            showAllModel.setShowDividerTop(true);
            limitedContacts.add(showAllModel);
        }
        return limitedContacts;
    }

    /**
     * 查询手机联系人
     *
     * @param keyword 关键词
     */
    private void searchPhoneContacts(String keyword) {
        // Filled from the callback thread and then posted. It stays empty on failure, which makes
        // the empty-result view appear.
        final List<ContactModel> phoneContacts = new ArrayList<>();

        /*查询本地电话联系人*/
        queryPhoneContact(keyword, true, true, new CancelCallback() {
            @Override
            public void onSuccess(Object object) {
                final List phones = (List) object;
                activity.dismissLoadingDialogSafely();
                if (phones != null && !phones.isEmpty()) {
                    phoneContacts.addAll(ConfContactHelper.convertPhoneContacts(phones));
                }

                // Posts even when nothing matched, so the empty view replaces the previous
                // results.
                postMineResults(phoneContacts, keyword);
            }

            @Override
            public void onFailed(int error, String description) {
                ErrorLogHelper.logWarning(TAG, "queryPhoneContact onFailed");
                activity.dismissLoadingDialogSafely();
                postMineResults(phoneContacts, keyword);
            }

            @Override
            public void onCancel() {
                // Cancel only closes the loading dialog. Nothing is posted, so the result layout
                // that onText hid stays hidden.
                ErrorLogHelper.logWarning(TAG, "queryPhoneContact onCancel");
                activity.dismissLoadingDialogSafely();
            }
        });
    }

    /**
     * 查询PSTN结果
     *
     * @param keyword 查询关键字
     */
    private void searchAll(String keyword) {
        // Collects the leading rows of the all-sources result: an optional phone-number section,
        // then an optional email section. They are passed on as searchItemList and shown first,
        // ahead of every other source.
        List<ContactModel> pstnResultList = new ArrayList<>();
        // The phone-number row appears only on the China site, and only when PSTN or the
        // schedule-and-SMS flag is on.
        if (SiteConfig.getDbSettingsUpdater().isChinaSite()
            && (ConfContactHelper.isPstnEnabled() || isScheduleAndSmsEnable)) {
            // Removes every plus sign, not just the leading one, only to test for digits; the row
            // itself keeps the text as typed.
            String tempKeyword = keyword.startsWith("+") ? keyword.replace("+", "") : keyword;
            if (TextUtils.isDigitsOnly(tempKeyword)) {
                // A row is offered for a plus sign followed by one digit, or for any text of at
                // least three characters. Example: "12" gives no row, while "+1" and "123" do. "+"
                // alone strips to "" and passes the digit test, but it fails this length test.
                if ((keyword.startsWith("+") && keyword.length() == 2) || keyword.length() >= 3) {
                    ContactModel titleModel = new ContactModel();
                    titleModel.setType(ContactItemType.ITEM_TYPE_TITLE);
                    titleModel.setName(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_hint_phone_number));
                    pstnResultList.add(0, titleModel);

                    ContactModel pstnModel = new ContactModel();
                    pstnModel.setType(ContactItemType.ITEM_TYPE_PHONE_NUMBER);
                    pstnModel.setName(keyword);
                    // A number that is a valid plus-99 number and not a valid China number is
                    // stored as a SIP number. Every other number is stored as a mobile number.
                    final boolean isNotChinaPhoneNumber = !PhoneNumberFormatter.isValidChinaPhoneNumber(keyword);
                    if (PhoneNumberUtil.isValidPlus99Number(keyword) && isNotChinaPhoneNumber) {
                        pstnModel.setSipNumber(keyword);
                    } else {
                        pstnModel.setMobileNumber(keyword);
                    }
                    pstnModel.setHwmAttendeeType(AttendeeType2.ATTENDEE_TYPE_TELEPHONE);
                    pstnResultList.add(pstnModel);

                    // Footer row with a bottom divider that closes the phone-number section.
                    ContactModel showAllModel = new ContactModel();
                    showAllModel.setType(ContactItemType.ITEM_TYPE_SHOW_ALL_PHONE_NUMBER);
                    showAllModel.setShowDividerBottom(true);
                    pstnResultList.add(showAllModel);
                }
            }
        }
        /* 查询Email结果 */
        searchEmail(pstnResultList, keyword);
        /* 查询搜索结果 */
        queryAllSearchResults(keyword, pstnResultList);
    }

    /**
     * In schedule mode only, adds a title, the typed text as an email attendee and a closing
     * footer row. The text is used as both name and address exactly as typed, with no format
     * check.
     */
    private void searchEmail(List<ContactModel> resultList, final String keyword) {
        if (resultList == null || TextUtils.isEmpty(keyword)) {
            ErrorLogHelper.logWarning(TAG, "doSearchEmail return");
            return;
        }

        if (isSchedule) {
            ContactModel titleModel = new ContactModel();
            titleModel.setType(ContactItemType.ITEM_TYPE_TITLE);
            titleModel.setName(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_mine_email));
            resultList.add(titleModel);

            ContactModel emailModel = new ContactModel();
            emailModel.setType(ContactItemType.ITEM_TYPE_EMAIL);
            emailModel.setName(keyword);
            emailModel.setEmail(keyword);
            emailModel.setHwmAttendeeType(AttendeeType2.ATTENDEE_TYPE_OUTSIDE);
            resultList.add(emailModel);

            ContactModel showAllModel = new ContactModel();
            showAllModel.setType(ContactItemType.ITEM_TYPE_SHOW_ALL_PHONE_NUMBER);
            showAllModel.setShowDividerBottom(true);
            resultList.add(showAllModel);
        }
    }

    /**
     * Maps the show-all row tapped in the summary list to the query that fills the show-all page.
     * Enterprise and terminal rows both go through the paged user query and are told apart by the
     * isHardTerminal flag.
     */
    private void handleShowAllTypeClick(ContactItemType type) {
        if (type == ContactItemType.ITEM_TYPE_SHOW_ALL_MINE_CONTACT) {
            showAllMineContacts();
        } else if (type == ContactItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_CONTACT) {
            queryFirstUserDetailPage(false);
        } else if (type == ContactItemType.ITEM_TYPE_SHOW_ALL_PHONE_CONTACT) {
            showAllPhoneContacts();
        } else if (type == ContactItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_EXTERNAL) {
            showAllExternalContacts();
        } else if (type == ContactItemType.ITEM_TYPE_SHOW_ALL_MEETING_TERMINAL) {
            queryFirstUserDetailPage(true);
        } else {
            ErrorLogHelper.logWarning(TAG, "unknown type");
        }
    }

    /**
     * Results can arrive after the search box was cleared. With an empty searchKey the page is
     * hidden instead of shown.
     */
    private void showShowAllPage(boolean isMultiSelect) {
        if (TextUtils.isEmpty(searchKey)) {
            hideShowAll();
            return;
        }
        activity.runOnUiThread(() -> showShowAllAnimated(isMultiSelect));
    }

    /**
     * One listener instance serves both adapters. Taps in the summary list and in the show-all
     * page are reported to contactListener the same way, and show-all rows lead back to
     * handleShowAllTypeClick.
     */
    private void initAdapters(Context context) {
        AddContactListItemAdapter.ContactSelectListener selectListener =
            new AddContactListItemAdapter.ContactSelectListener() {

            @Override
            public void onItemClick(ContactModel contactModel) {
                if (contactListener != null) {
                    contactListener.onContactSelected(contactModel);
                }
            }

            @Override
            public void onRemoveContact(ContactModel contactModel) {
                if (contactListener != null) {
                    contactListener.onContactAdded(contactModel);
                }
            }

            @Override
            public void onSelectDept(DeptItemModel deptItemModel, FailureCallback callback) {
                // 不需要做任何操作
            }

            @Override
            public void onDeptClick(DeptItemModel deptItemModel) {
                // 不需要做任何操作
            }

            @Override
            public void onDeselectDept(DeptItemModel deptItemModel, FailureCallback callback) {
                // 不需要做任何操作
            }

            @Override
            public void onAddContact(ContactModel contactModel) {
                if (contactListener != null) {
                    contactListener.onContactRemoved(contactModel);
                }
            }

            @Override
            public void onShowAll(ContactItemType type) {
                handleShowAllTypeClick(type);
            }
        };

        // 总页面 列表适配器
        searchAdapter = new AddContactListItemAdapter(activity, selectListener, searchResults);
        // 显示全部页面 列表适配器
        showAllAdapter = new AddContactListItemAdapter(activity, selectListener, showAllContacts);
        // Both lists passed to the adapters above are final and are only cleared and refilled,
        // never replaced.
        searchAdapter.setShowCheckbox(true);
        showAllAdapter.setShowCheckbox(true);
        // Both adapters get the same list object; see addAttendeeModels.
        searchAdapter.setSelectedContacts(addAttendeeModels);
        showAllAdapter.setSelectedContacts(addAttendeeModels);
        mineContactList.setAdapter(searchAdapter);
        showAllList.setAdapter(showAllAdapter);
        showAllList.clearOnChildAttachStateChangeListeners();
        // Pages more enterprise users into the show-all list. A load is tried only in multi-select
        // mode, which showShowAllPage turns on just for the first enterprise page. It also
        // requires a downward scroll and no pending request.
        showAllList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!showAllAdapter.isMultiSelect()) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    if (dy < 0) {
                        return;
                    }
                    if (isLoading) {
                        return;
                    }
                    int totalItem = layoutManager.getItemCount();
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    int lastPosition = manager.findLastVisibleItemPosition();
                    // 接近列表末尾时加载下一页
                    if (lastPosition + 3 >= totalItem) {
                        // Example: a first page of 200 users plus its title makes 201 items. Once
                        // the last visible position reaches 198, 198 + 3 >= 201, so page 1 is
                        // requested with 200 as the first argument and appended. The scope here is
                        // always the user scope.
                        queryUserDetailPage(pageIndex, true,
                            false);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Bound to the looper of the thread that builds the view, so onText runs on that thread.
        // setListener makes this view the receiver of the text.
        searchHandler = new DelayedMessageHandler(Looper.myLooper());
        searchHandler.setListener(this);
    }

    /**
     * Runs on the UI thread through hideShowAll. Resetting pageIndex makes the next show-all start
     * again from page 0.
     */
    private void hideShowAllPage() {
        Animation animOut = AnimationUtils
            .loadAnimation(AppContextUtils.getApplication(), R.anim.hwmconf_exit_right);
        showAllLayout.startAnimation(animOut);
        ConfContactHelper.setViewVisibility(showAllLayout, GONE);
        pageIndex = 0;
        showAllAdapter.clearItems();
        showAllAdapter.notifyDataSetChanged();
    }

    /**
     * Inflates the layout into this FrameLayout, wires the search box and both lists, and finishes
     * with initAdapters, which needs the lists to exist. With no BaseActivity it returns before
     * inflating.
     */
    private void initViews(Context context) {
        activity = ConfContactHelper.findBaseActivity(context);
        if (activity == null) {
            ErrorLogHelper.logWarning(TAG, "context Activity is null");
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false and the root is added with addView just after; this view is still
        // used for the inflated root's layout params.
        View rootView = inflater.inflate(R.layout.hwmconf_activity_contact_search_layout, this, false);
        addView(rootView);

        searchContainer = findViewById(HwmconfResourceIds.hwmconf_contact_search_container);
        searchContainer.setOnClickListener(this);
        searchBack = findViewById(HwmconfResourceIds.hwmconf_contact_search_back);
        searchBack.setOnClickListener(this);
        searchEdit = (MultifunctionEditText) findViewById(HwmconfResourceIds.hwmconf_contact_search_edit);
        searchEdit.setHint(HwmconfStringIds.hwmconf_contact_add_search_hint);
        searchEdit.setCustomSelectionActionModeCallback(new SelectionActionCallback());
        // Only afterTextChanged is used. Every edit, including the setText in clearSearch, posts
        // the full current text to searchHandler, which later hands it to onText.
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchHandler.post(s.toString());
            }
        });

        mineContactLayout = findViewById(HwmconfResourceIds.hwmconf_contact_search_mine_contact_layout);
        mineContactEmpty = findViewById(HwmconfResourceIds.hwmconf_contact_search_mine_contact_empty);
        mineContactEmpty.setOnClickListener(this);
        mineContactList = (RecyclerView) findViewById(HwmconfResourceIds.hwmconf_contact_search_mine_contact_list);
        mineContactList.setHasFixedSize(true);
        mineContactList.setLayoutManager(new LinearLayoutManager(context));
        // Touching either list hides the soft keyboard. The touch listener returns false, so
        // scrolling and item taps still work.
        mineContactList.setOnTouchListener(this::onMineListTouch);

        showAllLayout = findViewById(HwmconfResourceIds.hwmconf_contact_search_show_all_contact_layout);
        showAllList = (RecyclerView) findViewById(HwmconfResourceIds.hwmconf_contact_search_show_all_contact_list);
        showAllList.setHasFixedSize(true);
        showAllList.setLayoutManager(new LinearLayoutManager(AppContextUtils.getApplication()));
        showAllList.setOnTouchListener(this::onShowAllListTouch);

        initAdapters(context);
    }

    /**
     * Hides the soft keyboard only when the view's own context is a BaseActivity. Unlike
     * initViews, a wrapped context is not unwrapped here.
     */
    private void notifyUserInteraction() {
        Context context = getContext();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideSoftKeyboard();
        }
    }

    /**
     * Fills the show-all page with favourites under the mine title. The title is added only when
     * something matched, so an empty result leaves the page closed.
     */
    private void onMineContactsResult(List<ContactModel> mineResultList, List corpContacts) {
        if (!corpContacts.isEmpty()) {
            mineResultList.addAll(ConfContactHelper.convertCorpContacts(false, corpContacts, true));
        }

        if (!mineResultList.isEmpty()) {
            // 显示“我的联系人”标题
            ContactModel titleModel = new ContactModel();
            titleModel.setType(ContactItemType.ITEM_TYPE_TITLE);
            titleModel.setName(AppContextUtils.getContext().getString(
                HwmconfStringIds.hwmconf_contact_search_mine));
            mineResultList.add(0, titleModel);
            showAllContacts.clear();
            showAllContacts.addAll(mineResultList);
            showShowAllPage(false);
        }
    }

    /**
     * External counterpart of onMineContactsResult. The title and the converted contacts replace
     * the show-all list only when something matched.
     */
    private void onExternalContactsResult(List externalContacts) {
        if (externalContacts != null && !externalContacts.isEmpty()) {
            ContactModel titleModel = new ContactModel();
            titleModel.setType(ContactItemType.ITEM_TYPE_TITLE);
            titleModel.setName(AppContextUtils.getContext().getString(
                HwmconfStringIds.hwmconf_contact_detail_external));
            showAllContacts.clear();
            showAllContacts.add(titleModel);
            showAllContacts.addAll(ConfContactHelper.convertExternalContacts(externalContacts));
            showShowAllPage(false);
        }
    }

    /**
     * Error handler shared by the favourite and external show-all queries; it only logs.
     */
    private static void onMineContactsError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "throwable " + throwable);
    }

    /**
     * Slides the page in from the right and sets the selection mode and keyword on the adapter. It
     * then scrolls to the top so a new section starts at its title.
     */
    private void showShowAllAnimated(boolean isMultiSelect) {
        Animation animIn = AnimationUtils
            .loadAnimation(AppContextUtils.getApplication(), R.anim.hwmconf_enter_right);
        showAllLayout.startAnimation(animIn);
        ConfContactHelper.setViewVisibility(showAllLayout, VISIBLE);
        showAllAdapter.setMultiSelect(isMultiSelect);
        showAllAdapter.setKeyword(searchKey);
        showAllAdapter.notifyDataSetChanged();
        showAllList.scrollToPosition(0);
    }

    /**
     * Requests page limit of 200 entries for searchKey; the first argument is limit * 200, so
     * limit 2 passes 400. isLoading is set first and cleared on every exit path: the empty-key
     * return, onUserDetailResult and onQueryUserDetailFailed.
     */
    private void queryUserDetailPage(int limit, final boolean isAppendData, final boolean isHardTerminal) {
        isLoading = true;
        if (TextUtils.isEmpty(searchKey)) {
            isLoading = false;
            return;
        }
        final SearchScope searchScope = isHardTerminal ? SearchScope.HARD_TERMINAL : SearchScope.NORMAL_USER;
        ContactInfoApiImpl.getInstance(AppContextUtils.getApplication())
            .queryUserDetail(limit * 200,
                200, searchKey, "",
                true, searchScope)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(contactPage -> onUserDetailResult(limit,
                searchScope,
                isAppendData,
                isHardTerminal,
                contactPage),
                this::onQueryUserDetailFailed);
    }

    /**
     * The section title is added only on page 0. pageIndex moves past the loaded page only when it
     * actually holds contacts. An empty page leaves the list, the index and the visibility
     * unchanged. The first page opens with multi-select for enterprise users but not for terminals.
     */
    private void onUserDetailResult(int limit, SearchScope searchScope, boolean isAppendData, boolean isHardTerminal,
        ContactPage contactPage) {
        // A null page ends loading without touching the list.
        if (contactPage == null) {
            isLoading = false;
            return;
        }
        List userDetailResultList = contactPage.getContacts();
        if (userDetailResultList != null && !userDetailResultList.isEmpty()) {
            List<ContactModel> currentPageContactModels = ConfContactHelper
                .convertCorpContacts(false, userDetailResultList, false);
            ContactModel titleModel;
            if (limit == 0) {
                // 显示“企业通讯录”或“设备”标题
                titleModel = new ContactModel();
                titleModel.setType(ContactItemType.ITEM_TYPE_TITLE);
                if (searchScope == SearchScope.NORMAL_USER) {
                    titleModel.setName(AppContextUtils.getContext()
                        .getString(HwmconfStringIds.hwmconf_contact_search_enterprise));
                } else {
                    titleModel.setName(AppContextUtils.getContext()
                        .getString(HwmconfStringIds.hwmconf_device));
                }
                currentPageContactModels.add(0, titleModel);
            }
            // Example: page 0 with 200 users shows 201 rows, title included, and sets pageIndex to
            // 1. The next scroll load then asks for limit 1 and appends without a title.
            pageIndex = limit + 1;
            if (isAppendData) {
                showAllContacts.addAll(currentPageContactModels);
                showAllAdapter.notifyDataSetChanged();
            } else {
                showAllContacts.clear();
                showAllContacts.addAll(currentPageContactModels);
                showShowAllPage(!isHardTerminal);
            }
        }

        isLoading = false;
    }

    /**
     * Clearing isLoading lets the next downward scroll retry the same page, since pageIndex was
     * not advanced.
     */
    private void onQueryUserDetailFailed(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "doRefresh " + throwable);
        isLoading = false;
        ConfContactHelper.showToast(AppContextUtils.getContext().getString(
            HwmconfStringIds.hwmconf_toast_operation_fail), activity);
    }

    private boolean onMineListTouch(View v, MotionEvent ev) {
        notifyUserInteraction();
        return false;
    }

    private boolean onShowAllListTouch(View v, MotionEvent ev) {
        notifyUserInteraction();
        return false;
    }

    /**
     * Used by the favourite page. Success and error both close the loading dialog and post; on
     * error the empty list is posted, so the empty view appears.
     */
    private void onFavouriteResult(List<ContactModel> searchResultList, String keyword, List favourites) {
        activity.dismissLoadingDialogSafely();
        if (!favourites.isEmpty()) {
            searchResultList.addAll(ConfContactHelper.convertCorpContacts(false, favourites, true));
        }
        postMineResults(searchResultList, keyword);
    }

    private void onFavouriteError(List<ContactModel> searchResultList, String keyword, Throwable throwable) {
        activity.dismissLoadingDialogSafely();
        postMineResults(searchResultList, keyword);
    }

    /**
     * Enterprise-page result. Success and error both post, so the empty view shows when nothing
     * came back.
     */
    private void onEnterpriseResult(List<ContactModel> searchResultList, String keyword, ContactPage contactPage) {
        List userDetailList = contactPage.getContacts();
        if (userDetailList != null && !userDetailList.isEmpty()) {
            searchResultList
                .addAll(ConfContactHelper.convertCorpContacts(false, userDetailList, false));
        }
        ErrorLogHelper.logError(TAG, "isApEdition do not search queryPhoneContact");
        postMineResults(searchResultList, keyword);
        activity.dismissLoadingDialogSafely();
    }

    private void onEnterpriseError(List<ContactModel> searchResultList, String keyword, Throwable throwable) {
        activity.dismissLoadingDialogSafely();
        postMineResults(searchResultList, keyword);
    }

    /**
     * External-page result. As with the other single-source handlers, success and error both post,
     * so the result layout that onText hid is shown again.
     */
    private void onExternalResult(List<ContactModel> searchResultList, String keyword,
        List corpExternalContacts) {
        if (corpExternalContacts != null && !corpExternalContacts.isEmpty()) {
            searchResultList.addAll(ConfContactHelper.convertExternalContacts(corpExternalContacts));
        }
        postMineResults(searchResultList, keyword);
        activity.dismissLoadingDialogSafely();
    }

    private void onExternalError(List<ContactModel> searchResultList, String keyword, Throwable throwable) {
        postMineResults(searchResultList, keyword);
        activity.dismissLoadingDialogSafely();
    }

    /**
     * Step one of the all-sources chain. It stores favourites in the caller's list and starts the
     * enterprise query, capped at 20 users for the summary view.
     */
    private static ObservableSource<ContactPage> collectFavouritesAndQueryEnterprise(
        List<ContactModel> favourSearchResultList, String keyword, List favouriteContacts) {
        if (!favouriteContacts.isEmpty()) {
            favourSearchResultList.addAll(ConfContactHelper.convertCorpContacts(false, favouriteContacts, true));
        }
        return ContactInfoApiImpl.getInstance(AppContextUtils.getApplication())
            .queryUserDetail(0,
                20,
                keyword, "",
                true, SearchScope.NORMAL_USER);
    }

    /**
     * Step two stores enterprise users and starts the terminal query, capped at 5.
     */
    private static ObservableSource<ContactPage> collectEnterpriseAndQueryHardTerminal(
        List<ContactModel> searchResultList, String keyword, ContactPage contactPage) {
        List userDetailList = contactPage.getContacts();
        if (userDetailList != null && !userDetailList.isEmpty()) {
            searchResultList
                .addAll(ConfContactHelper.convertCorpContacts(false, userDetailList, false));
        }
        return ContactInfoApiImpl.getInstance(AppContextUtils.getApplication())
            .queryUserDetail(0, 5,
                keyword, "",
                true, SearchScope.HARD_TERMINAL);
    }

    /**
     * Step three stores terminals and starts the external contact query, which has no cap here.
     */
    private static ObservableSource<? extends List> collectHardTerminalAndQueryExternal(
        List<ContactModel> searchResultList, String keyword, ContactPage contactPage) {
        List userDetailList = contactPage.getContacts();
        if (userDetailList != null && !userDetailList.isEmpty()) {
            searchResultList
                .addAll(ConfContactHelper.convertCorpContacts(false, userDetailList, false));
        }
        return ExternalContactInfoImpl.getInstance(AppContextUtils.getApplication())
            .queryCorpExternalContact(keyword);
    }

    /**
     * Last step of the chain. Phone contacts are added only on the China site with PSTN enabled;
     * they are queried with online set to false, and SearchCallback posts all lists when that
     * query ends. Otherwise the lists are posted now with an empty phone list.
     */
    private void onAllSearchExternalResult(List<ContactModel> externalResultList,
        List<ContactModel> searchItemList, List<ContactModel> mineResultList,
        List<ContactModel> enterpriseResultList, List<ContactModel> hdResultList,
        List<ContactModel> phoneResultList, String keyword, List externalContacts) {
        if (externalContacts != null && !externalContacts.isEmpty()) {
            externalResultList.addAll(ConfContactHelper.convertExternalContacts(externalContacts));
        }
        if (SiteConfig.getDbSettingsUpdater().isChinaSite() && ConfContactHelper.isPstnEnabled()) {
            queryPhoneContact(keyword, true, false, new SearchCallback(this, phoneResultList, searchItemList,
                mineResultList, enterpriseResultList, externalResultList, hdResultList, keyword));
            return;
        }
        ErrorLogHelper.logError(TAG, "isApEdition do not search queryPhoneContact");
        postAllResults(searchItemList, mineResultList, enterpriseResultList, externalResultList, hdResultList,
            phoneResultList, keyword);
    }

    /**
     * Posts whatever the chain filled before the error, so the sources that answered are still
     * shown.
     */
    private void onAllSearchFailed(List<ContactModel> searchItemList, List<ContactModel> mineResultList,
        List<ContactModel> enterpriseResultList, List<ContactModel> externalResultList,
        List<ContactModel> hdResultList, List<ContactModel> phoneResultList, String keyword, Throwable throwable) {
        postAllResults(searchItemList, mineResultList, enterpriseResultList, externalResultList, hdResultList,
            phoneResultList, keyword);
    }

    /**
     * Terminal-page result. Success and error both post.
     */
    private void onHardTerminalResult(List<ContactModel> searchResultList, String keyword, ContactPage contactPage) {
        List userDetailList = contactPage.getContacts();
        if (userDetailList != null && !userDetailList.isEmpty()) {
            searchResultList
                .addAll(ConfContactHelper.convertCorpContacts(false, userDetailList, false));
        }
        postMineResults(searchResultList, keyword);
        activity.dismissLoadingDialogSafely();
    }

    private void onHardTerminalError(List<ContactModel> searchResultList, String keyword, Throwable throwable) {
        activity.dismissLoadingDialogSafely();
        postMineResults(searchResultList, keyword);
    }

    /**
     * Common exit of every single-source search. It switches to the UI thread before touching
     * views or lists.
     */
    void postMineResults(List<ContactModel> mineResultList, String keyword) {
        activity.runOnUiThread(() -> updateMineSearchResults(keyword, mineResultList));
    }

    /**
     * Builds the summary list. Results for an old keyword are dropped: if "ab" is answered after
     * the user typed "abc", searchKey is "abc" and nothing changes. When exactly one source has
     * results, that source is shown under its own title. Otherwise every section is added in a
     * fixed order behind the leading phone-number and email rows.
     */
    private void updateAllSearchResults(final String keyword, final List<ContactModel> searchResultList,
        final List<ContactModel> mineResultList, final List<ContactModel> enterpriseResultList,
        final List<ContactModel> externalResultList, final List<ContactModel> hdResultList,
        final List<ContactModel> phoneResultList) {
        if (TextUtils.isEmpty(searchKey)) {
            clearSearchResults();
            return;
        }
        if (!searchKey.equals(keyword)) {
            ErrorLogHelper.logError(TAG, "mSearchKey change");
            return;
        }

        final List<ContactModel> finalResultList = new ArrayList<>();
        final boolean isSearchEmptyResult = searchResultList.isEmpty();
        final boolean isMineEmptyResult = mineResultList.isEmpty();
        final boolean isEnterpriseEmptyResult = enterpriseResultList.isEmpty();
        final boolean isExternalEmptyResult = externalResultList.isEmpty();
        final boolean isHdEmptyResult = hdResultList.isEmpty();
        final boolean isPhoneEmptyResult = phoneResultList.isEmpty();
        boolean isEmptyResult =
            isSearchEmptyResult & isEnterpriseEmptyResult & isPhoneEmptyResult & isMineEmptyResult
                & isExternalEmptyResult & isHdEmptyResult;
        // The empty view shows only when all six lists are empty; the result layout is shown
        // either way.
        ConfContactHelper.setViewVisibility(mineContactEmpty, isEmptyResult ? VISIBLE : GONE);
        ConfContactHelper.setViewVisibility(mineContactLayout, VISIBLE);

        // 是否显示某一项标题
        final boolean isEnterpriseOnly =
            !isEnterpriseEmptyResult && isSearchEmptyResult & isMineEmptyResult & isPhoneEmptyResult
                & isExternalEmptyResult & isHdEmptyResult;
        // Each only-flag is true when its own list has entries and the other five are all empty.
        // searchResultList counts as a source, so a phone-number row for "123" sends even an
        // enterprise-only match to the mixed branch.
        final boolean isPhoneOnly =
            !isPhoneEmptyResult && isSearchEmptyResult & isMineEmptyResult & isEnterpriseEmptyResult
                & isExternalEmptyResult & isHdEmptyResult;
        final boolean isExternalOnly =
            !isExternalEmptyResult && isSearchEmptyResult & isMineEmptyResult & isEnterpriseEmptyResult
                & isPhoneEmptyResult & isHdEmptyResult;
        final boolean isHdOnly =
            !isHdEmptyResult && isSearchEmptyResult & isMineEmptyResult & isEnterpriseEmptyResult
                & isPhoneEmptyResult & isExternalEmptyResult;
        // 我的联系人
        final boolean isMineOnly =
            !isMineEmptyResult && isSearchEmptyResult & isPhoneEmptyResult & isEnterpriseEmptyResult
                & isExternalEmptyResult & isHdEmptyResult;

        // 是否多选
        boolean isMultiSelect = true;

        // Single-source branches: the enterprise-only case keeps multi-select on, and the mine,
        // phone, external and device cases turn it off.
        if (isMineOnly) {
            ContactModel titleModel = new ContactModel();
            titleModel.setType(ContactItemType.ITEM_TYPE_TITLE);
            titleModel.setName(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_contact_search_mine));
            finalResultList.add(0, titleModel);
            finalResultList.addAll(mineResultList);
            isMultiSelect = false;
        } else if (isEnterpriseOnly) {
            // 显示“企业联系人”标题
            ContactModel tempModel1 = new ContactModel();
            tempModel1.setType(ContactItemType.ITEM_TYPE_TITLE);
            tempModel1.setName(AppContextUtils.getContext().getString(
                HwmconfStringIds.hwmconf_contact_search_enterprise));
            finalResultList.add(0, tempModel1);
            finalResultList.addAll(enterpriseResultList);
        } else if (isPhoneOnly) {
            // 显示“本地联系人”标题
            ContactModel tempModel1 = new ContactModel();
            tempModel1.setType(ContactItemType.ITEM_TYPE_TITLE);
            tempModel1.setName(AppContextUtils.getContext().getString(
                HwmconfStringIds.hwmconf_contact_search_phone_contact));
            finalResultList.add(0, tempModel1);
            finalResultList.addAll(phoneResultList);
            isMultiSelect = false;
        } else if (isExternalOnly) {
            // 显示“外部联系人”标题
            ContactModel tempModel1 = new ContactModel();
            tempModel1.setType(ContactItemType.ITEM_TYPE_TITLE);
            tempModel1.setName(AppContextUtils.getContext().getString(
                HwmconfStringIds.hwmconf_contact_detail_external));
            finalResultList.add(0, tempModel1);
            finalResultList.addAll(externalResultList);
            isMultiSelect = false;
        } else if (isHdOnly) {
            // 硬件终端名称设备标题
            ContactModel tempModel2 = new ContactModel();
            tempModel2.setType(ContactItemType.ITEM_TYPE_TITLE);
            tempModel2.setName(
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_device));
            finalResultList.add(0, tempModel2);
            finalResultList.addAll(hdResultList);
            isMultiSelect = false;
        } else {
            // Mixed case. The leading phone-number and email rows come first. Then come the mine,
            // enterprise, external and device sections, each passed through addShowAllContactModel
            // with its show-all type. Phone contacts come last, capped by limitPhoneContacts, and
            // multi-select is turned off.
            finalResultList.addAll(searchResultList);
            finalResultList
                .addAll(ConfContactHelper.addShowAllContactModel(mineResultList,
                    ContactItemType.ITEM_TYPE_SHOW_ALL_MINE_CONTACT));
            finalResultList.addAll(
                ConfContactHelper.addShowAllContactModel(enterpriseResultList,
                    ContactItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_CONTACT));
            finalResultList.addAll(
                ConfContactHelper.addShowAllContactModel(externalResultList,
                    ContactItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_EXTERNAL));
            finalResultList.addAll(
                ConfContactHelper.addShowAllContactModel(hdResultList,
                    ContactItemType.ITEM_TYPE_SHOW_ALL_MEETING_TERMINAL));

            finalResultList.addAll(limitPhoneContacts(phoneResultList));
            isMultiSelect = false;
        }

        // Refilled in place so searchAdapter sees the new rows, then scrolled to the top.
        searchResults.clear();
        searchResults.addAll(finalResultList);
        searchAdapter.setKeyword(keyword);
        searchAdapter.setMultiSelect(isMultiSelect);
        searchAdapter.notifyDataSetChanged();
        mineContactList.scrollToPosition(0);
    }

    /**
     * Shows one source's results under pageTitle, with the same stale-keyword check as
     * updateAllSearchResults. The title is inserted into the passed list itself, which each search
     * creates fresh.
     */
    private void updateMineSearchResults(final String keyword, final List<ContactModel> resultList) {

        if (TextUtils.isEmpty(searchKey)) {
            clearSearchResults();
            return;
        }

        if (!searchKey.equals(keyword)) {
            ErrorLogHelper.logError(TAG, "searchKey change");
            return;
        }

        final boolean isEmptyList = resultList.isEmpty();
        ConfContactHelper.setViewVisibility(mineContactEmpty, isEmptyList ? VISIBLE : GONE);
        ConfContactHelper.setViewVisibility(mineContactLayout, VISIBLE);

        boolean isMultiSelect = false;
        if (!isEmptyList) {
            /*显示结果的标题*/
            ContactModel titleModel = new ContactModel();
            titleModel.setType(ContactItemType.ITEM_TYPE_TITLE);
            titleModel.setName(pageTitle);
            resultList.add(0, titleModel);
            // Multi-select is on only for the enterprise page, and only when there are results.
            isMultiSelect = pageType == ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE;
        }

        searchResults.clear();
        searchResults.addAll(resultList);
        searchAdapter.setKeyword(keyword);
        searchAdapter.setMultiSelect(isMultiSelect);
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Setting the box to "" fires the text watcher, so onText later receives "" and also empties
     * the summary list.
     */
    public void clearSearch() {
        searchKey = "";
        searchEdit.setText("");
        notifyAdaptersChanged();
    }

    /**
     * Posts to the UI thread so that result callbacks can call it.
     */
    public void hideShowAll() {
        activity.runOnUiThread(this::hideShowAllPage);
    }

    /**
     * Called with each text from searchHandler. Both layouts are hidden and searchKey is updated
     * before any query starts, so replies for the previous text fail the keyword check. Empty text
     * only empties the summary list, and a null pageType sends no query.
     */
    @Override
    public void onText(final String text) {
        ConfContactHelper.setViewVisibility(showAllLayout, GONE);
        ConfContactHelper.setViewVisibility(mineContactLayout, GONE);
        // 开始查询
        searchKey = text;

        ConfContactHelper.setViewVisibility(mineContactEmpty, GONE);
        if (TextUtils.isEmpty(text)) {
            searchResults.clear();
            searchAdapter.notifyDataSetChanged();
            return;
        }
        if (pageType == null) {
            return;
        }

        // Each branch starts asynchronous work and returns at once. Results reach the screen
        // through postMineResults or postAllResults.
        switch (pageType) {
            case CONTACT_PAGE_TYPE_ALL:
                searchAll(text);
                break;
            case CONTACT_PAGE_TYPE_MY_FAVOURITE:
                searchFavourite(text);
                break;
            case CONTACT_PAGE_TYPE_PHONE_CONTACT:
                searchPhoneContacts(text);
                break;
            case CONTACT_PAGE_TYPE_ENTERPRISE:
                searchEnterpriseContacts(text);
                break;
            case CONTACT_PAGE_TYPE_HARD_TERMINAL:
                searchHardTerminals(text);
                break;
            case CONTACT_PAGE_TYPE_ENTERPRISE_EXTERNAL:
                searchExternalContacts(text);
                break;
            default:
                break;
        }
    }

    public MultifunctionEditText getmContactSearchEdit() {
        return searchEdit;
    }

    /**
     * The keyboard is hidden on any click, even without a listener. Back closes the show-all page
     * if it is open and otherwise reports onClear. A tap on the empty view drops focus from the
     * search box. The container has no branch of its own.
     */
    @Override
    public void onClick(View v) {
        notifyUserInteraction();
        if (contactListener == null) {
            return;
        }
        int id = v.getId();
        if (id == HwmconfResourceIds.hwmconf_contact_search_back) {
            if (showAllLayout.getVisibility() == VISIBLE) {
                hideShowAll();
            } else {
                contactListener.onClear();
            }
        } else if (id == HwmconfResourceIds.hwmconf_contact_search_mine_contact_empty) {
            searchEdit.clearFocus();
        }
    }

    /**
     * Replaces the shared selection list in both adapters; the field keeps the caller's list
     * object.
     */
    public void setAddAttendeeModels(List<ContactModel> attendeeModels) {
        addAttendeeModels = attendeeModels;
        searchAdapter.setSelectedContacts(addAttendeeModels);
        showAllAdapter.setSelectedContacts(addAttendeeModels);
    }

    /**
     * Both lists get the same listener for scrolling; listener and contactListener hold the same
     * value at that point.
     */
    public void setListener(ContactListener listener) {
        contactListener = listener;
        ConfContactHelper.bindScrollListener(listener, mineContactList);
        ConfContactHelper.bindScrollListener(contactListener, showAllList);
    }

    /**
     * Requires the view to sit in a RelativeLayout, because the layout params are cast to
     * RelativeLayout.LayoutParams.
     */
    public void setMarginBottom(int marginBottom) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.bottomMargin = marginBottom;
        setLayoutParams(params);
    }

    /**
     * Must be called before searching, since onText sends no query while pageType is null. The
     * all-sources page keeps the generic hint, and every other page shows its title as the hint.
     */
    public void setPageTypeAndTitle(ContactPageType type, String title) {
        this.pageType = type;
        this.pageTitle = title;
        if (type != null && type == ContactPageType.CONTACT_PAGE_TYPE_ALL) {
            searchEdit.setHint(HwmconfStringIds.hwmconf_contact_add_search_hint);
        } else {
            searchEdit.setHint(title);
        }
    }

    /**
     * The null checks cover the case where initViews stopped before the adapters were created.
     * searchEmail also reads this flag at search time.
     */
    public void setSchedule(boolean schedule) {
        isSchedule = schedule;
        if (searchAdapter != null) {
            searchAdapter.setSingleSelect(isSchedule);
        }
        if (showAllAdapter != null) {
            showAllAdapter.setSingleSelect(isSchedule);
        }
    }

    /**
     * Same null checks as setSchedule. searchAll also reads this flag when deciding whether to
     * offer a phone-number row.
     */
    public void setScheduleAndSmsEnable(boolean enable) {
        isScheduleAndSmsEnable = enable;
        if (searchAdapter != null) {
            searchAdapter.setFromSearch(isScheduleAndSmsEnable);
        }
        if (showAllAdapter != null) {
            showAllAdapter.setFromSearch(isScheduleAndSmsEnable);
        }
    }

    /**
     * Redraws both lists without changing their contents.
     */
    public void notifyAdaptersChanged() {
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }
        if (showAllAdapter != null) {
            showAllAdapter.notifyDataSetChanged();
        }
    }
}
