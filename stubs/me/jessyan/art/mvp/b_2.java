// Stand-in for MVPArt's IModel.
package me.jessyan.art.mvp;

public interface b_2 {
    void onDestroy();
}
