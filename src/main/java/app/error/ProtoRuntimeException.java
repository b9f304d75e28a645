/*
 * Runtime exception that carries an integer code alongside the usual message and optional cause.
 */
package app.error;

public class ProtoRuntimeException extends RuntimeException {
   public final int code;

   public ProtoRuntimeException(String message, int code) {
      super(message);
      this.code = code;
   }

   public ProtoRuntimeException(String message, Throwable cause, int code) {
      super(message, cause);
      this.code = code;
   }

   public ProtoRuntimeException(Throwable cause, int code) {
      super(cause);
      this.code = code;
   }

   /**
    * The no-argument form always uses this fixed message together with code 7.
    */
   public ProtoRuntimeException() {
      super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
      this.code = 7;
   }

   public ProtoRuntimeException(int code) {
      super();
      this.code = code;
   }

   @Override
   public String getMessage() {
      // For code 13 any stored message is ignored and a fixed header string is returned. Every
      // other code reports the message given at construction.
      return this.code != 13 ? super.getMessage() : "Chain of Causes for CompositeException In Order Received =>";
   }
}
