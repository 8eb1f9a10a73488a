/*
 * Serves as both an Rx Consumer and an Rx Function, with the constructor's integer choosing which
 * branch each call takes. As a consumer it logs or reports errors; as a function it filters lists,
 * discards errors, or totals counters.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import timber.log.Timber;

public final class RxCallbackAdapter implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {

  public final int type;

  public RxCallbackAdapter(int i) {
    this.type = i;
  }

  @Override
  public void accept(Object obj) {
    switch (this.type) {
      case 0:
        Timber.e((Throwable) obj);
        return;
      // Any type other than 0, including 1, takes this reporting branch.
      default:
        Throwable th = (Throwable) obj;

        NullChecks.checkParameterIsNotNull("error", th);
        CoreUtils.reportUnspecifiedError(th);
        CoreUtils.logThrowable(null, th);
        return;
    }
  }

  @Override
  public Object apply(Object obj) {
    switch (this.type) {
      case 0:
        List list = (List) obj;
          NullChecks.checkNotNullParameter("it", list);
        // An empty list has no first element, so it is returned unchanged.
        if (kotlin.collections.CollectionsKt.firstOrNull(list) instanceof ErrorCell) {
          return EmptyList.INSTANCE;
        }
        return list;

      case 1:
        Throwable th = (Throwable) obj;

        NullChecks.checkNotNullParameter("it", th);
        return null;
      default:
        Pair pair = (Pair) obj;
        NullChecks.checkNotNullParameter("<name for destructuring parameter 0>",
            pair);
        // For a pair of 5 and counters with 2 tests, 3 recommendations and no PIN suggestion, the
        // result is 5 + 2 + 3 + 1 = 11.
        long longValue = ((Number) pair.getFirst()).longValue();
        SuggestionCounters details = (SuggestionCounters) pair.getSecond();

        NullChecks.checkNotNullParameter("other", details);
        // Adds both counts, plus one more when no PIN code was suggested
        int i = details.getTests() + details.getRecommendations();
        if (!details.getPinCodeWasSuggested()) {
          i++;
        }
        return longValue + i;
    }
  }
}
