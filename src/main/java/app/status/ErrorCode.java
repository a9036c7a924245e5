/*
 * Converts between integer codes in protocol buffers lite messages and enum constants. forNumber
 * maps a wire number to a constant and getNumber maps it back. The verifier accepts a number only
 * when forNumber finds a constant, so all three share one switch.
 */
package app.status;

/** Error codes carried in protocol messages. */
public enum ErrorCode implements com.google.protobuf.Internal.EnumLite {
  ERROR_UNKNOWN(0),
  ERROR_UNSUPPORTED_INPUT(1),
  ERROR_UNSUPPORTED_OUTPUT(2),
  ERROR_INIT(3),
  ;

  private static final com.google.protobuf.Internal.EnumLiteMap<ErrorCode> CONVERTER =
      new com.google.protobuf.Internal.EnumLiteMap<ErrorCode>() {
        @Override
        public ErrorCode findValueByNumber(int number) {
          return ErrorCode.forNumber(number);
        }
      };

  public static ErrorCode forNumber(int value) {
    switch (value) {
      case 0:
        return ERROR_UNKNOWN;
      case 1:
        return ERROR_UNSUPPORTED_INPUT;
      case 2:
        return ERROR_UNSUPPORTED_OUTPUT;
      case 3:
        return ERROR_INIT;
      default:
        // Numbers outside 0 to 3 return null rather than throwing, so callers must check;
        // forNumber(4) gives null.
        return null;
    }
  }

  public static com.google.protobuf.Internal.EnumVerifier getVerifier() {
    return ErrorCodeVerifier.INSTANCE;
  }

  private static final class ErrorCodeVerifier
      implements com.google.protobuf.Internal.EnumVerifier {
    static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new ErrorCodeVerifier();

    @Override
    public boolean isInRange(int number) {
      // A number is in range exactly when forNumber maps it, so 3 passes while -1 and 4 fail.
      return ErrorCode.forNumber(number) != null;
    }
  };

  /**
   * The fixed wire number from each constant's declaration, kept apart from ordinal() so
   * reordering constants would not change it.
   */
  private final int value;

  private ErrorCode(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return value;
  }

}
