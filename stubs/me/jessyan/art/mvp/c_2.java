// Stand-in for MVPArt's IPresenter under its shrunk name.
package me.jessyan.art.mvp;

public interface c_2 {
    void onDestroy();
}
