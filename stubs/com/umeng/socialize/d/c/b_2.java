// Stand-in for the share SDK's Weibo response base (com.umeng.socialize.d.c.b_2).
package com.umeng.socialize.d.c;

public abstract class b_2 extends a_2 {
}
