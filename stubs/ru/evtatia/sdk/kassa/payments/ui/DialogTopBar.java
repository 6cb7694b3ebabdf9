// Stand-in for the payment SDK's dialog top bar: a click on its button goes to the handler.
package ru.evtatia.sdk.kassa.payments.ui;

import android.view.View;

import handlers.ClickHandler;

public class DialogTopBar {
    public static void a(ClickHandler handler, View view) {
        handler.onClick();
    }
}
