/*
 * Converts between input-type numbers 0 to 4 in protocol buffers lite messages and enum constants.
 * forNumber decodes a number, getNumber returns a constant's number, and the shared verifier
 * instance tests a number by asking forNumber for a match.
 */
package app.status;

public enum InputType implements com.google.protobuf.Internal.EnumLite {
  INPUT_TYPE_UNKNOWN(0),
  INPUT_TYPE_CPU_IMAGE(1),
  INPUT_TYPE_GPU_IMAGE(2),
  INPUT_TYPE_TASKS_CPU(3),
  INPUT_TYPE_TASKS_GPU(4),
  ;

  private static final com.google.protobuf.Internal.EnumLiteMap<InputType> CONVERTER =
      new com.google.protobuf.Internal.EnumLiteMap<InputType>() {
        @Override
        public InputType findValueByNumber(int number) {
          return InputType.forNumber(number);
        }
      };

  public static InputType forNumber(int value) {
    switch (value) {
      case 0:
        return INPUT_TYPE_UNKNOWN;
      case 1:
        return INPUT_TYPE_CPU_IMAGE;
      case 2:
        return INPUT_TYPE_GPU_IMAGE;
      case 3:
        return INPUT_TYPE_TASKS_CPU;
      case 4:
        return INPUT_TYPE_TASKS_GPU;
      default:
        // Only 0 through 4 have constants; 5 or any negative number returns null, which callers
        // must handle.
        return null;
    }
  }

  public static com.google.protobuf.Internal.EnumVerifier getVerifier() {
    return InputTypeVerifier.INSTANCE;
  }

  private static final class InputTypeVerifier
      implements com.google.protobuf.Internal.EnumVerifier {
    static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new InputTypeVerifier();

    @Override
    public boolean isInRange(int number) {
      // True for 0 to 4 and false otherwise, because it relies solely on forNumber's result being
      // non-null.
      return InputType.forNumber(number) != null;
    }
  };

  /**
   * Wire number fixed by each constant's declaration rather than derived from its position.
   */
  private final int value;

  private InputType(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return value;
  }

}
