/*
 * Supplies dependencies for a dependency-injection graph: caseIndex picks one of seven branches,
 * arg is a module object of the matching type, and provider yields the single input that branch
 * needs. Each get call asks the provider again and builds its result from that value, either a
 * Retrofit API service or a small wrapper around the provided object. A mismatch between caseIndex
 * and the types of arg or of the provider output fails with a ClassCastException.
 */
package unnamed;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.concurrent.Executor;

import ru.syrivel.lk.data.auth.password.change.api.services.PasswordChangeApiService;
import ru.syrivel.lk.data.common.initialization.system.room.DbScheduler;
import ru.syrivel.lk.data.common.initialization.system.room.ScandinaviaRoomDatabase;
import ru.syrivel.lk.data.feedback.api.services.FeedbackApiService;
import ru.syrivel.lk.referrals.list.view.builder.ReferralsCellsBuilder;

public final class ServiceProviderFactory implements Provider2 {
    public final int caseIndex;
    public final Object arg;
    public final Provider3 provider;

    public ServiceProviderFactory(Object obj, Provider3 provider, int i) {
        this.caseIndex = i;
        this.arg = obj;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.caseIndex) {
            case 0:
                PasswordChangeApiService providePasswordChangeApiService = (PasswordChangeApiService) RetrofitServices.create((PasswordChangeApiModule) this.arg,
                        "retrofit", (Retrofit) this.provider.get(), PasswordChangeApiService.class);
                // The created service is checked to be non-null before it is returned, as in case
                // 5.
                AppointmentHelpers.checkProvidesNonNull(providePasswordChangeApiService);
                return providePasswordChangeApiService;
            case 1:
                CoreUtils coreUtils = (CoreUtils) this.arg;
                BooleanState storage = (BooleanState) this.provider.get();
                // Calling getClass dereferences the module, so a null arg fails here with a
                // NullPointerException even though the module is not otherwise used; the same
                // pattern repeats in the later cases.
                coreUtils.getClass();
                NullChecks.checkNotNullParameter("storage", storage);
                return new DataSourceProvider(storage);
            case 2:
                RetrofitHolder hmsRetrofitHolder = (RetrofitHolder) this.arg;
                ServiceProxyFactory errorBodyConverter = (ServiceProxyFactory) this.provider.get();
                hmsRetrofitHolder.getClass();
                NullChecks.checkNotNullParameter("errorBodyConverter", errorBodyConverter);
                return new GeneralRecommendationTestMapper(errorBodyConverter);
            case 3:
                ColorSpaceUtils colorSpaceUtils = (ColorSpaceUtils) this.arg;
                // The database is typed as RoomDatabase so the executor field declared on that
                // base class can be read.
                RoomDatabase room = (ScandinaviaRoomDatabase) this.provider.get();
                colorSpaceUtils.getClass();
                NullChecks.checkNotNullParameter("room", room);
                // The query executor is read straight from the Room database and null-checked
                // before DbScheduler wraps it.
                Executor queryExecutor = room.X3Yl47W6qeLqh;
                NullChecks.checkParameterIsNotNull("room.queryExecutor", queryExecutor);
                return new DbScheduler(queryExecutor);
            case 4:
                AnxietyTestDataModule anxietyTestDataModule = (AnxietyTestDataModule) this.arg;
                Context context = (Context) this.provider.get();
                anxietyTestDataModule.getClass();
                NullChecks.checkNotNullParameter("context", context);
                return new ResourceProvider(context);
            case 5:
                SurveySentResultMapper surveySentResultMapper = (SurveySentResultMapper) this.arg;
                Retrofit retrofit = (Retrofit) this.provider.get();
                surveySentResultMapper.getClass();
                NullChecks.checkNotNullParameter("retrofit", retrofit);
                // Retrofit builds the FeedbackApiService implementation from its interface.
                FeedbackApiService feedbackApiService = retrofit.create(FeedbackApiService.class);
                AppointmentHelpers.checkProvidesNonNull(feedbackApiService);
                return feedbackApiService;
            // Any caseIndex other than 0 to 5 builds the referrals cell builder.
            default:
                BannerMapper bannerMapper = (BannerMapper) this.arg;
                AbTestingHolder abAchievementsUseCase = (AbTestingHolder) this.provider.get();
                bannerMapper.getClass();
                NullChecks.checkNotNullParameter("abAchievementsUseCase", abAchievementsUseCase);
                return new ReferralsCellsBuilder(abAchievementsUseCase);
        }
    }
}
