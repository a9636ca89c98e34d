/*
 * Base fragment for a participant list tab. It builds a RecyclerView with sticky headers and a row
 * of toolbar buttons, using abstract hooks for the adapter, the toolbar items and two presenters.
 * The list presenter is started in onCreate, resumed once the view exists and stopped in
 * onDestroy. The tab presenter is notified on create, given selected tabs and cleared on destroy.
 * The fragment itself is the click listener for the list and for each toolbar button.
 */
package com.huawei.hwmconf.presentation.view.attendeeslist;

import com.huawei.CloudLink.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.tabs.TabLayout;
import com.huawei.hwmconf.presentation.view.component.StickyHeadersLinearLayoutManager;
import com.huawei.hwmconf.presentation.view.fragment.ParticipantBaseFragment;
import com.huawei.hwmsdk.NativeSDK;

import java.util.List;

import unnamed.ViewIds;
import unnamed.AppContextUtils;
import unnamed.TabPagerController;
import unnamed.CheckableItem;
import unnamed.DisplayUtils;
import unnamed.BasePresenter;
import unnamed.MeetingFeature;

public abstract class BaseAttendeeFragment extends ParticipantBaseFragment implements View.OnClickListener{

    protected RecyclerView attendeeRecyclerView;

    protected LinearLayout bottomToolbar;

    protected View operationArea;

    /**
     * Starts both presenters before any view exists, and onDestroy undoes these calls with clear
     * and onStop.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTabPresenter().notifyDataChanged();
        getListPresenter().onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.hwmconf_fragment_participant_list_tabs, parent, false);
        attendeeRecyclerView = rootView.findViewById(ViewIds.conf_participant_list);
        attendeeRecyclerView.setOnClickListener(this);
        attendeeRecyclerView.setLayoutManager(new StickyHeadersLinearLayoutManager<>(getHostActivity()));
        attendeeRecyclerView.setHasFixedSize(true);
        // Zero change and move durations, plus the disabled change animations below, make item
        // updates redraw in place instead of cross-fading.
        if (attendeeRecyclerView.getItemAnimator() != null) {
            attendeeRecyclerView.getItemAnimator().setChangeDuration(0);
            attendeeRecyclerView.getItemAnimator().setMoveDuration(0);
        }

        // The cast assumes the animator is a SimpleItemAnimator, as RecyclerView's default one is.
        // An animator of another type would throw ClassCastException.
        if (attendeeRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) attendeeRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        bottomToolbar = rootView.findViewById(ViewIds.conf_participant_bottom_area);
        operationArea = rootView.findViewById(ViewIds.conf_participant_oper_area);
        // Must run after bottomToolbar is looked up above, because refreshToolbarMenu uses it
        // without a null check.
        refreshToolbarMenu();
        attendeeRecyclerView.setAdapter(createAdapter());
        // The list presenter is resumed each time the view is created, after the adapter has been
        // attached.
        getListPresenter().onResume();
        return rootView;
    }


    protected abstract BasePresenter getListPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        getTabPresenter().clear();
        getListPresenter().onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Passes the selected tab straight to the tab presenter's addTab.
     */
    public void onTabSelected(TabLayout.Tab tab) {
        getTabPresenter().addTab(tab);
    }

    /**
     * Rebuilds the toolbar from scratch, clearing padding and old buttons so repeated calls do not
     * stack buttons. A null or empty item list hides the toolbar entirely.
     */
    protected void refreshToolbarMenu() {
        bottomToolbar.setPadding(0, 0, 0, 0);
        bottomToolbar.removeAllViews();
        List items = getToolbarItems();
        if (items == null || items.isEmpty()) {
            bottomToolbar.setVisibility(View.GONE);
        } else {
            bottomToolbar.setVisibility(View.VISIBLE);
            // Elements must be CheckableItem, or the loop throws ClassCastException. Each item
            // becomes an 84 x 28 dp button whose id and tag come from the item, so onClick can
            // tell the buttons apart.
            for (CheckableItem item : (List<CheckableItem>) items) {
                TextView conferenceMenu = (TextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.hwmconf_participant_toolbar_menu, null);
                conferenceMenu.setText(item.getTextRes());
                conferenceMenu.setId(item.getId());
                conferenceMenu.setOnClickListener(this);
                conferenceMenu.setTag(item);
                conferenceMenu.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        (int) DisplayUtils.dpToPx(AppContextUtils.getApplication(), 84),
                        (int) DisplayUtils.dpToPx(AppContextUtils.getApplication(), 28));
                bottomToolbar.addView(conferenceMenu, params);
                // A MeetingFeature item is shown as activated while the SDK reports everyone
                // muted. That state is read only when the toolbar is built.
                if (item instanceof MeetingFeature) {
                    conferenceMenu.setActivated(NativeSDK.getConfStateApi().getConfIsAllMuted());
                }
            }
        }
    }



    protected abstract RecyclerView.Adapter createAdapter();

    /**
     * Only visible TextView children get margins: the first gets no left margin, later ones get 32
     * dp, and all get 11 dp top and bottom. Three buttons get left margins of 0, 32 and 32 dp, and
     * a hidden toolbar is skipped.
     */
    protected void updateToolbarMargins() {
        if (bottomToolbar.getVisibility() == View.VISIBLE) {
            boolean isFirst = true;
            for (int i = 0; i < bottomToolbar.getChildCount(); i++) {
                View childView = bottomToolbar.getChildAt(i);
                if (childView instanceof TextView && childView.getVisibility() == View.VISIBLE) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childView.getLayoutParams();
                    int leftMarginDp = isFirst ? 0 : (int) DisplayUtils.dpToPx(AppContextUtils.getApplication(), 32);
                    int bottomMarginDp = (int) DisplayUtils.dpToPx(AppContextUtils.getApplication(), 11);
                    layoutParams.setMargins(leftMarginDp, bottomMarginDp, 0, bottomMarginDp);
                    isFirst = false;
                }
            }
        }
    }



    public abstract List getToolbarItems();

    public abstract TabPagerController getTabPresenter();


}
