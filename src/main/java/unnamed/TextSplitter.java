package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits chat text into the segments the link and emoticon parser works on: one segment per
 * line, with the line breaks kept as plain segments that are not parsed.
 */
public final class TextSplitter {
    private TextSplitter() {
    }

    public static List<TextSegment> split(String text) {
        List<TextSegment> segments = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            return segments;
        }
        int start = 0;
        int index;
        while ((index = text.indexOf('\n', start)) >= 0) {
            if (index > start) {
                segments.add(new TextSegment(text.substring(start, index), true));
            }
            segments.add(new TextSegment("\n", false));
            start = index + 1;
        }
        if (start < text.length()) {
            segments.add(new TextSegment(text.substring(start), true));
        }
        return segments;
    }

    public static final class TextSegment {
        public final CharSequence text;
        public final boolean parseable;

        TextSegment(CharSequence text, boolean parseable) {
            this.text = text;
            this.parseable = parseable;
        }
    }
}
