/*
 * Wraps an Action as a Task: run fails on a null action, otherwise calls its currentValue.
 */
package unnamed;

public final class ActionTaskRunner implements Task {
    public final Action action;

    public ActionTaskRunner(Action action) {
        this.action = action;
    }

    @Override
    public final void run() {
        Action action = this.action;

        NullChecks.checkNotNull("$tmp0", action);
        action.currentValue();
    }
}
