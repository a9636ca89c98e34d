/*
 * Payload for onGetRtcSignatureResult: result, role, a webinar flag, and the id, subject and owner
 * details of a conflicting conference.
 */
package com.huawei.conflogic;

public class HwmConfOnGetRtcSignatureResult extends HwmConfNotifyBase {

	public static class Param {
		public int result;
		public int role;
		public int isWebinar;
		public int isConflictConfOwner;
		public String conflictConfId;
		public String conflictConfSubject;
		public String conflictConfOwnerName;
	}

	public Param param;
}
