package ru.syrivel.lk.referrals.list.model;

import ru.syrivel.lk.referrals.list.model.ReferralsListViewModel;
import unnamed.*;

/**
 * Case 7 of ActionHandler3.accept, moved here because ReferralsListViewModel stays out of the build
 * for now (its own errors).
 */
public final class ReferralsLoadingFlagConsumer implements ValueConsumer {
    public final Object captured;

    public ReferralsLoadingFlagConsumer(Object captured) {
        this.captured = captured;
    }

    @Override
    public void accept(Object p1) {
                ReferralsListViewModel model = (ReferralsListViewModel) this.captured;
                // Unboxing throws NullPointerException if p1 is a null Boolean.
                boolean isLoad = ((Boolean) p1).booleanValue();
                // Only true is pushed to the loading subject; false pushes nothing from here.
                if (isLoad) {
                    Boolean value = Boolean.valueOf(isLoad);
                    model.isLoadingSubject.accept(value);
                } else {
                    model.getClass();
                }
                return;
    }
}
