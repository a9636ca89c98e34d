package unnamed;

/**
 * The contact requests made for an external invitee from the participant menu.
 */
public final class ContactQueryType {
    public static final ContactQueryParam OPERATE_EXTERNAL_INVITEE_CALL = new ContactQueryParam("call");

    public static final ContactQueryParam OPERATE_EXTERNAL_INVITEE_HANGUP = new ContactQueryParam("hangup");

    public static final ContactQueryParam OPERATE_EXTERNAL_INVITEE_OTHER_NUMBER = new ContactQueryParam("otherNumber");

    public static final ContactQueryParam OPERATE_EXTERNAL_INVITEE_REMOVE = new ContactQueryParam("remove");

    private ContactQueryType() {
    }
}
