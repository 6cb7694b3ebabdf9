// Stand-in for the payment SDK's phone model (obfuscated name).
package ru.evtatia.sdk.kassa.payments.model;

public final class l0_2 {
    public final String a;

    public l0_2(String phone) {
        this.a = phone;
    }
}
