/*
 * A final subclass that only passes its widget run on to the parent constructor in
 * ConstraintLayout's analyzer.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

public final class WidgetRunChain extends androidx.constraintlayout.core.widgets.analyzer.S0pL2XZBZA4 {
    public WidgetRunChain(WidgetRun widgetRun) {
        super(widgetRun);
    }
}
