/*
 * Panel that shows the contacts picked so far in an AddContactGridView, with a header that can be
 * swiped to expand the grid to most of the screen or collapse it to a short strip.
 * setAddAttendeeModels has to run before refresh or setExpanded, because it creates the adapter
 * over the caller's list and wires the grid's tap and swipe callbacks back into this layout. A tap
 * on a contact hands it and the shared list to ConfContactHelper.removeSameContacts and then
 * refreshes the count. Swipes on the header or on the grid both end in setExpanded, which animates
 * the grid height. The confirm button passes the same list to the ContactListener.
 */
package com.huawei.contact.view;

import com.huawei.CloudLink.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.contact.model.ContactModel;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import java.util.List;

import unnamed.ConfContactHelper;
import unnamed.AppContextUtils;
import unnamed.ContactListener;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.FailureCallback;
import unnamed.HwmconfResourceIds;
import unnamed.HwmconfStringIds;
import unnamed.SelectedContactAdapter;

/**
 * 已添加联系人列表布局
 *
 */
public class AddContactGridViewLayout extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG = AddContactGridViewLayout.class.getSimpleName();

    private AddContactGridView gridView;

    private BaseActivity activity;

    private ContactListener listener;

    private View confirmButton;

    private View header;

    private TextView title;

    private float downY;

    private float upY;

    private SelectedContactAdapter adapter;

    /**
     * The list given to setAddAttendeeModels, shared with the adapter, so changes made to it
     * through the tap callback show up in both.
     */
    private List models;

    private View confirmLayout;

    /**
     * Whether the grid is in its tall state; swipes only expand when this is false and only
     * collapse when it is true.
     */
    private boolean expanded;

    private TextView tipsView;

    /**
     * Height in px reached by the last expansion and used as the start of the collapse animation;
     * reset to 0 once a collapse ends.
     */
    private int listHeight = 0;

    public AddContactGridViewLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AddContactGridViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddContactGridViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public AddContactGridViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void fadeOut(View titleView) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(titleView, "alpha", 1f, 0f);
        alphaAnimator.setDuration(250L);
        alphaAnimator.start();
    }

    private void initView(Context context) {
        // Without a BaseActivity the layout is left empty and every view field stays null.
        activity = ConfContactHelper.findBaseActivity(context);
        if (activity == null) {
            ErrorLogHelper.logWarning(TAG, "context Activity is null");
            return;
        }

        View contentView = LayoutInflater.from(context).inflate(R.layout.hwmconf_contact_add_gridview, this,
                false);
        addView(contentView);
        header = findViewById(HwmconfResourceIds.hwmconf_contact_add_selected_contact_title_layout);

        gridView = findViewById(HwmconfResourceIds.hwmconf_contact_add_selected_contact_list);
        title = findViewById(HwmconfResourceIds.hwmconf_contact_add_selected_title);
        title.getPaint().setFakeBoldText(true);
        tipsView = findViewById(HwmconfResourceIds.hwmconf_contact_add_selected_contact_tips);

        confirmLayout = findViewById(HwmconfResourceIds.hwmconf_contact_add_selected_contact_confirm_layout);
        confirmButton = findViewById(HwmconfResourceIds.hwmconf_contact_add_selected_contact_confirm);
        confirmButton.setOnClickListener(this);

        header.setOnTouchListener(this);
    }

    private void updateState() {
        if (!models.isEmpty()) {
            // With three contacts the tips show the resource text followed by "3/500".
            tipsView.setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_contact_add_new)
                    + models.size() + "/500");
            header.setVisibility(VISIBLE);
            gridView.setVisibility(VISIBLE);
            confirmButton.setEnabled(true);
        } else {
            // An empty list hides the header, title and grid and disables confirm, so there is
            // nothing to submit.
            tipsView.setText(HwmconfStringIds.hwmconf_contact_add_empty);
            header.setVisibility(GONE);
            title.setVisibility(GONE);
            gridView.setVisibility(GONE);
            confirmButton.setEnabled(false);
        }
    }

    private void onExpandUpdate(ValueAnimator valueAnimator) {
        float curValue = (float) valueAnimator.getAnimatedValue();
        // The cast requires the grid's parent in the inflated layout to be a LinearLayout.
        // Visibility is forced on each frame because the grid may be GONE when expansion starts.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gridView.getLayoutParams();
        params.height = (int) curValue;
        gridView.setLayoutParams(params);
        gridView.setVisibility(VISIBLE);
    }

    private void onCollapseUpdate(ValueAnimator curValue) {
        float curHeight = (float) curValue.getAnimatedValue();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gridView.getLayoutParams();
        // Only the height changes here; hiding the grid is left to the end listener in
        // setExpanded, which checks whether the list is empty.
        params.height = (int) curHeight;
        gridView.setLayoutParams(params);
    }

    private void fadeIn(View titleView) {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(titleView, "alpha", 0f, 1f);
        alphaAnimator.setDuration(250L);
        alphaAnimator.start();
    }

    public AddContactGridView getAddContactGridView() {
        return gridView;
    }

    public void setGridVisible(boolean visible) {
        gridView.setVisibility(visible ? GONE : VISIBLE);
    }

    public void setExpanded(boolean e) {
        expanded = e;
        // The adapter is told the new state before anything else, so a refused expansion below has
        // to undo it.
        adapter.setLimitToRecent(expanded);
        activity.hideSoftKeyboard();
        if (expanded) {
            // With nothing to show, expansion is cancelled and both the flag and the adapter are
            // set back to the collapsed state.
            if (adapter.getCount() == 0) {
                expanded = false;
                adapter.setLimitToRecent(false);
                return;
            }

            title.setVisibility(VISIBLE);
            fadeIn(title);

            // Measuring with 0, an unspecified spec, gives each view its natural height before the
            // target height is computed from them.
            measure(0, 0);
            confirmLayout.measure(0, 0);
            header.measure(0, 0);
            title.measure(0, 0);

            // Target height is the real screen height minus twice the confirm bar, the header, 72
            // dp and the navigation bar; at density 3, 2400 - 2*150 - 120 - 216 - 100 = 1664 px.
            float hH = DisplayUtils.getRealSizeHeight(activity)
                    - confirmLayout.getMeasuredHeight() * 2
                    - header.getMeasuredHeight() - DisplayUtils.getSystemDensity() * 72 - DisplayUtils
                    .getNavigationBarHeight(activity);
            listHeight = (int) hH;

            // 结束高：屏幕高，起始高为确定按钮高
            final ValueAnimator heightAnimator = ValueAnimator.ofFloat(confirmLayout.getMeasuredHeight(), listHeight);
            heightAnimator.setDuration(250L);
            heightAnimator.addUpdateListener(animation -> {
                onExpandUpdate(animation);
            });
            heightAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Scrolling is only enabled once the grid reaches full height; the grid then
                    // goes back to the top and rebinds its items.
                    gridView.setVisibility(VISIBLE);
                    gridView.smoothScrollToPositionFromTop(0, 0);
                    gridView.setDisableScroll(false);
                    adapter.notifyDataSetChanged();
                }
            });
            heightAnimator.setTarget(AddContactGridViewLayout.this);
            heightAnimator.start();
        } else {
            // Collapsing scrolls toward the last item, so the short strip ends showing the final
            // entries.
            gridView.smoothScrollToPosition(gridView.getCount());

            measure(0, 0);
            // 结束高：列表默认高；起始高：展开时的列表高

            final float lH = DisplayUtils.getSystemDensity() * 80;

            // Runs from the expanded height down to 80 dp, for example 1664 to 240 px at density
            // 3; if no expansion ran before, listHeight is 0 and the animation starts from 0.
            final ValueAnimator heightAnimator = ValueAnimator.ofFloat(listHeight, lH);
            heightAnimator.setDuration(250L);
            heightAnimator.addUpdateListener(animation -> {
                onCollapseUpdate(animation);
            });
            // The adapter rebinds at the start of the collapse, right after
            // setLimitToRecent(false) above.
            adapter.notifyDataSetChanged();
            heightAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // 重设列表高度
                    ViewGroup.LayoutParams lp = gridView.getLayoutParams();
                    // The final height is set again from the density. The grid is hidden only if
                    // the list is empty when the animation ends, and scrolling is locked again for
                    // the collapsed strip.
                    lp.height = (int) (DisplayUtils.getSystemDensity() * 80);
                    gridView.setLayoutParams(lp);
                    if (models.isEmpty()) {
                        gridView.setVisibility(GONE);
                    }
                    title.setVisibility(GONE);
                    listHeight = 0;
                    gridView.setDisableScroll(true);
                }
            });
            fadeOut(title);
            heightAnimator.setTarget(AddContactGridViewLayout.this);
            heightAnimator.start();
        }
    }

    @Override
    public void onClick(View view) {
        // 顺便处理下键盘问题
        Context context = getContext();
        // Only a context that is itself a BaseActivity hides the keyboard here, unlike initView,
        // which looks the activity up through ConfContactHelper.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideSoftKeyboard();
        }
        if (listener == null) {
            return;
        }
        int id = view.getId();
        // Only the confirm button triggers the listener, and it receives the live models list.
        if (HwmconfResourceIds.hwmconf_contact_add_selected_contact_confirm == id) {
            listener.onGroupsLoaded(models);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true after ACTION_DOWN keeps the header receiving the gesture, so ACTION_UP
        // arrives; the 50 px thresholds match the grid's own swipe test.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                upY = event.getY();
                if (downY - upY > 50) {
                    if (!expanded) {
                        setExpanded(true);
                        // A swipe that changes state returns false; every other event is consumed.
                        return false;
                    }
                } else if (upY - downY > 50) {
                    if (expanded) {
                        setExpanded(false);
                        return false;
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    public void refresh() {
        // Call after changing the list from outside, so the count text and the grid agree.
        updateState();
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置已添加的数据
     *
     * @param list 已添加的联系人
     */
    public void setAddAttendeeModels(@NonNull List<ContactModel> list) {
        // The list is kept by reference and the adapter is built over it, so the adapter, the tap
        // callback and onGroupsLoaded all work on the same list.
        models = list;
        adapter = new SelectedContactAdapter(AppContextUtils.getApplication(), models);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickCallBack(new FailureCallback() {
            @Override
            public void onSuccess(Object result) {
                if (result instanceof ContactModel) {
                    // After this call the adapter rebinds, the count and visibility are updated
                    // and the listener's onShow runs; a list left empty collapses the panel.
                    ConfContactHelper.removeSameContacts((ContactModel) result, models);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        updateState();
                    }
                    listener.onShow();
                    if (models.isEmpty()) {
                        setExpanded(false);
                    }
                }
                return;
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        // Swipes reported by the grid follow the same rule as header swipes: true expands a
        // collapsed panel, false collapses an expanded one, and anything else is ignored.
        gridView.setViewScrollCallback(new FailureCallback() {
            @Override
            public void onSuccess(Object value) {
                if (value instanceof Boolean) {
                    boolean v = (Boolean) value;
                    if (v && !expanded) {
                        setExpanded(true);
                    } else if (!v && expanded) {
                        setExpanded(false);
                    }
                }
                return;
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        // 安装列表内部的点击处理
        gridView.setOnItemClickListener(null);
        // Sets the initial tips text, visibility and confirm state for the new list.
        updateState();
    }

    public void setListener(ContactListener listener) {
        this.listener = listener;
    }
}
