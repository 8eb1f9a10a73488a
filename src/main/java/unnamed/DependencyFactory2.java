/*
 * Serves several unrelated bindings from one provider class, picking the binding by the index
 * fixed at construction. Each get() pulls one dependency from the wrapped provider, casts it to
 * the type that branch expects, and builds or fetches the result from it. Only the index 3 branch
 * also uses the owner object, as an ApiModule. Nothing is cached here, so branches that construct
 * with new return a fresh object per call.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import renrerel.kotlin.datetime.DateTimeFormatter;

import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.appointments.make.appointmentType.choose.di.ChooseAppointmentTypeModule$provideChooseAppointmentTypeArgs$$inlined$getArgs$1;
import ru.syrivel.lk.appointments.make.appointmentType.choose.view.ChooseAppointmentTypeFragment;
import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments;
import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments;
import ru.syrivel.lk.appointments.make.services.cosmetology.choose.di.ChooseCosmetologyModule$provideChooseCosmetologyArgs$$inlined$getArgs$1;
import ru.syrivel.lk.appointments.make.services.cosmetology.choose.view.ChooseCosmetologyFragment;
import ru.syrivel.lk.data.download.api.DownloadFileApiService;
import ru.syrivel.lk.statecontrol.statecondition.arguments.StateConditionArguments;
import ru.syrivel.lk.statecontrol.statecondition.di.StateConditionModule$provideStateConditionArgs$$inlined$getArgs$1;
import ru.syrivel.lk.statecontrol.statecondition.view.StateConditionFragment;

// Provides one of several bindings, chosen by index.
public final class DependencyFactory2 implements Provider {
    public final Provider2 provider;
    /**
     * Selects the branch in get(): values 0 to 7 have their own case, and any other value falls to
     * the default branch.
     */
    public final int index;
    /**
     * Read only by case 3, where it must be an ApiModule; other indices ignore it.
     */
    public final Object owner;

    public DependencyFactory2(Object obj, Provider2 provider2, int i) {
        this.index = i;
        this.owner = obj;
        this.provider = provider2;
    }

    @Override
    public final Object get() {
        Object value;
        switch (this.index) {
            case 0: {
                ChooseAppointmentTypeFragment fragment = (ChooseAppointmentTypeFragment) this.provider.get();
                // The fragment is passed twice to the getArgs object, and getValue() is read at
                // once, within this get() call; the result must then be non-null.
                value = kotlin.S0pL2XZBZA4.X3Yl47W6qeLqh(LazyThreadSafetyMode.NONE, new ChooseAppointmentTypeModule$provideChooseAppointmentTypeArgs$$inlined$getArgs$1(
                        fragment,
                        fragment)).getValue();
                ComponentRegistry.checkProvidesNonNull((AppointmentTypeStepArguments) value);
                break;
            }
            case 1: {
                ChooseCosmetologyFragment fragment = (ChooseCosmetologyFragment) this.provider.get();
                value = kotlin.S0pL2XZBZA4.X3Yl47W6qeLqh(LazyThreadSafetyMode.NONE, new ChooseCosmetologyModule$provideChooseCosmetologyArgs$$inlined$getArgs$1(
                        fragment,
                        fragment)).getValue();
                ComponentRegistry.checkProvidesNonNull((ChooseDoctorArguments) value);
                break;
            }
            case 2:
                value = new DateLabelFormatter((DateTimeFormatter) this.provider.get());
                break;
            case 3:
                // Builds a DownloadFileApiService from the owner module, the HttpClient taken from
                // the provider and the "retrofit" name, then checks that the result is non-null.
                value = ApiServiceFactory.create((ApiModule) this.owner, "retrofit",
                        (HttpClient) this.provider.get(), DownloadFileApiService.class);
                ComponentRegistry.checkProvidesNonNull((DownloadFileApiService) value);
                break;
            case 4: {
                Context context = (Context) this.provider.get();
                // The Context is fetched in every case, but only the pre-23 branch uses it; for
                // example, on SDK 23 or above a KeystoreMasterKeyFactory is built without it.
                value = Build.VERSION.SDK_INT >= 23 ? new KeystoreMasterKeyFactory() : new LegacyMasterKeyFactory(context);
                break;
            }
            case 5:
                value = new VideoSharedPrefs((PreferencesAdapter) this.provider.get());
                break;
            case 6:
                value = new RefreshTokenAuthenticator((RequestInterceptor) this.provider.get());
                break;
            case 7:
                value = new ReferralSurveyInteractor((AttachmentSource) this.provider.get());
                break;
            // Also catches every index outside 0 to 7, which then needs the provider to supply a
            // StateConditionFragment or the cast fails.
            default: {
                StateConditionFragment fragment = (StateConditionFragment) this.provider.get();
                value = kotlin.S0pL2XZBZA4.X3Yl47W6qeLqh(LazyThreadSafetyMode.NONE, new StateConditionModule$provideStateConditionArgs$$inlined$getArgs$1(
                        fragment,
                        fragment)).getValue();
                ComponentRegistry.checkProvidesNonNull((StateConditionArguments) value);
                break;
            }
        }
        return value;
    }
}
