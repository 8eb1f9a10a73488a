/*
 * Plain holder of a key, a version and bytes; its constructor sets no fields.
 */
package unnamed;

public final class KeyedBlob {

    public String key;
    public int version = 0;
    public byte[] data;

    public KeyedBlob(MultipleEhrsDialogHelper irrelevantRead, BlobContext blobContext) {

    }
}
