package unnamed;

import java.util.concurrent.Callable;

import ru.syrivel.lk.data.common.initialization.system.room.ScandinaviaRoomDatabase;

/**
 * The index selects the task, and the target must match that branch's cast.
 * (The merged library body, index 0 = Sentry envelope item length, was dropped: no app code uses it.)
 */
public final class CallableTask implements Callable {

    public final int index;
    public final Object target;

    public CallableTask(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.index) {
            default: {
                ScandinaviaRoomDatabase room = (ScandinaviaRoomDatabase) this.target;
                NullChecks.checkNotNullParameter("$room", room);
                BaseFlatMapMaybeSource decisionDao = room.getDecisionDao();
                // Saves a new CounterState(true) on every call and returns Unit, so the result is
                // never null.
                decisionDao.consume(new CounterState(true));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
