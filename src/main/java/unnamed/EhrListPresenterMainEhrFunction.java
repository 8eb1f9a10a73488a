/*
 * Takes the list of all EHR models and looks for the first one marked main. When that model's id
 * is set, it navigates the presenter's router with an EHR_ID number attribute. It then returns a
 * Single of records. An empty list gives the empty records without loading anything. Otherwise the
 * presenter's loaded records are mapped through SwitchedCallback and then RetryFunction, both
 * holding the full list. Navigation happens while apply runs, not when the returned Single is
 * subscribed.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

/**
 * Case 1 of MultiCaseFunction.apply, moved here because EhrListPresenter stays out of the build.
 */
public final class EhrListPresenterMainEhrFunction implements io.reactivex.functions.Function {
    public final Object captured;

    public EhrListPresenterMainEhrFunction(Object captured) {
        this.captured = captured;
    }

    @Override
    public final Object apply(Object obj) {
                EhrListPresenter presenter = (EhrListPresenter) this.captured;
                List allEhrsModel = (List) obj;
                // Throws NullPointerException on a null presenter before any work.
                presenter.getClass();
                Object mainEhr = null;
                Iterator ehrIterator = allEhrsModel.iterator();
                // The loop stops at the first main model; with no main model, mainEhr stays null
                // and no navigation happens.
                while (ehrIterator.hasNext()) {
                    Object next = ehrIterator.next();
                    if (((EhrModel) next).isMain()) {
                        mainEhr = next;
                        break;
                    }
                }
                EhrModel ehrModel = (EhrModel) mainEhr;
                if (ehrModel != null) {
                    long value = ehrModel.getEhrId_9oMRRPU();
                    if (!EhrId.isUnset(value)) {
                        Attribute.NumberAttribute attribute = new Attribute.NumberAttribute(value, "EHR_ID");
                        presenter.router.navigateTo(attribute);
                    }
                }
                // This is checked after the navigation step, so an empty list simply skips
                // navigation and returns the empty records.
                if (allEhrsModel.isEmpty()) {
                    return io.reactivex.Single.just(EhrRecords.Companion.getEMPTY());
                }
                EhrRecordsSource selectedEhrsRecords = presenter.ehrSource.loadRecords();
                SwitchedCallback topEhrsAppt = new SwitchedCallback(0, allEhrsModel);
                io.reactivex.internal.operators.single.SingleMap mergedRecords = new io.reactivex.internal.operators.single.SingleMap<>(selectedEhrsRecords,
                        topEhrsAppt);
                RetryFunction retry = new RetryFunction(1, allEhrsModel);
                return new io.reactivex.internal.operators.single.SingleMap<>(mergedRecords, retry);
    }
}
