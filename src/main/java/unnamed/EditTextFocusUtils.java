/*
 * Groups EditTexts so the soft keyboard hides only when focus has left all of them. It then opens
 * the keyboard on the first field shortly after setup.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import java.util.Arrays;
import java.util.Iterator;

public abstract class EditTextFocusUtils {
    public EditTextFocusUtils() {
    }

    public static void hideKeyboardOnFocusLoss(EditText... editTexts) {
        if (editTexts.length == 0) {
            return;
        }
        // One listener shared by the group. On any focus change it keeps the keyboard open while
        // any field still has focus, so moving between fields does not hide it.
        View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {
            Iterator iterator = Arrays.asList(editTexts).iterator();
            while(iterator.hasNext()) {
                EditText editText = (EditText)iterator.next();
                if (editText.hasFocus()) {
                    return;
                }
            }

            KeyboardUtil.hideSoftInput(v);
        };
        EditText[] texts = editTexts;
        int count = editTexts.length;
        for(int i = 0; i < count; ++i) {
            EditText editText = texts[i];
            editText.setOnFocusChangeListener(focusChangeListener);
        }
        // The empty check above guarantees index 0 exists. The keyboard is requested 100 ms later
        // through the first field's message queue.
        final EditText editText = editTexts[0];
        editText.postDelayed(() -> {
            KeyboardUtil.showSoftInput(editText);
        }, 100L);
    }
}
