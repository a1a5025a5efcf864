// Stand-in for MVPArt's BaseHolder: a RecyclerView holder bound by Butter Knife.
package me.jessyan.art.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {
    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /** Shows the item at the given position (setData). */
    public abstract void c(T data, int position);
}
