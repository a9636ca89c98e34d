/*
 * Three login outcomes with codes 0 to 2 and Chinese labels, exposed as a Kotlin EnumEntries list
 * by getEntries.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoginResult {
	ERR_OK(0, "登录成功"),
	ERR_CANCEL(1, "登录取消"),
	ERR_FAIL(2, "登录失败");

	private static final EnumEntries<LoginResult> entries = EnumEntriesKt.enumEntries(values());

	LoginResult(int code, String text) {
	}

	public static EnumEntries<LoginResult> getEntries() {
		return entries;
	}
}
