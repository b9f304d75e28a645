package app.rpc;

/**
 * Converts metadata values to and from ASCII strings.
 */
public interface AsciiMarshaller {

  /**
   * Serializes a value to an ASCII string.
   */
  String toAsciiString(Object value);

  /**
   * Parses an ASCII string into a value.
   */
  Object parseAsciiString(String serialized);
}
