/*
 * Picks between two shared subtitle binders by how many subtitle messages are shown.
 */
package unnamed;

import com.huawei.hwmconf.presentation.view.component.subtitles.CompactSubtitleBinder;
import com.huawei.hwmconf.presentation.view.component.subtitles.FullSubtitleBinder;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitleItemBinder;

import java.util.Arrays;
import java.util.List;

/**
 * 字幕显示框样式选择器
 */
public class SubtitleComponentSelector {
    /**
     * Order matters: index 0 is the full binder and index 1 the compact one.
     */
    private static final List COMPONENTS = Arrays.asList(
        new FullSubtitleBinder(),
        new CompactSubtitleBinder());

    /**
     * 返回一个字幕显示样式
     *
     * @param subtitles 字幕消息集合
     * @return 字幕显示样式插件
     */
    public static SubtitleItemBinder selectComponent(List subtitles) {
        // Null or a single subtitle gives the full binder; two or more give the compact one.
        if (subtitles != null && subtitles.size() >= 2) {
            return (SubtitleItemBinder) COMPONENTS.get(1);
        }
        return (SubtitleItemBinder) COMPONENTS.get(0);
    }
}
