package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ChangeGoalShowMessage extends GeneratedMessageLite<ChangeGoalShowMessage, ChangeGoalShowMessage.EmptyMessageCBuilder> implements MessageLiteOrBuilder {
   private static final ChangeGoalShowMessage DEFAULT_INSTANCE;
   private static volatile Parser PARSER;

   static {
      ChangeGoalShowMessage defaultInstance = new ChangeGoalShowMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(ChangeGoalShowMessage.class, defaultInstance);
   }

   private ChangeGoalShowMessage() {
   }

   static ChangeGoalShowMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ChangeGoalShowMessage.EmptyMessageCBuilder newBuilder() {
      return (ChangeGoalShowMessage.EmptyMessageCBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   // Answers the protobuf runtime's requests for instances, builders, schema and parser.
   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new ChangeGoalShowMessage();
         case NEW_BUILDER:
            return new ChangeGoalShowMessage.EmptyMessageCBuilder();
         case BUILD_MESSAGE_INFO:
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", (Object[])null);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER: {
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(ChangeGoalShowMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }
            return parser;
         }
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static final class EmptyMessageCBuilder extends GeneratedMessageLite.Builder<ChangeGoalShowMessage, ChangeGoalShowMessage.EmptyMessageCBuilder> implements MessageLiteOrBuilder {
      private EmptyMessageCBuilder() {
         super(ChangeGoalShowMessage.getDefaultInstance());
      }
   }
}
