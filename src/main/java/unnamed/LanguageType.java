package unnamed;

/**
 * The language the host app sets for the UI SDK: Chinese, English, or one of its own by code.
 */
public enum LanguageType {
    LANGUAGE_TYPE_CN_ZH,
    LANGUAGE_TYPE_EN,
    LANGUAGE_TYPE_CUSTOMIZED
}
