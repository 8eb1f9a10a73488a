/*
 * Runs the contacts screen: it shows the view model's cells in a list and turns the cell callbacks
 * (map preview, call, contact button, retry, department, link) into navigation, dialer, email or
 * browser actions. Before the base class asks for location permissions, it checks once whether an
 * announcement banner should be shown first. Map state is written to a bundle-backed property and
 * handed back to the adapter when the view is created again. Both viewModel and
 * transitNavigationStateStorage must be assigned before the view is created, because onViewCreated
 * and the callbacks read them.
 */
package ru.syrivel.lk.contacts.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import renrerel.kotlin.fragment.getColor
import renrerel.kotlin.fragment.setupToolbar
import kotlinx.android.synthetic.main.fragment_contacts.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.announcement.view.AnnouncementsBannerFragment
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.contacts.model.ContactWithUsBottomSheetArgumentType
import ru.syrivel.lk.contacts.view.adapter.ContactsAdapter
import ru.syrivel.lk.contacts.view.argument.ContactWithUsBottomSheetCellArgument
import ru.syrivel.lk.departments.common.view.BaseDepartmentsListFragment
import ru.syrivel.lk.departments.info.argument.DepartmentInfoArguments
import ru.syrivel.lk.faq.start.arguments.FaqStartArguments
import ru.syrivel.lk.map.argument.DepartmentFullScreenMapLocationObservingMode
import unnamed.AppointmentsViewModel
import unnamed.BundleDelegates
import unnamed.TransitNavigationStateStorage
import unnamed.DepartmentCell
import unnamed.DialogTransactions as DialogHelper
import unnamed.DividerDecoration
import unnamed.FragmentUtils
import unnamed.MapPreviewCell
import unnamed.MapViewHolder
import unnamed.dialPhone
import unnamed.openCustomTabs as openCustomTabsOrBrowser
import unnamed.AppointmentHelpers.Companion.orFalse
import unnamed.sendEmail
import unnamed.departmentId
import unnamed.showBackButton
import unnamed.track
import unnamed.track as send

class ContactsFragment :
    BaseDepartmentsListFragment(),
    BottomSheetListDialogFragment.CellListener<BottomSheetCellArgument>,
        AnnouncementsBannerFragment.DismissListener {

    /**
     * The base fragment inflates this layout, which provides contactsToolbar and recyclerView.
     */
    override val layoutResId: Int = R.layout.fragment_contacts

    override fun getDepartmentsViewModel(): AppointmentsViewModel
        = viewModel

    lateinit var transitNavigationStateStorage: TransitNavigationStateStorage

    /**
     * Gives the base class the shared navigation storage, so the lateinit must already be set when
     * the base class calls this.
     */
    override fun locationCheckable() = transitNavigationStateStorage

    /**
     * Must be assigned before onViewCreated. Every adapter callback and observer reads it through
     * this property.
     */
    lateinit var viewModel: AppointmentsViewModel

    /**
     * Assigned only in onViewCreated, so calling saveMapState before that throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var cellsAdapter: ContactsAdapter

    /**
     * Holds the last saved map bundle and is passed to each new ContactsAdapter, so the map
     * preview can restore its camera after the view is recreated.
     */
    private var mapState: Bundle? by BundleDelegates.BundleProperty()

    // Shows the announcements banner first if there is one, otherwise requests the permissions right away.
    override fun requestLocationPermissions() {
        val bannerVisibility = viewModel.announcementsDelegate.bannerVisibility()
        // The observer removes itself after its first callback, so the check runs once per call. A
        // null value leads to neither the banner nor the permission request, but the observer is
        // still removed.
        bannerVisibility.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(isVisible: Boolean?) {
                if (isVisible != null) {
                    if (isVisible) {
                        val fragmentManager = childFragmentManager
                        val tag = "AnnouncementsBannerFragment_TAG"
                        // Reuses a banner already attached under this tag, so repeated calls do
                        // not stack duplicate dialogs.
                        var fragment: Fragment? = fragmentManager
                            .findFragmentByTag(tag)

                        if (fragment == null) {
                            val clazz = AnnouncementsBannerFragment::class.java
                            fragment = clazz.newInstance()
                        }

                        // Adding a fragment after the manager has saved its state throws
                        // IllegalStateException, so the banner is skipped in that window.
                        if (fragment is DialogFragment && !fragment.isStateSaved) {
                            FragmentUtils.addFragment(
                                fragmentManager,
                                0,
                                fragment,
                                tag,
                                1
                            )
                        }
                    } else {
                        super@ContactsFragment.requestLocationPermissions()
                    }
                }
                bannerVisibility.removeObserver(this)
            }
        })
    }

    /**
     * Lets callers reach the base permission request directly, skipping the banner check done in
     * requestLocationPermissions.
     */
    override fun requestLocationPermissionsBase(){
        super.requestLocationPermissions()
    }

    override fun onDismissed() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back arrow appears only when the parent has something to pop. For example, when
        // Contacts is a root destination the count is 0 and no arrow is shown.
        val hasBackStack = parentFragmentManager.backStackEntryCount > 0

        setupToolbar(contactsToolbar) {
            showBackButton(hasBackStack)
        }

        cellsAdapter = ContactsAdapter(
            mapState,
            {
                val departmentsDelegate = viewModel.departmentsDelegate
                val currentLocation = departmentsDelegate.currentLocation
                val location = currentLocation.location
                // The user location is passed as the first argument only when the current location
                // came from the user. Otherwise it is null, and the location is still used as the
                // second argument.
                val arguments = viewModel.mapper.createArguments(
                    if (currentLocation.isUserLocation) location else null,
                    location,
                    departmentsDelegate.departments,
                    AnalyticsEventsFactory.MapSource.CONTACTS,
                    true,
                    DepartmentFullScreenMapLocationObservingMode.MOVE_CAMERA
                )
                findNavController().navigate(
                    R.id.action_contacts_to_departments_fullscreen_map,
                    ("DepartmentsFullScreenMapFragment_ARG_KEY" to arguments).toBundle(),
                    null,
                    null
                )
            },
            {
                viewModel.analytics.track(AnalyticsEventsFactory.tapToCall)
                requireContext().dialPhone(
                    viewModel.serviceInfoDecorator.decorate(
                        viewModel.departmentsDelegate.serviceInfo
                    )
                )
            },
            {
                onContactsButtonClick()
            },
            viewModel::reloadDepartmentsData,
            { departmentCell ->
                handleDepartmentClick(departmentCell)
            },
            {
                requireContext().openCustomTabsOrBrowser(it){
                    // Tints the custom tab toolbar with the app's primary color.
                    setToolbarColor(getColor(R.color.primary, this@ContactsFragment))
                }
            }
        )

        recyclerView.adapter = cellsAdapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The decoration receives the adapter, so it can decide per item where dividers go.
        val dividerDecoration = DividerDecoration(
            requireContext(),
            cellsAdapter
        )
        recyclerView.addItemDecoration(dividerDecoration)

        // Null emissions are ignored, so the list keeps showing its previous items.
        viewModel.cells.observe(viewLifecycleOwner) { items ->
            if (items != null) {
                cellsAdapter.setItems(items)
            }
        }
    }

    private fun onContactsButtonClick() {
        viewModel.analytics.track(AnalyticsEventsFactory.contactsButtonClick)

        // A null flag counts as disabled, so the bottom sheet is shown until the flag becomes
        // true.
        if(viewModel.isFaqEnabled.value.orFalse()) {
            val navController = findNavController()

            val argument = FaqStartArguments(
                R.string.faq_title,
                "CONTACTS"
            )
            navController
                .navigate(
                    R.id.action_contacts_to_faq,
                    ("FaqStartFragment_ARG_KEY" to argument).toBundle(),
                    null,
                    null
                )
        }
        else{
            val fragmentManager: FragmentManager = childFragmentManager
        val contactsViewModel = viewModel

        val type = ContactWithUsBottomSheetArgumentType.WRITE
        val title = contactsViewModel.resourceProvider.getString(
            R.string.contacts_contact_with_us_write
        )
        val writeOption = ContactWithUsBottomSheetCellArgument(
            title,
            type
        )

        val callOption = ContactWithUsBottomSheetCellArgument(
            contactsViewModel.resourceProvider.getFormattedString(
                R.string.contacts_contact_with_us_call,
                contactsViewModel.serviceInfoDecorator.decorate(
                    contactsViewModel.departmentsDelegate.serviceInfo
                )
            ),
            ContactWithUsBottomSheetArgumentType.CALL
        )

        val title1 = contactsViewModel.resourceProvider.getString(
            R.string.contacts_contact_with_us
        )
        // Order fixes the sheet rows: write first, then call.
        val items = listOf(
            writeOption,
            callOption
        )
        val arguments = BottomSheetListDialogArguments(
            title1,
            items
        )
        val tag = "BottomSheetListDialogFragment_TAG"
        // As with the banner, an existing sheet under this tag is reused, and it is added only
        // while the state is not yet saved.
        var fragment1: Fragment? = fragmentManager.findFragmentByTag(tag)

        if (fragment1 == null) fragment1 = BottomSheetListDialogFragment::class.java.newInstance()

        if (fragment1 is DialogFragment && !fragment1.isStateSaved) {
            DialogHelper.prepareDialog(fragment1, ("BottomSheetListDialogFragment_ARG_KEY" to arguments).toBundle(), fragmentManager).apply {
                add(fragment1, tag)
                commit()
            }
        }
        }
    }

    override fun onCellSelected(argument: BottomSheetCellArgument) {
        // The cast throws ClassCastException for any other argument type. Only
        // ContactWithUsBottomSheetCellArgument items are put into this fragment's sheet.
        argument as ContactWithUsBottomSheetCellArgument
        when (argument.type) {
            ContactWithUsBottomSheetArgumentType.CALL -> {
                // Repeats the call-cell behaviour: it tracks tapToCall and then dials the
                // decorated service number.
                viewModel.analytics.track(AnalyticsEventsFactory.tapToCall)
                requireContext().dialPhone(
                    viewModel.serviceInfoDecorator.decorate(
                        viewModel.departmentsDelegate.serviceInfo
                    )
                )
            }
            ContactWithUsBottomSheetArgumentType.WRITE -> {
                requireContext().sendEmail(
                    viewModel.departmentsDelegate.serviceInfo.email
                )
            }
            else -> Unit
        }
    }

    override fun onRetryClick() {
        // Sets the flag before refresh(), so the state is already in place when refresh results
        // come back.
        retryRequested = true
        with(viewModel) {
            analytics.send(AnalyticsEventsFactory.contactsRetryClick)
            refresh()
        }
    }

    override fun saveMapState() {
        super.saveMapState()

        val outState = Bundle()

        // The map preview may be anywhere in the list, so its position is looked up by type.
        val items = cellsAdapter.items
        val positionInList = items.indexOfFirst { it is MapPreviewCell }
        // Returns null when no MapPreviewCell exists (index -1) or when its holder is not
        // currently laid out. In that case an empty bundle replaces any earlier state.
        val mapViewHolder = recyclerView
            .findViewHolderForAdapterPosition(positionInList)
        if (mapViewHolder is MapViewHolder) {
            mapViewHolder.saveMapState(outState)
        }

        mapState = outState
    }

    private fun handleDepartmentClick(departmentCell: DepartmentCell) {
        // Passes the department id and subways from the tapped cell, and marks CONTACTS as the
        // analytics source of the navigation.
        val arguments = DepartmentInfoArguments(
            departmentCell.departmentId,
            AnalyticsEventsFactory.DepartmentSource.CONTACTS,
            departmentCell.subways
        )

        val navController = findNavController()
        val args = ("DepartmentInfoFragment_ARG_KEY" to arguments).toBundle()

        navController.navigate(
            R.id.action_contacts_to_department_info,
            args,
            null,
            null
        )
    }
}
