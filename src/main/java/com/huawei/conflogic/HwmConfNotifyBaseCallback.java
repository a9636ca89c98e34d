/*
 * Provides a do-nothing implementation of HwmConfNotifyCallback. Each method shown overrides an
 * interface callback with an empty body, so a call returns at once without reading its argument or
 * changing anything. A subclass extends it and overrides only the events it handles, and every
 * other callback is dropped without effect. The class has no fields, so instances share no state
 * and the order in which callbacks arrive makes no difference here. Because the class is concrete,
 * it compiles only while it has a body for each abstract method of the interface.
 */
package com.huawei.conflogic;

/**
 * The class is concrete and stateless, so one instance can be registered as it is to receive and
 * discard every event. An overriding method does not need to call super, because each base body
 * does nothing.
 */
public class HwmConfNotifyBaseCallback implements HwmConfNotifyCallback {
    /**
     * Returns without acting, so an incoming-conference event is lost unless a subclass overrides
     * this method. Nothing is queued for a later handler.
     */
    @Override
    public void onConfIncomingNotify(HwmConfOnConfIncomingNotify notify) {

    }

    @Override
    public void onAddVideoNotify(HwmConfOnAddVideoNotify notify) {

    }

    @Override
    public void onDelAttendeeResult(HwmConfOnDelAttendeeResult result) {

    }

    /**
     * Nothing from the state info is stored. No later call on this class can read earlier
     * conference state, so a subclass that needs it must keep its own copy when it overrides this
     * method.
     */
    @Override
    public void onConfStateInfoNotify(HwmConfOnConfStateInfoNotify notify) {

    }

    @Override
    public void onGetConfInfoResult(HwmConfOnGetConfInfoResult result) {

    }

    /**
     * Lock-conference and lock-share results arrive through separate methods with separate
     * parameter types. Overriding one leaves the other a no-op.
     */
    @Override
    public void onLockconfResult(HwmConfOnLockconfResult result) {

    }

    @Override
    public void onLockShareResult(HwmConfOnLockShareResult result) {

    }

    @Override
    public void onAllowAudienceSpeakResult(HwmConfOnAllowAudienceSpeakResult result) {

    }

    @Override
    public void onAllowAudienceJoinResult(HwmConfOnAllowAudienceJoinResult result) {

    }

    @Override
    public void onDelVideoNotify(HwmConfOnDelVideoNotify notify) {

    }

    @Override
    public void onStopCallRingNotify(HwmConfOnStopCallRingNotify notify) {

    }

    @Override
    public void onMuteConfResult(HwmConfOnMuteConfResult result) {

    }

    @Override
    public void onCallAttendeeResult(HwmConfOnCallAttendeeResult result) {

    }

    @Override
    public void onHangupAttendeeResult(HwmConfOnHangupAttendeeResult result) {

    }

    @Override
    public void onMuteAttendeeResult(HwmConfOnMuteAttendeeResult result) {

    }

    @Override
    public void onDataconfNameChange(HwmConfOnDataconfNameChange change) {

    }

    @Override
    public void onDataconfShowWb(HwmConfOnDataconfShowWb wb) {

    }

    @Override
    public void onDataconfShowRecv(HwmConfOnDataconfShowRecv recv) {

    }

    @Override
    public void onDataconfShowControl(HwmConfOnDataconfShowControl control) {

    }

    @Override
    public void onDataconfRemotecontrolStatus(HwmConfOnDataconfRemotecontrolStatus status) {

    }

    @Override
    public void onDataconfJoinresult(HwmConfOnDataconfJoinresult joinresult) {

    }

    @Override
    public void onDevicesHowlStatus(HwmConfOnDevicesHowlStatus status) {

    }

    /**
     * The three network-quality callbacks starting here are independent. A subclass that tracks
     * network quality usually has to override each one it expects, since the others stay silent.
     */
    @Override
    public void onLowNetQualityNotify(HwmConfOnLowNetQualityNotify notify) {

    }

    @Override
    public void onEachWndNetQualityChangeNotify(HwmConfOnEachWndNetQualityChangeNotify notify) {

    }

    @Override
    public void onNetworkChangeNotify(HwmConfOnLocalNetQualityChangeNotify notify) {

    }

    @Override
    public void onWaitInfoNotify(HwmConfOnWaitInfoNotify notify) {

    }


    /**
     * Takes HwmConfOnMediaNoStreamNotify, whose name differs from the method's. The same
     * exact-type rule applies to any override.
     */
    @Override
    public void onConfNoStreamNotify(HwmConfOnMediaNoStreamNotify notify) {

    }

    @Override
    public void onJoinconfNeedpwdNotify(HwmConfOnJoinconfNeedpwdNotify notify) {

    }

    @Override
    public void onChairManRenameNotify(HwmConfOnChairManRenameNotify notify) {

    }

    /**
     * Conference end is reported here and again through onConfEndedResult, with two different
     * parameter types. Overriding only one still leaves the other path a no-op.
     */
    @Override
    public void onConfEndedInd(HwmConfOnConfEndedInd ind) {

    }

    @Override
    public void onMicInputLevelChangeNotify(HwmConfOnMicInputLevelChangeNotify notify) {

    }

    @Override
    public void onSpkDevSelectNotify(HwmConfOnSpkDevSelectNotify notify) {

    }

    @Override
    public void onModifyUnmuteNotify(HwmConfOnModifyUnmuteNotify notify) {

    }

    @Override
    public void onCallIncommingNotify(HwmConfOnCallIncommingNotify notify) {

    }

    @Override
    public void onSvcAddWndNotify(HwmConfOnSvcAddWndNotify notify) {

    }

    @Override
    public void onSvcDestroyWndNotify(HwmConfOnSvcDestroyWndNotify notify) {

    }

    @Override
    public void onSvcSetViewModeNotify(HwmConfOnSvcSetViewModeNotify notify) {

    }

    @Override
    public void onSvcUpdateModeListNotify(HwmConfOnSvcUpdateModeListNotify notify) {

    }

    @Override
    public void onSvcUpdateWndNotify(HwmConfOnSvcUpdateWndNotify notify) {

    }

    @Override
    public void onSvcPagenumNotify(HwmConfOnSvcPagenumNotify notify) {

    }

    @Override
    public void onVideoBwSwitchCameraNotify(HwmConfOnVideoBwSwitchCameraNotify notify) {

    }

    @Override
    public void onConfSelfInfoNotify(HwmConfOnSelfInfoNotify notify) {

    }

    @Override
    public void onConfServerTypeNotify(HwmConfOnConfServerTypeNotify notify) {

    }

    @Override
    public void onCaptureTypeChanged(HwmConfOnCaptureTypeChanged changed) {

    }

    @Override
    public void onSetCoHostResult(HwmConfOnSetCoHostResult result) {

    }

    /**
     * Failure callbacks such as this one are discarded silently in the base class. Nothing is
     * logged, retried or rethrown, so a caller sees a failure only if a subclass overrides this
     * method.
     */
    @Override
    public void onOneKeyEnterConfFailed(HwmConfOnOneKeyEnterConfFailed failed) {

    }

    @Override
    public void onHandsDownAttendeeResult(HwmConfOnHandsDownAttendeeResult result) {

    }

    @Override
    public void onHandsUpOrDownResult(HwmConfOnHandsUpOrDownResult result) {

    }

    @Override
    public void onAudienceUpdateNotify(HwmConfOnAudienceUpdateNotify notify) {

    }

    @Override
    public void onCreateVideoPreviewWndNotify(HwmConfOnCreateVideoPreviewWndNotify notify) {

    }

    @Override
    public void onJoinVmrConflictNotify(HwmConfOnJoinVmrConflictNotify notify) {

    }

    @Override
    public void onSetSiteNameNotify(HwmConfOnSetSiteNameNotify notify) {

    }

    @Override
    public void onRenameSiteNotify(HwmConfOnRenameSiteNotify notify) {

    }

    /**
     * Unlike most callbacks, this one receives a parameter type, HwmConfSwitchRoleParam. Its
     * outcome comes separately through onSwitchRoleResult with HwmConfSwitchRoleResult.
     */
    @Override
    public void onSwitchRole(HwmConfSwitchRoleParam param) {

    }

    /**
     * Nothing in the argument is acted on here. Any work it carries happens only if a subclass
     * overrides this method.
     */
    @Override
    public void onSwitchUiThread(HwmConfOnSwitchUiThread ui) {

    }

    @Override
    public void onSwitchRoleResult(HwmConfSwitchRoleResult result) {

    }

    @Override
    public void onSipKickOffNotify(HwmConfOnSipKickOffNotify notify) {

    }

    @Override
    public void onDevicesStateNotify(HwmConfOnDevicesStateNotify notify) {

    }

    @Override
    public void onModifyVideoResult(HwmConfOnModifyVideoResult result) {

    }

    @Override
    public void onSpeakersListNotify(HwmConfOnSpeakersListNotify notify) {

    }

    @Override
    public void onStartCallResult(HwmConfOnStartCallResult result) {

    }

    /**
     * The updated info is not kept. A subclass that overrides onGetConfInfoResult to cache
     * conference data also needs to override this method, or the cache goes stale.
     */
    @Override
    public void onUpdateConfinfoNotify(HwmConfOnUpdateConfinfoNotify notify) {

    }

    @Override
    public void onCreateconfResult(HwmConfOnCreateconfResult result) {

    }

    @Override
    public void onMuteChatResult(HwmConfOnMuteChatResult result) {

    }

    @Override
    public void onGetDeviceInfoResult(HwmConfOnGetDeviceInfoResult result) {

    }

    @Override
    public void onDataconfAnnoStatus(HwmConfOnDataconfAnnoStatus status) {

    }

    @Override
    public void onReleaseChairmanResult(HwmConfOnReleaseChairmanResult result) {

    }

    /**
     * The parameter type HwmConfOnBookconfResult is shared with onBookconfCtdResult. The two
     * methods are still dispatched separately, so each must be overridden on its own.
     */
    @Override
    public void onBookconfResult(HwmConfOnBookconfResult result) {

    }

    @Override
    public void onAddAttendeeResult(HwmConfOnAddAttendeeResult result) {

    }

    @Override
    public void onAddAttendeeWithPwdResult(HwmConfOnAddAttendeeWithPwdResult result) {

    }

    @Override
    public void onReqChairmanResult(HwmConfOnReqChairmanResult result) {

    }

    @Override
    public void onJoinConfByIdResult(HwmConfOnJoinConfByIdResult result) {

    }

    @Override
    public void onDelConfResult(HwmConfOnDelConfResult result) {

    }

    @Override
    public void onLeaveconfResult(HwmConfOnLeaveconfResult result) {

    }

    @Override
    public void onModifyconfResult(HwmConfOnModifyconfResult result) {

    }

    /**
     * The parameter type is HwmConfOnPauseResult, without the Conf the method name suggests. An
     * override must declare exactly that type.
     */
    @Override
    public void onPauseConfResult(HwmConfOnPauseResult result) {

    }

    @Override
    public void onCallEndedNotify(HwmConfOnCallEndedNotify notify) {

    }

    @Override
    public void onCallSessionModify(HwmConfOnCallSessionModify modify) {

    }

    @Override
    public void onRecordTypeNotify(HwmConfOnRecordTypeNotify notify) {

    }

    @Override
    public void onChangeVmrInfoResult(HwmConfOnChangeVmrInfoResult result) {

    }

    /**
     * Uses the same parameter type as onAnonyEnterConfWithConfIdNotify. A subclass that wants one
     * handler for this notification type must override both methods and can forward both to shared
     * code.
     */
    @Override
    public void onJoinAnonymousConfByVerifyCodeNotify(HwmConfOnAnonyEnterConfWithConfIdNotify notify) {

    }

    @Override
    public void onGetConfListResult(HwmConfOnGetConfListResult result) {

    }

    @Override
    public void onAsynAddAttendeeResult(HwmConfOnAsynAddAttendeeResult result) {

    }

    @Override
    public void onGetVmrListResult(HwmConfOnGetVmrListResult result) {

    }

    @Override
    public void onDecodeSuccessNotify(HwmConfOnDecodeSuccessNotify notify) {

    }

    /**
     * Shares its parameter type with onJoinAnonymousConfByVerifyCodeNotify. Overriding this method
     * alone leaves that one a no-op.
     */
    @Override
    public void onAnonyEnterConfWithConfIdNotify(HwmConfOnAnonyEnterConfWithConfIdNotify notify) {

    }

    @Override
    public void onAnonyJoinconfLoginsuccessNotify(HwmConfOnAnonyJoinconfLoginsuccessNotify notify) {

    }

    @Override
    public void onAnonyJoinconfNeedpwdNotify(HwmConfOnAnonyJoinconfNeedpwdNotify notify) {

    }

    @Override
    public void onAnonyJoinconfFailNotify(HwmConfOnAnonyJoinconfFailNotify notify) {

    }

    @Override
    public void onCheckNeedSliderAuthNotify(HwmConfOnCheckNeedSliderAuthNotify notify) {

    }

    @Override
    public void onRefreshViewNotify(HwmConfOnRefreshViewNotify notify) {

    }

    @Override
    public void onCallConnectedNotify(HwmConfOnCallConnectedNotify notify) {

    }

    @Override
    public void onCallTransToConfNotify(HwmConfOnCallTransToConfNotify notify) {

    }

    @Override
    public void onOnekeyJoinConfNotify(HwmConfOnOnekeyJoinConfNotify notify) {

    }

    @Override
    public void onConfPairCancelNotify(HwmConfOnConfPairCancelNotify notify) {

    }

    @Override
    public void onCorpCanRecordConfNotify(HwmConfOnCorpCanRecordConfNotify notify) {

    }

    @Override
    public void onGetRtcSignatureResult(HwmConfOnGetRtcSignatureResult result) {

    }

    @Override
    public void onEnterPairConfResultNotify(HwmConfOnEnterPairConfResultNotify notify) {

    }

    @Override
    public void onMobileConfConnected(HwmConfOnMobileConfConnected notify) {

    }

    /**
     * The parameter type HwmConfOnMobileAttendeeListUpdateNotify is also used by
     * onMobileOnlineAttendeelistUpdate. An attendee list kept by a subclass must be updated from
     * both overrides to reflect either kind of update.
     */
    @Override
    public void onMobileAttendeeListUpdateNotify(HwmConfOnMobileAttendeeListUpdateNotify notify) {

    }

    @Override
    public void onReInviteResultNotify(HwmConfOnReInviteResultNotify notify) {

    }

    @Override
    public void onRequestVerifyCodeNotify(HwmConfOnRequestVerifyCodeNotify notify) {

    }

    @Override
    public void onIsSrtpModeNotify(HwmConfOnIsSrtpModeNotify notify) {

    }

    @Override
    public void onMediaTraceLogNotify(HwmConfOnMediaTraceLogNotify notify) {

    }

    @Override
    public void onProcessCircleNotify(HwmConfOnProcessCircleNotify notify) {

    }

    @Override
    public void onConfEndedResult(HwmConfOnConfEndedResult result) {

    }

    /**
     * Takes the same type as onMobileAttendeeListUpdateNotify, but it is a separate entry point.
     * It does nothing until overridden.
     */
    @Override
    public void onMobileOnlineAttendeelistUpdate(HwmConfOnMobileAttendeeListUpdateNotify notify) {

    }

    @Override
    public void onAttendeelistUpdate(HwmConfOnAttendeelistUpdate update) {

    }

    /**
     * Takes HwmConfOnMobileConfBeTranstoconf, a type name that differs from the method's.
     * Overrides must match it exactly.
     */
    @Override
    public void onMobileTranstoconf(HwmConfOnMobileConfBeTranstoconf notify) {

    }

    @Override
    public void onCancelBroadcastResult(HwmConfOnCancelBroadcastResult result) {

    }

    @Override
    public void onBroadcastResult(HwmConfOnBroadcastResult result) {

    }

    @Override
    public void onBroadcastStatusNotify(HwmConfOnBroadcastStatusNotify notify) {

    }

    @Override
    public void onCallTransToConfResult(HwmConfOnCallTransToConfResult result) {

    }

    @Override
    public void onMobileBroadcastChange(HwmConfOnMobileBroadcastChange notify) {

    }

    @Override
    public void onConfPairResult(HwmConfOnConfPairResult result) {

    }

    @Override
    public void onSetLanguageChannelResult(HwmConfOnSetLanguageChannelResult result) {

    }

    @Override
    public void onRegisterSipResult(HwmConfOnRegisterSipResult result) {

    }

    @Override
    public void onInterpreterConfirmResult(HwmConfOnInterpreterConfirmResult result) {

    }


    /**
     * Recording errors are dropped here without any output. A subclass must override this method
     * for a failed record operation to be noticed.
     */
    @Override
    public void onOperateRecordError(HwmConfOnOperateRecordError notify) {

    }

    @Override
    public void onRefreshWindowCell(HwmConfOnRefreshWindowCell notify) {

    }

    @Override
    public void onLocalRecordGrantAttendeeResult(HwmConfOnLocalRecordGrantAttendeeResult result) {

    }

    @Override
    public void onLocalRecordGrantAllAttendeeResult(HwmConfOnLocalRecordGrantAllAttendeeResult result) {

    }

    @Override
    public void onLocalRecordModeChange(HwmConfOnLocalRecordModeChange notify) {

    }

    @Override
    public void onLocalRecordTransCodeNotify(HwmConfOnLocalRecordTransCodeNotify notify) {

    }

    @Override
    public void onRecordStatusNotify(HwmConfOnRecordStatusNotify notify) {

    }

    @Override
    public void onAIConfRecordStateNotify(HwmConfOnAIConfRecordStateNotify notify) {

    }

    @Override
    public void onOperateAIConfRecordResult(HwmConfOnOperateAIConfRecordResult result) {

    }

    @Override
    public void onReconnectStatusNotify(HwmConfOnReconnectStatusNotify notify) {

    }

    @Override
    public void onBigConfParamsNotify(HwmConfOnBigConfParamsNotify notify) {

    }

    @Override
    public void onRecordPermission(HwmConfOnRecordPermission params) {

    }

    @Override
    public void onRecordWhenEndConf(HwmConfOnRecordWhenEndConf params) {

    }

  /**
   * The final modifier only stops the parameter being reassigned inside this body. It is not part
   * of the signature, so an override may declare the parameter with or without final.
   */
  @Override
  public void onWatchedAttendLeave(final HwmConfOnWatchedAttendLeave hwmConfOnWatchedAttendLeave) {

  }

    @Override
    public void onMobileWatchInd(HwmConfOnMobileWatchInd hwmConfOnMobileWatchInd) {

    }

    /**
     * Shares HwmConfOnBookconfResult with onBookconfResult. Overriding onBookconfResult does not
     * route these calls there.
     */
    @Override
    public void onBookconfCtdResult(HwmConfOnBookconfResult hwmConfOnBookconfResult) {

    }

    @Override
    public void onServerIpChangeNotify(HwmConfOnServerIpChangeNotify hwmConfOnServerIpChangeNotify) {

    }

    @Override
    public void onAnonyJoinconfLogoutResult(HwmConfOnAnonyJoinconfLogoutResult result){

    }

    /**
     * Like the other failure callbacks, this returns without effect. A flow that waits for
     * conference info gets no failure signal from the base class.
     */
    @Override
    public void onGetConfinfoFailNotify(HwmConfOnGetConfinfoFailNotify notify) {

    }

    @Override
    public void onNoCameraNotify(HwmConfOnNoCameraNotify notify) {

    }

    @Override
    public void onTransferChairmanResult(HwmConfOnTransferChairmanResult result) {

    }

    /**
     * Serves as the last empty override. When the interface gains another abstract method, an
     * empty body added alongside these keeps this class compiling and keeps existing subclasses
     * unaffected.
     */
    @Override
    public void onVoiceDetectNotify(HwmConfOnVoiceDetectNotify notify) {

    }
}
