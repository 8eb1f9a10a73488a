/*
 * Shows a vaccination's details as a list fed by the presenter's state, with toolbar actions to
 * download and share. The adapter is built in onViewCreated, and onActivityCreated then subscribes
 * it to the presenter's state LiveData, so the adapter must exist before that call. Row and menu
 * downloads and the share action all use the vaccination id and infection type from the lazily
 * read arguments. viewModel and doctorPhotoDelegate are lateinit and must be assigned before the
 * view is created.
 */
package ru.syrivel.lk.vaccinations.details.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_vaccination_detail.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.sharing.view.SharingObjectFragment
import ru.syrivel.lk.vaccinations.details.arguments.VaccinationDetailArguments
import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.getParcelableArgument
import unnamed.DoctorPhotoLoader
import unnamed.ListAdapterDelegates
import unnamed.ResourceProvider
import unnamed.Router
import unnamed.VaccinationPresenter
import unnamed.showBackButton

class VaccinationDetailFragment : SharingObjectFragment() {
    companion object {
        const val NO_FLAGS = 0
    }

    lateinit var viewModel: VaccinationPresenter

    lateinit var doctorPhotoDelegate: DoctorPhotoLoader

    var resourceProvider: ResourceProvider? = null

    // Screen arguments are read once from the fragment's bundle; missing arguments are a programming error
    val args: VaccinationDetailArguments by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        // A null bundle yields null here, so a missing bundle and a missing key both fail the same
        // check below.
        val parcelable: VaccinationDetailArguments? =
            if (bundle != null) getParcelableArgument(this, "_ARG_KEY", bundle) else null
        requireNotNull(parcelable) { "${VaccinationDetailArguments::class.java.name} not found in bundle" }
    }

    override val menuResId: Int = R.menu.menu_download_and_share
    override val layoutResId = R.layout.fragment_vaccination_detail
    /**
     * Navigation goes through the same presenter, so it must already be assigned.
     */
    override fun getRouter(): Router = requireViewModel()

    lateinit var vaccinationDetailsAdapter: ListAdapterDelegates

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so updates stop with the view, and it
        // depends on the adapter set in onViewCreated.
        requireViewModel().stateSubject.liveData.observe(viewLifecycleOwner, AdapterUpdateObserver(vaccinationDetailsAdapter))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reload is bound to the current presenter instance when the adapter is created.
        vaccinationDetailsAdapter = ListAdapterDelegates(
            onRowDownloadClicked = ::handleDownloadButtonClick,
            reload = requireViewModel()::reload,
            doctorPhotoDelegate = doctorPhotoDelegate)

        recyclerView.adapter = vaccinationDetailsAdapter

        setupToolbar(toolbar) {
            showBackButton(true)
            title(getString(R.string.vaccination_detail_toolbar_title))
        }
    }

    private fun handleDownloadButtonClick() {
        onDownloadObjectClick(args.vaccinationId.toString(), args.infectionType)
    }

    override fun trackScreenView() {
        val presenter = requireViewModel()
        val source: AnalyticsEventsFactory.VaccinationSource = args.source
        // Registers the screen event with a "From" parameter taken from the source value in the
        // arguments.
        presenter.callbacks.setListener(
            AnalyticsEvent("Vaccination Screen", AnalyticsParams.of("From", source.value))
        )
        screenTracked = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_action_download -> {
                onDownloadObjectClick(
                    objectId = args.vaccinationId.toString(),
                    queryParam = args.infectionType)
            }
            R.id.menu_action_share -> {
                requireViewModel().openUrl(args.vaccinationId.toString(), args.infectionType)
            }
        }
        // False is returned for every item, including the two handled above.
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns the lateinit field directly, so it throws if the presenter has not been assigned
     * yet.
     */
    fun requireViewModel(): VaccinationPresenter = viewModel

    /**
     * T is unchecked: null values are ignored, and any non-null value is cast to a list before
     * replacing the adapter items.
     */
    class AdapterUpdateObserver<T>(val adapter: ListAdapterDelegates) : Observer<T> {
        override fun onChanged(value: T?) {
            if (value != null) {
                adapter.setItems(value as List<*>)
            }
        }
    }
}
