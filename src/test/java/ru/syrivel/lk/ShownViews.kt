package ru.syrivel.lk

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

/** Finds shown views by their text, for tests that tap what a user sees. */
object ShownViews {

    /** The first shown TextView (from the window's root down) whose text is [text]. */
    fun textView(activity: FragmentActivity, text: String): TextView =
        find(activity.window.decorView, text) ?: throw AssertionError("no shown text \"$text\"")

    /** The list row (a RecyclerView's child) that holds the shown text [text]. */
    fun listRow(activity: FragmentActivity, text: String): View {
        var view: View = textView(activity, text)
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    /** The first shown TextView under [view] whose text is [text]. */
    fun find(view: View, text: String): TextView? {
        if (!view.isShown) return null
        if (view is TextView && view.text?.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The first RecyclerView under [view]. */
    fun findList(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        return null
    }
}
