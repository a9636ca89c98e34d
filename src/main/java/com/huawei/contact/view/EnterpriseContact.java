/*
 * Shows a contact picker panel with two modes, and pageType decides which one runs: a department
 * browser for the enterprise directory, or a flat, letter-sectioned list of external contacts. For
 * a department, showEnterpriseDept restores the department from a per-department cache or queries
 * its node. It then resolves each child department's member count with one query per child, puts
 * those rows first, and pages persons in groups of 200 as the list scrolls, while a second node
 * query builds the breadcrumb trail. The external mode loads every external contact at once, sorts
 * them and drives a side letter bar. The contacts list is shared with the adapter, and the
 * select-all box is recomputed whenever the shared selection list changes size.
 */
package com.huawei.contact.view;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.contact.adapter.AddContactListItemAdapter;
import com.huawei.contact.model.ContactDetailModel;
import com.huawei.contact.model.ContactModel;
import com.huawei.contact.model.DeptItemModel;
import com.huawei.hwmcommonui.ui.swiperefreshlayout.HWMSwipeRefreshLayout;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmconf.presentation.view.component.SectionDecoration;
import com.huawei.hwmconf.presentation.view.component.SideBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import unnamed.AppContext;
import unnamed.AppContextUtils;
import unnamed.ContactInfoApiImpl;
import unnamed.ContactItemType;
import unnamed.ContactPage;
import unnamed.ContactPageType;
import unnamed.ConfContactHelper;
import unnamed.AttendeeCache;
import unnamed.ContactListener;
import unnamed.DeptNode;
import unnamed.DeptRepository;
import unnamed.DensityUtil;
import unnamed.ExternalContactInfoImpl;
import unnamed.HwmconfResourceIds;
import unnamed.FailureCallback;
import unnamed.ObservableArrayList;
import unnamed.ResourceIds3;
import unnamed.UrlOpener;
import unnamed.SearchScope;
import unnamed.HwmconfStringIds;
import unnamed.ErrorLogHelper;

/**
 * The show methods never set pageType, so setPageType alone decides which branches refresh,
 * scrolling, search and select-all take.
 */
public class EnterpriseContact extends FrameLayout implements View.OnClickListener {
    private static final String TAG = "EnterpriseContact";

    /**
     * Lets the host react to the back button and to moving into a department, which can start from
     * a breadcrumb tab or from a department row.
     */
    interface EnterpriseContactCallback {
        public void onBackClicked();
        public void onDepartmentSelected(String departmentCode);
    }

    private BaseActivity activity;
    private HWMSwipeRefreshLayout refreshLayout;
    private View titleBack;
    private ImageView titleBackIcon;
    private TextView titleBackText;
    private BreadCrumbsView breadCrumbs;
    private RecyclerView recyclerView;
    private AddContactListItemAdapter adapter;
    private View selectAllView;
    private CheckBox selectAllCheck;
    private TextView emptyView;
    private EnterpriseContactCallback callback;
    private View searchButton;
    private boolean addContact;
    /**
     * Search scope for paged person queries of the current department; child-count queries always
     * use the normal-user scope instead.
     */
    private SearchScope userType = SearchScope.NORMAL_USER;
    private boolean scheduleAndSmsEnabled;
    private boolean schedule;
    private ContactListener listener;
    /**
     * Guards pagination: it is set while a page or the child-department counts are being fetched,
     * so the scroll listener does not start a second, overlapping request.
     */
    private boolean loading = false;
    /**
     * Code of the department on screen, empty after reset; it keys the contact cache and the
     * select-all check.
     */
    private String deptCode = "";
    private SideBar sideBar;
    private ContactPageType pageType = ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE;
    /**
     * Shared selection list; its size changes are observed to keep the select-all box in sync, and
     * the adapter uses it to mark checked rows.
     */
    private ObservableArrayList addAttendeeModels = new ObservableArrayList();
    /**
     * Rows the adapter draws; the adapter holds this same list, so every change here must be
     * followed by notifyDataSetChanged. In department mode, department rows come first, then
     * persons in page order.
     */
    private final List contacts = new ArrayList();
    /**
     * Subset of contacts that can actually be selected; select-all compares the selection against
     * this list, not against contacts.
     */
    private final List filteredContacts = new ArrayList();
    private final List deptItems = new ArrayList();
    /**
     * Persons loaded so far for the current department; its size is the offset for the next page.
     */
    private final List personItems = new ArrayList();
    /**
     * Lets the side bar preselect the first contact's letter only once, since nothing in this
     * class sets it back to true.
     */
    private boolean letterPending = true;
    /**
     * Maps child department code to display name; each department load replaces it with the node's
     * extras.
     */
    Map nameById = new HashMap();

    /**
     * Child department codes of the department being loaded, filled in cacheEnterpriseResult
     * before onEnterpriseLoaded reads them.
     */
    private final List contactIds = new ArrayList();
    private final ObservableArrayList.SizeObserver addAttendeeObserver =
            i -> onSelectionChanged(i);

    private boolean selectAllChecked = false;

    public EnterpriseContact(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public EnterpriseContact(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EnterpriseContact(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public EnterpriseContact(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * If no BaseActivity is found, the method returns before inflating, so every view field and
     * the adapter stay null.
     */
    private void initViews(Context context) {
        activity = ConfContactHelper.findBaseActivity(context);
        if (activity == null) {
            ErrorLogHelper.logWarning(TAG, "context Activity is null");
            return;
        }

        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes a
        // child of this frame.
        addView(LayoutInflater.from(context).inflate(R.layout.hwmconf_contact_enterprise_layout, this, false));

        refreshLayout = findViewById(HwmconfResourceIds.hwmconf_contact_enterprise_swiper);
        refreshLayout.setOnRefreshListener(() -> onRefresh());

        titleBack = findViewById(HwmconfResourceIds.hwmconf_contact_enterprise_title_back);
        titleBack.setOnClickListener(this);
        titleBackIcon = (ImageView) findViewById(HwmconfResourceIds.hwmconf_contact_enterprise_title_back_view);
        titleBackText = (TextView) findViewById(HwmconfResourceIds.hwmconf_contact_enterprise_title_back_text);
        breadCrumbs = (BreadCrumbsView) findViewById(HwmconfResourceIds.hwmconf_contact_enterprise_bread_crumbs);
        breadCrumbs.setOnTabListener(new BreadCrumbsView.TabListener() {
            @Override
            public void onTabSelected(BreadCrumbsView.Crumb crumb) {
                // The callback is used here without a null check, so setCallback has to come
                // before a crumb can be tapped.
                callback.onDepartmentSelected(crumb.getKey());
            }
        });


        selectAllView = findViewById(HwmconfResourceIds.hwmconf_contact_enterprise_select_all);
        selectAllCheck = (CheckBox) findViewById(HwmconfResourceIds.hwmconf_contact_enterprise_select_check);
        selectAllCheck.setChecked(false);
        selectAllView.setOnClickListener(this);

        emptyView = (TextView) findViewById(HwmconfResourceIds.hwmconf_contact_enterprise_list_empty);

        searchButton = findViewById(HwmconfResourceIds.hwmconf_contact_enterprise_title_back_search);
        searchButton.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(HwmconfResourceIds.hwmconf_contact_enterprise_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.clearOnChildAttachStateChangeListeners();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter gets the live contacts list and the selection list, so later changes to
        // either show up after notifyDataSetChanged.
        adapter = new AddContactListItemAdapter(activity, itemListener, contacts);
        adapter.setSelectedContacts(addAttendeeModels);
        recyclerView.setAdapter(adapter);
    }

    private void onRefresh() {
        // Only the external list reloads on pull-to-refresh; the spinner stops at once rather than
        // when the reload finishes.
        if (pageType == ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE_EXTERNAL) {
            loadExternalContacts();
        }
        refreshLayout.setRefreshing(false);
    }

    private void loadExternalContacts() {
        // Results are delivered on the main thread because onContactsLoaded changes views and the
        // adapter's list.
        ExternalContactInfoImpl.getInstance(AppContext.getApplication()).queryAllCorpExternalContact()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onContactsLoaded(list),
                        error -> onLoadError(error));
    }

    private void onSelectionChanged(int i) {
        try {
            updateSelectAllState();
        } catch (RuntimeException error) {
            ErrorLogHelper.logWarning(TAG, " selectContactObserver onSizeChanged error : " + error);
        }
    }

    /**
     * Replaces the whole list; a null or empty result leaves it empty and shows the empty text.
     * Sorting relies on the contact models' natural ordering.
     */
    private void onContactsLoaded(List externalContacts) {
        contacts.clear();
        if (externalContacts != null && !externalContacts.isEmpty()) {
            contacts.addAll(ConfContactHelper.convertExternalContacts(externalContacts));
            Collections.sort(contacts);
            rebuildFilteredList();
            updateSelectAllState();
        }

        adapter.notifyDataSetChanged();
        if (contacts.isEmpty()) {
            selectAllView.setVisibility(GONE);
        } else if (addContact) {
            selectAllView.setVisibility(VISIBLE);
        }
        emptyView.setVisibility(contacts.size() == 0 ? VISIBLE : GONE);
        refreshSideBar();
    }

    private void onLoadError(Throwable error) {
        ErrorLogHelper.logWarning(TAG, error.toString());
        // Rows already on screen are kept; only an empty list switches to the empty text.
        if (contacts.isEmpty()) {
            selectAllView.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
        }
    }

    /**
     * Does nothing while detached, before any selectable rows exist, or without a selection list.
     * A selection smaller than the selectable rows cannot cover them, so the box is unchecked
     * without asking the helper. For example, 3 selected of 5 selectable gives false, while 5 or
     * more selected defers to isAllContactsSelected with the current department code.
     */
    private void updateSelectAllState() {
        if (!isAttachedToWindow() || filteredContacts == null || filteredContacts.isEmpty()
                || addAttendeeModels == null) {
            return;
        }

        if (addAttendeeModels.size() < filteredContacts.size()) {
            selectAllChecked = false;
        } else {
            selectAllChecked = ConfContactHelper.isAllContactsSelected(deptCode, addAttendeeModels, filteredContacts);
        }

        if (selectAllCheck != null) {
            selectAllCheck.setChecked(selectAllChecked);
        }
    }

    /**
     * Department rows always pass. Person rows pass only when isContactInfoInvalid returns false
     * for the current schedule and schedule-and-SMS flags, which is why both setters rebuild this
     * list.
     */
    private void rebuildFilteredList() {
        filteredContacts.clear();
        for (ContactModel contactModel : (List<ContactModel>) contacts) {
            if (contactModel instanceof DeptItemModel) {
                filteredContacts.add(contactModel);
            } else if (!ConfContactHelper.isContactInfoInvalid(contactModel, schedule, scheduleAndSmsEnabled)) {
                filteredContacts.add(contactModel);
            }
        }
    }

    /**
     * Collects each distinct first letter in list order, so sorted contacts Alice, Amy, Bob give
     * [A, B]. The alphabet is applied on a later main-thread pass, while the bar's visibility is
     * set right away, and an empty list hides it.
     */
    private void refreshSideBar() {
        if (sideBar != null) {
            List<String> alphabetList = new ArrayList<>();
            for (int index = 0; index < contacts.size(); index++) {
                char letter = ((ContactModel) contacts.get(index)).getFirstLetter();
                if (!alphabetList.contains(letter + "")) {
                    alphabetList.add(letter + "");
                }
            }

            Observable.just(true).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    flag -> setAlphabet(alphabetList, flag),
                    error -> logError(error)
            );

            sideBar.setVisibility(alphabetList.size() > 0 ? VISIBLE : GONE);
        }
    }

    /**
     * Requests up to 200 persons of the current department with an empty keyword, starting after
     * those already loaded; for example, after 200 persons the next call asks from offset 200.
     */
    private void loadMorePersons() {
        int offset = personItems.size();
        loading = true;
        ContactInfoApiImpl.getInstance(activity.getApplication())
                .queryUserDetail(offset, 200, "", deptCode, false, userType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        contactPage -> handlePageResult(contactPage),
                        error -> onRefreshError(error)
                );
    }

    private static void logError(Throwable error) {
        ErrorLogHelper.logWarning(TAG, error.toString());
    }

    private void handlePageResult(ContactPage contactPage) {
        applyPageResult(contactPage);
    }

    /**
     * An empty page ends paging: multi-select, which the scroll listener treats as a sign that
     * more pages may follow, is turned off and the listener is removed. The total is compared
     * before the page is added, so with a total of 350, pages of 200 and 150 are appended and the
     * next request ends paging.
     */
    private void applyPageResult(ContactPage contactPage) {
        emptyView.setVisibility(GONE);
        if (contactPage != null) {
            int totalCount = contactPage.getTotalCount();
            List list = contactPage.getContacts();
            if (list == null || list.isEmpty()) {
                if (contacts.isEmpty()) {
                    selectAllView.setVisibility(GONE);
                    emptyView.setVisibility(VISIBLE);
                }
                adapter.setMultiSelect(false);
                recyclerView.removeOnScrollListener(scrollListener);
            } else {
                // All persons of the department are already loaded
                if (personItems.size() >= totalCount) {
                    adapter.setMultiSelect(false);
                    recyclerView.removeOnScrollListener(scrollListener);
                    return;
                }

                // Person rows are appended after department rows and earlier pages, so rows
                // already on screen keep their positions.
                List corpContacts = ConfContactHelper.convertCorpContacts(true, list, false);
                personItems.addAll(corpContacts);
                contacts.addAll(corpContacts);
                rebuildFilteredList();
                updateSelectAllState();
            }
            adapter.notifyDataSetChanged();
            // Writing the full list after each applied page lets showEnterprise later restore this
            // department, including its loaded pages, from the cache instead of querying again.
            ConfContactHelper.cacheContacts(deptCode, contacts);
        }
        loading = false;
    }

    /**
     * Clears the guard so a later scroll can retry the same offset, since personItems did not
     * grow.
     */
    private void onRefreshError(Throwable error) {
        ErrorLogHelper.logWarning(TAG, "refreshEnterprise failed");
        loading = false;
    }

    /**
     * Runs on the main thread after refreshSideBar; the first contact's letter is preselected only
     * the first time rows exist.
     */
    private void setAlphabet(List<String> arrayList, Boolean bool) {
        sideBar.setAlphabetArray(arrayList);
        if (contacts.size() > 0 && letterPending) {
            letterPending = false;
            sideBar.setChooseLetter(((ContactModel) contacts.get(0)).getFirstLetter() + "");
        }
    }

    /**
     * Section header lookup for the decoration; positions outside the list get an empty letter.
     */
    private String getSectionLetter(int index) {
        if (index < 0 || index > contacts.size() - 1) {
            return "";
        }
        return ((ContactModel) contacts.get(index)).getFirstLetter() + "";
    }

    /**
     * In add-contact mode, pull-to-refresh stays off and the select-all row is shown and cleared
     * instead. Multi-select is switched on here so the scroll listener may page persons. The list
     * load and the breadcrumb load then run independently for the same department code.
     */
    public void showEnterpriseDept(String departmentCode) {
        refreshLayout.setEnabled(true);
        if (addContact) {
            refreshLayout.setEnabled(false);
            selectAllView.setVisibility(VISIBLE);
            selectAllChecked = false;
            selectAllCheck.setChecked(false);
        }
        titleBackIcon.setBackgroundResource(ResourceIds3.hwmconf_contact_main_close);
        deptCode = departmentCode;
        titleBackText.setText(HwmconfStringIds.hwmconf_contact_organization);
        breadCrumbs.setVisibility(VISIBLE);
        adapter.setMultiSelect(true);
        showEnterprise(departmentCode);
        loadDepartmentData(departmentCode);
    }

    private void showEnterprise(String departmentCode) {
        // A cached department is restored on a later main-thread pass instead of being queried. On
        // the query path, flatMap runs cacheEnterpriseResult before onEnterpriseLoaded, so the
        // child codes and names are in place first.
        if (ConfContactHelper.contactCache.containsKey(departmentCode)) {
            Observable.just(true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            flag -> loadFromCache(departmentCode, flag),
                            error -> logCacheError(error)
                    );
            return;
        }
        DeptRepository.getInstance(AppContext.getApplication())
                .queryDeptNode(departmentCode)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(dept -> cacheEnterpriseResult(dept))
                .subscribe(
                        dept -> onEnterpriseLoaded(dept),
                        error -> logEnterpriseError(error)
                );
    }

    /**
     * Runs inside flatMap, after observeOn, so it executes on the main thread.
     */
    private ObservableSource<DeptNode> cacheEnterpriseResult(DeptNode dept) {
        // Child codes and names are kept in fields because onEnterpriseLoaded reads them, not the
        // node it is passed; a node without children leaves contactIds empty.
        contactIds.clear();
        if (dept.getChildDepts() != null) {
            contactIds.addAll(dept.getChildDepts());
        }
        nameById = dept.getExtras();
        return Observable.just(dept);
    }

    private static void logEnterpriseError(Throwable error) {
        ErrorLogHelper.logWarning(TAG, error.toString());
    }

    /**
     * Splits the cached rows back into department and person lists, so later pages continue from
     * the cached person count. Each person is reset to not expanded before the list is shown
     * again.
     */
    private void loadFromCache(String departmentCode, Boolean flag) {
        List<ContactModel> list = ConfContactHelper.contactCache.get(departmentCode);
        contacts.clear();
        deptItems.clear();
        personItems.clear();
        for (int i = 0; i < list.size(); i++) {
            ContactModel contactModel = list.get(i);
            if (contactModel instanceof DeptItemModel) {
                deptItems.add((DeptItemModel) contactModel);
            } else if (contactModel instanceof ContactModel) {
                contactModel.setExpanded(false);
                personItems.add(contactModel);
            }
        }
        contacts.addAll(list);
        rebuildFilteredList();
        updateSelectAllState();
        if (contacts.isEmpty()) {
            selectAllView.setVisibility(GONE);
        }
        emptyView.setVisibility(contacts.size() == 0 ? VISIBLE : GONE);
        adapter.notifyDataSetChanged();
    }

    private static void logCacheError(Throwable error) {
        ErrorLogHelper.logWarning(TAG, error.toString());
    }

    /**
     * Clears the list, sets the loading guard and fires one count query per child department. Each
     * query asks for a single person under the child's code, so only its total count is used. Each
     * child gets a null placeholder in its own slot, so results can arrive in any order and still
     * land in child order.
     */
    private void onEnterpriseLoaded(DeptNode dept) {
        int childCount = contactIds.size();
        contacts.clear();
        deptItems.clear();
        personItems.clear();
        loading = true;
        // Redrawing the cleared list takes the previous department's rows off screen while the
        // counts load.
        adapter.notifyDataSetChanged();

        // Maps each child department code to its slot in deptItems
        Map index = new HashMap();
        for (int i = 0; i < childCount; i++) {
            String childId = (String) contactIds.get(i);
            String childName = (String) nameById.get(childId);
            index.put(childId, Integer.valueOf(i));
            deptItems.add((DeptItemModel) null);

            ContactInfoApiImpl.getInstance(AppContext.getApplication())
                    .queryUserDetail(0, 1, "", childId, true,
                            SearchScope.NORMAL_USER)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            result -> onDetailLoaded(index, childId, childName, result),
                            error -> {
                                logDetailError(error);
                                // A failed count still goes through onDetailLoaded, with null, so
                                // one failing child cannot stop the list from completing.
                                onDetailLoaded(index, childId, childName, null);
                            }
                    );
        }
        // With no child departments there is nothing to wait for, so person paging starts at once.
        if (childCount == 0) {
            loadMorePersons();
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    private static void logDetailError(Throwable error) {
        ErrorLogHelper.logWarning(TAG, error.toString());
    }

    /**
     * All callbacks run on the main thread, so the shared map is updated one result at a time. A
     * failed child keeps its null placeholder, which is dropped once the map is empty; for
     * example, children A, B and C with B failing give [A, null, C] and then the rows A and C.
     */
    private void onDetailLoaded(Map indexMap, String childId, String childName, ContactPage result) {
        int pos = (Integer) indexMap.get(childId);
        if (result != null) {
            updateDeptItem(result.getTotalCount(), pos, childId, childName);
        }
        indexMap.remove(childId);

        // Once every child department is resolved, show them and start loading persons
        if (indexMap.size() == 0) {
            deptItems.removeAll(Collections.singleton(null));
            // Department rows are inserted ahead of anything already in contacts.
            contacts.addAll(0, deptItems);
            rebuildFilteredList();
            updateSelectAllState();
            adapter.notifyDataSetChanged();
            // loadMorePersons sets loading again before the listener is attached, so the listener
            // cannot start a duplicate first page.
            loadMorePersons();
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    /**
     * Builds the department row from the child's code, its name and the member total from the
     * count query, flags it with ConfContactHelper.isInDept, and stores it in the child's
     * placeholder slot.
     */
    private void updateDeptItem(int totalCount, int index, String childId, String childName) {
        DeptItemModel dept = new DeptItemModel();
        dept.setType(ContactItemType.ITEM_TYPE_DEPARTMENT);
        dept.setDeptName(childName);
        dept.setName(childName);
        dept.setDeptContactCount(totalCount);
        dept.setDeptCode(childId);
        dept.setSelfDept(ConfContactHelper.isInDept(childId));
        deptItems.set(index, dept);
    }

    private void loadDepartmentData(String departmentCode) {
        DeptRepository.getInstance(AppContext.getApplication())
                .queryDeptNode(departmentCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        dept -> buildSideBar(departmentCode, dept),
                        error -> logSideBarError(error)
                );
    }

    /**
     * Builds the breadcrumb trail, not a side bar. It appends name and code pairs while walking up
     * through parents until a code or a name is empty, reverses them so the outermost comes first,
     * then pushes the current department as the last tab.
     */
    private void buildSideBar(String departmentCode, DeptNode deptNode) {
        breadCrumbs.clearTabs();
        String pCode = deptNode.getParentCode();
        String pName = deptNode.getDisplayName();
        DeptNode parent = deptNode.getParent();
        while (!TextUtils.isEmpty(pCode) && !TextUtils.isEmpty(pName)) {
            breadCrumbs.appendTab(pName, pCode);
            pCode = parent.getParentCode();
            pName = parent.getDisplayName();
            parent = parent.getParent();
        }
        breadCrumbs.reverseTabs();
        breadCrumbs.pushTab(deptNode.getDeptName(), departmentCode);
    }

    private static void logSideBarError(Throwable error) {
        ErrorLogHelper.logWarning(TAG, error.toString());
    }

    /**
     * Redraws all rows from the current lists; it is a no-op before the adapter exists.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Observer registration follows window attachment, which matches the attached check in
        // updateSelectAllState.
        super.onDetachedFromWindow();
        if (addAttendeeModels != null) {
            addAttendeeModels.removeObserver(addAttendeeObserver);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (addAttendeeModels != null) {
            addAttendeeModels.addObserver(addAttendeeObserver);
        }
    }

    public void close() {
        // Clears all state and slides the panel out to the right.
        hideWithAnimation();
    }

    private void hideWithAnimation() {
        // reset runs before the animation, so the exit animation plays over an empty list; the
        // GONE visibility that follows also hides the side bar.
        reset();
        startAnimation(AnimationUtils.loadAnimation(AppContext.getApplication(),
                R.anim.hwmconf_exit_right));
        this.setVisibility(View.GONE);
    }

    /**
     * Returns the panel to its blank state between uses. Only the first item decoration is
     * removed, and the only decoration added here is the section one from showExternal. The scroll
     * listener is removed so a later show does not page the previous department.
     */
    private void reset() {
        contacts.clear();
        filteredContacts.clear();
        personItems.clear();
        deptItems.clear();
        selectAllChecked = false;
        selectAllCheck.setChecked(false);
        adapter.notifyDataSetChanged();
        deptCode = "";
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        emptyView.setVisibility(View.GONE);
        recyclerView.removeOnScrollListener(scrollListener);
        breadCrumbs.clearTabs();
    }

    /**
     * Shared by both modes: in the external mode it keeps the side bar letter on the first visible
     * row, and in department mode it pages persons.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Starting a drag in add-contact mode notifies the listener through onLoadStart.
            if (listener != null && newState == RecyclerView.SCROLL_STATE_DRAGGING && addContact) {
                listener.onLoadStart();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            boolean linearLayoutManager = layoutManager instanceof LinearLayoutManager;
            if (linearLayoutManager && sideBar != null && pageType == ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE_EXTERNAL) {
                int firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                if (firstVisiblePosition >= 0 && firstVisiblePosition < contacts.size()) {
                    sideBar.setChooseLetter(((ContactModel) contacts.get(firstVisiblePosition)).getFirstLetter() + "");
                }
            }

            // Multi-select doubles as the sign that more pages may follow: it is on for
            // departments, and it is off once paging ends and in the external mode.
            if (!adapter.isMultiSelect()) {
                return;
            }

            // Scrolling up, or a request already in flight, never triggers a load.
            if ((!linearLayoutManager || dy < 0) || loading) {
                return;
            }
            // Load the next page when the list is scrolled close to its end
            LinearLayoutManager layoutManagers = (LinearLayoutManager) layoutManager;
            int totalItemCount = layoutManager.getItemCount();
            int lastVisibleItem = layoutManagers.findLastVisibleItemPosition();
            // Loads when the last visible row is within three of the end; with 200 rows, a last
            // visible position of 197 triggers a load and 196 does not.
            if (lastVisibleItem + 3 >= totalItemCount) {
                loadMorePersons();
            }
        }
    };

    public void scrollToSection(String sectionTag) {
        // Jumps to the first row of the letter's section, only while visible and only in the
        // external mode. The tag must be non-empty since its first character is read, and -1 from
        // the adapter means the letter has no rows.
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        if (pageType == ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE_EXTERNAL) {
            int position = adapter.getPositionForSection(sectionTag.charAt(0));
            if (position != -1) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                manager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    /**
     * Handles row events from the adapter; department select and deselect pass the department
     * code, the shared selection list and the caller's result callback to ConfContactHelper.
     */
    private AddContactListItemAdapter.ContactSelectListener itemListener =
            new AddContactListItemAdapter.ContactSelectListener() {
        @Override
        public void onSelectDept(DeptItemModel deptItemModel, FailureCallback callback) {
            if (deptItemModel == null) {
                return;
            }
            ConfContactHelper.loadDepartmentContacts(deptItemModel.getDeptCode(), false, listener,
                    addAttendeeModels, callback);
        }

        @Override
        public void onItemClick(ContactModel contactModel) {
            if (contactModel == null) {
                ErrorLogHelper.logWarning(TAG, "doOpenContactDetail error empty ContactModel");
                return;
            }
            try {
                // The detail screen is built from the contact's JSON; if that fails, the error is
                // logged and nothing opens.
                ConfContactHelper.startContactDetailActivity(activity,
                        new ContactDetailModel(contactModel.getJSON()));
            } catch (JSONException error) {
                ErrorLogHelper.logWarning(TAG, "openContactDetail failed : " + error);
            }
        }

        @Override
        public void onRemoveContact(ContactModel contactModel) {
            if (listener != null) {
                listener.onContactAdded(contactModel);
            }
        }

        @Override
        public void onAddContact(ContactModel contactModel) {
            if (listener != null) {
                listener.onContactRemoved(contactModel);
            }
        }

        @Override
        public void onDeselectDept(DeptItemModel deptItemModel, FailureCallback callback) {
            if (deptItemModel == null) {
                return;
            }
            ConfContactHelper.loadDepartmentContacts(deptItemModel.getDeptCode(), true, listener,
                    addAttendeeModels, callback);
        }

        @Override
        public void onShowAll(ContactItemType itemType) {
        }

        @Override
        public void onDeptClick(DeptItemModel deptItemModel) {
            // Tapping a department row moves into it through the host callback; without a
            // callback, nothing happens.
            if (callback != null && deptItemModel != null) {
                callback.onDepartmentSelected(deptItemModel.getDeptCode());
            }
        }
    };

    private void selectAll(boolean checked, FailureCallback callback) {
        // External contacts are all in memory, so their select-all is worked out here, while
        // departments are handed to the helper with the current code.
        if (pageType == ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE_EXTERNAL) {
            selectExternal(checked, callback);
        } else {
            ConfContactHelper.loadDepartmentContacts(deptCode, checked, listener,
                    addAttendeeModels, callback);
        }
    }

    /**
     * Counts the current selection plus the eligible rows against a limit of 500. For example, 480
     * selected plus 30 eligible is 510, so onFailed is reported and the caller's early toggle of
     * the box is undone.
     */
    private void selectExternal(boolean checked, FailureCallback callback) {
        List<ContactModel> list = new ArrayList();
        List keys = AttendeeCache.getAttendees();
        for (int i = 0; i < contacts.size(); i++) {
            ContactModel contactModel = (ContactModel) contacts.get(i);
            // Rows rejected by isContactInfoInvalid and contacts whose keys are in
            // the attendee cache are left out.
            if (!ConfContactHelper.isContactInfoInvalid(contactModel, schedule, scheduleAndSmsEnabled)
                    && !ConfContactHelper.isContactInList(contactModel, keys)) {
                list.add(contactModel);
            }
        }
        if (checked) {
            if (addAttendeeModels.size() + list.size() > 500) {
                callback.onFailed(0, "");
                return;
            }
            listener.onSearchResults(list);
        } else {
            listener.onContactsAdded(list);
        }
        callback.onSuccess(0);
    }

    private void openSearch() {
        // The title defaults to the enterprise search string and switches to the external title
        // for the external page type. In add-contact mode the listener opens the search; otherwise
        // an in-app URL carries the page type and the URI-encoded title.
        String title = AppContextUtils.getContext().getString(
                HwmconfStringIds.hwmconf_contact_search_enterprise);
        if (ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE == pageType) {
            title = AppContextUtils.getContext().getString(
                    HwmconfStringIds.hwmconf_contact_search_enterprise);
        } else if (ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE_EXTERNAL == pageType) {
            title = AppContextUtils.getContext().getString(
                    HwmconfStringIds.hwmconf_contact_detail_external);
        }
        if (addContact) {
            if (listener != null) {
                listener.onInviteResult(pageType, title);
            }
        } else {
            UrlOpener.openUrl(
                    "cloudlink://hwmeeting/ContactSearchActivity?type=" + pageType.getTypeDesc()
                    + "&title=" + Uri.encode(title));
        }
    }

    public void setSchedule(boolean schedule) {
        // Rebuilds the selectable subset because the schedule flag feeds isContactInfoInvalid;
        // when true, it also puts the adapter into single-select mode.
        this.schedule = schedule;
        rebuildFilteredList();
        if (adapter != null) {
            adapter.setSingleSelect(this.schedule);
        }
    }

    public void setScheduleAndSmsEnable(boolean enable) {
        // Does the same rebuild for the schedule-and-SMS flag, which is also passed to the adapter
        // through setFromSearch.
        this.scheduleAndSmsEnabled = enable;
        rebuildFilteredList();
        if (adapter != null) {
            adapter.setFromSearch(scheduleAndSmsEnabled);
        }
    }

    public void setListener(ContactListener listener) {
        this.listener = listener;
    }

    public void setAddContact(boolean addContact) {
        // Add-contact mode shows a check box on each row, and the show methods then also show the
        // select-all row.
        this.addContact = addContact;
        if (adapter != null) {
            adapter.setShowCheckbox(addContact);
        }
    }

    public void setCallback(EnterpriseContactCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The soft keyboard is hidden on every click, whichever view was tapped.
        if (activity != null) {
            activity.hideSoftKeyboard();
        }
        if (v.getId() == HwmconfResourceIds.hwmconf_contact_enterprise_title_back) {
            hideWithAnimation();
            if (callback != null) {
                callback.onBackClicked();
            }
        } else if (v.getId() == HwmconfResourceIds.hwmconf_contact_enterprise_title_back_search) {
            openSearch();
        } else if (v.getId() == HwmconfResourceIds.hwmconf_contact_enterprise_select_all) {
            // The box flips before the request so it responds at once. onFailed flips it back and
            // shows a toast, while onSuccess applies the current value again.
            selectAllChecked = !selectAllChecked;
            selectAllCheck.setChecked(selectAllChecked);
            selectAll(selectAllChecked, new FailureCallback() {
                @Override
                public void onFailed(int requestId, String response) {
                    selectAllChecked = !selectAllChecked;
                    selectAllCheck.setChecked(selectAllChecked);
                    ConfContactHelper.showToast(AppContextUtils.getContext().getString(
                            HwmconfStringIds.hwmconf_contact_add_exceed), activity);
                }

                @Override
                public void onSuccess(Object response) {
                    selectAllCheck.setChecked(selectAllChecked);
                }
            });
        }
    }

    public void showExternal() {
        // Unlike showEnterpriseDept, this hides the breadcrumbs and adds a section decoration
        // sized from 30dp, 14sp and 16dp values. It keeps multi-select off, so scrolling only
        // moves the side bar letter.
        refreshLayout.setEnabled(true);
        if (addContact) {
            refreshLayout.setEnabled(false);
            selectAllView.setVisibility(VISIBLE);
            selectAllChecked = false;
            selectAllCheck.setChecked(false);
        }
        titleBackText.setText(HwmconfStringIds.hwmconf_contact_detail_external);
        titleBackIcon.setBackgroundResource(ResourceIds3.hwmconf_ic_back);
        breadCrumbs.setVisibility(GONE);
        recyclerView.addItemDecoration(new SectionDecoration(activity,
                DensityUtil.dpToPx(activity, 30),
                DensityUtil.spToPx(activity, 14.0F),
                DensityUtil.dpToPx(activity, 16),
                index -> getSectionLetter(index)));
        adapter.setMultiSelect(false);
        recyclerView.addOnScrollListener(scrollListener);
        loadExternalContacts();
    }

    public void setPageType(ContactPageType pageType) {
        this.pageType = pageType;
    }

    public void setAddAttendeeModels(ObservableArrayList addAttendeeModels) {
        // Moves the observer from the old list to the new one and hands the new list to the
        // adapter; a null argument throws at addObserver.
        if (this.addAttendeeModels != null) {
            this.addAttendeeModels.removeObserver(addAttendeeObserver);
        }
        this.addAttendeeModels = addAttendeeModels;
        this.addAttendeeModels.addObserver(addAttendeeObserver);
        adapter.setSelectedContacts(this.addAttendeeModels);
    }

    public void setSideBar(SideBar sideBar) {
        this.sideBar = sideBar;
    }

    @Override
    public void setVisibility(int visibility) {
        // Hiding the view always empties the displayed list and hides the side bar, whoever calls
        // it; the other lists and deptCode are cleared only by reset.
        super.setVisibility(visibility);
        if (View.GONE == visibility) {
            contacts.clear();
            adapter.notifyDataSetChanged();
            if (sideBar != null) {
                sideBar.setVisibility(GONE);
            }
        }
    }
}
