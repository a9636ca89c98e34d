/*
 * Forwards every CompoundButton checked-state change unchanged to the abstract onChecked, so
 * subclasses implement a single method.
 */
package unnamed;

import android.widget.CompoundButton;

public abstract class CheckedChangeAdapter implements CompoundButton.OnCheckedChangeListener {
    protected abstract void onChecked(CompoundButton button, boolean isChecked);

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        onChecked(button, isChecked);
    }
}
