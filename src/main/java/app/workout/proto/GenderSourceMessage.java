package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class GenderSourceMessage extends GeneratedMessageLite<GenderSourceMessage, GenderSourceMessage.GenderSourceBuilder> implements MessageLiteOrBuilder {
   public static final int GENDER_FIELD_NUMBER = 1;
   private static final GenderSourceMessage DEFAULT_INSTANCE;
   private static volatile Parser PARSER;
   public static final int SOURCE_FIELD_NUMBER = 2;
   private int bitField0_;
   private long gender_;
   private long source_;

   static {
      GenderSourceMessage defaultInstance = new GenderSourceMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(GenderSourceMessage.class, defaultInstance);
   }

   private GenderSourceMessage() {
   }

   static void setGender(GenderSourceMessage message, long gender) {
      message.setGender(gender);
   }

   static void setSource(GenderSourceMessage message, long source) {
      message.setSource(source);
   }

   static GenderSourceMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static GenderSourceMessage.GenderSourceBuilder newBuilder() {
      return (GenderSourceMessage.GenderSourceBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   private void setGender(long gender) {
      this.bitField0_ |= 1;
      this.gender_ = gender;
   }

   private void setSource(long source) {
      this.bitField0_ |= 2;
      this.source_ = source;
   }

   // Answers the protobuf runtime's requests for instances, builders, schema and parser.
   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new GenderSourceMessage();
         case NEW_BUILDER:
            return new GenderSourceMessage.GenderSourceBuilder();
         case BUILD_MESSAGE_INFO:
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                "\u1002\u0001", new Object[]{"bitField0_", "gender_", "source_"});
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER: {
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(GenderSourceMessage.class) {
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

   public static final class GenderSourceBuilder extends GeneratedMessageLite.Builder<GenderSourceMessage, GenderSourceMessage.GenderSourceBuilder> implements MessageLiteOrBuilder {
      private GenderSourceBuilder() {
         super(GenderSourceMessage.getDefaultInstance());
      }

      public GenderSourceMessage.GenderSourceBuilder setGender(long gender) {
         this.copyOnWrite();
         GenderSourceMessage.setGender((GenderSourceMessage)this.instance, gender);
         return this;
      }

      public GenderSourceMessage.GenderSourceBuilder setSource(long source) {
         this.copyOnWrite();
         GenderSourceMessage.setSource((GenderSourceMessage)this.instance, source);
         return this;
      }
   }
}
