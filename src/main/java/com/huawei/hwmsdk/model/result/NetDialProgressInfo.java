/*
 * Lombok generates the getters and setters, and chain = true makes each setter return this, like
 * the hand-written beans here.
 */
package com.huawei.hwmsdk.model.result;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class NetDialProgressInfo {
    private String serviceType;

    private String domain;

    private int port;

    private int curTestIndex;

    private int totalTestNum;

    private int delayTime;

    /*已完成的测试数*/
    private int sn;
}
