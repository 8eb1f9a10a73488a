package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

/** Reports a deposit list load error and shows it as a single error item of a DepositListHolder (moved out of SwitchConsumer5, case 5). */
public final class DepositListErrorConsumer implements Consumer {

    public final Object owner;

    public DepositListErrorConsumer(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        {
          DepositListHolder this$06 = (DepositListHolder) this.owner;
          Throwable exception = (Throwable) obj;
          this$06.getClass();
          // The same error is both reported and logged under one message.
          CoreUtils.reportError("Failed to load deposit list", exception);
          CoreUtils.logThrowable("Failed to load deposit list", exception);
          // Replaces the whole list with a single error item.
          this$06.itemsState.publish(CollectionsKt.listOf(this$06.errorItemFactory.create(exception)));
          return;
        }
    }
}
