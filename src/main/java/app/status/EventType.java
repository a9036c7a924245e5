/*
 * Converts between event-type numbers in protocol buffers lite messages and enum constants.
 * forNumber decodes a number and getNumber encodes a constant. The singleton verifier reuses
 * forNumber, so every mapping is defined in the one switch.
 */
package app.status;

/** Event types carried in protocol messages. */
public enum EventType implements com.google.protobuf.Internal.EnumLite {
  EVENT_START(0),
  EVENT_INVOCATONS(1),
  EVENT_END(2),
  EVENT_ERROR(3),
  ;

  private static final com.google.protobuf.Internal.EnumLiteMap<EventType> CONVERTER =
      new com.google.protobuf.Internal.EnumLiteMap<EventType>() {
        @Override
        public EventType findValueByNumber(int number) {
          return EventType.forNumber(number);
        }
      };

  public static EventType forNumber(int value) {
    switch (value) {
      case 0:
        return EVENT_START;
      case 1:
        return EVENT_INVOCATONS;
      case 2:
        return EVENT_END;
      case 3:
        return EVENT_ERROR;
      default:
        // Any other number, such as 4 or -1, yields null instead of an exception.
        return null;
    }
  }

  public static com.google.protobuf.Internal.EnumVerifier getVerifier() {
    return EventTypeVerifier.INSTANCE;
  }

  private static final class EventTypeVerifier
      implements com.google.protobuf.Internal.EnumVerifier {
    static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new EventTypeVerifier();

    @Override
    public boolean isInRange(int number) {
      // Delegating to forNumber keeps the accepted range of 0 to 3 defined in one place.
      return EventType.forNumber(number) != null;
    }
  };

  /**
   * The number written to the wire for this constant, independent of ordinal().
   */
  private final int value;

  private EventType(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return value;
  }

}
