/*
 * Shows the meeting space page with two entries, a whiteboard note view and a history conference
 * container, which share one debounced click listener that opens the matching activity. The
 * whiteboard entry is hidden for personal users. onCreateView reads that flag from preferences,
 * and setPersonalUser changes it later. A value passed to setPersonalUser before the view exists
 * is replaced by the preference value when onCreateView runs.
 */
package com.huawei.cloudlink.meetingspace.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.historyconf.activity.HistoryConfActivity;
import com.huawei.cloudlink.meetingspace.view.activity.WhiteboardActivity;

import unnamed.AppContextUtils;
import unnamed.PreferenceUtil;
import unnamed.ErrorLogHelper;
import unnamed.ActivityNavigator;
import unnamed.LoginStatusHolder;
import unnamed.ToastHelper;
import unnamed.DebouncedClickListener;
import unnamed.LoginInfoModel;

/**
 * 会议空间Fragment
 */
public class MeetingSpaceFragment extends Fragment
{
    private RelativeLayout whiteboardNoteView;
    
    private View historyConfContainer;
    
    /**
     * Mirrors the personal-user preference; true hides the whiteboard entry.
     */
    private boolean isPersonalUser = false;
    
    /**
     * Dispatches by view id; a click from a view with any other id does nothing.
     */
    private View.OnClickListener clickListener = new DebouncedClickListener()
    {
        @Override
        protected void onDebouncedClick(View v)
        {
            if (v == null)
            {
                return;
            }
            int id = v.getId();
            if (id == R.id.hwmconf_whiteboardactivity_whiteboard_note)
            {
                // The whiteboard opens only when the stored login status equals the ordinal of
                // LOGIN_SUCCESS. Otherwise a network error toast is shown, a warning is logged and
                // navigation is skipped.
                if (LoginStatusHolder.getLoginStatus() != LoginInfoModel.LoginState2.LOGIN_SUCCESS.ordinal())
                {
                    ErrorLogHelper.logWarning("MeetingSpaceFragment", " login is not success return ");
                    ToastHelper.getInstance().setContext(getActivity()).setText(AppContextUtils.getContext().getString(R.string.hwmconf_app_network_err)).setOffsetY(2000).show();
                    return;
                }
                goWhiteboardActivity();
            }
            else if (id == R.id.history_conf_container)
            {
                goHistoryConfActivity();
            }
        }
    };
    
    /**
     * 点击历史说明跳转详情页面
     */
    public void goHistoryConfActivity()
    {
        ErrorLogHelper.logError("MeetingSpaceFragment", "goRouteHistoryConfInfoActivity");
        // Returns without navigating when the fragment is detached, because the Intent and the
        // navigator both need the host activity.
        if (getActivity() == null)
        {
            return;
        }
        Intent intent = new Intent(getActivity(), HistoryConfActivity.class);
        ActivityNavigator.startActivity(getActivity(), intent);
        
    }
    
    public void goWhiteboardActivity()
    {
        ErrorLogHelper.logError("MeetingSpaceFragment", "goRouteWhiteBoardActivity");
        // Same detached-fragment guard as goHistoryConfActivity.
        if (getActivity() == null)
        {
            return;
        }
        Intent intent = new Intent(getActivity(), WhiteboardActivity.class);
        ActivityNavigator.startActivity(getActivity(), intent);
    }
    
    /**
     * 用户信息变化，刷新界面
     *
     * @param personalUser 是否个人用户
     */
    public void setPersonalUser(boolean personalUser)
    {
        // The flag is stored even when the view is not yet inflated, but onCreateView later
        // overwrites it from preferences.
        isPersonalUser = personalUser;
        if (whiteboardNoteView != null)
        {
            whiteboardNoteView.setVisibility(isPersonalUser ? View.GONE : View.VISIBLE);
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.hwmconf_fragment_meeting_space, container, false);
        
        // Defaults to false, so the whiteboard entry is shown when the preference has never been
        // written.
        isPersonalUser = PreferenceUtil.getBoolean("mjet_preferences",
            "is_personal_user",
            false,
            AppContextUtils.getContext());
        
        whiteboardNoteView = view.findViewById(R.id.hwmconf_whiteboardactivity_whiteboard_note);
        whiteboardNoteView.setOnClickListener(clickListener);
        if (whiteboardNoteView != null)
        {
            whiteboardNoteView.setVisibility(isPersonalUser ? View.GONE : View.VISIBLE);
        }
        
        // History entry has no login check, unlike the whiteboard entry.
        historyConfContainer = view.findViewById(R.id.history_conf_container);
        historyConfContainer.setOnClickListener(clickListener);
        return view;
    }
}
