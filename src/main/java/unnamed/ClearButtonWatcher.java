/*
 * Shows a clear button beside a text field only while the field is focused and non-empty, and
 * empties the field when the button is clicked. The constructor finds both views under a root
 * view, registers this object on them, and keeps an optional focus listener and text watcher that
 * are called after its own handling. With range mode on, each text change first goes through
 * enforceRange, whose edits re-enter afterTextChanged.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.text.Normalizer;

public class ClearButtonWatcher
  implements View.OnFocusChangeListener, View.OnClickListener, TextWatcher
{
  private boolean rangeEnabled = false;
  private EditText editText;
  private View clearButton;
  private View.OnFocusChangeListener focusListener;
  private TextWatcher textWatcher;

  public ClearButtonWatcher(View rootView, int editTextId, int clearButtonId)
  {
    this(rootView, editTextId, clearButtonId, null, null);
  }

  /**
   * Either id may be missing under rootView, and listeners are then set only on the view that was
   * found. Registering as the field's focus listener replaces any focus listener it already had,
   * so an earlier one must be passed in here to keep running.
   */
  public ClearButtonWatcher(View rootView, int editTextId, int clearButtonId, View.OnFocusChangeListener onFocusChangeListener, TextWatcher watcher)
  {
    this.editText = rootView.findViewById(editTextId);
    this.clearButton = rootView.findViewById(clearButtonId);
    if (this.editText != null)
    {
      this.editText.setOnFocusChangeListener(this);
      this.editText.addTextChangedListener(this);
    }
    if (this.clearButton != null)
      this.clearButton.setOnClickListener(this);
    this.focusListener = onFocusChangeListener;
    this.textWatcher = watcher;
  }

  // Keeps the text a number without a leading zero and at most 65535.
  private void enforceRange(TextView textView)
  {
    // Each edit below re-enters afterTextChanged, so one step is applied per pass: "007" becomes
    // "07" and then "7", "70000" becomes "65535", "12a" fails to parse and loses its last
    // character to become "12", and "0" becomes empty.
    CharSequence text = textView.getText();
    if ("".equals(text.toString()))
      return;
    try
    {
      String normalized = Normalizer.normalize(text.toString(), Normalizer.Form.NFC);
      Integer value = Integer.parseInt(normalized);
      if (text.charAt(0) == '0')
      {
        ((Editable)textView.getText()).replace(0, 1, "");
      }
      else 
		if (value.intValue() > 65535)
      {
        textView.setText("");
        textView.append(String.valueOf(65535));
      }
    }
    catch (NumberFormatException numberFormatException)
    {
        textView.setText("");
        textView.append(text.subSequence(0, text.length() - 1));
    }
  }

  public void afterTextChanged(Editable editable)
  {
    if (this.rangeEnabled)
    {
      enforceRange(this.editText);
      // Replaced text has already been handled by the nested calls.
      if (this.editText.getText() != editable)
        return;
    }
    // Both conditions are needed, so text set while another view has focus leaves the button
    // hidden until the field gains focus.
    if ((editable.length() > 0) && (this.editText.hasFocus()))
      this.clearButton.setVisibility(View.VISIBLE);
    else
      this.clearButton.setVisibility(View.GONE);
    if (this.textWatcher != null)
      this.textWatcher.afterTextChanged(editable);
  }

  public void beforeTextChanged(CharSequence sequence, int start, int count, int after)
  {
  }

  public void onClick(View view)
  {
    this.editText.setText("");
    this.clearButton.setVisibility(View.GONE);
  }

  public void onFocusChange(View view, boolean hasFocus)
  {
    if ((hasFocus) && (this.editText.getText().length() > 0))
      this.clearButton.setVisibility(View.VISIBLE);
    else
      this.clearButton.setVisibility(View.GONE);
    if (this.focusListener != null)
      this.focusListener.onFocusChange(view, hasFocus);
  }

  public void onTextChanged(CharSequence sequence, int start, int before, int count)
  {
  }

  /**
   * Off by default; switching it on leaves the current text as it is and applies only to later
   * changes.
   */
  public void setRangeEnabled(boolean enabled)
  {
    this.rangeEnabled = enabled;
  }
}
