package ru.syrivel.lk.launch.view.adapter

import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.cell_launch_splash.*

import ru.avapeter.selfservice.R

import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.LaunchSplashCell
import unnamed.LayoutItem
import unnamed.XiaomiInsetsHelper

class LaunchSplashDelegate : LayoutItem(R.layout.cell_launch_splash) {
    override fun onBindCell(item: CellItem, holder: RecyclerView.ViewHolder) {
        // The casts throw ClassCastException if this delegate is bound to any other cell or holder
        // type.
        item as LaunchSplashCell
        val viewHolder = holder as CellViewHolder
        XiaomiInsetsHelper.applyXiaomiInsets {
            viewHolder.logoImageView
        }
    }
}
