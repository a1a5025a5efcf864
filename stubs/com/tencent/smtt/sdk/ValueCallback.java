// Stand-in for the X5 browser engine's ValueCallback (com.tencent.smtt.sdk): the android.webkit one under the engine's name.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
