/*
 * Receives per-frame metrics for a window and passes each frame, together with the display's
 * current refresh rate, to every collector registered in the monitor's collectors map. The refresh
 * rate is read again for each frame.
 */
package unnamed;

import android.os.Build;
import android.view.Display;
import android.view.FrameMetrics;
import android.view.Window;

import java.util.Iterator;

public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
    public final FrameMetricsMonitor monitor;

    public final FrameMetricsCallback listener;

    public FrameMetricsListener(FrameMetricsMonitor frameMetricsMonitor, FrameMetricsCallback frameMetricsCallback) {
        this.monitor = frameMetricsMonitor;
        this.listener = frameMetricsCallback;
    }

    @Override
    public final void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int i) {
        FrameMetricsMonitor monitor = this.monitor;
        float f;
        // Below API 30 the rate comes from the WindowManager's default display. From API 30,
        // Context.getDisplay is available and is used instead.
        if (Build.VERSION.SDK_INT < 30) {
            Display display = window.getWindowManager().getDefaultDisplay();
            f = display.getRefreshRate();
        } else {
            Display display = window.getContext().getDisplay();
            f = display.getRefreshRate();
        }

        // Collectors are visited in the map's value order, and all of them receive the same frame
        // and rate.
        Iterator collectors = monitor.collectors.values().iterator();
        while (collectors.hasNext()) {
            FrameMetricsMonitor.Collector collector = (FrameMetricsMonitor.Collector) collectors.next();
            collector.collect(frameMetrics, f);
        }
    }
}
