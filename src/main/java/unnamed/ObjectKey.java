/*
 * Cache key built from one arbitrary object. Equality and hash delegate to that object, and the
 * digest uses its UTF-8 toString bytes.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class ObjectKey implements Key2 {

    private final Object object;

    /**
     * 构造函数
     *
     * @param object
     */
    public ObjectKey(@NonNull Object object) {
        // Glide's checkNotNull throws NullPointerException for a null object.
        this.object = com.bumptech.glide.util.Preconditions.checkNotNull(object);
    }

    /**
     * 更新摘要
     */
    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // The digest depends only on toString, so objects whose strings match produce the same
        // digest.
        messageDigest.update(object.toString().getBytes(UTF8_CHARSET));
    }

    /**
     * 相等时
     *
     * @param o
     * @return 布尔值
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            // Keys are equal exactly when their wrapped objects are equal.
            return object.equals(other.object);
        }
        return false;
    }

    /**
     * hashCode
     *
     * @return hashCode
     */
    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}
