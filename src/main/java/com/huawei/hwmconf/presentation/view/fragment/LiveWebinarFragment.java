/*
 * Hosts a webinar live view. The fragment inflates a layout with a loading spinner, a live
 * container and a name label, and passes lifecycle events to a LiveWebinarPresenter. onStop2 shows
 * the spinner and starts its rotation, and onStart2 hides it again; both do anything only after
 * onCreateView has bound the views and loaded the animation. setPosition toggles the name label
 * and reapplies the last StateFlags through setData, which picks the label's bottom margin. On
 * each onResume the presenter receives the container to attach the live content to.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import com.huawei.CloudLink.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmconf.presentation.ConfUIConfig;

import unnamed.ActivityNavigator;
import unnamed.AccessibilityUtil;
import unnamed.AppContextUtils;
import unnamed.DisplayUtils;
import unnamed.DrawableResources;
import unnamed.ErrorLogHelper;
import unnamed.LiveWebinarPresenter;
import unnamed.MeetingPageView;
import unnamed.StateFlags;
import unnamed.ViewIds;

/**
 * Webinar 直播场景功能实现层
 *
 */
public class LiveWebinarFragment extends BaseFragment implements MeetingPageView {
    private static final String TAG = "LiveWebinarFragment";


    FrameLayout containerLayout;
    private TextView nameView;
    private LinearLayout nameWrapper;
    private ViewGroup loadingLayout;
    private ImageView loadingImage;
    private View rootView;
    private Animation loadingAnimation;
    private LiveWebinarPresenter presenter;
    /**
     * Starts as an empty flags object so that setPosition, called before any setData, still has
     * flags to reapply.
     */
    private StateFlags positionState = new StateFlags();

    /**
     * 构造函数的入参类型和个数非常重要
     * 当Fragment因某些原因被系统销毁之后 ，系统会调用Fragment的无参数构造方法，创建Fragment。所以最好写Fragment的无参数构造方法。
     * 即默认构造
     */
    public LiveWebinarFragment() {
        ErrorLogHelper.logError(TAG, " new LiveWebinarFragment " + this);
    }


    /**
     * Only this factory creates the presenter. An instance made through the no-argument
     * constructor keeps presenter null, so every presenter call in the lifecycle methods below is
     * skipped.
     */
    public static LiveWebinarFragment newInstance() {
        LiveWebinarFragment fragment = new LiveWebinarFragment();
        ErrorLogHelper.logError(TAG, " newInstance " + fragment);
        fragment.initPresenter();
        return fragment;
    }

    private void initPresenter() {
        presenter = new LiveWebinarPresenter(this);
    }

    @Override
    public void onPresenterReady() {
        ErrorLogHelper.logInfo(TAG, " restoreView do nothing ");
    }

    @Override
    public void onStart2() {
        // All three views and the animation exist only after onCreateView ran with an attached
        // activity; before that the call just logs a warning.
        if (loadingLayout != null && loadingImage != null && loadingAnimation != null) {
            loadingLayout.setVisibility(View.GONE);
            loadingImage.clearAnimation();
        } else {
            ErrorLogHelper.logWarning(TAG, "onLoadingEnd, end Loading failed");
        }
    }

    @Override
    public void onStop2() {
        if (loadingLayout != null && loadingImage != null && loadingAnimation != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            loadingImage.setAnimation(loadingAnimation);
            loadingImage.startAnimation(loadingAnimation);
        } else {
            ErrorLogHelper.logWarning(TAG, "onLoadingStart, start Loading failed");
        }
    }

    /**
     * The argument goes straight to setVisibility, so callers must pass View.VISIBLE, INVISIBLE or
     * GONE. The stored flags are then reapplied so the margin matches the current state. Nothing
     * happens before the views are inflated.
     */
    @Override
    public void setPosition(int isMinActivity) {
        if (nameView != null && nameWrapper != null) {
            nameView.setVisibility(isMinActivity);
            nameWrapper.setVisibility(isMinActivity);
            setData(positionState);
        }
    }

    @Override
    public void setData(StateFlags flags) {
        // The flags are stored before the isAdded check, so a call that returns early is still
        // applied by a later setPosition.
        positionState = flags;
        if (!isAdded()) {
            ErrorLogHelper.logWarning(TAG, "[updateNamePosition] fragment not added");
            return;
        }
        if (nameWrapper != null && nameView != null) {
            ViewGroup.MarginLayoutParams namePosition =
                    (ViewGroup.MarginLayoutParams)nameWrapper.getLayoutParams();
            // 底部菜单时，名字上移
            if (flags.isVideoOn()) {
                // With video on, the margin is 88dp when audio is also on and 58dp otherwise.
                namePosition.bottomMargin = flags.isAudioOn() ?
                        AppContextUtils.getApplication().getResources().getDimensionPixelSize(
                                R.dimen.hwmconf_dp_88) :
                        AppContextUtils.getApplication().getResources().getDimensionPixelSize(
                                R.dimen.hwmconf_dp_58);
            } else {
                // With video off, the margin is 25dp when ConfUIConfig's page index state exists
                // and reports more pages, and 8dp when it is null or reports none.
                namePosition.bottomMargin =
                        ConfUIConfig.getInstance().getPageIndexState() != null && ConfUIConfig.getInstance()
                                .getPageIndexState().getHasMore()
                                ? AppContextUtils.getApplication().getResources().getDimensionPixelSize(
                                R.dimen.hwmconf_dp_25) : AppContextUtils.getApplication().getResources()
                                .getDimensionPixelSize(R.dimen.hwmconf_dp_8);
            }
            // Setting the params back requests a new layout; changing bottomMargin on the object
            // alone does not.
            nameWrapper.setLayoutParams(namePosition);
        }
    }

    @Override
    public void setTitle(String shareName) {
        // The name is masked before logging.
        ErrorLogHelper.logError(TAG, " setShareName name: " + ActivityNavigator.mask(shareName));
        if (nameView != null) {
            nameView.setText(shareName);
            // Puts the data-share vector icon to the left of the text, with 2dp of padding between
            // them.
            nameView.setCompoundDrawablesWithIntrinsicBounds(
                    AppContextUtils.getApplication().getDrawable(DrawableResources.hwmconf_vector_drawable_datashare),
                    null, null, null);
            nameView.setCompoundDrawablePadding(DisplayUtils
                    .dpToPxInt(AppContextUtils.getApplication(), 2.0f));

            // Accessibility readers announce the same share name that is shown.
            AccessibilityUtil.setContentDescription(nameView, shareName);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ErrorLogHelper.logError(TAG, " onCreate start " + this);
        super.onCreate(savedInstanceState);
        if (presenter != null) {
            presenter.onCreate(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ErrorLogHelper.logError(TAG, " onCreateView start ");
        setState(-1);
        // The root view is kept across view destruction and inflated only once, so later
        // onCreateView calls return the same tree with the fields still bound.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.hwmconf_fragment_webinar_live_layout, container, false);
            loadingLayout = rootView.findViewById(ViewIds.webinar_live_loading_layout);
            loadingImage = rootView.findViewById(ViewIds.webinar_live_loading_img);
            containerLayout = rootView.findViewById(ViewIds.webinar_live_container);
            nameView = rootView.findViewById(ViewIds.text_name);
            // Caps the label at two thirds of the screen's short side; a 1080 px short side gives
            // 720 px.
            nameView.setMaxWidth(DisplayUtils.getRealShortSide(getContext()) * 2 / 3);
            nameWrapper = rootView.findViewById(ViewIds.text_name_wrapper);
        }
        if (getActivity() != null) {
            // Reloaded on every onCreateView. The linear interpolator makes the rotation run at
            // constant speed.
            loadingAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.hwmconf_loading_rotate);
            loadingAnimation.setInterpolator(new LinearInterpolator());
        }
        if (presenter != null) {
            presenter.onCreateView();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        ErrorLogHelper.logError(TAG, " enter onDestroyView " + this);
        super.onDestroyView();
        // Reuses onStart2 to hide the spinner and clear its animation as the view goes away.
        onStart2();
        if (presenter != null) {
            presenter.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        ErrorLogHelper.logError(TAG, " enter onDestroy " + this);
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        // Clearing the reference makes any later lifecycle call skip the presenter.
        presenter = null;
    }

    @Override
    public void onResume() {
        ErrorLogHelper.logError(TAG, " enter onResume " + this);
        super.onResume();
        if (presenter != null) {
            // The container is handed over again on every resume.
            presenter.initLiveView(containerLayout);
        }
    }

}
