package unnamed;

import com.huawei.hwmsdk.enums.AutoRegisterMode;

/**
 * Whether an anonymous joiner is registered on the way in (and so verified by SMS), and how.
 */
public interface AutoRegisterConfig {
    boolean isAutoRegister();

    AutoRegisterMode getRegisterMode();
}
