/*
 * Narrows h equality to StrictRequestOptions instances while keeping the inherited hash code.
 */
package unnamed;

import com.bumptech.glide.h;

public final class StrictRequestOptions extends h {
    @Override
    public boolean equals(Object o) {
        return o instanceof StrictRequestOptions && super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
