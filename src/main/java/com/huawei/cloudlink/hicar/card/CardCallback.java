package com.huawei.cloudlink.hicar.card;

/**
 * Hands on the result of making the in-meeting card on the car screen.
 */
public interface CardCallback {
}
