package ru.syrivel.lk.pediatrics.growth.list.view

import unnamed.Countable
import unnamed.ItemsAdapter

// What the growth list calls in a form the tree does not have.

/** Hands the cells to the adapter's differ. */
internal fun ItemsAdapter.submitItems(items: List<Countable>) = setItems(items)
