// Stand-in for MVPArt's IView default-method companion: the default showLoading/hideLoading do nothing.
package me.jessyan.art.mvp;

public final class e_2 {
    public static void b(f_2 view) {
    }

    public static void c(f_2 view) {
    }
}
