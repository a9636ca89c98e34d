/*
 * Payload for onConfEndedInd: result, an int isCloseByOther flag, the otherHost string and a
 * reason text.
 */
package com.huawei.conflogic;

public class HwmConfOnConfEndedInd extends HwmConfNotifyBase {

	public static class Param {
		public int result;
		public int isCloseByOther;
		public String otherHost;
		public String reasonText;
	}

	public Param param;
}
