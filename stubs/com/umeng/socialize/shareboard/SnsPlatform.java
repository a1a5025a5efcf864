// Stand-in for the share SDK's platform entry (com.umeng.socialize.shareboard.SnsPlatform).
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    /** The platform's keyword. */
    public String Kxa;

    public SnsPlatform(String keyword) {
        Kxa = keyword;
    }
}
