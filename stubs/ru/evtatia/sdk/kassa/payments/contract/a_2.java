// Stand-in for the payment SDK's contract actions (obfuscated name): j_2 confirms a phone.
package ru.evtatia.sdk.kassa.payments.contract;

import ru.evtatia.sdk.kassa.payments.model.l0_2;

public abstract class a_2 {
    public static final class j_2 extends a_2 {
        public final l0_2 a;

        public j_2(l0_2 phone) {
            this.a = phone;
        }
    }
}
