package app.workout.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PermissionGrant extends GeneratedMessageLite<PermissionGrant, PermissionGrant.PermissionGrantBuilder> implements MessageLiteOrBuilder {
    private int bitField0_;
    private boolean granted_;
    private int permissionOptionMemoizedSerializedSize = -1;
    private Internal.LongList permissionOption_ = GeneratedMessageLite.emptyLongList();
    private long permissionType_;
    private long source_;

    public static final int GRANTED_FIELD_NUMBER = 2;
    public static final int PERMISSION_OPTION_FIELD_NUMBER = 4;
    public static final int PERMISSION_TYPE_FIELD_NUMBER = 1;
    public static final int SOURCE_FIELD_NUMBER = 3;

    private static final PermissionGrant DEFAULT_INSTANCE;
    private static volatile Parser<PermissionGrant> PARSER;

    private PermissionGrant() {
    }

    private void addAllPermissionOptions(Iterable iterable) {
        ensurePermissionOptionIsMutable();
        AbstractMessageLite.addAll(iterable, this.permissionOption_);
    }

    static void applyPermissionOptions(PermissionGrant permissionGrant, Iterable iterable) {
        permissionGrant.addAllPermissionOptions(iterable);
    }

    private void ensurePermissionOptionIsMutable() {
        Internal.LongList permissionOption = this.permissionOption_;
        if (!permissionOption.isModifiable()) {
            this.permissionOption_ = GeneratedMessageLite.mutableCopy(permissionOption);
        }
    }

    private void setGranted(boolean z) {
        this.bitField0_ |= 2;
        this.granted_ = z;
    }

    static void applyGranted(PermissionGrant permissionGrant, boolean z) {
        permissionGrant.setGranted(z);
    }

    private void setPermissionType(long j) {
        this.bitField0_ |= 1;
        this.permissionType_ = j;
    }

    static void applyPermissionType(PermissionGrant permissionGrant, long j) {
        permissionGrant.setPermissionType(j);
    }

    private void setSource(long j) {
        this.bitField0_ |= 4;
        this.source_ = j;
    }

    static void applySource(PermissionGrant permissionGrant, long j) {
        permissionGrant.setSource(j);
    }

    public static PermissionGrantBuilder newBuilder() {
        return (PermissionGrantBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object obj, Object obj2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PermissionGrant();
            case NEW_BUILDER:
                return new PermissionGrantBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u1002\u0000\u0002" +
                    "\u1007\u0001\u0003\u1002\u0002\u0004%", new Object[]{"bitField0_", "permissionType_", "granted_", "source_", "permissionOption_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Created lazily once, guarded by double-checked locking.
                Parser<PermissionGrant> parser = PARSER;
                if (parser == null) {
                    synchronized (PermissionGrant.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<PermissionGrant>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class PermissionGrantBuilder extends GeneratedMessageLite.Builder<PermissionGrant, PermissionGrantBuilder> implements MessageLiteOrBuilder {
        private PermissionGrantBuilder() {
            super(PermissionGrant.getDefaultInstance());
        }

        public PermissionGrantBuilder addAllPermissionOptions(Iterable iterable) {
            copyOnWrite();
            PermissionGrant.applyPermissionOptions((PermissionGrant) this.instance, iterable);
            return this;
        }

        public PermissionGrantBuilder setGranted(boolean z) {
            copyOnWrite();
            PermissionGrant.applyGranted((PermissionGrant) this.instance, z);
            return this;
        }

        public PermissionGrantBuilder setPermissionType(long j) {
            copyOnWrite();
            PermissionGrant.applyPermissionType((PermissionGrant) this.instance, j);
            return this;
        }

        public PermissionGrantBuilder setSource(long j) {
            copyOnWrite();
            PermissionGrant.applySource((PermissionGrant) this.instance, j);
            return this;
        }
    }

    static {
        PermissionGrant permissionGrant = new PermissionGrant();
        DEFAULT_INSTANCE = permissionGrant;
        GeneratedMessageLite.registerDefaultInstance(PermissionGrant.class, permissionGrant);
    }

    static PermissionGrant getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
