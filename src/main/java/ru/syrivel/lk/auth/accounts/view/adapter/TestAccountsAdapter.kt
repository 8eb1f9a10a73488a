/*
 * Registers one test-account delegate that forwards a clicked row's index to onAccountClick. test
 * returns true for every position.
 */
package ru.syrivel.lk.auth.accounts.view.adapter

import unnamed.IndexPredicate
import unnamed.ItemDiffCallback
import unnamed.ItemsAdapter

class TestAccountsAdapter(onAccountClick: (Int) -> Unit) : ItemsAdapter(ItemDiffCallback()), IndexPredicate {
    init {
        delegatesManager.addDelegate(
            TestAccountsAdapterDelegate(
                onItemClick = {onAccountClick.invoke(it)}
            )
        )

    }

    override fun test(adapterPosition: Int): Boolean {
        return true
    }
}
