package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PlanEnvironmentMessage extends GeneratedMessageLite<PlanEnvironmentMessage, PlanEnvironmentMessage.PlanEnvironmentBuilder> implements MessageLiteOrBuilder {
   public static final int ENVIRONMENT_FIELD_NUMBER = 2;
   private static final PlanEnvironmentMessage DEFAULT_INSTANCE;
   private static volatile Parser PARSER;
   public static final int PLAN_FIELD_NUMBER = 1;
   public static final int SOURCE_FIELD_NUMBER = 3;
   private int bitField0_;
   private long environment_;
   private long plan_;
   private long source_;

   static {
      PlanEnvironmentMessage defaultInstance = new PlanEnvironmentMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(PlanEnvironmentMessage.class, defaultInstance);
   }

   private PlanEnvironmentMessage() {
   }

   static void setEnvironment(PlanEnvironmentMessage message, long environment) {
      message.setEnvironment(environment);
   }

   static void setPlan(PlanEnvironmentMessage message, long plan) {
      message.setPlan(plan);
   }

   static void setSource(PlanEnvironmentMessage message, long source) {
      message.setSource(source);
   }

   static PlanEnvironmentMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static PlanEnvironmentMessage.PlanEnvironmentBuilder newBuilder() {
      return (PlanEnvironmentMessage.PlanEnvironmentBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   private void setEnvironment(long environment) {
      this.bitField0_ |= 2;
      this.environment_ = environment;
   }

   private void setPlan(long plan) {
      this.bitField0_ |= 1;
      this.plan_ = plan;
   }

   private void setSource(long source) {
      this.bitField0_ |= 4;
      this.source_ = source;
   }

   // Answers the protobuf runtime's requests for instances, builders, schema and parser.
   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new PlanEnvironmentMessage();
         case NEW_BUILDER:
            return new PlanEnvironmentMessage.PlanEnvironmentBuilder();
         case BUILD_MESSAGE_INFO:
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1002\u0000\u0002" +
                "\u1002\u0001\u0003\u1002\u0002", new Object[]{"bitField0_", "plan_", "environment_", "source_"});
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER: {
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(PlanEnvironmentMessage.class) {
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

   public static final class PlanEnvironmentBuilder extends GeneratedMessageLite.Builder<PlanEnvironmentMessage, PlanEnvironmentMessage.PlanEnvironmentBuilder> implements MessageLiteOrBuilder {
      private PlanEnvironmentBuilder() {
         super(PlanEnvironmentMessage.getDefaultInstance());
      }

      public PlanEnvironmentMessage.PlanEnvironmentBuilder setEnvironment(long environment) {
         this.copyOnWrite();
         PlanEnvironmentMessage.setEnvironment((PlanEnvironmentMessage)this.instance, environment);
         return this;
      }

      public PlanEnvironmentMessage.PlanEnvironmentBuilder setPlan(long plan) {
         this.copyOnWrite();
         PlanEnvironmentMessage.setPlan((PlanEnvironmentMessage)this.instance, plan);
         return this;
      }

      public PlanEnvironmentMessage.PlanEnvironmentBuilder setSource(long source) {
         this.copyOnWrite();
         PlanEnvironmentMessage.setSource((PlanEnvironmentMessage)this.instance, source);
         return this;
      }
   }
}
