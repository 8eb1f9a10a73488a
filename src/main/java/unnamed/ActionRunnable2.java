package unnamed;

/**
 * One runnable class serves several actions, selected by the tag given at construction (0 and 1 run
 * the captured function; other tags do nothing). The target must be of the type that tag casts to,
 * or run() throws ClassCastException.
 */
public final class ActionRunnable2 implements io.reactivex.functions.Action {
    public final int taskType;
    public final Object target;

    public ActionRunnable2(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.taskType;
        Object obj = this.target;
        // taskType selects which captured action runs
        switch (type) {
            case 0: {
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) obj;
                NullChecks.checkNotNullParameter("$tmp0", action);
                action.invoke();
                break;
            }
            case 1: {
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) obj;
                NullChecks.checkNotNullParameter("$tmp0", action);
                action.invoke();
                break;
            }
        }
    }
}
