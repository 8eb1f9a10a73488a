/*
 * Runs one of three error handlers, chosen by the id given at construction, on a throwable that an
 * RxJava stream delivers, with the owner cast to the matching view model. Cases 0 and 1 log the
 * error through Timber, and every case publishes a failure or fallback value to a state holder on
 * its owner.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.appointments.make.time.model.TimeChooseViewModel;
import ru.syrivel.lk.auth.password.temp.model.TempPasswordChangeViewModel;
import ru.syrivel.lk.recommendations.screen.model.RecommendationsViewModel;

import timber.log.Timber;

public final class SwitchConsumer5 implements Consumer {

  public final int switchWithDefaultId;
  public final Object owner;

  /**
   * The id must fit the owner's class, or accept throws ClassCastException.
   */
  public SwitchConsumer5(int i, Object obj) {
    this.switchWithDefaultId = i;
    this.owner = obj;
  }

  // Runs the body selected by switchWithDefaultId against owner.
  @Override
  public final void accept(Object obj) {
    // Only ids 0, 1 and 9 have a body here; cases 2 to 8 and the default are left
    // out: they were written for other versions of their hosts or for missing ones.
    switch (this.switchWithDefaultId) {
      case 0:
        {
          TimeChooseViewModel this$0 = (TimeChooseViewModel) this.owner;
          Throwable error = (Throwable) obj;
          // getClass throws if the owner is null.
          this$0.getClass();
          // Logs only when at least one Timber tree is planted.
          if (Timber.treeCount() > 0) {
            Timber.e(error, "Failed to refresh");
          }
          this$0.weekFilterState.publish(SummaryItemKind.Tertiary.INSTANCE);
          return;
        }
      case 1:
        {
          TempPasswordChangeViewModel this$02 = (TempPasswordChangeViewModel) this.owner;
          Throwable error2 = (Throwable) obj;
          // Clears both entered passwords before publishing the error state.
          this$02.getNewPassword().set("");
          this$02.getRepeatPassword().set("");
          CoreUtils.logThrowable("Failed to change temp password", error2);
          if (Timber.treeCount() > 0) {
            Timber.e(error2, "Failed to change temp password");
          }
          this$02.getStateLiveData().publish(
              new PasswordChangeState.Error(error2));
          return;
        }
      case 9:
        {
          RecommendationsViewModel this$010 = (RecommendationsViewModel) this.owner;
          Throwable error4 = (Throwable) obj;
          // Both checks throw NullPointerException on a null owner or error.
          Intrinsics.checkNotNullParameter(this$010, "this$0");
          Intrinsics.checkNotNullExpressionValue(error4, "error");
          // The factory derives the counters from the error, and the result is wrapped as a list
          // before publishing.
          this$010.countersSubject.publish(AppointmentHelpers.toList(this$010.zeroDataFactory.fromError(error4)));
          return;
        }
    }
  }
}
