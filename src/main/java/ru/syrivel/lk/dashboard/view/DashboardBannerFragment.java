/*
 * Shows one banner item out of a paged set of banners; its position (page index, item index, page
 * list and query) travels in a BannerArgs read lazily from the fragment arguments, and the current
 * pager and item are derived from it on first access. onViewCreated fills the image, texts,
 * optional action button and exit button, builds a row of per-item progress bars, wires a
 * debounced click stream and shared gesture handling, and starts the view model loading the
 * pager's steps. Moving forward or back re-enters this same destination with a new BannerArgs, or
 * pops the back stack at either end. Choosing a cell in the bottom sheet list pops this screen and
 * hands a booking event to the host.
 */
package ru.syrivel.lk.dashboard.view;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.LazyThreadSafetyMode;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment;
import ru.syrivel.lk.common.view.fragments.BaseFragment;

import unnamed.ActionsHolder;
import unnamed.BannerAction;
import unnamed.BannerActionClick;
import unnamed.BannerArgs;
import unnamed.BannerBookingEvent;
import unnamed.BannerCell;
import unnamed.BannerCellItem;
import unnamed.BannerDestinationBuilder;
import unnamed.BannerGestureListener;
import unnamed.BannerHost;
import unnamed.BannerHostLocator;
import unnamed.BannerItem;
import unnamed.BannerLink;
import unnamed.BannerPager;
import unnamed.BannerPhotoDelegate;
import unnamed.BannerQuery;
import unnamed.BannerStepMapper;
import unnamed.BannerTouchListener;
import unnamed.BannerViewModel;
import unnamed.BookingDestination;
import unnamed.BookingItem;
import unnamed.BundleBuilder;
import unnamed.ConfirmController;
import unnamed.DashboardLoadHandler;
import unnamed.Debouncer;
import unnamed.Destinations;
import unnamed.ErrorConsumer;
import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.LazyFactory;
import unnamed.LazyValue;
import unnamed.NavArgPair;
import unnamed.RxSchedulers;
import unnamed.SchedulerProvider;
import unnamed.SnackbarEvent;
import unnamed.StepSubscriber;
import unnamed.StringTemplates;
import unnamed.Unit;
import unnamed.ViewVisibility;

/**
 * Implements the bottom sheet list's cell callback so that a chosen BannerCell can start a booking
 * from the banner shown here.
 */
public final class DashboardBannerFragment extends BaseFragment implements BottomSheetListDialogFragment.OnCellClickListener<BannerCell> {

    public static final int ZERO_INDEX = 0;

    @Override
    public int getLayoutResId() {
        return layoutId;
    }

    public final int layoutId = R.layout.fragment_dashboard_banner;

    public BannerViewModel viewModel;

    /**
     * LazyThreadSafetyMode.NONE adds no synchronization, so the value should only be read from one
     * thread; every getter built on getPagerArgs inherits the loader's exception when the argument
     * is absent.
     */
    public final LazyValue<BannerArgs> argsLazy = LazyFactory.lazy(
            LazyThreadSafetyMode.NONE,
            new DashboardBannerFragment$ArgumentLoader(
                    this,
                    this
            )
    );
    /**
     * Configured with a 50 millisecond window; onViewCreated subscribes to it and passes its
     * values to DashboardLoadHandler.
     */
    public final Debouncer<Long> clickDebouncer = Debouncer.create(50L, TimeUnit.MILLISECONDS);
    /**
     * Picks the item at itemIndex inside the page at pageIndex, for example pageIndex 1 and
     * itemIndex 2 give the third item of the second page; an index out of range throws from
     * List.get on first access.
     */
    public final LazyValue<BannerItem> bannerDataLazy = LazyFactory.lazy(new Function0<BannerItem>() {
        @Override
        public BannerItem invoke() {
            BannerArgs barArgs = getPagerArgs();
            return (BannerItem) barArgs.pages.get(barArgs.pageIndex).items.get(barArgs.itemIndex);
        }
    }
    );
    /**
     * The page at pageIndex; its items list supplies the item count used for the progress bars and
     * for the next-item check in navigateNext.
     */
    public final LazyValue<BannerPager> pagerLazy = LazyFactory.lazy(new Function0<BannerPager>() {
        @Override
        public BannerPager invoke() {
            BannerArgs barArgs = getPagerArgs();
            return (BannerPager) barArgs.pages.get(barArgs.pageIndex);
        }
    });
    public boolean isNavigating;
    /**
     * These collaborators start out null; the code below throws an uninitialized-property
     * exception when it reads one that was never assigned.
     */
    public SchedulerProvider schedulers;
    public BannerDestinationBuilder bannerBookingDestinationBuilder;
    public BannerPhotoDelegate dashboardBannerPhotoDelegate;

    @Override
    public void onCellClick(BannerCell item) {
        BannerCell bannerCell = item;
        Intrinsics.checkNotNullParameter(bannerCell, "cell");
        // Only BannerCellItem cells carry a query and link, so any other cell type is ignored.
        BannerCellItem bannerCellItem =
                bannerCell instanceof BannerCellItem ? (BannerCellItem) bannerCell : null;
        if (bannerCellItem != null) {
            BannerQuery query = bannerCellItem.query;
            BannerLink link = bannerCellItem.link;
            BookingDestination destination = new BookingDestination(Destinations.MAKE_APPOINTMENT.getRoute(), true);
            BannerDestinationBuilder destinationBuilder = bannerBookingDestinationBuilder;
            if (destinationBuilder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bannerBookingDestinationBuilder");
                throw null;
            }
            // Booking items combine the cell's query and link with the banner item currently
            // shown.
            List<BookingItem> items = destinationBuilder.buildItems(query, link, getBannerData());
            BannerBookingEvent event = new BannerBookingEvent(destination, items, true);
            // This screen is popped before the host is asked to show the booking; when no host is
            // found the event is dropped after the pop.
            getNavController().popBackStack();
            BannerHost host = BannerHostLocator.findHost(this);
            if (host != null) {
                host.showBooking(event);
            }
        }
    }

    public final BannerPager getBannerPager() {
        return pagerLazy.getValue();
    }

    public final BannerArgs getPagerArgs() {
        return argsLazy.getValue();
    }

    public final BannerItem getBannerData() {
        return bannerDataLazy.getValue();
    }

    public final BannerViewModel getViewModel() {
        BannerViewModel bannerViewModel = viewModel;
        if (bannerViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return bannerViewModel;
    }

    /**
     * Bound to the exit button in onViewCreated; it pops this screen and returns Unit as Function0
     * requires.
     */
    final class ExitAction extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            getNavController().popBackStack();
            return Unit.INSTANCE;
        }

        ExitAction() {
            super(0);
        }
    }

    /**
     * Posts a snackbar event to the view model's confirm controller, its text built from a fixed
     * prefix, the view model's title and a fixed suffix.
     */
    @Override
    public void ZxZ8jcmjS6PU1yklaqolzf0O() {
        // what the inherited lifecycle call would do
        mCalled = true;
        BannerViewModel bannerViewModel = getViewModel();
        ConfirmController confirmController = bannerViewModel.confirmController;
        ActionsHolder actionsHolder = ActionsHolder.EMPTY;
        String title = bannerViewModel.title;
        // Throws before the event is built if the title is null.
        Intrinsics.checkNotNullParameter(title, "title");
        confirmController.postEvent(new SnackbarEvent(StringTemplates.concat("dashboard_banner-%", title, "%_description"), null, 2));
    }

    /**
     * Opens item 0 of the next page, for example pageIndex 2 of 4 pages goes to page 3 item 0; on
     * the last page it pops the back stack and returns false. Pages and query are carried over
     * unchanged.
     */
    public final boolean tryNavigateNext() {
        int nextIndex = getPagerArgs().pageIndex + 1;
        if (nextIndex < getPagerArgs().pages.size()) {
            BannerArgs args = new BannerArgs(nextIndex, 0, getPagerArgs().pages, getPagerArgs().query);
            // The bundle key is joined from "DashboardBannerFragment" and "_ARG_KEY", and the same
            // banner-to-banner action is reused for every move.
            getNavController().navigate(R.id.action_banner_to_banner, BundleBuilder.build(new NavArgPair<>(Intrinsics.stringPlus("DashboardBannerFragment", "_ARG_KEY"), args)), null);
            return true;
        }
        getNavController().popBackStack();
        return false;
    }

    @Override
    public void resetNavigation() {
        isNavigating = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Hides the host's navigation while a banner is shown; with no host this step is skipped.
        BannerHost host = BannerHostLocator.findHost(this);
        if (host != null) {
            host.setNavigationVisible(false);
        }
        BannerPager pager = getBannerPager();
        // All view setup runs only when the photo delegate has been assigned; otherwise the else
        // branch throws and nothing is bound.
        BannerPhotoDelegate bannerPhotoDelegate = dashboardBannerPhotoDelegate;
        if (bannerPhotoDelegate != null) {
            String imageUrl = getBannerData().imageUrl;
            View rootView = mView;
            AppCompatImageView bannerImage = rootView == null ? null : (AppCompatImageView) rootView.findViewById(R.id.bannerImage);
            Intrinsics.checkNotNullExpressionValue(bannerImage, "bannerImage");
            bannerPhotoDelegate.load(imageUrl, bannerImage, false);
            final TextView bannerTitle = rootView == null ? null : (TextView) rootView.findViewById(R.id.bannerTitle);
            String title = getBannerData().title;
            bannerTitle.setText(title);
            final TextView bannerDescription = rootView == null ? null : (TextView) rootView.findViewById(R.id.bannerDescription);
            String description = getBannerData().description;
            bannerDescription.setText(description);
            // The action button gets its label and click binding only when the item has an action.
            BannerAction action = getBannerData().action;
            if (action != null) {
                final AppCompatButton actionButton = rootView == null ? null : (AppCompatButton) rootView.findViewById(R.id.bannerActionButton);
                actionButton.setText(action.label);
                ViewVisibility.bindClick(actionButton, new BannerActionClick(action, this));
            }
            View exitButton = rootView == null ? null : rootView.findViewById(R.id.bannerExitButton);
            Intrinsics.checkNotNullExpressionValue(exitButton, "bannerExitButton");
            ViewVisibility.bindClick(exitButton, new ExitAction());
            final BannerProgressBarView bannerProgressBarView = (BannerProgressBarView) requireView().findViewById(R.id.bannerProgressBarRootLinearLayout);
            int pagesSize = getBannerPager().items.size();
            int currentIndex = getPagerArgs().itemIndex;
            Objects.requireNonNull(bannerProgressBarView);
            // one bar per item: earlier items are full, the current one is tracked as active
            for (int index = 0; index < pagesSize; index++) {
                ProgressBar childView = (ProgressBar) View.inflate(bannerProgressBarView.getContext(), R.layout.view_banner_progress, bannerProgressBarView)
                        .findViewById(R.id.bannerProgressBarView);
                // Giving each bar a fresh id right away is what lets the next iteration's lookup
                // find the newly inflated bar instead of this one.
                childView.setId(View.generateViewId());
                // Example: with 4 items and itemIndex 2, bars 0 and 1 are set to 100, bar 2
                // becomes activeBar and bar 3 keeps its default progress.
                if (currentIndex > index) {
                    childView.setProgress(100);
                } else if (currentIndex == index) {
                    bannerProgressBarView.activeBar = childView;
                }
            }
            final Debouncer<Long> clickDebouncer = this.clickDebouncer;
            SchedulerProvider schedulerProvider = this.schedulers;
            if (schedulerProvider == null) {
                Intrinsics.throwUninitializedPropertyAccessException("schedulers");
                throw null;
            }
            // The subscription is registered through addDisposable; values are observed on the io
            // scheduler and go to DashboardLoadHandler, while errors go to ErrorConsumer.
            addDisposable(clickDebouncer.observeOn(schedulerProvider.io()).subscribe(new DashboardLoadHandler(this), ErrorConsumer.INSTANCE, RxSchedulers.IO, RxSchedulers.MAIN));
            // One detector feeding BannerGestureListener is shared by both touch listeners, which
            // differ only in their last argument: 0 for the content area and 1 for the description
            // area.
            final GestureDetector detector = new GestureDetector(requireContext(), new BannerGestureListener(this));
            ConstraintLayout contentArea = mView == null ? null : (ConstraintLayout) mView.findViewById(R.id.dashboardBannerParentView);
            contentArea.setOnTouchListener(new BannerTouchListener(this, detector, 0));
            NestedScrollView descriptionArea = mView == null ? null : (NestedScrollView) mView.findViewById(R.id.bannerDescriptionParentView);
            descriptionArea.setOnTouchListener(new BannerTouchListener(this, detector, 1));
            BannerViewModel bannerViewModel = getViewModel();
            long pagerId = pager.id;
            int startStep = pager.startStep;
            // Loads the pager's banner on the view model's background scheduler and maps the
            // result using the pager id and start step. Success and error go to two StepSubscriber
            // instances told apart by 0 and 1, and the whole chain is wrapped by untilCleared.
            bannerViewModel.untilCleared(bannerViewModel.bannerInteractor.repository.loadBanner(pagerId)
                    .subscribeOn(bannerViewModel.schedulers.background())
                    .map(new BannerStepMapper(pagerId, startStep))
                    .subscribe(new StepSubscriber(bannerViewModel, 0), new StepSubscriber(bannerViewModel, 1)));
            // The page tracker is pointed at this pager and start step before it is started.
            bannerViewModel.pageTracker.select(pagerId, startStep);
            bannerViewModel.pageTracker.start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dashboardBannerPhotoDelegate");
            throw null;
        }
    }

    /**
     * Advances within the same page, for example itemIndex 1 of 3 items opens item 2; past the
     * last item it falls through to tryNavigateNext, which opens the next page or pops the back
     * stack.
     */
    public final void navigateNext() {
        int nextIndex = getPagerArgs().itemIndex + 1;
        if (nextIndex < getBannerPager().items.size()) {
            final BannerArgs args = new BannerArgs(getPagerArgs().pageIndex, nextIndex, getPagerArgs().pages, getPagerArgs().query);
            getNavController().navigate(R.id.action_banner_to_banner, BundleBuilder.build(new NavArgPair<>(Intrinsics.stringPlus("DashboardBannerFragment", "_ARG_KEY"), args)), null);
        } else {
            tryNavigateNext();
        }
    }

    /**
     * Steps back a whole page and always lands on that page's item 0, not on the previous item; on
     * page 0 it pops the back stack and returns false.
     */
    public final boolean tryNavigatePrevious() {
        if (getPagerArgs().pageIndex != 0) {
            BannerArgs barArgs = new BannerArgs(getPagerArgs().pageIndex - 1, 0, getPagerArgs().pages, getPagerArgs().query);
            getNavController().navigate(R.id.action_banner_to_banner, BundleBuilder.build(new NavArgPair<>(Intrinsics.stringPlus("DashboardBannerFragment", "_ARG_KEY"), barArgs)), null);
            return true;
        }
        getNavController().popBackStack();
        return false;
    }
}
