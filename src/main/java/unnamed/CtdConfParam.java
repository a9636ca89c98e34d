/*
 * Holds the two sides of a click-to-dial call and the guest password switch. Every setter returns
 * the same object, so a caller can build it in one expression, such as new
 * CtdConfParam().setCaller(a).setTarget(b).setGuestJoinWithoutPwd(true). Nothing is checked or
 * defaulted: an unset side reads as null.
 */
package unnamed;

/**
 * A click-to-dial call the open API starts: the caller and the callee, and whether guests join
 * without a password.
 */
public class CtdConfParam {
    private Member caller;

    private Member target;

    /**
     * False unless set, so guests do not join without a password by default.
     */
    private boolean guestJoinWithoutPwd;

    public Member getCaller() {
        return caller;
    }

    public CtdConfParam setCaller(Member caller) {
        this.caller = caller;
        return this;
    }

    public Member getTarget() {
        return target;
    }

    public CtdConfParam setTarget(Member target) {
        this.target = target;
        return this;
    }

    public boolean isGuestJoinWithoutPwd() {
        return guestJoinWithoutPwd;
    }

    public CtdConfParam setGuestJoinWithoutPwd(boolean guestJoinWithoutPwd) {
        this.guestJoinWithoutPwd = guestJoinWithoutPwd;
        return this;
    }

    /**
     * One side of the call.
     */
    public static class Member {
        /**
         * All seven fields start null and are set independently; a Member's setters also return
         * this, so each side can be built in one chain before it goes to setCaller or setTarget.
         */
        private String name;

        private String aliasCn;

        private String aliasEn;

        private String number;

        private String accountId;

        private String userUuid;

        private String extendedField;

        public String getName() {
            return name;
        }

        public Member setName(String name) {
            this.name = name;
            return this;
        }

        public String getAliasCn() {
            return aliasCn;
        }

        public Member setAliasCn(String aliasCn) {
            this.aliasCn = aliasCn;
            return this;
        }

        public String getAliasEn() {
            return aliasEn;
        }

        public Member setAliasEn(String aliasEn) {
            this.aliasEn = aliasEn;
            return this;
        }

        public String getNumber() {
            return number;
        }

        public Member setNumber(String number) {
            this.number = number;
            return this;
        }

        public String getAccountId() {
            return accountId;
        }

        public Member setAccountId(String accountId) {
            this.accountId = accountId;
            return this;
        }

        public String getUserUuid() {
            return userUuid;
        }

        public Member setUserUuid(String userUuid) {
            this.userUuid = userUuid;
            return this;
        }

        public String getExtendedField() {
            return extendedField;
        }

        public Member setExtendedField(String extendedField) {
            this.extendedField = extendedField;
            return this;
        }
    }
}
