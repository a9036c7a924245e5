package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ChangeEquipmentShowMessage extends GeneratedMessageLite<ChangeEquipmentShowMessage, ChangeEquipmentShowMessage.EmptyMessageABuilder> implements MessageLiteOrBuilder {
   private static final ChangeEquipmentShowMessage DEFAULT_INSTANCE;
   private static volatile Parser PARSER;

   static {
      ChangeEquipmentShowMessage defaultInstance = new ChangeEquipmentShowMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(ChangeEquipmentShowMessage.class, defaultInstance);
   }

   private ChangeEquipmentShowMessage() {
   }

   static ChangeEquipmentShowMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static ChangeEquipmentShowMessage.EmptyMessageABuilder newBuilder() {
      return (ChangeEquipmentShowMessage.EmptyMessageABuilder)DEFAULT_INSTANCE.createBuilder();
   }

   // Answers the protobuf runtime's requests for instances, builders, schema and parser.
   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new ChangeEquipmentShowMessage();
         case NEW_BUILDER:
            return new ChangeEquipmentShowMessage.EmptyMessageABuilder();
         case BUILD_MESSAGE_INFO:
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", (Object[])null);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER: {
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(ChangeEquipmentShowMessage.class) {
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

   public static final class EmptyMessageABuilder extends GeneratedMessageLite.Builder<ChangeEquipmentShowMessage, ChangeEquipmentShowMessage.EmptyMessageABuilder> implements MessageLiteOrBuilder {
      private EmptyMessageABuilder() {
         super(ChangeEquipmentShowMessage.getDefaultInstance());
      }
   }
}
