// Stand-in for MVPArt's DefaultAdapter: a RecyclerView adapter over a list, one BaseHolder per row.
package me.jessyan.art.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class DefaultAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {
    protected List<T> bo;

    public DefaultAdapter(List<T> infos) {
        this.bo = infos;
    }

    /** The layout of a row of the given type (getLayoutId). */
    public abstract int ua(int viewType);

    /** The holder of a row view (getHolder). */
    public abstract BaseHolder<T> j(View v, int viewType);

    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return j(LayoutInflater.from(parent.getContext()).inflate(ua(viewType), parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(BaseHolder<T> holder, int position) {
        holder.c(bo.get(position), position);
    }

    @Override
    public int getItemCount() {
        return bo == null ? 0 : bo.size();
    }
}
