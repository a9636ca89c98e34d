/*
 * Fills a subtitle row in a compact layout where the content takes at most two lines. bind picks
 * the bilingual or monolingual path from SubtitlesManager's global setting, and both paths branch
 * on whether the entry's target language is SUBTITLE_LANGUAGE_DEFAULT. Every path sets
 * translateView's visibility, since RecyclerView reuses holders and a translation row left visible
 * from an earlier entry would otherwise remain.
 */
package com.huawei.hwmconf.presentation.view.component.subtitles;

import android.text.TextUtils;
import android.view.View;

import com.huawei.hwmsdk.enums.TargetLanguageType;

import unnamed.LanguageConfigManager;
import unnamed.TranslationResult2;

/**
 * 单行或者双行实时字幕绑定
 */
public class CompactSubtitleBinder implements SubtitleItemBinder {

    @Override
    public void bind(TranslationResult2 item, SubtitlesListAdapter.SubtitlesViewItemHolder holder) {
        if (SubtitlesManager.getInstance().isBilingualSubtitle()) {
            bindBilingual(item, holder);
        } else {
            bindMonolingual(item, holder);
        }
    }

    /**
     * 双语展示
     */
    public void bindBilingual(TranslationResult2 item, SubtitlesListAdapter.SubtitlesViewItemHolder holder) {
        if (item == null || holder == null) {
            return;
        }
        // With the default target language, the primary text gets both lines and there is no
        // translation row. With any other target language, the primary text gets one line and the
        // secondary text one line, two in total.
        boolean isBilingual = item.getTargetLanguage() == TargetLanguageType.SUBTITLE_LANGUAGE_DEFAULT;
        int maxLine = isBilingual ? 2 : 1;
        holder.nameView.setText(item.getText() + ":");
        holder.contentView.setMaxLines(maxLine);
        holder.contentView.setText(item.getPrimaryText());
        LanguageConfigManager.fitText(item.getPrimaryText(), maxLine, holder.contentView);
        if (isBilingual) {
            holder.translateView.setVisibility(View.GONE);
        } else {
            // With empty secondary text, translateView is hidden.
            if (TextUtils.isEmpty(item.getSecondaryText())) {
                holder.translateView.setVisibility(View.GONE);
                return;
            }
            holder.translateView.setVisibility(View.VISIBLE);
            holder.translateView.setMaxLines(1);
            holder.translateView.setText(item.getSecondaryText());
            LanguageConfigManager.fitText(item.getSecondaryText(), 1, holder.translateView);
        }
    }

    /**
     * 单语展示
     */
    public void bindMonolingual(TranslationResult2 item, SubtitlesListAdapter.SubtitlesViewItemHolder holder) {
        if (item == null || holder == null) {
            return;
        }
        // The default target language shows the primary text and any other shows the secondary
        // text; either way it gets two lines.
        String content = (item.getTargetLanguage() == TargetLanguageType.SUBTITLE_LANGUAGE_DEFAULT)
                ? item.getPrimaryText()
                : item.getSecondaryText();
        holder.nameView.setText(item.getText() + ":");
        holder.contentView.setMaxLines(2);
        holder.contentView.setText(content);
        LanguageConfigManager.fitText(content, 2, holder.contentView);
        holder.translateView.setVisibility(View.GONE);
    }
}
