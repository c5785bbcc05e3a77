/*
 * Two-outcome callback used by the bill classes: ok receives the result and err receives a
 * failure, both of type T, which is String in every shown use.
 */
package com.lannevan.soft.beautycatmerchant.bill;

public interface Acction<T> {
    public void ok(T rsl);

    public void err(T err);
}
