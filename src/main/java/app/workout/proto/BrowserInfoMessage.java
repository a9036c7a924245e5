package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class BrowserInfoMessage extends GeneratedMessageLite<BrowserInfoMessage, BrowserInfoMessage.BrowserInfoBuilder> implements MessageLiteOrBuilder {
   public static final int BROWSER_NAME_FIELD_NUMBER = 1;
   public static final int BROWSER_VERSION_FIELD_NUMBER = 2;
   private static final BrowserInfoMessage DEFAULT_INSTANCE;
   private static volatile Parser PARSER;
   private int bitField0_;
   private String browserName_ = "";
   private String browserVersion_ = "";

   static {
      BrowserInfoMessage defaultInstance = new BrowserInfoMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(BrowserInfoMessage.class, defaultInstance);
   }

   private BrowserInfoMessage() {
   }

   static void setBrowserName(BrowserInfoMessage message, String browserName) {
      message.setBrowserName(browserName);
   }

   static void setBrowserVersion(BrowserInfoMessage message, String browserVersion) {
      message.setBrowserVersion(browserVersion);
   }

   static BrowserInfoMessage defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static BrowserInfoMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static BrowserInfoMessage.BrowserInfoBuilder newBuilder() {
      return (BrowserInfoMessage.BrowserInfoBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   private void setBrowserName(String browserName) {
      browserName.getClass();
      this.bitField0_ |= 1;
      this.browserName_ = browserName;
   }

   private void setBrowserVersion(String browserVersion) {
      browserVersion.getClass();
      this.bitField0_ |= 2;
      this.browserVersion_ = browserVersion;
   }

   // Answers the protobuf runtime's requests for instances, builders, schema and parser.
   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new BrowserInfoMessage();
         case NEW_BUILDER:
            return new BrowserInfoMessage.BrowserInfoBuilder();
         case BUILD_MESSAGE_INFO:
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1208\u0000\u0002" +
                "\u1208\u0001", new Object[]{"bitField0_", "browserName_", "browserVersion_"});
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER: {
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(BrowserInfoMessage.class) {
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

   public String getBrowserName() {
      return this.browserName_;
   }

   public String getBrowserVersion() {
      return this.browserVersion_;
   }

   public boolean hasBrowserName() {
      boolean present;
      if ((this.bitField0_ & 1) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public boolean hasBrowserVersion() {
      boolean present;
      if ((this.bitField0_ & 2) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public static final class BrowserInfoBuilder extends GeneratedMessageLite.Builder<BrowserInfoMessage, BrowserInfoMessage.BrowserInfoBuilder> implements MessageLiteOrBuilder {
      private BrowserInfoBuilder() {
         super(BrowserInfoMessage.defaultInstance());
      }

      public BrowserInfoMessage.BrowserInfoBuilder setBrowserName(String browserName) {
         this.copyOnWrite();
         BrowserInfoMessage.setBrowserName((BrowserInfoMessage)this.instance, browserName);
         return this;
      }

      public BrowserInfoMessage.BrowserInfoBuilder setBrowserVersion(String browserVersion) {
         this.copyOnWrite();
         BrowserInfoMessage.setBrowserVersion((BrowserInfoMessage)this.instance, browserVersion);
         return this;
      }
   }
}
