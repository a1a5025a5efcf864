/*
 * Shows one share-platform grid cell per icon and title from two parallel lists, and reports a
 * click on a cell's icon to a ValueCallback2 as a platform id. The id depends on the cell's
 * position and on the page number, which is fixed in the constructor. The lists are used as given.
 * titles needs at least as many entries as iconResIds, because getItemCount counts only icons
 * while onBindViewHolder indexes both lists.
 */
package cn.garnetor.goal.mvp.common.widget.dilog.share;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.mvp.common.widget.listener.ValueCallback2;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享adapter
 */
public class SharePlatformAdapter extends RecyclerView.Adapter<SharePlatformAdapter.ShareViewHolder> {


    /**
     * Ids passed to accept. Which id a cell sends depends on both the page and the
     * cell position, as mapped in onBindViewHolder.
     */
    public static final int PLATFORM_TYPE_1 = 1;
    public static final int PLATFORM_TYPE_2 = 2;
    public static final int PLATFORM_TYPE_3 = 3;
    public static final int PLATFORM_TYPE_4 = 4;
    public static final int PLATFORM_TYPE_5 = 5;
    public static final int PLATFORM_TYPE_6 = 6;
    public static final int PLATFORM_TYPE_7 = 7;

    /**
     * These empty lists are replaced by the constructor's arguments, which are kept by reference
     * and not copied.
     */
    private List<Integer> iconResIds = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * While this is null, icon clicks do nothing.
     */
    private ValueCallback2 listener;

    /**
     * A value of 0 selects the first id mapping and any other value the second;
     * SharePlatformFragment passes 0 or 1.
     */
    int page = 0;


    public SharePlatformAdapter(List<Integer> iconIdList, List<String> titles, int page) {
        this.iconResIds = iconIdList;
        this.titles = titles;
        this.page = page;
    }

    @Override
    public void onBindViewHolder(@NonNull ShareViewHolder holder, int position) {
        holder.imageView.setImageResource(iconResIds.get(position));
        holder.title.setText(titles.get(position));

        // Each bind sets a fresh click listener, replacing the one left from the cell's previous
        // position. The lambda captures the position as it was at bind time.
        holder.imageView.setOnClickListener(view -> {
            if (listener != null) {
                int platform = 0;
                // Cases 0 and 1 fall through when page is not 0. On page 0, positions 0 to 4 send
                // 3, 4, 7, 5 and 6. On page 1, position 0 falls into case 5 and sends 1, and
                // position 1 falls into case 6 and sends 2. Positions 5 and 6 send 1 and 2 on any
                // page, and any other position sends 0.
                switch (position) {
                    case 0:
                        if (page == 0) {
                            platform = PLATFORM_TYPE_3;
                            break;
                        }

                    case 5:
                        platform = PLATFORM_TYPE_1;
                        break;
                    case 1:
                        if (page == 0) {
                            platform = PLATFORM_TYPE_4;
                            break;
                        }
                    case 6:
                        platform = PLATFORM_TYPE_2;
                        break;
                    case 2:
                        platform = PLATFORM_TYPE_7;
                        break;
                    case 3:
                        platform = PLATFORM_TYPE_5;
                        break;
                    case 4:
                        platform = PLATFORM_TYPE_6;
                        break;
                }
                listener.accept(platform);
            }
        });
    }

    @Override
    public int getItemCount() {
        return iconResIds.size();
    }

    @Override
    @NonNull
    public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        return new ShareViewHolder(LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.item_share_platform_rv, parent, false));
    }

    public class ShareViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView title;

        public ShareViewHolder(@NonNull View itemView) {
            super(itemView);

            // The icon and title views are looked up once per holder and then reused on every
            // rebind.
            imageView = itemView.findViewById(R.id.share_iv);
            title = itemView.findViewById(R.id.title);

        }
    }

    public void setListener(ValueCallback2 listener) {
        this.listener = listener;
    }
}
