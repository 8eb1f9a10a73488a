package ru.syrivel.lk.referrals.operationdoctors.view

import ru.syrivel.lk.referrals.operationdoctors.arguments.OperationDoctorsArguments

// OperationDoctorsFragment names the members of the toolbar, its state, adapter, arguments, tracker and booking builder this way.

/** The referral the doctors are for. */
internal val OperationDoctorsArguments.referral get() = model
