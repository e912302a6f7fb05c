/*
 * Gives the ID of the single array resource as a constant.
 */
package com.lanrerex.doctor;

public final class R$array {
    public static final int common_bank_list = 2131427328;
}
