/*
 * Base fragment that answers true for each of its ShareStateFlags queries, keeps an int state that
 * starts at -2 and is changed only through setState, and provides empty hooks for subclasses.
 * Every lifecycle override logs the instance before calling the framework. onActivityRestarted
 * dispatches to startMultiStreamScan, so a subclass receives the restart by overriding that hook.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import unnamed.ErrorLogHelper;
import unnamed.ShareStateFlags;

public class BaseFragment extends Fragment implements ShareStateFlags {
    private static final String TAG = BaseFragment.class.getSimpleName();

    /**
     * Starts at -2 and changes only through setState. AudienceSpeakerFragment sets it to -1 on
     * each onCreateView.
     */
    private int state = -2;

    @Override
    public boolean isReady() {
        return true;
    }

    public int getState() {
        return state;
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * Logs, then calls startMultiStreamScan, which is empty here and does work only when a
     * subclass overrides it.
     */
    public void onActivityRestarted() {
        ErrorLogHelper.logError(TAG, " onActivityRestarted " + this);
        startMultiStreamScan();
    }

    public void onViewPrepared() {

    }

    public void onPresenterReady() {

    }

    public void setState(int state) {
        this.state = state;
    }

    public void startMultiStreamScan() {

    }

    @Override
    public void onDestroy() {
        // Each lifecycle override logs this instance before delegating to the framework, which
        // helps trace which fragment instance passes through each step.
        ErrorLogHelper.logError(TAG, " enter onDestroy " + this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        ErrorLogHelper.logError(TAG, " enter onDestroyView " + this);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        ErrorLogHelper.logError(TAG, " enter onPause " + this);
        super.onPause();
    }

    @Override
    public void onResume() {
        ErrorLogHelper.logError(TAG, " enter onResume " + this);
        super.onResume();
    }

    @Override
    public void onStart() {
        ErrorLogHelper.logError(TAG, " enter onStart " + this);
        super.onStart();
    }

    @Override
    public void onStop() {
        ErrorLogHelper.logError(TAG, " enter onStop " + this);
        super.onStop();
    }

    /**
     * Returns true by default; a subclass may override it to derive the answer from its own state.
     */
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isPaused() {
        return true;
    }
}
