/*
 * Renders conference attendees as rows of a RecyclerView, one participant_item layout per
 * AttendeeInfo. updateAttendees replaces the whole backing list and triggers a full rebind.
 * onBindViewHolder then runs a fixed series of bind helpers that set each row's images, texts and
 * visibilities. These draw on the attendee itself and on process-wide settings read from
 * ConfUIConfig, ConnectionConfInfo and RecordUtils. Avatars load off the main thread through
 * RxJava, and each holder keeps its pending subscription so that a recycled row cancels the old
 * load before it starts a new one.
 */
package com.huawei.cloudlink.harmony.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.harmony.bean.ConnectionConfInfo;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.LocalRecordState;
import com.huawei.hwmsdk.enums.ParticipantCameraState;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.InterpreterInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import unnamed.AvatarDownloadPolicy;
import unnamed.RecordUtils;
import unnamed.CharAvatarDrawable;
import unnamed.AppContextUtils;
import unnamed.DeviceIconUtil;
import unnamed.InterpreterChannel;
import unnamed.InterpreterChannels;
import unnamed.NumberUtil;
import unnamed.TextViewHelper;
import unnamed.ErrorLogHelper;
import unnamed.UtReporter;

/**
 * 参会人列表适配器
 */
public class ControlPadAttendeeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 参会人列表数据
    private List<AttendeeInfo> attendees = new ArrayList<>();

    /**
     * Returns the live backing list itself, so changes made through it show up in getItemCount and
     * binding without any notify call.
     */
    public List<AttendeeInfo> getAttendees() {
        return attendees;
    }

    @Override
    public int getItemCount() {
        return attendees.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only AttendeeViewHolder, whatever the
        // viewType.
        AttendeeViewHolder attendeeHolder = (AttendeeViewHolder) holder;
        // A position outside the current list leaves the row as it was last bound instead of
        // throwing.
        if (getAttendees() == null || position < 0 || position >= getAttendees().size()) {
            return;
        }
        AttendeeInfo attendeeInfo = getAttendees().get(position);

        bindHeadPortrait(attendeeHolder, attendeeInfo);
        bindDisplayName(attendeeHolder, attendeeInfo);
        bindDeviceIcon(attendeeHolder, attendeeInfo);
        bindExternalTag(attendeeHolder, attendeeInfo);
        // Recycled rows keep whatever visibility an earlier bind gave them, so these views are
        // reset on every bind. The description is made visible here, but bindDescription hides it
        // again when its text comes out empty.
        attendeeHolder.admitButton.setVisibility(View.GONE);
        attendeeHolder.waitingRoomJoining.setVisibility(View.GONE);
        attendeeHolder.waitingRoomMore.setVisibility(View.GONE);
        attendeeHolder.description.setVisibility(View.VISIBLE);
        bindDescription(attendeeHolder, attendeeInfo);
        bindShareIcon(attendeeHolder, attendeeInfo);
        bindRecordIcons(attendeeHolder, attendeeInfo);
        bindHandUp(attendeeHolder, attendeeInfo);

        // 根据参会人状态来显示不同的图标
        if (attendeeInfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF) {
            // In-conference rows show the mic/camera container. All other states show the single
            // status icon instead, and bindStatusIcon may still hide that icon for states other
            // than left or calling.
            attendeeHolder.inConfState.setVisibility(View.VISIBLE);
            attendeeHolder.statusIcon.setVisibility(View.GONE);
            bindMediaStateIcon(attendeeHolder, attendeeInfo);
            bindMicState(attendeeHolder, attendeeInfo);
        } else {
            attendeeHolder.inConfState.setVisibility(View.GONE);
            attendeeHolder.statusIcon.setVisibility(View.VISIBLE);
            bindStatusIcon(attendeeHolder, attendeeInfo);
        }
    }

    /**
     * 创建ViewHolder
     *
     * @param parent ViewGroup
     * @param viewType int
     * @return RecyclerView.ViewHolder ViewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; passing parent
        // still lets the layout params resolve.
        View view =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.hwmconf_participant_item, parent, false);
        return new AttendeeViewHolder(view);
    }

    /**
     * 更新参会人列表的数据
     *
     * @param participants List<AttendeeInfo>参会人信息
     */
    public void updateAttendees(List<AttendeeInfo> participants) {
        // A null list is ignored and the current rows stay. An empty list clears the adapter.
        if (participants == null) {
            return;
        }
        // The elements are copied into the adapter's own list, so later changes to the caller's
        // list do not reach the adapter. notifyDataSetChanged then rebinds every visible row.
        attendees.clear();
        attendees.addAll(participants);
        notifyDataSetChanged();
    }


    /**
     * 是否隐藏外部标签
     *
     * @return true | false
     */
    private boolean isOrgTagHidden() {
        // Read on each bind, so a change to the org-tag handle takes effect at the next bind.
        return ConfUIConfig.getOrgTagHandle().isHidden();
    }

    /**
     * Looks up each row view once at creation. avatarLoad holds the avatar subscription still in
     * flight for the attendee currently bound to this row.
     */
    static class AttendeeViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;

        TextView displayName;

        TextView description;

        LinearLayout inConfState;

        ImageView handUpIcon;

        ImageView cloudRecordIcon;

        ImageView localRecordIcon;

        ImageView shareIcon;

        ImageView micIcon;

        ImageView cameraIcon;

        ImageView statusIcon;

        ImageView deviceIcon;

        TextView externalTag;

        Button admitButton;

        TextView waitingRoomJoining;

        View waitingRoomMore;

        Disposable avatarLoad;

        AttendeeViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.participant_avatar);
            displayName = itemView.findViewById(R.id.participant_displayname);
            description = itemView.findViewById(R.id.participant_description);
            inConfState = itemView.findViewById(R.id.participant_state_in_conf);
            handUpIcon = itemView.findViewById(R.id.participant_state_img_handup);
            cloudRecordIcon = itemView.findViewById(R.id.participant_state_img_cloud_record);
            localRecordIcon = itemView.findViewById(R.id.participant_state_img_local_record);
            shareIcon = itemView.findViewById(R.id.participant_state_img_share);
            micIcon = itemView.findViewById(R.id.participant_state_img_mic);
            cameraIcon = itemView.findViewById(R.id.participant_state_img_camera);
            statusIcon = itemView.findViewById(R.id.participant_status);
            deviceIcon = itemView.findViewById(R.id.participant_device);
            externalTag = itemView.findViewById(R.id.participant_external);
            admitButton = itemView.findViewById(R.id.participant_admit_button);
            waitingRoomJoining = itemView.findViewById(R.id.participant_waitingroom_joining);
            waitingRoomMore = itemView.findViewById(R.id.participant_waitingroom_more);
        }
    }

    // ===============================================帮助函数===========================================

    /**
     * 设置头像图标
     *
     * @param holder AttendeeViewHolder
     * @param attendee AttendeeInfo
     */
    private void bindHeadPortrait(@NonNull AttendeeViewHolder holder, AttendeeInfo attendee) {
        // A recycled row may still have a load running for its previous attendee. Disposing it
        // first keeps that late bitmap from overwriting this attendee's avatar.
        if (holder.avatarLoad != null) {
            holder.avatarLoad.dispose();
            holder.avatarLoad = null;
        }
        if (attendee == null) {
            ErrorLogHelper.logError("ControlPadAttendeeAdapter", " setHeadPortrait item is null ");
            return;
        }
        // 先根据客户端类型设置默认头像
        int deviceHeadIcon = DeviceIconUtil.getHeadIcon(attendee.getClientDeviceType());
        // -1 means the device type has no dedicated head icon. When one exists it is used, and no
        // remote load happens.
        if (deviceHeadIcon != -1) {
            holder.avatar.setImageResource(deviceHeadIcon);
            return;
        }

        // Avatars load remotely when the number is null or is not a device number. Device numbers
        // get the fixed blue default image.
        if (attendee.getNumber() == null || !NumberUtil.isDeviceNumber(attendee.getNumber())) {
            // 异步加载头像
            ConfUIConfig.setAvatarDownloadStrategy(AvatarDownloadPolicy.DOWNLOAD_WHEN_NO_CACHE);
            // The callable runs on the reporter's background scheduler, and the result comes back
            // on the Android main thread, where the ImageView may be touched. If the loader
            // throws, or returns null (which RxJava turns into a NullPointerException), the error
            // branch draws a name-based avatar instead.
            holder.avatarLoad = Observable.fromCallable(() -> loadAvatarBitmap(attendee))
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> setAvatarBitmap(holder, bitmap),
                    error -> setFallbackAvatar(holder, attendee, error));
        } else {
            holder.avatar.setImageResource(R.drawable.hwmconf_participant_header_blue);
        }
    }

    /**
     * Passes the attendee's uuid, third-party account and number to the configured loader. Any
     * exception it throws reaches the subscriber's error callback.
     */
    private static Bitmap loadAvatarBitmap(AttendeeInfo attendee) throws Exception {
        return ConfUIConfig.getAvatarLoader()
            .loadAvatar(attendee.getUserUuid(), attendee.getThirdAccount(), attendee.getNumber());
    }

    private static void setAvatarBitmap(AttendeeViewHolder holder, Bitmap bitmap) throws Throwable {
        holder.avatar.setImageBitmap(bitmap);
    }

    /**
     * The error itself is not used; the fallback is a character avatar drawn from the attendee's
     * name.
     */
    private static void setFallbackAvatar(AttendeeViewHolder holder,
        AttendeeInfo attendee, Throwable error) throws Throwable {
        holder.avatar.setImageDrawable(
            new CharAvatarDrawable(AppContextUtils.getContext(), attendee.getName()));
    }

    /**
     * 设置设备类型小图标
     *
     * @param holder AttendeeViewHolder
     * @param attendee AttendeeInfo
     */
    private void bindDeviceIcon(@NonNull AttendeeViewHolder holder, AttendeeInfo attendee) {
        if (attendee == null) {
            return;
        }
        // As with the head icon, -1 means no icon, and the badge is hidden so a recycled row does
        // not keep an old one.
        int deviceHeadIcon = DeviceIconUtil.getDeviceIcon(attendee.getClientDeviceType());
        if (deviceHeadIcon == -1) {
            holder.deviceIcon.setVisibility(View.GONE);
        } else {
            holder.deviceIcon.setVisibility(View.VISIBLE);
            holder.deviceIcon.setImageResource(deviceHeadIcon);
        }
    }

    /**
     * 显示参会人名称
     *
     * @param holder AttendeeViewHolder
     * @param attendee AttendeeInfo
     */
    private void bindDisplayName(@NonNull AttendeeViewHolder holder, AttendeeInfo attendee) {
        // Falls back to the number when the name is null or empty; for example, name "" and number
        // "1001" show "1001".
        String displayName =
            TextUtils.isEmpty(attendee.getName()) ? attendee.getNumber() : attendee.getName();
        holder.displayName.setText(displayName);
        TextViewHelper.bindText(holder.displayName, displayName);
        // The decorator runs after the text is set, so it sees the final name.
        ConfUIConfig.getDisplayNameDecorator().decorate(holder.displayName);

        Resources res = holder.displayName.getResources();
        // Attendees who have left are drawn in the dimmer normal_three color, and everyone else in
        // normal_two.
        int colorRes = attendee.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_LEAVED
            ? R.color.hwmconf_color_normal_three :
            R.color.hwmconf_color_normal_two;
        holder.displayName.setTextColor(res.getColor(colorRes));
    }

    /**
     * 设置呼叫状态(已退出、呼叫中、未知)
     *
     * @param holder AttendeeViewHolder
     * @param attendee AttendeeInfo
     */
    private void bindStatusIcon(@NonNull AttendeeViewHolder holder, AttendeeInfo attendee) {
        // The content descriptions give the icon a readable label, for example for accessibility.
        if (attendee.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_LEAVED) {
            holder.statusIcon.setImageResource(R.drawable.hwmconf_participant_state_hangup);
            holder.statusIcon.setContentDescription("hangup");
        } else if (attendee.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_CALLING) {
            holder.statusIcon.setImageResource(R.drawable.hwmconf_guest_calling);
            holder.statusIcon.setContentDescription("calling");
        } else {
            // Any state other than left or calling hides the icon, even though onBindViewHolder
            // has just made it visible.
            holder.statusIcon.setVisibility(View.GONE);
        }
        Drawable drawable = holder.statusIcon.getDrawable();
        // An ImageView does not run an AnimationDrawable by itself, so an animated status image is
        // started here explicitly.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    /**
     * 绑定麦克风状态(静音、发言中、非静音)
     *
     * @param holder AttendeeViewHolder
     * @param attendee AttendeeInfo
     */
    private void bindMicState(@NonNull AttendeeViewHolder holder, AttendeeInfo attendee) {
        // Mute takes precedence over speaking. An unmuted attendee shows the speaker image while
        // speaking and the plain unmute image otherwise, and both carry the "unMute" description.
        if (attendee.getIsMute()) {
            holder.micIcon.setImageResource(R.drawable.hwmconf_participant_state_mute);
            holder.micIcon.setVisibility(View.VISIBLE);
            holder.micIcon.setContentDescription("mute");
        } else {
            if (attendee.getIsSpeaking()) {
                holder.micIcon.setImageResource(R.drawable.hwmconf_guest_speaker);
            } else {
                holder.micIcon.setImageResource(R.drawable.hwmconf_participant_state_unmute);
            }
            holder.micIcon.setVisibility(View.VISIBLE);
            holder.micIcon.setContentDescription("unMute");
        }

        // Started explicitly, as in bindStatusIcon, in case the chosen mic image is an
        // AnimationDrawable.
        Drawable drawable = holder.micIcon.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    /**
     * 展示摄像头状态图标（广播、点名、摄像头开关）
     *
     * @param holder AttendeeViewHolder
     * @param attendee AttendeeInfo
     */
    private void bindMediaStateIcon(@NonNull AttendeeViewHolder holder, AttendeeInfo attendee) {
        // The conference media type is stored as an int, so it is compared with the enum's value.
        // In an audio conference, or for an audio-only attendee, the camera icon is hidden.
        boolean isVideoConf = ConnectionConfInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO.getValue();
        if (!isVideoConf || attendee.getConfMediaType() == ConfMediaType.CONF_MEDIA_AUDIO) {
            holder.cameraIcon.setVisibility(View.GONE);
            return;
        }
        // Precedence is broadcast, then roll call, then camera closed, then camera open. A camera
        // state that is neither open nor closed hides the icon.
        if (attendee.getIsBroadcasted()) {
            holder.cameraIcon.setImageResource(R.drawable.hwmconf_participant_popup_broadcast);
            holder.cameraIcon.setContentDescription("broadcast");
        } else if (attendee.getIsRollCall()) {
            holder.cameraIcon.setImageResource(R.drawable.hwmconf_participant_state_roll_call);
            holder.cameraIcon.setContentDescription("roll call");
        } else if (attendee.getCameraState() == ParticipantCameraState.PARTICIPANT_CAMERA_STATE_CLOSE) {
            holder.cameraIcon.setImageResource(R.drawable.hwmconf_participant_state_camera_off);
            holder.cameraIcon.setContentDescription("camera off");
        } else if (attendee.getCameraState() == ParticipantCameraState.PARTICIPANT_CAMERA_STATE_OPEN) {
            holder.cameraIcon.setImageResource(R.drawable.hwmconf_participant_state_camera_on);
            holder.cameraIcon.setContentDescription("camera on");
        } else {
            holder.cameraIcon.setVisibility(View.GONE);
            return;
        }
        holder.cameraIcon.setVisibility(View.VISIBLE);
    }

    /**
     * 显示举手状态
     *
     * @param holder AttendeeViewHolder
     * @param attendee AttendeeInfo
     */
    private void bindHandUp(@NonNull AttendeeViewHolder holder, AttendeeInfo attendee) {
        // Raising a hand shows the hand icon and sets a highlight background behind the avatar.
        // Setting a null background clears that highlight on recycled rows.
        holder.handUpIcon.setVisibility(attendee.getIsHandup() ? View.VISIBLE : View.GONE);
        holder.avatar.setBackground(attendee.getIsHandup() ? AppContextUtils.getContext().getResources().getDrawable(
            R.drawable.hwmconf_participant_list_handsup_bg) : null);
    }

    /**
     * 参会人员-外部标签
     *
     * @param holder AttendeeViewHolder
     * @param attendee AttendeeInfo
     */
    private void bindExternalTag(@NonNull AttendeeViewHolder holder, AttendeeInfo attendee) {
        // When org tags are globally hidden, no row shows the external tag.
        if (isOrgTagHidden()) {
            holder.externalTag.setVisibility(View.GONE);
            return;
        }
        // The tag is hidden only for non-anonymous attendees whose org matches the local org, or
        // when the local org id is empty. Example: local org "A", attendee org "B", not anonymous,
        // gives a visible tag. Anonymous attendees are always tagged.
        String selfOrgId = ConnectionConfInfo.getOrgId();
        boolean hide = !attendee.getIsAnonymous()
            && (TextUtils.isEmpty(selfOrgId) || selfOrgId.equals(attendee.getOrgId()));
        holder.externalTag.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * 绑定描述（角色，传译语言）
     *
     * @param holder AttendeeViewHolder
     * @param attendee AttendeeInfo
     */
    private void bindDescription(@NonNull AttendeeViewHolder holder, AttendeeInfo attendee) {
        // Attendees who have left get the red color and all others get normal_three.
        int descriptionColor =
            attendee.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_LEAVED ? AppContextUtils.getContext()
                .getResources()
                .getColor(R.color.hwmconf_red)
                :
                AppContextUtils.getContext().getResources().getColor(R.color.hwmconf_color_normal_three);
        String roleStr = "";
        String interpreStr = "";

        // 仅在会中时显示描述
        if (attendee.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF) {
            // Parts are joined with " | " only when both sides are non-empty. For example,
            // yourself as host with a confirmed interpreter channel gives "me | host |
            // interpreter<channel name>", while a plain attendee gives "" and the description is
            // hidden.
            String selfRoleStr = "";
            if (attendee.getIsSelf()) {
                selfRoleStr = AppContextUtils.getContext().getResources().getString(R.string.hwmconf_participant_me);
            }
            InterpreterInfo interInfo = attendee.getInterpreInfo();
            ConfRole confRole = attendee.getRole();
            String hostRoleStr = "";
            // The host and co-host checks exclude each other, so at most one host label is set.
            if (confRole == ConfRole.ROLE_COHOST) {
                hostRoleStr = AppContextUtils.getContext().getResources().getString(R.string.hwmconf_co_host);
            }
            if (confRole == ConfRole.ROLE_HOST) {
                hostRoleStr = AppContextUtils.getContext().getResources().getString(R.string.hwmconf_is_chairman);
            }
            roleStr = selfRoleStr
                + (!TextUtils.isEmpty(selfRoleStr) && !TextUtils.isEmpty(hostRoleStr) ? " | " : "")
                + hostRoleStr;
            // The interpreter label appears only once the interpreter role is confirmed and the
            // speaking channel resolves to a known channel. Otherwise it stays empty.
            if (interInfo != null && interInfo.getHasConfirm()) {
                InterpreterChannel channelInfo = InterpreterChannels.findChannel(interInfo.getSpeakChannel());
                if (channelInfo != null) {
                    interpreStr = AppContextUtils.getContext().getResources().getString(R.string.hwmconf_interpreter)
                        + channelInfo.getDisplayName();
                }
            }
            roleStr = roleStr
                + (!TextUtils.isEmpty(roleStr) && !TextUtils.isEmpty(interpreStr) ? " | " : "")
                + interpreStr;
        }
        holder.description.setVisibility(TextUtils.isEmpty(roleStr) ? View.GONE : View.VISIBLE);
        holder.description.setTextColor(descriptionColor);
        holder.description.setText(roleStr);
    }

    /**
     * 绑定共享图标（共享中、邀请共享）
     *
     * @param holder AttendeeViewHolder
     * @param attendee AttendeeInfo
     */
    private void bindShareIcon(@NonNull AttendeeViewHolder holder, AttendeeInfo attendee) {
        // Sharing takes precedence over an invitation to share, and neither hides the icon.
        if (attendee.getIsSharing()) {
            holder.shareIcon.setImageResource(R.drawable.hwmconf_participant_state_share);
            holder.shareIcon.setVisibility(View.VISIBLE);
        } else if (attendee.getIsInviteShare()) {
            holder.shareIcon.setImageResource(R.drawable.hwmconf_participant_state_invite_share);
            holder.shareIcon.setVisibility(View.VISIBLE);
        } else {
            holder.shareIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 录制图标（云录制、本地录制）
     *
     * @param holder AttendeeViewHolder
     * @param attendee AttendeeInfo
     */
    private void bindRecordIcons(@NonNull AttendeeViewHolder holder, AttendeeInfo attendee) {
        // 会议云录制开关控制录制图标显示
        holder.cloudRecordIcon.setVisibility(View.GONE);
        // Both icons are hidden first so that a recycled row does not keep an earlier attendee's
        // badges.
        holder.localRecordIcon.setVisibility(View.GONE);

        // The cloud-record badge marks host and co-host rows while conference-wide recording is
        // on. The local badge depends only on this attendee's own local recording state.
        boolean showCloudRecord =
            (attendee.getRole() == ConfRole.ROLE_COHOST || attendee.getRole() == ConfRole.ROLE_HOST)
            && RecordUtils.isRecording();
        if (showCloudRecord) {
            holder.cloudRecordIcon.setVisibility(View.VISIBLE);
        }
        if (attendee.getLocalRecordState() == LocalRecordState.LOCAL_RECORD_RUNNING) {
            holder.localRecordIcon.setVisibility(View.VISIBLE);
        }
    }

}
