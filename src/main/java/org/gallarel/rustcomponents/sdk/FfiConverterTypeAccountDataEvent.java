/*
 * Serializes the AccountDataEvent variants as a 4-byte tag from 1 to 6, followed by that variant's
 * fields, each handled by its own converter. write puts the tag and then the fields. read switches
 * on the tag and takes the fields in the same order. allocationSize_I7RO_PI adds 4 for the tag to
 * the fields' sizes so a buffer can be sized before writing. All three must keep one numbering and
 * field order. lift, lower and their RustBuffer forms go through the shared FfiConverterRustBuffer
 * defaults.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import unnamed.CoroutineIntrinsics;

public final class FfiConverterTypeAccountDataEvent implements FfiConverterRustBuffer<AccountDataEvent> {
    public static final FfiConverterTypeAccountDataEvent INSTANCE = new FfiConverterTypeAccountDataEvent();

    private FfiConverterTypeAccountDataEvent() {
    }

    @Override
    public AccountDataEvent liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public AccountDataEvent read(ByteBuffer byteBuffer) {
        // Tags map as 1 Direct, 2 IdentityServer, 3 IgnoredUserList, 4 PushRules, 5
        // SecretStorageDefaultKey and 6 SecretStorageKey.
        int i = byteBuffer.getInt();
        if (i == 1) {
            return new AccountDataEvent.Direct(FfiConverterMapStringSequenceString.INSTANCE.read(byteBuffer));
        } else if (i == 2) {
            return new AccountDataEvent.IdentityServer(FfiConverterOptionalString.INSTANCE.read(byteBuffer));
        } else if (i == 3) {
            return new AccountDataEvent.IgnoredUserList(FfiConverterMapStringTypeIgnoredUser.INSTANCE.read(byteBuffer));
        } else if (i == 4) {
            return new AccountDataEvent.PushRules(FfiConverterTypeRuleset.INSTANCE.read(byteBuffer));
        } else if (i == 5) {
            return new AccountDataEvent.SecretStorageDefaultKey(FfiConverterString.INSTANCE.read(byteBuffer));
        } else if (i == 6) {
            // Arguments are evaluated left to right, so the fields are read as keyId, name,
            // algorithm, then passphrase, the same order write uses.
            return new AccountDataEvent.SecretStorageKey(FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterTypeSecretStorageEncryptionAlgorithm.INSTANCE.read(byteBuffer), FfiConverterOptionalTypePassPhrase.INSTANCE.read(byteBuffer));
        } else {
            // Any other tag goes to CoroutineIntrinsics.error. The null below is returned only if
            // that call returns.
            CoroutineIntrinsics.error("invalid enum value, something is very wrong!!");
            return null;
        }
    }

    @Override
    public long allocationSize_I7RO_PI(AccountDataEvent accountDataEvent) {
        if (accountDataEvent instanceof AccountDataEvent.Direct) {
            // Every branch adds 4 bytes for the tag to the payload size.
            return 4 + FfiConverterMapStringSequenceString.INSTANCE.allocationSize_I7RO_PI(((AccountDataEvent.Direct) accountDataEvent).getMap());
        } else if (accountDataEvent instanceof AccountDataEvent.IdentityServer) {
            return 4 + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(((AccountDataEvent.IdentityServer) accountDataEvent).getBaseUrl());
        } else if (accountDataEvent instanceof AccountDataEvent.IgnoredUserList) {
            return 4 + FfiConverterMapStringTypeIgnoredUser.INSTANCE.allocationSize_I7RO_PI(((AccountDataEvent.IgnoredUserList) accountDataEvent).getIgnoredUsers());
        } else if (accountDataEvent instanceof AccountDataEvent.PushRules) {
            return 4 + FfiConverterTypeRuleset.INSTANCE.allocationSize_I7RO_PI(((AccountDataEvent.PushRules) accountDataEvent).getGlobal());
        } else if (accountDataEvent instanceof AccountDataEvent.SecretStorageDefaultKey) {
            // Example: keyId "k1" gives 4 + (2*3+4) = 14 here, while write produces 4 + 4 + 2 = 10
            // bytes, because the string size is an upper bound.
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((AccountDataEvent.SecretStorageDefaultKey) accountDataEvent).getKeyId());
        } else if (accountDataEvent instanceof AccountDataEvent.SecretStorageKey) {
            AccountDataEvent.SecretStorageKey secretStorageKey = (AccountDataEvent.SecretStorageKey) accountDataEvent;
            // The four field sizes are summed in the order the fields are written.
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(secretStorageKey.getKeyId()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(secretStorageKey.getName()) + FfiConverterTypeSecretStorageEncryptionAlgorithm.INSTANCE.allocationSize_I7RO_PI(secretStorageKey.getAlgorithm()) + FfiConverterOptionalTypePassPhrase.INSTANCE.allocationSize_I7RO_PI(secretStorageKey.getPassphrase());
        } else {
            // Reached only for a subtype not listed above, which throws rather than counting bytes.
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AccountDataEvent accountDataEvent) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, accountDataEvent);
    }

    @Override
    public void write(AccountDataEvent accountDataEvent, ByteBuffer byteBuffer) {
        if (accountDataEvent instanceof AccountDataEvent.Direct) {
            // Each branch writes its tag before its payload, and read must use the same numbers,
            // or one variant would be decoded as another.
            byteBuffer.putInt(1);
            FfiConverterMapStringSequenceString.INSTANCE.write(((AccountDataEvent.Direct) accountDataEvent).getMap(), byteBuffer);
        } else if (accountDataEvent instanceof AccountDataEvent.IdentityServer) {
            byteBuffer.putInt(2);
            FfiConverterOptionalString.INSTANCE.write(((AccountDataEvent.IdentityServer) accountDataEvent).getBaseUrl(), byteBuffer);
        } else if (accountDataEvent instanceof AccountDataEvent.IgnoredUserList) {
            byteBuffer.putInt(3);
            FfiConverterMapStringTypeIgnoredUser.INSTANCE.write(((AccountDataEvent.IgnoredUserList) accountDataEvent).getIgnoredUsers(), byteBuffer);
        } else if (accountDataEvent instanceof AccountDataEvent.PushRules) {
            byteBuffer.putInt(4);
            FfiConverterTypeRuleset.INSTANCE.write(((AccountDataEvent.PushRules) accountDataEvent).getGlobal(), byteBuffer);
        } else if (accountDataEvent instanceof AccountDataEvent.SecretStorageDefaultKey) {
            byteBuffer.putInt(5);
            FfiConverterString.INSTANCE.write(((AccountDataEvent.SecretStorageDefaultKey) accountDataEvent).getKeyId(), byteBuffer);
        } else if (accountDataEvent instanceof AccountDataEvent.SecretStorageKey) {
            byteBuffer.putInt(6);
            AccountDataEvent.SecretStorageKey secretStorageKey = (AccountDataEvent.SecretStorageKey) accountDataEvent;
            // These fields follow the order read takes them in. Swapping any two would misalign
            // every field after them.
            FfiConverterString.INSTANCE.write(secretStorageKey.getKeyId(), byteBuffer);
            FfiConverterOptionalString.INSTANCE.write(secretStorageKey.getName(), byteBuffer);
            FfiConverterTypeSecretStorageEncryptionAlgorithm.INSTANCE.write(secretStorageKey.getAlgorithm(), byteBuffer);
            FfiConverterOptionalTypePassPhrase.INSTANCE.write(secretStorageKey.getPassphrase(), byteBuffer);
        } else {
            // A variant not listed above writes nothing and goes to
            // CoroutineIntrinsics.noWhenBranchMatched.
            CoroutineIntrinsics.noWhenBranchMatched();
        }
    }

    @Override
    public AccountDataEvent lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(AccountDataEvent accountDataEvent) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, accountDataEvent);
    }
}
