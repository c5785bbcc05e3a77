/*
 * Like Acction, but with separate types: ok receives the parsed result T and err receives T1,
 * which is String in every shown use.
 */
package com.lannevan.soft.beautycatmerchant.bill;

public interface AcctionEx<T, T1> {

    public void ok(T rsl);

    public void err(T1 err);
}
