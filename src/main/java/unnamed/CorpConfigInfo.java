/*
 * Plain holder of three enterprise switches, each read and written through its own getter and
 * setter without checks; a switch never set reads as false, so it counts as off.
 */
package unnamed;

/**
 * The enterprise's meeting settings as the app reads them: dial-out, recording and summaries.
 */
public class CorpConfigInfo {
    private boolean enablePstn;

    private boolean enableRecord;

    private boolean corpEnableSummary;

    public boolean getEnablePstn() {
        return enablePstn;
    }

    public void setEnablePstn(boolean enablePstn) {
        this.enablePstn = enablePstn;
    }

    public boolean getEnableRecord() {
        return enableRecord;
    }

    public void setEnableRecord(boolean enableRecord) {
        this.enableRecord = enableRecord;
    }

    public boolean getCorpEnableSummary() {
        return corpEnableSummary;
    }

    public void setCorpEnableSummary(boolean corpEnableSummary) {
        this.corpEnableSummary = corpEnableSummary;
    }
}
