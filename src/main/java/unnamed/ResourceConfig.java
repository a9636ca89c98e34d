/*
 * A Serializable holder for a list of ModuleConfig entries. The getter and setter store and return
 * the list as given, with no copy and no null check.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class ResourceConfig implements Serializable {
    private static final long serialVersionUID = 5690824451060803823L;

    private List<ModuleConfig> resources;

    public List<ModuleConfig> getResources() {
        return this.resources;
    }

    public void setResources(List<ModuleConfig> resources) {
        this.resources = resources;
    }
}
