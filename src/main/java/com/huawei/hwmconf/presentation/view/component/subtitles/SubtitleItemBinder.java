/*
 * Contract for filling one subtitle row's views from a translation entry.
 */
package com.huawei.hwmconf.presentation.view.component.subtitles;

import unnamed.TranslationResult2;

public interface SubtitleItemBinder {
    void bind(TranslationResult2 item, SubtitlesListAdapter.SubtitlesViewItemHolder holder);
}
