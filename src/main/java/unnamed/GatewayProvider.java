package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GatewayProvider implements Provider2 {
    public final int classId;
    public final AnxietyTestDataModule module;
    public final Provider3 supplier;

    public GatewayProvider(AnxietyTestDataModule module, Provider3 supplier, int i) {
        this.classId = i;
        this.module = module;
        this.supplier = supplier;
    }

    /**
     * classId 0 builds an DirectDownloadFileUseCase from a FileDownloader2, 1 an EhrGateway, and any other value
     * an EhrListGateway. Each branch casts the supplier's result to the type that branch needs.
     */
    @Override
    public final Object get() {
        // classId selects which gateway this provider builds
        switch (classId) {
            case 0:
                FileDownloader2 fileDownloader2 = (FileDownloader2) supplier.get();
                // getClass() throws NullPointerException when module is null, so nothing is built
                // without a module.
                module.getClass();
                Intrinsics.checkNotNullParameter(fileDownloader2, "gateway");
                return new DirectDownloadFileUseCase(fileDownloader2);
            case 1:
                EhrRepository ehrRepository = (EhrRepository) supplier.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(ehrRepository, "ehrsGateway");
                return new EhrGateway(ehrRepository);
            default:
                EhrRepository ehrRepository2 = (EhrRepository) supplier.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(ehrRepository2, "ehrsGateway");
                return new EhrListGateway(ehrRepository2);
        }
    }
}
