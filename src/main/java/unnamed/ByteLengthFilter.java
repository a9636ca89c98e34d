/*
 * Android input filter that caps a field at maxLength units, counting each Chinese character
 * twice; an insertion that would overflow is cut to the leading source characters that still fit.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public class ByteLengthFilter implements InputFilter {
    private int maxLength;

    public ByteLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // Chinese characters count as two length units
        String destKept = dest.toString().substring(0, dstart) + dest.toString().substring(dend);
        // Measures the text that survives the edit, the destination minus the replaced
        // dstart..dend range, plus one extra unit per Chinese character.
        int destLorC = destKept.length() +
                ChineseTextUtils.countChineseCharacters(destKept);
        int sourceLorC = source.toString().length() +
                ChineseTextUtils.countChineseCharacters(source.toString());
        if (destLorC + sourceLorC > maxLength) {
            int shouldLength = maxLength - destLorC;
            StringBuilder destAppend = new StringBuilder();
            int i = 0;
            while (shouldLength > 0) {
                char c = source.charAt(i);
                if (ChineseTextUtils.isChineseText(c + "")) {
                    // A Chinese character is kept only while two units remain; with one unit left
                    // it is dropped but still consumes two, ending the loop. Example: maxLength 5,
                    // kept text "ab" (2), source of two Chinese characters (4): shouldLength 3,
                    // first kept (1 left), second dropped, so one character is returned.
                    if (sourceLorC >= 2 && shouldLength > 1) {
                        destAppend.append(c);
                    }
                    shouldLength -= 2;
                } else {
                    shouldLength--;
                    destAppend.append(c);
                }
                i++;
            }
            return destAppend.toString();
        }
        return source;
    }
}
