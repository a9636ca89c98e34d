/*
 * Builds, in code, a card for choosing the conference video layout: a title with a divider, a
 * broadcast tip, and a table of five layout-mode items. Tapping an item only sends the matching op
 * code through ConfSignalSender. The card changes when ConfDataManager reports a new
 * ConnectionLayoutInfo, which updateLayoutState turns into each item's visibility, enabled and
 * selected state and into the tip text. That update runs once while the items are built, and again
 * on each layout change while the card is attached to a window. The broadcast tip must be created
 * before the items, because the first update writes into the tip's views.
 */
package com.huawei.cloudlink.harmony.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.harmony.ConfDataManager;
import com.huawei.cloudlink.harmony.bean.ConnectionLayoutInfo;
import com.huawei.cloudlink.harmony.signal.ConfSignalSender;
import unnamed.DisplayUtils;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.List;

import unnamed.AppContextUtils;
import unnamed.ConfListener;
import unnamed.ConfListenerAdapter;
import unnamed.ConfOpCode;
import unnamed.LayoutMode;
import unnamed.ErrorLogHelper;

/**
 * 布局功能区 组件
 */
public class ControlPadLayoutModeCardWidget extends LinearLayout {
    /**
     * These fields are reassigned on every rebuild; updateLayoutState reads them and quietly skips
     * any that are still null.
     */
    private ControlPadLayoutModeItemView presenterItem;
    private ControlPadLayoutModeItemView pipItem;
    private ControlPadLayoutModeItemView galleryItem;
    private ControlPadLayoutModeItemView customVideoItem;
    private ControlPadLayoutModeItemView customDataItem;
    private LinearLayout customViewContainer;
    private LinearLayout broadcastTipLayout;
    private TextView chooseLayoutText;

    public ControlPadLayoutModeCardWidget(Context context) {
        this(context, null);
    }

    public ControlPadLayoutModeCardWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlPadLayoutModeCardWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rebuild();
    }


    /**
     * Clears the old card before building a new one; initLayout on its own only appends, so
     * calling it twice without this clearing would stack two cards.
     */
    private void rebuild() {
        removeAllViews();
        initLayout();
    }

    /**
     * Builds the tip shown when the layout info reports the custom view message as visible. Its
     * second line is kept in chooseLayoutText so that updateLayoutState can switch it between the
     * choose-layout text and the fixed-layout text.
     */
    private View createBroadcastTip() {
        broadcastTipLayout = new LinearLayout(getContext());
        broadcastTipLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams broadcastParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        broadcastParam.topMargin = DisplayUtils.getDimenPx(getContext(), R.dimen.hwmconf_dp_10);
        broadcastParam.bottomMargin = DisplayUtils.getDimenPx(getContext(), R.dimen.hwmconf_dp_5);
        broadcastTipLayout.setLayoutParams(broadcastParam);

        TextView broadcastText = new TextView(getContext());
        LinearLayout.LayoutParams broadcastTextParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        broadcastText.setLayoutParams(broadcastTextParam);
        broadcastText.setText(AppContextUtils.getContext().getResources().getString(R.string.hwmconf_continuation_host_is_broadcasting));
        broadcastText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.getDimenPx(getContext(), R.dimen.hwmconf_dp_14));
        broadcastText.setTextColor(getResources().getColor(R.color.hwmconf_color_gray_666666));
        broadcastText.setGravity(Gravity.CENTER);

        // The 10dp top margin separates this second line from the broadcasting line above it.
        chooseLayoutText = new TextView(getContext());
        LinearLayout.LayoutParams chooseLayoutTextParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        chooseLayoutTextParam.setMargins(0, DisplayUtils.getDimenPx(getContext(), R.dimen.hwmconf_dp_10), 0, 0);
        broadcastTextParam.topMargin = DisplayUtils.getDimenPx(getContext(), R.dimen.hwmconf_dp_10);
        chooseLayoutText.setLayoutParams(chooseLayoutTextParam);
        chooseLayoutText.setText(AppContextUtils.getContext().getResources().getString(R.string.hwmconf_continuation_choose_layout));
        chooseLayoutText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.getDimenPx(getContext(), R.dimen.hwmconf_dp_14));
        chooseLayoutText.setTextColor(getResources().getColor(R.color.hwmconf_color_gray_666666));
        chooseLayoutText.setGravity(Gravity.CENTER);

        broadcastTipLayout.addView(broadcastText);
        broadcastTipLayout.addView(chooseLayoutText);
        return broadcastTipLayout;
    }

    /**
     * Title block: centered 16dp text, with 16dp margins above and below the whole block.
     */
    private View createLayoutTitle() {
        LinearLayout layoutTitle = new LinearLayout(getContext());
        layoutTitle.setOrientation(LinearLayout.VERTICAL);
        MarginLayoutParams layoutTitleParam = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = DisplayUtils.getDimenPx(getContext(), R.dimen.hwmconf_dp_16);
        layoutTitleParam.setMargins(0, margin, 0, margin);
        layoutTitle.setLayoutParams(layoutTitleParam);

        TextView titleText = new TextView(getContext());
        FrameLayout.LayoutParams titleTextParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(titleTextParam);
        titleText.setText(AppContextUtils.getContext().getResources().getString(R.string.hwmconf_continuation_conf_layout));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.getDimenPx(getContext(), R.dimen.hwmconf_dp_16));
        titleText.setTextColor(getResources().getColor(R.color.hwmconf_color_gray_333333));
        titleText.setGravity(Gravity.CENTER);

        layoutTitle.addView(titleText);

        ImageView lineImageView = new ImageView(getContext());
        // A line one pixel high, 16dp below the title text, serves as the divider.
        MarginLayoutParams imageViewParam = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        imageViewParam.setMargins(0, DisplayUtils.getDimenPx(getContext(), R.dimen.hwmconf_dp_16), 0, 0);
        lineImageView.setBackgroundResource(R.color.hwmconf_color_dddddd);
        lineImageView.setLayoutParams(imageViewParam);
        layoutTitle.addView(lineImageView);
        return layoutTitle;
    }

    /**
     * The first table row holds presenter and pip, and the second row holds gallery alone. The two
     * custom items sit in a centered LinearLayout, added as a third table child, so that the two
     * can be hidden together.
     */
    private View createLayoutItems() {
        TableLayout viewLayout = new TableLayout(getContext());
        MarginLayoutParams viewLayoutParam =
                new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int margin = DisplayUtils.getDimenPx(getContext(), R.dimen.hwmconf_dp_15);
        viewLayoutParam.setMargins(margin, 0, margin, margin);
        viewLayout.setLayoutParams(viewLayoutParam);
        // Stretching all columns lets the items in each row share the row's spare width.
        viewLayout.setStretchAllColumns(true);

        TableRow tableRow = new TableRow(getContext());
        presenterItem = new ControlPadLayoutModeItemView(getContext(), LayoutMode.PRESENTER_MODE);
        presenterItem.setId(R.id.hwmconf_layout_item_presentation);
        // A click only sends a request and does not change the selection locally; the highlight
        // moves only after a later onConnectionLayoutChanged. The same holds for every item below.
        presenterItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfSignalSender.getInstance().sendOpCode(ConfOpCode.OP_CODE_VIEW_LAYOUT_PRESENTER);
            }
        });
        tableRow.addView(presenterItem);

        pipItem = new ControlPadLayoutModeItemView(getContext(), LayoutMode.PIP_MODE);
        pipItem.setId(R.id.hwmconf_layout_item_pip);
        pipItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfSignalSender.getInstance().sendOpCode(ConfOpCode.OP_CODE_VIEW_LAYOUT_PIP);
            }
        });
        tableRow.addView(pipItem);

        TableRow tableRow1 = new TableRow(getContext());
        galleryItem = new ControlPadLayoutModeItemView(getContext(), LayoutMode.GALLERY_MODE);
        galleryItem.setId(R.id.hwmconf_layout_item_gallery);
        galleryItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfSignalSender.getInstance().sendOpCode(ConfOpCode.OP_CODE_VIEW_LAYOUT_GALLERY);
            }
        });
        tableRow1.addView(galleryItem);
        // The container centers its two items and wraps its height, so it collapses completely
        // when set to GONE.
        customViewContainer = new LinearLayout(getContext());
        customViewContainer.setGravity(Gravity.CENTER);
        LayoutParams customContainerParam = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customViewContainer.setLayoutParams(customContainerParam);

        customVideoItem = new ControlPadLayoutModeItemView(getContext(), LayoutMode.CUSTOM_VIDEO_MODE);
        customVideoItem.setId(R.id.hwmconf_layout_item_customvideo);
        customVideoItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfSignalSender.getInstance().sendOpCode(ConfOpCode.OP_CODE_VIEW_LAYOUT_CUSTOM_VIDEO);
            }
        });

        customDataItem = new ControlPadLayoutModeItemView(getContext(), LayoutMode.CUSTOM_DATA_MODE);
        customDataItem.setId(R.id.hwmconf_layout_item_customdata);
        customDataItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfSignalSender.getInstance().sendOpCode(ConfOpCode.OP_CODE_VIEW_LAYOUT_CUSTOM_DATA);
            }
        });
        customViewContainer.addView(customVideoItem);
        customViewContainer.addView(customDataItem);

        // Counts only attendees whose media type is video; for example, three attendees of whom
        // one has video give a count of 1, which takes the branch below.
        int count = 0;
        List<AttendeeInfo> attendees = ConfDataManager.getInstance().getAttendeeList();
        for (AttendeeInfo item : attendees) {
            if (item.getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO) {
                count++;
            }
        }

        // 视频与会者不超过一路时，画廊、演讲者布局置灰
        if (count <= 1) {
            setViewEnabled(galleryItem, false);
            setViewEnabled(presenterItem, false);
        }
        viewLayout.addView(tableRow);
        viewLayout.addView(tableRow1);
        viewLayout.addView(customViewContainer);
        // This first update runs during construction, before the card is attached and its listener
        // registered, so the initial state follows the current ConnectionLayoutInfo even if no
        // change event ever arrives.
        updateLayoutState();
        return viewLayout;
    }

    /**
     * Null-tolerant setters, so updateLayoutState can run whichever views happen to have been
     * built.
     */
    private void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    private void setViewEnabled(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    private void setViewSelected(View view, boolean selected) {
        if (view != null) {
            view.setSelected(selected);
        }
    }

    /**
     * Reads a fresh ConnectionLayoutInfo from ConfDataManager rather than a listener argument,
     * then applies three independent passes: visibility, enabled state and selection.
     */
    private void updateLayoutState() {
        ConnectionLayoutInfo videoLayoutInfo = ConfDataManager.getInstance().getConnectionLayoutInfo();
        ErrorLogHelper.logDebug("ControlPadLayoutModeCardWidget", " update videoLayoutInfo : " + videoLayoutInfo.toString());

        setViewVisibility(broadcastTipLayout, videoLayoutInfo.isCustomViewMessageVisible() ? VISIBLE : GONE);
        setViewVisibility(presenterItem, videoLayoutInfo.isPresenterViewLayoutVisible() ? VISIBLE : GONE);
        setViewVisibility(galleryItem, videoLayoutInfo.isGalleryViewLayoutVisible() ? VISIBLE : GONE);
        setViewVisibility(pipItem, videoLayoutInfo.isPipViewLayoutVisible() ? VISIBLE : GONE);
        // customVideoItem has no visibility flag of its own and shows or hides with this
        // container; customDataItem can in addition be hidden within it.
        setViewVisibility(customViewContainer, videoLayoutInfo.isCustomViewLayoutVisible() ? VISIBLE : GONE);
        setViewVisibility(customDataItem, videoLayoutInfo.isCustomDataViewLayoutVisible() ? VISIBLE : GONE);
        if (chooseLayoutText != null) {
            // When switching is not enabled, the tip's second line says the layout is fixed
            // instead of inviting the user to choose.
            String text = videoLayoutInfo.isCustomViewLayoutSwitchEnabled() ?
                    AppContextUtils.getContext().getResources().getString(R.string.hwmconf_continuation_choose_layout) :
                    AppContextUtils.getContext().getResources().getString(R.string.hwmconf_continuation_layout_fixed);
            chooseLayoutText.setText(text);
        }

        setViewEnabled(presenterItem, videoLayoutInfo.isPresenterViewLayoutEnable());
        setViewEnabled(galleryItem, videoLayoutInfo.isGalleryViewLayoutEnable());
        setViewEnabled(pipItem, videoLayoutInfo.isPipViewLayoutEnable());
        setViewEnabled(customVideoItem, videoLayoutInfo.isCustomVideoViewLayoutEnable());
        setViewEnabled(customDataItem, videoLayoutInfo.isCustomDataViewLayoutEnable());

        // An item is marked selected only when its mode value equals the selected layout value.
        // Every other item is explicitly unselected, so a highlight left by an earlier update is
        // cleared.
        setViewSelected(presenterItem, LayoutMode.PRESENTER_MODE.getValue() == videoLayoutInfo.getSelectedViewLayout());
        setViewSelected(galleryItem, LayoutMode.GALLERY_MODE.getValue() == videoLayoutInfo.getSelectedViewLayout());
        setViewSelected(pipItem, LayoutMode.PIP_MODE.getValue() == videoLayoutInfo.getSelectedViewLayout());
        setViewSelected(customVideoItem, LayoutMode.CUSTOM_VIDEO_MODE.getValue() == videoLayoutInfo.getSelectedViewLayout());
        setViewSelected(customDataItem, LayoutMode.CUSTOM_DATA_MODE.getValue() == videoLayoutInfo.getSelectedViewLayout());
    }

    /**
     * Public and final, so a subclass cannot change what the constructor builds; the children are
     * added in the order title, broadcast tip, items.
     */
    public final void initLayout() {
        LinearLayout viewLayout = new LinearLayout(getContext());
        viewLayout.setOrientation(LinearLayout.VERTICAL);
        viewLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        viewLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewLayout.addView(createLayoutTitle());
        viewLayout.addView(createBroadcastTip());
        viewLayout.addView(createLayoutItems());
        addView(viewLayout);
    }

    private final ConfListener layoutListener = new ConfListenerAdapter() {
        @Override
        public void onConnectionLayoutChanged(ConnectionLayoutInfo layoutInfo) {
            // The passed layoutInfo is ignored; updateLayoutState reads the info again from
            // ConfDataManager.
            updateLayoutState();
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listens only while attached; the matching removal on detach keeps the singleton from
        // holding on to a detached card.
        ConfDataManager.getInstance().addListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ConfDataManager.getInstance().removeListener(layoutListener);
    }
}
