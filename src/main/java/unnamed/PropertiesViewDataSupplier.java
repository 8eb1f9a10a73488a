/*
 * Builds a new PropertiesViewData on each get() call. It pulls a resource manager and three
 * builders from four injected providers, passes each value to NullChecks with its parameter name,
 * and then hands them to the PropertiesViewData constructor.
 */
package unnamed;

public final class PropertiesViewDataSupplier implements Provider2 {
    public final CommonUtils3 module;
    public final Provider3<ResourcesManager> resourcesManagerProvider;

    public final Provider3<MedicalInfoViewCellsBuilder> medicalInfoViewCellsBuilderProvider;

    public final Provider3<PropertiesBlockBuilder> propertiesBlockBuilderProvider;

    public final Provider3<PropertiesGrowthIndicators> propertiesGrowthIndicatorsProvider;

    /**
     * The three builder providers are taken as factory types and stored under the general
     * Provider3 field types, which get() then reads.
     */
    public PropertiesViewDataSupplier(CommonUtils3 module, Provider3 resourcesManagerProvider,
            MedicalInfoViewCellsBuilderFactory medicalInfoViewCellsBuilderFactory,
            PropertiesBlockBuilderFactory propertiesBlockBuilderFactory,
            PropertiesGrowthIndicatorsFactory propertiesGrowthIndicatorsFactory) {
        this.module = module;
        this.resourcesManagerProvider = resourcesManagerProvider;
        this.medicalInfoViewCellsBuilderProvider = medicalInfoViewCellsBuilderFactory;
        this.propertiesBlockBuilderProvider = propertiesBlockBuilderFactory;
        this.propertiesGrowthIndicatorsProvider = propertiesGrowthIndicatorsFactory;
    }

    @Override
    public Object get() {
        // Each provider is asked exactly once per call, so whether the dependencies are shared or
        // new each time depends on those providers, not on this class.
        ResourcesManager resourcesManager = this.resourcesManagerProvider.get();
        MedicalInfoViewCellsBuilder medicalInfoViewCellsBuilder = this.medicalInfoViewCellsBuilderProvider.get();
        PropertiesBlockBuilder propertiesBlockBuilder = this.propertiesBlockBuilderProvider.get();
        PropertiesGrowthIndicators propertiesGrowthIndicators = this.propertiesGrowthIndicatorsProvider.get();
        // These checks run only after all four providers have been called, so one provider
        // returning null does not stop the others from being queried first.
        NullChecks.checkNotNullParameter("resourcesManager", resourcesManager);
        NullChecks.checkNotNullParameter("medicalInfoViewCellsBuilder", medicalInfoViewCellsBuilder);
        NullChecks.checkNotNullParameter("propertiesBlockBuilder", propertiesBlockBuilder);
        NullChecks.checkNotNullParameter("propertiesGrowthIndicators", propertiesGrowthIndicators);
        // The argument order differs from the fetch order: the properties block builder comes
        // second and the medical-info cells builder third, so reordering here must follow the
        // constructor's signature.
        return new PropertiesViewData(resourcesManager, propertiesBlockBuilder, medicalInfoViewCellsBuilder, propertiesGrowthIndicators);
    }
}
