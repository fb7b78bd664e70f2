// Stand-in for the MSA OAID SDK's result listener (com.bun.supplier).
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean support, IdSupplier supplier);
}
