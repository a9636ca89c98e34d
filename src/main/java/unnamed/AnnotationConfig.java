package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The pens of the annotation toolbar: colour 0 black, 1 red, 2 green, 3 blue, each with its
 * value (RRGGBBAA) and its icons, and which tools the own role may use.
 */
public class AnnotationConfig {
    private static final List<Integer> COLOR_VALUES = Arrays.asList(0x000000FF, 0xF34B4BFF, 0x30B45AFF, 0x256FFFFF);
    private static final int[] COLOR_ICONS = {
        DrawableResources.hwmconf_float_color_black, DrawableResources.hwmconf_float_color_red,
        DrawableResources.hwmconf_float_color_green, DrawableResources.hwmconf_float_color_blue
    };
    private static final int[] PEN_ICONS = {
        DrawableResources.hwmconf_float_anno_pen_black, DrawableResources.hwmconf_float_anno_pen_red,
        DrawableResources.hwmconf_float_anno_pen_green, DrawableResources.hwmconf_float_anno_pen_blue
    };

    private final List<Integer> colorList = new ArrayList<>();
    private boolean settingSupported;

    /**
     * Reads the role at the time the toolbar is built: hosts and co-hosts get the settings.
     */
    public void init() {
        colorList.clear();
        for (int i = 0; i < COLOR_VALUES.size(); i++) {
            colorList.add(i);
        }
        settingSupported = ConfRoleUtil.isSelfHostOrCoHost();
    }

    public List<Integer> getColorList() {
        return colorList;
    }

    public List<Integer> getColorValues() {
        return COLOR_VALUES;
    }

    public int getColorIconRes(int index) {
        return COLOR_ICONS[index];
    }

    public int getPenIconRes(int index) {
        return PEN_ICONS[index];
    }

    public boolean isSettingSupported() {
        return settingSupported;
    }

    /**
     * Hosts and co-hosts may clear the annotations of others; everyone else clears only the own.
     */
    public static boolean isClearAllSupported() {
        return ConfRoleUtil.isSelfHostOrCoHost();
    }

    public static boolean isAllowOthersAnnotate() {
        return ConfSettings.isAnnotationEnabledByDefault();
    }
}
