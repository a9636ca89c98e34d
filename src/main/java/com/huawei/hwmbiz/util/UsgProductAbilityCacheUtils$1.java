package com.huawei.hwmbiz.util;

import com.google.gson.reflect.TypeToken;
import com.huawei.hwmbiz.login.model.config.ProductAbilityConfig;

import java.util.List;

/**
 * Gson type token for a list of product ability configs.
 */
class UsgProductAbilityCacheUtils$1 extends TypeToken<List<ProductAbilityConfig>> {}
