/*
 * Lists four favourite-icon states, each carrying a mipmap resource, a description string and a
 * drawable resource, with valueOf mapping a mipmap resource back to its state.
 */
package unnamed;

public enum FavouriteIconType {
    RESOURCES_ID_FAVOURTITE(R.mipmap.hwmconf_contact_detail_favorites,
        "已收藏图标", R.drawable.hwmconf_contact_detail_cancel_collect),
    RESOURCES_ID_UNFAVOURTITE(R.mipmap.hwmconf_contact_detail_unfavorites,
        "未收藏图标", R.drawable.hwmconf_contact_detail_collect),
    RESOURCES_ID_EMPTY(0, "企业外部联系人和自己", R.drawable.hwmconf_contact_detail_empty),
    RESOURCES_ID_MENU(R.mipmap.hwmconf_contact_detail_menu, "个人外部联系人",
        R.drawable.hwmconf_contact_detail_menu);

    private final int id;
    private final String describe;
    private final int resourcesId;

    /**
     * Arguments arrive mipmap first and drawable last; the mipmap is kept as resourcesId and the
     * drawable as id.
     */
    FavouriteIconType(int resourcesId, String describe, int id) {
        this.resourcesId = resourcesId;
        this.describe = describe;
        this.id = id;
    }

    public String getDescribe() {
        return this.describe;
    }

    public int getId() {
        return this.id;
    }

    public int getResourcesId() {
        return this.resourcesId;
    }

    /**
     * Linear search on resourcesId; an unknown value falls back to RESOURCES_ID_EMPTY, and so does
     * 0, which is that constant's own resourcesId.
     */
    public static FavouriteIconType valueOf(int resourcesId) {
        FavouriteIconType type = RESOURCES_ID_EMPTY;

        for (FavouriteIconType favouriteType : values()) {
            if (favouriteType.resourcesId == resourcesId) {
                type = favouriteType;
                break;
            }
        }

        return type;
    }
}
