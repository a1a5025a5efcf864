// Stand-in for MVPArt's IntelligentCache: the key under which an extra is kept for good.
package me.jessyan.art.integration.a;

public class i {
    public static String Ad(String key) {
        return "Keep=" + key;
    }
}
