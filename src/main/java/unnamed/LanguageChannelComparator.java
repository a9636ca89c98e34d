package unnamed;

import java.util.Comparator;

/**
 * Orders language channels by language code, so the original audio comes first.
 */
public class LanguageChannelComparator implements Comparator<LanguageChannelInfoEx> {
    @Override
    public int compare(LanguageChannelInfoEx a, LanguageChannelInfoEx b) {
        int left = a.getLanguageCode() == null ? Integer.MAX_VALUE : a.getLanguageCode().getValue();
        int right = b.getLanguageCode() == null ? Integer.MAX_VALUE : b.getLanguageCode().getValue();
        return Integer.compare(left, right);
    }
}
