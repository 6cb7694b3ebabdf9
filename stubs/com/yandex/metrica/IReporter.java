// Stand-in for the payment SDK's AppMetrica's reporter (a type the object graph passes around).
package com.yandex.metrica;

public interface IReporter {
}
