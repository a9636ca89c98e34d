package unnamed;

import com.huawei.hwmconf.sdk.dao.model.ConfListDaoModel;

/**
 * The list of recently joined meetings as last saved, kept in memory beside the stores.
 */
public final class ConfListCache {
    private static volatile ConfListDaoModel confList;

    private ConfListCache() {
    }

    public static void save(ConfListDaoModel model) {
        confList = model;
    }

    public static ConfListDaoModel get() {
        return confList;
    }
}
