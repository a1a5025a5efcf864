/*
 * Shows one page of share targets as a five-column grid and relays clicks upward. getInstance
 * stores the page number in the arguments. onCreateView inflates the layout, and initView builds
 * the icon and title lists for that page, creates a SharePlatformAdapter, and links its clicks
 * through a FragmentListenerBridge to this fragment's listener. Page 0 lists five targets and any
 * other page lists two.
 */
package cn.garnetor.goal.mvp.common.widget.dilog.share;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.widget.listener.ValueCallback2;

import java.util.ArrayList;
import java.util.List;

public class SharePlatformFragment extends Fragment {

    /**
     * Root view from onCreateView; initView finds the RecyclerView in it, so this must be set
     * before initView runs.
     */
    View view;
    /**
     * Set by ShareFragmentAdapter.getItem and read on each click; a null value drops the click.
     */
    ValueCallback2 listener;


    /**
     * status becomes the "page" argument. Fragment arguments are restored when the fragment is
     * re-created, unlike plain fields such as listener.
     */
    public static SharePlatformFragment getInstance(int status) {
        SharePlatformFragment f = new SharePlatformFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page", status);
        f.setArguments(bundle);
        return f;
    }


    private void initView() {
        // Relies on the arguments set by getInstance; a fragment built any other way has none, and
        // this call fails.
        int page = getArguments().getInt("page");
        List<String> titles = new ArrayList<>();
        List<Integer> iconResIds = new ArrayList<>();
        if (page == 0) {
            titles.clear();
            iconResIds.clear();
            // Titles and icons are added in the same order, so index i in both lists describes one
            // cell. That index also decides which platform id SharePlatformAdapter sends for the
            // cell.
            titles.add(ResourceUtils.getString(getContext(), R.string.ymj_share_title_wechat));
            titles.add(ResourceUtils.getString(getContext(), R.string.ymj_share_title_friend));
            titles.add(ResourceUtils.getString(getContext(), R.string.ymj_share_title_sina));
            titles.add(ResourceUtils.getString(getContext(), R.string.ymj_share_title_save));
            titles.add(ResourceUtils.getString(getContext(), R.string.ymj_share_title_link));
            iconResIds.add(R.drawable.ic_share_wechat);    //分享到微信
            iconResIds.add(R.drawable.ic_friend);    //朋友圈
            iconResIds.add(R.drawable.ic_weibo);    //新浪微博
            iconResIds.add(R.drawable.ic_share_save);    //保存图片
            iconResIds.add(R.drawable.ic_link);    //复制链接

        } else {
            titles.clear();
            iconResIds.clear();
            titles.add(ResourceUtils.getString(getContext(), R.string.ymj_share_title_qq));
            titles.add(ResourceUtils.getString(getContext(), R.string.ymj_share_title_qzone));

            iconResIds.add(R.drawable.ic_qq);    //分享到qq
            iconResIds.add(R.drawable.ic_qq_space);   //qq空间
        }

        RecyclerView recyclerView = view.findViewById(R.id.share_recycle_view);

        // Five columns fit page 0's five cells on one row; page 1's two cells leave the rest of
        // that row empty.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);

        recyclerView.setLayoutManager(gridLayoutManager);

        SharePlatformAdapter adapter = new SharePlatformAdapter(iconResIds, titles, page);
        recyclerView.setAdapter(adapter);

        // Clicks read the adapter's listener only when they happen, so setting it after setAdapter
        // is still in time for the first tap.
        adapter.setListener(new FragmentListenerBridge(this));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_share_platform, container, false);
        // initView runs only when inflation returned a view, because it looks up children of that
        // view.
        if (view != null) {
            initView();
        }
        return view;

    }

    public void setListener(ValueCallback2 listener) {
        this.listener = listener;
    }
}
