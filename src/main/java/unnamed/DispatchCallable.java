package unnamed;

import java.util.concurrent.Callable;

/**
 * Kind 0 clears the PostcovidGateway target, kind 1 builds a single from the BaseRxUseCase target, and
 * every other kind returns the target unchanged.
 */
public final class DispatchCallable implements Callable {
    // Selects which action call() performs on the target.
    public final int kind;
    public final Object target;

    public DispatchCallable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((PostcovidGateway) obj).clear();
                return kotlin.Unit.INSTANCE;
            case 1:
                BaseRxUseCase baseRxUseCase = (BaseRxUseCase) obj;
                NullChecks.checkNotNullParameter("this$0", baseRxUseCase);
                PushTokenHolder buildSingle = baseRxUseCase.buildSingle();
                // A null from buildSingle becomes PushTokenHolder.EMPTY, so kind 1 never returns
                // null.
                return buildSingle == null ? PushTokenHolder.Companion.getEMPTY() : buildSingle;
            default:
                NavigationState navigationState = (NavigationState) obj;
                NullChecks.checkNotNullParameter("$result", navigationState);
                return navigationState;
        }
    }
}
