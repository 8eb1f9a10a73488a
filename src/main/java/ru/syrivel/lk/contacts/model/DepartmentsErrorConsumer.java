/*
 * Turns a departments loading error into the list's content: the error is logged through Timber,
 * and the departments state becomes a one-cell list holding the zero-data cell built from that
 * error.
 */
package ru.syrivel.lk.contacts.model;

import io.reactivex.functions.Consumer;
import kotlin.collections.EmptyList;
import timber.log.Timber;

/**
 * Case 4 of SwitchConsumer6.accept, moved here because ContactsDepartmentsViewModelDelegate stays out of the build (own errors; DepartmentsLoadingConsumer needs the missing PlaceholderCell).
 */
public final class DepartmentsErrorConsumer implements Consumer {
    public final Object target;

    public DepartmentsErrorConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object it) {
                ContactsDepartmentsViewModelDelegate contactsDepartmentsViewModelDelegate = (ContactsDepartmentsViewModelDelegate) this.target;
                Throwable departmentsError = (Throwable) it;
                // getClass() throws NullPointerException for a null target before anything is
                // logged or set.
                contactsDepartmentsViewModelDelegate.getClass();
                Timber.e(departmentsError);
                contactsDepartmentsViewModelDelegate.departmentsState.setValue(kotlin.collections.CollectionsKt.plus(EmptyList.INSTANCE, contactsDepartmentsViewModelDelegate.zeroDataView.fromError(departmentsError)));
                return;
    }
}
