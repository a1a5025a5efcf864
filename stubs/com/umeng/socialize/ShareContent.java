// Stand-in for the share SDK's ShareContent (com.umeng.socialize): only used as a type by the statistics tasks.
package com.umeng.socialize;

public class ShareContent {
}
