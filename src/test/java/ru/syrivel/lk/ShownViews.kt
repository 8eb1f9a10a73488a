package ru.syrivel.lk

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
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

    /**
     * Taps [view] as a user can: it is scrolled into sight (as a user scrolls), and tapped only when a part of it shows,
     * with a size, inside its window and its parents' bounds; otherwise the test fails. The screen settles after the tap
     * and its windows are drawn, as the device draws them.
     */
    fun tap(activity: FragmentActivity, view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        StartApp.settle(activity)
        draw()
        val shown = Rect()
        if (!view.isShown || !view.getGlobalVisibleRect(shown) || shown.isEmpty) {
            val name = if (view.id > 0) view.resources.getResourceEntryName(view.id) else view.toString()
            throw AssertionError("$name can't be tapped: shown ${view.isShown}, size ${view.width}x${view.height}, visible part $shown")
        }
        view.performClick()
        StartApp.settle(activity)
        draw()
    }

    /** Draws each shown window (the activity's and its dialogs') into a bitmap of its size, as the device draws the screen. */
    fun draw() {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val windows = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val names = global.getMethod("getViewRootNames").invoke(windows) as Array<String>
        for (name in names) {
            val root = global.getMethod("getRootView", String::class.java).invoke(windows, name) as View
            if (root.isShown && root.width > 0 && root.height > 0)
                root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        }
    }

    /** Taps, as [tap] does, the first shown view [id] once there is one (other tabs' screens keep views of the same ids, hidden). */
    fun tap(activity: FragmentActivity, id: Int) {
        StartApp.settle(activity) { shownView(activity.window.decorView, id) != null }
        tap(activity, shownView(activity.window.decorView, id)
            ?: throw AssertionError("no shown view ${activity.resources.getResourceEntryName(id)}: " + StartApp.shownScreen(activity)))
    }

    /** Taps, as [tap] does, the shown text [text] (the clickable view that holds it, or the text itself). */
    fun tap(activity: FragmentActivity, text: String) {
        StartApp.settle(activity) { find(activity.window.decorView, text) != null }
        var view: View = textView(activity, text)
        while (!view.isClickable && view.parent is View && view.parent !is RecyclerView) view = view.parent as View
        tap(activity, view)
    }

    /** Taps, as [tap] does, the clickable row that holds [text] in the dialog that [host] shows under [tag], once it shows. */
    fun tapInDialog(activity: FragmentActivity, host: Fragment, tag: String, text: String) {
        val dialog = { (host.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog }
        StartApp.settle(activity) { dialog() != null }
        var row: View = find(dialog()!!.window!!.decorView, text) ?: throw AssertionError("no \"$text\" in $tag")
        while (!row.isClickable) row = row.parent as View
        tap(activity, row)
    }

    /** The first shown view [id] under [view]. */
    fun shownView(view: View, id: Int): View? {
        if (!view.isShown) return null
        if (view.id == id) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) shownView(view.getChildAt(i), id)?.let { return it }
        return null
    }

    /** The first RecyclerView under [view]. */
    fun findList(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        return null
    }
}
