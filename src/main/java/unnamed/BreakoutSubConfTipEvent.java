package unnamed;

import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutSubConfBubbleTipMenuLayout;

/**
 * Posted when the breakout-room bubble tip changes to tipMode.
 */
public class BreakoutSubConfTipEvent {
    public final BreakoutSubConfBubbleTipMenuLayout.SubConfTipMode tipMode;

    public BreakoutSubConfTipEvent(BreakoutSubConfBubbleTipMenuLayout.SubConfTipMode tipMode) {
        this.tipMode = tipMode;
    }
}
