/*
 * Abstract base for a searchable, selectable attendee list: it inflates a layout holding a
 * RecyclerView, a search box and an empty-state text and picture, while subclasses supply the
 * presenter and the adapter. The presenter is created in onCreate, attached to this fragment in
 * onCreateView and has its target cleared in onDestroy. Each search keystroke filters the adapter,
 * and list updates arriving through DataCallback are posted to ConfMessageHandler before they
 * reach the adapter. Reset and refresh callbacks are forwarded to the hosting activity only when
 * it implements PrivateChatSelectFragment.PrivateChatListener.
 */
package com.huawei.hwmchat.view.fragment;

import com.huawei.CloudLink.R;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.huawei.hwmchat.view.adapter.PrivateChatSelectAdapter;
import com.huawei.hwmconf.presentation.view.component.CustomLayoutManager;
import com.huawei.hwmconf.presentation.view.component.SearchLayout;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.List;

import unnamed.BaseViewPresenter;
import unnamed.DataCallback;
import unnamed.DeviceUtils;
import unnamed.ErrorLogHelper;
import unnamed.ViewIds;
import unnamed.ConfMessageHandler;

public abstract class BaseListFragment extends Fragment implements DataCallback {

    private static final String LOG_TAG = "BaseListFragment";

    /**
     * Set in onCreate, so onCreateView and onDestroy assume it is non-null.
     */
    private BaseViewPresenter presenter;

    public RecyclerView recyclerView;

    private TextView emptyText;

    private ImageView emptyPicture;

    protected abstract BaseViewPresenter createPresenter();

    /**
     * Called many times, so it should return the same instance each time; filtering and
     * setAttendees only affect the visible list if they hit the adapter installed on the
     * RecyclerView.
     */
    protected abstract PrivateChatSelectAdapter getListAdapter();

    // Stretch the list from its on-screen top down to the bottom of the screen.
    private void updateRecyclerViewHeight() {
        int[] location = new int[2];
        recyclerView.getLocationOnScreen(location);
        // For example, a screen height of 2000 with the list's top at y=400 gives a height of
        // 1600.
        int screen = DeviceUtils.getScreenHeight() - location[1];
        ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
        lp.height = screen;
        recyclerView.setLayoutParams(lp);
        ErrorLogHelper.logError(LOG_TAG, "screenHeight:" + DeviceUtils.getScreenHeight()
                + " measured RecyclerView Height:" + screen);

    }

    /**
     * Only emptyText is null-checked, since both views are found together in onCreateView; before
     * that, the call does nothing.
     */
    protected void setEmptyViewVisible(boolean visible) {
        if (emptyText != null) {
            emptyText.setVisibility(visible ? View.VISIBLE : View.GONE);
            emptyPicture.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        View rootView = inflater.inflate(R.layout.hwmconf_fragment_private_chat_select_list,
                container,
                false);
        recyclerView = rootView.findViewById(ViewIds.chat_select_list);
        emptyText = rootView.findViewById(ViewIds.chat_select_result_empty);
        emptyPicture = rootView.findViewById(ViewIds.chat_select_result_empty_picture);
        SearchLayout searchLayout = rootView.findViewById(ViewIds.chat_select_search_layout);
        searchLayout.setEmptyView(rootView.findViewById(ViewIds.conf_empty_view));
        searchLayout.addSearchTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every keystroke, passing the whole current query.
                if (getListAdapter() != null && s != null) {
                    getListAdapter().getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        CustomLayoutManager layoutManager = new CustomLayoutManager(getContext());
        layoutManager.setScrollRatio(0.5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Zero durations and no change animations make rows updated by filtering redraw in place
        // instead of cross-fading.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
            recyclerView.getItemAnimator().setMoveDuration(0);

            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        recyclerView.setAdapter(getListAdapter());
        // Attached only after the adapter is installed, so callbacks from the presenter find a
        // ready list.
        presenter.attachView(this);

        // Deferred with post so getLocationOnScreen reads the list's position after layout rather
        // than before it.
        scheduleHeightUpdate();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.clearTarget();
    }

    /**
     * The selected attendee is not used; only the activity is told to reset its selection.
     */
    public void onAttendeeInfoSelected(AttendeeInfo attendeeInfo) {
        if (getActivity() instanceof PrivateChatSelectFragment.PrivateChatListener) {
            ((PrivateChatSelectFragment.PrivateChatListener) getActivity()).onSelectionReset();
        }
    }

    /**
     * Shows the given message as text while the picture stays hidden.
     */
    @Override
    public void onTextChanged2(String text) {
        if (emptyText != null) {
            emptyPicture.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(text);
        }
    }

    @Override
    public void onListUpdated(List attendeeInfoList) {
        // The adapter update is queued on ConfMessageHandler instead of being applied inside this
        // callback.
        ConfMessageHandler.getInstance().post(() -> {
            applyListData(attendeeInfoList);
        });
    }

    @Override
    public void onRefresh() {
        // Refresh is handled by the activity's back action when it implements the listener, and
        // otherwise ignored.
        if (getActivity() instanceof PrivateChatSelectFragment.PrivateChatListener) {
            ((PrivateChatSelectFragment.PrivateChatListener) getActivity()).onBackClick2();
        }
    }

    private void applyListData(List attendeeInfoList) {
        if (getListAdapter() != null) {
            getListAdapter().setAttendees(attendeeInfoList);
        }
    }

    private void scheduleHeightUpdate() {
        if (recyclerView != null) {
            recyclerView.post(() -> updateRecyclerViewHeight());
        }
    }
}
