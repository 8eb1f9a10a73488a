/*
 * Holds base view-model logic for a sorted, paged EHR list and forwards most view calls to a
 * PagedEhrDelegate. initialize must run first. It pipes the delegate's cells and refresh state
 * into items and filters, whose LiveData the view observes. It also hands loadResultsList to the
 * delegate as its page loader, then calls reload. reload subscribes to the sort-type subject, so
 * each emitted sort type refreshes the list. Subclasses supply page loading, analytics events and
 * sort handling.
 */
package ru.syrivel.lk.common.lists.model

import androidx.lifecycle.LiveData

import unnamed.Single
import io.reactivex.internal.observers.LambdaObserver

import renrerel.kotlin.rx.disposeIfActive

import ru.syrivel.lk.common.ehrs.util.EhrBottomSheetCellArgument
import ru.syrivel.lk.common.sort.SortBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.domain.common.sort.SortTypeModel

import unnamed.DisposableDelegate
import unnamed.AnalyticsEvent
import unnamed.BehaviorState
import unnamed.Countable
import unnamed.PagedEhrDelegate
import unnamed.ScreenState8
import unnamed.SessionService
import unnamed.SortOptionsView
import unnamed.SummaryItemKind
import unnamed.ValueWrapper2

abstract class SortablePagedEhrListViewModelDelegate(val defaultSortType: SortTypeModel,
                                                     val router: SessionService,
                                                     listDelegate: PagedEhrDelegate)
	: DisposableDelegate(), SortOptionsView {
	val listDelegate: PagedEhrDelegate = listDelegate

	/**
	 * selectItemById replaces this with a new instance rather than updating it, and reload
	 * subscribes to whichever instance is current when it runs.
	 */
	var sortType = BehaviorState(defaultSortType)

	val items = ValueWrapper2(emptyList<Countable>())
	val itemsLiveData: LiveData<List<Countable>> = items.observable
	val filters = ValueWrapper2<SummaryItemKind>(SummaryItemKind.Primary)
	val filtersLiveData: LiveData<SummaryItemKind> = filters.observable

	/**
	 * Holds the subscription from the latest reload, which the next reload disposes, so only one
	 * sort subscription drives refreshes.
	 */
	var loadDisposable: LambdaObserver<*>? = null

	override fun showLoading() {
		listDelegate.showLoading()
	}

	override fun selectItemById(id: Long) {
		// The new state starts at the default sort, and the delayed reload skips that first value,
		// so the list refreshes only on a later sort change.
		sortType = BehaviorState(defaultSortType)
		reload(true)
		listDelegate.selectItemById(id)
	}

	override fun createBottomSheetArguments(): BottomSheetListDialogArguments<EhrBottomSheetCellArgument> {
		return listDelegate.createBottomSheetArguments()
	}

	override fun observeItems(): LiveData<List<Countable>> {
		return itemsLiveData
	}

	fun initialize() {
		listDelegate.register(listDelegate.cellsLiveData.subscribe(items.relay))
		listDelegate.register(listDelegate.refreshState.subscribe(filters.relay))

		listDelegate.setPageLoader(::loadResultsList)
		reload(false)
	}

	fun reload(delayed: Boolean) {
		loadDisposable?.disposeIfActive()
		listDelegate.hideLoading()
		// When delayed, the current sort type is skipped and only later changes are handled.
		val d = sortType.subject
			.hide()
			.skip(if (delayed) 1L else 0L)
			.subscribe { listDelegate.refresh() }
		register(d)
		loadDisposable = d as LambdaObserver<*>
	}

	abstract fun loadResultsList(page: Int): Single<ScreenState8>

	override fun bindErrors() {
		router.setErrorListener(errorEvent())
	}

	abstract fun sessionEvent(): AnalyticsEvent

	abstract fun errorEvent(): AnalyticsEvent

	abstract override fun createSortArguments(): BottomSheetListDialogArguments<SortBottomSheetCellArgument>

	abstract override fun onSortTypeSelected(model: SortTypeModel)

	override fun observeFilters(): LiveData<SummaryItemKind> {
		return filtersLiveData
	}

	/**
	 * Disposes the list delegate before this delegate's own disposal.
	 */
	override fun dispose() {
		listDelegate.dispose2()
		super.dispose()
	}

	override fun refresh() {
		listDelegate.refresh()
	}
}
