/*
 * Serializable holder for plan-description text in Chinese and English, plus three numeric limits.
 * Each text getter returns its field when set and otherwise a fixed built-in string, so a partly
 * filled object still gives complete text. Setting a field back to null restores the default. The
 * numeric getters have no such fallback and return 0 until set.
 */
package unnamed;

import java.io.Serializable;

public class PlanConfig implements Serializable {
    /**
     * Fixed so serialized copies stay readable as the class changes. Field names are part of the
     * serialized form, so renaming one makes its stored value read back as null, which the getter
     * then replaces with the default.
     */
    private static final long serialVersionUID = -3028490615216507695L;
    /**
     * Each text field stays null until its setter runs. Only null, not an empty string, triggers
     * the getter's default.
     */
    private String chineseEnterpriseManagementFirstItem;
    private String chineseEnterpriseManagementSecondItem;
    private String chineseFreeEnterpriseConfResources;
    private String chineseFreeEnterpriseSingleConfDuration;
    private String chineseFreePersonConfResources;
    private String chineseFreePersonSingleConfDuration;
    private String chineseImprovedMeetingExperienceFirstItem;
    private String chineseImprovedMeetingExperienceSecondItem;
    private String chineseImprovedMeetingExperienceThirdItem;
    /**
     * English counterparts of the Chinese fields above, paired one to one by name.
     */
    private String englishEnterpriseManagementFirstItem;
    private String englishEnterpriseManagementSecondItem;
    private String englishFreeEnterpriseConfResources;
    private String englishFreeEnterpriseSingleConfDuration;
    private String englishFreePersonConfResources;
    private String englishFreePersonSingleConfDuration;
    private String englishImprovedMeetingExperienceFirstItem;
    private String englishImprovedMeetingExperienceSecondItem;
    private String englishImprovedMeetingExperienceThirdItem;
    /**
     * No default here: an unset value reads as 0, even though the built-in text mentions 50
     * participants and 45 minutes. The numbers and the text are stored separately, and nothing in
     * this class keeps them in step.
     */
    private int freeEnterpriseAccountExpireMonth;
    private int freeEnterpriseMaxParticipants;
    private int freePersonMaxParticipants;
    /**
     * Leaves every field unset, so all text getters return defaults and all numbers are 0.
     */
    public PlanConfig() {
    }

    public String getChineseEnterpriseManagementFirstItem() {
        // A null check rather than an empty check, so an empty string set by a caller is returned
        // as is.
        if(this.chineseEnterpriseManagementFirstItem == null) {
            return "开通企业通讯录";
        }

        return this.chineseEnterpriseManagementFirstItem;
    }

    public String getChineseEnterpriseManagementSecondItem() {
        if(this.chineseEnterpriseManagementSecondItem == null) {
            return "可添加和管理成员";
        }

        return this.chineseEnterpriseManagementSecondItem;
    }

    public String getChineseFreeEnterpriseConfResources() {
        // The enterprise and personal defaults share the same resource text, and the two duration
        // defaults also match. Until values are set, these getters give identical text for both
        // plans.
        if(this.chineseFreeEnterpriseConfResources == null) {
            return "50方云会议室";
        }

        return this.chineseFreeEnterpriseConfResources;
    }

    public String getChineseFreeEnterpriseSingleConfDuration() {
        if(this.chineseFreeEnterpriseSingleConfDuration == null) {
            return "限时45分钟";
        }

        return this.chineseFreeEnterpriseSingleConfDuration;
    }

    public String getChineseFreePersonConfResources() {
        if(this.chineseFreePersonConfResources == null) {
            return "50方云会议室";
        }

        return this.chineseFreePersonConfResources;
    }

    public String getChineseFreePersonSingleConfDuration() {
        if(this.chineseFreePersonSingleConfDuration == null) {
            return "限时45分钟";
        }

        return this.chineseFreePersonSingleConfDuration;
    }

    public String getChineseImprovedMeetingExperienceFirstItem() {
        if(this.chineseImprovedMeetingExperienceFirstItem == null) {
            return "灵活组会，最高可达50名参会者（单次45分钟）";
        }

        return this.chineseImprovedMeetingExperienceFirstItem;
    }

    public String getChineseImprovedMeetingExperienceSecondItem() {
        if(this.chineseImprovedMeetingExperienceSecondItem == null) {
            return "多种方式组织会议，轻松又便捷";
        }

        return this.chineseImprovedMeetingExperienceSecondItem;
    }

    public String getChineseImprovedMeetingExperienceThirdItem() {
        if(this.chineseImprovedMeetingExperienceThirdItem == null) {
            return "全方位隐私保护，会议更安全";
        }

        return this.chineseImprovedMeetingExperienceThirdItem;
    }

    /**
     * English getters follow the same null-only fallback rule as the Chinese ones.
     */
    public String getEnglishEnterpriseManagementFirstItem() {
        if(this.englishEnterpriseManagementFirstItem == null) {
            return "Corporate directory";
        }

        return this.englishEnterpriseManagementFirstItem;
    }

    public String getEnglishEnterpriseManagementSecondItem() {
        if(this.englishEnterpriseManagementSecondItem == null) {
            return "Member management";
        }

        return this.englishEnterpriseManagementSecondItem;
    }

    public String getEnglishFreeEnterpriseConfResources() {
        if(this.englishFreeEnterpriseConfResources == null) {
            return "50 in cloud meeting room";
        }

        return this.englishFreeEnterpriseConfResources;
    }

    public String getEnglishFreeEnterpriseSingleConfDuration() {
        if(this.englishFreeEnterpriseSingleConfDuration == null) {
            return "45 min";
        }

        return this.englishFreeEnterpriseSingleConfDuration;
    }

    public String getEnglishFreePersonConfResources() {
        if(this.englishFreePersonConfResources == null) {
            return "50 in cloud meeting room";
        }

        return this.englishFreePersonConfResources;
    }

    public String getEnglishFreePersonSingleConfDuration() {
        if(this.englishFreePersonSingleConfDuration == null) {
            return "45 min";
        }

        return this.englishFreePersonSingleConfDuration;
    }

    public String getEnglishImprovedMeetingExperienceFirstItem() {
        if(this.englishImprovedMeetingExperienceFirstItem == null) {
            // This default states 50 participants and 45 minutes in one sentence. It is
            // independent of getFreePersonMaxParticipants and the duration getters.
            return "Flexible meetings with up to 50 participants and 45 minutes per meeting";
        }

        return this.englishImprovedMeetingExperienceFirstItem;
    }

    public String getEnglishImprovedMeetingExperienceSecondItem() {
        if(this.englishImprovedMeetingExperienceSecondItem == null) {
            return "Plenty of ways to easily organize meetings";
        }

        return this.englishImprovedMeetingExperienceSecondItem;
    }

    public String getEnglishImprovedMeetingExperienceThirdItem() {
        if(this.englishImprovedMeetingExperienceThirdItem == null) {
            return "Comprehensive privacy protection";
        }

        return this.englishImprovedMeetingExperienceThirdItem;
    }

    /**
     * Plain field read: 0 when never set, with no range check on either set or get.
     */
    public int getFreeEnterpriseAccountExpireMonth() {
        return this.freeEnterpriseAccountExpireMonth;
    }

    /**
     * Independent of getFreePersonMaxParticipants; neither falls back to the other.
     */
    public int getFreeEnterpriseMaxParticipants() {
        return this.freeEnterpriseMaxParticipants;
    }

    public int getFreePersonMaxParticipants() {
        return this.freePersonMaxParticipants;
    }

    /**
     * Setters store any value unchanged, including null, which makes the getter fall back to its
     * default again.
     */
    public void setChineseEnterpriseManagementFirstItem(String chineseEnterpriseManagementFirstItem) {
        this.chineseEnterpriseManagementFirstItem = chineseEnterpriseManagementFirstItem;
    }

    public void setChineseEnterpriseManagementSecondItem(String chineseEnterpriseManagementSecondItem) {
        this.chineseEnterpriseManagementSecondItem = chineseEnterpriseManagementSecondItem;
    }

    public void setChineseFreeEnterpriseConfResources(String chineseFreeEnterpriseConfResources) {
        this.chineseFreeEnterpriseConfResources = chineseFreeEnterpriseConfResources;
    }

    public void setChineseFreeEnterpriseSingleConfDuration(String chineseFreeEnterpriseSingleConfDuration) {
        this.chineseFreeEnterpriseSingleConfDuration = chineseFreeEnterpriseSingleConfDuration;
    }

    public void setChineseFreePersonConfResources(String chineseFreePersonConfResources) {
        this.chineseFreePersonConfResources = chineseFreePersonConfResources;
    }

    public void setChineseFreePersonSingleConfDuration(String chineseFreePersonSingleConfDuration) {
        this.chineseFreePersonSingleConfDuration = chineseFreePersonSingleConfDuration;
    }

    /**
     * Chinese and English setters are independent. Setting one language leaves the other on its
     * own value or default, so the two can differ.
     */
    public void setChineseImprovedMeetingExperienceFirstItem(String chineseImprovedMeetingExperienceFirstItem) {
        this.chineseImprovedMeetingExperienceFirstItem = chineseImprovedMeetingExperienceFirstItem;
    }

    public void setChineseImprovedMeetingExperienceSecondItem(String chineseImprovedMeetingExperienceSecondItem) {
        this.chineseImprovedMeetingExperienceSecondItem = chineseImprovedMeetingExperienceSecondItem;
    }

    public void setChineseImprovedMeetingExperienceThirdItem(String chineseImprovedMeetingExperienceThirdItem) {
        this.chineseImprovedMeetingExperienceThirdItem = chineseImprovedMeetingExperienceThirdItem;
    }

    public void setEnglishEnterpriseManagementFirstItem(String englishEnterpriseManagementFirstItem) {
        this.englishEnterpriseManagementFirstItem = englishEnterpriseManagementFirstItem;
    }

    public void setEnglishEnterpriseManagementSecondItem(String englishEnterpriseManagementSecondItem) {
        this.englishEnterpriseManagementSecondItem = englishEnterpriseManagementSecondItem;
    }

    public void setEnglishFreeEnterpriseConfResources(String englishFreeEnterpriseConfResources) {
        this.englishFreeEnterpriseConfResources = englishFreeEnterpriseConfResources;
    }

    public void setEnglishFreeEnterpriseSingleConfDuration(String englishFreeEnterpriseSingleConfDuration) {
        this.englishFreeEnterpriseSingleConfDuration = englishFreeEnterpriseSingleConfDuration;
    }

    public void setEnglishFreePersonConfResources(String englishFreePersonConfResources) {
        this.englishFreePersonConfResources = englishFreePersonConfResources;
    }

    public void setEnglishFreePersonSingleConfDuration(String englishFreePersonSingleConfDuration) {
        this.englishFreePersonSingleConfDuration = englishFreePersonSingleConfDuration;
    }

    public void setEnglishImprovedMeetingExperienceFirstItem(String englishImprovedMeetingExperienceFirstItem) {
        this.englishImprovedMeetingExperienceFirstItem = englishImprovedMeetingExperienceFirstItem;
    }

    public void setEnglishImprovedMeetingExperienceSecondItem(String englishImprovedMeetingExperienceSecondItem) {
        this.englishImprovedMeetingExperienceSecondItem = englishImprovedMeetingExperienceSecondItem;
    }

    public void setEnglishImprovedMeetingExperienceThirdItem(String englishImprovedMeetingExperienceThirdItem) {
        this.englishImprovedMeetingExperienceThirdItem = englishImprovedMeetingExperienceThirdItem;
    }

    /**
     * Accepts any int, including zero or negative values; no check is made here.
     */
    public void setFreeEnterpriseAccountExpireMonth(int freeEnterpriseAccountExpireMonth) {
        this.freeEnterpriseAccountExpireMonth = freeEnterpriseAccountExpireMonth;
    }

    public void setFreeEnterpriseMaxParticipants(int freeEnterpriseMaxParticipants) {
        this.freeEnterpriseMaxParticipants = freeEnterpriseMaxParticipants;
    }

    /**
     * Like the other numeric setters, no bounds check is made; the value is only handed back by
     * its getter.
     */
    public void setFreePersonMaxParticipants(int freePersonMaxParticipants) {
        this.freePersonMaxParticipants = freePersonMaxParticipants;
    }
}
