/*
 * A LiveData observer that passes each non-null list of recommended blocks to submitList on the
 * adapter's differ. Null emissions are ignored, so the list already on screen stays as it is.
 */
package ru.syrivel.lk.appointments.recommended.view;

import java.util.List;

import androidx.lifecycle.Observer;
import unnamed.RecommendedAdapter;

public final class AppointmentsRecommendedFragment$ServicesObserver<T> implements Observer {
    public final RecommendedAdapter adapter;

    public AppointmentsRecommendedFragment$ServicesObserver(RecommendedAdapter recommendedAdapter) {
        this.adapter = recommendedAdapter;
    }

    @Override
    public final void onChanged(Object value) {
        if (value != null) {
            List list = (List) value;
            this.adapter.differ.submitList(list, null);
        }
    }
}
