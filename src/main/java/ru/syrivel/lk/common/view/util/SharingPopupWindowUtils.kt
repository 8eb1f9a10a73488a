/*
 * Shows a small focusable popup beside an anchor view with share and download actions. Each action
 * dismisses the popup and then calls its callback with the item id wrapped in a TextValue and the
 * query parameter.
 */
package ru.syrivel.lk.common.view.util

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.appcompat.widget.AppCompatTextView

import ru.avapeter.selfservice.R

import unnamed.TextValue
import unnamed.dpToPx
import unnamed.getDimensionPx
import unnamed.setOnClick
import unnamed.toPixels

fun showSharingPopup(
    sharedItemId: String,
    popupAnchorView: View,
    queryParam: String,
    onShare: (TextValue, String) -> Unit,
    onDownload: (TextValue, String) -> Unit
) {
    val context = popupAnchorView.context
    val popupWindow = PopupWindow(popupAnchorView.context).apply {
        // Focusable, so the popup takes key input and a back press dismisses it.
        isFocusable = true
        width = context.getDimensionPx(R.dimen.sharing_popup_width)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(context.toPixels(R.color.transparent)))
    }
    val popupView = LayoutInflater.from(popupAnchorView.context).inflate(R.layout.view_sharing_popup, null)
    popupView.findViewById<AppCompatTextView>(R.id.shareButtonTextView).setOnClick {
        // Dismissed before the callback runs, so the popup is gone even if the callback leaves the
        // screen.
        popupWindow.dismiss()
        onShare(TextValue(sharedItemId), queryParam)
    }
    popupView.findViewById<AppCompatTextView>(R.id.downloadButtonTextView).setOnClick {
        popupWindow.dismiss()
        onDownload(TextValue(sharedItemId), queryParam)
    }
    popupWindow.contentView = popupView
    // The offsets move the popup 18 dp left and up by the anchor's height plus the y-offset
    // dimension, so it covers the anchor instead of hanging below it.
    popupWindow.showAsDropDown(
        popupAnchorView,
        -context.dpToPx(18),
        -popupAnchorView.height - context.getDimensionPx(R.dimen.sharing_popup_y_offset)
    )
}
