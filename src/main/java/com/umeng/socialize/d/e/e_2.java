/*
 * Reports a failed share, adding the server's message to the standard failure text; unlike f_2, it
 * does not call h.c.
 */
package com.umeng.socialize.d.e;

import com.umeng.socialize.bean.UmengErrorCode;

class e_2 implements Runnable {

        final g_2 this$0;

        final String Eya;

        e_2(final g_2 dialog, final String msg) {
            this$0 = dialog;
            this.Eya= msg;
        }

        @Override
        public void run() {
            this$0.listener.onError(this$0.ha, new Throwable(UmengErrorCode.ShareFailed.getMessage()+Eya));
        }
    }
