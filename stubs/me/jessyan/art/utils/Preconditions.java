// Stand-in for MVPArt's Preconditions.
package me.jessyan.art.utils;

public class Preconditions {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }
}
