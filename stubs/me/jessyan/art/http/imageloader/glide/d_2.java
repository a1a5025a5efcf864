// Stand-in for MVPArt's GlideArt under its shrunk name.
package me.jessyan.art.http.imageloader.glide;

public class d_2 extends GlideArt {
}
