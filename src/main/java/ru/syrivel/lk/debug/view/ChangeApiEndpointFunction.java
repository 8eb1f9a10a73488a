package ru.syrivel.lk.debug.view;

import java.net.URL;
import java.util.Objects;

import unnamed.ApiEndpoint;
import unnamed.ApiEndpointCell;
import unnamed.ApiEndpointConfig;
import unnamed.DebugViewModel;
import unnamed.FunctionReference;
import unnamed.Intrinsics;
import unnamed.ReferralClickFunction;
import unnamed.Unit;

public final class ChangeApiEndpointFunction extends FunctionReference implements ReferralClickFunction {

    /**
     * Bound to a DebugViewModel and calls its changeApiEndpoint with one ApiEndpointCell argument.
     */
    public ChangeApiEndpointFunction(Object viewModel) {
        super(1, viewModel, DebugViewModel.class, "changeApiEndpoint", "changeApiEndpoint(Lru/syrivel/lk/debug/view/adapter/ApiEndpointCell;)V", 0);
    }

    @Override
    public Object invoke(Object argument) {
        ApiEndpointCell cell = (ApiEndpointCell) argument;
        Intrinsics.KrVi8uP63AVi8CQ3LVwuPLgtht(cell, "p0");
        DebugViewModel viewModel = (DebugViewModel) receiver;
        // Objects.requireNonNull makes a missing receiver, endpoint or config throw
        // NullPointerException before any URL is set.
        Objects.requireNonNull(viewModel);
        Intrinsics.KrVi8uP63AVi8CQ3LVwuPLgtht(cell, "newEndpoint");
        ApiEndpoint endpoint = viewModel.endpoint;
        URL url = cell.url;
        Objects.requireNonNull(endpoint);
        Intrinsics.KrVi8uP63AVi8CQ3LVwuPLgtht(url, "url");
        ApiEndpointConfig config = endpoint.config;
        Objects.requireNonNull(config);
        Intrinsics.KrVi8uP63AVi8CQ3LVwuPLgtht(url, "url");
        // The cell's URL replaces the endpoint through the config's urlSetter.
        config.urlSetter.setUrl(url);
        return Unit.INSTANCE;
    }
}
