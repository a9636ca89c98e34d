/*
 * Shows the conference participant panel. It inflates a layout with a participant RecyclerView,
 * speaker areas, an operations area and a bottom toolbar built from the participant menu
 * configuration. Taps on bottom buttons and on the list go through onClick, which wraps them in a
 * ClickAspect join point. onBottomMenuClick then routes each tap by view id, either to the
 * ParticipantListener or to the configured MenuClickHandler. Top menu items come from
 * ParticipantComponentHelper, and their taps go to MenuItemClickListener, which reads this view's
 * listener and menu ids. Until setListener supplies a listener, every tap is dropped.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.R;
import com.huawei.base.ui.widget.menu.MenuItemBean;
import com.huawei.confui.common.ConfUiConfig;
import com.huawei.confui.common.adapter.ParticipantAdapter;
import com.huawei.confui.common.custom.menu.ConfMenu;
import com.huawei.confui.common.custom.menu.handler.MenuClickHandler;
import com.huawei.foundation.aop.click.ClickAspect;
import com.huawei.foundation.util.DisplayUtil;
import com.huawei.hwmcommonui.ui.view.ComponentHelper;
import com.huawei.hwmconf.presentation.model.ParticipantModel;
import com.huawei.hwmconf.sdk.ConfSdkManager;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ConfParticipant extends FrameLayout implements View.OnClickListener, ParticipantAdapter.OnParticipantClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        // This block runs after the null initializer above because static initializers execute in
        // textual order. Placed above the field declaration, its result would be overwritten with
        // null.
        initStaticParts();
    }

    static final String TAG = ConfParticipant.class.getSimpleName();

    /**
     * These are package-visible so MenuItemClickListener can compare incoming menu ids against
     * them. The share and add-attendees visibility setters target the same ids.
     */
    static final int shareMenuId = R.id.conf_menu_participant_share;
    static final int contactMenuId = R.id.conf_menu_contact;

    private RecyclerView participantList;
    private LinearLayout bottomArea;
    private LinearLayout spokesmanArea;
    private RelativeLayout noSpokesmanArea;
    private LinearLayout hasSpokesmanArea;
    private ParticipantAdapter listAdapter;
    private ComponentHelper componentHelper = new ParticipantComponentHelper(this);
    private View operArea;

    /**
     * ParticipantComponentHelper formats this value into the online count text; it starts at 0.
     */
    private int participantCount = 0;

    /**
     * onBottomMenuClick and MenuItemClickListener read this field directly, and while it is null
     * they ignore every tap.
     */
    ParticipantListener listener;

    public ComponentHelper getComponentHelper() {
        return componentHelper;
    }

    /**
     * Supplies ComponentHelper with the top menu items and the online count text for this panel.
     */
    class ParticipantComponentHelper extends ComponentHelper {
        public ParticipantComponentHelper(View target) {
            super(target);
        }

        /**
         * Builds the menu items from the configured participant menus.
         */
        @Override
        public List<MenuItemBean> buildMenuItems() {
            List<MenuItemBean> menuItems = new ArrayList<>();

            // When there is no menu configuration, or the participant menu list is null or empty,
            // the result is an empty list.
            if (ConfUiConfig.getMenuConfig() != null) {
                List<ConfMenu> baseMenuItems = ConfUiConfig.getParticipantMenuConfig().getMenuList();
                // add configured participant menus
                if (baseMenuItems != null && baseMenuItems.size() > 0) {
                    for (ConfMenu baseMenuItem : baseMenuItems) {
                        // Every item shares the single menuItemClickListener and keeps its
                        // ConfMenu as menu data.
                        MenuItemBean menuItem = new MenuItemBean(baseMenuItem.getId(), baseMenuItem.getImage(), menuItemClickListener);
                        menuItem.setMenuData(baseMenuItem);
                        menuItems.add(menuItem);
                    }
                }
            }

            return menuItems;
        }

        /**
         * @return online participants count text
         */
        @Override
        public String getOnlineCountText() {
            // participantCount fills the format placeholder of the online-count string resource.
            String participantMenuCountReal = String.format(getResources().getString(com.huawei.cloudlink.R.string.hwmconf_participant_num_only_online), participantCount);

            return participantMenuCountReal;
        }
    }

    /**
     * This one instance handles taps for every item that buildMenuItems creates.
     */
    private MenuItemBean.OnMenuItemClickListener menuItemClickListener = new MenuItemClickListener(this);

    /**
     * Routes a tap by view id. The six fixed bottom-button ids each call one listener method. Any
     * other view falls through to the global MenuClickHandler together with the current ConfInfo.
     */
    final static void onBottomMenuClick(ConfParticipant target, View view, JoinPoint joinPoint) {
        final int id = view.getId();

        // A null listener stops every tap here, including custom menus that would otherwise reach
        // MenuClickHandler.
        if (target.listener == null) {
            return;
        }

        if (id == R.id.conf_participant_bottom_all_mute) {
            target.listener.onMuteAllClick();
        } else if (id == R.id.conf_participant_bottom_cancel_all_mute) {
            target.listener.onCancelMuteAllClick();
        } else if (id == R.id.conf_participant_bottom_handup) {
            target.listener.onHandUpClick();
        } else if (id == R.id.conf_participant_bottom_more) {
            target.listener.onMoreClick(view);
        } else if (id == R.id.conf_participant_bottom_request_chairman) {
            target.listener.onRequestChairmanClick();
        } else if (id == R.id.conf_participant_bottom_put_hands_down) {
            target.listener.onPutHandsDownClick();
        } else {
            ConfInfo confInfo = ConfSdkManager.getInstance().getSdk().getConfApi().getConfInfo();
            MenuClickHandler merInterface = ConfUiConfig.getMenuClickHandler();
            if (merInterface == null) {
                return;
            }

            // Only views tagged with a ConfMenu reach the handler; buildBottomMenu sets that tag,
            // but nothing here tags the participant list, so list taps end here.
            if (view.getTag() != null && view.getTag() instanceof ConfMenu) {
                merInterface.onMenuClick((ConfMenu) view.getTag(), confInfo);
            }
        }
    }

    public ConfParticipant(Context context) {
        super(context);
        this.initView(context);
    }

    public ConfParticipant(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public ConfParticipant(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    public ConfParticipant(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the parent with attachToRoot false gives the root layout params from
        // this FrameLayout; addView then attaches it explicitly.
        View rootView = inflater.inflate(R.layout.conf_participant_layout, this, false);
        this.addView(rootView);

        participantList = (RecyclerView) this.findViewById(R.id.conf_participant_list);
        if (participantList != null) {
            // Taps on the list also go through onClick and land in the fallback branch of
            // onBottomMenuClick.
            participantList.setOnClickListener(this);
        }

        CustomLayoutManager layoutManager = new CustomLayoutManager(getContext());
        layoutManager.setScrollRatio(0.5);
        if (participantList != null) {
            participantList.setLayoutManager(layoutManager);
            // With a fixed size, adapter changes do not force the RecyclerView to re-measure
            // itself.
            participantList.setHasFixedSize(true);
            if (participantList.getItemAnimator() != null) {
                participantList.getItemAnimator().a(0);
                participantList.getItemAnimator().b(0);
            }
            // Turning off change animations makes updated items rebind in place instead of
            // cross-fading.
            if (participantList.getItemAnimator() != null) {
                ((SimpleItemAnimator) participantList.getItemAnimator()).setSupportsChangeAnimations(false);
            }
        }

        // The adapter reports item taps back through onParticipantClick.
        listAdapter = new ParticipantAdapter(ConfParticipant.this);
        if (participantList != null) {
            participantList.setAdapter(listAdapter);
        }

        spokesmanArea = this.findViewById(R.id.conf_participant_spokesman);
        noSpokesmanArea = this.findViewById(R.id.conf_participant_no_spokesman);
        hasSpokesmanArea = this.findViewById(R.id.conf_participant_has_spokesman);
        LinearLayout spokesmanList = this.findViewById(R.id.conf_participant_spokesman_list);
        LinearLayout spokesmanOne = this.findViewById(R.id.spokesman_one);
        TextView spokesmanOneName = this.findViewById(R.id.spokesman_one_name);
        LinearLayout spokesmanTwo = this.findViewById(R.id.spokesman_two);
        TextView spokesmanTwoName = this.findViewById(R.id.spokesman_two_name);
        operArea = this.findViewById(R.id.conf_participant_oper_area);
        // The panel starts with the no-speaker placeholder shown and the speaker list hidden.
        noSpokesmanArea.setVisibility(VISIBLE);
        hasSpokesmanArea.setVisibility(GONE);

       bottomArea = (LinearLayout) this.findViewById(R.id.conf_participant_bottom_area);
        // The bottom toolbar is built once here from the configured bottom menu list.
        List<ConfMenu> bottomMenuDataList =  ConfUiConfig.getParticipantMenuConfig().getBottomMenuList();
        buildBottomMenu(bottomArea, bottomMenuDataList);
    }

    /**
     * A null or empty list hides the area and zeroes its padding so it takes no space. Otherwise
     * the area gets one equal-width button per ConfMenu and 16dp padding above and below.
     */
    private void buildBottomMenu(LinearLayout bottomArea, List<ConfMenu> bottomMenuDataList) {
        if (bottomMenuDataList == null || bottomMenuDataList.size() == 0) {
            bottomArea.setVisibility(GONE);
            bottomArea.setPadding(0,0,0,0);
            return;
        }
        bottomArea.setVisibility(VISIBLE);
        // Clearing the old children first keeps a rebuild from duplicating buttons.
        bottomArea.removeAllViews();
        bottomArea.setPadding(0, (int)DisplayUtil.dipToPx(getContext(),16), 0, (int)DisplayUtil.dipToPx(getContext(),16));
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater, the area stays visible and padded but holds no buttons.
        if (inflater == null) {
            return;
        }
        for (ConfMenu bottomMenu : bottomMenuDataList) {
            TextView bottomBtn = (TextView) inflater.inflate(R.layout.conf_participant_toolbar_menu, null);
            bottomBtn.setText(bottomMenu.getTextRes());
            // Each button takes its ConfMenu's id, so onBottomMenuClick's id checks match it. Its
            // tag holds the ConfMenu for the fallback handler.
            bottomBtn.setId(bottomMenu.getId());
            bottomBtn.setOnClickListener(this);
            bottomBtn.setTag(bottomMenu);

            // A width of 0 with weight 1 splits the row evenly: three buttons each get a third.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            bottomArea.addView(bottomBtn, params);
        }
    }

    @Override
    public void onParticipantClick(ParticipantModel data) {
        if (listener != null) {
            this.listener.onParticipantItemClick(data);
        }
    }

    public void setParticipantOperAreaVisibility(int visibility) {
        if (this.operArea != null) {
            this.operArea.setVisibility(visibility);
        }
    }

    public void setSpeakerAreaVisibility(int visibility) {
        if (this.spokesmanArea != null) {
            this.spokesmanArea.setVisibility(visibility);
        }
    }

    public void setBottomAreaVisibility(int visibility) {
        if (this.bottomArea != null) {
            this.bottomArea.setVisibility(visibility);
        }
    }

    public void setShareBtnVisibility(int visibility) {
        // The target is the menu item with this id, the same id MenuItemClickListener routes to
        // onShareClick.
        componentHelper.setMenuVisibility(shareMenuId, visibility);
    }

    public void setAddAttendeesBtnVisibility(int visibility) {
        componentHelper.setMenuVisibility(contactMenuId, visibility);
    }

    public void setAllMuteBtnVisibility(int visibility) {
        // The button is looked up by id on each call; if no view has that id, nothing happens. The
        // other button setters below behave the same way.
        TextView textView = (TextView) this.findViewById(R.id.conf_participant_bottom_all_mute);
        if (textView != null) {
            textView.setVisibility(visibility);
        }
    }

    public void setCancelMuteBtnVisibility(int visibility) {
        TextView textView = (TextView) this.findViewById(R.id.conf_participant_bottom_cancel_all_mute);
        if (textView != null) {
            textView.setVisibility(visibility);
        }
    }

    public void setHandUpBtnVisibility(int visibility) {
        TextView textView = (TextView) this.findViewById(R.id.conf_participant_bottom_handup);
        if (textView != null) {
            textView.setVisibility(visibility);
        }
    }

    public void setRequestChairmanBtnVisibility(int visibility) {
        TextView textView = (TextView) this.findViewById(R.id.conf_participant_bottom_request_chairman);
        if (textView != null) {
            textView.setVisibility(visibility);
        }
    }

    public void setHandsDownBtnVisibility(int visibility) {
        TextView textView = (TextView) this.findViewById(R.id.conf_participant_bottom_put_hands_down);
        if (textView != null) {
            textView.setVisibility(visibility);
        }
    }

    public void setMoreBtnVisibility(int visibility) {
        TextView textView = (TextView) this.findViewById(R.id.conf_participant_bottom_more);
        if (textView != null) {
            textView.setVisibility(visibility);
        }
    }

    public void setListener(ParticipantListener listener) {
        this.listener = listener;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ConfParticipant.java", ConfParticipant.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.view.component.ConfParticipant",
                        "android.view.View", "v", "", "void"), 253);
    }

    @Override
    public void onClick(View view) {
        // the click aspect wraps the call and then runs onBottomMenuClick through the closure
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickAspect clickAspect = ClickAspect.aspectOf();
            Object[] closureArgs = {this, view, joinPoint};
            clickAspect.aroundClick(new ConfParticipantClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect or handler, checked or not, propagates unchanged.
            // Writing it as a throw statement tells the compiler the method ends here.
            throw rethrow(throwable);
        }
    }

    public List<ParticipantModel> getCurrentParticipantList() {
        // This returns null only when no adapter exists; initView always creates one.
        return listAdapter != null ?listAdapter.getDataList() : null;
    }

    public ParticipantAdapter getListAdapter() {
        return listAdapter;
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface ParticipantListener {
        void onShareClick(View view);

        void onContactClick(View view);

        void onMuteAllClick();

        void onCancelMuteAllClick();

        void onRequestChairmanClick();

        void onPutHandsDownClick();

        void onHandUpClick();

        void onMoreClick(View view);

        void onParticipantItemClick(ParticipantModel data);
    }
}
