/*
 * Turns the appointment details held in the arguments into the ordered list of cells for the
 * successful-appointment details screen. The build method reads only the constructor arguments,
 * formats the start time through the date formatter and takes strings from the resource provider.
 * Each call yields a fresh list in a fixed order: doctor, dividers, appointment type, date and
 * time, then the optional price, discounts, counter, clinic and entrance sections. An optional
 * section is left out when its argument is null.
 */
package ru.syrivel.lk.appointments.make.success.details.view.adapter

import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateTimeModel
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.success.details.arguments.SuccessAppointmentDetailsArguments
import unnamed.AppointmentDetailClinicCell
import unnamed.AppointmentDetailPriceCell
import unnamed.AppointmentDetailTextCell
import ru.syrivel.lk.appointments.make.success.details.view.SuccessAppointmentDetailsClickAction as ClickEvent
import unnamed.Countable
import unnamed.CountCell
import unnamed.DateTimeCell
import unnamed.DiscountCellItem
import unnamed.DividerCell2
import unnamed.IconActionButtonCell
import unnamed.IconActionButtonConfiguration
import unnamed.ResourceProvider
import unnamed.SpaceDividerCell
import unnamed.SuccessAppointmentDoctorCell
import unnamed.buildCells

/**
 * Сборщик ячеек для экрана деталей успешной записи
 */
class SuccessAppointmentDetailsCellsBuilder(
        private val dateFormatter: DateTimeFormatter,
        private val resources: ResourceProvider,
        private val arguments: SuccessAppointmentDetailsArguments
) {

    /**
     * Создание списка ячеек экрана деталей
     *
     * @return Список ячеек
     */
    fun build(): List<Countable> {
        // The order of addCell calls is the display order, so moving a block here changes where it
        // appears on screen.
        return buildCells {
            addCell(SuccessAppointmentDoctorCell(arguments.doctor)) // Ячейка с информацией о враче
            addCell(DividerCell2()) // Разделитель
            addCell(SpaceDividerCell()) // Разделитель

            // Ячейка с типом приема
            addCell(AppointmentDetailTextCell(
                    title = resources.getString(R.string.search_appointment_type_hint),
                    detail = arguments.appointmentType
            ))

            // Ячейка с датой и временем приема
            val dateTimeText = dateFormatter.formatDateTime(DateTimeModel(arguments.startTime))
            // The start time is wrapped in DateTimeModel and formatted before the cell is created,
            // so the cell receives ready text. Its 8 dp top and bottom paddings are fixed.
            addCell(DateTimeCell(
                    text = dateTimeText,
                    titlePaddingTopDp = 8,
                    rootPaddingBottomDp = 8
            ))

            // Ячейка с ценой приема (если указана)
            arguments.price?.let {
                addCell(
                        AppointmentDetailPriceCell(
                                formattedPriceWithInfo = it,
                                paddingBottomDp = 16
                        )
                )
            }

            // Ячейки со скидками (если указаны)
            arguments.discounts?.forEach {
                // A discount whose description is null still produces a cell, with an empty string
                // as its text. A null or empty discounts list adds no cells.
                addCell(DiscountCellItem(it.description.orEmpty()))
            }

            // Ячейка со счётчиком (если указан)
            arguments.sessionId?.let {
                // sessionId is converted with toInt() before it reaches the cell, and the cell is
                // added only when sessionId is not null.
                addCell(CountCell(it.toInt()))
            }

            // Ячейка с информацией о клинике
            arguments.department?.let {
                // The clinic cell is wrapped in its own dividers, so with no department the list
                // ends right after the price, discount or counter cells.
                addCell(DividerCell2())
                addCell(SpaceDividerCell())

                addCell(AppointmentDetailClinicCell(
                        clinicId = it.id,
                        clinicName = it.name,
                        clinicAddress = it.address,
                        subways = it.subways
                ))

                addCell(DividerCell2()) // Разделитель
            }

            // Ячейка с информацией о том, как пройти в клинику
            arguments.department?.entranceLink?.let {

                // This block runs only when both the department and its entranceLink are non-null.
                // The clinic block above has just ended with a divider, so a space divider is
                // added before the button.
                addCell(SpaceDividerCell())

                // The link itself is carried inside ClickEvent.Message2, so a tap on the button
                // passes it on with that click action.
                addCell(IconActionButtonCell(
                        viewConfiguration = IconActionButtonConfiguration(
                                iconRes = R.drawable.ic_location_light,
                                title = resources.getString(R.string.department_how_get_entrance),
                                subtitle = resources.getString(R.string.department_how_get_entrance_check),
                                hasBadge = true
                        ),
                        clickEvent = ClickEvent.Message2(it)
                ))
            }
        }
    }
}
