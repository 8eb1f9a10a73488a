/*
 * Turns one selected EHR into a combined dashboard result by zipping seven independent RxJava
 * Singles. Each source is assembled from the repository's API service, mappers and helper sources.
 * When their feature toggle is off, three of them become constant Singles and send no request. The
 * latest-result source, and each toggled source when it is enabled, has its own error fallback, so
 * an error there yields a fallback value instead of failing the zip. The date field feeds only the
 * current-appointments request.
 */
package ru.syrivel.lk.data.dashboard.gateways;

import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleResumeNext;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;

import kotlin.collections.EmptyList;

import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import ru.syrivel.lk.domain.configurablebanner.model.ConfigurableBannerLocation;
import ru.syrivel.lk.domain.dashboard.model.banners.DashboardBannerType;
import ru.syrivel.lk.domain.dashboard.model.wrt.EcoResultModel;

import unnamed.ApplyFunction;
import unnamed.CallbackAdapter;
import unnamed.DashboardBannersMapper;
import unnamed.DashboardBannersState;
import unnamed.DashboardRepositoryImpl;
import unnamed.DashboardBannerMapper;
import unnamed.EcoResponseMapper;
import unnamed.EcoResultMapper;
import unnamed.EmptyBannersFallback;
import unnamed.ErrorRecoveryFunction;
import unnamed.FeatureToggles;
import unnamed.LatestResultFallback;
import unnamed.LatestResultFlatMapper;
import unnamed.SummarySectionsMapper;
import unnamed.NullChecks;
import unnamed.ReferralsState;
import io.reactivex.Single;
import unnamed.ThrowableHandler;
import unnamed.ViewActionConsumer;

public final class DashboardGateway implements ApplyFunction {
    public final DashboardRepositoryImpl repository;
    public final String date;
    public final FeatureToggles featureToggles;

    public DashboardGateway(DashboardRepositoryImpl repository, String date, FeatureToggles featureToggles) {
        this.repository = repository;
        this.date = date;
        this.featureToggles = featureToggles;
    }

    // Combines the latest result, appointments, banners, referrals, eco data and banner locations for the selected EHR.
    @Override
    public final Object apply(Object selectedEhrId) {
        // A non-EhrId argument fails here with ClassCastException; a null one passes the cast and
        // is rejected by the null check below.
        EhrId it = (EhrId) selectedEhrId;
        DashboardRepositoryImpl dashboardRepositoryImpl = this.repository;
        final DashboardRepositoryImpl repository = dashboardRepositoryImpl;
        NullChecks.checkNotNullParameter("this$0", repository);
        final String date = this.date;
        NullChecks.checkNotNullParameter("$date", date);
        final FeatureToggles featureToggles = this.featureToggles;
        NullChecks.checkNotNullParameter("$featureToggles", featureToggles);
        NullChecks.checkParameterIsNotNull("selectedEhrId", it);
        long ehrId = it.getValue();
        Single latestResult = repository.dashboardApiService.getLatestResult(ehrId, 25);
        SummarySectionsMapper mapper = repository.mapper;
        SingleMap latestResultMapped = new SingleMap(latestResult, mapper);
        LatestResultFlatMapper latestResultFlatMapper = LatestResultFlatMapper.INSTANCE;
        SingleFlatMap zipOperator = new SingleFlatMap(latestResultMapped, latestResultFlatMapper);
        LatestResultFallback latestResultFallback = new LatestResultFallback();
        // Any error from the request or either mapping step is replaced by the value from
        // LatestResultFallback; the trailing null is the constant used only when no supplier is
        // given.
        SingleOnErrorReturn pushListResult = new SingleOnErrorReturn(zipOperator, latestResultFallback, null);

        final SingleResumeNext currentAppointments = repository.loadCurrentAppointments(ehrId, date);
        final SingleResumeNext surveyAppointments = repository.loadSurveyAppointments(ehrId);

        Single configurableBannerFlowable;
        // With story banners off, this section is an immediate Success with an empty list and no
        // banner request is sent.
        if (!featureToggles.getStoryBanners()) {
            configurableBannerFlowable = Single.just(new DashboardBannersState.Success(EmptyList.INSTANCE));

        } else {
            // The type filter is the two enum names joined by a comma, i.e. "SINGLE,GROUP".
            Single groupSpecificSingle = repository.dashboardApiService.getBanners(ehrId, 25, DashboardBannerType.SINGLE.name() + "," + DashboardBannerType.GROUP.name());
            DashboardBannerMapper bannersMapper = repository.bannersMapper;
            SingleMap academicSingle = new SingleMap(groupSpecificSingle, bannersMapper);
            DashboardBannersMapper bannersFlatMapper = DashboardBannersMapper.INSTANCE;
            SingleFlatMap configurableBanner = new SingleFlatMap(academicSingle, bannersFlatMapper);
            EmptyBannersFallback onErrorReturn = new EmptyBannersFallback();
            // On error this switches to the Single that EmptyBannersFallback returns, rather than
            // emitting a plain value.
            configurableBannerFlowable = new SingleResumeNext(configurableBanner, onErrorReturn);
        }

        Single referralsSingle;
        // When referrals are on, errors become a value before the CallbackAdapter mapping, so that
        // mapping also runs on the fallback value.
        if (!featureToggles.getReferrals()) {
            referralsSingle = Single.just(ReferralsState.Empty.INSTANCE);
        } else {
            SingleFlatMap onErrorResumeNext = repository.referralSource.createFlatMap(ehrId);
            ErrorRecoveryFunction onErrorReturnItem = new ErrorRecoveryFunction();
            SingleOnErrorReturn map = new SingleOnErrorReturn(onErrorResumeNext, onErrorReturnItem, null);
            CallbackAdapter success = new CallbackAdapter(1);
            referralsSingle = new SingleMap(map, success);
        }

        Single ecoSingle;
        // With the toggle off, eco data is a constant EcoResultModel built with 0 and no eco
        // request is made.
        if (!featureToggles.getVrt()) {
            ecoSingle = Single.just(new EcoResultModel(0));
        } else {
            Single ecoApiService = repository.dashboardApiService.getEco(ehrId);
            EcoResponseMapper ecoMapper = repository.ecoDispatcher;
            SingleMap ecoMapped = new SingleMap(ecoApiService, ecoMapper);
            EcoResultMapper ecoFlatMapper = EcoResultMapper.INSTANCE;
            SingleFlatMap ecoFlatMap = new SingleFlatMap(ecoMapped, ecoFlatMapper);
            ViewActionConsumer doOnSubscribe = new ViewActionConsumer(4, repository);
            // The side effect sits before the error handler, so it runs only after a successful
            // fetch and mapping, never on the fallback result.
            SingleDoOnSuccess ecoWithAction = new SingleDoOnSuccess(ecoFlatMap, doOnSubscribe);
            ThrowableHandler ecoErrorHandler = new ThrowableHandler(0);

            ecoSingle = new SingleResumeNext(ecoWithAction, ecoErrorHandler);
        }

        Single bannerLocations = repository.bannerLocations.get(ConfigurableBannerLocation.DASHBOARD);
        GetDashboardMapperFunction zipper = new GetDashboardMapperFunction(repository);

        // zip subscribes to all seven sources when the returned Single is subscribed and calls the
        // zipper once every one has succeeded, so the argument order must match the zipper's
        // parameters. An error that still reaches zip, for example from bannerLocations, which has
        // no fallback here, fails the combined result and disposes the other sources.
        return Single.zip(pushListResult, currentAppointments, surveyAppointments, configurableBannerFlowable, referralsSingle, ecoSingle, bannerLocations, zipper);
    }
}
