package unnamed;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Fixed serialVersionUIDs: changing them makes previously serialized instances unreadable. The
 * three parts stay null until their setters are called.
 */
public class ParticipantDetails implements Serializable {
    private static final long serialVersionUID = 310565859407738574L;
    private DescriptionInfo description;


    private TerminalDetails terminalInfo;


    private UserDetails userInfo;




    /**
     * Getter method for property description.
     * @return property value of description
     */
    public DescriptionInfo getDescription() {
        return description;
    }

    /**
     * Getter method for property terminalInfo.
     * @return property value of terminalInfo
     */
    public TerminalDetails getTerminalInfo() {
        return terminalInfo;
    }

    /**
     * Getter method for property userInfo.
     * @return property value of userInfo
     */
    public UserDetails getUserInfo() {
        return userInfo;
    }



    /**
     * Setter method for property <tt>description</tt>.
     * @param description value to be assigned to property description
     */
    public void setDescription(DescriptionInfo description) {
        this.description = description;
    }

    /**
     * Setter method for property <tt>terminalInfo</tt>.
     * @param terminalInfo value to be assigned to property terminalInfo
     */
    public void setTerminalInfo(TerminalDetails terminalInfo) {
        this.terminalInfo = terminalInfo;
    }

    /**
     * Setter method for property <tt>userInfo</tt>.
     * @param userInfo value to be assigned to property userInfo
     */
    public void setUserInfo(UserDetails userInfo) {
        this.userInfo = userInfo;
    }



    /**
     * The nested detail classes have no setters, so values are fixed at construction.
     */
    public static class DescriptionInfo implements Serializable {
        private static final long serialVersionUID = 1618048805104575164L;
        private String summary;
        private String detail;



        /**
         * Null or empty arguments leave the field null, so getters return null or a non-empty
         * string, never "".
         */
        public DescriptionInfo(String summaryText, String detailText) {
            if (!TextUtils.isEmpty(summaryText)) {
                summary = summaryText;
            }

            if (!TextUtils.isEmpty(detailText)) {
                detail = detailText;
            }

        }

        /**
         * Getter method for property detail.
         * @return property value of detail
         */
        public String getDetail() {
            return detail;
        }



        /**
         * Getter method for property summary.
         * @return property value of summary
         */
        public String getSummary() {
            return summary;
        }
    }

    public static class TerminalDetails implements Serializable {
        private static final long serialVersionUID = 7362895469280455479L;
        private String type;


        private String model;



        /**
         * Same rule applies: a null or empty type or model stays null.
         */
        public TerminalDetails(String t, String m) {
            if (!TextUtils.isEmpty(t)) {
                type = t;
            }

            if (!TextUtils.isEmpty(m)) {
                model = m;
            }

        }

        /**
         * Getter method for property model.
         * @return property value of model
         */
        public String getModel() {
            return model;
        }



        /**
         * Getter method for property type.
         * @return property value of type
         */
        public String getType() {
            return type;
        }
    }

    public static class UserDetails implements Serializable {
        private static final long serialVersionUID = -8410658171669279373L;
        private String name;


        private String email;


        private String account;


        private String phone;



        /**
         * Argument order is name, account, phone, email, which differs from the field order. Null
         * or empty values stay null.
         */
        public UserDetails(String n, String c, String p, String e) {
            if (!TextUtils.isEmpty(n)) {
                name = n;
            }

            if (!TextUtils.isEmpty(c)) {
                account = c;
            }

            if (!TextUtils.isEmpty(p)) {
                phone = p;
            }

            if (!TextUtils.isEmpty(e)) {
                email = e;
            }

        }

        /**
         * Getter method for property account.
         * @return property value of account
         */
        public String getAccount() {
            return account;
        }

        /**
         * Getter method for property email.
         * @return property value of email
         */
        public String getEmail() {
            return email;
        }

        /**
         * Getter method for property name.
         * @return property value of name
         */
        public String getName() {
            return name;
        }

        /**
         * Getter method for property phone.
         * @return property value of phone
         */
        public String getPhone() {
            return phone;
        }
    }


}
