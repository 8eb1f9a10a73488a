/*
 * Groups small helpers: an RxJava predicate that passes only EhrIds whose value differs from -1,
 * plus static helpers that build strings and create Retrofit services.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

public final class EhrIdFilter implements io.reactivex.functions.Predicate {


  public static String buildString(StringBuilder stringBuilder, boolean value, char suffix){
      stringBuilder.append(value);
      stringBuilder.append(suffix);
      return stringBuilder.toString();
  }


    public static Object fetchTyped(Object showTarget, String name, Retrofit retrofit, Class serviceClass) {
        showTarget.getClass();
       Intrinsics.checkNotNullParameter(retrofit, name);
        return retrofit.create(serviceClass);
    }


    @Override
    public boolean test(Object o) {
   Intrinsics.checkParameterIsNotNull((EhrId) o, "ehrId");
    // For example, an EhrId with value -1 is dropped, and any other value passes.
    return ((EhrId) o).getValue() != -1L;
   }



}
