/*
 * Base fragment for a paged search screen with a toolbar search field, a result list and
 * pull-to-refresh. onCreate subscribes to the view model's items and loading state, feeding items
 * into the adapter and driving the refresh spinner. onViewCreated builds the toolbar search input
 * when searchActive emits and routes typed text and search actions to the view model through
 * SearchEventHandler. It also links list scrolling to paging and swipe-to-refresh to reloading.
 * onDestroyView detaches those listeners, while subclasses supply the query hint, view model and
 * adapter.
 */
package ru.syrivel.lk.common.search.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import renrerel.kotlin.fragment.hideKeyboard
import renrerel.kotlin.fragment.setupToolbar
import renrerel.kotlin.fragment.window
import renrerel.kotlin.ui.views.ColoredSwipeRefreshLayout
import kotlinx.android.synthetic.main.fragment_toolbar_search.swipeRefreshLayout
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.search.view.toolbar.AutoSearchInput
import ru.syrivel.lk.common.search.view.toolbar.FindButtonSearchInput
import ru.syrivel.lk.common.search.view.toolbar.ToolbarSearchView
import ru.syrivel.lk.common.search.view.toolbar.ToolbarSearchView.Hint
import ru.syrivel.lk.common.search.view.toolbar.ToolbarSearchView.SearchCallback
import ru.syrivel.lk.common.sharing.view.SharingObjectFragment
import unnamed.AutoSearchInputListener
import unnamed.DividerDecoration
import unnamed.IndexPredicate
import unnamed.ItemsAdapter
import unnamed.LastItemScrollListener
import androidx.lifecycle.MutableLiveData as ObservableSource
import unnamed.PagedSearchViewModel
import unnamed.RepeatableClickListener
import unnamed.SummaryItemKind
import unnamed.ToolbarSearchInputListener
import unnamed.dpToPx
import unnamed.showToast

abstract class PagedSearchFragment : SharingObjectFragment() {

    /**
     * Typed text goes into the view model's input relay, a search action becomes a refresh, and
     * clearing does nothing.
     */
    private inner class SearchEventHandler : SearchCallback {
        override fun onQuery(text: String) {
            viewModel.userInput.relay.accept(text)
        }

        override fun clear() {
        }

        override fun onSearch() {
            viewModel.refresh()
        }
    }

    /**
     * Defaults to a source holding false, so the plain auto-search input is built unless a
     * subclass overrides this.
     */
    open val searchActive: LiveData<Boolean> = ObservableSource(false)
    protected abstract val query: String

    /**
     * Used as raw pixels for the list's top padding in onViewCreated; no dp conversion is applied.
     */
    protected open val listTopPadding: Int = 24

    /**
     * Final so every subclass inflates the layout holding the toolbar, search view, list and
     * refresh layout looked up below.
     */
    final override val layoutResId: Int get() = R.layout.fragment_toolbar_search

    protected abstract val viewModel: PagedSearchViewModel
    protected abstract val adapter: ItemsAdapter

    /** The fragment itself until the view exists, then the view's lifecycle. */
    protected val lifecycleOwner: LifecycleOwner get() = if (view != null) viewLifecycleOwner else this

    /** Hook for subclasses to set up their adapter once it is attached to the list. */
    protected open fun setupAdapter() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered while the view is still null, so lifecycleOwner is the fragment itself and
        // these observers outlive each view.
        viewModel.items.observe(lifecycleOwner, Observer {
            if (it != null) {
                adapter.setItems(it)
            }
        })
        viewModel.state.observe(lifecycleOwner, Observer {
            if (it != null) {
                when (it) {
                    SummaryItemKind.Primary -> {
                        swipeRefreshLayout.isRefreshing = false
                    }
                    // Each Secondary emission shows the error toast and immediately asks the view
                    // model to retry.
                    SummaryItemKind.Secondary -> {
                        showToast(getString(R.string.error_refresh_data))
                        viewModel.retry()
                    }
                    SummaryItemKind.Tertiary -> {
                        swipeRefreshLayout.isRefreshing = true
                    }
                }
            }
        })
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set on attach, before any view exists, so the window pans rather than resizes when the
        // keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view.findViewById<Toolbar>(R.id.toolbar)) {
            setupToolbar(this) { setDisplayHomeAsUpEnabled(true) }
        }

        // Each non-null emission builds a new input, but the callback check below throws on a
        // second emission, so this may deliver at most once per view.
        searchActive.observe(lifecycleOwner, Observer {
            if (it != null) {
                // For example, true gives AltText, a find-button input and a 16 dp start inset;
                // false gives Text and an auto-search input.
                val hint = if (it) Hint.AltText(query) else Hint.Text(query)
                with(requireView()) {
                    findViewById<Toolbar>(R.id.toolbar).apply {
                        if (hint is Hint.AltText) {
                            setContentInsetStartWithNavigation(dpToPx(16))
                        }
                    }
                    val searchView = findViewById<ToolbarSearchView>(R.id.toolbarSearch)
                    val handler = SearchEventHandler()
                    if (searchView.callback != null) {
                        throw IllegalStateException("Search toolbar already initialized")
                    }
                    searchView.callback = handler
                    // The input widget depends on the kind of hint
                    val input: LinearLayoutCompat = when (hint) {
                        is Hint.Text -> AutoSearchInput(searchView.context, null, 0).apply {
                            setHintAndListener(hint.hint, AutoSearchInputListener(searchView))
                        }
                        is Hint.AltText -> FindButtonSearchInput(searchView.context, null, 0).apply {
                            configure(hint.hint, ToolbarSearchInputListener(searchView))
                        }
                    }
                    searchView.addView(input)
                    // Widening happens after addView so the input fills the search view; if no
                    // layout params were assigned, the block is skipped.
                    input.layoutParams?.let { params ->
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        input.requestLayout()
                    }
                }
            }
        })

        // Any non-null value closes this screen by navigating up.
        viewModel.pop.observe(lifecycleOwner, Observer {
            if (it != null) {
                findNavController().navigateUp()
            }
        })

        with(view.findViewById<RecyclerView>(R.id.searchResultsRecyclerView)) {
            setPadding(paddingLeft, listTopPadding, paddingRight, paddingBottom)
            adapter = this@PagedSearchFragment.adapter
            // Runs after the adapter is attached but before the layout manager is set.
            setupAdapter()
            layoutManager = LinearLayoutManager(activity)

            // Reaching the last item calls loadNextPage, which maps to the view model's loadMore.
            addOnScrollListener(LastItemScrollListener(viewModel::loadNextPage))

            setOnTouchListener(RepeatableClickListener(this))

            // не добавляем декорирование, если у адаптера
            // не реализована необходимая функциональность
            if (this@PagedSearchFragment.adapter is IndexPredicate) {
                // The adapter doubles as the predicate deciding which positions get dividers.
                addItemDecoration(
                    DividerDecoration(
                        context,
                        this@PagedSearchFragment.adapter as IndexPredicate
                    )
                )
            }
        }

        // The spinner started here is cleared when the state observer receives Primary.
        swipeRefreshLayout.setOnRefreshListener(viewModel::refresh)
    }


    /**
     * The keyboard is hidden and listeners are removed while the view still exists, because
     * requireView would throw after super.onDestroyView.
     */
    override fun onDestroyView() {
        hideKeyboard()
        requireView().findViewById<RecyclerView>(R.id.searchResultsRecyclerView)
            .apply {
                setOnTouchListener(null)
                clearOnScrollListeners()
            }
        requireView().findViewById<ColoredSwipeRefreshLayout>(R.id.swipeRefreshLayout)
            .setOnRefreshListener(null)
        super.onDestroyView()
    }
}

// The view model's members under the names this screen reads.
private val PagedSearchViewModel.items get() = result
private val PagedSearchViewModel.state get() = loadingState
/**
 * Text typed in the search field is pushed into the relay of doctorIds.
 */
private val PagedSearchViewModel.userInput get() = doctorIds
private val PagedSearchViewModel.pop get() = schedule
/**
 * Declared as a function so it can be passed as a method reference to the scroll listener.
 */
private fun PagedSearchViewModel.loadNextPage() = loadMore()
