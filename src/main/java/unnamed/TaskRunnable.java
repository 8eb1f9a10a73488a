package unnamed;

// (The merged library kinds 1 = firebase-messaging's slow-intent wake-lock release and the default = a call-SDK Call step were dropped: nothing uses them; TransportRuntime uses kind 0.)
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    // kind selects which task runs on the target.
    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                AnalyticsHost analyticsHost = (AnalyticsHost) obj;
                analyticsHost.getClass();
                // Registers a new listener bound to this host on every run.
                AnalyticsHostListener analyticsHostListener = new AnalyticsHostListener(analyticsHost);
                analyticsHost.listeners.addListener(analyticsHostListener);
                return;
        }
    }
}
