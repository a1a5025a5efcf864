/*
 * Follow-up step that loads a URL into the dialog's WebView, reaching the dialog through the
 * owning d_2 request.
 */
package com.umeng.socialize.d.e;

import android.webkit.WebView;

class a_2 implements Runnable {

        final d_2 this$1;

        final String kJ;

        a_2(final d_2 request, final String msg) {
            this$1 = request;
            kJ = msg;
        }

        @Override
        public void run() {
            final WebView mSpinnerAdapter = this$1.this$0.ca;
            // Does nothing if either the WebView or the URL is null.
            if (mSpinnerAdapter != null && kJ != null) {
                mSpinnerAdapter.loadUrl(kJ);
            }
        }
    }
