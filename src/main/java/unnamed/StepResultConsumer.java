/*
 * Stores each EcoStep result it receives in the repository's cache under the key fixed at
 * construction.
 */
package unnamed;

public final class StepResultConsumer implements ThrowingConsumer {

    public final EcoStepRepository repository;

    public final int key;

    public StepResultConsumer(EcoStepRepository ecoStepRepository, int key) {
        this.repository = ecoStepRepository;
        this.key = key;
    }

    @Override
    public final void accept(Object obj) {
        EcoStep ecoStep = (EcoStep) obj;
        EcoStepRepository ecoStepRepository = this.repository;
        // Both checks throw before the cache is touched, so a null repository or step leaves the
        // cache unchanged.
        Intrinsics.checkNotNullParameter("this$0", ecoStepRepository);
        Intrinsics.checkParameterIsNotNull("stepResult", ecoStep);
        ecoStepRepository.getCache().put(this.key, ecoStep);
    }
}
