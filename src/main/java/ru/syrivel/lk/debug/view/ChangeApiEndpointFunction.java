package ru.syrivel.lk.debug.view;

import java.net.URL;
import java.util.Objects;

import unnamed.ApiEndpointCell;
import unnamed.FunctionReference;
import unnamed.ReferralClickFunction;
import unnamed.OnboardingViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ChangeApiEndpointFunction extends FunctionReference implements ReferralClickFunction {

    /**
     * Bound to the debug screen's OnboardingViewModel and calls its changeApiEndpoint with one ApiEndpointCell argument.
     */
    public ChangeApiEndpointFunction(Object viewModel) {
        super(1, viewModel, OnboardingViewModel.class, "changeApiEndpoint", "changeApiEndpoint(Lru/syrivel/lk/debug/view/adapter/ApiEndpointCell;)V", 0);
    }

    @Override
    public Object invoke(Object argument) {
        ApiEndpointCell cell = (ApiEndpointCell) argument;
        Intrinsics.checkNotNullParameter(cell, "p0");
        OnboardingViewModel viewModel = (OnboardingViewModel) receiver;
        // Objects.requireNonNull makes a missing receiver throw NullPointerException before any URL
        // is set.
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(cell, "newEndpoint");
        URL url = cell.url;
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(url, "url");
        // The cell's URL becomes the endpoint through ApiEndpointRepository (the lk.api.endpoint setting still wins).
        viewModel.changeApiEndpoint(cell);
        return Unit.INSTANCE;
    }
}
