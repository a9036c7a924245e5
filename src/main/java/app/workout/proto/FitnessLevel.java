package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class FitnessLevel
    extends GeneratedMessageLite<FitnessLevel, FitnessLevel.FitnessLevelBuilder>
    implements com.google.protobuf.MessageLiteOrBuilder {

  public static final int FITNESS_LEVEL_FIELD_NUMBER = 1;

  private static volatile com.google.protobuf.Parser PARSER;

  private static final FitnessLevel DEFAULT_INSTANCE;

  private int bitField0_;

  private long fitnessLevel_;

  private FitnessLevel() {
    super();
  }

  static FitnessLevel defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new FitnessLevel();
      case NEW_BUILDER:
        return new FitnessLevel.FitnessLevelBuilder();
      case BUILD_MESSAGE_INFO:
        {
          // Field names are resolved reflectively by the message schema.
          Object[] objects = {
            "bitField0_",
            "fitnessLevel_"
          };
          String info = "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1002\u0000";
          return GeneratedMessageLite.newMessageInfo(
              DEFAULT_INSTANCE,
              info,
              objects);
        }
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        {
          Parser<FitnessLevel> parser = PARSER;
          if (parser == null) {
            synchronized (FitnessLevel.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<FitnessLevel>(DEFAULT_INSTANCE);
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
    DEFAULT_INSTANCE = new FitnessLevel();
    GeneratedMessageLite.registerDefaultInstance(FitnessLevel.class, DEFAULT_INSTANCE);
  }

  public static final class FitnessLevelBuilder extends GeneratedMessageLite.Builder<FitnessLevel, FitnessLevel.FitnessLevelBuilder>
      implements com.google.protobuf.MessageLiteOrBuilder {

    private FitnessLevelBuilder() {
      super(FitnessLevel.defaultInstance());
    }
  }
}
