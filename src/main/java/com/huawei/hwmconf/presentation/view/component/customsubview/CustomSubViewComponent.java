/*
 * Base class for custom sub-views hosted in fixed slots. Each subclass supplies its slot, log tag
 * and placement rule. The constructor and reset load the slot's CustomSubviewState from
 * ConfUiManager's provider, add its subview as a child and read the current join status. While
 * attached, it receives sticky PageParams events (placement) and StateFlags events (toolbar state)
 * on EventBus, plus join changes from the NativeSDK conference state; each of these recomputes
 * visibility or position. An ItemListener hears when the subview is added and when the component
 * is detached.
 */
package com.huawei.hwmconf.presentation.view.component.customsubview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.JoinStatusType;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConfUiManager;
import unnamed.CustomSubviewState;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ItemListener;
import unnamed.PageParams;
import unnamed.StateFlags;
import unnamed.SubviewPosition;

public abstract class CustomSubViewComponent extends CustomSubViewDragRelativeLayout {
    /**
     * State for this slot. When it is null the component stays GONE and drag behavior falls back
     * to the base defaults.
     */
    protected CustomSubviewState subViewData;

    protected View subView;

    /**
     * Last known join status. A null value counts as not in a conference.
     */
    private JoinStatusType joinStatus;

    /**
     * Set to 72 dp in px by initDimens; subclasses use it as a vertical offset.
     */
    protected int toolbarHeight;

    /**
     * Latest sticky toolbar state. While it is null, the toolbar is treated as shown.
     */
    protected StateFlags toolbarState;

    private ItemListener listener;

    private final ConfStateNotifyCallback confStateCallback =
            new ConfStateNotifyCallback() {
                @Override
                public void onJoinStatusChanged(JoinStatusType status) {
                    setJoinStatus(status);
                }
            };

    public CustomSubViewComponent(Context context) {
        this(context, null);
    }

    protected abstract SubviewPosition getCustomSubViewPosition();

    protected abstract String getLogTag();

    protected abstract void updatePosition(PageParams pageParams);

    private void notifyViewRemoved() {
        if (listener != null) {
            ErrorLogHelper.logError(getLogTag(), "onViewRemovedNotify");
            listener.onItemRemoved(getCustomSubViewPosition());
        }
    }

    /**
     * The order matters: the subview is taken from the freshly loaded state before it is attached.
     * Join status is read last, so visibility is computed with the new state already in place.
     */
    private void initDimens() {
        toolbarHeight = DisplayUtils.dpToPxInt(getContext(), 72.0F);
        loadSubViewData();
        fetchSubView();
        attachSubView();
        fetchJoinStatus();
    }

    private void setJoinStatus(JoinStatusType status) {
        this.joinStatus = status;
        updateVisibility();
    }

    private void refreshVisibility() {
        // Visibility is left alone while the view is being dragged; setMoving(false) calls this
        // again once the drag ends.
        if(isMoving()){
            return;
        }
        updateVisibility();
    }

    private void updateVisibility() {
        // The toolbar check applies only to a state marked visible. A state whose isVisible is
        // false ignores it and shows whenever in a conference.
        boolean isHideToolBar = subViewData != null && subViewData.isVisible() && isToolbarHidden();
        if (subViewData != null && !isHideToolBar && !isNotInConference()) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    private void loadSubViewData() {
        subViewData = ConfUiManager.getUserCardProvider().convert(getCustomSubViewPosition());
    }

    private void fetchJoinStatus() {
        setJoinStatus(NativeSDK.getConfStateApi().getJoinStatus());
    }

    private void fetchSubView() {
        subView = null;
        if (subViewData != null) {
            subView = subViewData.getSubview();
        }
    }

    private boolean isNotInConference() {
        // Being in a conference covers the main conference, a breakout sub-conference and
        // returning to the main one. Any other status, including null, hides the component.
        return joinStatus != JoinStatusType.JOIN_STATUS_INCONF
                && joinStatus != JoinStatusType.JOIN_STATUS_BREAKOUT_SUB_CONF
                && joinStatus != JoinStatusType.JOIN_STATUS_RETURN_TO_MAIN_CONF;
    }

    private void notifyViewAdded() {
        // Reports only when the subview really ended up as this layout's child, since
        // attachSubView can leave it under another parent.
        if (listener != null && subView != null && subView.getParent() == this) {
            ErrorLogHelper.logError(getLogTag(), "onViewAddedNotify");
            listener.onItemAdded(getCustomSubViewPosition());
        }
    }

    /**
     * Rebuilds the component in this order: clear the drag flags so event positions apply again,
     * remove the old subview if it is still ours, reload state and subview, then report the add
     * and re-evaluate layout and visibility.
     */
    public void reset() {
        subViewData = null;
        setDragged(false);
        setMoving(false);
        if (subView != null && subView.getParent() == this) {
            removeView(subView);
        }
        initDimens();
        notifyViewAdded();
        requestLayout();
        updateVisibility();
    }

    @Override
    public CustomSubviewState.CustomSubviewAttachType getAttachType() {
        if (subViewData != null) {
            return subViewData.getAttachType();
        }
        return null;
    }

    @Override
    public boolean isAutoAttach() {
        // Without state, these fall back to the base class defaults, which turn snapping and
        // dragging off.
        if (subViewData != null) {
            return subViewData.isAttached();
        }
        return super.isAutoAttach();
    }

    @Override
    public boolean isDraggable() {
        if (subViewData != null) {
            return subViewData.isFloating();
        }
        return super.isDraggable();
    }

    @Override
    public void setMoving(boolean moving) {
        super.setMoving(moving);
        refreshVisibility();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        notifyViewAdded();
        // Registering delivers the latest sticky PageParams and StateFlags at once, so a newly
        // attached component is positioned and its visibility set without waiting for new events.
        EventBus.getDefault().register(this);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        notifyViewRemoved();
        // Unregistering here stops bus events and SDK callbacks from reaching a detached view.
        EventBus.getDefault().unregister(this);
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
    }

    protected void attachSubView() {
        if (subView == null) {
            return;
        }
        ErrorLogHelper.logError(getLogTag(), "customSubView is " + subView.toString());
        // A View can have only one parent, so a subview held by another component is taken from it
        // first. Any other kind of parent is left as is and only logged.
        if (subView.getParent() instanceof CustomSubViewComponent) {
            ((CustomSubViewComponent) subView.getParent()).removeView(subView);
        }
        if (subView.getParent() == null) {
            addView(subView);
        } else {
            ErrorLogHelper.logError(getLogTag(), "customSubView getParent " + subView.getParent());
        }
        subView.bringToFront();
    }

    public void setCustomSubViewListener(ItemListener listener) {
        this.listener = listener;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subsCustomSubViewPositionEvent(PageParams pageParams) {
        if (pageParams == null) {
            ErrorLogHelper.logWarning(getLogTag(), "customSubViewPositionEvent is null");
            return;
        }
        // Events for other slots are ignored. The view is also not moved during a drag or after
        // one; reset or an orientation change clears the dragged flag.
        if (getCustomSubViewPosition() != pageParams.getHost()) {
            return;
        }
        if (isMoving()) {
            return;
        }
        if (isDragged()) {
            return;
        }
        updatePosition(pageParams);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberToolbarState(StateFlags state) {
        toolbarState = state;
        refreshVisibility();
    }

    protected boolean isToolbarHidden() {
        // The toolbar counts as hidden while sharing, or when both video and audio are off.
        if(toolbarState == null) {
            return false;
        }
        if (toolbarState.isSharing()) {
            return true;
        }
        return !toolbarState.isVideoOn() && !toolbarState.isAudioOn();
    }

    public CustomSubViewComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSubViewComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CustomSubViewComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // State is loaded and the subview attached during construction, so the component is
        // populated before it is first attached to a window.
        initDimens();
    }
}
