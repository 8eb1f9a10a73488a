package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

/*
 * The recommended appointments screen's parts (AppointmentsRecommendedFragment and its handlers name them): its view model's
 * blocks and patient, the list of blocks with the online booking and prices buttons, the booking it opens, the analytics, the
 * toolbar and the prices page.
 */

/** Kotlin's checks under the names the screen's Java calls them by. */
object Intrinsics {
    @JvmStatic
    fun requireNotNullParameter(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: $name")
    }

    @JvmStatic
    fun requireNonNullValue(value: Any?, expression: String) {
        if (value == null) throw NullPointerException("$expression must not be null")
    }

    @JvmStatic
    fun throwUninitialized(propertyName: String): Nothing = Checks.throwUninitialized(propertyName)
}

/** A click on a block: the block's name. */
interface ReferralClickFunction {
    fun invoke(value: Any?): Any?
}

/** The screen's analytics. */
class ConfirmController(private val tracker: EventTracker) {
    fun track(event: AnalyticsEvent) = tracker.track(event)
}

object EventParams {
    @JvmStatic
    fun of(key: String, value: String): Map<String, String> = AnalyticsParams.of(key, value)
}

/** The recommended blocks (their names) and the selected EHR's patient for the online booking. */
class RecommendedViewModel(patientSource: ServiceProvider) : BaseViewModel() {
    private val patient = patientSource.service

    @JvmField
    val blocks: LiveData<List<String>> = MutableLiveData(emptyList())

    init {
        untilCleared(patient.observeLoaded())
    }

    fun getPatientData(): AppointmentPatientData? = patient.getPatientData()
}

/** The blocks, each a row whose click names it, then the online booking and prices buttons. */
class RecommendedAdapter(
    private val onlineBooking: () -> Any?,
    private val prices: () -> Any?,
    private val blockClick: ReferralClickFunction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    })

    override fun getItemCount() = differ.currentList.size + 1

    override fun getItemViewType(position: Int) = if (position < differ.currentList.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) R.layout.cell_appointments_recommended_block else R.layout.cell_appointments_recommended_buttons
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (position < differ.currentList.size) {
            val name = differ.currentList[position]
            view.findViewById<AppCompatTextView>(R.id.appointmentsRecommendedBlockTitle).text = name
            view.setOnClickListener { blockClick.invoke(name) }
        } else {
            view.findViewById<AppCompatButton>(R.id.appointmentsRecommendedOnlineBookingButton).setOnClickListener { onlineBooking() }
            view.findViewById<AppCompatButton>(R.id.appointmentsRecommendedPricesButton).setOnClickListener { prices() }
        }
    }
}

/** The online booking: an offline visit for the selected EHR's patient, on the booking tab. */
object BookingNavigator {
    @JvmStatic
    fun openBooking(fragment: BaseFragment, builder: BookingDestinationBuilder, viewModel: RecommendedViewModel) {
        val patient = viewModel.getPatientData() ?: return
        val booking = builder.create(AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER)
        booking.setPatient(patient)
        booking.setCategoryType(AppointmentCategoryTypeModel.OFFLINE)
        ViewUtils.findNavHostProvider(fragment)?.handleIntentData(NavigationIntents.makeAppointmentIntent(booking.build()))
    }
}

/** A host whose activity keeps a support action bar. */
interface ToolbarHost


/** The prices page, in the browser. */
object UrlOpener {
    @JvmStatic
    fun openUrl(context: android.content.Context?, url: String, title: String?, flags: Int) {
        context?.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
