/*
 * Keeps one process-wide store of breakout-conference UI state: flags, conference IDs, raw maps
 * and SDK result objects that callers write through setters and read back later. getInstance
 * creates the object lazily, and peekInstance reads it without creating it. resetConfUiState puts
 * nearly every field back to its starting value and first calls resetSubConfUiState, which clears
 * the sub-conference fields and resets ConfModeHelper. The lock covers mainConfActive, writes of
 * the howling-mute start time and the expiry check; every other field is read and written without
 * it. getCpuLevel works out a value once from device checks and caches it until the next reset.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutMainConfBubbleTipMenuLayout;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutSubConfBubbleTipMenuLayout;
import com.huawei.hwmsdk.enums.AskHelpStateType;
import com.huawei.hwmsdk.enums.CpuLevel;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.model.result.ConfInfoInBreakoutConf;
import com.huawei.hwmsdk.model.result.MoveBreakoutConfAttendeeInfo;
import com.huawei.hwmsdk.model.result.VoteInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class BreakoutConfUiState {
    /**
     * Log tag passed to every ErrorLogHelper call in this class.
     */
    private static final String TAG = "y01";

    /**
     * Volatile, so peekInstance, which takes no lock, sees the object once getInstance has
     * published it.
     */
    private static volatile BreakoutConfUiState INSTANCE;

    private boolean mainConfActive = false;

    private boolean hasBreakoutRoom = false;

    private boolean shareAllowed = false;

    private boolean muteTipShown = false;

    private boolean pendingChange = false;

    private boolean pendingRestore = false;

    private boolean howlingMuteHint = false;

    /**
     * IDs gathered through addAttendeeId; because it is a set, adding the same ID twice keeps a
     * single entry.
     */
    private Set<String> attendeeIds = new HashSet<>();

    private JoinStatusType joinStatus = JoinStatusType.JOIN_STATUS_NOT_INCONF;

    /**
     * Starts as true and is set back to true by resetConfUiState.
     */
    private boolean autoJoinEnabled = true;

    /**
     * Like autoJoinEnabled, this defaults to true and returns to true on reset.
     */
    private boolean showLeaveTip = true;

    private boolean handUpShown = false;

    private boolean rejoinPending = false;

    private boolean recordingActive = false;

    /**
     * With the finish time below, these two values hold the howling-mute window; both are 0 after
     * a reset.
     */
    private long showHowlingMuteStartTime;

    /**
     * Written only while it is older than the start time; see setShowHowlingMuteFinishTime.
     */
    private long showHowlingMuteFinishTime;

    private boolean breakoutEnabled;

    private boolean subConfStarted;

    private String subConfId;

    /**
     * Holds the first diff time recorded after a reset; 0 means none is recorded yet.
     */
    private long timeDiff;

    /**
     * 0 means not yet computed; getCpuLevel then stores 4, 9 or 16 here.
     */
    private int cpuLevelCache;

    private String mainConfId;

    private boolean startupDone;

    /**
     * Raw map that setRoomMap replaces as a whole and resetSubConfUiState clears to null.
     */
    private Map roomMap;

    private VoteInfo voteInfo;

    /**
     * Raw map that setUserMap replaces as a whole and resetSubConfUiState clears to null;
     * getUserMap may therefore return null.
     */
    private Map userMap;

    private ConfInfoInBreakoutConf breakoutConfInfo;

    private AskHelpStateType askHelpState;

    private BreakoutMainConfBubbleTipMenuLayout.MainTipMode mainConfTipMode;

    private BreakoutSubConfBubbleTipMenuLayout.SubConfTipMode subConfTipMode;

    private MoveBreakoutConfAttendeeInfo moveAttendeeInfo;

    /**
     * Weak reference, so the stored activity can still be garbage collected; it is null until
     * setActivity runs or after clearActivity matches.
     */
    private WeakReference activityRef;

    /**
     * Monitor shared by the mainConfActive accessors and the howling-mute start and expiry code.
     */
    private final Object lock = new Object();

    /**
     * Returns false for an empty or null device name; otherwise it scans
     * DeviceChipInfo.KIRIN_SOC_MODELS for a match.
     */
    private boolean isDeviceInList() {
        String deviceName = DeviceInfoUtil.getDeviceName();
        if (TextUtils.isEmpty(deviceName)) {
            return false;
        }
        // Both sides are lower-cased with Locale.ROOT, so the result does not depend on the
        // device's language setting.
        String lowerCase = deviceName.toLowerCase(Locale.ROOT);
        for (String str : (List<String>) DeviceChipInfo.KIRIN_SOC_MODELS) {
            // The list entry must contain the device name, not the other way round: a name "x1"
            // matches an entry "model-x1-pro", but a name "model-x1-pro" does not match an entry
            // "x1".
            if (str.toLowerCase(Locale.ROOT).contains(lowerCase)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Synchronized on the class, so concurrent first calls still create exactly one instance.
     */
    public static synchronized BreakoutConfUiState getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BreakoutConfUiState();
        }
        return INSTANCE;
    }

    /**
     * Returns null if getInstance has never run, so callers must check for null before using it.
     */
    public static BreakoutConfUiState peekInstance() {
        return INSTANCE;
    }

    private void init() {
        resetConfUiState();
    }

    /**
     * The constructor runs a full reset, so a new instance logs "resetConfUIState" and starts from
     * the same defaults a reset gives.
     */
    private BreakoutConfUiState() {
        init();
    }

    public boolean isBreakoutEnabled() {
        return this.breakoutEnabled;
    }

    /**
     * True when no activity is stored or it has been collected, so an unset state accepts any
     * activity; otherwise the check is by identity.
     */
    public boolean isCurrentActivity(Activity activity) {
        WeakReference weakReference = this.activityRef;
        return weakReference == null || weakReference.get() == null || this.activityRef.get() == activity;
    }

    public boolean isMainConfActive() {
        boolean active;
        synchronized (this.lock) {
            active = this.mainConfActive;
        }
        return active;
    }

    public boolean isMuteTipShown() {
        return this.muteTipShown;
    }

    public boolean isShareAllowed() {
        return this.shareAllowed;
    }

    public boolean isSubConfStarted() {
        return this.subConfStarted;
    }

    public boolean isStartupDone() {
        return this.startupDone;
    }

    /**
     * The reference is cleared only when it points to this exact activity, so an older activity
     * cannot drop a newer activity's registration.
     */
    public void clearActivity(Activity activity) {
        WeakReference weakReference = this.activityRef;
        if (weakReference != null && weakReference.get() != null && this.activityRef.get() == activity) {
            this.activityRef = null;
        }
    }

    /**
     * Replaces the set with a new, empty set rather than emptying the old one.
     */
    public void clearAttendeeIds() {
        this.attendeeIds = new HashSet();
    }

    /**
     * Leaves activityRef in place; only clearActivity or setActivity change it.
     */
    public void resetConfUiState() {
        ErrorLogHelper.logError(TAG, "resetConfUIState");
        this.mainConfActive = false;
        this.showHowlingMuteStartTime = 0L;
        this.showHowlingMuteFinishTime = 0L;
        this.hasBreakoutRoom = false;
        this.shareAllowed = false;
        this.muteTipShown = false;
        this.pendingChange = false;
        this.breakoutEnabled = false;
        this.voteInfo = null;
        // Runs the sub-conference reset, including ConfModeHelper.reset, before the remaining
        // main-conference fields are restored.
        resetSubConfUiState();
        this.attendeeIds = new HashSet();
        this.moveAttendeeInfo = null;
        this.breakoutConfInfo = null;
        this.timeDiff = 0L;
        this.subConfStarted = false;
        this.joinStatus = JoinStatusType.JOIN_STATUS_NOT_INCONF;
        this.cpuLevelCache = 0;
        this.howlingMuteHint = false;
        this.startupDone = false;
        this.autoJoinEnabled = true;
        this.showLeaveTip = true;
        this.handUpShown = false;
        this.rejoinPending = false;
        this.recordingActive = false;
    }

    /**
     * Clears only the sub-conference fields: tip modes, help state, both conference IDs and the
     * user and room maps. It is callable on its own, without a full reset.
     */
    public void resetSubConfUiState() {
        ErrorLogHelper.logError(TAG, "resetSubConfUiState");
        ConfModeHelper.reset();
        this.mainConfTipMode = null;
        this.subConfTipMode = null;
        this.askHelpState = null;
        this.subConfId = null;
        this.mainConfId = null;
        this.userMap = null;
        this.roomMap = null;
    }

    public void addAttendeeId(String attendeeId) {
        this.attendeeIds.add(attendeeId);
    }

    public void setAskHelpState(AskHelpStateType askHelpStateType) {
        this.askHelpState = askHelpStateType;
    }

    public void setAutoJoinEnabled(boolean autoJoinEnabled) {
        this.autoJoinEnabled = autoJoinEnabled;
    }

    public void setShowLeaveTip(boolean showLeaveTip) {
        this.showLeaveTip = showLeaveTip;
    }

    public void setUserMap(Map map) {
        this.userMap = map;
    }

    public void setBreakoutConfInfo(ConfInfoInBreakoutConf confInfoInBreakoutConf) {
        this.breakoutConfInfo = confInfoInBreakoutConf;
    }

    public void setSubConfId(String subConfId) {
        this.subConfId = subConfId;
    }

    public void setBreakoutMainConfTipMode(BreakoutMainConfBubbleTipMenuLayout.MainTipMode mainTipMode) {
        ErrorLogHelper.logInfo(TAG, "setBreakoutMainConfTipMode " + mainTipMode);
        this.mainConfTipMode = mainTipMode;
    }

    public void setMainConfId(String mainConfId) {
        this.mainConfId = mainConfId;
    }

    public void setBreakoutSubConfTipMode(BreakoutSubConfBubbleTipMenuLayout.SubConfTipMode subConfTipMode) {
        ErrorLogHelper.logInfo(TAG, "setBreakoutSubConfTipMode " + subConfTipMode);
        this.subConfTipMode = subConfTipMode;
    }

    /**
     * The value is stored only while timeDiff is 0. Calls with 300 and then 500 keep 300. A first
     * call with 0 changes nothing, so a later 500 is still stored. Every call is logged, including
     * ignored ones.
     */
    public void setBreakoutDiffTime(long diffTime) {
        ErrorLogHelper.logInfo(TAG, "breakout diffTime " + diffTime);
        if (this.timeDiff == 0) {
            this.timeDiff = diffTime;
        }
    }

    public void setHasBreakoutRoom(boolean hasBreakoutRoom) {
        this.hasBreakoutRoom = hasBreakoutRoom;
    }

    public void setHowlingMuteHint(boolean howlingMuteHint) {
        this.howlingMuteHint = howlingMuteHint;
    }

    public void setRecordingActive(boolean recordingActive) {
        this.recordingActive = recordingActive;
    }

    /**
     * The window counts as expired only when the finish time is not older than the start time and
     * more than 115000 ms have passed since the finish time. After a reset both times are 0, so
     * the method returns true at once.
     */
    public boolean isHowlingMuteExpired() {
        boolean expired = false;
        synchronized (this.lock) {
            // When the start time is newer than the finish time, expired stays false, whatever
            // time has passed.
            if (this.showHowlingMuteStartTime <= this.showHowlingMuteFinishTime) {
                expired = false;
                if (System.currentTimeMillis() - this.showHowlingMuteFinishTime > 115000) {
                    expired = true;
                }
            }
        }
        return expired;
    }

    public void setHandUpShown(boolean handUpShown) {
        this.handUpShown = handUpShown;
    }

    public AskHelpStateType getAskHelpState() {
        return this.askHelpState;
    }

    public void setRejoinPending(boolean rejoinPending) {
        this.rejoinPending = rejoinPending;
    }

    public BreakoutMainConfBubbleTipMenuLayout.MainTipMode getBreakoutMainConfTipMode() {
        return this.mainConfTipMode;
    }

    public boolean hasBreakoutRoom() {
        return this.hasBreakoutRoom;
    }

    public Map getUserMap() {
        return this.userMap;
    }

    public void setBreakoutEnabled(boolean breakoutEnabled) {
        this.breakoutEnabled = breakoutEnabled;
    }

    public ConfInfoInBreakoutConf getBreakoutConfInfo() {
        return this.breakoutConfInfo;
    }

    public void setJoinStatus(JoinStatusType joinStatusType) {
        this.joinStatus = joinStatusType;
    }

    public String getSubConfId() {
        return this.subConfId;
    }

    public void setActivity(Activity activity) {
        this.activityRef = new WeakReference(activity);
    }

    public BreakoutSubConfBubbleTipMenuLayout.SubConfTipMode getBreakoutSubConfTipMode() {
        return this.subConfTipMode;
    }

    public void setRoomMap(Map map) {
        this.roomMap = map;
    }

    public void setMoveAttendeeInfo(MoveBreakoutConfAttendeeInfo moveBreakoutConfAttendeeInfo) {
        this.moveAttendeeInfo = moveBreakoutConfAttendeeInfo;
    }

    public String getMainConfId() {
        return this.mainConfId;
    }

    public void setMainConfActive(boolean mainConfActive) {
        synchronized (this.lock) {
            this.mainConfActive = mainConfActive;
        }
    }

    public long getDiffTime() {
        return this.timeDiff;
    }

    /**
     * The time is stored only while the finish time is older than the start time. With start 1000
     * and finish 0, a call with 2000 stores 2000; a later call with 3000 is ignored because 2000
     * is not below 1000. This write takes no lock.
     */
    public void setShowHowlingMuteFinishTime(long finishTime) {
        if (this.showHowlingMuteFinishTime < this.showHowlingMuteStartTime) {
            this.showHowlingMuteFinishTime = finishTime;
            ErrorLogHelper.logError(TAG, "setShowHowlingMuteFinishTime " + finishTime);
        }
    }

    /**
     * The write is made under the lock so isHowlingMuteExpired reads a consistent start time; the
     * log call comes after the lock is released.
     */
    public void setShowHowlingMuteStartTime(long showHowlingMuteStartTime) {
        synchronized (this.lock) {
            this.showHowlingMuteStartTime = showHowlingMuteStartTime;
        }
        ErrorLogHelper.logError(TAG, "setShowHowlingMuteStartTime " + showHowlingMuteStartTime);
    }

    public JoinStatusType getJoinStatus() {
        return this.joinStatus;
    }

    public void setMuteTipShown(boolean muteTipShown) {
        this.muteTipShown = muteTipShown;
    }

    /**
     * Computed on the first call after a reset and then served from the cache without rechecking
     * the device.
     */
    public int getCpuLevel() {
        if (this.cpuLevelCache == 0) {
            this.cpuLevelCache = 4;
            // With no application or on a device that is not a tablet, the value stays 4.
            if (AppContextUtils.getApplication() != null && DisplayUtils.isTablet(AppContextUtils.getApplication())) {
                // The device-list match takes priority: a listed tablet gets 16 even if its CPU
                // level is high, while an unlisted tablet with a high CPU level gets 9.
                if (isDeviceInList()) {
                    this.cpuLevelCache = 16;
                } else if (CpuLevelChecker.getCpuLevel() == CpuLevel.CALL_CPU_LEVEL_HIGH) {
                    this.cpuLevelCache = 9;
                }
            }
        }
        return this.cpuLevelCache;
    }

    public void setShareAllowed(boolean shareAllowed) {
        this.shareAllowed = shareAllowed;
    }

    public MoveBreakoutConfAttendeeInfo getMoveAttendeeInfo() {
        return this.moveAttendeeInfo;
    }

    public void setSubConfStarted(boolean subConfStarted) {
        this.subConfStarted = subConfStarted;
    }

    /**
     * When no map is stored, this returns a new empty HashMap, so callers can iterate safely;
     * entries put into that map are not kept.
     */
    public Map getRoomMap() {
        Map map = this.roomMap;
        return map == null ? new HashMap() : map;
    }

    public void setStartupDone(boolean startupDone) {
        this.startupDone = startupDone;
    }

    public VoteInfo getVoteInfo() {
        return this.voteInfo;
    }

    public void setVoteInfo(VoteInfo voteInfo) {
        this.voteInfo = voteInfo;
    }

    public boolean isHowlingMuteHint() {
        return this.howlingMuteHint;
    }

    public boolean containsAttendeeId(String attendeeId) {
        return this.attendeeIds.contains(attendeeId);
    }

    public boolean isAutoJoinEnabled() {
        return this.autoJoinEnabled;
    }

    public boolean isShowLeaveTip() {
        return this.showLeaveTip;
    }

    public boolean isRecordingActive() {
        return this.recordingActive;
    }

    /**
     * True only once a finish time later than the start time is stored; after a reset (0 and 0) it
     * is false.
     */
    public boolean isHowlingMuteActive() {
        return this.showHowlingMuteFinishTime > this.showHowlingMuteStartTime;
    }

    public boolean isHandUpShown() {
        return this.handUpShown;
    }

    public boolean isRejoinPending() {
        return this.rejoinPending;
    }

    /**
     * Whether an invited attendee joins muted, set before an invitation is sent.
     */
    private boolean inviteMuted;

    /**
     * Whether an invited attendee joins with the camera closed.
     */
    private boolean inviteCameraClosed;

    /**
     * Whether the own speaker is muted by the participant controls.
     */
    private boolean speakerMuted;

    public void setInviteMuted(boolean inviteMuted) {
        this.inviteMuted = inviteMuted;
    }

    public void setInviteCameraClosed(boolean inviteCameraClosed) {
        this.inviteCameraClosed = inviteCameraClosed;
    }

    public void setSpeakerMuted(boolean speakerMuted) {
        this.speakerMuted = speakerMuted;
    }
}
