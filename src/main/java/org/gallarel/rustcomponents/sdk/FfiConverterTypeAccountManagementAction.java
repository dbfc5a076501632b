/*
 * Serializes AccountManagementAction as a 4-byte tag from 1 to 6. Only DeviceView (3) and
 * DeviceDelete (4) are followed by a device id string. The other four variants are singletons with
 * no payload. read, write and allocationSize_I7RO_PI share this numbering, so a change to one must
 * be repeated in the others. The lift and lower forms reuse the FfiConverterRustBuffer defaults.
 */
package org.gallarel.rustcomponents.sdk;

import java.nio.ByteBuffer;

import unnamed.CoroutineIntrinsics;

public final class FfiConverterTypeAccountManagementAction implements FfiConverterRustBuffer<AccountManagementAction> {
    public static final FfiConverterTypeAccountManagementAction INSTANCE = new FfiConverterTypeAccountManagementAction();

    private FfiConverterTypeAccountManagementAction() {
    }

    @Override
    public AccountManagementAction liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.liftFromRustBuffer(this, byValue);
    }

    @Override
    public AccountManagementAction read(ByteBuffer byteBuffer) {
        // Tags map as 1 Profile, 2 DevicesList, 3 DeviceView, 4 DeviceDelete, 5 AccountDeactivate
        // and 6 CrossSigningReset. Singleton variants return their shared INSTANCE rather than a
        // new object.
        int i = byteBuffer.getInt();
        if (i == 1) {
            return AccountManagementAction.Profile.INSTANCE;
        } else if (i == 2) {
            return AccountManagementAction.DevicesList.INSTANCE;
        } else if (i == 3) {
            // DeviceView and DeviceDelete have the same layout and are told apart only by the tag.
            return new AccountManagementAction.DeviceView(FfiConverterString.INSTANCE.read(byteBuffer));
        } else if (i == 4) {
            return new AccountManagementAction.DeviceDelete(FfiConverterString.INSTANCE.read(byteBuffer));
        } else if (i == 5) {
            return AccountManagementAction.AccountDeactivate.INSTANCE;
        } else if (i == 6) {
            return AccountManagementAction.CrossSigningReset.INSTANCE;
        } else {
            // Unknown tags go to CoroutineIntrinsics.error. The null is returned only if that call
            // returns.
            CoroutineIntrinsics.error("invalid enum value, something is very wrong!!");
            return null;
        }
    }

    @Override
    public long allocationSize_I7RO_PI(AccountManagementAction accountManagementAction) {
        if (accountManagementAction instanceof AccountManagementAction.Profile) {
            // Variants without a payload need only the 4-byte tag.
            return 4;
        } else if (accountManagementAction instanceof AccountManagementAction.DevicesList) {
            return 4;
        } else if (accountManagementAction instanceof AccountManagementAction.DeviceView) {
            // Example: deviceId "ABCDEF" reserves 4 + (6*3+4) = 26 bytes, while write uses 4 + 4 +
            // 6 = 14.
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((AccountManagementAction.DeviceView) accountManagementAction).getDeviceId());
        } else if (accountManagementAction instanceof AccountManagementAction.DeviceDelete) {
            return 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((AccountManagementAction.DeviceDelete) accountManagementAction).getDeviceId());
        } else if (accountManagementAction instanceof AccountManagementAction.AccountDeactivate) {
            return 4;
        } else {
            // The check for the last variant sits inside the else. Anything else reaches
            // the NoWhenBranchMatchedException below.
            if (accountManagementAction instanceof AccountManagementAction.CrossSigningReset) {
                return 4;
            }
            CoroutineIntrinsics.noWhenBranchMatched();
            return 0;
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AccountManagementAction accountManagementAction) {
        return FfiConverterRustBuffer.DefaultImpls.lowerIntoRustBuffer(this, accountManagementAction);
    }

    @Override
    public void write(AccountManagementAction accountManagementAction, ByteBuffer byteBuffer) {
        // The tags written here must equal the ones read decodes. A mismatch would decode one
        // variant as another, for example a view as a delete.
        if (accountManagementAction instanceof AccountManagementAction.Profile) {
            byteBuffer.putInt(1);
        } else if (accountManagementAction instanceof AccountManagementAction.DevicesList) {
            byteBuffer.putInt(2);
        } else if (accountManagementAction instanceof AccountManagementAction.DeviceView) {
            byteBuffer.putInt(3);
            // The device id is written after its tag, with its own length prefix.
            FfiConverterString.INSTANCE.write(((AccountManagementAction.DeviceView) accountManagementAction).getDeviceId(), byteBuffer);
        } else if (accountManagementAction instanceof AccountManagementAction.DeviceDelete) {
            byteBuffer.putInt(4);
            FfiConverterString.INSTANCE.write(((AccountManagementAction.DeviceDelete) accountManagementAction).getDeviceId(), byteBuffer);
        } else if (accountManagementAction instanceof AccountManagementAction.AccountDeactivate) {
            byteBuffer.putInt(5);
        } else if (accountManagementAction instanceof AccountManagementAction.CrossSigningReset) {
            byteBuffer.putInt(6);
        } else {
            // Any other variant writes no tag and goes to CoroutineIntrinsics.noWhenBranchMatched.
            CoroutineIntrinsics.noWhenBranchMatched();
        }
    }

    @Override
    public AccountManagementAction lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.DefaultImpls.lift(this, byValue);
    }

    @Override
    public RustBuffer.ByValue lower(AccountManagementAction accountManagementAction) {
        return FfiConverterRustBuffer.DefaultImpls.lower(this, accountManagementAction);
    }
}
