// Stand-in for MVPArt's IView; joined to its shrunk name f_2, whose members bridge to these.
package me.jessyan.art.mvp;

public interface IView extends f_2 {
    void handleMessage(Message message);

    void showMessage(String message);

    default void hideLoading() {
        e_2.b(this);
    }

    @Override
    default void a(Message message) {
        handleMessage(message);
    }

    @Override
    default void O(String message) {
        showMessage(message);
    }

    @Override
    default void jb() {
        hideLoading();
    }
}
