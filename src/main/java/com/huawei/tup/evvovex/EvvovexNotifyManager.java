/*
 * Turns one conference-control notification into a typed event and delivers it to the listener
 * given at construction. OnCallback masks the notify code, logs it and switches on the result.
 * Each case parses the same JSON string with Gson into the class for that event and passes it to
 * the matching callback method. Ids with no case are logged and then ignored. TUPInterfaceService
 * creates one of these through setEvvovexCallback and feeds it every msgId 0x07 notification.
 */
package com.huawei.tup.evvovex;

import android.util.Log;

import com.google.gson.Gson;

public class EvvovexNotifyManager {
	/**
	 * Only the constructor assigns this field, so every event this manager handles goes to the
	 * same listener for its whole lifetime.
	 */
	private EvvovexNotifyCallback callback;
	public EvvovexNotifyManager(EvvovexNotifyCallback passCallback){
		callback = passCallback;
	}
	
	/**
	 * Receives the code from TUPCommonNotify.getNotify() and the raw JSON that
	 * processNotifyCallback already decoded. The code selects the event type, and the JSON
	 * supplies its fields.
	 */
	public void OnCallback(int notify,String params){
		// the low 12 bits carry the conference-control notification id
		int msgId = notify & 0xfff;
		// A new Gson is built on every call. Each case below uses it the same way, mapping params
		// onto the fields of the chosen class.
		Gson gson = new Gson();
		// The masked id is logged before dispatch, for example as notify21, so ids that match no
		// case still leave a trace.
		Log.i("TupService", "notify"+msgId);
		
		// Dispatch is by value, so the order of the cases does not matter, and 73 is matched even
		// though it sits near the top. If params is not valid JSON for the class, fromJson throws
		// before the callback runs, and TUPInterfaceService catches that exception.
		switch(msgId){
			case 1:
			{
				// Every case follows this pattern: parse params into the class named for the
				// event, then call the like-named method with only that object.
				EvvovexOnBookConfResult obj = gson.fromJson(params,EvvovexOnBookConfResult.class);
				callback.onBookConfResult(obj);
				break;
			}
			case 73:
			{
				EvvovexOnDataconfResourceResult obj = gson.fromJson(params,EvvovexOnDataconfResourceResult.class);
				callback.onDataconfResourceResult(obj);
				break;
			}
			case 5:
			{
				// Ids 5 and 6 come straight after 1, so masked ids 2 to 4 reach default.
				EvvovexOnEvvovexConnected obj = gson.fromJson(params,EvvovexOnEvvovexConnected.class);
				callback.onEvvovexConnected(obj);
				break;
			}
			case 6:
			{
				EvvovexOnConfTimeRemnant obj = gson.fromJson(params,EvvovexOnConfTimeRemnant.class);
				callback.onConfTimeRemnant(obj);
				break;
			}
			case 7:
			{
				EvvovexOnAttendeeUpdateInd obj = gson.fromJson(params,EvvovexOnAttendeeUpdateInd.class);
				callback.onAttendeeUpdateInd(obj);
				break;
			}
			case 8:
			{
				EvvovexOnChairmanInd obj = gson.fromJson(params,EvvovexOnChairmanInd.class);
				callback.onChairmanInd(obj);
				break;
			}
			case 9:
			{
				EvvovexOnEnterPasswordToBeChairman obj = gson.fromJson(params,EvvovexOnEnterPasswordToBeChairman.class);
				callback.onEnterPasswordToBeChairman(obj);
				break;
			}
			case 10:
			{
				EvvovexOnChairmanReleasedInd obj = gson.fromJson(params,EvvovexOnChairmanReleasedInd.class);
				callback.onChairmanReleasedInd(obj);
				break;
			}
			case 11:
			{
				EvvovexOnBroadcastAttendeeResult obj = gson.fromJson(params,EvvovexOnBroadcastAttendeeResult.class);
				callback.onBroadcastAttendeeResult(obj);
				break;
			}
			case 12:
			{
				EvvovexOnCancelBroadcastAttendeeResult obj = gson.fromJson(params,EvvovexOnCancelBroadcastAttendeeResult.class);
				callback.onCancelBroadcastAttendeeResult(obj);
				break;
			}
			case 13:
			{
				EvvovexOnBroadcastAttendeeInd obj = gson.fromJson(params,EvvovexOnBroadcastAttendeeInd.class);
				callback.onBroadcastAttendeeInd(obj);
				break;
			}
			case 14:
			{
				EvvovexOnCancelBroadcastAttendeeInd obj = gson.fromJson(params,EvvovexOnCancelBroadcastAttendeeInd.class);
				callback.onCancelBroadcastAttendeeInd(obj);
				break;
			}
			case 15:
			{
				EvvovexOnWatchAttendeeResult obj = gson.fromJson(params,EvvovexOnWatchAttendeeResult.class);
				callback.onWatchAttendeeResult(obj);
				break;
			}
			case 16:
			{
				EvvovexOnMultiPicResult obj = gson.fromJson(params,EvvovexOnMultiPicResult.class);
				callback.onMultiPicResult(obj);
				break;
			}
			case 17:
			{
				EvvovexOnAttendeeBroadcastedInd obj = gson.fromJson(params,EvvovexOnAttendeeBroadcastedInd.class);
				callback.onAttendeeBroadcastedInd(obj);
				break;
			}
			case 18:
			{
				EvvovexOnLocalBroadcastStatusInd obj = gson.fromJson(params,EvvovexOnLocalBroadcastStatusInd.class);
				callback.onLocalBroadcastStatusInd(obj);
				break;
			}
			case 19:
			{
				EvvovexOnConfIncomingInd obj = gson.fromJson(params,EvvovexOnConfIncomingInd.class);
				callback.onConfIncomingInd(obj);
				break;
			}
			case 20:
			{
				EvvovexOnConfConnectedInd obj = gson.fromJson(params,EvvovexOnConfConnectedInd.class);
				callback.onConfConnectedInd(obj);
				break;
			}
			case 21:
			{
				EvvovexOnConfInfoInd obj = gson.fromJson(params,EvvovexOnConfInfoInd.class);
				callback.onConfInfoInd(obj);
				break;
			}
			case 22:
			{
				EvvovexOnEndConfInd obj = gson.fromJson(params,EvvovexOnEndConfInd.class);
				callback.onEndConfInd(obj);
				break;
			}
			case 23:
			{
				EvvovexOnBeTransToConfInd obj = gson.fromJson(params,EvvovexOnBeTransToConfInd.class);
				callback.onBeTransToConfInd(obj);
				break;
			}
			case 24:
			{
				EvvovexOnFloorAttendeeInd obj = gson.fromJson(params,EvvovexOnFloorAttendeeInd.class);
				callback.onFloorAttendeeInd(obj);
				break;
			}
			case 25:
			{
				// Both attendee update events, 7 and 25, carry whatever list or entry fields their
				// JSON holds. No state is kept between calls.
				EvvovexOnAttendeeListUpdateInd obj = gson.fromJson(params,EvvovexOnAttendeeListUpdateInd.class);
				callback.onAttendeeListUpdateInd(obj);
				break;
			}
			case 26:
			{
				EvvovexOnCreateConfResult obj = gson.fromJson(params,EvvovexOnCreateConfResult.class);
				callback.onCreateConfResult(obj);
				break;
			}
			case 27:
			{
				EvvovexOnEndConfResult obj = gson.fromJson(params,EvvovexOnEndConfResult.class);
				callback.onEndConfResult(obj);
				break;
			}
			case 28:
			{
				EvvovexOnAddAttendeeResult obj = gson.fromJson(params,EvvovexOnAddAttendeeResult.class);
				callback.onAddAttendeeResult(obj);
				break;
			}
			case 29:
			{
				EvvovexOnDelAttendeeResult obj = gson.fromJson(params,EvvovexOnDelAttendeeResult.class);
				callback.onDelAttendeeResult(obj);
				break;
			}
			case 30:
			{
				EvvovexOnCallAttendeeResult obj = gson.fromJson(params,EvvovexOnCallAttendeeResult.class);
				callback.onCallAttendeeResult(obj);
				break;
			}
			case 31:
			{
				EvvovexOnHangupAttendeeResult obj = gson.fromJson(params,EvvovexOnHangupAttendeeResult.class);
				callback.onHangupAttendeeResult(obj);
				break;
			}
			case 32:
			{
				EvvovexOnReqChairmanResult obj = gson.fromJson(params,EvvovexOnReqChairmanResult.class);
				callback.onReqChairmanResult(obj);
				break;
			}
			case 33:
			{
				EvvovexOnRealseChairmanResult obj = gson.fromJson(params,EvvovexOnRealseChairmanResult.class);
				callback.onRealseChairmanResult(obj);
				break;
			}
			case 34:
			{
				EvvovexOnConfPostponeResult obj = gson.fromJson(params,EvvovexOnConfPostponeResult.class);
				callback.onConfPostponeResult(obj);
				break;
			}
			case 35:
			{
				EvvovexOnMuteConfResult obj = gson.fromJson(params,EvvovexOnMuteConfResult.class);
				callback.onMuteConfResult(obj);
				break;
			}
			case 36:
			{
				EvvovexOnMuteAttendeeResult obj = gson.fromJson(params,EvvovexOnMuteAttendeeResult.class);
				callback.onMuteAttendeeResult(obj);
				break;
			}
			case 37:
			{
				EvvovexOnHandupResult obj = gson.fromJson(params,EvvovexOnHandupResult.class);
				callback.onHandupResult(obj);
				break;
			}
			case 38:
			{
				EvvovexOnHanddownAttendeeResult obj = gson.fromJson(params,EvvovexOnHanddownAttendeeResult.class);
				callback.onHanddownAttendeeResult(obj);
				break;
			}
			case 39:
			{
				EvvovexOnTransToConfResult obj = gson.fromJson(params,EvvovexOnTransToConfResult.class);
				callback.onTransToConfResult(obj);
				break;
			}
			case 40:
			{
				EvvovexOnSetConfModeResult obj = gson.fromJson(params,EvvovexOnSetConfModeResult.class);
				callback.onSetConfModeResult(obj);
				break;
			}
			case 41:
			{
				EvvovexOnSubscribeConfResult obj = gson.fromJson(params,EvvovexOnSubscribeConfResult.class);
				callback.onSubscribeConfResult(obj);
				break;
			}
			case 42:
			{
				EvvovexOnLockConfResult obj = gson.fromJson(params,EvvovexOnLockConfResult.class);
				callback.onLockConfResult(obj);
				break;
			}
			case 43:
			{
				// For result ids such as 26 to 47, fields absent from the JSON are left at the
				// defaults of the class that Gson builds. A listener should therefore check them
				// rather than assume they are set.
				EvvovexOnGetConfListResult obj = gson.fromJson(params,EvvovexOnGetConfListResult.class);
				callback.onGetConfListResult(obj);
				break;
			}
			case 44:
			{
				EvvovexOnGetConfInfoResult obj = gson.fromJson(params,EvvovexOnGetConfInfoResult.class);
				callback.onGetConfInfoResult(obj);
				break;
			}
			case 45:
			{
				EvvovexOnUpgradeConfResult obj = gson.fromJson(params,EvvovexOnUpgradeConfResult.class);
				callback.onUpgradeConfResult(obj);
				break;
			}
			case 46:
			{
				EvvovexOnGetVmrListResult obj = gson.fromJson(params,EvvovexOnGetVmrListResult.class);
				callback.onGetVmrListResult(obj);
				break;
			}
			case 47:
			{
				EvvovexOnUportalBookConfResult obj = gson.fromJson(params,EvvovexOnUportalBookConfResult.class);
				callback.onUportalBookConfResult(obj);
				break;
			}
			case 48:
			{
				EvvovexOnAuxtokenOwnerInd obj = gson.fromJson(params,EvvovexOnAuxtokenOwnerInd.class);
				callback.onAuxtokenOwnerInd(obj);
				break;
			}
			case 49:
			{
				EvvovexOnAuxsendCmd obj = gson.fromJson(params,EvvovexOnAuxsendCmd.class);
				callback.onAuxsendCmd(obj);
				break;
			}
			case 50:
			{
				EvvovexOnConfstateRecoedInd obj = gson.fromJson(params,EvvovexOnConfstateRecoedInd.class);
				callback.onConfstateRecoedInd(obj);
				break;
			}
			case 51:
			{
				EvvovexOnConfstateLockInd obj = gson.fromJson(params,EvvovexOnConfstateLockInd.class);
				callback.onConfstateLockInd(obj);
				break;
			}			
			case 52:
			{
				// Cases 52 to 54 log before and after parsing. An enter line with no leave line
				// means fromJson threw for that event.
				Log.i("TupService", "EvvovexOnConfhallListInd  enter");
				EvvovexOnConfhallListInd obj = gson.fromJson(params,EvvovexOnConfhallListInd.class);
				Log.i("TupService", "EvvovexOnConfhallListInd  leave");
				callback.onConfhallListInd(obj);
				break;
			}		
			case 53:
			{
				Log.i("TupService", "EvvovexOnConfParamsResult  enter");
				EvvovexOnConfParamsResult obj = gson.fromJson(params,EvvovexOnConfParamsResult.class);
				Log.i("TupService", "EvvovexOnConfParamsResult  leave");
				callback.onConfParamsResult(obj);
				break;
			}		
			case 54:
			{
				Log.i("TupService", "EvvovexOnAddDataConfInd  enter");
				EvvovexOnAddDataConfInd obj = gson.fromJson(params,EvvovexOnAddDataConfInd.class);
				Log.i("TupService", "EvvovexOnAddDataConfInd  leave");
				callback.onAddDataConfInd(obj);
				break;
			}		
			case 55:
			{
				// Ids 55 to 60 use the plain parse-and-deliver step without extra logging.
				EvvovexOnHoldConfResult obj = gson.fromJson(params,EvvovexOnHoldConfResult.class);
				callback.onHoldConfResult(obj);
				break;
			}		
			case 56:
			{
				EvvovexOnUnHoldConfResult obj = gson.fromJson(params,EvvovexOnUnHoldConfResult.class);
				callback.onUnHoldConfResult(obj);
				break;
			}		
			case 57:
			{
				EvvovexOnRequestConfRightResult obj = gson.fromJson(params,EvvovexOnRequestConfRightResult.class);
				callback.onRequestConfRightResult(obj);
				break;
			}		
			case 58:
			{
				EvvovexOnSvcWatchResult obj = gson.fromJson(params,EvvovexOnSvcWatchResult.class);
				callback.onSvcWatchResult(obj);
				break;
			}		
			case 59:
			{
				EvvovexOnSvcWatchInd obj = gson.fromJson(params,EvvovexOnSvcWatchInd.class);
				callback.onSvcWatchInd(obj);
				break;
			}		
			case 60:
			{
				EvvovexOnSpeakerReportResult obj = gson.fromJson(params,EvvovexOnSpeakerReportResult.class);
				callback.onSpeakerReportResult(obj);
				break;
			}		
			// Any masked id without a case, such as 2 or anything from 74 up to 4095, is dropped
			// here after the log line above, with no callback.
			default:
				break;
		}
	}
}
