package app.serial;

/**
 * Turns stored bytes back into the object they encode.
 */
public interface Deserializer {
    Object deserialize(byte[] bytes);
}
