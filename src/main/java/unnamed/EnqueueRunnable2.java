/*
 * A Task that, when run, hands the owner holder's use case to that use case's own dispatcher.
 */
package unnamed;

public final class EnqueueRunnable2 implements Task {
    public final ActivityProvider owner;

    public EnqueueRunnable2(ActivityProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        UseCaseDecorated useCase = this.owner.holder.useCase;
        useCase.dispatcher.enqueueInternal(useCase, useCase, null);
    }
}
