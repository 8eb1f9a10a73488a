package unnamed;

import io.reactivex.functions.Consumer;

import java.util.List;

import ru.syrivel.lk.home.model.HomeViewModel;

import timber.log.Timber;

/**
 * One consumer serves many call sites, and kind picks the branch. The target and args must have
 * the types that branch casts to, or accept throws ClassCastException. Kinds without a branch do
 * nothing.
 */
public final class SwitchConsumer2 implements Consumer {

    public final int kind;
    public final Object target;

    public SwitchConsumer2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object args) {
        switch (kind) {
            case 1: {
                AppointmentsViewModel2 viewModel = (AppointmentsViewModel2) target;
                ContactsState phone = (ContactsState) args;
                viewModel.getSharedState().resolveServiceName(phone);
                break;
            }
            case 5: {
                EhrSelectorViewModel presenter = (EhrSelectorViewModel) target;
                presenter.setLoading(true);
                break;
            }
            case 7: {
                ((ValueWrapper2) target).setValue((List) args);
                break;
            }
            case 9: {
                HomeViewModel viewModel = (HomeViewModel) target;
                Throwable error = (Throwable) args;
                Timber.e(error);
                viewModel.getFileDownloadResult().setValue(new FileResult.Error(error));
                break;
            }
            case 13: {
                Throwable error = (Throwable) args;
                Timber.e(error);
                break;
            }
            case 15: {
                RequestCallDoctorViewModel viewModel = (RequestCallDoctorViewModel) target;
                ViewState4 viewState = (ViewState4) args;
                StateHolder stateDelegate = viewModel.getRequestCallDoctorStateHolder();
                // Only Idle (the mapped success, see DefaultValueProvider) and Empty change the call
                // state. Other view states leave it untouched.
                if (viewState instanceof ViewState4.Idle) {
                    stateDelegate.set(ProcessState.Finished.INSTANCE);
                } else if (viewState instanceof ViewState4.Empty) {
                    ProcessState.Failure failed = new ProcessState.Failure("");
                    stateDelegate.set(failed);
                }
                break;
            }
        }
    }
}
