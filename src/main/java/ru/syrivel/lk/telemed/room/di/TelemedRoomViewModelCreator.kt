/*
 * Builds a TelemedRoomViewModel from injected services plus a few values from
 * TelemedRoomArguments. It implements ValueFunction, so a caller passes OrderedParams and gets
 * back a view model. Every dependency is fixed at construction, so all view models built by one
 * creator share the same service objects.
 */
package ru.syrivel.lk.telemed.room.di

import ru.syrivel.lk.telemed.common.melbevex.VoxCallManager
import ru.syrivel.lk.telemed.room.model.TelemedRoomViewModel
import ru.syrivel.lk.telemed.room.view.args.TelemedRoomArguments

import unnamed.AppointmentSourceProvider
import unnamed.AttachmentHolder
import unnamed.VoxCredentialsUseCase
import unnamed.DataSourceHolder
import unnamed.MediaStoreSaver
import unnamed.ObdProvider
import unnamed.OrderedParams
import unnamed.ResourceProvider
import unnamed.ScheduleGatewayWrapper
import unnamed.ScheduleHolder
import unnamed.SessionService
import unnamed.TelemedController
import unnamed.ValueFunction
import unnamed.MelbevexSessionListener

internal class TelemedRoomViewModelCreator(
    private val arguments: TelemedRoomArguments,
    private val mediaStoreSaver: MediaStoreSaver,
    private val scheduleGatewayWrapper: ScheduleGatewayWrapper,
    private val appointmentSourceProvider: AppointmentSourceProvider,
    private val telemedController: TelemedController,
    private val sessionService: SessionService,
    private val resourceProvider: ResourceProvider,
    private val configHolder: VoxCredentialsUseCase,
    private val obdProvider: ObdProvider,
    private val dataSourceHolder: DataSourceHolder,
    private val melbevexSessionListener: MelbevexSessionListener,
    private val attachmentHolder: AttachmentHolder,
    private val voxCallManager: VoxCallManager,
    private val scheduleHolder: ScheduleHolder
) : ValueFunction<OrderedParams, TelemedRoomViewModel> {

    /**
     * orderedParams is ignored, and the result depends only on the constructor values. Each call
     * still constructs a new view model.
     */
    override fun invoke(orderedParams: OrderedParams): TelemedRoomViewModel {
        // The arguments are positional, so their order must match TelemedRoomViewModel's
        // constructor exactly. Only doctorPhotoUrl, doctorName, speciality and telemedLink come
        // from arguments. They sit between voxCallManager and scheduleHolder, so reordering them
        // would silently swap values of the same type.
        return TelemedRoomViewModel(
            mediaStoreSaver,
            scheduleGatewayWrapper,
            appointmentSourceProvider,
            telemedController,
            sessionService,
            resourceProvider,
            configHolder,
            obdProvider,
            dataSourceHolder,
            melbevexSessionListener,
            attachmentHolder,
            voxCallManager,
            arguments.doctorPhotoUrl,
            arguments.doctorName,
            arguments.speciality,
            arguments.telemedLink,
            scheduleHolder
        )
    }
}
