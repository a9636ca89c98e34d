/*
 * Hosts one contact page whose type comes from the "contactType" intent extra, defaulting to
 * favourites, which the landing fragment supplies in its page URLs. initView hands the type, close
 * callback and side bar to the page view, so the type must already be parsed; side-bar letters
 * scroll the page to that section. The activity registers with EventBus in initData and
 * unregisters in logDestroy, and reloads favourite and phone-contact pages when contacts change.
 */
package com.huawei.contact;

import com.huawei.CloudLink.R;

import android.os.Bundle;

import com.huawei.contact.view.ContactPageView;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmconf.presentation.view.component.SideBar;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ContactChangedEvent;
import unnamed.ContactPageType;
import unnamed.EventDispatcher;
import org.greenrobot.eventbus.Subscribe;
import unnamed.HwmconfResourceIds;
import unnamed.LaunchStatusHelper;
import org.greenrobot.eventbus.EventBus;

public class ContactPageActivity extends BaseActivity {

    private SideBar sideBar;

    private ContactPageView pageView;

    private ContactPageType pageType = ContactPageType.CONTACT_PAGE_TYPE_MY_FAVOURITE;

    private void closePage() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_contact_page_layout;
    }

    @Override
    protected void logDestroy() {
        super.logDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void onSideBarLetter(String s) {
        pageView.scrollToSection(s);
    }

    @Override
    public void initData() {
        if (pageView != null) {
            pageView.show();
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListeners() {
        addEmptyNavigationBar();
        setNavigationBarBackgroundColor(R.color.hwmconf_navigation_background);
    }

    @Override
    public void parseIntentExtras(Bundle intentExtras) {
        if (intentExtras == null) {
            return;
        }
        // A bundle without extras keeps the favourite default.
        pageType = ContactPageType.valueOfDesc(intentExtras.getString("contactType"));
    }

    @Override
    public void initObservers() {

    }

    @Override
    public void initView() {
        sideBar = findViewById(HwmconfResourceIds.hwmconf_sidebar);
        pageView = findViewById(HwmconfResourceIds.hwmconf_activity_contact_page_view_layout);
        pageView.setPageType(pageType);
        // The page view finishes this activity through the callback when it wants to close.
        pageView.setmCloseCallback(this::closePage);
        pageView.setSideBar(sideBar);
        sideBar.setOnTouchingLetterChangedListener(s -> onSideBarLetter(s));
        LaunchStatusHelper.returnToHomeIfNotNormalLaunch();
    }

    @Override
    public void onBackPressed() {
        // The page view handles back first, for example leaving a sub-level; the activity closes
        // only when it returns true.
        if (pageView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyFavouriteContactChange(ContactChangedEvent event) {
        if (pageView != null) {
            // Only favourite and phone-contact pages reload on change; other types ignore the
            // event.
            if (pageType == ContactPageType.CONTACT_PAGE_TYPE_MY_FAVOURITE ||
                pageType == ContactPageType.CONTACT_PAGE_TYPE_PHONE_CONTACT) {
                pageView.show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
