package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class RecordsFlag
    extends GeneratedMessageLite<RecordsFlag, RecordsFlag.RecordsFlagBuilder>
    implements com.google.protobuf.MessageLiteOrBuilder {

  public static final int HAS_RECORDS_FIELD_NUMBER = 1;

  private static volatile com.google.protobuf.Parser PARSER;

  private static final RecordsFlag DEFAULT_INSTANCE;

  private int bitField0_;

  private boolean hasRecords_;

  private RecordsFlag() {
    super();
  }

  static void applyHasRecords(RecordsFlag instance, boolean value) {
    instance.setHasRecords(value);
  }

  static RecordsFlag defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static RecordsFlag.RecordsFlagBuilder newBuilder() {
    return (RecordsFlag.RecordsFlagBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  private void setHasRecords(boolean value) {
    bitField0_ |= 1;
    hasRecords_ = value;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new RecordsFlag();
      case NEW_BUILDER:
        return new RecordsFlag.RecordsFlagBuilder();
      case BUILD_MESSAGE_INFO:
        {
          // Field names are resolved reflectively by the message schema.
          Object[] objects = {
            "bitField0_",
            "hasRecords_"
          };
          String info = "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1007\u0000";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE,
              info,
              objects);
        }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        {
          Parser<RecordsFlag> parser = PARSER;
          if (parser == null) {
            synchronized (RecordsFlag.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<RecordsFlag>(DEFAULT_INSTANCE);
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
    throw new UnsupportedOperationException();
  }

  static {
    DEFAULT_INSTANCE = new RecordsFlag();
    GeneratedMessageLite.registerDefaultInstance(RecordsFlag.class, DEFAULT_INSTANCE);
  }

  public static final class RecordsFlagBuilder extends GeneratedMessageLite.Builder<RecordsFlag, RecordsFlag.RecordsFlagBuilder>
      implements com.google.protobuf.MessageLiteOrBuilder {

    private RecordsFlagBuilder() {
      super(RecordsFlag.defaultInstance());
    }

    public RecordsFlag.RecordsFlagBuilder setHasRecords(boolean value) {
      copyOnWrite();
      applyHasRecords((RecordsFlag) instance, value);
      return this;
    }
  }
}
