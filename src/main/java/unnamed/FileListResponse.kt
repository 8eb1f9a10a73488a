package unnamed

import com.google.gson.annotations.SerializedName

class FileListResponse {

  /**
   * Setters are private, so only JSON binding fills these. A value stays null when its key is
   * absent.
   */
  @field:SerializedName("files")
  var files: List<FileEntry>? = null
    private set

  class FileEntry {
    @field:SerializedName("url")
    var url: String? = null
      private set
    @field:SerializedName("name")
    var name: String? = null
      private set
  }

}
