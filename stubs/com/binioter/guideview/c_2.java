// Stand-in for GuideView's Component (shrunk name c_2): the view, anchor, fit position and offsets of one guide.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface c_2 {
    View a(LayoutInflater inflater);

    int getAnchor();

    /** Fit position. */
    int Va();

    int getXOffset();

    int getYOffset();
}
