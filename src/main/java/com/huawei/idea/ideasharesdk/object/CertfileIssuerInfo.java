/*
 * Mutable holder for the issuer and validity details of a certificate file, filled through setters
 * and read through getters. There is no validation or conversion between fields. Start and end
 * times are kept twice: as strings, and as separate year, month and day ints plus a long. Nothing
 * here keeps the two forms in agreement, so whoever fills the object must set both. toString
 * prints every field, so one call shows the whole record.
 */
package com.huawei.idea.ideasharesdk.object;

public class CertfileIssuerInfo {
    /**
     * Stored as a plain int; this class gives its values no meaning and does not derive it from
     * the other fields.
     */
    private int verifySuccess;
    private String country;
    private String organization;
    private String organizationUnit;
    private String locality;
    private String emailAddress;
    /**
     * The getter and setter use the same spelling, so callers must go through getComonName and
     * setComonName.
     */
    private String comonName;
    private String certfileName;
    /**
     * Both values are stored as the given strings; they are never parsed or checked against each
     * other.
     */
    private String noBefore;
    private String noAfter;
    private String encryptMethod;
    private String subjectName;
    /**
     * String forms of the period, set independently of the numeric fields below, which are not
     * filled from them.
     */
    private String startTime;
    private String endTime;
    /**
     * Numeric parts of the start time; each stays 0 until its setter runs.
     */
    private int startTimeForGetTimeYear;
    private int startTimeForGetTimeMon;
    private int startTimeForGetTimeDay;
    /**
     * Long form of the start time; this class only stores and returns it and fixes no unit.
     */
    private long startTimeForGetTimeT;
    /**
     * The same split as the start-time fields, applied to the end time; the end is not checked to
     * be after the start.
     */
    private int endTimeForGetTimeYear;
    private int endTimeForGetTimeMon;
    private int endTimeForGetTimeDay;
    private long endTimeForGetTimeT;

    /**
     * Getters return the stored values directly; a field never set gives null for strings and 0
     * for numbers.
     */
    public String getCertfileName() {
        return certfileName;
    }

    public String getComonName() {
        return comonName;
    }

    public String getCountry() {
        return country;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getEncryptMethod() {
        return encryptMethod;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getEndTimeForGetTimeDay() {
        return endTimeForGetTimeDay;
    }

    public int getEndTimeForGetTimeMon() {
        return endTimeForGetTimeMon;
    }

    public long getEndTimeForGetTimeT() {
        return endTimeForGetTimeT;
    }

    public int getEndTimeForGetTimeYear() {
        return endTimeForGetTimeYear;
    }

    public String getLocality() {
        return locality;
    }

    public String getNoAfter() {
        return noAfter;
    }

    public String getNoBefore() {
        return noBefore;
    }

    public String getOrganization() {
        return organization;
    }

    public String getOrganizationUnit() {
        return organizationUnit;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStartTimeForGetTimeDay() {
        return startTimeForGetTimeDay;
    }

    public int getStartTimeForGetTimeMon() {
        return startTimeForGetTimeMon;
    }

    public long getStartTimeForGetTimeT() {
        return startTimeForGetTimeT;
    }

    public int getStartTimeForGetTimeYear() {
        return startTimeForGetTimeYear;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getVerifySuccess() {
        return verifySuccess;
    }

    /**
     * Setters accept any value, including null or empty strings, with no checks.
     */
    public void setCertfileName(String certfileName) {
        this.certfileName = certfileName;
    }

    public void setComonName(String comonName) {
        this.comonName = comonName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setEncryptMethod(String encryptMethod) {
        this.encryptMethod = encryptMethod;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEndTimeForGetTimeDay(int endTimeForGetTimeDay) {
        this.endTimeForGetTimeDay = endTimeForGetTimeDay;
    }

    public void setEndTimeForGetTimeMon(int endTimeForGetTimeMon) {
        this.endTimeForGetTimeMon = endTimeForGetTimeMon;
    }

    public void setEndTimeForGetTimeT(long endTimeForGetTimeT) {
        this.endTimeForGetTimeT = endTimeForGetTimeT;
    }

    public void setEndTimeForGetTimeYear(int endTimeForGetTimeYear) {
        this.endTimeForGetTimeYear = endTimeForGetTimeYear;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setNoAfter(String noAfter) {
        this.noAfter = noAfter;
    }

    public void setNoBefore(String noBefore) {
        this.noBefore = noBefore;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setOrganizationUnit(String organizationUnit) {
        this.organizationUnit = organizationUnit;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStartTimeForGetTimeDay(int startTimeForGetTimeDay) {
        this.startTimeForGetTimeDay = startTimeForGetTimeDay;
    }

    public void setStartTimeForGetTimeMon(int startTimeForGetTimeMon) {
        this.startTimeForGetTimeMon = startTimeForGetTimeMon;
    }

    public void setStartTimeForGetTimeT(long startTimeForGetTimeT) {
        this.startTimeForGetTimeT = startTimeForGetTimeT;
    }

    public void setStartTimeForGetTimeYear(int startTimeForGetTimeYear) {
        this.startTimeForGetTimeYear = startTimeForGetTimeYear;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setVerifySuccess(int verifySuccess) {
        this.verifySuccess = verifySuccess;
    }

    /**
     * Includes all 22 fields; strings are wrapped in single quotes, so an unset string field
     * prints as 'null'.
     */
    @Override
    public String toString() {
        return "CertfileIssuerInfo{"
                + "verifySuccess=" + verifySuccess
                + ", country='" + country + '\''
                + ", organization='" + organization + '\''
                + ", organizationUnit='" + organizationUnit + '\''
                + ", locality='" + locality + '\''
                + ", emailAddress='" + emailAddress + '\''
                + ", comonName='" + comonName + '\''
                + ", certfileName='" + certfileName + '\''
                + ", noBefore='" + noBefore + '\''
                + ", noAfter='" + noAfter + '\''
                + ", encryptMethod='" + encryptMethod + '\''
                + ", subjectName='" + subjectName + '\''
                + ", startTime='" + startTime + '\''
                + ", endTime='" + endTime + '\''
                + ", startTimeForGetTimeYear=" + startTimeForGetTimeYear
                + ", startTimeForGetTimeMon=" + startTimeForGetTimeMon
                + ", startTimeForGetTimeDay=" + startTimeForGetTimeDay
                + ", startTimeForGetTimeT=" + startTimeForGetTimeT
                + ", endTimeForGetTimeYear=" + endTimeForGetTimeYear
                + ", endTimeForGetTimeMon=" + endTimeForGetTimeMon
                + ", endTimeForGetTimeDay=" + endTimeForGetTimeDay
                + ", endTimeForGetTimeT=" + endTimeForGetTimeT
                + '}';
    }
}
