/*
 * Returns a new raw-typed list on each call, holding a content toolbar item followed by a
 * screen-rotation menu item.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ContentPluginList implements ResultProvider {
    @Override
    public List getResults() {
        List list = new ArrayList<>();
        list.add(new ContentToolbarItem());
        list.add(new RotateScreenMenuItem());
        return list;
    }
}
