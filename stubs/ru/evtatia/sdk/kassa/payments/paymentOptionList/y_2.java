// Stand-in for the payment SDK's payment option list actions (obfuscated name): d_2.a is "close".
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

public abstract class y_2 {
    public static final class d_2 extends y_2 {
        public static final d_2 a = new d_2();

        private d_2() {
        }
    }
}
