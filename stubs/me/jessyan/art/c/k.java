// Stand-in for MVPArt's Preconditions under its shrunk name.
package me.jessyan.art.c;

import me.jessyan.art.utils.Preconditions;

public class k extends Preconditions {
}
