/*
 * Serves as an RxJava mapping function whose behaviour is fixed by the type passed in: 0 negates
 * an isViewed flag, 1 builds a DepartmentsState from a location pair, 2 picks an EHR model from a
 * list by the selected id, and any other value maps a ResultState2 to a WorkManager result.
 */
package unnamed;

import androidx.work.ListenableWorker;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

import timber.log.Timber;

public final class MapperFunction implements io.reactivex.functions.Function {
    /**
     * Selects the branch of apply; only 0, 1 and 2 have their own mapping.
     */
    public final int type;
    public MapperFunction(int i) {
        type = i;
    }

    @Override
    public final Object apply( Object obj) {
        switch (type) {
            case 0: {
                Boolean isViewed = (Boolean) obj;
                NullChecks.checkNotNullParameter("isViewed", isViewed);
                // Returns the boxed negation, e.g. isViewed true yields false, so unviewed items
                // map to true.
                return !isViewed.booleanValue();
            }
            case 1: {
                Pair pair = (Pair) obj;
                NullChecks.checkNotNullParameter("<name for destructuring parameter 0>", pair);
                LocationState currentLocation = (LocationState) pair.getFirst();
                List locations = (List) pair.getSecond();
                NullChecks.checkNotNullParameter("currentLocation", currentLocation);
                // Only currentLocation is checked; locations is passed on as taken from the pair.
                return new DepartmentsState(currentLocation, locations);
            }
            case 2: {
                Pair pair = (Pair) obj;
                NullChecks.checkNotNullParameter("<name for destructuring parameter 0>", pair);
                Iterable ehrsList = (List) pair.getFirst();
                EhrId selectedId = (EhrId) pair.getSecond();
                NullChecks.checkParameterIsNotNull("selectedId", selectedId);
                long rawId = selectedId.getValue();
                EhrModel ehrModel = null;
                if (EhrId.isUnset(rawId)) {
                    // No explicit selection: fall back to the main EHR
                    NullChecks.checkParameterIsNotNull("ehrsList", ehrsList);
                    // The first main item in list order wins; if none is main, ehrModel stays
                    // null.
                    for (Object item : ehrsList) {
                        if (((EhrModel) item).isMain()) {
                            ehrModel = (EhrModel) item;
                            break;
                        }
                    }
                } else {
                    NullChecks.checkParameterIsNotNull("ehrsList", ehrsList);
                    for (Object item : ehrsList) {
                        // Matches the raw id against each item's id, stopping at the first equal
                        // one; no match leaves ehrModel null.
                        if (((EhrModel) item).getEhrId_9oMRRPU() == rawId) {
                            ehrModel = (EhrModel) item;
                            break;
                        }
                    }
                }
                // ehrModel is wrapped even when null, so callers get a result for an empty or
                // unmatched list.
                return new Optional<EhrModel>(ehrModel);
            }
            default: {
                ResultState2 result = (ResultState2) obj;
                NullChecks.checkNotNullParameter("result", result);
                ListenableWorker.Result workResult;
                // Loading and Failure both ask WorkManager to retry; Failure also logs its error
                // with the push-token message.
                if (NullChecks.areEqual(result, ResultState2.Loading.INSTANCE)) {
                    Timber.treeCount();
                    workResult = new ListenableWorker.Result.Retry();
                } else if (result instanceof ResultState2.Failure) {
                    CoreUtils.logThrowable("Failed to update Push Token; will retry.",
                            ((ResultState2.Failure) result).getError());
                    workResult = new ListenableWorker.Result.Retry();
                } else {
                    // Only Idle yields success; any other ResultState2 value throws
                    // NoWhenBranchMatchedException.
                    if (!NullChecks.areEqual(result, ResultState2.Idle.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Timber.treeCount();
                    workResult = ListenableWorker.Result.success();
                }

                return workResult;
            }
        }
    }
}
