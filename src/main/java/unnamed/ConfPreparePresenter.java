package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallbackWithTwoSuccessData;
import com.huawei.hwmsdk.enums.AttendeeType;
import com.huawei.hwmsdk.enums.AutoMuteType;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfResType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.CycleType;
import com.huawei.hwmsdk.enums.LoginConfServerType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SummaryState;
import com.huawei.hwmsdk.enums.VmrIdType;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.LoginStateInfo;
import com.huawei.hwmsdk.model.result.VmrInfo;
import com.huawei.hwmsdk.model.result.VmrInfoList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared state of the pages that prepare a meeting (create, book, edit and the detail page): the
 * attendee list, the meeting resource (personal, cloud or shared meeting room and its fixed or
 * random id), auto mute, multi-share, summary and the join-type choice. Each page builds its own
 * SDK request from this state.
 */
public abstract class ConfPreparePresenter {
    private static final String TAG = "ConfPreparePresenter";

    private AllowJoinSettingView prepareView;

    /** The attendees the page shows and sends; the pages add, remove and read it in place. */
    protected List<AttendeeBaseInfo> attendees = new ArrayList<>();

    // Resource choice read from the private settings (see the pages' DB init).
    protected ConfResourceType resourceType = ConfResourceType.NONE;
    protected boolean fixedVmrId;
    protected String vmrId = "";
    // Settings of the older version: used once when no resource type was stored.
    protected boolean vmrInitPending;
    protected boolean concurrentFixedId;
    protected boolean vmrFixedId;
    protected boolean vmrSelected;

    // Join type and waiting room, for a normal meeting and per meeting room (by conference id).
    protected ConfAllowJoinUserType allowJoinUserType = ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE;
    protected ConfAllowJoinUserType selectedAllowJoinType = ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE;
    protected Map<String, ConfAllowJoinUserType> labelMap = new HashMap<>();
    protected Map<String, Boolean> allowJoinLabels = new HashMap<>();
    protected boolean needsRefresh;

    protected boolean autoMuteEnabled;
    protected boolean hardTerminalAutoMute;
    protected final AutoMutePopup.SwitchListener autoMuteListener = new AutoMutePopup.SwitchListener() {
        @Override
        public void onPersonalChanged(android.widget.Switch switchRef, boolean isOn) {
            autoMuteEnabled = isOn;
        }

        @Override
        public void onHardChanged(android.widget.Switch switchRef, boolean isOn) {
            hardTerminalAutoMute = isOn;
        }
    };

    protected boolean multiShareEnabled;
    protected SummaryState summaryState = SummaryState.SUMMARY_STATE_CLOSE;
    protected boolean isEnabledFlag;

    // Duration limit of the chosen meeting room (book and edit pages).
    protected boolean isAttendeeLoaded;
    protected int resourceIndex;
    protected boolean hasVmrDuration;
    protected int vmrDuration;
    // Recurrence interval picker state.
    protected int previousIntervalIndex;
    protected int pendingIndex;

    protected final AttendeeHelper attendeeHelper = new AttendeeHelper();

    private VmrInfo personalVmrInfo;
    private final List<VmrInfo> cloudVmrInfos = new ArrayList<>();
    private VmrConfig selectedResource;
    private VmrQueryState vmrQueryState = VmrQueryState.UNKNOWN;
    protected Disposable myInfoDisposable;

    public ConfPreparePresenter(AllowJoinSettingView view) {
        this.prepareView = view;
        queryVmrInfo();
    }

    /** Converts the page's attendees to the models of a meeting info. */
    public static class AttendeeHelper {
        public List<AttendeeModel> toAttendeeList(List<AttendeeBaseInfo> infos) {
            return AttendeeModel.fromBaseInfoList(infos == null ? new ArrayList<>() : infos);
        }
    }

    // ---- meeting rooms ----

    private void queryVmrInfo() {
        vmrQueryState = VmrQueryState.LOADING;
        NativeSDK.getConfMgrApi().queryVmrInfo(new SdkCallbackWithTwoSuccessData<VmrInfo, VmrInfoList>() {
            @Override
            public void onSuccess(VmrInfo vmrInfo, VmrInfoList vmrInfoList) {
                vmrQueryState = VmrQueryState.SUCCESS;
                onVmrInfoLoaded(vmrInfo, vmrInfoList);
            }

            @Override
            public void onFailed(SDKERR error) {
                ErrorLogHelper.logWarning(TAG, "queryVmrInfo failed: " + error);
                vmrQueryState = VmrQueryState.FAILED;
            }
        });
    }

    /**
     * Keeps the personal room and the cloud rooms, then selects the stored resource.
     */
    protected void onVmrInfoLoaded(VmrInfo currentVmr, VmrInfoList cloudVmrList) {
        personalVmrInfo = currentVmr;
        cloudVmrInfos.clear();
        if (cloudVmrList != null && cloudVmrList.getVmrs() != null) {
            cloudVmrInfos.addAll(cloudVmrList.getVmrs());
        }
        setDefaultSelectedResource();
    }

    private List<VmrConfig> getResources() {
        List<VmrConfig> resources = new ArrayList<>();
        if (personalVmrInfo != null && !TextUtils.isEmpty(personalVmrInfo.getConfId())) {
            resources.add(new VmrConfig(ConfResourceType.PERSONAL_VMR, personalVmrInfo));
        }
        for (VmrInfo info : cloudVmrInfos) {
            resources.add(new VmrConfig(info.getIsEnableShareVmr() ? ConfResourceType.SHARE_VMR
                : ConfResourceType.CLOUD_VMR, info));
        }
        return resources;
    }

    /**
     * Selects the stored resource type and room id; without one (or when it is gone) the first
     * resource. Settings of the older version choose between the personal and a cloud room.
     */
    protected void setDefaultSelectedResource() {
        List<VmrConfig> resources = getResources();
        selectedResource = null;
        if (vmrInitPending) {
            vmrInitPending = false;
            ConfResourceType wanted = vmrSelected ? ConfResourceType.CLOUD_VMR : ConfResourceType.PERSONAL_VMR;
            for (VmrConfig resource : resources) {
                if (resource.getConfResourceType() == wanted) {
                    selectedResource = resource;
                    break;
                }
            }
            fixedVmrId = vmrSelected ? vmrFixedId : concurrentFixedId;
        } else {
            for (VmrConfig resource : resources) {
                if (resource.getConfResourceType() == resourceType
                    && (resourceType == ConfResourceType.PERSONAL_VMR
                        || TextUtils.equals(resource.getVmrInfo().getVmrId(), vmrId))) {
                    selectedResource = resource;
                    break;
                }
            }
        }
        if (selectedResource == null && !resources.isEmpty()) {
            selectedResource = resources.get(0);
        }
    }

    protected void setSelectedResource(VmrConfig resource) {
        selectedResource = resource;
    }

    /** The chosen room; an empty one while none is known, so callers may read it directly. */
    protected VmrInfo getSelectedVmrInfo() {
        if (selectedResource != null && selectedResource.getVmrInfo() != null) {
            return selectedResource.getVmrInfo();
        }
        if (personalVmrInfo == null) {
            personalVmrInfo = new VmrInfo();
        }
        return personalVmrInfo;
    }

    protected ConfResourceType getResourceType() {
        return selectedResource == null ? ConfResourceType.NONE : selectedResource.getConfResourceType();
    }

    protected ConfResourceType getSelectedResourceType() {
        return getResourceType();
    }

    protected String getSelectedVmrId() {
        String id = getSelectedVmrInfo().getVmrId();
        return id == null ? "" : id;
    }

    protected boolean isShareVmrSelected() {
        return getResourceType() == ConfResourceType.SHARE_VMR;
    }

    /** A shared room always keeps its own id. */
    protected boolean isFixedVmrId() {
        return isShareVmrSelected() || fixedVmrId;
    }

    protected void setFixedVmrId(boolean useFixedId) {
        fixedVmrId = useFixedId;
    }

    protected boolean isResourceListEmpty() {
        return getResources().isEmpty();
    }

    protected boolean hasSingleResource() {
        return getResources().size() == 1;
    }

    protected boolean isVmrAvailable() {
        return vmrQueryState == VmrQueryState.SUCCESS;
    }

    protected String getResourceName() {
        Context context = AppContextUtils.getContext();
        if (getResourceType() == ConfResourceType.PERSONAL_VMR || selectedResource == null) {
            return context.getString(HwmconfStringIds.hwmconf_free_personal_conf_resources);
        }
        String name = getSelectedVmrInfo().getName();
        return TextUtils.isEmpty(name) ? getSelectedVmrInfo().getConfId() : name;
    }

    /** The fixed meeting id, or the "random id" label. */
    protected String getConfIdDisplay() {
        if (isFixedVmrId()) {
            return getSelectedVmrInfo().getConfId();
        }
        return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_random_id_conf_pwd);
    }

    /** One row per resource with its duration limit, tagged with its VmrConfig; the page builds the row. */
    protected List<ViewGroup> getResourceMenuItems() {
        List<ViewGroup> items = new ArrayList<>();
        for (VmrConfig resource : getResources()) {
            String name = resource.getConfResourceType() == ConfResourceType.PERSONAL_VMR
                ? AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_free_personal_conf_resources)
                : resource.getVmrInfo().getName();
            ViewGroup item = createResourceItem(name, resource.getVmrInfo().getDuration(), resource);
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    protected ViewGroup createResourceItem(String name, int limitMinutes, Object resource) {
        return null;
    }

    /** The meeting id choice: random id (tag false) or the room's fixed id (tag true). */
    protected List<PopWindowItem> buildVmrItems() {
        Context context = AppContextUtils.getContext();
        List<PopWindowItem> items = new ArrayList<>();
        PopWindowItem random = new PopWindowItem(context,
            context.getString(HwmconfStringIds.hwmconf_random_id_conf_pwd), 0);
        random.setTag(Boolean.FALSE);
        random.setChecked(!isFixedVmrId());
        items.add(random);
        PopWindowItem fixed = new PopWindowItem(context, getSelectedVmrInfo().getConfId(), 1);
        fixed.setTag(Boolean.TRUE);
        fixed.setChecked(isFixedVmrId());
        items.add(fixed);
        return items;
    }

    protected void showVmrQueryToast() {
        int text = vmrQueryState == VmrQueryState.LOADING
            ? HwmconfStringIds.hwmconf_query_vmr_info_requesting
            : HwmconfStringIds.hwmconf_query_vmr_info_request_failed;
        if (prepareView != null) {
            prepareView.showToast(AppContextUtils.getContext().getString(text), 2000, Gravity.CENTER);
        }
        if (vmrQueryState != VmrQueryState.LOADING) {
            queryVmrInfo();
        }
    }

    protected void showVmrCheckFailedTip() {
        if (prepareView != null) {
            prepareView.showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_query_vmr_request_none),
                2000, Gravity.CENTER);
        }
    }

    /** Picks the first cloud room when the user turns to cloud rooms. */
    protected void selectMultiVmrResource() {
        for (VmrConfig resource : getResources()) {
            if (resource.getConfResourceType() != ConfResourceType.PERSONAL_VMR) {
                selectedResource = resource;
                return;
            }
        }
    }

    /** Drops a selection whose room is no longer in the list. */
    protected void updateVmrSelection() {
        if (selectedResource == null) {
            setDefaultSelectedResource();
            return;
        }
        for (VmrConfig resource : getResources()) {
            if (resource.getVmrInfo() == selectedResource.getVmrInfo()) {
                return;
            }
        }
        setDefaultSelectedResource();
    }

    protected void applyResourceType(ConfCommonParam param) {
        param.setConfResType(isShareVmrSelected() ? ConfResType.CONF_RESTYPE_SHARE_VMR : ConfResType.CONF_RESTYPE_DEFAULT);
    }

    /** A meeting on a cloud or shared room, or on a fixed id, names the room. */
    protected void fillVmrIdIfNeeded(ConfCommonParam param) {
        boolean useRoom = getResourceType() == ConfResourceType.CLOUD_VMR || isShareVmrSelected() || isFixedVmrId();
        param.setVmrFlag(useRoom);
        if (useRoom) {
            param.setVmrId(getSelectedVmrId());
        }
        param.setVmrIdType(isFixedVmrId() ? VmrIdType.FIXED_ID : VmrIdType.RANDOM_ID);
    }

    protected void applyAutoMuteMode(ConfCommonParam param) {
        param.setAutoMuteMode(autoMuteEnabled ? AutoMuteType.AUTO_MUTE_TYPE_MUTE : AutoMuteType.AUTO_MUTE_TYPE_UNMUTE);
        param.setHardTerminalAutoMuteMode(hardTerminalAutoMute ? AutoMuteType.AUTO_MUTE_TYPE_MUTE
            : AutoMuteType.AUTO_MUTE_TYPE_UNMUTE);
    }

    // ---- attendees ----

    protected AttendeeBaseInfo buildAttendeeFromMyInfo(MyInfoModel info) {
        AttendeeBaseInfo self = new AttendeeBaseInfo();
        self.setAccountId(info.getAccount());
        self.setEmail(info.getEmail());
        self.setIsMute(false);
        self.setName(info.getName());
        self.setNumber(info.getBindNum());
        self.setRole(ConfRole.ROLE_HOST);
        self.setSms(TextUtils.isEmpty(info.getMobile()) ? "" : info.getMobile());
        self.setType(AttendeeType.ATTENDEE_TYPE_NORMAL);
        self.setIsSelf(true);
        return self;
    }

    /** Same account, or same number when neither has an account. */
    protected boolean isDuplicateAttendee(AttendeeBaseInfo attendee) {
        for (AttendeeBaseInfo item : attendees) {
            if (!TextUtils.isEmpty(attendee.getAccountId())
                ? TextUtils.equals(attendee.getAccountId(), item.getAccountId())
                : !TextUtils.isEmpty(attendee.getNumber()) && TextUtils.equals(attendee.getNumber(), item.getNumber())) {
                return true;
            }
        }
        return false;
    }

    /** Puts the current user first in the attendees. */
    protected void loadMyInfo() {
        myInfoDisposable = MyInfoCache.getInstance(AppContextUtils.getApplication())
            .observe()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(info -> {
                AttendeeBaseInfo self = buildAttendeeFromMyInfo(info);
                if (!isDuplicateAttendee(self)) {
                    attendees.add(0, self);
                }
                showAttendees();
                refreshAttendees();
            }, throwable -> ErrorLogHelper.logWarning(TAG, "loadMyInfo " + throwable));
    }

    /** Opens the contact picker with the attendees; its choice replaces them. */
    protected void addAttendees() {
        ShareSessionHandler handler = ConfUiManager.getShareSessionHandler();
        Activity activity = prepareView == null ? null : prepareView.getActivity();
        if (handler == null || activity == null) {
            return;
        }
        handler.selectContacts(activity, AttendeeModel.fromBaseInfoList(attendees), "", true,
            new FailureCallback<List<AttendeeModel>>() {
                @Override
                public void onSuccess(List<AttendeeModel> result) {
                    attendees.clear();
                    attendees.addAll(AttendeeModel.toBaseInfoList(result));
                    showAttendees();
                    refreshAttendees();
                }

                @Override
                public void onFailed(int retCode, String errorMsg) {
                    ErrorLogHelper.logWarning(TAG, "select contacts failed " + retCode);
                }
            });
    }

    protected void removeAttendee(int position) {
        if (position >= 0 && position < attendees.size()) {
            attendees.remove(position);
        }
        showAttendees();
    }

    /** Puts the attendees on the page: its main list and its attendee page. */
    private void showAttendees() {
        if (prepareView != null) {
            prepareView.showJoinedUsers(attendees);
            prepareView.showInvitedUsers(attendees);
        }
    }

    /** The attendee page's add button: picks attendees as addAttendees does. */
    public void onAddAttendee() {
        addAttendees();
    }

    /** The attendee page's delete of one row. */
    public void onAttendeeDeleted(int position) {
        removeAttendee(position);
    }

    /** Shows the attendees; each page draws them its own way. */
    protected abstract void refreshAttendees();

    // ---- options ----

    protected List<PopWindowItem> buildMediaTypeItems() {
        Context context = AppContextUtils.getContext();
        List<PopWindowItem> items = new ArrayList<>();
        items.add(new PopWindowItem(context, context.getString(HwmconfStringIds.hwmconf_video),
            ConfMediaType.CONF_MEDIA_VIDEO.getValue()));
        items.add(new PopWindowItem(context, context.getString(HwmconfStringIds.hwmconf_audio),
            ConfMediaType.CONF_MEDIA_AUDIO.getValue()));
        return items;
    }

    /** The media type choice with each item typed by its ConfAudioVideoType description. */
    protected List<PopWindowItem> buildMediaTypeItemsWithDesc() {
        List<PopWindowItem> items = buildMediaTypeItems();
        items.get(0).setPopWindowItemType(ConfAudioVideoType.CONF_VIDEO.getDescription());
        items.get(1).setPopWindowItemType(ConfAudioVideoType.CONF_AUDIO.getDescription());
        return items;
    }

    protected ConfMediaType getMediaType(int id) {
        return ConfMediaType.enumOf(id);
    }

    protected ConfMediaType getConfMediaTypeById(int id) {
        return getMediaType(id);
    }

    protected List<PopWindowItem> getAllowJoinItems() {
        Context context = AppContextUtils.getContext();
        List<PopWindowItem> items = new ArrayList<>();
        items.add(new PopWindowItem(context, context.getString(HwmconfStringIds.hwmconf_everyone),
            ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE.getValue()));
        items.add(new PopWindowItem(context, context.getString(HwmconfStringIds.hwmconf_conf_only_allow_in_company),
            ConfAllowJoinUserType.CONF_ALLOW_JOIN_IN_COMPANY_USER.getValue()));
        items.add(new PopWindowItem(context, context.getString(HwmconfStringIds.hwmconf_conf_only_allow_invited),
            ConfAllowJoinUserType.CONF_ALLOW_JOIN_INVITED_USER.getValue()));
        return items;
    }

    protected List<PopWindowItem> buildAllowJoinItems() {
        return getAllowJoinItems();
    }

    protected ConfAllowJoinUserType getAllowJoinUserType(int id) {
        return ConfAllowJoinUserType.enumOf(id);
    }

    protected ConfAllowJoinUserType getAllowJoinUserTypeById(int id) {
        return getAllowJoinUserType(id);
    }

    protected void reportBookConfJoinType(ConfAllowJoinUserType type) {
        try {
            UtReporter.getReportListener().reportObjectEvent("BookConf", "allow_join_type",
                new JSONObject().put("type", type == null ? -1 : type.getValue()));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "reportBookConfJoinType JSONException");
        }
    }

    /**
     * The days of a recurrence as the SDK reads them: for a weekly one the weekday of the date
     * (0 is Sunday), for a monthly one its day of month, none for a daily one.
     */
    protected String buildCycleListPoints(CycleType cycleType, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if (cycleType == CycleType.CYCLE_TYPE_WEEK) {
            return String.valueOf(calendar.get(Calendar.DAY_OF_WEEK) - 1);
        }
        if (cycleType == CycleType.CYCLE_TYPE_MONTH) {
            return String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        }
        return "";
    }

    protected String getCycleNumberOptionsText(CycleType cycleType, Date date) {
        return buildCycleListPoints(cycleType, date);
    }

    // ---- login and company settings ----

    protected CorpConfigParam getCorpConfig() {
        return NativeSDK.getLoginApi().getCorpConfigInfo();
    }

    protected LoginConfServerType getLoginConfServerType() {
        LoginStateInfo info = NativeSDK.getLoginApi().getLoginStateInfo();
        return info == null ? null : info.getConfServerType();
    }

    protected String getCurrentName() {
        LoginStateInfo info = NativeSDK.getLoginApi().getLoginStateInfo();
        return info == null ? "" : info.getUserName();
    }

    protected boolean hasRecordPermission() {
        CorpConfigParam corp = getCorpConfig();
        return corp != null && corp.getHasRecordPerm();
    }

    protected boolean getRecordPermission() {
        return hasRecordPermission();
    }

    protected boolean isMultiShareEnabled() {
        return multiShareEnabled;
    }

    /** Multi-share stays off where the company does not support it. */
    protected void updateMultiShareVisibility() {
        CorpConfigParam corp = getCorpConfig();
        if (corp == null || !corp.getSupportMultiShare()) {
            multiShareEnabled = false;
        }
    }

    /** Recording options follow the company's record permission. */
    protected void updateCorpVisibility() {
        if (!hasRecordPermission()) {
            summaryState = SummaryState.SUMMARY_STATE_CLOSE;
        }
    }

    /** Pages that show a watermark option refresh it here. */
    public void updateWatermarkVisibility() {
    }

    public void saveWaitingRoomState() {
    }

    /**
     * Lifecycle hooks of the page; a subclass overrides the ones it needs.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void release() {
        if (myInfoDisposable != null) {
            myInfoDisposable.dispose();
            myInfoDisposable = null;
        }
        prepareView = null;
    }
}
