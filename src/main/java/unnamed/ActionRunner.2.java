package unnamed;

public final class ActionRunner implements Task {
    public final Action action;

    public ActionRunner(Action action) {
        this.action = action;
    }

    @Override
    public final void run() {
        Action action = this.action;

        NullChecks.checkNotNull("$tmp0", action);
        // The returned value is discarded; only the call's side effects matter.
        action.currentValue();
    }
}
