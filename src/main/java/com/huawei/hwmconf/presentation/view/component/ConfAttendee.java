/*
 * Shows a conference's attendee list in a RecyclerView and supplies the title and add/delete menu
 * entries for it through an inner ActivityBinder. Callers pass lists to setAttendees or
 * setOtherAttendees. Each sorts the list with AttendeeComparator and hands it to
 * ContactInfoCacheHelper. Its callback passes the result to the adapter through addItems or
 * replaceItems. After each adapter update, the helper's title and items are refreshed, but only
 * while this view is visible. Add taps from the menu and position clicks from the adapter go to
 * the AttendeeListener, which the add entries call without a null check, so a listener is expected
 * before the menu is used.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.huawei.hwmconf.presentation.adapter.AttendeeAdapter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityBinder;
import unnamed.AppContextUtils;
import unnamed.AttendeeComparator;
import unnamed.ConfMenuFactory;
import unnamed.ConfType;
import unnamed.ContactInfoCacheHelper;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfResourceIds2;
import unnamed.DrawableResourceIds;
import unnamed.ItemClickHolder;

public class ConfAttendee extends FrameLayout implements AttendeeAdapter.PositionClickListener {
    private static final String TAG = "ConfAttendee";
    private static final int ADD_TITLE_ID = HwmconfResourceIds2.hwmconf_participantshow_participants_add;
    private static final int DELETE_TITLE_ID = HwmconfResourceIds2.hwmconf_participantshow_participants_delete;

    private RecyclerView attendeeList;

    /**
     * Built during field initialization, before the constructor body runs initView. MenuProvider2
     * reads adapter, showMenu and confType only when asked, so it sees values set later.
     */
    private ActivityBinder componentHelper = new MenuProvider2(this);

    private AttendeeAdapter adapter;

    /**
     * When false, getItems returns an empty list, so no add or delete entries appear.
     */
    private boolean showMenu = true;

    /**
     * Picks the ConfMenuFactory strategy that supplies the title string in getTitle.
     */
    private ConfType confType = ConfType.NORMAL;

    /**
     * Package-private. When it is null, position clicks are dropped, but the add menu callbacks
     * dereference it directly.
     */
    AttendeeListener listener;

    public ConfAttendee(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ConfAttendee(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConfAttendee(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ConfAttendee(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false, so the inflated root itself is returned and then attached by
        // addView. Passing this as parent lets the root's layout params be resolved against the
        // FrameLayout.
        View contentView = inflater.inflate(R.layout.hwmconf_attendee_layout, this, false);
        addView(contentView);

        attendeeList = findViewById(HwmconfResourceIds2.conf_attendee_list);
        CustomLayoutManager cp = new CustomLayoutManager(getContext());
        cp.setScrollRatio((double) 0.5f);
        if (attendeeList != null) {
            attendeeList.setLayoutManager(cp);
            // Declares that adapter changes never resize the RecyclerView itself, so item updates
            // need not relayout it.
            attendeeList.setHasFixedSize(true);
            if (attendeeList.getItemAnimator() != null) {
                // Zero durations make change and move updates appear at once instead of animating.
                attendeeList.getItemAnimator().setChangeDuration(0);
                attendeeList.getItemAnimator().setMoveDuration(0);
            }
            // The cast assumes the animator is a SimpleItemAnimator, otherwise it throws
            // ClassCastException. Turning off change animations makes a changed item rebind in
            // place rather than cross-fading between two holders.
            if (attendeeList.getItemAnimator() != null) {
                ((SimpleItemAnimator) attendeeList.getItemAnimator()).setSupportsChangeAnimations(false);
            }
        }
        adapter = new AttendeeAdapter(this);
        if (attendeeList != null) {
            attendeeList.setAdapter(adapter);
        }
    }

    private void refreshAttendeeList(List attendees) {
        if (adapter != null) {
            adapter.addItems(attendees);
        }
        // While the view is hidden, the menu's title and items are not refreshed, so they can show
        // an old count until the next visible refresh.
        if (componentHelper != null && getVisibility() == View.VISIBLE) {
            componentHelper.refreshTitle();
            componentHelper.refreshItems();
        }
    }

    private void refreshAttendeeListWithOrder(List attendees) {
        if (adapter != null) {
            adapter.replaceItems(attendees);
        }
        if (componentHelper != null && getVisibility() == View.VISIBLE) {
            componentHelper.refreshTitle();
            componentHelper.refreshItems();
        }
    }

    public ActivityBinder getComponentHelper() {
        return componentHelper;
    }

    /**
     * Null or empty input is ignored, so this cannot clear the list. Collections.sort reorders the
     * caller's own list.
     */
    public void setAttendees(List attendees) {
        if (attendees == null || attendees.isEmpty()) {
            return;
        }
        Collections.sort(attendees, new AttendeeComparator());
        // The adapter is updated only inside the callback, with whatever list
        // ContactInfoCacheHelper returns.
        ContactInfoCacheHelper.getAttendeeInfos(attendees, (result) -> refreshAttendeeList((List) result));
    }

    public void setOtherAttendees(List attendees) {
        if (attendees == null || attendees.isEmpty()) {
            return;
        }
        Collections.sort(attendees, new AttendeeComparator());
        ContactInfoCacheHelper.getAttendeeInfos(attendees, (result) -> refreshAttendeeListWithOrder((List) result));
    }

    @Override
    public void onPositionClick(int position) {
        if (listener != null) {
            listener.onAttendeeDeleted(position);
        }
    }

    public void setConfType(ConfType confType) {
        this.confType = confType;
    }

    public void setListener(AttendeeListener listener) {
        this.listener = listener;
    }

    public void setShowMenu(boolean showMenu) {
        this.showMenu = showMenu;
    }

    public interface AttendeeListener {
        void onAddAttendee();
        void onAttendeeDeleted(int myIndex);
    }

    /**
     * A non-static inner class, so it can read the outer view's adapter, showMenu, confType and
     * listener.
     */
    class MenuProvider2 extends ActivityBinder {

        public MenuProvider2(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public List<ItemClickHolder> getItems() {
            if (!showMenu) {
                return Collections.emptyList();
            }
            if (adapter == null) {
                ErrorLogHelper.logFatal(TAG, " getMenuList mAttendeeAdapter is null ");
                return Collections.emptyList();
            }
            // With two or more items, both entries are active. With one or zero items, the delete
            // entry uses the gray drawable and a click handler with no body. For example, 1
            // attendee gives the gray delete entry.
            if (adapter.getItemCount() > 1) {
                return Arrays.asList(
                        new ItemClickHolder(ADD_TITLE_ID, DrawableResourceIds.hwmconf_attendee_title_btn_add, (v, p) -> onAddClicked(v, p)),
                        new ItemClickHolder(DELETE_TITLE_ID, DrawableResourceIds.hwmconf_attendee_title_btn_delete, (v, p) -> onDeleteClicked(v, p)));
            } else {
                // This runs on each getItems call while the list holds at most one item. The
                // adapter is put into selection mode 0 there, so a mode toggled earlier by
                // onDeleteClicked does not carry over.
                adapter.setSelectionMode(0);
                return Arrays.asList(
                        new ItemClickHolder(ADD_TITLE_ID, DrawableResourceIds.hwmconf_attendee_title_btn_add, (v, p) -> onAddClickedWhenEmpty(v, p)),
                        new ItemClickHolder(DELETE_TITLE_ID, DrawableResourceIds.hwmconf_attendee_title_delete_gray, (v, p) -> onDeleteDisabledClicked(v, p)));
            }
        }

        @Override
        public String getTitle() {
            // Resolved through the application context from the resource id given by the strategy
            // for the current confType.
            String title = AppContextUtils.getContext().getString(ConfMenuFactory.getStrategy(confType).getAttendeeTitleResId());
            // The adapter's item count fills the format string under the default locale, so a %d
            // placeholder with 5 items yields 5.
            return String.format(Locale.getDefault(), title, adapter.getItemCount());
        }

        private void onAddClicked(View view, int position) {
            listener.onAddAttendee();
        }

        private void onDeleteClicked(View view, int position) {
            // The delete entry only switches the adapter's selection mode. Rows are deleted later
            // through onPositionClick.
            adapter.toggleSelectionMode();
        }

        private void onAddClickedWhenEmpty(View view, int position) {
            listener.onAddAttendee();
        }

        private static void onDeleteDisabledClicked(View view, int position) {

        }
    }

}
