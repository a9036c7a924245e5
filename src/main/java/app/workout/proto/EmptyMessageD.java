package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class EmptyMessageD extends GeneratedMessageLite<EmptyMessageD, EmptyMessageD.EmptyMessageDBuilder> implements MessageLiteOrBuilder {
   private static final EmptyMessageD DEFAULT_INSTANCE;
   private static volatile Parser PARSER;

   static {
      EmptyMessageD defaultInstance = new EmptyMessageD();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(EmptyMessageD.class, defaultInstance);
   }

   private EmptyMessageD() {
   }

   static EmptyMessageD getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   // Answers the protobuf runtime's requests for instances, builders, schema and parser.
   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new EmptyMessageD();
         case NEW_BUILDER:
            return new EmptyMessageD.EmptyMessageDBuilder();
         case BUILD_MESSAGE_INFO:
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", (Object[])null);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER: {
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(EmptyMessageD.class) {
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

   public static final class EmptyMessageDBuilder extends GeneratedMessageLite.Builder<EmptyMessageD, EmptyMessageD.EmptyMessageDBuilder> implements MessageLiteOrBuilder {
      private EmptyMessageDBuilder() {
         super(EmptyMessageD.getDefaultInstance());
      }
   }
}
