/*
 * Bundles several small RxJava callbacks into one class, and the constructor's variant number
 * picks the behaviour. As a Consumer, variant 0 logs a throwable through CoreUtils and variant 1
 * logs it through Timber. Any other variant treats the value as an ExaminationsState and reports
 * particular states to Sentry. As a Function, variant 0 maps a list of EhrModel to EhrCell, and
 * any other variant negates a Boolean.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

import io.sentry.Sentry;

import timber.log.Timber;

public final class ConsumerFunctionAdapter implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {
    public final int variant;

    public ConsumerFunctionAdapter(int param) {
        this.variant = param;
    }

    @Override
    public void accept(Object o) {
        switch (this.variant) {
            case 0: {
                Throwable error = (Throwable) o;
                CoreUtils.logThrowable(null, error);
                return;
            }
            case 1: {
                Throwable t = (Throwable) o;
                // Logging is skipped entirely when no Timber tree is planted.
                if (Timber.treeCount() > 0) {
                    Timber.e(t, "Eco step rating sending error");
                }
                return;
            }
            default: {
                ExaminationsState state = (ExaminationsState) o;
                // Only a Success with an empty list is reported. A non-empty Success sends
                // nothing.
                if (state instanceof ExaminationsState.Success && ((ExaminationsState.Success) state).getExaminations().isEmpty()) {
                    Sentry.captureMessage("Empty examinations list");
                }
                // A Loading state is sent to Sentry under the access-denied message.
                if (state instanceof ExaminationsState.Loading) {
                    Sentry.captureMessage("Examinations list access denied");
                }
                return;
            }
        }
    }

    @Override
    public Object apply(final Object o) {
        switch (this.variant) {
            case 0: {
                List ehrs = (List) o;
                NullChecks.checkNotNullParameter("ehrs", ehrs);
                // The list is presized to the input's size when it is a Collection, otherwise to
                // 10.
                final List cells = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(ehrs, 10));
                Iterator iterator = ehrs.iterator();
                while (iterator.hasNext()) {
                    EhrModel ehrModel = (EhrModel) iterator.next();
                    // One cell is made for each model, in input order.
                    cells.add(new EhrCell(ehrModel));
                }
                return cells;
            }
            default: {
                Boolean it = (Boolean) o;
                NullChecks.checkNotNullParameter("it", it);
                return !it;
            }
        }
    }
}
