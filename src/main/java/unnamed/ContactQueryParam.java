package unnamed;

/**
 * What a contact request asks for: the operation named by its type.
 */
public class ContactQueryParam {
    private final String type;

    public ContactQueryParam(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
