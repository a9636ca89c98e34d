/*
 * Payload for onOnekeyJoinConfNotify: join result, callId, role, conference flags, access details
 * and conflicting-conference details.
 */
package com.huawei.conflogic;

public class HwmConfOnOnekeyJoinConfNotify extends HwmConfNotifyBase {

	public static class Param {
		public int result;
		public int callId;
		public int isVideoConf;
		public int role;                //普通与会者，主持人
		public int isPause;            //是否可以暂停
		public int isWebinar;           //是否为网络研讨会
		public int allowAudience;
		public String confAccessNum;
		public String confId;
		public String confPwd;
		public int confServerType;
		public String conflictConfId;
		public String conflictConfSubject;
		public String conflictConfOwnerName;
		public int isConflictConfOwner;
	}

	/**
	 * This is a reference field, so it stays null until assigned, and readers should check it
	 * before use.
	 */
	public Param param;
}
