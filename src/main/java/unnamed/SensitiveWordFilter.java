/*
 * Masks configured words in text with asterisks, ignoring case, through one shared instance.
 * setSensitiveWords splits a comma-separated config into a trie of nested HashMaps: each node maps
 * a char to its child and marks word ends with "isEnd" set to "1". maskSensitiveWords checks every
 * start position and asks matchLength for the longest word starting there. It overwrites that span
 * with the same number of asterisks. Each new config replaces the trie and the stored config
 * string.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 发送过滤词
 *
 */
public class SensitiveWordFilter {
    private static final String TAG = "pe6";

    private static final SensitiveWordFilter INSTANCE = new SensitiveWordFilter();

    private Map wordTrie;
    private String sensitiveWords;

    private SensitiveWordFilter() {
    }

    /**
     * 获取敏感词过滤实例
     *
     * @return 敏感词过滤实例
     */
    public static SensitiveWordFilter getInstance() {
        return INSTANCE;
    }

    /**
     * 过滤聊天文本的敏感词
     *
     * @param text 聊天文本
     * @return 过滤后的文本
     */
    public String maskSensitiveWords(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        StringBuilder maskText = new StringBuilder(text);
        for (int i = 0; i < text.length(); i++) {
            int length = matchLength(text, i);
            if (length <= 0) {
                continue;
            }

            // Later positions are still matched against the original text, so overlapping words
            // extend the mask. With the word "aba", "ababa" masks 0..3 and then 2..5, giving
            // "*****".
            maskText.replace(i, i + length, buildMask(length));
        }

        return maskText.toString();
    }

    /**
     * 字典树
     *
     * @param wordConfigValue 敏感词
     */
    public void setSensitiveWords(String wordConfigValue) {
        if (TextUtils.isEmpty(wordConfigValue)) {
            ErrorLogHelper.logError(TAG, "sensitiveWords is empty");
            // An empty config clears the trie, so later non-empty text comes back unmasked.
            sensitiveWords = wordConfigValue;
            wordTrie = null;
            return;
        }

        // Passing the current config again keeps the existing trie and skips the rebuild.
        if (wordConfigValue.equals(sensitiveWords)) {
            ErrorLogHelper.logError(TAG, "The old and new sensitiveWords are the same");
            return;
        }

        sensitiveWords = wordConfigValue;
        String[] words = wordConfigValue.split(",");

        // Only word lengths are logged; for example "ab,cde" logs "2,3,".
        StringBuilder size = new StringBuilder();
        for (String word : words) {
            size.append(word.length()).append(",");
        }
        ErrorLogHelper.logError(TAG, "sensitiveWords : " + size);

        // The set removes duplicate words before building. Empty pieces, such as from "a,,b", are
        // skipped below.
        Set<String> wordSet = new HashSet<>(Arrays.asList(words));
        wordTrie = new HashMap<>(wordSet.size());
        for (final String word : wordSet) {
            if (TextUtils.isEmpty(word)) {
                continue;
            }

            String lowerCaseWord = word.toLowerCase(Locale.ENGLISH);
            Map node = wordTrie;

            for (int i = 0; i < lowerCaseWord.length(); i++) {
                char wordChar = lowerCaseWord.charAt(i);
                Map parent = (Map) node.get(wordChar);

                if (parent != null) {
                    node = parent;
                } else {
                    parent = new HashMap<>();
                    // New nodes start as not an end. A shorter word inserted later can still mark
                    // a shared node as "1".
                    parent.put("isEnd", "0");
                    node.put(wordChar, parent);
                    node = parent;
                }

                if (i == lowerCaseWord.length() - 1) {
                    node.put("isEnd", "1");
                }
            }
        }
    }

    private int matchLength(String text, int start) {
        if (wordTrie == null) {
            return 0;
        }

        Map node = wordTrie;
        boolean match = false;
        int length = 0;
        int matchedLength = 0;
        // Lowercasing with Locale.ENGLISH matches the lowercasing used when the trie was built.
        text = text.toLowerCase(Locale.ENGLISH);

        for (int i = start; i < text.length(); i++) {
            node = (Map) node.get(text.charAt(i));
            if (node == null) {
                break;
            }

            length++;

            // Scanning continues past a match so the longest word wins. With words "ab" and "abc",
            // text "abcd" at 0 gives 3 and becomes "***d".
            if ("1".equals(node.get("isEnd"))) {
                match = true;
                matchedLength = length;
            }
        }

        return match ? matchedLength : 0;
    }

    private static String buildMask(int length) {
        StringBuilder mask = new StringBuilder();
        for (int i = 0; i < length; i++) {
            mask.append("*");
        }

        return mask.toString();
    }
}
