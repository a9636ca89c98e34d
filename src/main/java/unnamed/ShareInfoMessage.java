/*
 * A message with four optional fields: an enabled flag, a name, a title and a url. Only the fields
 * whose has-flag is set are written by e and counted by i. i stores its result in cachedSize,
 * which a returns after computing it once. b reads tags until it gets 0 or a tag that g rejects.
 */
package unnamed;

import java.io.IOException;

public final class ShareInfoMessage extends gt7 {
    /**
     * Only the matching setter raises a has-flag, so presence decides whether a field is written,
     * not its value: setEnabled(false) still writes field 1.
     */
    private boolean hasEnabled;

    private boolean enabled = false;

    private boolean hasName;

    private String name = "";

    private boolean hasTitle;

    private String title = "";

    private boolean hasUrl;

    private String url = "";

    /**
     * -1 means the size has not been computed yet. Only i writes it, and setters leave it
     * unchanged.
     */
    private int cachedSize = -1;

    /**
     * Fills a new message through the inherited c and casts the result to this type.
     */
    public static ShareInfoMessage parseFrom(byte[] data) throws ds7 {
        return (ShareInfoMessage) new ShareInfoMessage().c(data);
    }

    @Override
    public int a() {
        if (cachedSize < 0) {
            i();
        }
        return cachedSize;
    }

    @Override
    public void e(iq7 output) throws IOException {
        if (hasEnabled()) {
            output.y(1, this.isEnabled());
        }
        if (hasName()) {
            output.x(2, this.getName());
        }
        if (hasTitle()) {
            output.x(3, this.getTitle());
        }
        if (hasUrl()) {
            output.x(4, this.getUrl());
        }
    }

    @Override
    public int i() {
        int size = 0;
        if (hasEnabled()) {
            size += iq7.h(1, this.isEnabled());
        }
        if (hasName()) {
            size += iq7.g(2, this.getName());
        }
        if (hasTitle()) {
            size += iq7.g(3, this.getTitle());
        }
        if (hasUrl()) {
            size += iq7.g(4, this.getUrl());
        }
        // The total is cached even when it is 0, because only a negative value means unknown.
        cachedSize = size;
        return size;
    }

    @Override
    public ShareInfoMessage b(no7 input) throws IOException {
        while (true) {
            int tag = input.b();
            // In the protocol buffer encoding a tag is the field number times 8 plus the wire
            // type: 8 = 1*8 + 0 for the boolean, and 18, 26 and 34 = 2, 3 and 4 times 8, plus 2,
            // for the strings.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    setEnabled(input.l());
                    break;
                case 18:
                    setName(input.h());
                    break;
                case 26:
                    setTitle(input.h());
                    break;
                case 34:
                    setUrl(input.h());
                    break;
                // Any other tag goes to the inherited g. If g returns false, parsing stops and the
                // message is returned as filled so far.
                default:
                    if (!g(input, tag)) {
                        return this;
                    }
            }
        }
    }

    public ShareInfoMessage setName(String value) {
        hasName = true;
        name = value;
        return this;
    }

    public ShareInfoMessage setEnabled(boolean value) {
        hasEnabled = true;
        enabled = value;
        return this;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ShareInfoMessage setTitle(String value) {
        hasTitle = true;
        title = value;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasEnabled() {
        return hasEnabled;
    }

    public ShareInfoMessage setUrl(String value) {
        hasUrl = true;
        url = value;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public boolean hasName() {
        return hasName;
    }

    public boolean hasTitle() {
        return hasTitle;
    }

    public boolean hasUrl() {
        return hasUrl;
    }
}
