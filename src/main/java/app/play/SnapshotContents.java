package app.play;

/**
 * The description becomes the snapshot's metadata description. The content bytes are written
 * unchanged.
 */
public final class SnapshotContents {

  public final String description;


  public final byte[] content;
  /** The same description and bytes, as the offline backend reads them. */
  public final String title;
  public final byte[] data;

  public SnapshotContents(String description, byte[] content) {
    this.description = description;
    this.content = content;
    this.title = description;
    this.data = content;
  }
}
