/*
 * A serializable bean for a module entry holding a module key, a name and a list of UpdateInfo.
 * Its setters store the values exactly as passed.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class ModuleConfig implements Serializable {
    private String module;
    private String name;
    private List<UpdateInfo> config;

    public List<UpdateInfo> getConfig() {
        return config;
    }

    public String getModule() {
        return module;
    }

    public String getName() {
        return name;
    }

    public void setConfig(List<UpdateInfo> config) {
        this.config = config;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setName(String name) {
        this.name = name;
    }
}
