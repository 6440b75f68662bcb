// Stands in for the datatransport log's experiment ids.
package app.logging;

public final class BlobData {
    public byte[] clearBlob;
    public byte[] encryptedBlob;
}
