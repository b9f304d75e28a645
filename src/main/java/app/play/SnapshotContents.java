package app.play;

/**
 * The description becomes the snapshot's metadata description. The content bytes are written
 * unchanged.
 */
public final class SnapshotContents {

  public final String description;


  public final byte[] content;

  public SnapshotContents(String description, byte[] content) {
    this.description = description;
    this.content = content;
  }
}
