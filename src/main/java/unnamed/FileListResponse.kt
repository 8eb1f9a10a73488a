/*
 * Holds a list of file entries, each with a url and a name; fields are bound to JSON keys through
 * annotations and have private setters.
 */
package unnamed


class FileListResponse {

  @field:JsonField("files")
  var files: List<FileEntry>? = null
    private set

  class FileEntry {
    @field:JsonField("url")
    var url: String? = null
      private set
    @field:JsonField("name")
    var name: String? = null
      private set
  }

}
