/*
 * Failure step for a request that got no response at all: reports a failed share with a fixed
 * reason, then passes the dialog to h.c.
 */
package com.umeng.socialize.d.e;

import com.umeng.socialize.bean.UmengErrorCode;
import com.umeng.socialize.utils.h;
import com.umeng.socialize.utils.i;

class c_2 implements Runnable {

        final d_2 this$1;

        c_2(final d_2 request) {
            this.this$1 = request;
        }

        @Override
        public void run() {

            this$1.this$0.listener.onError(this$1.this$0.ha,new Throwable(UmengErrorCode.ShareFailed.getMessage()+i.l._Aa));
            h.c(this$1.this$0);

        }
    }
