/*
 * String codes for three status families: product payment, class progress and class drop state.
 * ProductPaidStatus_CONPELETE and ClassStatus_CONPELETE hold the same string, so a raw value alone
 * does not tell which family it came from.
 */
package com.synolor.xinghuoxue.control.tab.learn.constants;

public class Constants {
    public static final String ProductPaidStatus_UNPAY = "UNPAY";
    public static final String ProductPaidStatus_PAYING = "PAYING";
    public static final String ProductPaidStatus_PAID = "PAID";
    public static final String ProductPaidStatus_CANCELED = "CANCELED";
    public static final String ProductPaidStatus_CONPELETE = "CONPELETE";

    public static final String ClassStatus_PENDDING_START = "PENDDING_START";
    public static final String ClassStatus_STARTED = "STARTED";
    public static final String ClassStatus_CONPELETE = "CONPELETE";

    public static final String DropClassStatus_NORMAL = "NORMAL";
    public static final String DropClassStatus_PREPARE_DROP = "PREPARE_DROP";
    public static final String DropClassStatus_DROP_CLASS = "";
}
