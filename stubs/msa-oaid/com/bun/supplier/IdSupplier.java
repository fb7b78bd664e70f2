// Stand-in for the MSA OAID SDK's id supplier (com.bun.supplier).
package com.bun.supplier;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
