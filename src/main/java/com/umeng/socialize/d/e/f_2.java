/*
 * Success step: tells the listener the share finished, then passes the dialog to h.c.
 */
package com.umeng.socialize.d.e;

import com.umeng.socialize.utils.h;

class f_2 implements Runnable {


        final g_2 this$0;

        f_2(final g_2 dialog) {
            this$0 = dialog;
        }

        @Override
        public void run() {
            this$0.listener.onResult(this$0.ha);
            h.c(this$0);
        }
    }
