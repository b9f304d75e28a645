package app.protobuf3;

/**
 * The protobuf settings of a field (its tag); the property FieldDescriptor keys by this type.
 */
public interface Protobuf {
}
