/*
 * Holds a contact's name, phone, email, company, job title and two identifiers on top of the
 * parent session fields. Every string field starts as an empty string, and every setter rejects
 * null through the Kotlin runtime check, so these getters do not hand back null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ContactInfo extends SessionInfo2 {
    /**
     * Empty-string defaults make a freshly created contact read as blank rather than null.
     */
    private String firstName = "";

    private String lastName = "";

    private String phone = "";

    private String email = "";

    private String company = "";

    private String jobTitle = "";

    private String note = "";

    private String appId = "";

    private String agentId = "";

    public final String getLastName() {
        return this.lastName;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getCompany() {
        return this.company;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getJobTitle() {
        return this.jobTitle;
    }

    public final void setLastName(String value) {
        // Throws if value is null, so callers holding possibly null input must substitute a
        // default first; each setter below repeats this check.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.lastName = value;
    }

    public final void setFirstName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.firstName = value;
    }

    public final void setEmail(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.email = value;
    }

    public final void setPhone(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.phone = value;
    }

    public final void setJobTitle(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.jobTitle = value;
    }

    /**
     * appId and agentId follow the same non-null contract as the name and contact fields.
     */
    public final String getAppId() {
        return this.appId;
    }

    public final String getAgentId() {
        return this.agentId;
    }

    public final void setAppId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.appId = value;
    }

    public final void setAgentId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.agentId = value;
    }
}
