/*
 * Shows one subway station as a name beside an icon tinted with the line colour. bind() parses the
 * colour and fills the cached child views. The name and colour are also written into a SavedState
 * when the view saves its state, and read back from it on restore.
 */
package ru.syrivel.lk.common.view.custom

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.departments.model.SubwayModel

class SubwayView(context: Context?) : LinearLayout(context, null, 0) {

    private val viewCache = mutableMapOf<Int, View>()

    private var subwayName: String = ""
    private var color: Int = Color.WHITE

    init {
        LayoutInflater.from(context).inflate(R.layout.cell_subway, this, true)
        orientation = HORIZONTAL
    }

    fun bind(data: SubwayModel) {
        subwayName = data.subwayStationName
        // Throws IllegalArgumentException if the string is not a colour format that
        // Color.parseColor accepts, so bind fails before any child view is updated.
        color = Color.parseColor(data.subwayLineHexColor)
        (findCachedViewById(R.id.subwayName) as AppCompatTextView).text = subwayName
        (findCachedViewById(R.id.subwayIcon) as AppCompatImageView).setColorFilter(color)
    }

    /**
     * Looks the id up with findViewById once and keeps the result. A view that is not found is not
     * cached, so it is searched for again on every call.
     */
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * The fields are taken from the state only when it is this view's SavedState. Any other
     * Parcelable goes only to the superclass.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        super.onRestoreInstanceState(state)
        if (state is SavedState) {
            subwayName = state.subwayName
            color = state.color
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val state = SavedState(super.onSaveInstanceState())
        state.subwayName = subwayName
        state.color = color
        return state
    }

    class SavedState : BaseSavedState {

        companion object {
            @JvmField
            val CREATOR = SavedStateCreator()
        }

        var subwayName: String = ""
        var color: Int = Color.WHITE

        constructor(parcelable: Parcelable?) : super(parcelable)

        constructor(src: Parcel) : super(src) {
            // Fields are read in the same order writeToParcel writes them, name first and then
            // colour. A null name becomes an empty string.
            subwayName = src.readString().orEmpty()
            color = src.readInt()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dst: Parcel, flags: Int) {
            super.writeToParcel(dst, flags)
            dst.writeString(subwayName)
            dst.writeInt(color)
        }

        class SavedStateCreator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)
            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }
}
