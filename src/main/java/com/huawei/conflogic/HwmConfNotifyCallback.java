/*
 * Declares the event callbacks for the conference logic. Each method is void and takes one payload
 * object, so an implementer learns of an event only from which method is invoked and what its
 * payload holds. The methods are grouped under the Chinese section comments: general conference,
 * attendee, preview, phone conference, data conference, video windows, mobile, cloud, anonymous
 * join, booking and mobile-side role switching. No method has a default body, so every
 * implementing class must define all of them, and adding a method here forces a change in every
 * implementer. Several methods share one payload type, so code keyed on the payload type alone
 * cannot tell those events apart.
 */
package com.huawei.conflogic;

/**
 * The interface gives nothing back to whoever invokes a handler, so any reply or state change must
 * happen inside the handler or in code it passes the payload to.
 */
public interface HwmConfNotifyCallback {
	//会议通用回调
	void onAttendeelistUpdate(HwmConfOnAttendeelistUpdate info);
	/**
	 * This method and onMobileAttendeeListUpdateNotify both take
	 * HwmConfOnMobileAttendeeListUpdateNotify, so a shared handler must be told which method
	 * received the payload.
	 */
	void onMobileOnlineAttendeelistUpdate(HwmConfOnMobileAttendeeListUpdateNotify info);
	void onMobileAttendeeListUpdateNotify(HwmConfOnMobileAttendeeListUpdateNotify info);
	void onAudienceUpdateNotify(HwmConfOnAudienceUpdateNotify info);
	void onAllowAudienceJoinResult(HwmConfOnAllowAudienceJoinResult info);
	void onAllowAudienceSpeakResult(HwmConfOnAllowAudienceSpeakResult info);
	void onBigConfParamsNotify(HwmConfOnBigConfParamsNotify info);
	void onChangeVmrInfoResult(HwmConfOnChangeVmrInfoResult info);
	void onConfStateInfoNotify(HwmConfOnConfStateInfoNotify info);
	/**
	 * The parameter is HwmConfOnSelfInfoNotify, a different type from the HwmConfOnSelfInfo bean
	 * in this package, so the two cannot be substituted for each other.
	 */
	void onConfSelfInfoNotify(HwmConfOnSelfInfoNotify info);
	void onConfNoStreamNotify(HwmConfOnMediaNoStreamNotify info);
	void onHandsDownAttendeeResult(HwmConfOnHandsDownAttendeeResult info);
	void onHandsUpOrDownResult(HwmConfOnHandsUpOrDownResult info);
	void onInterpreterConfirmResult(HwmConfOnInterpreterConfirmResult info);
	void onMuteAttendeeResult(HwmConfOnMuteAttendeeResult info);
	void onMuteChatResult(HwmConfOnMuteChatResult info);
	void onMuteConfResult(HwmConfOnMuteConfResult info);
	void onCreateVideoPreviewWndNotify(HwmConfOnCreateVideoPreviewWndNotify info);
	void onModifyUnmuteNotify(HwmConfOnModifyUnmuteNotify info);
	void onAddVideoNotify(HwmConfOnAddVideoNotify info);
	void onDelVideoNotify(HwmConfOnDelVideoNotify info);
	void onModifyVideoResult(HwmConfOnModifyVideoResult info);
	void onUpdateConfinfoNotify(HwmConfOnUpdateConfinfoNotify info);
	void onMediaTraceLogNotify(HwmConfOnMediaTraceLogNotify info);
	void onVideoBwSwitchCameraNotify(HwmConfOnVideoBwSwitchCameraNotify info);
	/**
	 * The method name says network change, but the payload type is the local net quality change
	 * notify, so trace this event by the type name rather than the method name.
	 */
	void onNetworkChangeNotify(HwmConfOnLocalNetQualityChangeNotify info);
	void onEachWndNetQualityChangeNotify(HwmConfOnEachWndNetQualityChangeNotify info);
	void onLowNetQualityNotify(HwmConfOnLowNetQualityNotify info);
	void onMicInputLevelChangeNotify(HwmConfOnMicInputLevelChangeNotify info);
	/**
	 * Parameter names here and below (ntfSpeakerslist, ntfReqchairman, notify, documentModCtrl)
	 * differ from info. They have no effect on implementers, which may name the parameter freely.
	 */
	void onSpeakersListNotify(HwmConfOnSpeakersListNotify ntfSpeakerslist);
	void onNoCameraNotify(HwmConfOnNoCameraNotify info);
	void onCorpCanRecordConfNotify(HwmConfOnCorpCanRecordConfNotify info);
	void onRecordTypeNotify(HwmConfOnRecordTypeNotify info);
	void onRecordStatusNotify(HwmConfOnRecordStatusNotify info);
	void onRecordWhenEndConf(HwmConfOnRecordWhenEndConf info);
	void onRecordPermission(HwmConfOnRecordPermission info);
	void onOperateRecordError(HwmConfOnOperateRecordError info);
	void onAIConfRecordStateNotify(HwmConfOnAIConfRecordStateNotify info);
	void onOperateAIConfRecordResult(HwmConfOnOperateAIConfRecordResult info);
	void onBroadcastStatusNotify(HwmConfOnBroadcastStatusNotify info);
	void onCheckNeedSliderAuthNotify(HwmConfOnCheckNeedSliderAuthNotify info);
	void onRequestVerifyCodeNotify(HwmConfOnRequestVerifyCodeNotify info);
	void onWaitInfoNotify(HwmConfOnWaitInfoNotify info);
	void onRefreshViewNotify(HwmConfOnRefreshViewNotify info);
	/**
	 * The local-record payloads are defined in this package. Mode change carries result and
	 * status, and transcode carries status and percent but no result. Both grant results carry
	 * result and enable, and the single-attendee one adds userId.
	 */
	void onLocalRecordModeChange(HwmConfOnLocalRecordModeChange info);
	void onLocalRecordTransCodeNotify(HwmConfOnLocalRecordTransCodeNotify info);
	void onLocalRecordGrantAllAttendeeResult(HwmConfOnLocalRecordGrantAllAttendeeResult info);
	void onLocalRecordGrantAttendeeResult(HwmConfOnLocalRecordGrantAttendeeResult info);
	void onReleaseChairmanResult(HwmConfOnReleaseChairmanResult info);
	void onReqChairmanResult(HwmConfOnReqChairmanResult ntfReqchairman);
	void onCaptureTypeChanged(HwmConfOnCaptureTypeChanged info);
	/**
	 * This is a separate event from onConfEndedInd in the phone conference group. That method's
	 * HwmConfOnConfEndedInd payload carries an isCloseByOther flag, an otherHost string and a
	 * reason text.
	 */
	void onConfEndedResult(HwmConfOnConfEndedResult info);
	void onConfPairCancelNotify(HwmConfOnConfPairCancelNotify info);
	void onConfPairResult(HwmConfOnConfPairResult info);
	void onConfServerTypeNotify(HwmConfOnConfServerTypeNotify info);
	void onCreateconfResult(HwmConfOnCreateconfResult info);
	void onDelConfResult(HwmConfOnDelConfResult info);
	void onGetConfInfoResult(HwmConfOnGetConfInfoResult info);
	void onGetConfListResult(HwmConfOnGetConfListResult info);
	/**
	 * This method reuses HwmConfOnAnonyEnterConfWithConfIdNotify, the same payload type as
	 * onAnonyEnterConfWithConfIdNotify, so both events carry identically shaped data.
	 */
	void onJoinAnonymousConfByVerifyCodeNotify(HwmConfOnAnonyEnterConfWithConfIdNotify info);
	void onJoinConfByIdResult(HwmConfOnJoinConfByIdResult info);
	/**
	 * The payload holds the conference to join (access number, id, password, server type, camera
	 * and mic flags). It also holds the conflicting conference's id, subject, owner name and an
	 * is-owner flag.
	 */
	void onJoinVmrConflictNotify(HwmConfOnJoinVmrConflictNotify info);
	void onJoinconfNeedpwdNotify(HwmConfOnJoinconfNeedpwdNotify info);
	void onLeaveconfResult(HwmConfOnLeaveconfResult notify);
	void onLockShareResult(HwmConfOnLockShareResult info);
	void onLockconfResult(HwmConfOnLockconfResult info);
	void onModifyconfResult(HwmConfOnModifyconfResult info);
	void onOneKeyEnterConfFailed(HwmConfOnOneKeyEnterConfFailed info);
	/**
	 * Its payload repeats the conflict fields of onJoinVmrConflictNotify and adds callId, role,
	 * and pause, webinar and audience flags.
	 */
	void onOnekeyJoinConfNotify(HwmConfOnOnekeyJoinConfNotify info);
	void onGetVmrListResult(HwmConfOnGetVmrListResult info);
	void onPauseConfResult(HwmConfOnPauseResult info);
	void onReInviteResultNotify(HwmConfOnReInviteResultNotify info);
	void onReconnectStatusNotify(HwmConfOnReconnectStatusNotify info);
	void onSipKickOffNotify(HwmConfOnSipKickOffNotify info);
	void onVoiceDetectNotify(HwmConfOnVoiceDetectNotify info);
	//与会者接口
	void onAddAttendeeResult(HwmConfOnAddAttendeeResult info);
	void onAddAttendeeWithPwdResult(HwmConfOnAddAttendeeWithPwdResult info);
	void onAsynAddAttendeeResult(HwmConfOnAsynAddAttendeeResult info);
	void onCallConnectedNotify(HwmConfOnCallConnectedNotify info);
	void onCallEndedNotify(HwmConfOnCallEndedNotify info);
	void onCallIncommingNotify(HwmConfOnCallIncommingNotify info);
	void onDelAttendeeResult(HwmConfOnDelAttendeeResult info);
	void onHangupAttendeeResult(HwmConfOnHangupAttendeeResult info);
	void onCallAttendeeResult(HwmConfOnCallAttendeeResult info);
	void onSetSiteNameNotify(HwmConfOnSetSiteNameNotify info);
	void onCallSessionModify(HwmConfOnCallSessionModify info);
	void onConfIncomingNotify(HwmConfOnConfIncomingNotify info);
	void onProcessCircleNotify(HwmConfOnProcessCircleNotify info);
	void onServerIpChangeNotify(HwmConfOnServerIpChangeNotify info);
	//预览接口
	void onStartCallResult(HwmConfOnStartCallResult info);
	void onStopCallRingNotify(HwmConfOnStopCallRingNotify info);
	//电话会议接口
	void onConfEndedInd(HwmConfOnConfEndedInd info);
	void onGetDeviceInfoResult(HwmConfOnGetDeviceInfoResult info);
	void onSpkDevSelectNotify(HwmConfOnSpkDevSelectNotify info);
	//UI线程转切
	void onSwitchUiThread(HwmConfOnSwitchUiThread info);
	
	//数据会议接口
	void onDataconfRemotecontrolStatus(HwmConfOnDataconfRemotecontrolStatus info);
	void onDataconfAnnoStatus(HwmConfOnDataconfAnnoStatus info);
	void onDataconfJoinresult(HwmConfOnDataconfJoinresult info);
	void onDataconfNameChange(HwmConfOnDataconfNameChange info);
	void onDataconfShowControl(HwmConfOnDataconfShowControl documentModCtrl);
	void onDataconfShowRecv(HwmConfOnDataconfShowRecv info);
	void onDataconfShowWb(HwmConfOnDataconfShowWb info);

	//三种视频显示页面相关接口
	void onRefreshWindowCell(HwmConfOnRefreshWindowCell info);
	/**
	 * Window add, destroy, view mode, mode list and update are separate methods, so each window
	 * change arrives as its own call.
	 */
	void onSvcAddWndNotify(HwmConfOnSvcAddWndNotify info);
	void onSvcDestroyWndNotify(HwmConfOnSvcDestroyWndNotify info);
	void onSvcSetViewModeNotify(HwmConfOnSvcSetViewModeNotify info);
	void onSvcUpdateModeListNotify(HwmConfOnSvcUpdateModeListNotify info);
	void onSvcUpdateWndNotify(HwmConfOnSvcUpdateWndNotify info);
	void onDecodeSuccessNotify(HwmConfOnDecodeSuccessNotify info);

	//基础SDK通用回调
	void onRegisterSipResult(HwmConfOnRegisterSipResult info);

	//刷新多方通话页面
	void onSvcPagenumNotify(HwmConfOnSvcPagenumNotify info);

	//手机态
	//device
	void onDevicesStateNotify(HwmConfOnDevicesStateNotify info);
	void onDevicesHowlStatus(HwmConfOnDevicesHowlStatus info);

	//移动会议，函数名多了Mobile
	//state info
	void onMobileConfConnected(HwmConfOnMobileConfConnected info);
	void onMobileWatchInd(HwmConfOnMobileWatchInd info);
	/**
	 * The method name and the payload type differ here (Transtoconf versus
	 * MobileConfBeTranstoconf), so trace the event by the type.
	 */
	void onMobileTranstoconf(HwmConfOnMobileConfBeTranstoconf info);
	void onMobileBroadcastChange(HwmConfOnMobileBroadcastChange info);

	//广播、转交主持人
	void onBroadcastResult(HwmConfOnBroadcastResult info);
	void onCancelBroadcastResult(HwmConfOnCancelBroadcastResult info);
	/**
	 * Its payload carries only an int result and no new name.
	 */
	void onChairManRenameNotify(HwmConfOnChairManRenameNotify info);
	void onTransferChairmanResult(HwmConfOnTransferChairmanResult info);
	void onRenameSiteNotify(HwmConfOnRenameSiteNotify info);

	//监视与会者
	void onWatchedAttendLeave(HwmConfOnWatchedAttendLeave info);

	//云会议相关
	//云会议入会
	void onCallTransToConfNotify(HwmConfOnCallTransToConfNotify info);
	void onCallTransToConfResult(HwmConfOnCallTransToConfResult info);

	//执行入会操作
	void onEnterPairConfResultNotify(HwmConfOnEnterPairConfResultNotify info);

	//匿名入会
	void onAnonyEnterConfWithConfIdNotify(HwmConfOnAnonyEnterConfWithConfIdNotify info);

	/**
	 * These anonymous-join callbacks use their own Anony payload types, distinct from the
	 * HwmConfOnJoinconfNeedpwdNotify taken by onJoinconfNeedpwdNotify.
	 */
	void onAnonyJoinconfNeedpwdNotify(HwmConfOnAnonyJoinconfNeedpwdNotify info);

	void onAnonyJoinconfLoginsuccessNotify(HwmConfOnAnonyJoinconfLoginsuccessNotify info);

	void onAnonyJoinconfFailNotify(HwmConfOnAnonyJoinconfFailNotify info);

	void onAnonyJoinconfLogoutResult(HwmConfOnAnonyJoinconfLogoutResult info);

	//预约会议
	void onBookconfResult(HwmConfOnBookconfResult info);

	//获取会议信息失败通知
	void onGetConfinfoFailNotify(HwmConfOnGetConfinfoFailNotify info);

	//预约会议终端入会
	void onBookconfCtdResult(HwmConfOnBookconfResult info);

	/**
	 * Its payload carries the result with role, a webinar flag and the conflicting conference's
	 * id, subject, owner name and is-owner flag. These are the same conflict fields as the join
	 * payloads.
	 */
	void onGetRtcSignatureResult(HwmConfOnGetRtcSignatureResult info);

	//添加会议已加密
	void onIsSrtpModeNotify(HwmConfOnIsSrtpModeNotify info);

	//手机端回调
    //语言通道切换结果
	void onSetLanguageChannelResult(HwmConfOnSetLanguageChannelResult info);
    //会议切换身份
	void onSwitchRole(HwmConfSwitchRoleParam info);
    //身份切换结果
	void onSwitchRoleResult(HwmConfSwitchRoleResult info);
	//设置联席主持人结果
	void onSetCoHostResult(HwmConfOnSetCoHostResult info);
    

}
