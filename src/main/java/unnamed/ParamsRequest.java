/*
 * Request carrying a name plus a parameter map, both held in public mutable fields.
 */
package unnamed;

import java.util.Map;

public class ParamsRequest implements Request {
    public String name;

    public Map params;

    public ParamsRequest(String name, Map<String, Object> params) {
        this.name = name;
        this.params = params;
    }
}
