/*
 * Payload for onSetCoHostResult: result, an int userid and an int isSetCoHost flag.
 */
package com.huawei.conflogic;

public class HwmConfOnSetCoHostResult extends HwmConfNotifyBase {

	public static class Param {
		public int result;
		public int userid;
		public int isSetCoHost;
	}

	public Param param;
}
