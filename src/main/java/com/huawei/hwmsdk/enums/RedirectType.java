/*
 * Converts redirect-type codes 0 to 3 between int and enum form, where 0 means no redirect and 1
 * redirects to another cloud server address.
 */
package com.huawei.hwmsdk.enums;

public enum RedirectType {
    NO_REDIRECT(0, "no need redirect.:不需要重定向"),
    REDIRECT_TO_OTHER_ADDR(1,"redirect to other cloud server address.:重定向到新的服务地址"),
    REDIRECT_TO_WELINK(2, "redirect to welink.:重定向到welink"),
    REDIRECT_TO_IDEAMANAGER(3,"redirect to ideamanager.:重定向到ideamanager");

    private int value;
    private String description;

    RedirectType(int value, String description){
        this.value = value;
        this.description = description;
    }

    /**
     * Codes outside 0–3 return null, which is distinct from NO_REDIRECT, so callers must not treat
     * null as 0.
     */
    public static RedirectType enumOf(int value){
        for(RedirectType e : RedirectType.values()){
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
