// Stand-in for the payment SDK's profiler (a type the object graph passes around).
package ru.evtatia.sdk.yooprofiler;

public interface YooProfiler {
}
