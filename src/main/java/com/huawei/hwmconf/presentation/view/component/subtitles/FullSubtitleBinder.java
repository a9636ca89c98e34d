/*
 * Fills a subtitle row in the full-size layout, following the same flow as the compact binder but
 * with more lines. bind chooses between bilingual and monolingual from SubtitlesManager's global
 * setting. Each path hides or shows translateView explicitly because holders are reused.
 */
package com.huawei.hwmconf.presentation.view.component.subtitles;

import android.text.TextUtils;
import android.view.View;

import com.huawei.hwmsdk.enums.TargetLanguageType;

import unnamed.LanguageConfigManager;
import unnamed.TranslationResult2;

/**
 * 字幕视图
 */
public class FullSubtitleBinder implements SubtitleItemBinder {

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
        // With the default target language, the primary text gets three lines and there is no
        // translation. Otherwise the primary text gets two lines and the secondary text up to
        // three lines below it.
        boolean isBilingual = item.getTargetLanguage() == TargetLanguageType.SUBTITLE_LANGUAGE_DEFAULT;
        int maxLine = isBilingual ? 3 : 2;
        holder.nameView.setText(item.getText() + ":");
        holder.contentView.setMaxLines(maxLine);
        holder.contentView.setText(item.getPrimaryText());
        LanguageConfigManager.fitText(item.getPrimaryText(), maxLine, holder.contentView);
        if (isBilingual) {
            // 不显示translate字段
            holder.translateView.setVisibility(View.GONE);
        } else {
            // With empty secondary text, translateView is hidden.
            if (TextUtils.isEmpty(item.getSecondaryText())) {
                holder.translateView.setVisibility(View.GONE);
                return;
            }
            holder.translateView.setVisibility(View.VISIBLE);
            holder.translateView.setMaxLines(3);
            holder.translateView.setText(item.getSecondaryText());
            LanguageConfigManager.fitText(item.getSecondaryText(), 3, holder.translateView);
        }
    }

    /**
     * Shows one text in up to three lines, the primary text for the default target language and
     * the secondary text for any other, and always hides the translation row. The text is passed
     * to fitText with the same line count that is set on the view.
     */
    public void bindMonolingual(TranslationResult2 item, SubtitlesListAdapter.SubtitlesViewItemHolder holder) {
        if (item == null || holder == null) {
            return;
        }
        boolean isBilingual = item.getTargetLanguage() == TargetLanguageType.SUBTITLE_LANGUAGE_DEFAULT;
        String content = isBilingual
                ? item.getPrimaryText()
                : item.getSecondaryText();
        holder.nameView.setText(item.getText() + ":");
        holder.contentView.setText(content);
        holder.contentView.setMaxLines(3);
        LanguageConfigManager.fitText(content, 3, holder.contentView);
        holder.translateView.setVisibility(View.GONE);
    }
}
