// Stand-in for MVPArt's Glide image-loader strategy; images load through GlideArt, so it holds nothing.
package me.jessyan.art.http.imageloader.glide;

public class h {
}
