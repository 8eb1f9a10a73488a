package unnamed

class SchedulerProvider : AppointmentSourceProvider {
    /**
     * Re-read on every access, since this is a getter rather than a stored value.
     */
    override val referralSource: TaskScheduler get() = RQk6dv4CNJNfNS1s8gR5w.KrrcSMReOtn2xhK0dNZvdMKPVMS
    override val appointmentSource: TaskScheduler get() = TATTUcYoGkajkjSq.iWxGtQnFK3Ejj4XQu0()
}
