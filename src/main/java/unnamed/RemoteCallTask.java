/*
 * Defers a three-string repository call until call runs, then initializes the component's
 * provider, passes its repository to LogForwarder and returns what execute gives back.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RemoteCallTask implements Callable {

    public final ProviderHolder2 component;
    public final String firstArg;
    public final String secondArg;
    public final String thirdArg;

    public RemoteCallTask(final ProviderHolder2 component, final String firstArg, final String secondArg,
                   final String thirdArg) {
        this.component = component;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object call() throws Exception {
        // Initialization happens on every call, before the repository field is read; an exception
        // from any step reaches the caller.
        this.component.provider.initialize();
        final Repository2 repository = component.provider.repository;
        LogForwarder.forward(repository);
        return repository.execute(this.firstArg, this.secondArg, this.thirdArg);
    }

}
