/*
 * Builds a screen explaining why a referred operation is worth doing, choosing every text and
 * story card from the referral's bioType. onViewCreated reads OperationWhyDoArguments, which are
 * parsed lazily from the fragment bundle. It passes the same bioType through three when chains of
 * matchesTitle checks: one for the how-to-fill text, one for the offer text and one for the story
 * list, and writes the results into synthetic views. Two click handlers act on the same referral:
 * one logs an analytics event and dials the referral's phone, the other opens the cost screen.
 * resourcesManager and viewModel are read inside onViewCreated, so both must be assigned before
 * the view is created.
 */
package ru.syrivel.lk.referrals.operationwhydo.view

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import renrerel.kotlin.fragment.setupToolbar

import kotlinx.android.synthetic.main.fragment_referrals_operation_why_do.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.referrals.operationcost.arguments.OperationCostArguments
import ru.syrivel.lk.referrals.operationwhydo.arguments.OperationWhyDoArguments

import unnamed.TokenRetriever
import unnamed.BundleFactory
import unnamed.DefaultSetup
import unnamed.ReferralsWhyDoStoryItem
import unnamed.ResourceProvider
import unnamed.WhyDoItEventTracker
import unnamed.dialPhone
import androidx.navigation.fragment.findNavController
import unnamed.gone
import unnamed.matchesTitle
import unnamed.ViewUtils2.setOnClick
import unnamed.ViewUtils2.setVisible
import unnamed.trackEvent

/**
 * A fragment with no constructor parameters; all its inputs arrive through the argument bundle and
 * the lateinit fields. The inherited layoutResId is overridden so that BaseFragment can inflate
 * this screen's layout.
 */
class OperationWhyDoFragment : BaseFragment() {

    // Arguments are stored in the bundle under "<fragment name>_ARG_KEY"
    val arguments: OperationWhyDoArguments by lazy(LazyThreadSafetyMode.NONE) {
        (getArguments()?.let { TokenRetriever.getParcelableArgument(this, "_ARG_KEY", it) }
            ?: throw IllegalArgumentException("${OperationWhyDoArguments::class.java.name} not found in bundle")) as OperationWhyDoArguments
    }
    /**
     * Only its analyticsTracker is used, inside the call-button handler. As a lateinit property it
     * throws UninitializedPropertyAccessException if that click runs before the field is assigned.
     */
    lateinit var viewModel: WhyDoItEventTracker

    /**
     * A layout resource id that the base class uses to inflate the view. The synthetic view
     * references used below, such as whyDoToolbar and howFillContentTextView, come from this same
     * layout.
     */
    override val layoutResId = R.layout.fragment_referrals_operation_why_do

    /**
     * Replaced with a fresh DefaultSetup each time onViewCreated runs, so a recreated view never
     * shares an adapter with an earlier one. It must be assigned before setItems is called at the
     * end of onViewCreated.
     */
    lateinit var listAdapter: DefaultSetup

    /**
     * Resolves string ids into text for the two content TextViews and for the exact hysteroscopy
     * comparison. It is read several times in onViewCreated, so it must already be assigned when
     * the view is created.
     */
    lateinit var resourcesManager: ResourceProvider

    /**
     * The steps run in a fixed order: toolbar, the two text blocks, the hysteroscopy details
     * visibility, the click handlers, the adapter and the story list. The adapter is attached to
     * the RecyclerView before setItems is called, so the list is filled on an adapter that is
     * already in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets up the toolbar from the layout and enables the home button on it inside the
        // configuration block.
        setupToolbar(whyDoToolbar) {
            setHomeButtonEnabled(true)
        }
        // A null bioType becomes an empty string so that every matchesTitle check receives a
        // non-null title.
        val title = arguments.referral.bioType ?: ""
        // The checks run from top to bottom and the first one that passes picks the text, so their
        // order decides the result when more than one could pass. Septoplasty has no branch of its
        // own here. It is the else text, which is also shown for any title that passes no check,
        // including a null bioType. Example: if the tonsillectomy check passes, the result is
        // referrals_operation_why_do_how_fill_tonsillectomy.
        val operationName = when {
            matchesTitle(R.string.referrals_operation_title_maxillary_sinusectomy, title) -> R.string.referrals_operation_why_do_how_fill_maxillary_sinusectomy
            matchesTitle(R.string.referrals_operation_title_adenotomy, title) -> R.string.referrals_operation_why_do_how_fill_adenotomy
            matchesTitle(R.string.referrals_operation_title_tonsillectomy, title) -> R.string.referrals_operation_why_do_how_fill_tonsillectomy
            matchesTitle(R.string.referrals_operation_title_complex_surgical_correction, title) -> R.string.referrals_operation_why_do_how_fill_complex_surgical_correction
            matchesTitle(R.string.referrals_operation_title_ultrasonic_disintegration, title) -> R.string.referrals_operation_why_do_how_fill_ultrasonic_disintegration
            matchesTitle(R.string.referrals_operation_title_blepharoplasty, title) -> R.string.referrals_operation_why_do_how_fill_blepharoplasty
            matchesTitle(R.string.referrals_operation_title_angiogenesis_inhibitors, title) -> R.string.referrals_operation_why_do_how_fill_angiogenesis_inhibitors
            matchesTitle(R.string.referrals_operation_title_chalazion_removal, title) -> R.string.referrals_operation_why_do_how_fill_chalazion_removal
            matchesTitle(R.string.referrals_operation_title_eyelids_neoplasms_removal, title) -> R.string.referrals_operation_why_do_how_fill_eyelids_neoplasms_removal
            matchesTitle(R.string.referrals_operation_title_strabismus_removal, title) -> R.string.referrals_operation_why_do_how_fill_strabismus_removal
            matchesTitle(R.string.referrals_operation_title_cataract_treatment, title) -> R.string.referrals_operation_why_do_how_fill_cataract_treatment
            // The hysteroresectoscopy check is tested before the hysteroscopy check on the next
            // line. If a title could pass both, it ends up with the hysteroresectoscopy text.
            matchesTitle(R.string.referrals_operation_title_hysteroresectoscopy, title) -> R.string.referrals_operation_why_do_how_fill_hysteroresectoscopy
            matchesTitle(R.string.referrals_operation_title_hysteroscopy, title) -> R.string.referrals_operation_why_do_how_fill_hysteroscopy
            matchesTitle(R.string.referrals_operation_title_cervix_diathermoexcision, title) -> R.string.referrals_operation_why_do_how_fill_cervix_diathermoexcision
            matchesTitle(R.string.referrals_operation_title_myomectomy_laparoscopic, title) -> R.string.referrals_operation_why_do_how_fill_myomectomy_laparoscopic
            matchesTitle(R.string.referrals_operation_title_endometriosis_treatment, title) -> R.string.referrals_operation_why_do_how_fill_endometriosis_treatment
            matchesTitle(R.string.referrals_operation_title_hemorrhoidectomy, title) -> R.string.referrals_operation_why_do_how_fill_hemorrhoidectomy
            matchesTitle(R.string.referrals_operation_title_anal_fissure_excision, title) -> R.string.referrals_operation_why_do_how_fill_anal_fissure_excision
            matchesTitle(R.string.referrals_operation_title_fistula_excision, title) -> R.string.referrals_operation_why_do_how_fill_fistula_excision
            matchesTitle(R.string.referrals_operation_title_inguinal_hernia_repair_laparoscopic, title) -> R.string.referrals_operation_why_do_how_fill_inguinal_hernia_repair_laparoscopic
            matchesTitle(R.string.referrals_operation_title_inguinal_hernia_repair_liechtenstein, title) -> R.string.referrals_operation_why_do_how_fill_inguinal_hernia_repair_liechtenstein
            matchesTitle(R.string.referrals_operation_title_umbilical_hernia_repair_laparoscopic, title) -> R.string.referrals_operation_why_do_how_fill_umbilical_hernia_repair_laparoscopic
            matchesTitle(R.string.referrals_operation_title_cholecystectomy_laparoscopic, title) -> R.string.referrals_operation_why_do_how_fill_cholecystectomy_laparoscopic
            else -> R.string.referrals_operation_why_do_how_fill_septoplasty
        }
        // The text is resolved through resourcesManager and then set as a string, rather than by
        // passing the resource id directly.
        howFillContentTextView.setText(resourcesManager.getString(operationName))
        // Unlike the matchesTitle checks, this is a plain equality test of the raw bioType against
        // the resolved hysteroscopy title. A null bioType, or any title that differs in any way,
        // hides the details. Example: bioType equal to that string shows the view; the same text
        // with an extra space hides it.
        howFillHysteroscopyDetailsTextView.setVisible(arguments.referral.bioType == resourcesManager.getString(R.string.referrals_operation_title_hysteroscopy))
        // Produces the same value as title above, with null again becoming an empty string.
        val typeTitle = arguments.referral.bioType ?: ""
        // This chain uses the same checks in the same order as the how-to-fill chain, but selects
        // the what-offer strings. Septoplasty is again the else case. Any operation added to one
        // chain has to be added to the other, or its offer text will fall back to septoplasty.
        val offerWhat = when {
            matchesTitle(R.string.referrals_operation_title_maxillary_sinusectomy, typeTitle) -> R.string.referrals_operation_why_do_what_offer_maxillary_sinusectomy
            matchesTitle(R.string.referrals_operation_title_adenotomy, typeTitle) -> R.string.referrals_operation_why_do_what_offer_adenotomy
            matchesTitle(R.string.referrals_operation_title_tonsillectomy, typeTitle) -> R.string.referrals_operation_why_do_what_offer_tonsillectomy
            matchesTitle(R.string.referrals_operation_title_complex_surgical_correction, typeTitle) -> R.string.referrals_operation_why_do_what_offer_complex_surgical_correction
            matchesTitle(R.string.referrals_operation_title_ultrasonic_disintegration, typeTitle) -> R.string.referrals_operation_why_do_what_offer_ultrasonic_disintegration
            matchesTitle(R.string.referrals_operation_title_blepharoplasty, typeTitle) -> R.string.referrals_operation_why_do_what_offer_blepharoplasty
            matchesTitle(R.string.referrals_operation_title_angiogenesis_inhibitors, typeTitle) -> R.string.referrals_operation_why_do_what_offer_angiogenesis_inhibitors
            matchesTitle(R.string.referrals_operation_title_chalazion_removal, typeTitle) -> R.string.referrals_operation_why_do_what_offer_chalazion_removal
            matchesTitle(R.string.referrals_operation_title_eyelids_neoplasms_removal, typeTitle) -> R.string.referrals_operation_why_do_what_offer_eyelids_neoplasms_removal
            matchesTitle(R.string.referrals_operation_title_strabismus_removal, typeTitle) -> R.string.referrals_operation_why_do_what_offer_strabismus_removal
            matchesTitle(R.string.referrals_operation_title_cataract_treatment, typeTitle) -> R.string.referrals_operation_why_do_what_offer_cataract_treatment
            matchesTitle(R.string.referrals_operation_title_hysteroresectoscopy, typeTitle) -> R.string.referrals_operation_why_do_what_offer_hysteroresectoscopy
            matchesTitle(R.string.referrals_operation_title_hysteroscopy, typeTitle) -> R.string.referrals_operation_why_do_what_offer_hysteroscopy
            matchesTitle(R.string.referrals_operation_title_cervix_diathermoexcision, typeTitle) -> R.string.referrals_operation_why_do_what_offer_cervix_diathermoexcision
            matchesTitle(R.string.referrals_operation_title_myomectomy_laparoscopic, typeTitle) -> R.string.referrals_operation_why_do_what_offer_myomectomy_laparoscopic
            matchesTitle(R.string.referrals_operation_title_endometriosis_treatment, typeTitle) -> R.string.referrals_operation_why_do_what_offer_endometriosis_treatment
            matchesTitle(R.string.referrals_operation_title_hemorrhoidectomy, typeTitle) -> R.string.referrals_operation_why_do_what_offer_hemorrhoidectomy
            matchesTitle(R.string.referrals_operation_title_anal_fissure_excision, typeTitle) -> R.string.referrals_operation_why_do_what_offer_anal_fissure_excision
            matchesTitle(R.string.referrals_operation_title_fistula_excision, typeTitle) -> R.string.referrals_operation_why_do_what_offer_fistula_excision
            matchesTitle(R.string.referrals_operation_title_inguinal_hernia_repair_laparoscopic, typeTitle) -> R.string.referrals_operation_why_do_what_offer_inguinal_hernia_repair_laparoscopic
            matchesTitle(R.string.referrals_operation_title_inguinal_hernia_repair_liechtenstein, typeTitle) -> R.string.referrals_operation_why_do_what_offer_inguinal_hernia_repair_liechtenstein
            matchesTitle(R.string.referrals_operation_title_umbilical_hernia_repair_laparoscopic, typeTitle) -> R.string.referrals_operation_why_do_what_offer_umbilical_hernia_repair_laparoscopic
            matchesTitle(R.string.referrals_operation_title_cholecystectomy_laparoscopic, typeTitle) -> R.string.referrals_operation_why_do_what_offer_cholecystectomy_laparoscopic
            else -> R.string.referrals_operation_why_do_what_offer_septoplasty
        }
        whatOfferContentTextView.setText(resourcesManager.getString(offerWhat))
        // The analytics event is logged on every tap, before the phone is looked up. It uses the
        // bioType, or an empty string when bioType is null, together with a fixed screen label.
        // Example: a referral with no referralButton still logs the event but dials nothing.
        whyDoMakeCall.setOnClick {
            viewModel.analyticsTracker.trackEvent(
                AnalyticsEventsFactory.clickContactManager(arguments.referral.bioType ?: "", "Зачем делать")
            )
            // The dial runs only when both referralButton and its phone are non-null.
            // requireContext() is safe to call here because the click can only come from a view
            // attached to this fragment.
            arguments.referral.referralButton?.phone?.let {
                requireContext().dialPhone(
                    it
                )
            }
        }
        // Opens the cost screen through the navigation action, passing null for both the
        // navigation options and the navigator extras.
        whyDoGoToCostBlockTextView.setOnClick {
            findNavController().navigate(
                R.id.action_operation_why_do_to_operation_cost,
                BundleFactory.fromPair(
                    Pair(
                        "OperationCostFragment_ARG_KEY",
                        OperationCostArguments(
                            model = arguments.referral,
                            patientData = arguments.patientData,
                        )
                    )
                ),
                null,
                null
            )
        }
        // A new adapter is created on every onViewCreated, so a recreated view starts with an
        // adapter that has no state from before.
        listAdapter = DefaultSetup()
        whyDoStoriesContentRecyclerView.apply {
            adapter = listAdapter
            // A horizontal LinearLayoutManager with reverseLayout set to false, so story cards run
            // left to right starting from the first item.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        // Produces the same value as title and typeTitle, with null becoming an empty string.
        val titleData = arguments.referral.bioType ?: ""
        // Unlike the text chains, this chain has an explicit septoplasty branch and ends in null
        // rather than a default. Titles with no branch here get no stories: angiogenesis
        // inhibitors, chalazion removal, eyelid neoplasm removal, hysteroscopy, cervix
        // diathermoexcision, anal fissure excision, Liechtenstein inguinal hernia repair,
        // umbilical hernia repair, and any unmatched title. Each item holds three string ids:
        // content, name and date.
        val itemsList = when {
            // One card.
            matchesTitle(R.string.referrals_operation_title_maxillary_sinusectomy, titleData) -> listOf(
                ReferralsWhyDoStoryItem(
                    contentRes = R.string.referrals_operation_why_do_stories_maxillary_sinusectomy_content_first,
                    nameRes = R.string.referrals_operation_why_do_stories_maxillary_sinusectomy_name_first,
                    dateRes = R.string.referrals_operation_why_do_stories_maxillary_sinusectomy_date_first
                )
            )
            // Two cards.
            matchesTitle(R.string.referrals_operation_title_adenotomy, titleData) -> listOf(
                ReferralsWhyDoStoryItem(
                    contentRes = R.string.referrals_operation_why_do_stories_adenotomy_content_first,
                    nameRes = R.string.referrals_operation_why_do_stories_adenotomy_name_first,
                    dateRes = R.string.referrals_operation_why_do_stories_adenotomy_date_first
                ), ReferralsWhyDoStoryItem(
                    contentRes = R.string.referrals_operation_why_do_stories_adenotomy_content_second,
                    nameRes = R.string.referrals_operation_why_do_stories_adenotomy_name_second,
                    dateRes = R.string.referrals_operation_why_do_stories_adenotomy_date_second
                )
            )
            // Four cards. Tonsillectomy, complex surgical correction, septoplasty, strabismus
            // removal, cataract treatment and laparoscopic myomectomy each have four.
            matchesTitle(R.string.referrals_operation_title_tonsillectomy, titleData) -> listOf(
                ReferralsWhyDoStoryItem(
                    contentRes = R.string.referrals_operation_why_do_stories_tonsillectomy_content_first,
                    nameRes = R.string.referrals_operation_why_do_stories_tonsillectomy_name_first,
                    dateRes = R.string.referrals_operation_why_do_stories_tonsillectomy_date_first
                ), ReferralsWhyDoStoryItem(
                    contentRes = R.string.referrals_operation_why_do_stories_tonsillectomy_content_second,
                    nameRes = R.string.referrals_operation_why_do_stories_tonsillectomy_name_second,
                    dateRes = R.string.referrals_operation_why_do_stories_tonsillectomy_date_second
                ), ReferralsWhyDoStoryItem(
                    contentRes = R.string.referrals_operation_why_do_stories_tonsillectomy_content_third,
                    nameRes = R.string.referrals_operation_why_do_stories_tonsillectomy_name_third,
                    dateRes = R.string.referrals_operation_why_do_stories_tonsillectomy_date_third
                ), ReferralsWhyDoStoryItem(
                    contentRes = R.string.referrals_operation_why_do_stories_tonsillectomy_content_fourth,
                    nameRes = R.string.referrals_operation_why_do_stories_tonsillectomy_name_fourth,
                    dateRes = R.string.referrals_operation_why_do_stories_tonsillectomy_date_fourth
                )
            )
            matchesTitle(R.string.referrals_operation_title_complex_surgical_correction, titleData) -> listOf(
                ReferralsWhyDoStoryItem(
                    contentRes = R.string.referrals_operation_why_do_stories_complex_surgical_correction_content_first,
                    nameRes = R.string.referrals_operation_why_do_stories_complex_surgical_correction_name_first,
                    dateRes = R.string.referrals_operation_why_do_stories_complex_surgical_correction_date_first
                ), ReferralsWhyDoStoryItem(
                    contentRes = R.string.referrals_operation_why_do_stories_complex_surgical_correction_content_second,
                    nameRes = R.string.referrals_operation_why_do_stories_complex_surgical_correction_name_second,
                    dateRes = R.string.referrals_operation_why_do_stories_complex_surgical_correction_date_second
                ), ReferralsWhyDoStoryItem(
                    contentRes = R.string.referrals_operation_why_do_stories_complex_surgical_correction_content_third,
                    nameRes = R.string.referrals_operation_why_do_stories_complex_surgical_correction_name_third,
                    dateRes = R.string.referrals_operation_why_do_stories_complex_surgical_correction_date_third
                ), ReferralsWhyDoStoryItem(
                    contentRes = R.string.referrals_operation_why_do_stories_complex_surgical_correction_content_fourth,
                    nameRes = R.string.referrals_operation_why_do_stories_complex_surgical_correction_name_fourth,
                    dateRes = R.string.referrals_operation_why_do_stories_complex_surgical_correction_date_fourth
                )
            )
            // Two cards.
            matchesTitle(R.string.referrals_operation_title_ultrasonic_disintegration, titleData) -> listOf(
                ReferralsWhyDoStoryItem(
                    contentRes = R.string.referrals_operation_why_do_stories_ultrasonic_disintegration_content_first,
                    nameRes = R.string.referrals_operation_why_do_stories_ultrasonic_disintegration_name_first,
                    dateRes = R.string.referrals_operation_why_do_stories_ultrasonic_disintegration_date_first
                ), ReferralsWhyDoStoryItem(
                    contentRes = R.string.referrals_operation_why_do_stories_ultrasonic_disintegration_content_second,
                    nameRes = R.string.referrals_operation_why_do_stories_ultrasonic_disintegration_name_second,
                    dateRes = R.string.referrals_operation_why_do_stories_ultrasonic_disintegration_date_second
                )
            )
            // Four cards. This branch only takes effect when the septoplasty check passes. A title
            // that fails every check gets null, even though both text chains above show
            // septoplasty text for it.
            matchesTitle(R.string.referrals_operation_title_septoplasty, titleData) -> listOf(
                ReferralsWhyDoStoryItem(
                    contentRes = R.string.referrals_operation_why_do_stories_septoplasty_content_first,
                    nameRes = R.string.referrals_operation_why_do_stories_septoplasty_name_first,
                    dateRes = R.string.referrals_operation_why_do_stories_septoplasty_date_first
                ), ReferralsWhyDoStoryItem(
                    contentRes = R.string.referrals_operation_why_do_stories_septoplasty_content_second,
                    nameRes = R.string.referrals_operation_why_do_stories_septoplasty_name_second,
                    dateRes = R.string.referrals_operation_why_do_stories_septoplasty_date_second
                ), ReferralsWhyDoStoryItem(
                    contentRes = R.string.referrals_operation_why_do_stories_septoplasty_content_third,
                    nameRes = R.string.referrals_operation_why_do_stories_septoplasty_name_third,
                    dateRes = R.string.referrals_operation_why_do_stories_septoplasty_date_third
                ), ReferralsWhyDoStoryItem(
                    contentRes = R.string.referrals_operation_why_do_stories_septoplasty_content_fourth,
                    nameRes = R.string.referrals_operation_why_do_stories_septoplasty_name_fourth,
                    dateRes = R.string.referrals_operation_why_do_stories_septoplasty_date_fourth
                )
            )
            // One card.
            matchesTitle(R.string.referrals_operation_title_blepharoplasty, titleData) -> listOf(
                ReferralsWhyDoStoryItem(
                    contentRes = R.string.referrals_operation_why_do_stories_blepharoplasty_content_first,
                    nameRes = R.string.referrals_operation_why_do_stories_blepharoplasty_name_first,
                    dateRes = R.string.referrals_operation_why_do_stories_blepharoplasty_date_first
                )
            )
            // Four cards.
            matchesTitle(R.string.referrals_operation_title_strabismus_removal, titleData) -> listOf(ReferralsWhyDoStoryItem(
                contentRes = R.string.referrals_operation_why_do_stories_strabismus_removal_content_first,
                nameRes = R.string.referrals_operation_why_do_stories_strabismus_removal_name_first,
                dateRes = R.string.referrals_operation_why_do_stories_strabismus_removal_date_first
            ), ReferralsWhyDoStoryItem(
                contentRes = R.string.referrals_operation_why_do_stories_strabismus_removal_content_second,
                nameRes = R.string.referrals_operation_why_do_stories_strabismus_removal_name_second,
                dateRes = R.string.referrals_operation_why_do_stories_strabismus_removal_date_second
            ), ReferralsWhyDoStoryItem(
                contentRes = R.string.referrals_operation_why_do_stories_strabismus_removal_content_third,
                nameRes = R.string.referrals_operation_why_do_stories_strabismus_removal_name_third,
                dateRes = R.string.referrals_operation_why_do_stories_strabismus_removal_date_third
            ), ReferralsWhyDoStoryItem(
                contentRes = R.string.referrals_operation_why_do_stories_strabismus_removal_content_fourth,
                nameRes = R.string.referrals_operation_why_do_stories_strabismus_removal_name_fourth,
                dateRes = R.string.referrals_operation_why_do_stories_strabismus_removal_date_fourth
            ))
            // Four cards.
            matchesTitle(R.string.referrals_operation_title_cataract_treatment, titleData) -> listOf(ReferralsWhyDoStoryItem(
                contentRes = R.string.referrals_operation_why_do_stories_cataract_treatment_content_first,
                nameRes = R.string.referrals_operation_why_do_stories_cataract_treatment_name_first,
                dateRes = R.string.referrals_operation_why_do_stories_cataract_treatment_date_first
            ), ReferralsWhyDoStoryItem(
                contentRes = R.string.referrals_operation_why_do_stories_cataract_treatment_content_second,
                nameRes = R.string.referrals_operation_why_do_stories_cataract_treatment_name_second,
                dateRes = R.string.referrals_operation_why_do_stories_cataract_treatment_date_second
            ), ReferralsWhyDoStoryItem(
                contentRes = R.string.referrals_operation_why_do_stories_cataract_treatment_content_third,
                nameRes = R.string.referrals_operation_why_do_stories_cataract_treatment_name_third,
                dateRes = R.string.referrals_operation_why_do_stories_cataract_treatment_date_third
            ), ReferralsWhyDoStoryItem(
                contentRes = R.string.referrals_operation_why_do_stories_cataract_treatment_content_fourth,
                nameRes = R.string.referrals_operation_why_do_stories_cataract_treatment_name_fourth,
                dateRes = R.string.referrals_operation_why_do_stories_cataract_treatment_date_fourth
            ))
            // Two cards. As in the text chains, this check comes before any hysteroscopy check,
            // and hysteroscopy has no story branch at all.
            matchesTitle(R.string.referrals_operation_title_hysteroresectoscopy, titleData) -> listOf(ReferralsWhyDoStoryItem(
                contentRes = R.string.referrals_operation_why_do_stories_hysteroresectoscopy_content_first,
                nameRes = R.string.referrals_operation_why_do_stories_hysteroresectoscopy_name_first,
                dateRes = R.string.referrals_operation_why_do_stories_hysteroresectoscopy_date_first
            ), ReferralsWhyDoStoryItem(
                contentRes = R.string.referrals_operation_why_do_stories_hysteroresectoscopy_content_second,
                nameRes = R.string.referrals_operation_why_do_stories_hysteroresectoscopy_name_second,
                dateRes = R.string.referrals_operation_why_do_stories_hysteroresectoscopy_date_second
            ))
            // Four cards.
            matchesTitle(R.string.referrals_operation_title_myomectomy_laparoscopic, titleData) -> listOf(ReferralsWhyDoStoryItem(
                contentRes = R.string.referrals_operation_why_do_stories_myomectomy_laparoscopic_content_first,
                nameRes = R.string.referrals_operation_why_do_stories_myomectomy_laparoscopic_name_first,
                dateRes = R.string.referrals_operation_why_do_stories_myomectomy_laparoscopic_date_first
            ), ReferralsWhyDoStoryItem(
                contentRes = R.string.referrals_operation_why_do_stories_myomectomy_laparoscopic_content_second,
                nameRes = R.string.referrals_operation_why_do_stories_myomectomy_laparoscopic_name_second,
                dateRes = R.string.referrals_operation_why_do_stories_myomectomy_laparoscopic_date_second
            ), ReferralsWhyDoStoryItem(
                contentRes = R.string.referrals_operation_why_do_stories_myomectomy_laparoscopic_content_third,
                nameRes = R.string.referrals_operation_why_do_stories_myomectomy_laparoscopic_name_third,
                dateRes = R.string.referrals_operation_why_do_stories_myomectomy_laparoscopic_date_third
            ), ReferralsWhyDoStoryItem(
                contentRes = R.string.referrals_operation_why_do_stories_myomectomy_laparoscopic_content_fourth,
                nameRes = R.string.referrals_operation_why_do_stories_myomectomy_laparoscopic_name_fourth,
                dateRes = R.string.referrals_operation_why_do_stories_myomectomy_laparoscopic_date_fourth
            ))
            // Two cards.
            matchesTitle(R.string.referrals_operation_title_endometriosis_treatment, titleData) -> listOf(ReferralsWhyDoStoryItem(
                contentRes = R.string.referrals_operation_why_do_stories_endometriosis_treatment_content_first,
                nameRes = R.string.referrals_operation_why_do_stories_endometriosis_treatment_name_first,
                dateRes = R.string.referrals_operation_why_do_stories_endometriosis_treatment_date_first
            ), ReferralsWhyDoStoryItem(
                contentRes = R.string.referrals_operation_why_do_stories_endometriosis_treatment_content_second,
                nameRes = R.string.referrals_operation_why_do_stories_endometriosis_treatment_name_second,
                dateRes = R.string.referrals_operation_why_do_stories_endometriosis_treatment_date_second
            ))
            // Two cards.
            matchesTitle(R.string.referrals_operation_title_hemorrhoidectomy, titleData) -> listOf(ReferralsWhyDoStoryItem(
                contentRes = R.string.referrals_operation_why_do_stories_hemorrhoidectomy_content_first,
                nameRes = R.string.referrals_operation_why_do_stories_hemorrhoidectomy_name_first,
                dateRes = R.string.referrals_operation_why_do_stories_hemorrhoidectomy_date_first
            ), ReferralsWhyDoStoryItem(
                contentRes = R.string.referrals_operation_why_do_stories_hemorrhoidectomy_content_second,
                nameRes = R.string.referrals_operation_why_do_stories_hemorrhoidectomy_name_second,
                dateRes = R.string.referrals_operation_why_do_stories_hemorrhoidectomy_date_second
            ))
            // One card. The Liechtenstein and umbilical hernia titles have no branch, so they get
            // null.
            matchesTitle(R.string.referrals_operation_title_inguinal_hernia_repair_laparoscopic, titleData) -> listOf(ReferralsWhyDoStoryItem(
                contentRes = R.string.referrals_operation_why_do_stories_inguinal_hernia_repair_laparoscopic_content_first,
                nameRes = R.string.referrals_operation_why_do_stories_inguinal_hernia_repair_laparoscopic_name_first,
                dateRes = R.string.referrals_operation_why_do_stories_inguinal_hernia_repair_laparoscopic_date_first
            ))
            // Two cards. This is the last branch before the else case returns null.
            matchesTitle(R.string.referrals_operation_title_cholecystectomy_laparoscopic, titleData) -> listOf(ReferralsWhyDoStoryItem(
                contentRes = R.string.referrals_operation_why_do_stories_cholecystectomy_laparoscopic_content_first,
                nameRes = R.string.referrals_operation_why_do_stories_cholecystectomy_laparoscopic_name_first,
                dateRes = R.string.referrals_operation_why_do_stories_cholecystectomy_laparoscopic_date_first
            ), ReferralsWhyDoStoryItem(
                contentRes = R.string.referrals_operation_why_do_stories_cholecystectomy_laparoscopic_content_second,
                nameRes = R.string.referrals_operation_why_do_stories_cholecystectomy_laparoscopic_name_second,
                dateRes = R.string.referrals_operation_why_do_stories_cholecystectomy_laparoscopic_date_second
            ))
            else -> null
        }
        // When no story branch matched, the stories heading is hidden. The RecyclerView's own
        // visibility is left unchanged here. Example: a title that passes only the chalazion check
        // hides the heading.
        itemsList ?: run {
            whyDoStoriesTitleTextView.gone()
        }
        // setItems receives the same nullable value in both cases: a list of one to four items, or
        // null when the heading was just hidden.
        listAdapter.setItems(itemsList)
    }

    /**
     * Holds one compile-time constant with the value zero, which can be reached as
     * OperationWhyDoFragment.defaultFlags.
     */
    companion object {
        const val defaultFlags = 0
    }
}
