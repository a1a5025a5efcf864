// Stand-in for MVPArt's view interface (IView) under its shrunk name and member names.
package me.jessyan.art.mvp;

public interface f_2 {
    void a(Message message);

    void O(String message);

    default void showLoading() {
        e_2.c(this);
    }

    default void jb() {
        e_2.b(this);
    }
}
