/*
 * Payload for onLocalRecordGrantAllAttendeeResult: an int result and an int enable flag.
 */
package com.huawei.conflogic;

public class HwmConfOnLocalRecordGrantAllAttendeeResult extends HwmConfNotifyBase {

	public static class Param {
		public int result;
		public int enable;
	}

	public Param param;
}
