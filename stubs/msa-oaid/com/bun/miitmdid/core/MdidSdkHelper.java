// Stand-in for the MSA OAID SDK's entry (com.bun.miitmdid.core): no device-vendor id service is reachable here, so the
// listener is told at once that OAID is unsupported, with a supplier that has no id.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public final class MdidSdkHelper {
    private MdidSdkHelper() {
    }

    public static void InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener == null) {
            return;
        }
        listener.OnSupport(false, new IdSupplier() {
            @Override
            public boolean isSupported() {
                return false;
            }

            @Override
            public String getOAID() {
                return null;
            }
        });
    }
}
