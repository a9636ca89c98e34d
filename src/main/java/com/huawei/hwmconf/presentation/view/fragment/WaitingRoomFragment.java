/*
 * Hosts a web view for the waiting room and lets a WaitingRoomPresenter2 drive it through the
 * StatusListener methods. The presenter pushes a URL through onMessage and visibility values
 * through onProgress and onStateChanged. A click on the main container, or a short tap on the web
 * view, is sent back as sendWaitingRoomEvent. The root view and web view are built once and reused
 * by later onCreateView calls; onDestroy hands off to the presenter and then removes and destroys
 * the web view.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import com.huawei.CloudLink.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.huawei.hwmcommonui.ui.view.webview.MobileWebViewEx;

import unnamed.AppContextUtils;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.StatusListener;
import unnamed.ThemeMode;
import unnamed.ViewIds;
import unnamed.WaitingRoomPresenter2;

public class WaitingRoomFragment extends BaseFragment implements StatusListener, View.OnClickListener {
    private static final String logTag = WaitingRoomFragment.class.getSimpleName();

    /**
     * Cached so that onCreateView inflates and builds the web view only once and later returns the
     * same view.
     */
    private View rootView;
    
    private FrameLayout waitingContainer;

    private View mainContainer;

    private WaitingRoomPresenter2 presenter;

    private MobileWebViewEx webView;

    private RelativeLayout halfTimeContainer;

    public WaitingRoomFragment() {
        ErrorLogHelper.logError(logTag, " new WaitingRoomFragment");
    }

    /**
     * Builds the presenter eagerly; an instance from the no-argument constructor gets its
     * presenter in onCreateView instead, after onCreate, so presenter.onCreate is only called for
     * instances made here.
     */
    public static WaitingRoomFragment newInstance() {
        WaitingRoomFragment fragment = new WaitingRoomFragment();

        fragment.initPresenter();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ErrorLogHelper.logError(logTag, " onCreate start " + this);
        super.onCreate(savedInstanceState);

        if (presenter != null) {
            presenter.onCreate(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ErrorLogHelper.logError(logTag, " onCreateView start ");

        setState(-1);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.hwmconf_fragment_waiting_room_layout, container, false);

            waitingContainer = rootView.findViewById(ViewIds.waiting_room_container);
            mainContainer = rootView.findViewById(ViewIds.main_container);

            mainContainer.setOnClickListener(this);

            // Built from the application context and stretched to fill the container.
            webView = createWebView();
            webView.setLayoutParams(
                new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            );

            // The touch listener only watches gestures and returns false, so the web view still
            // handles every touch itself.
            webView.setOnTouchListener(touchListener);
            waitingContainer.addView(webView);
            webView.setVisibility(View.VISIBLE);

            halfTimeContainer = rootView.findViewById(ViewIds.half_time_container);
        }

        ErrorLogHelper.logError(logTag, "rotation: " + DisplayUtils.getDisplayRotation(getHostActivity()));

        if (presenter == null) {
            initPresenter();
        }

        if (presenter != null) {
            presenter.onCreateView();
        }

        return rootView;
    }

    public void initPresenter() {
        presenter = new WaitingRoomPresenter2(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * After the presenter is told, the web view is taken out of its container and its content
     * destroyed; nulling it makes later onMessage calls do nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.onDestroy();
        }

        if (webView != null) {
            if (waitingContainer != null) {
                waitingContainer.removeView(webView);
            }
            if (webView.getWbContent() != null) {
                webView.getWbContent().destroy();
            }
            webView = null;
        }
    }

    /**
     * Treats a touch as a tap when the finger moves less than 10 pixels on both axes between down
     * and up. For example, down at (100, 200) and up at (105, 195) gives differences 5 and -5 and
     * sends the event, while up at (120, 200) does not.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        private float mDownPosX = 0;
        private float mDownPosY = 0;

        @Override
        public boolean onTouch(View v, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            float x;
            float y;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    mDownPosX = motionEvent.getRawX();
                    mDownPosY = motionEvent.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    float absDiffX;
                    float absDiffY;
                    x = motionEvent.getRawX();
                    y = motionEvent.getRawY();
                    absDiffX = x - mDownPosX;
                    absDiffY = y - mDownPosY;

                    // a short tap on the web view counts as a click
                    if (Math.abs(absDiffX) < 10 && Math.abs(absDiffY) < 10) {
                        if (presenter != null) {
                            presenter.sendWaitingRoomEvent();
                        }
                    }
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * The message is loaded into the web view as a URL; it is ignored once the web view has been
     * destroyed.
     */
    @Override
    public void onMessage(String msg) {
        if (webView != null) {
            webView.loadUrlWithOptions(msg, false, true);
        }
    }

    /**
     * The value is used directly as a View visibility constant for the half-time container.
     */
    @Override
    public void onProgress(int progress) {
        if (halfTimeContainer != null) {
            halfTimeContainer.setVisibility(progress);
        }
    }

    @Override
    public void onStateChanged(int state) {
        if (waitingContainer != null) {
            waitingContainer.setVisibility(state);
        }
    }

    public void restoreView() {
        ErrorLogHelper.logInfo(logTag, " restoreView do nothing ");
    }

    @Override
    public void startMultiStreamScan() {
        ErrorLogHelper.logInfo(logTag, " startMultiStreamScan do nothing ");
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ViewIds.main_container) {
            if (presenter != null) {
                presenter.sendWaitingRoomEvent();
            }
        }
    }

    /**
     * Dark theme, a fixed background colour, zero top and bottom margins, and LOAD_NO_CACHE, so
     * pages are loaded from the network and not from the cache.
     */
    private MobileWebViewEx createWebView() {
        MobileWebViewEx newWb = new MobileWebViewEx(AppContextUtils.getApplication());
        newWb.setStyle(ThemeMode.DARK);
        newWb.setMaskBackgroundRes(ThemeMode.DARK, R.color.hwmconf_color_normal_two);
        newWb.getWbContent().setBackgroundColor(AppContextUtils.getApplication().getResources().getColor(R.color.hwmconf_color_normal_two));
        newWb.setTopMarginWeight(0);
        newWb.setBottomMarginWeight(0);

        if (newWb.getWbContent() != null && newWb.getWbContent().getSettings() != null) {
            newWb.getWbContent().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        return newWb;
    }
}
