/*
 * Immutable value object that pairs a file collection with an organisation id and gives them value
 * semantics. Equality and hashing use both fields, so two payloads with equal contents are
 * interchangeable as map keys.
 */
package unnamed;

public final class FilesPayload extends ReportModel.FilesPayloadBase {

  public final FileCollection<FileEntry> files;
  public final String orgId;

  public FilesPayload(FileCollection files, String orgId) {
    this.files = files;
    this.orgId = orgId;
  }

  @Override
  public final FileCollection<FileEntry> getFiles() {
    return files;
  }

  @Override
  public final String getOrgId() {
    return orgId;
  }

  @Override
  public final String toString() {
    return "FilesPayload{" + "files=" + files + ", orgId=" + orgId + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any FilesPayloadBase through its getters, not only this class, so other
    // implementations with equal values count as equal.
    if (o instanceof ReportModel.FilesPayloadBase) {
      ReportModel.FilesPayloadBase that = (ReportModel.FilesPayloadBase) o;
      return this.files.equals(that.getFiles())
          && (this.orgId == null ? that.getOrgId() == null : this.orgId.equals(that.getOrgId()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.files.hashCode();
    h *= 1000003;
    // A null orgId adds 0. Example: the files hash is folded in after multiplying 1 by 1000003,
    // and the result is multiplied by 1000003 again before the orgId hash is XORed in.
    h ^= (orgId == null) ? 0 : this.orgId.hashCode();
    return h;
  }
}
