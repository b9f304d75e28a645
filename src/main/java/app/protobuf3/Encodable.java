package app.protobuf3;

/**
 * A value written as its number (a protobuf enum).
 */
public interface Encodable {
    int getValue();
}
