package unnamed;

import java.io.Serializable;

/**
 * The per-device part of a dynamic resource's update info: the CPU level the resource is meant
 * for.
 */
public class UserConfig implements Serializable {
    private String clientPerfLevel;

    public String getClientPerfLevel() {
        return clientPerfLevel;
    }
}
