/*
 * Collects text through chainable append calls and hands it out once: build() returns the content
 * and drops the buffer, after which appends are ignored and both build() and toString() yield an
 * empty string.
 */
package unnamed;

public class ChainedStringBuilder {
    private StringBuilder builder = new StringBuilder(64);

    public static ChainedStringBuilder create() {
        return new ChainedStringBuilder();
    }

    public String build() {
        if (builder == null)
            return "";
        String ret = builder.toString();
        builder = null;
        return ret;
    }

    public ChainedStringBuilder newLine() {
        return append('\n');
    }

    public ChainedStringBuilder append(Object object) {
        if (builder != null)
            builder.append(object);
        return this;
    }

    @Override
    public String toString() {
        // Unlike build(), reading here leaves the buffer in place.
        return builder == null ? "" : builder.toString();
    }
}
