/*
 * Describes a handover between an old and a new holder of a chair role, with each side carried as
 * an int user id, a name and two alias strings. Each setter stores one field and returns this, so
 * a result can be built in one chained expression, and the getters return the values unchanged.
 */
package com.huawei.hwmsdk.model.result;

public class TransferChairManResultInfo {

    /**
     * Defaults to 0, as newChairUserId does, so an id that was never set reads as 0.
     */
    private int oldChairUserId;

    private String oldChairName;

    private int newChairUserId;

    private String newChairName;

    /**
     * The CN and EN aliases are independent strings; nothing here falls back from one to the other
     * when one of them is null.
     */
    private String newChairAliasCN;

    private String newChairAliasEN;

    private String oldChairAliasCN;

    private String oldChairAliasEN;

    public String getNewChairAliasCN() {
        return newChairAliasCN;
    }

    public String getNewChairAliasEN() {
        return newChairAliasEN;
    }

    public String getNewChairName() {
        return newChairName;
    }

    public int getNewChairUserId() {
        return newChairUserId;
    }

    public String getOldChairAliasCN() {
        return oldChairAliasCN;
    }

    public String getOldChairAliasEN() {
        return oldChairAliasEN;
    }

    public String getOldChairName() {
        return oldChairName;
    }

    public int getOldChairUserId() {
        return oldChairUserId;
    }

    /**
     * The setters, like the getters above, run in alphabetical order with new before old; only the
     * field list groups the values by side.
     */
    public TransferChairManResultInfo setNewChairAliasCN(String newChairAliasCN) {
        this.newChairAliasCN = newChairAliasCN;
        return this;
    }

    public TransferChairManResultInfo setNewChairAliasEN(String newChairAliasEN) {
        this.newChairAliasEN = newChairAliasEN;
        return this;
    }

    public TransferChairManResultInfo setNewChairName(String newChairName) {
        this.newChairName = newChairName;
        return this;
    }

    public TransferChairManResultInfo setNewChairUserId(int newChairUserId) {
        this.newChairUserId = newChairUserId;
        return this;
    }

    public TransferChairManResultInfo setOldChairAliasCN(String oldChairAliasCN) {
        this.oldChairAliasCN = oldChairAliasCN;
        return this;
    }

    public TransferChairManResultInfo setOldChairAliasEN(String oldChairAliasEN) {
        this.oldChairAliasEN = oldChairAliasEN;
        return this;
    }

    public TransferChairManResultInfo setOldChairName(String oldChairName) {
        this.oldChairName = oldChairName;
        return this;
    }

    public TransferChairManResultInfo setOldChairUserId(int oldChairUserId) {
        this.oldChairUserId = oldChairUserId;
        return this;
    }
}
