/*
 * An auto-complete edit text that replaces the system paste with its own. It reads the first
 * clipboard item, converts its text through TextSplitter and LinkAndEmoticonParser into a
 * spannable, and inserts it at the selection, truncating the pasted part so the total stays within
 * maxLength. Key-up of Enter is forwarded to a listener, and every action mode is passed through
 * CustomViewUtils.trimShareMenu. It can only be constructed with attributes, as when inflated from
 * a layout.
 */
package com.huawei.hwmchat.view.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.List;

import unnamed.CustomViewUtils;
import unnamed.ErrorLogHelper;
import unnamed.LinkAndEmoticonParser;
import unnamed.TextSplitter;

public class SpanPasteEditText extends AppCompatAutoCompleteTextView{
    private static final String TAG = SpanPasteEditText.class.getSimpleName();

    private Context context;

    /**
     * Limit applied to pasted text, set by ChatInputAndSendView from its config stream; defaults
     * to 3000.
     */
    private int maxLength = 3000;

    private OnEnterKeyListener keyClickListener;

    private LinkAndEmoticonParser textConverter;

    public SpanPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        textConverter = new LinkAndEmoticonParser();
    }

    /**
     * For example, with maxLength 3000, 2990 characters, a selection from 10 to 20 and a converted
     * paste of 50: 2990 - 10 + 50 = 3030 > 3000. So used = 10 + 2970 = 2980, only the first 20
     * pasted characters are kept, and the cursor lands at 30.
     */
    private void pasteText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        SpannableStringBuilder str = buildSpannable(text);
        if (str == null) {
            return;
        }
        // min/max normalise a selection made backwards, so start never exceeds end.
        int selectionStart = Math.min(getSelectionStart(), getSelectionEnd());
        int selectionEnd = Math.max(getSelectionStart(), getSelectionEnd());
        // The check uses the converted length, which may differ from the raw clipboard text once
        // emoticons or links are parsed.
        if ((length() - (selectionEnd - selectionStart) + str.length()) > maxLength) {
            CharSequence editable = getEditableText();
            if (editable != null) {
                try {
                    CharSequence start = editable.subSequence(0, selectionStart);
                    CharSequence end = editable.subSequence(selectionEnd, length());
                    int used = start.length() + end.length();
                    SpannableStringBuilder finalString = new SpannableStringBuilder();
                    if (str.length() >= maxLength) {
                        finalString.append(start).append(str.subSequence(0, Math.max(0, maxLength - used))).append(end);
                    } else if ((maxLength - used) <= str.length() && str.length() < maxLength) {
                        finalString.append(start)
                                .append(str.subSequence(0, Math.max(0, maxLength - used)))
                                .append(end);
                    } else if ((maxLength - used) > str.length()) {
                        finalString.append(start).append(str).append(end);
                    }
                    setText(finalString);
                    // The cursor is placed right after the inserted part, that is, before the
                    // preserved tail.
                    setSelection(finalString.length() - end.length());
                } catch (Exception e) {
                    ErrorLogHelper.logWarning(TAG, " dealPasteText error ");
                }
            }
            return;
        }

        // When everything fits, the selected text is deleted first, so the paste replaces it.
        Editable editable = getEditableText();
        if (editable != null) {
            editable.delete(selectionStart, selectionEnd);
        }
        insertText(str, selectionStart);
    }

    private void insertText(SpannableStringBuilder str, int selectionStart) {
        CharSequence editable = getEditableText();
        if (editable != null) {
            try {
                CharSequence start = editable.subSequence(0, selectionStart);
                CharSequence end = editable.subSequence(selectionStart, length());
                SpannableStringBuilder finalString = new SpannableStringBuilder();
                finalString.append(start).append(str).append(end);
                setText(finalString);
                int textLength = 0;
                // The cursor position is clamped to the new text length.
                if ((selectionStart + str.length()) > finalString.length()) {
                    textLength = finalString.length();
                } else {
                    textLength = selectionStart + str.length();
                }
                setSelection(textLength);
            } catch (Exception e) {
                ErrorLogHelper.logWarning(TAG, " dealWithEditableNotNull error");
            }
        }
    }

    /**
     * Returns null when the splitter yields no segments, which makes pasteText do nothing.
     * Parseable segments go through the converter, a null conversion adds nothing, and other
     * segments are appended unchanged.
     */
    private SpannableStringBuilder buildSpannable(String text) {
        List<TextSplitter.TextSegment> textList = TextSplitter.split(text);
        if (textList.isEmpty()) {
            return null;
        }
        SpannableStringBuilder finalString = new SpannableStringBuilder();
        for (TextSplitter.TextSegment textSegment : textList) {
            if (textSegment == null) {
                continue;
            }

            if (textSegment.parseable
                    && textSegment.text != null
                    && textConverter != null) {
                CharSequence s = textConverter.parseText(textSegment.text.toString());

                finalString.append(s == null ? "" : s);
            } else if (textSegment.text != null) {
                finalString.append(textSegment.text);
            }
        }
        return finalString;
    }


    public interface OnEnterKeyListener {
        void onEnterKey();
    }

    public interface OnScrollListener {
    }


    public void setOnScrollListener(OnScrollListener l) {
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        ErrorLogHelper.logError(TAG, " onKeyUp keyCode : " + keyCode);
        // On Enter key-up with a listener set, the event is consumed and the listener runs (a send
        // in ChatInputAndSendView); without a listener the default handling applies.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (keyClickListener != null) {
                keyClickListener.onEnterKey();
                return true;
            }
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
    }



    @Override
    public boolean onTextContextMenuItem(int id) {
        // Only the paste item is intercepted, and only the first clip item is used. Once the clip
        // has items, true is returned even if the item has no text, so the default paste never
        // runs.
        if (id == android.R.id.paste) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null && clipboard.hasPrimaryClip()) {
                ClipData clip = clipboard.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0) {
                    ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                    if (item.getText() != null) {
                        pasteText(item.getText().toString());
                    }
                    return true;
                }
            }
        }
        return super.onTextContextMenuItem(id);
    }

    /**
     * 限制文字粘贴，截断至指定长度
     */
    public void setMaxMessageLength(int length) {
        maxLength = length;
    }


    public void setOnKeyClickListener(OnEnterKeyListener l) {
        keyClickListener = l;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        // Both startActionMode overloads pass the created mode through trimShareMenu before
        // returning it.
        ActionMode actionMode = super.startActionMode(callback, type);

        return CustomViewUtils.trimShareMenu(actionMode);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        ActionMode actionMode = super.startActionMode(callback);

        return CustomViewUtils.trimShareMenu(actionMode);
    }

}
