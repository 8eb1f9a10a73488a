/*
 * Wraps an Action so that running this task only calls the action's currentValue method.
 */
package unnamed;

public final class ActionRunnable4 implements Runnable {
    public final Action action;

    public ActionRunnable4(Action action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.currentValue();
    }
}
