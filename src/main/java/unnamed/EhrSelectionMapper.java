/*
 * Maps a selected EHR to a bonus-info load. A main EHR loads its own bonus info, while a non-main
 * EHR loads combined bonus info for the main EHR plus the selected one. Both loads subscribe on
 * the scheduler returned by getReferralSource(), and forceRefresh is passed through to the
 * repository.
 */
package unnamed;

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

public final class EhrSelectionMapper implements Function2 {
    public final AppComponentHolder componentHolder;
    public final boolean forceRefresh;

    public EhrSelectionMapper(AppComponentHolder appComponentHolder, boolean z) {
        this.componentHolder = appComponentHolder;
        this.forceRefresh = z;
    }

    @Override // unnamed.Function2
    public final Object apply(Object obj) {
        boolean z = this.forceRefresh;
        EhrModel ehrModel = (EhrModel) obj;
        AppComponentHolder appComponentHolder = this.componentHolder;
        NullChecks.checkNotNullParameter("this$0", appComponentHolder);
        NullChecks.checkNotNullParameter("selectedEhr", ehrModel);
        boolean main = ehrModel.isMain();
        AppointmentSourceProvider appointmentSourceProvider = appComponentHolder.executor;
        // A non-main EHR also needs the main EHR's id. If none is known, the result is an
        // ErrorWrapper holding an IllegalStateException rather than a thrown exception.
        if (!main) {
            EhrModel mainEhr = appComponentHolder.dispatcher.getMainEhr();
            if (mainEhr == null) {
                return new ErrorWrapper(new IllegalStateException("Main ehr must be provided"));
            }
            long ehrId_9oMRRPU = mainEhr.getEhrId_9oMRRPU();
            long ehrId_9oMRRPU2 = ehrModel.getEhrId_9oMRRPU();
            // Argument order here is (refresh, mainId, selectedId), unlike loadBonusInfo below,
            // which takes the id first.
            return appComponentHolder.logger.repository.loadDualEhrBonus(z, ehrId_9oMRRPU, ehrId_9oMRRPU2)
                    .subscribeOn(appointmentSourceProvider.getReferralSource());
        }
        long ehrId_9oMRRPU3 = ehrModel.getEhrId_9oMRRPU();
        BonusInfoSingle map = appComponentHolder.clock.repository.loadBonusInfo(ehrId_9oMRRPU3, z)
                .subscribeOn(appointmentSourceProvider.getReferralSource())
                .map(new ResultMapper(1));
        return new BonusInfoSubscriber(map);
    }
}
