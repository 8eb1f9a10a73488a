package unnamed

import android.text.method.LinkMovementMethod

/** The movement method that makes a text's link spans tappable. */
object LinkMovement : LinkMovementMethod()
