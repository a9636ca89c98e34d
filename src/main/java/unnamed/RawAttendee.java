/*
 * Plain data carrier with chained setters: each setter returns this, so new
 * RawAttendee().setName(n).setMute(1) builds an attendee in one expression. String fields start as
 * null and int fields as 0 until they are set.
 */
package unnamed;

/**
 * An attendee as the host app hands it to the open API: numbers and names, and mute (1 = muted),
 * role, type and self (1 = the user) as the SDK's codes.
 */
public class RawAttendee {
    private String number;

    private String name;

    private String aliasEN;

    private String aliasCN;

    private String email;

    private String sms;

    private String accountId;

    private String userUuid;

    /**
     * Defaults to 0; only 1 means muted.
     */
    private int mute;

    private int role;

    private int type;

    /**
     * An int code rather than a boolean, so compare it with 1 to find the user.
     */
    private int self;

    public String getNumber() {
        return number;
    }

    /**
     * Returns this for chaining; the number's format is not checked.
     */
    public RawAttendee setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getName() {
        return name;
    }

    public RawAttendee setName(String name) {
        this.name = name;
        return this;
    }

    public String getAliasEN() {
        return aliasEN;
    }

    public RawAttendee setAliasEN(String aliasEN) {
        this.aliasEN = aliasEN;
        return this;
    }

    public String getAliasCN() {
        return aliasCN;
    }

    public RawAttendee setAliasCN(String aliasCN) {
        this.aliasCN = aliasCN;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public RawAttendee setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getSms() {
        return sms;
    }

    public RawAttendee setSms(String sms) {
        this.sms = sms;
        return this;
    }

    public String getAccountId() {
        return accountId;
    }

    public RawAttendee setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public RawAttendee setUserUuid(String userUuid) {
        this.userUuid = userUuid;
        return this;
    }

    public int getMute() {
        return mute;
    }

    /**
     * Stores any int as given; nothing limits it to 0 or 1.
     */
    public RawAttendee setMute(int mute) {
        this.mute = mute;
        return this;
    }

    public int getRole() {
        return role;
    }

    public RawAttendee setRole(int role) {
        this.role = role;
        return this;
    }

    public int getType() {
        return type;
    }

    /**
     * Holds the SDK's raw code; no conversion to an enum happens here.
     */
    public RawAttendee setType(int type) {
        this.type = type;
        return this;
    }

    public int getSelf() {
        return self;
    }

    public RawAttendee setSelf(int self) {
        this.self = self;
        return this;
    }
}
