package unnamed;

import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutMainConfBubbleTipMenuLayout;

/**
 * Posted when the main-conference breakout bubble tip changes to tipMode.
 */
public class BreakoutMainConfTipEvent {
    public final BreakoutMainConfBubbleTipMenuLayout.MainTipMode tipMode;

    public BreakoutMainConfTipEvent(BreakoutMainConfBubbleTipMenuLayout.MainTipMode tipMode) {
        this.tipMode = tipMode;
    }
}
