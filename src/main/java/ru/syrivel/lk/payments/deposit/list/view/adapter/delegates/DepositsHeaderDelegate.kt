package ru.syrivel.lk.payments.deposit.list.view.adapter.delegates

import unnamed.BaseViewHolderAdapter
import unnamed.Countable

/**
 * The deposit list's group headers (OwnDepositsHeaderItem, OtherDepositsHeaderItem): a cell that is
 * its layout alone, with nothing to bind; the header's layout is the view type it serves.
 */
class DepositsHeaderDelegate(layoutRes: Int) : BaseViewHolderAdapter<Countable>(layoutRes)
