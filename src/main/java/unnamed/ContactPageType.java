/*
 * Lists the contact page kinds, each with a numeric type and a text description; valueOfDesc maps
 * a description back to its constant.
 */
package unnamed;

public enum ContactPageType {
    CONTACT_PAGE_TYPE_ALL(1, "all"),
    CONTACT_PAGE_TYPE_MY_FAVOURITE(2, "my_favourite"),
    CONTACT_PAGE_TYPE_PHONE_CONTACT(3, "phone_contact"),
    CONTACT_PAGE_TYPE_ENTERPRISE(4, "enterprise"),
    CONTACT_PAGE_TYPE_HARD_TERMINAL(5, "hard_terminal"),
    CONTACT_PAGE_TYPE_ENTERPRISE_EXTERNAL(6, "enterprise_external");

    private int type;
    private String typeDesc;

    private ContactPageType(int type, String typeDesc) {
        this.type = type;
        this.typeDesc = typeDesc;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    /**
     * Linear scan with exact, case-sensitive matching. An unknown or null description falls back
     * to CONTACT_PAGE_TYPE_MY_FAVOURITE, so "All" or null both return that constant.
     */
    public static ContactPageType valueOfDesc(String typeDesc) {
        ContactPageType[] pageTypes = ContactPageType.values();
        ContactPageType result = CONTACT_PAGE_TYPE_MY_FAVOURITE;
        for (ContactPageType pageType : pageTypes) {
            if (pageType.typeDesc.equals(typeDesc)) {
                result = pageType;
                break;
            }
        }
        return result;
    }
}
