package unnamed;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

/**
 * The default branch of DispatchingCallback.apply, moved here because AppComponentHolder stays out
 * of the build (its file holds another set of fields than the branch and its DI provider use).
 */
public final class AppComponentHolderEhrFunction implements Function {

   public final Object capturedTarget;

   public AppComponentHolderEhrFunction(Object capturedTarget) {
      this.capturedTarget = capturedTarget;
   }

   @Override
   public Object apply(Object value) {
            final AppComponentHolder this$0 = (AppComponentHolder) capturedTarget;
            EhrModel selectedEhr = (EhrModel) value;
            NullChecks.checkNotNullParameter("this$0", this$0);
            NullChecks.checkNotNullParameter("selectedEhr", selectedEhr);

            // The repository and the local store are queried with the same EHR id and zipped. The
            // result emits only after both Singles succeed, and fails if either fails.
            Single s1 = this$0.factory.ehrRepository.getEhr(selectedEhr.getEhrId_9oMRRPU());
            Single s2 = this$0.store.ehrStore.load(selectedEhr.getEhrId_9oMRRPU());
            NullChecks.checkValueNotNull("s1", s1);
            NullChecks.checkValueNotNull("s2", s2);

            Single zipped = Single.zip(s1, s2, AnxietyTestDataModule.combiner);

            ChatSurveyFunction combiner = new ChatSurveyFunction(7, selectedEhr);
            return new io.reactivex.internal.operators.single.SingleMap<>(zipped, combiner);
   }
}
