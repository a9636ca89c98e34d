/*
 * Sets, shows at an anchor view, and hides a bubble tip.
 */
package unnamed;

import android.view.View;

public interface BubbleTipsView {

    void setBubbleTipsText(String text);

    void showBubbleTipsAt(View anchor);

    void hideBubbleTips();
}
