/*
 * maskMiddle keeps the first two and last two characters and stars the rest, so "abcdef" gives
 * "ab**ef". Null input, or input of four characters or fewer, comes back unchanged.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class TextUtil {
	public static String maskMiddle(String str) {
		if (str == null || str.length() <= 4) {
			return str;
		}
		int length = str.length();
		char[] cArr = new char[length - 4];
		Arrays.fill(cArr, '*');
		return str.substring(0, 2) + new String(cArr) + str.substring(length - 2);
	}

	public static boolean isListEmpty(List list) {
		return list == null || list.isEmpty();
	}
}
