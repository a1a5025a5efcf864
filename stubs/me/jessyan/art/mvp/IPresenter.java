// Stand-in for MVPArt's IPresenter; joined to its shrunk name c_2.
package me.jessyan.art.mvp;

public interface IPresenter extends c_2 {
}
