/*
 * Background job behind the dialog's share. It posts the share parameters to the server, then
 * queues one of three follow-ups: load the returned URL, or report failure through b_2 or c_2.
 */
package com.umeng.socialize.d.e;

import android.text.TextUtils;

import com.umeng.socialize.common.QueuedWork;
import com.umeng.socialize.net.j;
import com.umeng.socialize.net.k;
import com.umeng.socialize.net.utils.URequest;
import com.umeng.socialize.sina.params.ShareRequestParam;

 class d_2 implements Runnable {
        final ShareRequestParam Dya;
        final g_2 this$0;

        d_2(final g_2 dialog, ShareRequestParam param) {
            this.this$0 = dialog;
            this.Dya = param;
        }

        @Override
        public void run() {
        	
        	com.umeng.socialize.sina.params.a_2 params = new com.umeng.socialize.sina.params.a_2(Dya.getAppKey());
        	// The identity is cached after the first successful fetch, so repeat shares skip that
        	// network call.
        	String sdkidentity = com.umeng.socialize.d.d.a_2.Z(this$0.mActivity, Dya.getAppKey());
        	String usid = Dya.getToken();
            com.umeng.socialize.sina.params.a_2 item = this.Dya.a(params);
            
            URequest requset = new j(sdkidentity, usid, Dya.getAppKey());
            // Each parameter is sent as its string form.
            for (String key : item.keySet()) {
            	requset.C(key, item.get(key).toString());
			}
            
            k result = (k) new com.umeng.socialize.net.base.a_2().a(requset);
            Runnable fn=null;
            if (result != null) {
            	String data = Dya.Oc(result.b);
                // Success needs status a equal to 1 and a non-empty body; Oc turns that body into
                // the page URL.
                if (result != null && result.a == 1 && (!TextUtils.isEmpty(result.b))) {
                    fn = new a_2(this, data);
                } else {
                	fn = new b_2(this);
                }
            } else {
            	fn= new c_2(this);
            }
            // The chosen follow-up is handed to QueuedWork.i rather than run inside this job.
            QueuedWork.i(fn);
        }
    }
