/*
 * Adapts an ActionTarget to the Action interface: running it null-checks the stored target, then
 * calls its perform method.
 */
package unnamed;

public final class ActionRunner implements Action {
    public final ActionTarget target;

    public ActionRunner(ActionTarget target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ActionTarget target = this.target;
        NullChecks.checkParameter("$tmp0", target);
        target.perform();
    }
}
