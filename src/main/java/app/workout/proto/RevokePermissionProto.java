package app.workout.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Revoke permission request: the permission types.
 */
public final class RevokePermissionProto extends GeneratedMessageLite<
        RevokePermissionProto, RevokePermissionProto.Builder> implements MessageLiteOrBuilder {
    private RevokePermissionProto() {
        permissionType_ = emptyLongList();
    }

    public static final int PERMISSION_TYPE_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.LongList permissionType_;
    private int permissionTypeMemoizedSerializedSize = -1;
    private void ensurePermissionTypeIsMutable() {
        com.google.protobuf.Internal.LongList tmpList = permissionType_;
        if (!tmpList.isModifiable()) {
            permissionType_ =
                GeneratedMessageLite.mutableCopy(tmpList);
        }
    }
    private void addAllPermissionType(
            java.lang.Iterable<? extends java.lang.Long> values) {
        ensurePermissionTypeIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
            values, permissionType_);
    }

    public static RevokePermissionProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RevokePermissionProto();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                    "permissionType_",
                };
                String info =
                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001%";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<RevokePermissionProto> parser = PARSER;
                if (parser == null) {
                    synchronized (RevokePermissionProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<RevokePermissionProto>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final RevokePermissionProto DEFAULT_INSTANCE;
    static {
        RevokePermissionProto defaultInstance = new RevokePermissionProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
            RevokePermissionProto.class, defaultInstance);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                RevokePermissionProto, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder addAllPermissionType(
                java.lang.Iterable<? extends java.lang.Long> values) {
            copyOnWrite();
            instance.addAllPermissionType(values);
            return this;
        }
    }

    private static volatile com.google.protobuf.Parser<RevokePermissionProto> PARSER;
}
