package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The conference-state provider used until a host app sets one: it holds only the built-in item.
 */
public class DefaultItemProvider implements ItemProvider {
    @Override
    public List getItems() {
        List items = new ArrayList();
        items.add(new BuiltInConfItem());
        return items;
    }
}
