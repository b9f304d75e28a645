/*
 * A metadata key whose values travel as US-ASCII text. toBytes asks the marshaller for a string
 * and encodes it, and parseBytes decodes the bytes and hands the string back to the marshaller.
 * The constructor passes false to the superclass.
 */
package app.rpc;

import com.google.common.base.Strings;
import com.google.common.base.Charsets;
import app.util2.AppUtils;

public final class AsciiMetadataKey extends HeaderKeys {
    public final AsciiMarshaller marshaller;

    public AsciiMetadataKey(String name,AsciiMarshaller marshaller) {
      super(false, name, marshaller);
      // The double negation cancels, so any name ending in -bin is rejected.
      if (!!name.endsWith("-bin")) {
        throw new IllegalArgumentException(
                Strings.lenientFormat("ASCII header is named %s.  Only binary headers may end with %s", name, "-bin"));
      }
      AppUtils.requireNonNullWithMessage(marshaller, "marshaller");
      this.marshaller = marshaller;
    }

    @Override
    public final Object parseBytes(byte[] value) {
      String ascii = new String(value, Charsets.US_ASCII);
      return marshaller.parseAsciiString(ascii);
    }

    @Override
    public final byte[] toBytes(Object value) {
      String ascii = marshaller.toAsciiString(value);
      // A null string from the marshaller fails here with that message rather than inside
      // getBytes.
      AppUtils.requireNonNullWithMessage(ascii, "null marshaller.toAsciiString()");
      return ascii.getBytes(Charsets.US_ASCII);
    }
}
