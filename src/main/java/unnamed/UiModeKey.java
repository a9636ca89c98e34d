package unnamed;

import android.content.Context;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class UiModeKey implements Key2 {
    private final Key2 wrappedKey;
    private final int uiMode;

    private UiModeKey(int uiMode, Key2 wrappedKey) {
        this.uiMode = uiMode;
        this.wrappedKey = wrappedKey;
    }

    public static Key2 obtain(Context context) {
        Key2 key = AppVersionSignature.getSignature(context);
        // 48 (0x30) keeps only the night-mode bits, so keys differ between light and dark mode but
        // not for other uiMode changes.
        int uiMode = context.getResources().getConfiguration().uiMode & 48;
        return new UiModeKey(uiMode, key);
    }

    /**
     * @param digest the MessageDigest used to update the digest
     */
    @Override
    public void updateDigest(MessageDigest digest) {
        wrappedKey.updateDigest(digest);
        // Appends uiMode as 4 big-endian bytes after the wrapped key; 32 becomes 00 00 00 20.
        digest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
    }

    /**
     * @param other the object to be compared with the current object
     * @return true if the two objects are equal, otherwise false
     */
    @Override
    public boolean equals(Object other) {
        // Equality and hash use the same two values as the digest, so map lookups agree with it.
        boolean isEqual = false;
        if (other instanceof UiModeKey) {
            UiModeKey otherKey = (UiModeKey) other;
            isEqual = uiMode == otherKey.uiMode && wrappedKey.equals(otherKey.wrappedKey);
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        return QueueFactory.combineHash(wrappedKey, uiMode);
    }
}
