/*
 * Serializes AccountDataEventType as a 4-byte tag from 1 to 6. Tags 1 to 5 carry no payload and
 * map to shared singleton instances. Tag 6, SecretStorageKey, is followed by a keyId string. read,
 * write and allocationSize_I7RO_PI must agree on this numbering, and the lift and lower forms
 * reuse the FfiConverterRustBuffer defaults.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import unnamed.CoroutineIntrinsics;

public final class FfiConverterTypeAccountDataEventType implements FfiConverterRustBuffer<AccountDataEventType> {
    public static final FfiConverterTypeAccountDataEventType INSTANCE = new FfiConverterTypeAccountDataEventType();

    private FfiConverterTypeAccountDataEventType() {
    }

    @Override
    public AccountDataEventType liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public AccountDataEventType read(ByteBuffer byteBuffer) {
        // Tags 1 to 5 return the same INSTANCE object each time and read nothing further. Only tag
        // 6 consumes more bytes.
        int i = byteBuffer.getInt();
        if (i == 1) {
            return AccountDataEventType.Direct.INSTANCE;
        } else if (i == 2) {
            return AccountDataEventType.IdentityServer.INSTANCE;
        } else if (i == 3) {
            return AccountDataEventType.IgnoredUserList.INSTANCE;
        } else if (i == 4) {
            return AccountDataEventType.PushRules.INSTANCE;
        } else if (i == 5) {
            return AccountDataEventType.SecretStorageDefaultKey.INSTANCE;
        } else if (i == 6) {
            return new AccountDataEventType.SecretStorageKey(FfiConverterString.INSTANCE.read(byteBuffer));
        } else {
            // An unknown tag goes to CoroutineIntrinsics.error. The null is returned only if that
            // call returns.
            CoroutineIntrinsics.error("invalid enum value, something is very wrong!!");
            return null;
        }
    }

    @Override
    public long allocationSize_I7RO_PI(AccountDataEventType accountDataEventType) {
        if (accountDataEventType instanceof AccountDataEventType.Direct) {
            // Variants without a payload take only the 4-byte tag.
            return 4;
        } else if (accountDataEventType instanceof AccountDataEventType.IdentityServer) {
            return 4;
        } else if (accountDataEventType instanceof AccountDataEventType.IgnoredUserList) {
            return 4;
        } else if (accountDataEventType instanceof AccountDataEventType.PushRules) {
            return 4;
        } else if (accountDataEventType instanceof AccountDataEventType.SecretStorageDefaultKey) {
            return 4;
        } else {
            if (accountDataEventType instanceof AccountDataEventType.SecretStorageKey) {
                // Example: keyId "abc" reserves 4 + (3*3+4) = 17 bytes, while write uses 4 + 4 + 3
                // = 11.
                return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((AccountDataEventType.SecretStorageKey) accountDataEventType).getKeyId());
            }
            // Reached only for a variant outside the six above. The 0 is returned only if
            // noWhenBranchMatched returns.
            CoroutineIntrinsics.noWhenBranchMatched();
            return 0;
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AccountDataEventType accountDataEventType) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, accountDataEventType);
    }

    @Override
    public void write(AccountDataEventType accountDataEventType, ByteBuffer byteBuffer) {
        if (accountDataEventType instanceof AccountDataEventType.Direct) {
            // These numbers must match read. The variants without a payload write only their tag.
            byteBuffer.putInt(1);
        } else if (accountDataEventType instanceof AccountDataEventType.IdentityServer) {
            byteBuffer.putInt(2);
        } else if (accountDataEventType instanceof AccountDataEventType.IgnoredUserList) {
            byteBuffer.putInt(3);
        } else if (accountDataEventType instanceof AccountDataEventType.PushRules) {
            byteBuffer.putInt(4);
        } else if (accountDataEventType instanceof AccountDataEventType.SecretStorageDefaultKey) {
            byteBuffer.putInt(5);
        } else if (accountDataEventType instanceof AccountDataEventType.SecretStorageKey) {
            byteBuffer.putInt(6);
            // The keyId follows its tag with its own 4-byte length, in the layout that
            // FfiConverterString.write produces.
            FfiConverterString.INSTANCE.write(((AccountDataEventType.SecretStorageKey) accountDataEventType).getKeyId(), byteBuffer);
        } else {
            CoroutineIntrinsics.noWhenBranchMatched();
        }
    }

    @Override
    public AccountDataEventType lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(AccountDataEventType accountDataEventType) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, accountDataEventType);
    }
}
