/*
 * Dialog contract: positive and negative click handlers plus the dialog title.
 */
package unnamed

interface DialogCallbacks {
     fun onPositiveClick()
     fun onNegativeClick()
     fun getTitle(): String
}
