/*
 * Payload for onLocalRecordGrantAttendeeResult: result and enable, plus an int userId.
 */
package com.huawei.conflogic;

public class HwmConfOnLocalRecordGrantAttendeeResult extends HwmConfNotifyBase {

	public static class Param {
		public int result;
		public int enable;
		public int userId;
	}

	public Param param;
}
