/*
 * Builds a dial-pad popup: a text field above a three-column keypad grid, both inflated from one
 * layout. Each tapped key is appended to the shown text and to DialManager's stored content, and
 * DialManager is then asked to dial that key. A drag bar lets the user pull the enclosing
 * PopupDialogContainerView downward. Releasing it past half the container's height slides the
 * container off and calls the registered Refreshable. setLandscape re-applies the gravity and
 * drag-bar visibility that bindViews first derives from the landscape field.
 */
package com.huawei.hwmconf.presentation.view.component.dial;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmcommonui.ui.view.PopupDialogContainerView;

import unnamed.ContentLayout;
import unnamed.DialKey;
import unnamed.DensityUtil;
import unnamed.DialManager;
import unnamed.ErrorLogHelper;
import unnamed.Refreshable;
import unnamed.ViewIds;

public class DialPopupView extends FrameLayout implements ContentLayout {

    private Refreshable dialEventListener;

    private LinearLayout containerLayout;

    private TextView contentTextView;

    private RecyclerView dialRecyclerView;

    private ViewGroup dragBarLayout;

    private PopupDialogContainerView popupContainer;

    /**
     * Still false when bindViews reads it during construction, so the first layout is always
     * portrait until setLandscape is called.
     */
    private boolean landscape = false;

    public DialPopupView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.hwmconf_layout_popup_dial, null);
        // Must run before setupRecyclerView, which uses the dialRecyclerView and contentTextView
        // fields that bindViews assigns.
        bindViews(rootView);
        setupRecyclerView(context);
        addView(rootView);
    }

    private void setupRecyclerView(Context context) {
        DialRecyclerViewAdapter mDialRecyclerViewAdapter = new DialRecyclerViewAdapter();
        // Every key tap from the adapter is routed to appendDigit.
        mDialRecyclerViewAdapter.setOnNumberClickListener(this::appendDigit);

        // Three columns with the adapter's twelve keys give four rows.
        NoScrollGridLayoutManager mNoScrollGridLayoutManager = new NoScrollGridLayoutManager(context, 3);
        // The span count here must match the layout manager's 3, or the per-column offsets are
        // computed for the wrong column.
        dialRecyclerView.addItemDecoration(new FixedGridSpacingItemDecoration(3, DensityUtil.dpToPx(4.0F)));
        dialRecyclerView.setLayoutManager(mNoScrollGridLayoutManager);
        dialRecyclerView.setAdapter(mDialRecyclerViewAdapter);
        // Only ACTION_MOVE events that reach the RecyclerView's own touch handling are consumed.
        // Other actions return false and go on to the RecyclerView.
        dialRecyclerView.setOnTouchListener((v, ev) -> isActionMove(v, ev));

        // Shows digits already held by DialManager, so text entered before this view was built
        // reappears.
        contentTextView.setText(DialManager.getInstance().getDialContent());
    }

    private void bindViews(View rootView) {
        if (rootView == null) {
            ErrorLogHelper.logError("DialPopupView", "initLayout failed, rootView is null");
            return;
        }
        containerLayout = rootView.findViewById(ViewIds.ll_container);
        dragBarLayout = rootView.findViewById(ViewIds.drag_bar_layout);
        contentTextView = rootView.findViewById(ViewIds.dial_content);
        dialRecyclerView = rootView.findViewById(ViewIds.dial_rv);
        // Same rule as setLandscape: centred vertically and no drag bar in landscape, top-start
        // with a visible drag bar otherwise.
        containerLayout.setGravity(landscape ? Gravity.CENTER_VERTICAL : Gravity.START | Gravity.TOP);
        dragBarLayout.setVisibility(landscape ? View.GONE : View.VISIBLE);
        dragBarLayout.setOnTouchListener(new OnTouchListener() {
            // Raw screen Y is used because the bar moves with the translated container, so
            // view-relative Y would shift during the drag.
            float startY;

            private void notifyRefresh() {
                if (dialEventListener != null) {
                    dialEventListener.refresh();
                }
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The first touch only looks up the enclosing popup container.
                if (popupContainer == null) {
                    // If no ancestor is a PopupDialogContainerView, the field stays null, every
                    // touch repeats the search and returns false, and the bar never drags.
                    popupContainer = findContainer(v);
                    return false;
                }

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startY = event.getRawY();
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        float dy = event.getRawY() - startY;
                        // Clamped so the popup only moves down; a finger 30 px above its start
                        // gives dy -30, which becomes 0.
                        dy = Math.max(0, dy);
                        popupContainer.setTranslationY(dy);
                        return true;

                    case MotionEvent.ACTION_CANCEL:
                        popupContainer.animate().translationY(0);
                        return true;

                    case MotionEvent.ACTION_UP:
                        // With a container 800 px high, a translation of 401 slides it to 800 and
                        // notifies the listener after the animation ends; a translation of 400
                        // snaps it back to 0.
                        if (popupContainer.getTranslationY() > popupContainer.getHeight() / 2f) {
                            popupContainer.animate()
                                    .translationY(popupContainer.getHeight())
                                    .withEndAction(()-> notifyRefresh());
                        } else {
                            popupContainer.animate().translationY(0);
                        }
                        return true;
                }
                return false;
            }
        });
    }

    private void appendDigit(DialKey dialKey) {
        if (contentTextView == null) {
            ErrorLogHelper.logError("DialPopupView", "dialContentTV is null");
            return;
        }
        // The existing text is trimmed before the new number is appended. DialManager's content is
        // updated separately on the next line, so the two stay in step only through this method.
        String nowContent = contentTextView.getText().toString().trim() + dialKey.getNumber();
        DialManager.getInstance().appendDialContent(dialKey.getNumber());
        contentTextView.setText(nowContent);
        // Dialling happens after both the text field and DialManager's content include the new
        // key.
        DialManager.getInstance().doDial(dialKey);
    }

    private static boolean isActionMove(View v, MotionEvent ev) {
        return ev.getAction() == MotionEvent.ACTION_MOVE;
    }

    /**
     * Walks ancestors from the direct parent upward and returns the nearest
     * PopupDialogContainerView, or null when the root is passed.
     */
    private PopupDialogContainerView findContainer(View view) {
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent instanceof PopupDialogContainerView) {
                return (PopupDialogContainerView) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    @Override
    public int getContentHeight() {
        // Returns the WRAP_CONTENT constant rather than a pixel count.
        return LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void setLandscape(boolean isLandscape) {
        // The null checks let this run when bindViews returned early and left the views unset; the
        // stored flag is still kept.
        this.landscape = isLandscape;
        if (containerLayout != null) {
            containerLayout.setGravity(isLandscape ? Gravity.CENTER_VERTICAL : Gravity.START | Gravity.TOP);
        }
        if (dragBarLayout != null) {
            dragBarLayout.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The listener is called only when a drag-dismiss animation finishes; it may be null, in which
     * case nothing is notified.
     */
    public void setOnDialEventListener(Refreshable refreshable) {
        this.dialEventListener = refreshable;
    }
}
