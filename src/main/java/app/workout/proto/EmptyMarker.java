/*
 * Defines a protocol buffer lite message with no fields, so every instance serializes as an empty
 * message. The library drives it through dynamicMethod, which hands out fresh instances, builders,
 * the shared default instance and a lazily built parser. The static initializer creates and
 * registers that default instance before any of these are used.
 */
package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class EmptyMarker
    extends GeneratedMessageLite<EmptyMarker, EmptyMarker.EmptyMarkerBuilder>
    implements com.google.protobuf.MessageLiteOrBuilder {

  private static volatile com.google.protobuf.Parser PARSER;

  private static final EmptyMarker DEFAULT_INSTANCE;

  private EmptyMarker() {
    super();
  }

  static EmptyMarker defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static EmptyMarker.EmptyMarkerBuilder newBuilder() {
    return (EmptyMarker.EmptyMarkerBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new EmptyMarker();
      case NEW_BUILDER:
        return new EmptyMarker.EmptyMarkerBuilder();
      case BUILD_MESSAGE_INFO:
        {
          // No field-name array is supplied because the message declares no fields.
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
          Parser<EmptyMarker> parser = PARSER;
          // The field is checked again under the class lock so that two threads racing here build
          // only one parser, and the volatile field makes the stored parser visible to all
          // threads.
          if (parser == null) {
            synchronized (EmptyMarker.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<EmptyMarker>(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        }
      case GET_MEMOIZED_IS_INITIALIZED:
        // With no fields there is nothing required, so the message reports itself initialized
        // unconditionally.
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
    }
    throw new UnsupportedOperationException();
  }

  static {
    DEFAULT_INSTANCE = new EmptyMarker();
    GeneratedMessageLite.registerDefaultInstance(EmptyMarker.class, DEFAULT_INSTANCE);
  }

  public static final class EmptyMarkerBuilder extends GeneratedMessageLite.Builder<EmptyMarker, EmptyMarker.EmptyMarkerBuilder>
      implements com.google.protobuf.MessageLiteOrBuilder {

    private EmptyMarkerBuilder() {
      super(EmptyMarker.defaultInstance());
    }
  }
}
