// Stand-in for MVPArt's App: the application that holds the framework's app component.
package me.jessyan.art.base;

import me.jessyan.art.a.a.a_2;

public interface App {
    a_2 getAppComponent();
}
