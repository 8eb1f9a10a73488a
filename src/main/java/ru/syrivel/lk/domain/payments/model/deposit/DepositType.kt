package ru.syrivel.lk.domain.payments.model.deposit

/** The kind of a deposit, as the deposit cells name it. */
typealias DepositType = PaymentsDepositType
