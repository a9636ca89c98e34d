/*
 * Keeps one ShareController each for DATA and AUX, built once when the class loads. getDataSource
 * returns the one that matches AuxManager's current DataConfType, and any type other than AUX gets
 * the DATA controller.
 */
package unnamed;

import com.huawei.hwmsdk.common.AuxManager;

import java.util.HashMap;
import java.util.Map;

public class DataSourceFactory {
    private static final Map<DataConfType, ShareController> sources = new HashMap();

    static {
        sources.put(DataConfType.DATA, new DataShareImpl());
        sources.put(DataConfType.AUX, new AuxShareControllerImpl());
    }

    public static ShareController getDataSource() {
        DataConfType type = AuxManager.getIns().getDataConfType();
        if (type == DataConfType.AUX) {
            return sources.get(DataConfType.AUX);
        }
        return sources.get(DataConfType.DATA);
    }
}
