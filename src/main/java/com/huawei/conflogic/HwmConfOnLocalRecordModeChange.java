/*
 * Payload for onLocalRecordModeChange: an int result and an int status.
 */
package com.huawei.conflogic;

public class HwmConfOnLocalRecordModeChange extends HwmConfNotifyBase {

	public static class Param {
		public int result;
		public int status;
	}

	public Param param;
}
