/*
 * Base for fragments that build their view from the shared base layout, with an optional title bar
 * and a subclass layout placed below it. onCreate registers with the default EventBus when
 * isEventBusEnabled is true, and onDestroy unregisters under the same check, so that method must
 * return the same value both times. Each time the view is created, onCreateView adds the title
 * bar, adds the subclass layout, runs the timed initViewAndEventListeners and then calls initData.
 * Subscriptions passed to addDisposable are collected and disposed in onDestroy.
 */
package com.huawei.hwmcommonui.ui.view.activity;

import com.huawei.CloudLink.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import unnamed.BaseView;
import unnamed.HwmconfStringIds;
import unnamed.TitleBarView;
import unnamed.ViewIds3;
import org.greenrobot.eventbus.EventBus;
import unnamed.ErrorLogHelper;

/**
 * fragment基类
 */
public abstract class HCBaseFragment extends Fragment implements View.OnClickListener, BaseView {

    private static final String TAG = HCBaseFragment.class.getSimpleName();

    /**
     * 标题栏view控制类
     */
    protected TitleBarView titleBarController;
    private View titleBarView;
    private RelativeLayout baseLayout;
    /**
     * Created on the first addDisposable call, and stays null if no subscription is ever added.
     */
    private CompositeDisposable disposables;

    private void initTitleBar() {
        titleBarController = new TitleBarView();
        // The title bar's back button finishes the host activity, not just this fragment. When
        // shouldInterceptBack returns true, the click does nothing here.
        titleBarView = titleBarController.createView(getActivity(), new TitleBarView.TitleBarListener() {
            @Override
            public void onLeftClick() {
                if (!shouldInterceptBack()) {
                    ErrorLogHelper.logInfo(getLogTag(), "onBackClick");
                    finishActivity();
                }
            }

            @Override
            public void onRefresh() {
                refreshPage();
            }
        });
        titleBarController.setTitle(getAppTitle());
        baseLayout.addView(titleBarView);
    }

    /**
     * Same 20 ms check as the activity base: an initViewAndEventListeners run longer than that is
     * logged at fatal level.
     */
    private void initViewTimed(View itemView) {
        long currentTime = System.currentTimeMillis();
        initViewAndEventListeners(itemView);
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 20) {
            ErrorLogHelper.logFatal(getLogTag(), "initViewAndEventListeners, too long time: " + endTime);
        }
    }

    /**
     * 订阅
     *
     * @param disposable CompositeDisposable
     */
    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * 是否可以拦截返回事件
     *
     * @return boolean 默认返回的false不拦截，当前界面不露出titlebar需要复写该方法
     */
    public boolean shouldInterceptBack() { return false; }

    /**
     * 获取app title字符串
     *
     * @return app title
     */
    protected String getAppTitle() {
        return getString(HwmconfStringIds.hwmconf_new_app_name);
    }

    /**
     * 是否需要显示标题栏view
     *
     * @return boolean 类型 默认返回true，标题栏可用
     */
    protected boolean shouldInitTitleBar() {
        return true;
    }

    /**
     * 当前界面是否注册事件总线
     *
     * @return true：注册，false：不注册
     */
    protected abstract Boolean isEventBusEnabled();

    /**
     * 子类布局id，<= 0 时不加载
     */
    protected abstract int getLayoutId();

    /**
     * 日志tag
     */
    protected abstract String getLogTag();

    /**
     * 每次onCreateView后初始化数据
     *
     * @param savedInstanceState 保存的状态
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 标题栏刷新按钮点击
     */
    protected void refreshPage() {
        ErrorLogHelper.logInfo(TAG, "refreshPage");
    }

    /**
     * 返回页面刷新
     */
    @Override
    public void resumeData() {
        ErrorLogHelper.logError(TAG, "resumeData");
    }

    /**
     * Closes the host activity. When the fragment is detached there is no activity, so only a
     * warning is logged.
     */
    protected void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        } else {
            ErrorLogHelper.logWarning(TAG, "getActivity is null");
        }
    }

    /**
     * 点击事件
     *
     * @param v View
     */
    @Override
    public void onClick(View v) {
        ErrorLogHelper.logInfo(TAG, "onClick");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment returns the view and the framework
        // attaches it to the container.
        View view = inflater.inflate(R.layout.hwmconf_activity_base_layout, container, false);
        baseLayout = view.findViewById(ViewIds3.music_base_layout);

        // 加入顶部标题栏
        if (shouldInitTitleBar()) {
            initTitleBar();
        }

        // 布局id <= 0 时不加载子类布局
        if (hasLayoutResId(getLayoutId())) {
            // Added with explicit full-size params, so the root params in the layout file are not
            // used. No status-bar top margin is applied here, unlike in the activity base.
            View itemView = inflater.inflate(getLayoutId(), null);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            if (titleBarView != null) {
                lp.addRule(RelativeLayout.BELOW, titleBarView.getId());
            }
            baseLayout.addView(itemView, lp);
            initViewTimed(itemView);
        }
        // Runs every time the view is recreated, for example when the fragment returns from the
        // back stack, not just once per fragment instance.
        initData(savedInstanceState);
        return view;
    }


    private boolean hasLayoutResId(int layoutResId) {
        return layoutResId > 0;
    }

    @Override
    public void onDestroy() {
        ErrorLogHelper.logInfo(TAG, "fragment on onDestroy:" + this);
        super.onDestroy();
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        // Disposing the composite ends every subscription added through addDisposable. The null
        // check covers fragments that never added one.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, including the first one, which comes right after onCreateView.
        resumeData();
    }
}
