package unnamed;

import android.text.TextWatcher;

import androidx.lifecycle.Lifecycle;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.CycleType;
import com.huawei.hwmsdk.model.param.CycleConfParam;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public interface ConfSettingsView extends AllowJoinSettingView {

    void setSpeakerVolume(int speakerVolume);

    void setSpeakerOn(boolean isSpeakerOn);

    void setCameraEnabled(boolean isCameraEnable);

    void setMicEnabled(boolean isMicEnable);

    void setListener(ConfEditType editListener);

    void setConfName(String confName);

    void setConfId(String confId);

    void setConfPassword(String confPassword);

    void setLocked(boolean isLocked);

    void setHandRaised(boolean raised);

    void setChatEnabled(boolean chatEnabled);

    void setMuteState(boolean isAllMute, boolean isAllLock);

    void clearSelection();

    List getMemberList();

    void showInviteList(List items, String permission, PopItemClickListener2 callback);

    void showMemberList(List items, String action, AttendeeSelectCallback listener);

    void finishConf();

    void setLayoutMode(int layoutMode);

    void showTimeZone(DateTimePicker.OnDateTimeSelectListener listener, String currentZoneId, TimeZone currentZone);

    void setRecordingEnabled(boolean recordEnabled);

    void setScreenShareEnabled(boolean screenShareEnabled);

    void refreshView5();

    void addInputWatcher(TextWatcher watcher);

    void showMediaServer(ConfMediaType mediaType, ConfServerType serverType);

    void setMediaType(ConfMediaType mediaType);

    void setPermissions(boolean invite, boolean add, boolean invitedCanInvite, boolean invitedCanAdd, boolean isClear,
        boolean isDisconnect, boolean isForbidden);

    void setUrl(String url);

    void setHostName(String hostName);

    void setNickname(String nickname);

    void setTopic(String topic);

    void setAutoRecord(boolean autoRec);

    void setAudioOnly(boolean audioOnly);

    void setVideoMirror(boolean mirror);

    void setFullscreen(boolean isFullscreen);

    void setWatermark(boolean watermark);

    void setAlias(String alias);

    void setAddress(String address);

    void setBitrate(int bitrate);

    void setPageSize(int pageSize);

    void setTitle3(String title3);

    void setDualStream(boolean hasDualStream);

    void setEchoCancel(boolean lowDelay);

    void setLowLatency(boolean newValue);

    void setNoiseSuppression(boolean isNoiseSuppression);

    void setCodec(int codec);

    void setVolume(int currVolume);

    void setStatus(int status);

    void setTimeout(int cb_seek);

    void setDelay(int cb_seek);

    void setProgress3(int progress);

    void setRecordMode(boolean manualRecord);

    void setResolution(int resolution);

    void showSizeChange(RequestConfig.Kind temp, int defMaxParticipants, int defDuration);

    void showCycleConfig(CycleConfParam cycleConfParam);

    void showScheduleTime(DatePickCallbackHolder.DatePickListener listener, long duration, Date defaultDate);

    void showCycleResult(List values, String cycle_tip, int selectedIndex, CycleType type,
        PickerDialog.OnPickListener listener);

    void setCycleType(CycleType type);

    void showRecurrence(List values, String recurrence, int selectedIndex, String recurrence2,
        SingleColumnPickerDialog.ConfirmListener listener);

    void setConfTitle(String etSetList);

    String getConfTitle();

    void setMaxParticipants2(int confInfo);

    void setDuration(int duration);

    void setBeautyEnabled(boolean beautyOpened);

    void setScreenOrientation(int screenOrientation);

    void dismiss();

    void onConfDetailLoaded();

    void setListPoints(String listPoints);

    void setSummaryChecked(boolean checked);

    void clearInputFocus();

    void setBackVisibility(int visibility);

    Lifecycle getLifecycle();
}
