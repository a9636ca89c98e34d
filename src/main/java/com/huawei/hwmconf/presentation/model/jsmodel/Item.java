/*
 * One address-book item with names, number, pinyin, selection state, id, number data, a list of
 * phone entries, a push count and an expanded flag. Only getters exist, so shown Java code cannot
 * set these fields; RawData holds an Item through setItem and getItem.
 */
package com.huawei.hwmconf.presentation.model.jsmodel;

import unnamed.BaseModel;

import java.util.List;

/**
 * 地址薄数据项对象
 */

public class Item extends BaseModel {
    // 显示名称
    private String displayName;

    // 姓名
    private String numberName;

    // 号码
    private String number;

    // 拼音
    private String pinyin;

    // 是否选中
    private int isSelected;

    // item id
    private int id ;

    // 号码数据
    private NumberInfo numberInfo;

    /**
     * Each entry pairs a number with a String type; null if never filled.
     */
    private List<PhoneNumbers> phoneNumbers;

    private int pushCount;

    private boolean isExpanded ;

    public String getDisplayName() {
        return displayName;
    }

    public String getNumberName() {
        return numberName;
    }

    public String getNumber() {
        return number;
    }

    public NumberInfo getNumberInfo() {
        return numberInfo;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public List<PhoneNumbers> getPhoneNumbers() {
        return phoneNumbers;
    }

    public int getId() {
        return id;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getPushCount() {
        return pushCount;
    }

    public boolean getIsExpanded() {
        return isExpanded;
    }
}
