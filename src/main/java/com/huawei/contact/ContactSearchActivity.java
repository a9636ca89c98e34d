/*
 * Searches contacts as the user types, and shows the results in one main list plus a sliding "show
 * all" panel. Each text change is posted to a DelayedMessageHandler, which hands it to onText.
 * onText picks one of six search paths by pageType. Each path collects its results into
 * per-section lists built for that one search, then renders them on the UI thread into mineItems
 * (several sections at once) or into a single titled section. Selecting a "show all" option loads
 * one section into showAllItems, and enterprise users there load more pages on scroll. The
 * searching flag and the searchKey comparison keep rendering tied to the most recent query.
 */
package com.huawei.contact;

import com.huawei.CloudLink.R;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.contact.adapter.ContactSearchItemAdapter;
import com.huawei.contact.model.ContactDetailModel;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmcommonui.ui.view.edittext.MultifunctionEditText;
import com.huawei.hwmfoundation.utils.contact.Contact;
import com.huawei.hwmfoundation.utils.contact.PhoneNumber;
import com.huawei.hwmsdk.enums.SDKERR;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import unnamed.AppContextUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.BaseItem;
import unnamed.CancelCallback;
import unnamed.ConfConflictDialogs;
import unnamed.ConfContactHelper;
import unnamed.ContactInfoApiImpl;
import unnamed.ContactInfoCacheHelper;
import unnamed.ContactItemType;
import unnamed.ContactPage;
import unnamed.ContactPageType;
import unnamed.CorporateContactRepository;
import unnamed.DelayedMessageHandler;
import unnamed.ErrorLogHelper;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ExternalContactInfoImpl;
import unnamed.FailureCallback;
import unnamed.HeadPortraitEvent;
import unnamed.HwmconfResourceIds;
import unnamed.HwmconfStringIds;
import unnamed.ItemOptions;
import unnamed.KeyboardUtil;
import unnamed.MyInfoCache;
import unnamed.PermissionCallback;
import unnamed.PermissionUtil;
import unnamed.PhoneContactQuery;
import unnamed.PopItemClickListener2;
import unnamed.SearchScope;
import unnamed.SiteConfig;
import unnamed.StringHelper;
import unnamed.TitleItem;
import unnamed.TitledItem;
import unnamed.UtReporter;

/**
 * Implements DelayedMessageHandler.TextCallback so the handler built in initData can deliver typed
 * text to onText.
 */
public class ContactSearchActivity extends BaseActivity implements DelayedMessageHandler.TextCallback {
    private static final String TAG = "ContactSearchActivity";

    /**
     * Starts as the "all" page type and is replaced by the "type" intent extra, if one is present.
     * onText uses it to pick the search path, and showShowAllResults uses it to decide search
     * mode.
     */
    private String pageType = ContactPageType.CONTACT_PAGE_TYPE_ALL.getTypeDesc();

    private MultifunctionEditText searchEdit;

    private View backButton;

    private View container;

    private View mineContactLayout;

    private View mineContactEmpty;

    private RecyclerView mineContactList;

    private View showAllLayout;

    private RecyclerView showAllList;

    /**
     * Decoded from the "title" intent extra. It becomes the search hint and the header row of
     * single-type results.
     */
    private String title = "";

    /**
     * True while a page of users is being fetched. The scroll listener checks it so that a page
     * already in flight is not requested again.
     */
    private boolean loading;

    /**
     * Set when onText starts a search and cleared when results are rendered or a phone query is
     * cancelled. While it is true, onText ignores new text.
     */
    private boolean searching;

    /**
     * Holds the latest text handed to onText. Each render compares it with the key its request was
     * made for, and drops results whose key no longer matches.
     */
    private String searchKey = "";

    /**
     * Index of the next 200-record page for the show-all list. It goes up by one for each
     * non-empty page and is reset to 0 when the panel is hidden.
     */
    private int pageIndex = 0;

    private DelayedMessageHandler handler;

    /**
     * Handed to showAllAdapter in initData. Clearing or filling this list and then notifying the
     * adapter is how the panel's contents change.
     */
    private final List<Object> showAllItems = new ArrayList<>();

    /**
     * Backs mineAdapter the same way as showAllItems backs showAllAdapter. Every search path ends
     * by replacing its contents.
     */
    private final List<Object> mineItems = new ArrayList<>();

    private ContactSearchItemAdapter mineAdapter;

    private ContactSearchItemAdapter showAllAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_contact_search_layout;
    }

    @Override
    protected void callOnCreate(Bundle savedInstanceState) {
        // Registers with EventBus so subscriberUpdateHeadPortrait receives avatar events;
        // logDestroy unregisters it.
        super.callOnCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void logDestroy() {
        super.logDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onText(String text) {
        // Text that arrives while a search is still running is dropped here, and this method does
        // not search it later.
        if (searching) {
            ErrorLogHelper.logError(TAG, "inSearch do not doSearch");
            return;
        }
        searching = true;
        // Both panels are hidden so results from the previous key are not on screen while the new
        // search runs.
        ConfContactHelper.setViewVisibility(showAllLayout, View.GONE);
        ConfContactHelper.setViewVisibility(mineContactLayout, View.GONE);
        searchKey = text;
        setLoadingDialogVisible(false);
        ConfContactHelper.setViewVisibility(mineContactEmpty, View.GONE);
        // Empty input finishes the search at once: the main list is cleared and searching is
        // reset, so the next keystroke is accepted.
        if (TextUtils.isEmpty(text)) {
            mineItems.clear();
            mineAdapter.notifyDataSetChanged();
            dismissLoadingDialogSafely();
            searching = false;
            return;
        }

        // Each branch starts an asynchronous search. The rendering method it ends in clears
        // searching again.
        if (pageType.equals(ContactPageType.CONTACT_PAGE_TYPE_ALL.getTypeDesc())) {
            searchAllTypes(text);
        } else if (pageType.equals(ContactPageType.CONTACT_PAGE_TYPE_MY_FAVOURITE.getTypeDesc())) {
            searchFavourites(text);
        } else if (pageType.equals(ContactPageType.CONTACT_PAGE_TYPE_PHONE_CONTACT.getTypeDesc())) {
            searchPhoneContacts(text);
        } else if (pageType.equals(ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE.getTypeDesc())) {
            searchEnterprise(text);
        } else if (pageType.equals(ContactPageType.CONTACT_PAGE_TYPE_HARD_TERMINAL.getTypeDesc())) {
            searchHardTerminal(text);
        } else if (pageType.equals(ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE_EXTERNAL.getTypeDesc())) {
            searchExternalContacts(text);
        }
    }

    @Override
    public void initListeners() {
        addEmptyNavigationBar();
        setNavigationBarBackgroundColor(R.color.hwmconf_title_grey);
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void searchAllTypes(String text) {
        List<Object> commonResults = new ArrayList<>();
        if (SiteConfig.getDbSettingsUpdater().isChinaSite()) {
            String keyNew = text.startsWith("+") ? text.replace("+", "") : text;
            if (TextUtils.isDigitsOnly(keyNew)
                    && ((text.startsWith("+") && text.length() == 2) || (text.length() >= 3))) {
                TitleItem titleItem = new TitleItem();
                titleItem.setItemType(ContactItemType.ITEM_TYPE_TITLE);
                titleItem.setTitle(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_hint_phone_number));
                // The title goes in at index 0, so it sits above the typed-number item and the
                // show-all option added after it.
                commonResults.add(0, titleItem);
                TitledItem titledItem = new TitledItem();
                titledItem.setItemType(ContactItemType.ITEM_TYPE_PHONE_NUMBER);
                titledItem.setTitle(text);
                ContactDetailModel detailModel = new ContactDetailModel();
                detailModel.setMobile(text);
                titledItem.setContactDetail(detailModel);
                commonResults.add(titledItem);
                ItemOptions itemOptions = new ItemOptions();
                itemOptions.setItemType(ContactItemType.ITEM_TYPE_SHOW_ALL_PHONE_NUMBER);
                itemOptions.setVisible(true);
                commonResults.add(itemOptions);
            }
        }
        searchRemoteContacts(text, commonResults);
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void searchRemoteContacts(String text, List<Object> commonResults) {
        List<Object> mineResults = new ArrayList<>();
        List<Object> enterpriseResults = new ArrayList<>();
        List<Object> hardTerminalResults = new ArrayList<>();
        List<Object> enterpriseExternalResults = new ArrayList<>();
        List<Object> phoneResults = new ArrayList<>();
        CorporateContactRepository.getInstance(getApplication()).queryContactByNumber(text)
                .flatMap(list -> queryEnterpriseUsersStep(mineResults, text, list))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(contactPage -> queryHardTerminalStep(enterpriseResults, text, contactPage))
                .flatMap(contactPage -> queryExternalStep(hardTerminalResults, text, contactPage))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(externalList -> continueWithPhoneContacts(enterpriseExternalResults,
                                commonResults, mineResults, enterpriseResults, hardTerminalResults,
                                phoneResults, text, externalList),
                        throwable -> onRemoteSearchError(
                                commonResults, mineResults, enterpriseResults, hardTerminalResults,
                                enterpriseExternalResults, phoneResults, text, throwable));
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void searchFavourites(String text) {
        List<Object> mineResults = new ArrayList<>();
        CorporateContactRepository.getInstance(getApplication()).queryContactByNumber(text)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        list -> onRemoteContactsMerged(mineResults, text, list),
                        throwable -> onPhoneContactsError(mineResults, text, throwable));
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void searchPhoneContacts(String text) {
        List<Object> enterpriseResults = new ArrayList<>();
        checkPermissionAndQuery(text, true, true, new CancelCallback() {
            // Not an interface override. onSuccess casts its data to List<Contact> and forwards it
            // here.
            public void onPhoneQuerySuccess(List<Contact> phoneContactsList) {
                dismissLoadingDialogSafely();
                if (phoneContactsList != null && !phoneContactsList.isEmpty()) {
                    enterpriseResults.addAll(buildPhoneContactItems(phoneContactsList));
                }
                showSearchResults(enterpriseResults, text);
            }

            @Override
            public void onCancel() {
                ErrorLogHelper.logWarning(TAG, "queryPhoneContact onCancel");
                dismissLoadingDialogSafely();
                searching = false;
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                ErrorLogHelper.logWarning(TAG, "queryPhoneContact onFailed");
                dismissLoadingDialogSafely();
                showSearchResults(enterpriseResults, text);
            }

            @Override
            public void onSuccess(Object data) {
                onPhoneQuerySuccess((List<Contact>) data);
            }
        });
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void searchEnterprise(String text) {
        List<Object> hardTerminalResults = new ArrayList<>();
        ContactInfoApiImpl.getInstance(AppContextUtils.getApplication())
                .queryUserDetail(0, 200, text, "", true, SearchScope.NORMAL_USER)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        contactPage -> onApEditionResult(hardTerminalResults, text, contactPage),
                        throwable -> onEnterpriseError(hardTerminalResults, text, throwable));
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void searchHardTerminal(String text) {
        List<Object> enterpriseExternalResults = new ArrayList<>();
        ContactInfoApiImpl.getInstance(getApplication())
                .queryHardTerminal(0, 500, text)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        contactPage -> onHardTerminalResult(enterpriseExternalResults, text, contactPage),
                        throwable -> onHardTerminalError(enterpriseExternalResults, text, throwable));
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void searchExternalContacts(String text) {
        List<Object> phoneResults = new ArrayList<>();
        ExternalContactInfoImpl.getInstance(getApplication())
                .queryCorpExternalContact(text)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        corpContactInfoModels -> onExternalResult(phoneResults, text, corpContactInfoModels),
                        throwable -> onExternalError(phoneResults, text, throwable));
    }

    /**
     * Asks for READ_CONTACTS and runs the local query only if it is granted. An empty key or a
     * null callback returns without calling back, so the caller's loading and searching state stay
     * as they are.
     */
    private void checkPermissionAndQuery(String key, boolean queryByNumber, boolean queryByName,
                                          CancelCallback callback) {
        if (TextUtils.isEmpty(key) || callback == null) {
            ErrorLogHelper.logWarning(TAG, "queryPhoneContact failed param is empty");
            return;
        }
        PermissionUtil.requestPermissionForCurrentActivity(
                Manifest.permission.READ_CONTACTS,
                13432,
                queryByName,
                new PermissionCallback() {
                    @Override
                    public void onGrant() {
                        queryPhoneContacts(key, queryByNumber, queryByName, callback);
                    }

                    @Override
                    public void onDeny() {
                        // A denial is reported as failure code -3, so callers handle it the same
                        // way as a failed query.
                        callback.onFailed(-3,
                                "permission denied!"
                        );
                    }
                });
    }

    /**
     * Runs PhoneContactQuery for this activity and forwards the contact list, or the error code
     * and message, to the callback unchanged.
     */
    private void queryPhoneContacts(String key, boolean queryByNumber, boolean queryByName, CancelCallback callback) {

        PhoneContactQuery phoneContactQuery = new PhoneContactQuery();
        phoneContactQuery.query(this, key, queryByNumber, queryByName, new FailureCallback() {
            public void onPhoneQuerySuccess(List<Contact> phoneContactList) {
                ErrorLogHelper.logError(TAG,
                        "query contact result size:" + phoneContactList.size());
                callback.onSuccess(phoneContactList);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                ErrorLogHelper.logError(TAG, "query contact fail");
                callback.onFailed(errCode, errMsg);
            }

            @Override
            public void onSuccess(Object data) {
                onPhoneQuerySuccess((List<Contact>) data);
            }
        });
    }

    /**
     * Turns device contacts into phone-contact rows titled with the display name. Every non-empty
     * number is normalized and stored in mobilePhones. The subtitle and the detail's mobile are
     * set only while the subtitle is still empty, so the first usable number is used. For numbers
     * ["", A, B], the subtitle becomes normalized A and mobilePhones holds normalized A and B.
     */
    private List<Object> buildPhoneContactItems(List<Contact> contacts) {
        if (contacts == null || contacts.isEmpty()) {
            // The shared immutable empty list is safe here because every caller only passes the
            // result to addAll.
            return Collections.emptyList();
        }
        List<Object> localList = new ArrayList<>();
        for (Contact contact : contacts) {
            TitledItem item = new TitledItem();
            item.setTitle(contact.getDisplayName());
            item.setItemType(ContactItemType.ITEM_TYPE_PHONE_CONTACT);
            ContactDetailModel phoneContactDetail = new ContactDetailModel();
            phoneContactDetail.setName(contact.getDisplayName());
            List<PhoneNumber> phones = contact.getPhoneNumbers();
            List<String> mobilePhones = new ArrayList<>();
            for (PhoneNumber phoneNumber : phones) {
                String number = phoneNumber.getNumber();
                if (TextUtils.isEmpty(number)) {
                    continue;
                }
                String formateNumber = StringHelper.normalizePhoneNumber(number);
                if (TextUtils.isEmpty(item.getSubtitle())) {
                    item.setSubtitle(formateNumber);
                    phoneContactDetail.setMobile(formateNumber);
                }
                mobilePhones.add(formateNumber);
            }
            phoneContactDetail.setMobilePhones(mobilePhones);
            item.setContactDetail(phoneContactDetail);
            localList.add(item);
        }
        return localList;
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void showAllMineContacts() {
        setLoadingDialogVisible(true);
        List<Object> mineResults = new ArrayList<>();
        CorporateContactRepository.getInstance(getApplication()).queryContactByNumber(searchKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        contacts -> onPhoneContactsQueried(mineResults, contacts),
                        throwable -> onPhoneSearchError(throwable));
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void showAllPhoneContacts() {
        setLoadingDialogVisible(true);
        checkPermissionAndQuery(searchKey, true, true, new CancelCallback() {
            public void onPhoneQuerySuccess(List<Contact> phoneContactList) {
                dismissLoadingDialogSafely();
                // With no contacts, the panel is not opened; only the loading dialog goes away.
                if (phoneContactList == null || phoneContactList.isEmpty()) {
                    return;
                }
                List<Object> localResult = new ArrayList<>();
                TitleItem titleItem = new TitleItem();
                titleItem.setItemType(ContactItemType.ITEM_TYPE_TITLE);
                titleItem.setTitle(AppContextUtils.getContext()
                        .getString(HwmconfStringIds.hwmconf_contact_search_phone_contact));
                localResult.add(0, titleItem);
                localResult.addAll(buildPhoneContactItems(phoneContactList));
                // The panel's contents are replaced, not appended to, and then the panel slides in
                // with search mode off, so no scroll paging happens.
                showAllItems.clear();
                showAllItems.addAll(localResult);
                refreshShowAll(false);
            }

            @Override
            public void onCancel() {
                ErrorLogHelper.logWarning(TAG, "queryPhoneContact onCancel");
                dismissLoadingDialogSafely();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                ErrorLogHelper.logWarning(TAG, "queryPhoneContact onFailed");
                dismissLoadingDialogSafely();
            }

            @Override
            public void onSuccess(Object data) {
                onPhoneQuerySuccess((List<Contact>) data);
            }
        });
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void showAllEnterpriseExternal() {
        setLoadingDialogVisible(true);
        List<Object> phoneResults = new ArrayList<>();
        ExternalContactInfoImpl.getInstance(getApplication()).queryCorpExternalContact(searchKey)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        externalContactInfos -> onExternalContactsLoaded(phoneResults, externalContactInfos),
                        throwable -> onExternalLoadError(throwable));
    }

    /**
     * Builds the phone-contact section of the mixed view: a title row plus at most three contacts,
     * followed by a show-all option when more exist. With 5 contacts, localResult has 6 rows. That
     * is more than 4, so it is cut to the title and the first 3 contacts, and the option is
     * appended. With 3 contacts, the 4 rows are returned without the option.
     */
    private List<Object> limitPhoneContacts(List<Object> mutableResult) {
        List<Object> localResult = new ArrayList<>();
        if (mutableResult == null || mutableResult.isEmpty()) {
            return localResult;
        }
        localResult.addAll(mutableResult);
        TitleItem titleItem = new TitleItem();
        titleItem.setItemType(ContactItemType.ITEM_TYPE_TITLE);
        titleItem.setTitle(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_contact_search_phone_contact));
        localResult.add(0, titleItem);
        if (localResult.size() <= 4) {
            return localResult;
        }
        // subList is a view of localResult. Adding the option through it inserts into the backing
        // list at index 4, and the returned view shows all five rows.
        List<Object> subList = localResult.subList(0, 4);
        ItemOptions options = new ItemOptions();
        options.setItemType(ContactItemType.ITEM_TYPE_SHOW_ALL_PHONE_CONTACT);
        options.setTitle(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_contact_search_all));
        options.setEnabled(true);
        subList.add(options);
        return subList;
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private ObservableSource<ContactPage> queryEnterpriseUsersStep(List<Object> rdUserList,
                                                      String text, List<CorporateContactInfoModel> list) {
        if (!list.isEmpty()) {
            ContactInfoCacheHelper.getCorporateContacts(list, corporateContactInfos ->
                    addCorpContacts(rdUserList, corporateContactInfos));
        }
        return ContactInfoApiImpl.getInstance(getApplication()).queryUserDetail(0, 20, text,
                "", true, SearchScope.NORMAL_USER);
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void addCorpContacts(List<Object> mutableResult, List<CorporateContactInfoModel> list) {
        mutableResult.addAll(transCorpContactInfo(list, true));
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private ObservableSource<ContactPage> queryHardTerminalStep(List<Object> rdHardTerminalList,
                                                   String text, ContactPage contactInfoPage) {
        List<CorporateContactInfoModel> infoModels = contactInfoPage.getContacts();
        if (infoModels != null && !infoModels.isEmpty()) {
            rdHardTerminalList.addAll(transCorpContactInfo(infoModels, false));
        }
        return ContactInfoApiImpl.getInstance(getApplication())
                .queryUserDetail(0, 5, text, "", true, SearchScope.HARD_TERMINAL);
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private ObservableSource<? extends List<?>> queryExternalStep(List<Object> enterpriseExternalList, String text,
                                               ContactPage contactInfoPage) {
        List<CorporateContactInfoModel> externalContactInfos = contactInfoPage.getContacts();
        if (externalContactInfos != null && !externalContactInfos.isEmpty()) {
            enterpriseExternalList.addAll(transCorpContactInfo(externalContactInfos, false));
        }
        return ExternalContactInfoImpl.getInstance(getApplication()).queryCorpExternalContact(text);
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void continueWithPhoneContacts(List<Object> enterpriseExternalResults,
                                           List<Object> commonResults, List<Object> mineResults,
                                           List<Object> enterpriseResults, List<Object> hardTerminalResults,
                                           List<Object> phoneResults, String searchKey,
                                           List enterpriseExternalList) {
        if (enterpriseExternalList != null && !enterpriseExternalList.isEmpty()) {
            enterpriseExternalResults.addAll(
                    ConfContactHelper.convertExternalToSearchModel(enterpriseExternalList));
        }

        if (!SiteConfig.getDbSettingsUpdater().isChinaSite()) {
            ErrorLogHelper.logError(TAG, "isApEdition do not search queryPhoneContact");
            showMixedResults(commonResults, mineResults, enterpriseResults, hardTerminalResults,
                    enterpriseExternalResults, phoneResults, searchKey);
            dismissLoadingDialogSafely();
        } else {
            checkPermissionAndQuery(searchKey, true, false, new PhoneQueryListener(this,
                    phoneResults,
                    commonResults, mineResults, enterpriseResults, hardTerminalResults,
                    enterpriseExternalResults, searchKey));
        }
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void onRemoteSearchError(List<Object> commonResults, List<Object> mineResults,
                                     List<Object> enterpriseResults, List<Object> hardTerminalResults,
                                     List<Object> enterpriseExternalResults, List<Object> phoneResults,
                                     String searchKey, Throwable throwable) {
        dismissLoadingDialogSafely();
        showMixedResults(commonResults, mineResults, enterpriseResults, hardTerminalResults,
                enterpriseExternalResults, phoneResults, searchKey);
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void showSearchResults(List<Object> list, String searchKey) {
        runOnUiThread(() -> showShowAllResults(searchKey, list));
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void showMineResults(String key, List<Object> modelMineResults,
                                 List<Object> modelEnterpriseResults, List<Object> modelEnterpriseExternalResults,
                                 List<Object> modelHardTerminalResults, List<Object> modelMobileResults,
                                 List<Object> modelAllResults) {
        searching = false;
        if (TextUtils.isEmpty(searchKey)) {
            clearSearchResults();
            return;
        }
        if (!searchKey.equals(key)) {
            ErrorLogHelper.logError(TAG, "mSearchKey change");
            return;
        }
        List<Object> mutableResult = new ArrayList<>();
        boolean mineEmpty = modelMineResults.isEmpty();
        boolean enterpriseEmpty = modelEnterpriseResults.isEmpty();
        boolean externalEmpty = modelEnterpriseExternalResults.isEmpty();
        boolean hardTerminalEmpty = modelHardTerminalResults.isEmpty();
        boolean mobileEmpty = modelMobileResults.isEmpty();
        boolean allEmpty = modelAllResults.isEmpty();

        // Bitwise & on booleans checks every section. The empty view shows only when all six are
        // empty.
        ConfContactHelper.setViewVisibility(mineContactEmpty,
                (mineEmpty & enterpriseEmpty & externalEmpty & hardTerminalEmpty & allEmpty & mobileEmpty) ?
                        View.VISIBLE : View.GONE);
        ConfContactHelper.setViewVisibility(mineContactLayout, View.VISIBLE);

        // a section gets its own title only when it is the single non-empty one
        boolean showMine = !mineEmpty & allEmpty & enterpriseEmpty & externalEmpty & hardTerminalEmpty
                & mobileEmpty;
        boolean showEnterprise = !enterpriseEmpty & mineEmpty & allEmpty & externalEmpty & hardTerminalEmpty
                & mobileEmpty;
        boolean showMobile = !mobileEmpty & mineEmpty & enterpriseEmpty & externalEmpty & hardTerminalEmpty
                & allEmpty;
        boolean showEnterpriseExternal = !externalEmpty & mineEmpty & enterpriseEmpty & allEmpty & hardTerminalEmpty
                & mobileEmpty;
        boolean showHardTerminal = !hardTerminalEmpty & mineEmpty & enterpriseEmpty & allEmpty & externalEmpty
                & mobileEmpty;
        // Search mode stays true only when the enterprise section is the single non-empty one.
        // Every other branch turns it off.
        boolean searchMode = true;
        if (showMine) {
            TitleItem titleItem = new TitleItem();
            titleItem.setItemType(ContactItemType.ITEM_TYPE_TITLE);
            titleItem.setTitle(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_contact_search_mine));
            mutableResult.add(0, titleItem);
            mutableResult.addAll(modelMineResults);
            searchMode = false;
        } else if (showEnterprise) {
            TitleItem titleItem = new TitleItem();
            titleItem.setItemType(ContactItemType.ITEM_TYPE_TITLE);
            titleItem.setTitle(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_contact_search_enterprise));
            mutableResult.add(0, titleItem);
            mutableResult.addAll(modelEnterpriseResults);
        } else if (showMobile) {
            TitleItem titleItem = new TitleItem();
            titleItem.setItemType(ContactItemType.ITEM_TYPE_TITLE);
            titleItem.setTitle(AppContextUtils.getContext()
                    .getString(HwmconfStringIds.hwmconf_contact_search_phone_contact));
            mutableResult.add(0, titleItem);
            mutableResult.addAll(modelMobileResults);
            searchMode = false;
        } else if (showEnterpriseExternal) {
            TitleItem titleItem = new TitleItem();
            titleItem.setItemType(ContactItemType.ITEM_TYPE_TITLE);
            titleItem.setTitle(AppContextUtils.getContext()
                    .getString(HwmconfStringIds.hwmconf_contact_detail_external));
            mutableResult.add(0, titleItem);
            mutableResult.addAll(modelEnterpriseExternalResults);
            searchMode = false;
        } else if (showHardTerminal) {
            TitleItem titleItem = new TitleItem();
            titleItem.setItemType(ContactItemType.ITEM_TYPE_TITLE);
            titleItem.setTitle(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_device));
            searchMode = false;
            mutableResult.add(0, titleItem);
            mutableResult.addAll(modelHardTerminalResults);
        } else {
            searchMode = false;
            mutableResult.addAll(modelAllResults);
            mutableResult.addAll(ConfContactHelper.addShowAllSearchModel(modelMineResults,
                    ContactItemType.ITEM_TYPE_SHOW_ALL_MINE_CONTACT));
            mutableResult.addAll(ConfContactHelper.addShowAllSearchModel(modelEnterpriseResults,
                    ContactItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_CONTACT));
            mutableResult.addAll(ConfContactHelper.addShowAllSearchModel(modelEnterpriseExternalResults,
                    ContactItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_EXTERNAL));
            mutableResult.addAll(ConfContactHelper.addShowAllSearchModel(modelHardTerminalResults,
                    ContactItemType.ITEM_TYPE_SHOW_ALL_MEETING_TERMINAL));
            mutableResult.addAll(limitPhoneContacts(modelMobileResults));

        }
        // The adapter holds this same list, so it is filled in place and the adapter is then
        // notified.
        mineItems.clear();
        mineItems.addAll(mutableResult);
        mineAdapter.setKeyword(key);
        mineAdapter.setSearchMode(searchMode);
        mineAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void showShowAllResults(String searchKey, List<Object> enterpriseResults) {
        searching = false;
        boolean searchMode = false;
        if (TextUtils.isEmpty(this.searchKey)) {
            clearSearchResults();
            return;
        }
        if (!this.searchKey.equals(searchKey)) {
            ErrorLogHelper.logError(TAG, "mSearchKey change");
            return;
        }
        boolean mineEmpty = enterpriseResults.isEmpty();
        ConfContactHelper.setViewVisibility(mineContactEmpty, mineEmpty ? View.VISIBLE : View.GONE);
        ConfContactHelper.setViewVisibility(mineContactLayout, View.VISIBLE);
        if (!mineEmpty) {
            TitleItem titleItem = new TitleItem();
            titleItem.setItemType(ContactItemType.ITEM_TYPE_TITLE);
            titleItem.setTitle(title);
            enterpriseResults.add(0, titleItem);
            searchMode = pageType.equals(ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE.getTypeDesc());
        }
        mineItems.clear();
        mineItems.addAll(enterpriseResults);
        mineAdapter.setKeyword(searchKey);
        mineAdapter.setSearchMode(searchMode);
        mineAdapter.notifyDataSetChanged();
    }

    /**
     * Hides both panels and the empty view and clears the main list. It is used when the current
     * key has become empty by the time results arrive.
     */
    private void clearSearchResults() {
        ConfContactHelper.setViewVisibility(showAllLayout, View.GONE);
        ConfContactHelper.setViewVisibility(mineContactLayout, View.GONE);
        ConfContactHelper.setViewVisibility(mineContactEmpty, View.GONE);
        mineItems.clear();
        mineAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void showMixedResults(List<Object> commonResults, List<Object> mineResults, List<Object> enterpriseResults,
                                  List<Object> hardTerminalResults, List<Object> enterpriseExternalResults,
                                  List<Object> phoneResults, String keyword) {
        runOnUiThread(() -> showMineResults(keyword, mineResults, enterpriseResults,
                enterpriseExternalResults, hardTerminalResults, phoneResults, commonResults));
    }

    /**
     * Always loads page 0 as a replacement, not a refresh, so the panel opens fresh with the first
     * page.
     */
    private void showMoreUsers(boolean isHardTerminal) {
        setLoadingDialogVisible(true);
        queryUserPage(0, false, isHardTerminal);
    }

    /**
     * offset is a page index, not a record offset. It is multiplied by 200, so page 2 asks for
     * records 400 to 599. loading is set before the empty-key check, so that early return has to
     * clear it again.
     */
    private void queryUserPage(int offset, boolean isRefresh, boolean isHardTerminal) {
        loading = true;
        if (TextUtils.isEmpty(searchKey)) {
            loading = false;
            dismissLoadingDialogSafely();
            return;
        }
        SearchScope searchScope = isHardTerminal ? SearchScope.HARD_TERMINAL : SearchScope.NORMAL_USER;
        ContactInfoApiImpl.getInstance(getApplication())
                .queryUserDetail(offset * 200, 200, searchKey, "", true, searchScope)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contactPage -> onUserDetailResult(offset, searchScope, isRefresh,
                                isHardTerminal, contactPage),
                        throwable -> onUserDetailError(throwable));
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void handleShowAllType(ContactItemType itemType) {
        if (itemType == ContactItemType.ITEM_TYPE_SHOW_ALL_MINE_CONTACT) {
            showAllMineContacts();
        } else if (itemType == ContactItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_CONTACT) {
            showMoreUsers(false);
        } else if (itemType == ContactItemType.ITEM_TYPE_SHOW_ALL_PHONE_CONTACT) {
            showAllPhoneContacts();
        } else if (itemType == ContactItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_EXTERNAL) {
            showAllEnterpriseExternal();
        } else if (itemType == ContactItemType.ITEM_TYPE_SHOW_ALL_MEETING_TERMINAL) {
            showMoreUsers(true);
        } else {
            ErrorLogHelper.logWarning(TAG, "unknown type");
        }
    }

    /**
     * With an empty current key, the panel is hidden instead of opened. Otherwise it slides in on
     * the UI thread.
     */
    private void refreshShowAll(boolean searchMode) {
        if (TextUtils.isEmpty(searchKey)) {
            hideShowAll();
            return;
        }
        runOnUiThread(() -> showShowAllAnimated(searchMode));
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private List<Object> transCorpContactInfo(List<CorporateContactInfoModel> contactInfoModels,
                                              boolean isMine) {
        List<Object> mutableResult = new ArrayList<>();
        if (contactInfoModels != null && !contactInfoModels.isEmpty()) {
            for (CorporateContactInfoModel contactInfoModel : contactInfoModels) {
                TitledItem titledItem = new TitledItem();
                titledItem.setItemType(ContactItemType.ITEM_TYPE_CONTENT);
                titledItem.setTitle(contactInfoModel.getName());
                if (contactInfoModel.isExternalContact()) {
                    titledItem.setSubtitle(contactInfoModel.getCorpName());
                } else {
                    titledItem.setSubtitle(!TextUtils.isEmpty(contactInfoModel.getDeptFullName())
                            ? contactInfoModel.getDeptFullName() : contactInfoModel.getDeptName());
                }

                ContactDetailModel detailModel = new ContactDetailModel();
                detailModel.setHideType(contactInfoModel.getHideType());
                detailModel.setAccount(contactInfoModel.getAccount());
                detailModel.setBindNumber(contactInfoModel.getBindNum());
                detailModel.setHardTerminal((contactInfoModel.getHardTerminal() == 1));
                detailModel.setContactId(contactInfoModel.getContactId());
                detailModel.setDeptName(contactInfoModel.getDeptName());
                detailModel.setDeptNameEn(contactInfoModel.getDeptName());
                detailModel.setDeptNameCN(contactInfoModel.getDeptName());
                detailModel.setEmail(contactInfoModel.getEmail());
                detailModel.setMobile(contactInfoModel.getMobile());
                detailModel.setName(contactInfoModel.getName());
                detailModel.setPingYing(contactInfoModel.getPinYin());
                detailModel.setShowAccount(contactInfoModel.getShowAccount());
                detailModel.setTitle(contactInfoModel.getTitle());
                detailModel.setTimeStamp(contactInfoModel.getTimeStamp());
                detailModel.setVmrId(contactInfoModel.getVmrId());
                detailModel.setExternalContact(contactInfoModel.isExternalContact());
                detailModel.setExternalType(contactInfoModel.getExternalType() + "");
                detailModel.setCollected(contactInfoModel.isCollected());
                titledItem.setContactDetail(detailModel);

                // Rows that are not for the "mine" section are always kept. The checks below apply
                // only when isMine is true.
                if (!isMine) {
                    mutableResult.add(titledItem);
                    continue;
                }
                // In the "mine" section, a row without a contact id is dropped.
                if (TextUtils.isEmpty(contactInfoModel.getContactId())) {
                    continue;
                }

                CorporateContactInfoModel infoModel = MyInfoCache.getInstance(AppContextUtils.getApplication())
                        .getCachedMyInfoModel();
                // A row with no account, or one matching the signed-in user's cached account, is
                // kept only if it is external with type 0. The same rule applies to every row when
                // no cached user info exists, so all internal rows are then dropped. With a cached
                // account "a", an internal row for "a" is dropped and one for "b" is kept.
                if (infoModel == null || TextUtils.isEmpty(contactInfoModel.getAccount())
                        || contactInfoModel.getAccount().equals(infoModel.getAccount())) {
                    if (contactInfoModel.isExternalContact()
                            && contactInfoModel.getExternalType() == 0) {
                        mutableResult.add(titledItem);
                    }
                    continue;
                }
                mutableResult.add(titledItem);
            }
        } else {
            ErrorLogHelper.logWarning(TAG, "transToCorpContactInfoModel corpContactModels empty");
        }
        return mutableResult;
    }

    @Override
    public void initData() {
        ContactSearchItemAdapter.SearchItemListener listener = new ContactSearchItemAdapter.SearchItemListener() {
            @Override
            public void onContentClick(BaseItem model) {
                doOpenContactDetail(model);
            }

            @Override
            public void onShowAllClick(ContactItemType itemType) {
                handleShowAllType(itemType);
            }

            @Override
            public void onItemSelected(BaseItem model) {
                doMobileClicked(model);
            }
        };

        mineAdapter = new ContactSearchItemAdapter(this,
                listener, (List) mineItems);
        showAllAdapter = new ContactSearchItemAdapter(this,
                listener, (List) showAllItems);
        if (null != mineContactList) {
            mineContactList.setAdapter(mineAdapter);
        }
        if (null != showAllList) {
            showAllList.setAdapter(showAllAdapter);
            showAllList.clearOnChildAttachStateChangeListeners();
            showAllList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Scroll paging runs only in search mode, which refreshShowAll turns on only
                    // for normal-user pages.
                    if (!showAllAdapter.isSearchMode()) {
                        return;
                    }
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (!(layoutManager instanceof LinearLayoutManager)) {
                        return;
                    }
                    // Upward scrolls are ignored. Downward scrolls and dy of 0 can trigger
                    // loading.
                    if (dy < 0) {
                        return;
                    }
                    if (loading) {
                        return;
                    }
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    int childCount = layoutManager.getItemCount();
                    int lastPosition = manager.findLastVisibleItemPosition();
                    // Loads the next page when the last visible row is within three rows of the
                    // end. With a title plus 200 users (201 rows), reaching row 198 makes 198 + 3
                    // >= 201, so page pageIndex is requested and appended. This call always uses
                    // the normal-user scope.
                    if (lastPosition + 3 >= childCount) {
                        queryUserPage(pageIndex, true, false);
                    }
                }
            });
        }
        // The handler is created on the current looper. The text watcher added in initView posts
        // each change through it, and it calls back onText.
        handler = new DelayedMessageHandler(Looper.myLooper());
        handler.setListener(this);
        searchEdit.requestFocus();
        KeyboardUtil.showSoftInput(getWindow(), searchEdit);
        if (!TextUtils.isEmpty(title)) {
            searchEdit.setHint(title);
        }
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void dialByMeeting(ContactDetailModel contactDetail) {
        SiteConfig.getCtdConfigApi().getCallType()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> startCallOrDial(contactDetail, type), throwable -> logCallError(throwable));
    }

    @Override
    public void initObservers() {

    }

    @Override
    public void parseIntentExtras(Bundle bundle) {
        if (null != bundle) {
            if (bundle.getString("type") != null) {
                pageType = bundle.getString("type");
            }

            if (bundle.getString("title") != null) {
                title = Uri.decode(bundle.getString("title"));
            }
        }
    }

    @Override
    public void initView() {
        container = findViewById(HwmconfResourceIds.hwmconf_contact_search_container);
        backButton = findViewById(HwmconfResourceIds.hwmconf_contact_search_back);
        // Back first closes the show-all panel if it is open. Only when it is not does back hide
        // the keyboard and finish.
        backButton.setOnClickListener(v -> {
            if (showAllLayout.getVisibility() == View.VISIBLE) {
                hideShowAll();
            } else {
                hideSoftKeyboard();
                finish();
            }
        });
        searchEdit = findViewById(HwmconfResourceIds.hwmconf_contact_search_edit);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change, including clearing the field, is posted. onText handles empty
                // text by clearing the list.
                handler.post(s.toString());
            }
        });
        mineContactLayout = findViewById(HwmconfResourceIds.hwmconf_contact_search_mine_contact_layout);
        mineContactEmpty = findViewById(HwmconfResourceIds.hwmconf_contact_search_mine_contact_empty);
        // Tapping the empty view takes focus away from the search field.
        mineContactEmpty.setOnClickListener(v -> clearSearchFocus(v));
        mineContactList = findViewById(HwmconfResourceIds.hwmconf_contact_search_mine_contact_list);
        mineContactList.setHasFixedSize(true);
        mineContactList.setLayoutManager(new LinearLayoutManager(this));
        // Touching the main list hides the soft keyboard.
        mineContactList.setOnTouchListener((v, event) -> onListTouch(v, event));

        showAllLayout = findViewById(HwmconfResourceIds.hwmconf_contact_search_show_all_contact_layout);
        showAllList = findViewById(HwmconfResourceIds.hwmconf_contact_search_show_all_contact_list);
        showAllList.setHasFixedSize(true);
        showAllList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
    }

    @Override
    public void onBackPressed() {
        if (showAllLayout.getVisibility() == View.VISIBLE) {
            hideShowAll();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void clearSearchFocus(View view) {
        searchEdit.clearFocus();
    }

    /**
     * Returning false leaves the touch unconsumed, so the list still scrolls and handles clicks.
     */
    private boolean onListTouch(View v, MotionEvent ev) {
        hideSoftKeyboard();
        return false;
    }

    private void hideShowAll() {
        runOnUiThread(() -> hideShowAllAnimated());
    }

    /**
     * Handles a page of users for the show-all panel. The first page (offset 0) gets a title
     * chosen by scope. Each non-empty page advances pageIndex. A refresh appends to the open list;
     * otherwise the list is replaced and the panel opens. Search mode is on only for normal users,
     * so only they page on scroll.
     */
    private void onUserDetailResult(
            int offset, SearchScope searchScope, boolean isRefresh, boolean isHardTerminal, ContactPage contactInfoPage) {
        dismissLoadingDialogSafely();
        // A null page just stops loading, and an empty page changes nothing, so pageIndex is not
        // advanced.
        if (contactInfoPage == null) {
            loading = false;
            return;
        }
        List<CorporateContactInfoModel> infoModels = contactInfoPage.getContacts();
        if (infoModels != null && !infoModels.isEmpty()) {
            List<Object> mutableResult = transCorpContactInfo(infoModels, false);
            if (offset == 0) {
                // 如果是首次，需要加标题
                TitleItem titleItem = new TitleItem();
                titleItem.setItemType(ContactItemType.ITEM_TYPE_TITLE);
                titleItem.setTitle(searchScope == SearchScope.NORMAL_USER
                        ? AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_contact_search_enterprise) :
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_device));
                mutableResult.add(0, titleItem);
            }
            pageIndex++;
            if (isRefresh) {
                showAllItems.addAll(mutableResult);
                showAllAdapter.notifyDataSetChanged();
            } else {
                showAllItems.clear();
                showAllItems.addAll(mutableResult);
                refreshShowAll(!isHardTerminal);
            }
        }
        // Cleared last, so the scroll listener cannot request another page while this one is being
        // added.
        loading = false;
    }

    /**
     * A failed page request only logs, closes the dialog and shows a toast. The panel's existing
     * rows stay.
     */
    private void onUserDetailError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "doRefresh " + throwable);
        dismissLoadingDialogSafely();
        loading = false;
        ConfContactHelper.showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_toast_operation_fail),
                this);
    }

    /**
     * A call type of 1 takes the startCtdCall path. Any other value shows the loading dialog,
     * places a call to the contact's mobile with StartCallListener closing the dialog, and reports
     * a dial event.
     */
    private void startCallOrDial(ContactDetailModel contactDetail, Integer type) {
        if (type.intValue() == 1) {
            ConfContactHelper.startCtdCall(contactDetail, this);
        } else {
            setLoadingDialogVisible(true);
            ConfContactHelper.startCall2(false, contactDetail.getMobile(),
                    contactDetail.getName(), new StartCallListener(this));
            UtReporter.getInstance().reportEvent("ut_event_dial", contactDetail.getMobile(), false, false, false, "mobile");
        }
    }

    private static void logCallError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "doCallByMeetingClicked failed: " + throwable.toString());
    }

    /**
     * Needs a detail with a mobile number. The detail's name is overwritten with that number
     * before the popup opens, and this changes the model the list row holds.
     */
    private void doMobileClicked(BaseItem model) {
        if (model == null) {
            ErrorLogHelper.logWarning(TAG, "doMobileClicked contactSearchResultModel is null");
            return;
        }
        ContactDetailModel detailModel = model.getDetailModel();
        if (detailModel == null || TextUtils.isEmpty(detailModel.getMobile())) {
            ErrorLogHelper.logWarning(TAG, "doMobileClicked empty mobile");
            return;
        }
        PopItemClickListener2 listener = (item, position) ->
                onPopItemClicked(detailModel, item, position);

        detailModel.setName(detailModel.getMobile());
        hideSoftKeyboard();
        ConfContactHelper.showMobileOptionsPopup(detailModel.isExternalContact(),
                container, this, listener, detailModel);
    }

    /**
     * Routes popup choices by tag. Dial-by-mobile takes its number from the popup item, not the
     * model, and does nothing when that number is empty.
     */
    private void onPopItemClicked(ContactDetailModel model, PopWindowItem item, int position) {
        if ("CONTACT_DETAIL_DIAL_BY_MEETING".equals(item.getTag())) {
            dialByMeeting(model);
        } else if ("CONTACT_DETAIL_DIAL_BY_MOBILE".equals(item.getTag())) {
            String number = item.getStrData();
            if (!TextUtils.isEmpty(number)) {
                ConfContactHelper.dialMobileNumber(number, this);
            }
        } else if ("CONTACT_DETAIL_ADD_CONTACT".equals(item.getTag())) {
            ConfContactHelper.openEditContact(this, model, false);
        } else {
            ErrorLogHelper.logInfo(TAG, "no matched item clicked");
        }
    }

    /**
     * Opens the contact detail screen only when the row carries a detail model.
     */
    private void doOpenContactDetail(BaseItem baseItem) {
        if (baseItem == null || baseItem.getDetailModel() == null) {
            ErrorLogHelper.logWarning(TAG, "doOpenContactDetail error empty contactDetail");
            return;
        }
        ConfContactHelper.startContactDetailActivity(this, baseItem.getDetailModel());
    }

    /**
     * Resetting pageIndex here means the next show-all load starts again from the first page.
     */
    private void hideShowAllAnimated() {
        Animation right = AnimationUtils.loadAnimation(this, R.anim.hwmconf_exit_right);
        showAllLayout.startAnimation(right);
        ConfContactHelper.setViewVisibility(showAllLayout, View.GONE);
        pageIndex = 0;
        showAllAdapter.clearItems();
        showAllAdapter.notifyDataSetChanged();
    }

    /**
     * Applies the search mode and keyword before notifying, then scrolls to the top so a replaced
     * list does not open mid-way.
     */
    private void showShowAllAnimated(boolean searchMode) {
        Animation right = AnimationUtils.loadAnimation(this, R.anim.hwmconf_enter_right);
        showAllLayout.startAnimation(right);
        ConfContactHelper.setViewVisibility(showAllLayout, View.VISIBLE);
        showAllAdapter.setSearchMode(searchMode);
        showAllAdapter.setKeyword(searchKey);
        showAllAdapter.notifyDataSetChanged();
        showAllList.scrollToPosition(0);
    }

    /**
     * Runs on the main thread, and redraws both lists so changed avatars appear. The null checks
     * cover events that arrive before initData has built the adapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberUpdateHeadPortrait(HeadPortraitEvent event) {
        ErrorLogHelper.logError(TAG, "update avatar in contact search page");
        if (null != mineAdapter) {
            mineAdapter.notifyDataSetChanged();
        }
        if (null != showAllAdapter) {
            showAllAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Show-all step for favourites: resolves the matched models through the cache before
     * onPhoneContactsLoaded builds the rows.
     */
    @SuppressWarnings("checkstyle:HiddenField")
    private void onPhoneContactsQueried(List<Object> mineResults, List<CorporateContactInfoModel> contacts) {
        ContactInfoCacheHelper.getCorporateContacts(contacts,
                corporateContactInfos -> onPhoneContactsLoaded(mineResults, corporateContactInfos));
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void onPhoneContactsLoaded(List<Object> mineResults, List<CorporateContactInfoModel> corporateContactInfos) {
        if (!corporateContactInfos.isEmpty()) {
            mineResults.addAll(transCorpContactInfo(corporateContactInfos, true));
        }

        if (!mineResults.isEmpty()) {
            TitleItem titleItem = new TitleItem();
            titleItem.setItemType(ContactItemType.ITEM_TYPE_TITLE);
            titleItem.setTitle(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_contact_search_mine));
            mineResults.add(0, titleItem);
            showAllItems.clear();
            showAllItems.addAll(mineResults);
            refreshShowAll(false);
        }
        dismissLoadingDialogSafely();
    }

    private void onPhoneSearchError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "throwable " + throwable);
        dismissLoadingDialogSafely();
    }

    /**
     * Show-all step for external contacts. A title row is added and the panel opens only when at
     * least one contact converts.
     */
    private void onExternalContactsLoaded(List<Object> enterpriseItems, List externalContactInfos) {
        if (!externalContactInfos.isEmpty()) {
            enterpriseItems.addAll(ConfContactHelper.convertExternalToSearchModel(
                    externalContactInfos));
        }
        if (!enterpriseItems.isEmpty()) {
            TitleItem titleItem = new TitleItem();
            titleItem.setItemType(ContactItemType.ITEM_TYPE_TITLE);
            titleItem.setTitle(AppContextUtils.getContext()
                    .getString(HwmconfStringIds.hwmconf_contact_detail_external));
            enterpriseItems.add(0, titleItem);
            showAllItems.clear();
            showAllItems.addAll(enterpriseItems);
            refreshShowAll(false);
        }
        dismissLoadingDialogSafely();
    }

    private void onExternalLoadError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "throwable " + throwable);
        dismissLoadingDialogSafely();
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void onExternalResult(List<Object> phoneResults, String text,
                                  List externalContactInfos) {
        if (externalContactInfos != null && !externalContactInfos.isEmpty()) {
            phoneResults.addAll(ConfContactHelper.convertExternalToSearchModel(externalContactInfos));
        }
        showSearchResults(phoneResults, text);
        dismissLoadingDialogSafely();
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void onExternalError(List<Object> phoneResults, String text, Throwable throwable) {
        dismissLoadingDialogSafely();
        showSearchResults(phoneResults, text);
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void onRemoteContactsMerged(List<Object> mineResults, String searchKey,
                                        List<CorporateContactInfoModel> contacts) {
        ContactInfoCacheHelper.getCorporateContacts(contacts,
                corporateContactInfos -> mergeSearchResults(contacts, mineResults, searchKey, corporateContactInfos));
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void onPhoneContactsError(List<Object> mineResults, String searchKey, Throwable throwable) {
        dismissLoadingDialogSafely();
        showSearchResults(mineResults, searchKey);
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void mergeSearchResults(List<CorporateContactInfoModel> contacts, List<Object> mineResults, String searchKey,
                                    List<CorporateContactInfoModel> corporateContactInfos) {
        if (!contacts.isEmpty()) {
            mineResults.addAll(transCorpContactInfo(corporateContactInfos, true));
        }
        dismissLoadingDialogSafely();
        showSearchResults(mineResults, searchKey);
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void onApEditionResult(List<Object> mineResults, String searchKey, ContactPage contactPage) {
        List<CorporateContactInfoModel> infoModels = contactPage.getContacts();
        if (infoModels != null && !infoModels.isEmpty()) {
            mineResults.addAll(transCorpContactInfo(infoModels, false));
        }
        ErrorLogHelper.logError(TAG, "isApEdition do not search queryPhoneContact");
        showSearchResults(mineResults, searchKey);
        dismissLoadingDialogSafely();
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void onEnterpriseError(List<Object> mineResults, String searchKey, Throwable throwable) {
        dismissLoadingDialogSafely();
        showSearchResults(mineResults, searchKey);
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void onHardTerminalResult(List<Object> mineResults, String searchKey, ContactPage contactPage) {
        List<CorporateContactInfoModel> infoModels = contactPage.getContacts();
        if (infoModels != null && !infoModels.isEmpty()) {
            mineResults.addAll(transCorpContactInfo(infoModels, false));
        }
        showSearchResults(mineResults, searchKey);
        dismissLoadingDialogSafely();
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private void onHardTerminalError(List<Object> mineResults, String searchKey, Throwable throwable) {
        dismissLoadingDialogSafely();
        showSearchResults(mineResults, searchKey);
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private static class StartCallListener implements CancelCallback {

        final ContactSearchActivity activity;

        StartCallListener(ContactSearchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object data) {
            onStartCallSuccess((Integer) data);
        }

        public void onStartCallSuccess(Integer data) {
            ErrorLogHelper.logError(TAG, "startCall onSuccess");
            activity.dismissLoadingDialogSafely();
        }

        @Override
        public void onCancel() {
            ErrorLogHelper.logFatal(TAG, "startCall onCancel");
            activity.dismissLoadingDialogSafely();
        }

        @Override
        public void onFailed(int retCode, String errString) {
            ErrorLogHelper.logWarning(TAG, "startCall onFailed retCode : " + retCode);
            activity.dismissLoadingDialogSafely();
            // This error code gets a dedicated dialog instead of a toast, and the method returns
            // early.
            if (retCode == SDKERR.CMS_CONF_MANAGER_NOT_ALLOW_JOIN_EXTERNAL_CROP_CONF.getValue()) {
                ConfConflictDialogs.showCalleeNotAllowJoinExternalConfDialog();
                return;
            }
            String text = AppContextUtils.getContext()
                    .getString(HwmconfStringIds.hwmconf_sip_disconnect_start_call_error);
            // Chooses the toast text: one specific code gets its own message, and every other
            // failure uses the generic start-call error.
            if (retCode == SDKERR.UISDK_NOT_SUPPORT_END.getValue()) {
                text = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_doc_crop_no_open_call_admin);
            }
            ConfContactHelper.showToast(text, activity);
        }
    }

    @SuppressWarnings("checkstyle:HiddenField")
    private static class PhoneQueryListener implements CancelCallback {
        final ContactSearchActivity activity;
        final List<Object> phoneResults;
        final List<Object> commonResults;
        final List<Object> mineResults;
        final List<Object> enterpriseResults;
        final List<Object> hardTerminalResults;
        final List<Object> enterpriseExternalResults;
        final String searchKey;

        PhoneQueryListener(ContactSearchActivity activity, List<Object> phoneResults, List<Object> commonResults,
                           List<Object> mineResults, List<Object> enterpriseResults, List<Object> hardTerminalResults,
                           List<Object> enterpriseExternalResults, String searchKey) {
            this.activity = activity;
            this.phoneResults = phoneResults;
            this.commonResults = commonResults;
            this.mineResults = mineResults;
            this.enterpriseResults = enterpriseResults;
            this.hardTerminalResults = hardTerminalResults;
            this.enterpriseExternalResults = enterpriseExternalResults;
            this.searchKey = searchKey;
        }

        @Override
        public void onSuccess(Object data) {
            onPhoneQuerySuccess((List<Contact>) data);
        }

        public void onPhoneQuerySuccess(List<Contact> phoneContactList) {
            activity.dismissLoadingDialogSafely();
            if (phoneContactList != null && !phoneContactList.isEmpty()) {
                phoneResults.addAll(activity.buildPhoneContactItems(phoneContactList));
            }
            activity.showMixedResults(commonResults, mineResults, enterpriseResults, hardTerminalResults,
                    enterpriseExternalResults, phoneResults, searchKey);
        }

        @Override
        public void onCancel() {
            ErrorLogHelper.logWarning(TAG, "queryPhoneContact onCancel");
            activity.dismissLoadingDialogSafely();
            // Cancel renders nothing, so searching has to be cleared here, or onText would keep
            // dropping input.
            activity.searching = false;
        }

        @Override
        public void onFailed(int errCode, String errMsg) {
            ErrorLogHelper.logWarning(TAG, "queryPhoneContact onFailed");
            activity.dismissLoadingDialogSafely();
            activity.showMixedResults(commonResults, mineResults, enterpriseResults, hardTerminalResults,
                    enterpriseExternalResults, phoneResults, searchKey);
        }
    }
}
