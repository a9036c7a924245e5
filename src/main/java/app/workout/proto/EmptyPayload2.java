/*
 * Declares a second empty protocol buffer lite message, built the same way as EmptyMarker but as a
 * distinct type with its own default instance, parser and builder. Its builder offers no setters,
 * so it can only produce a message equal to the default instance.
 */
package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class EmptyPayload2
    extends GeneratedMessageLite<EmptyPayload2, EmptyPayload2.EmptyPayloadBuilder>
    implements com.google.protobuf.MessageLiteOrBuilder {

  private static volatile com.google.protobuf.Parser PARSER;

  private static final EmptyPayload2 DEFAULT_INSTANCE;

  private EmptyPayload2() {
    super();
  }

  static EmptyPayload2 defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static EmptyPayload2.EmptyPayloadBuilder newBuilder() {
    // Relies on the static initializer having set DEFAULT_INSTANCE, which class initialization
    // guarantees before this static method runs.
    return (EmptyPayload2.EmptyPayloadBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new EmptyPayload2();
      case NEW_BUILDER:
        return new EmptyPayload2.EmptyPayloadBuilder();
      case BUILD_MESSAGE_INFO:
        {
          Object[] objects = null;
          String info = "\0\0";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE,
              info,
              objects);
        }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        {
          Parser<EmptyPayload2> parser = PARSER;
          // The fast path reads the volatile field without locking, and only the first callers
          // take the lock and create the parser.
          if (parser == null) {
            synchronized (EmptyPayload2.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<EmptyPayload2>(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        }
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
    }
    // Any operation not handled above is rejected rather than silently returning null.
    throw new UnsupportedOperationException();
  }

  static {
    DEFAULT_INSTANCE = new EmptyPayload2();
    // Registration lets the library look up the default instance by class, for example when
    // parsing into this type.
    GeneratedMessageLite.registerDefaultInstance(EmptyPayload2.class, DEFAULT_INSTANCE);
  }

  public static final class EmptyPayloadBuilder extends GeneratedMessageLite.Builder<EmptyPayload2, EmptyPayload2.EmptyPayloadBuilder>
      implements com.google.protobuf.MessageLiteOrBuilder {

    private EmptyPayloadBuilder() {
      super(EmptyPayload2.defaultInstance());
    }
  }
}
