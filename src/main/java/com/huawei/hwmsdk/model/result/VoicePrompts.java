package com.huawei.hwmsdk.model.result;

/**
 * Voice Prompts.
 */
public class VoicePrompts {
}
