/*
 * Names algorithm backend abilities by integer code: -1 for unknown, 0 for none, and single-bit
 * codes from 8 to 2048 for each backend. enumOf and getValue convert between code and constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * 算法能力.
 *
 */
public enum AlgoAbility {
    ALGO_ABILITY_UNKNOWN(-1, "unknown algo ability:能力未知，数据未获得"),
    ALGO_ABILITY_NONE(0, "no any ability:无能力"),
    ALGO_ABILITY_OPENVINO_CPU(8, "support openvino cpu:支持openvino cpu能力"),
    ALGO_ABILITY_OPENVINO_GPU(16, "support openvino gpu:支持openvino gpu能力"),
    ALGO_ABILITY_MNN_CPU(32, "support mnn gpu:支持mnn cpu能力"),
    ALGO_ABILITY_MNN_GPU_IVC(64, "support mnn gpu ivc:支持mnn gpu ivc能力"),
    ALGO_ABILITY_MNN_GPU_EVC(128, "support mnn gpu evc:支持mnn gpu evc能力"),
    ALGO_ABILITY_HIAI_NPU(1024, "support hiai npu:支持HiAI NPU能力"),
    ALGO_ABILITY_OPENVINO_NPU(2048, "support openvino npu:openvino NPU能力"),;

    AlgoAbility(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static AlgoAbility enumOf(int value) {
        // Matches by exact equality, not by bit test. A combined code such as 8 | 16 = 24
        // therefore returns null rather than either OPENVINO constant, and only a single listed
        // code resolves, e.g. 1024 for ALGO_ABILITY_HIAI_NPU.
        for (AlgoAbility item : AlgoAbility.values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }

    /**
     * 取枚举的描述
     *
     * @return 枚举的描述
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * 值转换
     *
     * @return 枚举的Value
     */
    public int getValue() {
        return this.value;
    }

    private int value;

    private String description;
}
