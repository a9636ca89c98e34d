/*
 * Key made of a user id and a share watching status. Two keys are equal when both fields match,
 * and hashCode hashes the same two fields, so equal keys hash alike in maps and sets.
 */
package unnamed;

import com.huawei.hwmsdk.enums.ShareWatchingStatus;

import java.util.Objects;

class WatchingStatusKey {
    private final int userId;
    private final ShareWatchingStatus status;

    public WatchingStatusKey(int userId, ShareWatchingStatus status) {
        this.userId = userId;
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain key.
        if (o == null || getClass() != o.getClass()) return false;

        WatchingStatusKey that = (WatchingStatusKey) o;

        return userId == that.userId && status == that.status;
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, status);
    }
}
