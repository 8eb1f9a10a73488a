/*
 * Binds the splash cell by calling applyXiaomiInsets with a lambda that returns the holder's logo
 * image view; the bound cell's own data is never read.
 */
package ru.syrivel.lk.launch.view.adapter

import kotlinx.android.synthetic.main.cell_launch_splash.*

import ru.avapeter.selfservice.R

import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.LaunchSplashCell
import unnamed.applyXiaomiInsets

class LaunchSplashDelegate : BaseViewHolderAdapter<LaunchSplashCell>(R.layout.cell_launch_splash) {
    override fun onBindCell(cell: LaunchSplashCell, viewHolder: CellViewHolder) {
        applyXiaomiInsets {
            viewHolder.logoImageView
        }
    }
}
