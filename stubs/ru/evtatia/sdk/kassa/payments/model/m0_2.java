// Stand-in for the payment SDK's SDK exception (obfuscated name).
package ru.evtatia.sdk.kassa.payments.model;

public class m0_2 extends Exception {
    public m0_2(String message) {
        super(message);
    }
}
