/*
 * Keeps the chat's current recipient and three lazily built placeholder recipients, with user ids
 * -1 for the private-select choice, -2 for everyone and -3 for all of the waiting room.
 * updateCurrentTarget maps an AttendeeInfo either to one of these placeholders or to a fresh copy
 * made by fromAttendee. It then notifies the registered listeners with the old and new target and
 * stores the new one. getCurrentTarget re-checks an ordinary recipient against the native
 * conference state on each call and may replace the target through that same path.
 */
package unnamed;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.concurrent.CopyOnWriteArrayList;

public class ChatTargetManager {
    private volatile AttendeeIdentityInfo currentTarget; // 当前选中的目标
    private volatile AttendeeIdentityInfo everyoneTarget; // 全员特殊目标
    private volatile AttendeeIdentityInfo privateSelectTarget; // 私聊选择特殊目标
    private volatile AttendeeIdentityInfo waitingRoomAllTarget; // 等候室全体特殊目标
    /**
     * A copy-on-write list, so notification iterates a snapshot and listeners may add or remove
     * themselves while they are being called.
     */
    private final CopyOnWriteArrayList<TwoArgCallback<AttendeeIdentityInfo, AttendeeIdentityInfo>> listeners = new CopyOnWriteArrayList<>();
    // 获取当前目标（实时校验）

    public AttendeeIdentityInfo getCurrentTarget() {
        if (AttendeeTypeUtil.isUserIdMinus1(currentTarget)) {
            return currentTarget; // 直接返回特殊目标
        }

        // 全员特殊目标处理（userId = - 2）
        if (AttendeeTypeUtil.isUserIdMinus2(currentTarget)) {
            return currentTarget; // 直接返回全员目标
        }

        // Targets that pass the waiting-room chat check are also returned without asking the SDK.
        if (ConfRoleUtil.canChatInWaitingRoom(currentTarget)) {
            return currentTarget; // 等候室目标直接返回
        }

        // 普通目标校验逻辑
        AttendeeIdentityInfo target = this.currentTarget;
        // Looks the attendee up again by user id. A null current target skips the lookup and is
        // handled like an attendee who is gone.
        AttendeeInfo latest = target == null ? null : NativeSDK.getConfStateApi().getAttendeeByUserId(target.getUserId());
        // If the attendee is present and can still chat privately, the target is replaced with
        // fresh data. Otherwise it falls back to the -1 private-select placeholder. Listeners hear
        // of either change.
        if (latest != null && latest.getHasPrivateChatCapability()) {
            updateCurrentTarget(latest); // 强制更新
        } else {
            updateCurrentTarget(getPrivateSelectTarget());
        }
        return currentTarget;
    }
    // 从AttendeeInfo转换为聊天目标

    public AttendeeIdentityInfo fromAttendee(final AttendeeInfo attendeeInfo) {
        // Null input gives null. Otherwise the identity and capability values are set on a new
        // object, separate from the input.
        if (null == attendeeInfo) {
            return null;
        }
        AttendeeIdentityInfo target = new AttendeeIdentityInfo();
        target.setUserId(attendeeInfo.getUserId());
        target.setUserUuid(attendeeInfo.getUserUuid());
        target.setName(attendeeInfo.getName());
        target.setAliasCN(attendeeInfo.getAliasCN());
        target.setAliasEN(attendeeInfo.getAliasEN());
        target.setRole(attendeeInfo.getRole());
        target.setIsSelf(attendeeInfo.getIsSelf());
        target.setClientDeviceType(attendeeInfo.getClientDeviceType());
        target.setHasPrivateChatCapability(attendeeInfo.getHasPrivateChatCapability());
        target.setHasWaitingRoomChatCapability(attendeeInfo.getHasWaitingRoomChatCapability());
        target.setCorpId(attendeeInfo.getCorpId());
        target.setIsAnonymous(attendeeInfo.getIsAnonymous());
        target.setUserAgent(attendeeInfo.getUserAgent());
        target.setHasCIMCapability(attendeeInfo.getHasCIMCapability());
        return target;
    }

    // 等候室全体特殊目标（userId = - 3）
    public synchronized AttendeeIdentityInfo getWaitingRoomAllTarget() {
        // Built once under the lock, with role ROLE_WAITING and both chat capabilities set. The
        // same instance is returned on every later call.
        if (null == waitingRoomAllTarget) {
            waitingRoomAllTarget = new AttendeeIdentityInfo();
            waitingRoomAllTarget.setIsSelf(false);
            waitingRoomAllTarget.setUserId(-3);  // 特殊标识
            waitingRoomAllTarget.setUserUuid("");
            waitingRoomAllTarget.setIsAnonymous(false);
            waitingRoomAllTarget.setCorpId(ConfUIConfig.getInstance().getShareTitle());
            waitingRoomAllTarget.setName(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waitingroom_all));  // 显示名称
            waitingRoomAllTarget.setClientDeviceType(ClientDeviceType.CLIENT_DEVICE_OTHER);
            waitingRoomAllTarget.setRole(ConfRole.ROLE_WAITING);  // 等候室角色
            waitingRoomAllTarget.setHasPrivateChatCapability(true);
            waitingRoomAllTarget.setHasWaitingRoomChatCapability(true);
        }
        // The name is re-read from resources on every call, not only at creation, so it matches
        // the current string resources.
        waitingRoomAllTarget.setName(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waitingroom_all));  // 动态更新名称
        return waitingRoomAllTarget;
    }

    private void notifyTargetChanged(AttendeeIdentityInfo oldTarget, AttendeeIdentityInfo newTarget) {
        // Nothing is sent when either side is null or the two targets are equal, so repeated
        // updates to the same target stay silent.
        if (oldTarget == null || newTarget == null) return;
        if (oldTarget.equals(newTarget)) return;

        for (TwoArgCallback<AttendeeIdentityInfo, AttendeeIdentityInfo> listener : listeners) {
            if (listener != null) {
                listener.accept(oldTarget, newTarget);
            }
        }
    }

    public synchronized void removeListener(TwoArgCallback<AttendeeIdentityInfo, AttendeeIdentityInfo> listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public synchronized void addListener(TwoArgCallback<AttendeeIdentityInfo, AttendeeIdentityInfo> listener) {
        // Null listeners and duplicates are ignored, so a listener is called once per change
        // however often it is added.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized AttendeeIdentityInfo getEveryoneTarget() {
        // Unlike the waiting-room placeholder, this one sets no role and no waiting-room chat
        // capability.
        if (null == everyoneTarget) {
            everyoneTarget = new AttendeeIdentityInfo();
            everyoneTarget.setIsSelf(false);
            everyoneTarget.setUserId(-2); // 特殊标识
            everyoneTarget.setUserUuid("");
            everyoneTarget.setIsAnonymous(false);
            everyoneTarget.setCorpId(ConfUIConfig.getInstance().getShareTitle());
            everyoneTarget.setName(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_everyone));
            everyoneTarget.setClientDeviceType(ClientDeviceType.CLIENT_DEVICE_OTHER);
            everyoneTarget.setHasPrivateChatCapability(true);
        }

        everyoneTarget.setName(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_everyone));
        return everyoneTarget;
    }

    public synchronized AttendeeIdentityInfo getPrivateSelectTarget() {
        if (null == privateSelectTarget) {
            privateSelectTarget = new AttendeeIdentityInfo();
            privateSelectTarget.setIsSelf(false);
            privateSelectTarget.setUserId(-1); // 特殊标识
            privateSelectTarget.setUserUuid("");
            privateSelectTarget.setIsAnonymous(false);
            privateSelectTarget.setCorpId(ConfUIConfig.getInstance().getShareTitle());
            privateSelectTarget.setName(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_private_chat_select));
            privateSelectTarget.setClientDeviceType(ClientDeviceType.CLIENT_DEVICE_OTHER);
            privateSelectTarget.setHasPrivateChatCapability(true);
        }
        privateSelectTarget.setName(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_private_chat_select));
        return privateSelectTarget;
    }

    // 更新当前目标（含特殊类型处理）
    public void updateCurrentTarget(final AttendeeInfo attendee) {
        AttendeeIdentityInfo newTarget;
        // Placeholder ids are checked first, so each special target keeps a single shared instance
        // instead of a fresh copy.
        if (AttendeeTypeUtil.isUserIdMinus2(attendee)) {
            newTarget = getEveryoneTarget();
        } else if (AttendeeTypeUtil.isUserIdMinus1(attendee)) {
            newTarget = getPrivateSelectTarget();
        } else if (AttendeeTypeUtil.isUserIdMinus3(attendee)) { // 等候室全体
            newTarget = getWaitingRoomAllTarget();
        } else {
            newTarget = fromAttendee(attendee);
        }
        // Listeners run before the field is assigned, so during their callback the field still
        // holds the old target.
        notifyTargetChanged(currentTarget, newTarget);
        currentTarget = newTarget;
    }
}
