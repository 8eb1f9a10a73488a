/*
 * Reacts to a new list of API endpoint cells on the debug screen. It finds the first enabled
 * endpoint in the new list and the first enabled endpoint among the items already shown, then
 * shows the new list. If items were shown before and the two URLs differ, it schedules
 * leaveForEndpoint with the new enabled endpoint 300 ms later on a new Handler.
 */
package ru.syrivel.lk.debug.view;

import android.os.Handler;

import java.net.URL;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ru.syrivel.lk.common.view.fragments.BaseFragment;
import ru.syrivel.lk.debug.view.adapter.ApiEndpointsAdapter;

import unnamed.Countable;
import unnamed.ApiEndpointCell;
import unnamed.Intrinsics;
import androidx.lifecycle.Observer;
import unnamed.ViewHelpers2;

/* DebugFragment's API endpoints observer for a plain list of cells (was ListResultConsumer type 0). This version of
   DebugFragment observes its endpoints through its own handleApiEndpoints (ApiEndpointsState), so nothing registers this one.
   It reads the shown list through DebugFragment's endpointItems(). */
public final class DebugEndpointsObserver implements Observer {
    public final BaseFragment fragment;

    public DebugEndpointsObserver(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        URL endpoint = null;
        BaseFragment baseFragment = this.fragment;
                DebugFragment debugFragment = (DebugFragment) baseFragment;
                List<ApiEndpointCell> list = (List) obj;
                int i2 = DebugFragment.requestCode;
                Collection currentItems = debugFragment.endpointItems();
                Intrinsics.checkNotNullExpressionValue("endpointsAdapter.items", currentItems);
                // Read before showEndpoints replaces the items, so a list shown into an empty
                // screen never schedules a switch.
                boolean z2 = !currentItems.isEmpty();
                // First enabled endpoint in the new list
                Iterator it2 = list.iterator();
                Object next = null;
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    if (((ApiEndpointCell) next2).enabled) {
                        next = next2;
                        break;
                    }
                }
                ApiEndpointCell apiEndpointCell = (ApiEndpointCell) next;
                Iterable iterable = debugFragment.endpointItems();
                Intrinsics.checkNotNullExpressionValue("items", iterable);
                // First enabled endpoint among the items currently shown
                Iterator it3 = iterable.iterator();
                Object next3 = null;
                while (it3.hasNext()) {
                    Object candidate = it3.next();
                    Countable abstractCell = (Countable) candidate;
                    if ((abstractCell instanceof ApiEndpointCell) && ((ApiEndpointCell) abstractCell).enabled) {
                        next3 = candidate;
                        break;
                    }
                }
                // The shown items are Countable cells of mixed kinds, so only ApiEndpointCell
                // instances are considered; with no match the value is null.
                ApiEndpointCell apiEndpointCell2 = next3 instanceof ApiEndpointCell ? (ApiEndpointCell) next3 : null;
                debugFragment.showEndpoints(list);
                // Example: the shown list enables url A and the new list enables B, so the values
                // differ and the switch is scheduled. If neither list has an enabled endpoint,
                // both sides are null and nothing happens.
                if (z2 && !Intrinsics.areEqual(apiEndpointCell != null ? apiEndpointCell.url : null, apiEndpointCell2 != null ? apiEndpointCell2.url : endpoint)) {
                    ViewHelpers2.postDelayedTask(new Handler(), 300L, () -> { debugFragment.leaveForEndpoint(apiEndpointCell); return kotlin.Unit.INSTANCE; });
                }
        return;
    }
}
