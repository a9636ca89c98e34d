package com.huawei.hwmbiz.report.model;

/**
 * The violation report sent as the form part "reportDTO" (JSON): its type, the meeting, the text,
 * who reports and whom.
 */
public class ReportDTO {
    private String reportType;

    private String confId;

    private String description;

    private ReporterInfo reporterInfo;

    private ViolatorInfo violatorInfo;

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ReporterInfo getReporterInfo() {
        return reporterInfo;
    }

    public void setReporterInfo(ReporterInfo reporterInfo) {
        this.reporterInfo = reporterInfo;
    }

    public ViolatorInfo getViolatorInfo() {
        return violatorInfo;
    }

    public void setViolatorInfo(ViolatorInfo violatorInfo) {
        this.violatorInfo = violatorInfo;
    }

    /** Who reports: a name and a way to reach them. */
    public static class ReporterInfo {
        private String name;

        private String contact;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }
    }

    /** Who is reported: account and name, either may be left out. */
    public static class ViolatorInfo {
        private String account;

        private String name;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
