/*
 * Converts nonce-query type codes 0 to 6 between int and enum form, covering login, assistants,
 * organization tree, interpretation, projection subtitle and AI assistants, plus BUTT at 6.
 */
package com.huawei.hwmsdk.enums;

public enum QueryNonceType {
    QUERY_NONCE_TYPE_LOGIN(0, "Indicates login.:登录"),
    QUERY_NONCE_TYPE_ASSISTANTS(1,"Indicates assistants.:助手"),
    QUERY_NONCE_TYPE_ORIANIZE(2, "Indicates organize.:组织树"),
    QUERY_NONCE_TYPE_INTERPRETATION(3,"Indicates interpretation.:传译设置"),
    QUERY_NONCE_TYPE_PROJECTION_SUBTITLE(4,"Indicates projection subtitle.:传译设置"),
    QUERY_NONCE_TYPE_AI_ASSISTANTS(5, "Indicates ai assistants.:AI助手"),
    QUERY_NONCE_TYPE_BUTT(6, "TODO");

    private int value;
    private String description;

    QueryNonceType(int value, String description){
        this.value = value;
        this.description = description;
    }

    /**
     * BUTT at 6 is itself a declared constant, so enumOf(6) returns it rather than null; only
     * codes outside 0–6 return null.
     */
    public static QueryNonceType enumOf(int value){
        for(QueryNonceType e : QueryNonceType.values()){
            if(e.value == value){
                return e;
            }
        }
        return null;
    }

    public String getDescription(){
        return description;
    }

    public int getValue(){
        return value;
    }
}
