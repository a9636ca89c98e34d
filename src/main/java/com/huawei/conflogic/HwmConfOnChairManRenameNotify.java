/*
 * Payload for onChairManRenameNotify: a public, mutable Param that holds only an int result.
 */
package com.huawei.conflogic;

public class HwmConfOnChairManRenameNotify extends HwmConfNotifyBase {

	public static class Param {
		public int result;
	}

	public Param param;
}
