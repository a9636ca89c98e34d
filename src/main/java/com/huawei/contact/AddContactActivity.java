/*
 * Lets the user pick contacts as attendees across a main fragment, a search view and four contact
 * pages (favourites, phone, enterprise, hard terminal), all given one ObservableArrayList of
 * chosen attendees. The activity is its own ContactListener. A ForwardingContactListView wrapping
 * it is handed to the search view, the grid, the pages and the fragment. Its callbacks edit the
 * shared list, push it to the main fragment and call refreshViews, or open or close a page or the
 * search view on the UI thread. initView copies the flags from parseIntentExtras into the pages
 * and creates mainFragment, so it needs those flags first, and initData and initObservers need its
 * views and fragment. When groups are loaded they are cached as attendees, and an
 * AddContactResultEvent is posted before the activity finishes.
 */
package com.huawei.contact;

import com.huawei.CloudLink.R;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.contact.model.ContactModel;
import com.huawei.contact.view.AddContactGridViewLayout;
import com.huawei.contact.view.AddContactSearchView;
import com.huawei.contact.view.ContactPageView;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmconf.presentation.view.component.SideBar;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.param.CorpConfigParam;

import java.util.Iterator;
import java.util.List;

import unnamed.AddContactResultEvent;
import unnamed.AttendeeCache;
import unnamed.ConfContactHelper;
import unnamed.ContactListener;
import unnamed.ContactPageType;
import unnamed.DensityUtil;
import unnamed.ErrorLogHelper;
import org.greenrobot.eventbus.EventBus;
import unnamed.ForwardingContactListView;
import unnamed.ConfListType;
import unnamed.HwmconfResourceIds;
import unnamed.KeyboardUtil;
import unnamed.ObservableArrayList;

public class AddContactActivity extends BaseActivity implements ContactListener {
    private static final String TAG = "AddContactActivity";
    
    private AddContactSearchView searchView;
    private AddContactGridViewLayout gridViewLayout;
    private RelativeLayout containerLayout;
    private View fragmentContainer;

    /**
     * Handed to the search view, grid and four pages in initView, and to the main fragment after
     * each change to it.
     */
    private final ObservableArrayList addAttendeeModels = new ObservableArrayList();
    
    private ContactPageView favouritePage;
    private ContactPageView phonePage;
    private ContactPageView enterprisePage;
    private ContactPageView hardTerminalPage;
    
    private SideBar sideBar;
    private ForwardingContactListView contactListener;
    private ContactMainFragment mainFragment;
    
    /**
     * Read from the isSchedule extra; scheduleAndSmsEnable is true only when this is true and the
     * corporate config enables SMS.
     */
    private boolean schedule;
    private boolean scheduleAndSmsEnable;
    private boolean fromConference;
    
    /**
     * Sent back in the AddContactResultEvent when groups are loaded; it stays 0 if the extra is
     * missing or not numeric.
     */
    private int requestId;
    
    /**
     * Kept so logDestroy can remove the same listener that initData added to containerLayout.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    /**
     * runOnUiThread runs the lambda at once when called on the UI thread and queues it otherwise;
     * the other post methods work the same way.
     */
    private void postShowSearchPage(ContactPageType contactPageType, String searchText) {
        this.runOnUiThread(() -> showSearchPage(contactPageType, searchText));
    }

    private boolean isSmsEnabled() {
        // Reads the corporate config from the SDK login API; a null config counts as SMS disabled.
        CorpConfigParam corpConfigInfo = NativeSDK.getLoginApi().getCorpConfigInfo();
        return corpConfigInfo != null && corpConfigInfo.getIsSMSEnable();
    }

    /**
     * Darkens the navigation bar, slides the search view in from the right, passes it the page
     * type and text, and opens the soft keyboard on its edit field.
     */
    private void showSearchPage(ContactPageType contactPageType, String searchText) {
        this.setNavigationBarBackgroundColor(R.color.hwmconf_title_grey);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.hwmconf_enter_right);
        this.searchView.startAnimation(animation);
        this.searchView.setPageTypeAndTitle(contactPageType, searchText);
        ConfContactHelper.setViewVisibility(this.searchView, View.VISIBLE);
        KeyboardUtil.showSoftInput(this.getWindow(), this.searchView.getmContactSearchEdit());
    }

    /**
     * Scrolls all four pages to the letter touched on the side bar, whether or not they are
     * visible.
     */
    private void filterPagesByLetter(String letter) {
        this.favouritePage.scrollToSection(letter);
        this.phonePage.scrollToSection(letter);
        this.enterprisePage.scrollToSection(letter);
        this.hardTerminalPage.scrollToSection(letter);
    }

    /**
     * Reverses showSearchPage: it restores the navigation bar colour, clears the search, hides the
     * view and closes the keyboard.
     */
    private void hideSearchPage() {
        this.setNavigationBarBackgroundColor(R.color.hwmconf_navigation_background);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.hwmconf_exit_right);
        this.searchView.startAnimation(animation);
        this.searchView.clearSearch();
        ConfContactHelper.setViewVisibility(this.searchView, View.GONE);
        this.hideSoftKeyboard();
    }

    /**
     * The event carries requestId whatever the list holds; RESULT_OK with selected_page is set
     * only for a non-empty list, so an empty or null list finishes without setting a result.
     */
    private void finishWithResult(List<ContactModel> list) {
        EventBus.getDefault().post(new AddContactResultEvent(this.requestId, ""));
        if (list != null && !list.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("selected_page", ConfListType.UN_JOINED_LIST.getValue());
            this.setResult(RESULT_OK, intent);
        }
        this.finish();
    }

    private void showEnterprisePage() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.hwmconf_enter_right);
        this.enterprisePage.startAnimation(animation);
        ConfContactHelper.setViewVisibility(this.enterprisePage, View.VISIBLE);
        this.enterprisePage.show();
    }


    private void showHardTerminalPage() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.hwmconf_enter_right);
        this.hardTerminalPage.startAnimation(animation);
        ConfContactHelper.setViewVisibility(this.hardTerminalPage, View.VISIBLE);
        this.hardTerminalPage.show();
    }

    private void showFavouritePage() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.hwmconf_enter_right);
        this.favouritePage.startAnimation(animation);
        ConfContactHelper.setViewVisibility(this.favouritePage, View.VISIBLE);
        this.favouritePage.show();
    }

    /**
     * Unlike the other pages, the phone page is given the schedule flags again right before show.
     */
    private void showPhonePage() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.hwmconf_enter_right);
        this.phonePage.startAnimation(animation);
        ConfContactHelper.setViewVisibility(this.phonePage, View.VISIBLE);
        this.phonePage.setScheduleAndSmsEnable(this.scheduleAndSmsEnable);
        this.phonePage.setSchedule(this.schedule);
        this.phonePage.show();
    }

    private void postHideSearchPage() {
        this.runOnUiThread(() -> hideSearchPage());
    }

    // Keeps the pages above the grid of added attendees while the grid is small.
    private void adjustBottomMargin() {
        // measure(0, 0) passes unspecified specs, so the grid reports its full wanted height and
        // not a height clipped by the layout.
        gridViewLayout.measure(0, 0);
        int measuredHeight = gridViewLayout.getMeasuredHeight();
        // Above 200dp the margins keep their last values.
        if (measuredHeight > DensityUtil.dpToPx(200.0f)) {
            return;
        }
        // Overlaps the grid by 20dp: for a 120dp grid, the container, search view and pages each
        // get a 100dp bottom margin.
        int margin = measuredHeight - DensityUtil.dpToPx(20.0f);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.fragmentContainer.getLayoutParams();
        layoutParams.bottomMargin = margin;
        this.fragmentContainer.setLayoutParams(layoutParams);
        this.searchView.setMarginBottom(margin);
        this.favouritePage.setMarginBottom(margin);
        this.phonePage.setMarginBottom(margin);
        this.hardTerminalPage.setMarginBottom(margin);
        this.enterprisePage.setMarginBottom(margin);
    }

    private void postShowEnterprisePage() {
        this.runOnUiThread(() -> showEnterprisePage());
    }

    private void postShowHardTerminalPage() {
        this.runOnUiThread(() -> showHardTerminalPage());
    }

    private void postShowFavouritePage() {
        this.runOnUiThread(() -> showFavouritePage());
    }

    private void postShowPhonePage() {
        this.runOnUiThread(() -> showPhonePage());
    }

    /**
     * Removes each contact in the list from the shared attendee list; an exception from removeAll
     * is only logged, and the fragment and views are still refreshed.
     */
    @Override
    public void onContactsAdded(List<ContactModel> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        try {
            this.addAttendeeModels.removeAll(list);
        } catch (Exception e) {
            ErrorLogHelper.logWarning(TAG, " onDeleteAllAttendees error : " + e);
        }
        this.mainFragment.setContactList(this.addAttendeeModels);
        this.refreshViews();
    }

    @Override
    public void onRefresh() {
        // Each of these listener callbacks opens one view on the UI thread: onRefresh the
        // hard-terminal page, onDismiss the favourites, onCancel the phone page and onError the
        // enterprise page.
        this.postShowHardTerminalPage();
    }

    @Override
    public void onDismiss() {
        this.postShowFavouritePage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_contact_add_layout;
    }

    @Override
    public void onContactSelected(ContactModel contactModel) {
        ConfContactHelper.openContactDetail(this, contactModel);
    }

    @Override
    public void onInviteResult(ContactPageType contactPageType, String searchText) {
        this.postShowSearchPage(contactPageType, searchText);
    }

    @Override
    protected void logDestroy() {
        super.logDestroy();
        // Detaches the keyboard listener from the layout it was added to; containerLayout is null
        // if initView never ran.
        RelativeLayout layout = this.containerLayout;
        if (layout != null) {
            this.removeSoftKeyBoardListener(layout);
        }
    }

    @Override
    public void initData() {
        // Needs initView to have run, since containerLayout, gridViewLayout, mainFragment and
        // fragmentContainer are all set there.
        this.addKeyboardListener(this.containerLayout, this.gridViewLayout);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.add(HwmconfResourceIds.hwmconf_contact_add_fragment_main, this.mainFragment);
        // The fragment is configured after add but before commit, which runs the transaction
        // later, so it already holds these values when it is attached.
        this.mainFragment.setAddAttendee(true);
        this.mainFragment.setInCall(this.scheduleAndSmsEnable);
        this.mainFragment.setSearchEnabled(this.schedule);
        this.mainFragment.setContactList(this.addAttendeeModels);
        transaction.commit();
        this.fragmentContainer.clearFocus();
    }

    @Override
    public void initListeners() {
        this.addEmptyNavigationBar();
        this.setNavigationBarBackgroundColor(R.color.hwmconf_navigation_background);
    }

    public void addKeyboardListener(View clickView, View contentView) {
        // Stored so that removeSoftKeyBoardListener can later remove this same instance.
        this.keyboardListener =
                new KeyboardLayoutListener(clickView, contentView);
        clickView.getViewTreeObserver().addOnGlobalLayoutListener(this.keyboardListener);
    }

    @Override
    public void parseIntentExtras(Bundle extras) {
        try {
            // requestId is parsed last, so a missing or non-numeric value only leaves requestId
            // unset; schedule, scheduleAndSmsEnable and fromConference are already read.
            this.schedule = Boolean.parseBoolean(extras.getString("isSchedule"));
            // Short-circuits, so the SDK config is read only when schedule is true;
            // Boolean.parseBoolean gives false for a missing value or any text other than "true".
            this.scheduleAndSmsEnable = this.schedule && this.isSmsEnabled();
            // Only the key's presence counts, not its value.
            this.fromConference = extras.containsKey("isConfAddContact");
            this.requestId = Integer.parseInt(extras.getString("requestId"));
        } catch (NumberFormatException ignored) {
            ErrorLogHelper.logWarning(TAG, "parseRequestId failed");
        }
    }

    @Override
    public void onGroupsLoaded(List<ContactModel> list) {
        // Caches the loaded contacts as attendees before the finish is queued on the UI thread.
        AttendeeCache.setAttendees(ConfContactHelper.toAttendeeList(list));
        this.runOnUiThread(() -> finishWithResult(list));
    }

    @Override
    public void onCancel() {
        this.postShowPhonePage();
    }

    @Override
    public void initView() {
        this.containerLayout =
                (RelativeLayout) this.findViewById(HwmconfResourceIds.hwmconf_contact_add_container);
        this.fragmentContainer =
                this.findViewById(HwmconfResourceIds.hwmconf_contact_add_fragment_main);
        this.searchView =
                (AddContactSearchView) this.findViewById(HwmconfResourceIds.hwmconf_contact_add_search_layout);
        // The views take the flags as they stand at this point; only the phone page is given them
        // again later, in showPhonePage.
        this.searchView.setAddAttendeeModels(this.addAttendeeModels);
        this.searchView.setScheduleAndSmsEnable(this.scheduleAndSmsEnable);
        this.searchView.setSchedule(this.schedule);
        this.gridViewLayout =
                (AddContactGridViewLayout) this.findViewById(HwmconfResourceIds.hwmconf_contact_add_gridview);
        this.gridViewLayout.setAddAttendeeModels(this.addAttendeeModels);
        this.enterprisePage =
                (ContactPageView) this.findViewById(HwmconfResourceIds.hwmconf_contact_add_enterprise_layout);
        this.enterprisePage.setPageType(ContactPageType.CONTACT_PAGE_TYPE_ENTERPRISE);
        this.enterprisePage.setAddAttendee(true);
        this.enterprisePage.setScheduleAndSmsEnable(this.scheduleAndSmsEnable);
        this.enterprisePage.setSchedule(this.schedule);
        this.enterprisePage.setAddAttendeeModels(this.addAttendeeModels);
        this.phonePage =
                (ContactPageView) this.findViewById(HwmconfResourceIds.hwmconf_contact_add_phone_layout);
        this.phonePage.setPageType(ContactPageType.CONTACT_PAGE_TYPE_PHONE_CONTACT);
        this.phonePage.setAddAttendee(true);
        this.phonePage.setScheduleAndSmsEnable(this.scheduleAndSmsEnable);
        this.phonePage.setSchedule(this.schedule);
        this.phonePage.setAddAttendeeModels(this.addAttendeeModels);
        this.favouritePage =
                (ContactPageView) this.findViewById(HwmconfResourceIds.hwmconf_contact_add_favourite_layout);
        this.favouritePage.setPageType(ContactPageType.CONTACT_PAGE_TYPE_MY_FAVOURITE);
        this.favouritePage.setAddAttendee(true);
        this.favouritePage.setSchedule(this.schedule);
        this.favouritePage.setScheduleAndSmsEnable(this.scheduleAndSmsEnable);
        this.favouritePage.setAddAttendeeModels(this.addAttendeeModels);
        this.hardTerminalPage =
                (ContactPageView) this.findViewById(HwmconfResourceIds.hwmconf_contact_add_hard_terminal_layout);
        this.hardTerminalPage.setPageType(ContactPageType.CONTACT_PAGE_TYPE_HARD_TERMINAL);
        this.hardTerminalPage.setAddAttendee(true);
        this.hardTerminalPage.setScheduleAndSmsEnable(this.scheduleAndSmsEnable);
        this.hardTerminalPage.setSchedule(this.schedule);
        this.hardTerminalPage.setAddAttendeeModels(this.addAttendeeModels);
        this.sideBar =
                (SideBar) this.findViewById(HwmconfResourceIds.hwmconf_sidebar);
        this.favouritePage.setSideBar(this.sideBar);
        this.phonePage.setSideBar(this.sideBar);
        this.enterprisePage.setSideBar(this.sideBar);
        this.hardTerminalPage.setSideBar(this.sideBar);
        this.sideBar.setOnTouchingLetterChangedListener(s -> filterPagesByLetter(s));
        // The fragment is only created here; initData attaches it and initObservers sets its
        // listener.
        this.mainFragment = new ContactMainFragment();
        this.mainFragment.setShareVisible(this.fromConference);
    }

    public void refreshViews() {
        // Refreshes the grid and main fragment every time, but the search view and pages only
        // while they are visible; margins are recomputed last, after the grid has its new content.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AddContactActivity.this.gridViewLayout.refresh();
                if (AddContactActivity.this.searchView.getVisibility() == View.VISIBLE) {
                    AddContactActivity.this.searchView.notifyAdaptersChanged();
                }

                if (AddContactActivity.this.favouritePage.getVisibility() == View.VISIBLE) {
                    AddContactActivity.this.favouritePage.refreshAdapter();
                }

                if (AddContactActivity.this.phonePage.getVisibility() == View.VISIBLE) {
                    AddContactActivity.this.phonePage.refreshAdapter();
                }

                if (AddContactActivity.this.hardTerminalPage.getVisibility() == View.VISIBLE) {
                    AddContactActivity.this.hardTerminalPage.refreshAdapter();
                }

                if (AddContactActivity.this.enterprisePage.getVisibility() == View.VISIBLE) {
                    AddContactActivity.this.enterprisePage.refreshAdapter();
                }

                AddContactActivity.this.mainFragment.refreshAdapter();
                AddContactActivity.this.adjustBottomMargin();
            }
        });
    }

    @Override
    public void onLoadStart() {
        // Null before initView; once it is set, the grid is shown and the margins are fitted to
        // it.
        if (this.gridViewLayout != null) {
            this.gridViewLayout.setGridVisible(true);
            this.adjustBottomMargin();
        }
    }

    @Override
    public void onSearchResults(List<ContactModel> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Appends each result not already in the shared list, so results A and B with A already
        // chosen add only B; contains relies on ContactModel equality.
        for (int i = 0; i < list.size(); ++i) {
            ContactModel item = list.get(i);
            if (!this.addAttendeeModels.contains(item)) {
                this.addAttendeeModels.add(item);
            }
        }
        this.mainFragment.setContactList(this.addAttendeeModels);
        this.refreshViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Other results leave the pages alone.
        if (resultCode == RESULT_OK) {
            this.favouritePage.show();
            this.phonePage.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Nothing happens unless the enterprise page returns true. It then closes the first
        // visible view in the order search, favourites, phone, hard terminal, enterprise. Only
        // when none is visible does it post an event with request id 0 and leave.
        if (this.enterprisePage.onBackPressed()) {
            if (this.searchView.getVisibility() == View.VISIBLE) {
                this.searchView.hideShowAll();
                this.postHideSearchPage();
            } else if (this.favouritePage.getVisibility() == View.VISIBLE) {
                this.favouritePage.hideWithAnimation();
            } else if (this.phonePage.getVisibility() == View.VISIBLE) {
                this.phonePage.hideWithAnimation();
            } else if (this.hardTerminalPage.getVisibility() == View.VISIBLE) {
                this.hardTerminalPage.hideWithAnimation();
            } else if (this.enterprisePage.getVisibility() == View.VISIBLE) {
                this.enterprisePage.hideWithAnimation();
            } else {
                EventBus.getDefault().post(new AddContactResultEvent(0, ""));
                super.onBackPressed();
            }

        }
    }

    @Override
    public void onContactRemoved(ContactModel contactModel) {
        // Appends the contact to the shared list, then updates the fragment and the views.
        this.addAttendeeModels.add(contactModel);
        this.mainFragment.setContactList(this.addAttendeeModels);
        this.refreshViews();
    }

    @Override
    public void onError() {
        this.postShowEnterprisePage();
    }

    public void removeSoftKeyBoardListener(@NonNull View contentView) {
        // Does nothing if addKeyboardListener never ran.
        if (this.keyboardListener != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this.keyboardListener);
        }

    }

    @Override
    public void onShow() {
        this.refreshViews();
    }

    @Override
    public void onContactAdded(ContactModel contactModel) {
        // A null contact is only logged.
        if (contactModel == null) {
            ErrorLogHelper.logWarning(TAG, "onDeleteAddAttendee ContactModel is null");
            return;
        }

        // Removes from the shared list the entries that ConfContactHelper matches to this contact.
        ConfContactHelper.removeSameContacts(contactModel, this.addAttendeeModels);
        this.mainFragment.setContactList(this.addAttendeeModels);
        this.refreshViews();
    }

    @Override
    public void onClear() {
        // Hides the search view on the UI thread and clears its text.
        this.postHideSearchPage();
    }

    @Override
    public void initObservers() {
        // One wrapper built around this activity is created, and that same instance goes to the
        // search view, grid, four pages and fragment.
        this.contactListener = new ForwardingContactListView(this);
        this.searchView.setListener(this.contactListener);
        this.gridViewLayout.setListener(this.contactListener);
        this.favouritePage.setListener(this.contactListener);
        this.enterprisePage.setListener(this.contactListener);
        this.phonePage.setListener(this.contactListener);
        this.hardTerminalPage.setListener(this.contactListener);
        this.mainFragment.setListener(this.contactListener);
    }

    @Override
    public void onTextChanged(String text) {
        // Empty or null text leaves the list as it is.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // Iterator.remove keeps the loop valid while deleting; for the text "12", an attendee
        // whose dept codes read "0123" is removed.
        Iterator<ContactModel> iterator = this.addAttendeeModels.iterator();

        while(iterator.hasNext()) {
            ContactModel contactModel = iterator.next();
            if (contactModel.getDeptCodes() != null && contactModel.getDeptCodes().length() > 0 && contactModel.getDeptCodes().toString().contains(text)) {
                iterator.remove();
            }
        }

        this.mainFragment.setContactList(this.addAttendeeModels);
        this.refreshViews();
    }

    // Scrolls the content above the soft keyboard while it is shown and hides the attendee grid meanwhile.
    private class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * -1 means no layout has been seen yet; the first visible-frame bottom becomes the
         * baseline and nothing moves.
         */
        int lastBottom = -1;
        private View rootView;
        private View contentView;

        KeyboardLayoutListener(View rootView, View contentView) {
            this.rootView = rootView;
            this.contentView = contentView;
        }

        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            this.rootView.getWindowVisibleDisplayFrame(rect);
            if (this.lastBottom == -1) {
                this.lastBottom = rect.bottom;
            } else if (rect.bottom < this.lastBottom) {
                // A visible bottom that shrinks is treated as the keyboard opening, and the
                // content scrolls so its bottom meets the frame bottom. For a 300px view at y 1500
                // whose frame bottom falls to 1200, it scrolls by 300 - 1200 + 1500 = 600.
                int[] location = new int[2];
                this.contentView.getLocationInWindow(location);

                int bottom = this.contentView.getHeight() - rect.bottom + location[1];
                this.contentView.scrollTo(0, bottom);
                AddContactActivity.this.gridViewLayout.getAddContactGridView().setVisibility(View.GONE);
            } else if (rect.bottom > this.lastBottom) {
                // A bottom that grows scrolls the content back and shows the grid again only if
                // attendees remain.
                this.contentView.scrollTo(0, 0);
                if (!AddContactActivity.this.addAttendeeModels.isEmpty()) {
                    AddContactActivity.this.gridViewLayout.getAddContactGridView().setVisibility(View.VISIBLE);
                }
            }

            // Tracks every change, so the next call compares against the latest frame and not the
            // first one.
            if (rect.bottom != this.lastBottom) {
                this.lastBottom = rect.bottom;
            }

        }
    }
}
