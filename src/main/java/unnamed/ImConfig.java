package unnamed;

import java.io.Serializable;

/**
 * Chat settings of the server configuration.
 */
public class ImConfig implements Serializable {
    private static final long serialVersionUID = 7402262315823385390L;

    /** longest chat message, in characters */
    private int limitText = 500;

    public int getLimitText() {
        return limitText;
    }
}
