/*
 * Holds integer resource ids as public constants, and its private constructor means it cannot be
 * instantiated.
 */
package unnamed;

public final class HmsResourceIds {
    public static final int hms_apk_not_installed_hints = 2131820644;
    public static final int hms_bindfaildlg_message = 2131820645;
    public static final int hms_bindfaildlg_title = 2131820646;
    public static final int hms_confirm = 2131820647;
    public static final int hms_is_spoof = 2131820648;
    public static final int hms_spoof_hints = 2131820650;
    public static final int push_cat_body;
    public static final int push_cat_head;

    static {
        push_cat_body = 2131824461;
        push_cat_head = 2131824462;
    }

    private HmsResourceIds() {
    }
}
