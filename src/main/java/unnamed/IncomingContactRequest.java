package unnamed;

/**
 * Who to look up in the directory: the caller of an incoming meeting or an attendee to call.
 */
public class IncomingContactRequest {
    private String accountId;

    private String number;

    private String corpId;

    private String thirdAccount;

    private String extendedField;

    public String getNumber() {
        return number;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public void setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
    }

    public void setExtendedField(String extendedField) {
        this.extendedField = extendedField;
    }
}
