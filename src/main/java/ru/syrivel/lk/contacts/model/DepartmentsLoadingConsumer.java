/*
 * Runs when the departments load is subscribed to and decides whether the list shows a loading
 * cell. The list is replaced by a single LoadingCell2 when it is a lone PlaceholderCell, when it
 * contains a ZeroDataItem, or when the map is available and no MapPreviewCell is present.
 * Otherwise the list is left unchanged, and the Disposable argument is used only in its cast.
 */
package ru.syrivel.lk.contacts.model;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;
import unnamed.*;

/**
 * Case 3 of ActionHandler3.accept, moved here because ContactsDepartmentsViewModelDelegate stays out
 * of the build for now (its own errors).
 */
public final class DepartmentsLoadingConsumer implements ValueConsumer {
    public final Object captured;

    public DepartmentsLoadingConsumer(Object captured) {
        this.captured = captured;
    }

    @Override
    public void accept(Object p1) {
                ru.syrivel.lk.contacts.model.ContactsDepartmentsViewModelDelegate delegate = (ru.syrivel.lk.contacts.model.ContactsDepartmentsViewModelDelegate) this.captured;
                io.reactivex.disposables.Disposable subscription = (io.reactivex.disposables.Disposable) p1;
                NullChecks.checkNotNullParameter("this$0", delegate);
                StateHolder departments = delegate.departmentsState;
                // A null value means no departments state has been set yet, and then nothing is
                // posted.
                List<CellItem> list = (List<CellItem>) departments.getDelegate();
                if (list != null) {
                    // Only a list of exactly one cell counts as a placeholder: [PlaceholderCell]
                    // posts [LoadingCell2], while [PlaceholderCell, X] goes on to the zero-data
                    // search.
                    Object singleCell = (list.size() == 1) ? list.get(0) : null;
                    if (singleCell instanceof PlaceholderCell) {
                        List listLoadingCell = kotlin.collections.CollectionsKt.plus(EmptyList.INSTANCE, LoadingCell2.INSTANCE);
                        departments.postResult(listLoadingCell);
                    } else {
                        Object zeroDataCell = null;
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            Object cell = iterator.next();
                            if (cell instanceof ZeroDataItem) {
                                zeroDataCell = cell;
                                break;
                            }
                        }
                        if (zeroDataCell != null) {
                            List listLoadingCell = kotlin.collections.CollectionsKt.plus(EmptyList.INSTANCE, LoadingCell2.INSTANCE);
                            departments.postResult(listLoadingCell);
                        } else if (delegate.isMapAvailable()) {
                            Object mapPreviewCell = null;
                            Iterator mapIterator = list.iterator();
                            while (mapIterator.hasNext()) {
                                Object cell = mapIterator.next();
                                if (cell instanceof MapPreviewCell) {
                                    mapPreviewCell = cell;
                                    break;
                                }
                            }
                            if (mapPreviewCell == null) {
                                List loadingList = kotlin.collections.CollectionsKt.plus(EmptyList.INSTANCE, LoadingCell2.INSTANCE);
                                departments.postResult(loadingList);
                            }
                        }
                    }
                }
                return;
    }
}
