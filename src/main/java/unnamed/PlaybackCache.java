package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the player last stopped in each video of the experience meeting, so that playing the
 * video again resumes there.
 */
public final class PlaybackCache {
    private static final PlaybackCache INSTANCE = new PlaybackCache();

    private final Map<String, Integer> positions = new HashMap<>();

    private PlaybackCache() {
    }

    public static PlaybackCache getInstance() {
        return INSTANCE;
    }

    public synchronized void savePosition(String url, int positionMs) {
        if (url != null) {
            positions.put(url, positionMs);
        }
    }

    public synchronized int getPosition(String url) {
        Integer position = url == null ? null : positions.get(url);
        return position == null ? 0 : position;
    }

    public Uri toUri(String url) {
        return Uri.parse(url == null ? "" : url);
    }
}
