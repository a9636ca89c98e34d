/*
 * Payload for onJoinVmrConflictNotify: the target conference's access details, camera and mic
 * flags, and the conflicting conference's details.
 */
package com.huawei.conflogic;

public class HwmConfOnJoinVmrConflictNotify extends HwmConfNotifyBase {

	public static class Param {
		public int result;
		public int isVideoConf;
		public String confAccessNum;
		public String confId;
		public String confPwd;
		public int confServerType;
		public int isOpenCam;
		public int isOpenMic;
		/**
		 * These are the same four conflict fields as in the RTC signature and one-key join
		 * payloads.
		 */
		public String conflictConfId;
		public String conflictConfSubject;
		public String conflictConfOwnerName;
		public int isConflictConfOwner;
	}

	public Param param;
}
