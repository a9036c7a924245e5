/*
 * Defines a protobuf lite message with no fields, whose runtime operations all go through
 * dynamicMethod. A single default instance, created and registered in the static block, backs
 * newBuilder, the parser and GET_DEFAULT_INSTANCE. The parser is built lazily on its first
 * request.
 */
package app.workout.proto;

public final class EmptyMessage4 extends
    com.google.protobuf.GeneratedMessageLite<
        EmptyMessage4, EmptyMessage4.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  /**
   * Private, so instances come only from this class, such as NEW_MUTABLE_INSTANCE and the static
   * block.
   */
  private EmptyMessage4() {
  }

  static EmptyMessage4 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        EmptyMessage4, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new EmptyMessage4();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // The message has no fields.
          Object[] objects = null;
          String info =
              "\0\0";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<EmptyMessage4> parser = PARSER;
        // Double-checked locking: once PARSER is set, the volatile read skips the lock, and the
        // second check inside the lock keeps two threads from each publishing a parser.
        if (parser == null) {
          synchronized (EmptyMessage4.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<EmptyMessage4>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Always reports initialized, because with no fields there is nothing to validate, so
        // SET_MEMOIZED_IS_INITIALIZED has nothing to store.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    // Any method kind not handled above is rejected.
    throw new UnsupportedOperationException();
  }
  private static final EmptyMessage4 DEFAULT_INSTANCE;
  static {
    EmptyMessage4 defaultInstance = new EmptyMessage4();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      EmptyMessage4.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<EmptyMessage4> PARSER;

}
