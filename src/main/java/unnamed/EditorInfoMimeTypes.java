/*
 * Assigns a given MIME type array directly to an EditorInfo's contentMimeTypes field.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoMimeTypes {
   public static void setContentMimeTypes(EditorInfo editorInfo, String[] arr) {
      editorInfo.contentMimeTypes = arr;
   }
}
