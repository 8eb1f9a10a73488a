/*
 * Gives RxJava one object that either maps values or logs errors, with the constructor's mode
 * choosing what apply does: take the first banner of a list, unwrap a request result into a list,
 * negate a boolean, or convert speciality items to UI models.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import ru.syrivel.lk.domain.cuprum.model.CuprumBanner;
import ru.syrivel.lk.domain.payments.model.deposit.PaymentsDepositModel;

import timber.log.Timber;

public final class ResultMapper4 implements io.reactivex.functions.Function, Consumer {
    // selects which mapping this instance performs
    public final int mode;

    public ResultMapper4(int mode) {
        this.mode = mode;
    }

    /**
     * Logs the received throwable as an error; every mode takes this same path.
     */
    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0:
                Timber.e((Throwable) obj);
                return;
            default:
                Timber.e((Throwable) obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (mode) {
            case 0:
                {
                    List it = (List) obj;
                    NullChecks.checkNotNullParameter("it", it);
                    // CollectionsKt.first throws on an empty list, so an upstream emitting no
                    // banners ends the stream with an error.
                    return (CuprumBanner) CollectionsKt.first(it);
                }
            case 1:
                {
                    RequestResult result = (RequestResult) obj;
                    NullChecks.checkNotNullParameter("result", result);
                    // Only a Success yields its value; a failure result, or a Success whose value
                    // is null, maps to the shared empty list, so downstream gets a list in every
                    // case.
                    boolean isSuccess = result instanceof RequestResult.Success;
                    List<PaymentsDepositModel> list = null;
                    RequestResult.Success success;
                    if (isSuccess) {
                        success = (RequestResult.Success) result;
                    } else {
                        success = null;
                    }
                    if (success != null) {
                        list = success.value;
                    }
                    return list == null ? EmptyList.INSTANCE : list;
                }
            case 2:
                {
                    Boolean it = (Boolean) obj;
                    NullChecks.checkNotNullParameter("it", it);
                    return !it;
                }
            case 3:
                {
                    Boolean it = (Boolean) obj;
                    NullChecks.checkNotNullParameter("it", it);
                    return !it;
                }
            default:
                {
                    Iterable specialities = (List) obj;
                    NullChecks.checkNotNullParameter("specialities", specialities);
                    // Reached for any mode other than 0 to 3; because the input is a collection,
                    // the new list is sized to its element count, so three items give capacity
                    // three.
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(specialities, 10));
                    for (SpecialityItem speciality : (Iterable<SpecialityItem>) specialities) {
                        list.add(new SpecialityUiModel(speciality.id, speciality.name));
                    }
                    return list;
                }
        }
    }
}
