/*
 * Payload for onLocalRecordTransCodeNotify: an int status and an int percent, with no result
 * field.
 */
package com.huawei.conflogic;

public class HwmConfOnLocalRecordTransCodeNotify extends HwmConfNotifyBase {

	public static class Param {
		public int status;
		public int percent;
	}

	public Param param;
}
