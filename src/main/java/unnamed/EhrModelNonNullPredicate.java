/*
 * RxJava predicate that passes only non-null values; a non-null value that is not an EhrModel
 * throws ClassCastException.
 */
package unnamed;

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

public final class EhrModelNonNullPredicate implements io.reactivex.functions.Predicate {
  public static void unsupported(Object target, int first, int second, int third) {
    throw null;
  }

  @Override
  public boolean test(Object o) {
    return (EhrModel) o != null;
  }
}
