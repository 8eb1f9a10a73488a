/*
 * Shows a list of recommended appointment blocks under a toolbar. The constructor builds the
 * adapter around three function references back to this fragment, for online booking, prices and
 * block clicks. In onCreate, after super has injected the fields, the adapter is subscribed to the
 * view model's blocks. onViewCreated sets up the toolbar with an up button and attaches the
 * adapter to the recycler view.
 */
package ru.syrivel.lk.appointments.recommended.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.common.view.fragments.BaseFragment;

import androidx.appcompat.app.ActionBar;
import unnamed.BookingDestinationBuilder;
import unnamed.ConfirmController;
import unnamed.Intrinsics;
import javax.inject.Provider;
import unnamed.RecommendedAdapter;
import unnamed.RecommendedViewModel;
import unnamed.ToolbarBinder;
import unnamed.ToolbarHost;

public final class AppointmentsRecommendedFragment extends BaseFragment {
    public static final int DEFAULT_FLAG = 0;
    /**
     * These three non-final fields stay null until injection, and every reader of them calls
     * throwUninitialized if the field is still null.
     */
    public Provider<BookingDestinationBuilder> bookingDestinationBuilderFactory;
    public ConfirmController eventTracker;
    /**
     * The adapter is created once per fragment instance and outlives view recreation, so
     * onViewCreated attaches it again each time.
     */
    public final RecommendedAdapter adapter;
    public final int layoutId;
    public RecommendedViewModel viewModel;

    public AppointmentsRecommendedFragment() {
        this.layoutId = R.layout.fragment_appointments_recommended;
        AppointmentsRecommendedFragment$BlockClickHandler appointmentsRecommendedFragment$BlockClickHandler = new AppointmentsRecommendedFragment$BlockClickHandler(this);
        AppointmentsRecommendedFragment$OnlineBookingHandler appointmentsRecommendedFragment$OnlineBookingHandler = new AppointmentsRecommendedFragment$OnlineBookingHandler(this);
        AppointmentsRecommendedFragment$PricesHandler appointmentsRecommendedFragment$PricesHandler = new AppointmentsRecommendedFragment$PricesHandler(this);
        this.adapter = new RecommendedAdapter(appointmentsRecommendedFragment$OnlineBookingHandler, appointmentsRecommendedFragment$PricesHandler, appointmentsRecommendedFragment$BlockClickHandler);
    }

    @Override
    public int getLayoutResId() {
        return this.layoutId;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // BaseFragment's onCreate injects the fields.
        super.onCreate(bundle);
        RecommendedViewModel recommendedViewModel = this.viewModel;
        if (recommendedViewModel != null) {
            // This fragment is the lifecycle owner, not its view, so the subscription lasts until
            // the fragment itself is destroyed.
            recommendedViewModel.blocks.observe(this, new AppointmentsRecommendedFragment$ServicesObserver<>(this.adapter));
        } else {
            Intrinsics.throwUninitialized("viewModel");
            throw null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.requireNotNullParameter(view, "view");
        View rootView = getView();
        View toolbarView = rootView == null ? null : rootView.findViewById(R.id.toolbar);
        Intrinsics.requireNonNullValue(toolbarView, "toolbar");
        Toolbar toolbar = (Toolbar) toolbarView;
        Intrinsics.requireNotNullParameter(this, "<this>");
        Intrinsics.requireNotNullParameter(toolbar, "toolbarView");
        Object host = getHost();
        // If the host is not a ToolbarHost, toolbar setup is skipped and no up button is shown.
        ToolbarHost toolbarHost = host instanceof ToolbarHost ? (ToolbarHost) host : null;
        if (toolbarHost != null) {
            ActionBar actionBar = ToolbarBinder.setupToolbar(toolbarHost, toolbar);
            if (actionBar != null) {
                Intrinsics.requireNotNullParameter(actionBar, "$this$setupToolbar");
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        // The layout from layoutId must contain a RecyclerView with id recyclerView, because the
        // lookup result is cast and used directly.
        View currentView = getView();
        ((RecyclerView) (currentView != null ? currentView.findViewById(R.id.recyclerView) : null)).setAdapter(this.adapter);
    }
}
