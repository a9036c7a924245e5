package app.workout.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ScreenValueResultMessage extends GeneratedMessageLite<ScreenValueResultMessage, ScreenValueResultMessage.ScreenValueResultBuilder> implements MessageLiteOrBuilder {
   private static final ScreenValueResultMessage DEFAULT_INSTANCE;
   private static volatile Parser PARSER;
   public static final int SCREEN_NAME_FIELD_NUMBER = 1;
   public static final int SCREEN_RESULT_FIELD_NUMBER = 2;
   public static final int VALUE_NAME_FIELD_NUMBER = 3;
   public static final int VALUE_RESULT_FIELD_NUMBER = 4;
   private int bitField0_;
   private long screenName_;
   private Internal.LongList screenResult_;
   private int screenResultMemoizedSerializedSize;
   private long valueName_;
   private Internal.ProtobufList valueResult_;

   static {
      ScreenValueResultMessage defaultInstance = new ScreenValueResultMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(ScreenValueResultMessage.class, defaultInstance);
   }

   private ScreenValueResultMessage() {
      this.screenResultMemoizedSerializedSize = -1;
      this.screenResult_ = GeneratedMessageLite.emptyLongList();
      this.valueResult_ = GeneratedMessageLite.emptyProtobufList();
   }

   static void addAllScreenResult(ScreenValueResultMessage message, Iterable values) {
      message.addAllScreenResult(values);
   }

   static void addAllValueResult(ScreenValueResultMessage message, Iterable values) {
      message.addAllValueResult(values);
   }

   static void setScreenName(ScreenValueResultMessage message, long screenName) {
      message.setScreenName(screenName);
   }

   static void setValueName(ScreenValueResultMessage message, long valueName) {
      message.setValueName(valueName);
   }

   static ScreenValueResultMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void addAllScreenResult(Iterable values) {
      this.ensureScreenResultIsMutable();
      AbstractMessageLite.addAll(values, this.screenResult_);
   }

   private void addAllValueResult(Iterable values) {
      this.ensureValueResultIsMutable();
      AbstractMessageLite.addAll(values, this.valueResult_);
   }

   private void ensureScreenResultIsMutable() {
      Internal.LongList screenResult = this.screenResult_;
      if (!screenResult.isModifiable()) {
         this.screenResult_ = GeneratedMessageLite.mutableCopy(screenResult);
      }

   }

   private void ensureValueResultIsMutable() {
      Internal.ProtobufList valueResult = this.valueResult_;
      if (!valueResult.isModifiable()) {
         this.valueResult_ = GeneratedMessageLite.mutableCopy(valueResult);
      }

   }

   public static ScreenValueResultMessage.ScreenValueResultBuilder newBuilder() {
      return (ScreenValueResultMessage.ScreenValueResultBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   private void setScreenName(long screenName) {
      this.bitField0_ |= 1;
      this.screenName_ = screenName;
   }

   private void setValueName(long valueName) {
      this.bitField0_ |= 2;
      this.valueName_ = valueName;
   }

   // Answers the protobuf runtime's requests for instances, builders, schema and parser.
   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new ScreenValueResultMessage();
         case NEW_BUILDER:
            return new ScreenValueResultMessage.ScreenValueResultBuilder();
         case BUILD_MESSAGE_INFO:
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0002\u0000\u0001\u1002\u0000\u0002" +
                "%\u0003\u1002\u0001\u0004\u021a", new Object[]{"bitField0_", "screenName_", "screenResult_", "valueName_", "valueResult_"});
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER: {
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(ScreenValueResultMessage.class) {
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

   public static final class ScreenValueResultBuilder extends GeneratedMessageLite.Builder<ScreenValueResultMessage, ScreenValueResultMessage.ScreenValueResultBuilder> implements MessageLiteOrBuilder {
      private ScreenValueResultBuilder() {
         super(ScreenValueResultMessage.getDefaultInstance());
      }

      public ScreenValueResultMessage.ScreenValueResultBuilder addAllScreenResult(Iterable values) {
         this.copyOnWrite();
         ScreenValueResultMessage.addAllScreenResult((ScreenValueResultMessage)this.instance, values);
         return this;
      }

      public ScreenValueResultMessage.ScreenValueResultBuilder addAllValueResult(Iterable values) {
         this.copyOnWrite();
         ScreenValueResultMessage.addAllValueResult((ScreenValueResultMessage)this.instance, values);
         return this;
      }

      public ScreenValueResultMessage.ScreenValueResultBuilder setScreenName(long screenName) {
         this.copyOnWrite();
         ScreenValueResultMessage.setScreenName((ScreenValueResultMessage)this.instance, screenName);
         return this;
      }

      public ScreenValueResultMessage.ScreenValueResultBuilder setValueName(long valueName) {
         this.copyOnWrite();
         ScreenValueResultMessage.setValueName((ScreenValueResultMessage)this.instance, valueName);
         return this;
      }
   }
}
