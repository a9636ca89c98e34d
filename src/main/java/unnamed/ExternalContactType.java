/*
 * Lists two external contact kinds. Each one pairs a string type code, "0" or "1", with a Chinese
 * description text.
 */
package unnamed;

public enum ExternalContactType {
    EXTERNAL_CONTACT_TYPE_PERSONAL("0", "个人外部联系人"),
    EXTERNAL_CONTACT_TYPE_ENTERPRISE("1", "企业外部联系人");
    
    private final String describe;
    private final String type;

    private ExternalContactType(String type, String describe) {
        this.type = type;
        this.describe = describe;
    }

    public String getDescribe() {
        return this.describe;
    }

    public String getType() {
        return this.type;
    }
}
