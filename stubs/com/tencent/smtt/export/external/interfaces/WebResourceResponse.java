// Stand-in for the X5 browser engine's WebResourceResponse (com.tencent.smtt.export.external.interfaces): only the "no answer" (null) of the default client is used.
package com.tencent.smtt.export.external.interfaces;

public class WebResourceResponse {
}
