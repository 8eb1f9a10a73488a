/*
 * Runs a full-screen dialog for entering or editing one growth record: height, weight, head
 * circumference and the measurement date. View model streams fill the fields, toggle the save and
 * remove buttons, show progress or errors, and report the final save result. The three measure
 * fields write parsed numbers back into the view model's states as the user types. The save and
 * remove clicks build Rx chains on the view model's use cases, whose results come back through
 * recordFlow. The date picker's choice goes through onDateSet to viewModel.setDate and returns
 * through selectedDateFlow.
 */
package ru.syrivel.lk.pediatrics.growth.detail.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.postDelayed
import androidx.lifecycle.Observer
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import javax.inject.Inject
import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateModel
import renrerel.kotlin.fragment.getColor
import kotlinx.android.synthetic.main.fragment_pediatrics_growth_detail.*
import kotlinx.android.synthetic.main.view_pediatrics_growth_detail_measure.view.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseDialogAndroidXFragment
import ru.syrivel.lk.domain.pediatrics.growth.model.PediatricsGrowthNormStatus
import unnamed.AnalyticsEvent
import unnamed.GrowthState
import unnamed.PediatricsGrowthDetailViewModel
import unnamed.bindTextFormatter
import unnamed.DateUtils.createDate
import unnamed.formatValue
import unnamed.hideKeyboard
import unnamed.hideProgressDialog
import unnamed.isToday
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.showDefaultCloseDialog
import unnamed.showProgressDialog
import unnamed.toCalendar

class PediatricsGrowthDetailFragment : BaseDialogAndroidXFragment(),
    DatePickerDialog.OnDateSetListener {

    @Inject
    lateinit var dateTimeFormatter: DateTimeFormatter

    @Inject
    lateinit var viewModel: PediatricsGrowthDetailViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The safe cast leaves listener null when the parent fragment does not implement
        // GrowthDetailListener. Every later listener?. call then does nothing, but dismiss() still
        // runs.
        listener = parentFragment as? GrowthDetailListener
    }

    override val layoutResId: Int = R.layout.fragment_pediatrics_growth_detail

    /**
     * This is lazy because requireContext() throws before the fragment is attached. Its first read
     * happens in onViewCreated, when a context is present.
     */
    private val measureInputMask: String by lazy {
        requireContext().getString(R.string.pediatrics_measure_input_mask)
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
     * are not stacked up again when the view is recreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The emitted boolean sets the remove button's visibility directly. Null emissions are
        // skipped.
        viewModel.isLoadingFlow.observe(viewLifecycleOwner, Observer { isVisible ->
            if (isVisible != null) {
                pediatricsDetailRemoveButton.setVisible(isVisible)
            }
        })

        viewModel.recordFlow.observe(viewLifecycleOwner, Observer { growthState ->
            if (growthState != null) {
                // Every state except Empty first closes the progress dialog. Empty opens it in the
                // when block below, and the next non-Empty state, even Loading, closes it again.
                when {
                    growthState == GrowthState.Empty -> Unit
                    else -> hideProgressDialog()
                }

                when {
                    growthState == GrowthState.Loading -> Unit
                    growthState is GrowthState.Error -> {
                        // Only the error's message text is shown. The dialog just offers a close
                        // action.
                        showDefaultCloseDialog(-1, growthState.message)
                    }
                    growthState == GrowthState.Empty -> {
                        showProgressDialog(R.string.please_wait, false)
                    }
                    growthState is GrowthState.Info -> {
                        // Each field is filled only when its measure is present, so a record
                        // holding weight alone leaves the height and head fields unchanged.
                        growthState.info.height?.let { measure ->
                            pediatricsDetailHeightMeasureView.growthMeasureEditText.setText(
                                measure.value.formatValue()
                            )
                        }

                        growthState.info.weight?.let { measure ->
                            pediatricsDetailWeightMeasureView.growthMeasureEditText.setText(
                                measure.value.formatValue()
                            )
                        }

                        growthState.info.head?.let { measure ->
                            pediatricsDetailHeadMeasureView.growthMeasureEditText.setText(
                                measure.value.formatValue()
                            )
                        }
                    }
                    growthState is GrowthState.NormStatus -> {
                        // For an OUTSIDE_NORM result, the record's measuredAt timestamp goes to
                        // the parent. Any other status counts as plain success. Both paths close
                        // the dialog.
                        if (growthState.normStatus == PediatricsGrowthNormStatus.OUTSIDE_NORM) {
                            listener?.onOutsideNorm(growthState.measuredAt)
                        } else {
                            listener?.onSuccess()
                        }

                        dismiss()
                    }
                    // Idle is handled like a within-norm result: the parent gets onSuccess and the
                    // dialog closes.
                    growthState == GrowthState.Idle -> {
                        listener?.onSuccess()

                        dismiss()
                    }
                }
            }
        })

        // The formatted date goes into the date row's unit label. The editable text of the same
        // row is filled by the selectedDateFlow observer below.
        viewModel.dateFlow.observe(viewLifecycleOwner, Observer { formattedDate ->
            if (formattedDate != null) {
                pediatricsDetailDateMeasureView.growthMeasureUnitTextView.text = formattedDate
            }
        })

        viewModel.saveEnabledFlow.observe(viewLifecycleOwner, Observer { saveEnabled ->
            if (saveEnabled != null) {
                pediatricsDetailSaveButton.isEnabled = saveEnabled
            }
        })

        viewModel.selectedDateFlow.observe(viewLifecycleOwner, Observer { calendar ->
            if (calendar != null) {
                val stringDate = when {
                    // A date on the current day shows the localized word for today. Any other date
                    // shows day, month name and full year.
                    calendar.isToday() -> getString(R.string.today)
                    else -> dateTimeFormatter.formatDayMonthFullYear(DateModel(calendar))
                }

                pediatricsDetailDateMeasureView.growthMeasureEditText.setText(stringDate)
            }
        })
    }

    /**
     * The parent fragment implements this to learn how a save ended: onSuccess for a within-norm
     * save, an Idle result or a removal, and onOutsideNorm with the measurement timestamp.
     */
    interface GrowthDetailListener {
        fun onSuccess(): Unit

        fun onOutsideNorm(timestamp: Long): Unit
    }

    /**
     * This is assigned in onAttach and read only inside the recordFlow observer.
     */
    private var listener: GrowthDetailListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialogToolbar.findViewById<AppCompatTextView>(R.id.titleToolbar).apply {
            text = getString(R.string.pediatrics_growth_detail_title)
        }

        // Keyboard hiding is requested from each input and from the button itself. dismiss() is
        // then posted 50 ms later on the view's queue, so the hide requests are handled before the
        // dialog window goes away.
        dialogToolbar.findViewById<AppCompatImageButton>(R.id.dismissChatDialogButton).setOnClick {
            pediatricsDetailHeightMeasureView.growthMeasureEditText.hideKeyboard()

            pediatricsDetailWeightMeasureView.growthMeasureEditText.hideKeyboard()

            pediatricsDetailHeadMeasureView.growthMeasureEditText.hideKeyboard()

            dialogToolbar.findViewById<AppCompatImageButton>(R.id.dismissChatDialogButton).hideKeyboard()

            requireView().postDelayed(50) {
                dismiss()
            }
        }

        // Commas become dots, so "72,5" parses as 72.5. Empty or unparseable text becomes 0f,
        // which the save handler treats as "not measured".
        pediatricsDetailHeightMeasureView.growthMeasureEditText
            .bindTextFormatter(
                onSafeTextChanged = { text: String ->
                    viewModel.heightState.value = text
                        .replace(oldValue = ",", newValue = ".")
                        .toFloatOrNull() ?: 0f
                },
                measureInputMask = measureInputMask
            )

        pediatricsDetailWeightMeasureView.growthMeasureEditText
            .bindTextFormatter(
                onSafeTextChanged = { text: String ->
                    viewModel.weightState.value = text
                        .replace(oldValue = ",", newValue = ".")
                        .toFloatOrNull() ?: 0f
                },
                measureInputMask = measureInputMask
            )

        pediatricsDetailHeadMeasureView.growthMeasureEditText
            .bindTextFormatter(
                onSafeTextChanged = { text: String ->
                    viewModel.headState.value = text
                        .replace(oldValue = ",", newValue = ".")
                        .toFloatOrNull() ?: 0f
                },
                measureInputMask = measureInputMask
            )

        // Taking focus on the save button keeps any measure field from holding the initial focus.
        pediatricsDetailSaveButton.apply {
            requestFocus()
            setOnClick {
                with(viewModel) {
                    // Only non-zero measures are listed. For example, height 72.5, weight 0 and
                    // head 44 give the param values of HEIGHT and HEAD_CIRCUMFERENCE. The list's
                    // toString() is sent as the "type" parameter.
                    val measureTypes = listOf(
                        heightState.value.takeIf { isNonZero(it) }
                            ?.let {
                                AnalyticsEventsFactory
                                    .PediatricsGrowthMeasureType.HEIGHT
                            },
                        weightState.value.takeIf { isNonZero(it) }
                            ?.let {
                                AnalyticsEventsFactory
                                    .PediatricsGrowthMeasureType.WEIGHT
                            },
                        headState.value.takeIf { isNonZero(it) }
                            ?.let {
                                AnalyticsEventsFactory
                                    .PediatricsGrowthMeasureType.HEAD_CIRCUMFERENCE
                            },
                    ).filterNotNull().map { it.paramValue }

                    resourceProvider.setListener(
                        AnalyticsEvent(
                            "growth-diary_save-button_click",
                            mapOf("type" to measureTypes.toString())
                        )
                    )

                    // A null argument or timeMillis means no existing record, so a new one is
                    // created. Otherwise that value is the id of the record to update. Each
                    // measure passes through zeroToNull. Work runs on referralSource, and results
                    // are delivered on appointmentSource. The mapped state or error returns to the
                    // view model, never straight to this fragment.
                    when (val recordId: Long? = argument?.timeMillis) {
                        null -> {
                            val createGrowthComposite =
                                createUseCase.value.create(
                                    date = DateModel(dateState.value),
                                    height = zeroToNull(heightState),
                                    weight = zeroToNull(weightState),
                                    head = zeroToNull(headState)
                                )
                                    .map { response -> mapSaveResponse(response) }
                                    .subscribeOn(schedulerProvider.referralSource)
                                    .observeOn(schedulerProvider.appointmentSource)
                                    .subscribe(
                                        { state -> onRecordSaved(state) },
                                        { error -> onRequestError(error) }
                                    )

                            untilCleared(createGrowthComposite)
                        }
                        else -> {
                            // The update path differs from create in two ways: it passes recordId,
                            // and onRecordUpdated receives the id along with the state.
                            val updateGrowthComposite =
                                updateUseCase.value.update(
                                    recordId = recordId,
                                    date = DateModel(dateState.value),
                                    height = zeroToNull(heightState),
                                    weight = zeroToNull(weightState),
                                    head = zeroToNull(headState)
                                )
                                    .map { response -> mapSaveResponse(response) }
                                    .subscribeOn(schedulerProvider.referralSource)
                                    .observeOn(schedulerProvider.appointmentSource)
                                    .subscribe(
                                        { state -> onRecordUpdated(state, recordId) },
                                        { error -> onRequestError(error) }
                                    )

                            untilCleared(updateGrowthComposite)
                        }
                    }
                }
            }
        }

        pediatricsDetailRemoveButton.setOnClick {
            with(viewModel) {
                // requireNotNull throws IllegalArgumentException when there is no record id.
                // Removal therefore assumes the dialog was opened for an existing record.
                val recordId: Long = requireNotNull(value = argument?.timeMillis)
                val removeGrowthRecordComposite =
                    removeUseCase.value.removeRecord(recordId)
                        .map { response -> mapRemoveResponse(response) }
                        .subscribeOn(schedulerProvider.referralSource)
                        .observeOn(schedulerProvider.appointmentSource)
                        .subscribe(
                            { result -> onRecordRemoved(result) },
                            { error -> onRequestError(error) }
                        )

                untilCleared(removeGrowthRecordComposite)
            }
        }

        // The picker opens on the current date. Minimum, maximum and disabled days are applied
        // only when pendingRecord exists and supplies each of them.
        pediatricsDetailDateMeasureView.clickInterceptorView.setOnClick {
            val defaultCalendar = Calendar.getInstance()

            val pendingRecord = viewModel.pendingRecord

            val minDate = pendingRecord?.minDate

            val maxDate = pendingRecord?.maxDate

            val disabledDates = pendingRecord?.disabledDates

            val datePickerDialog =
                DatePickerDialog.newInstance(
                    this@PediatricsGrowthDetailFragment,
                    defaultCalendar
                )

            minDate?.let {
                datePickerDialog.setMinDate(it.toCalendar())
            }

            maxDate?.let {
                datePickerDialog.setMaxDate(it.toCalendar())
            }

            // Each disabled DateModel is converted to a Calendar, because the picker takes an
            // array of Calendar days.
            disabledDates?.let { disabledDaysList ->
                datePickerDialog.setDisabledDays(
                    disabledDaysList.map { disabledDay: DateModel ->
                        disabledDay.toCalendar()
                    }.toTypedArray()
                )
            }

            // Цвета передаются диалогу без прозрачности.
            datePickerDialog.setCancelColor(
                getColor(R.color.text_caption).let { rgb: Int ->
                    Color.argb(255, Color.red(rgb), Color.green(rgb), Color.blue(rgb))
                })

            // This is the same opacity forcing as for the cancel color. For example, a
            // half-transparent 0x80FF0000 becomes 0xFFFF0000.
            datePickerDialog.setOkColor(
                getColor(R.color.second_accent).let { rgb: Int ->
                    Color.argb(255, Color.red(rgb), Color.green(rgb), Color.blue(rgb))
                })

            datePickerDialog.setOkText(getString(R.string.choose_schedule_ok_dpd))

            datePickerDialog.setCancelText(getString(R.string.choose_schedule_cancel_dpd))

            // The picker is shown on the parent's fragment manager, with its class name as the
            // tag. It reports back to this fragment through onDateSet.
            datePickerDialog.show(parentFragmentManager, datePickerDialog.javaClass.name)
        }
    }

    /**
     * The picker's monthOfYear is zero-based, like Calendar, and goes to createDate unchanged. For
     * example, 15 March arrives as (year, 2, 15).
     */
    override fun onDateSet(view: DatePickerDialog?,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        val calendar: Calendar = createDate(year, monthOfYear, dayOfMonth)

        // The view model takes the new date. The date field is then refreshed by the
        // selectedDateFlow observer rather than set here.
        viewModel.setDate(calendar = calendar)
    }

    /**
     * The style has to be set in onCreate, because DialogFragment applies it when it builds the
     * dialog, which happens later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Установка стиля fullscreen-диалога.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

}
