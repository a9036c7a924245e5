package app.workout.proto;

public final class PropertyChange extends
    com.google.protobuf.GeneratedMessageLite<
        PropertyChange, PropertyChange.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private PropertyChange() {
    propertyName_ = "";
    previousValue_ = "";
    updatedValue_ = "";
  }
  private int bitField0_;
  public static final int PROPERTY_NAME_FIELD_NUMBER = 1;
  private String propertyName_;

  public static final int PREVIOUS_VALUE_FIELD_NUMBER = 2;
  private String previousValue_;

  public static final int UPDATED_VALUE_FIELD_NUMBER = 3;
  private String updatedValue_;

  public static final int PROPERTY_TYPE_FIELD_NUMBER = 4;
  private long propertyType_ = 0L;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        PropertyChange, Builder> implements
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
        return new PropertyChange();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names are looked up reflectively by the runtime.
          Object[] objects = new Object[] {
            "bitField0_",
            "propertyName_",
            "previousValue_",
            "updatedValue_",
            "propertyType_",
          };
          String info =
              "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1208\u0000\u0002" +
                  "\u1208\u0001\u0003\u1208\u0002\u0004\u1002\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PropertyChange> parser = PARSER;
        if (parser == null) {
          synchronized (PropertyChange.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PropertyChange>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }
  private static final PropertyChange DEFAULT_INSTANCE;
  static {
    PropertyChange defaultInstance = new PropertyChange();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      PropertyChange.class, defaultInstance);
  }

  private static volatile com.google.protobuf.Parser<PropertyChange> PARSER;

}
