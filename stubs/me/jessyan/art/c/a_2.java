// Stand-in for MVPArt's ArtUtils (the two helpers the app calls).
package me.jessyan.art.c;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

public class a_2 {
    /** configureRecyclerView */
    public static void b(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /** getString */
    public static String i(Context context, int id) {
        return context.getResources().getString(id);
    }
}
