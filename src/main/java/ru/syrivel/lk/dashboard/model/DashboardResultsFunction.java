package ru.syrivel.lk.dashboard.model;

import io.reactivex.functions.Function;

import unnamed.FeatureToggles;

/**
 * Loads the dashboard results for the given feature toggles (moved out of IndexedCallback, where it
 * was apply index 2).
 */
public final class DashboardResultsFunction implements Function {

    public final Object target;

    public DashboardResultsFunction(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object value) {
        return DashboardViewModel.Companion.loadResults((DashboardViewModel) this.target, (FeatureToggles) value);
    }
}
