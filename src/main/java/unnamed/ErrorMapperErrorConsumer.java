package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Kind 4 of TaskDispatcher.accept, moved here because ErrorMapper stays out of the build.
 */
public final class ErrorMapperErrorConsumer implements Consumer {

    public final Object target;

    public ErrorMapperErrorConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
                ((ErrorMapper) target).processError((Throwable) obj);
                return;
    }
}
