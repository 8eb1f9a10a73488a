/*
 * RxJava predicate whose test depends on id. Id 0 logs a Throwable and always passes it, 1 passes
 * only LoyaltyProgramResult.Status results, and any other id passes only DiagnosisState.Loaded
 * states.
 */
package unnamed;

import io.reactivex.functions.Predicate;
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult;

import timber.log.Timber;

public final class ResultPredicate implements Predicate {
  public final int id;

  public ResultPredicate(int id) {
    this.id = id;
  }

  @Override
  public boolean test(Object t) {
    switch (id) {
      case 0: {
        final Throwable it = (Throwable) t;
        NullChecks.checkNotNullParameter("error", it);
        Timber.e(it);
        // Returning true keeps every error in the stream after it has been logged.
        return true;
      }

      case 1: {
        final LoyaltyProgramResult it = (LoyaltyProgramResult) t;
        NullChecks.checkNotNullParameter("result", it);
        // Any other LoyaltyProgramResult subtype is filtered out.
        return it instanceof LoyaltyProgramResult.Status;
      }

      default: {
        final DiagnosisState it = (DiagnosisState) t;
        NullChecks.checkNotNullParameter("state", it);
        // The lost subtype is taken as Loaded, the one state with data (as StateIdPredicate tests).
        return it instanceof DiagnosisState.Loaded;
      }
    }
  }
}
