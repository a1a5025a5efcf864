/*
 * Turns a list of recommendation entries into RecyclerView rows: a header at position 0, one row
 * per entry, and a load-more footer after the last entry, so an adapter position is the data index
 * plus one. getItemViewType picks the row kind from whether the entry carries an express ad and,
 * if so, that ad's image mode; onCreateViewHolder inflates the matching holder and
 * onBindViewHolder fills it. Ad entries get their express view moved into the row's container,
 * plus dislike and download hooks. Other entries get user, goal, text and image content, with
 * click listeners built from the adapter, the index and the entry. The loading flag only chooses
 * how the footer looks.
 */
package cn.garnetor.goal.mvp.ad.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnetor.goal.R;
import cn.garnetor.goal.app.refresh.adpter.BaseViewHolder;
import cn.garnetor.goal.app.rx.ResourceUtils;
import cn.garnetor.goal.mvp.common.model.entity.FindRecommondLisEntity;
import cn.garnetor.goal.mvp.common.model.entity.ViewModelWithFlag;
import cn.garnetor.goal.mvp.common.utils.TextHelper;
import cn.garnetor.goal.mvp.common.utils.status.GoalStateHelper;
import cn.garnetor.goal.mvp.common.widget.dilog.DislikeDialog;
import cn.garnetor.goal.mvp.common.widget.expandabletextview.ExpandableTextView;
import cn.garnetor.goal.mvp.common.widget.image.CircleImageView;
import cn.garnetor.goal.mvp.common.widget.nineImageview.ImageAttr;
import cn.garnetor.goal.mvp.common.widget.nineImageview.NineImageView;
import cn.garnetor.goal.mvp.common.widget.nineImageview.NineImageViewEventAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class MyAdapter extends RecyclerView.Adapter {
    @SuppressWarnings("unused")
    private static final String TAG = "FeedRecyclerActivity";

    /**
     * Public view type of the header row; it must differ from every other type getItemViewType
     * returns.
     */
    public static final int HEADER_VIEW = 273;
    /**
     * All ad types map to the same express layout in onCreateViewHolder, so they differ only in
     * the full-span decision in onViewAttachedToWindow.
     */
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_AD_SINGLE_IMAGE = 1;
    private static final int TYPE_AD_THREE_IMAGE = 2;
    private static final int TYPE_AD_VIDEO = 3;
    private static final int TYPE_AD_LARGE_IMAGE = 4;
    private static final int TYPE_AD_ICON = 5;
    private static final int TYPE_AD_VERTICAL = 6;

    private static final int TYPE_AD_GROUP = 1;

    /**
     * View type of the footer row that follows the last entry.
     */
    private static final int TYPE_LOAD_MORE = -1;

    /**
     * Backing list; entry i is shown at adapter position i + 1. Most methods use it without a null
     * check, so it must be non-null before data is added, removed or bound.
     */
    private List<FindRecommondLisEntity.ResultsBean> mData;
    private RequestManager glideRequestManager;
    Context mContext;

    private LinearLayout mHeaderLayout;

    /**
     * Keeps the caller's list object itself, so later addData and remove calls change that same
     * list. A Glide RequestManager is obtained from the context up front.
     */
    public MyAdapter(Context context, List<FindRecommondLisEntity.ResultsBean> data) {
        mContext = context;
        mData = data;
        glideRequestManager = Glide.with(mContext);
    }

    /**
     * Forces a full refresh when the list now holds exactly size entries. addData passes the count
     * it just appended, so this fires when the list was empty before (an empty list plus 3 new
     * entries gives 3 == 3). remove passes 0, so it fires when the last entry has been removed.
     */
    private void compatibilityDataSizeChanged(int size) {
        int dataSize = mData == null ? 0 : mData.size();
        if (dataSize == size) {
            notifyDataSetChanged();
        }
    }

    /**
     * These setters only change footer state and send no notification; the footer shows the new
     * state the next time it is bound.
     */
    public void startLoading() {
        loading = true;
    }

    public void stopLoading() {
        loading = false;
    }

    /**
     * Appends entries and announces them at their adapter positions. With 10 entries before and 5
     * added, the list holds 15 and the insert starts at 15 - 5 + 1 = 11, right after the header
     * (0) and the old rows (1 to 10). data must be non-null.
     */
    public void addData(List<FindRecommondLisEntity.ResultsBean> data) {
        mData.addAll(data);
        notifyItemRangeInserted(mData.size() - data.size() + 1, data.size());
        compatibilityDataSizeChanged(data.size());
    }

    /**
     * onCreateViewHolder wraps this view for the header row, so it must be set before the header
     * is first created. It must be a LinearLayout, or the cast throws ClassCastException.
     */
    public void addHeaderView(View headLayout) {
        mHeaderLayout = (LinearLayout) headLayout;
    }

    public List<FindRecommondLisEntity.ResultsBean> getData() {
        return mData;
    }

    /**
     * Entry count plus the header and the footer: 3 entries give 5 rows, with the header at 0,
     * entries at 1 to 3 and the footer at 4. A null list still reports 2 rows.
     */
    @Override
    public int getItemCount() {
        int itemCount = mData == null ? 0 : mData.size();
        itemCount++;
        itemCount++;
        return itemCount;
    }

    //根据位置获取viewtype
    @Override
    public int getItemViewType(int position) {
        if (mData != null) {
            int dataSize = mData.size();
            // Any position past the last entry is the footer: with 3 entries, position 4 and above
            // return TYPE_LOAD_MORE. Other positions read entry position - 1.
            if (position == 0) {
                return HEADER_VIEW;
            } else  if (position >= (dataSize+1)) {
                return TYPE_LOAD_MORE;
            }
            TTNativeExpressAd ad = mData.get(position-1).getmTTFeedAd();
            // An entry without an express ad is content. For one with an ad, the image mode picks
            // the ad type, and any mode not listed falls through to TYPE_CONTENT at the end.
            if (ad == null) {
                return TYPE_CONTENT;
            }
            if (ad.getImageMode() == 2) {
                return TYPE_AD_THREE_IMAGE;
            }
            if (ad.getImageMode() == 3) {
                return TYPE_AD_VIDEO;
            }
            if (ad.getImageMode() == 4) {
                return TYPE_AD_SINGLE_IMAGE;
            }
            if (ad.getImageMode() == 5) {
                return TYPE_AD_LARGE_IMAGE;
            }
            if (ad.getImageMode() == 16) {
                return TYPE_AD_ICON;
            }
            if (ad.getImageMode() == 15) {
                return TYPE_AD_VERTICAL;
            }
        } else {
            // Without a list the base adapter's type is returned, which is 0, the same value as
            // TYPE_CONTENT.
            return super.getItemViewType(position);
        }
        return TYPE_CONTENT;
    }

    /**
     * Installs a GridSpanSizeLookup, built from this adapter and the manager, only when the
     * manager is a GridLayoutManager. The manager must already be set when this runs;
     * LoadMoreRecyclerView.setLayoutManager calls this method again for that case.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridlayoutManager = (GridLayoutManager) layoutManager;
            gridlayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this,gridlayoutManager));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Subtracting 1 undoes the header offset, so position 1 binds entry 0.
        int dataIndex = position - 1;
        int dataSize= mData.size();
        if (holder instanceof AdViewHolder) {//广告
            try {
                // Ad rows without an entry or ad are left as they are. The surrounding try catches
                // any exception during ad binding, an out-of-range index included, and only prints
                // it.
                if (mData == null||mData.get(dataIndex)==null||(mData.get(dataIndex).getmTTFeedAd()==null)) {
                    return;
                }

                if (!(mData.get(dataIndex).getmTTFeedAd() instanceof TTNativeExpressAd)) {
                    return;
                }
                TTNativeExpressAd ad = mData.get(dataIndex).getmTTFeedAd();
                AdViewHolder adViewHolder = (AdViewHolder) holder;

                bindAdView(adViewHolder, ad, dataIndex);
                if (adViewHolder.expressContainer != null) {
                    //先重置childview再添加广告view
                    View expressView = ad.getExpressAdView();
                    // An express view that still has a parent is detached from it first, because
                    // addView on such a view throws IllegalStateException. The recycled
                    // container is then emptied, so it never holds two ads.
                    if (expressView != null) {
                        if (expressView.getParent() instanceof ViewGroup) {
                            ((ViewGroup) expressView.getParent()).removeView(expressView);
                        }
                        adViewHolder.expressContainer.removeAllViews();
                        adViewHolder.expressContainer.addView(expressView);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (holder instanceof FindRecommendViewHolder) {//普通布局
            // Content rows expect a non-null entry with a non-null goal; getGoal() is read below
            // without a check.
            FindRecommondLisEntity.ResultsBean bean = mData.get(dataIndex);
            final FindRecommendViewHolder viewHolder = (FindRecommendViewHolder) holder;

            // The select layout and its like listener appear only for entries that have a sign id;
            // the same sign-id test later decides whether the expandable text is shown.
            if (bean.getSign_id() == null) {
                try {
                    viewHolder.selectLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    viewHolder.selectLayout.setVisibility(View.VISIBLE);
                    viewHolder.selectLayout.setOnClickListener(new LikeClickListener(this,viewHolder, bean, dataIndex));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bean != null && bean.getUser() != null) {
                // A null avatar URL is passed as an empty string; head_default serves as both
                // placeholder and error image.
                me.jessyan.art.http.imageloader.glide.GlideArt.with(mContext)
                        .load(bean.getUser().getAvatar_url() == null ? "" : bean.getUser().getAvatar_url())
                        .placeholder(R.drawable.head_default)
                        .error(R.drawable.head_default)
                        .into(viewHolder.userheadIv);
            }
            // Every listener in this branch is created anew on each bind with the current data
            // index, so the index it holds is only as current as the row's last binding; remove()
            // rebinds later rows for that reason.
            viewHolder.userheadIv.setOnClickListener(new UserClickListener(this,dataIndex, bean));

            if (bean != null && bean.getUser() != null && bean.getUser().getNickname() != null) {
                viewHolder.nickText.setText("" + bean.getUser().getNickname());
            } else {
                viewHolder.nickText.setText("");
            }
            // Goal status 2 and 3 share the grey colour and the finish-days format; any other
            // status uses the in-progress format and colour. Each format receives the entry's day
            // count.
            if (bean.getGoal().getStatus() == 2) {//圆满达成
                viewHolder.stateText.setText(ResourceUtils.getString(mContext,R.string.ymj_find_recommond_state_finish));
                viewHolder.stateText.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_find_text_f959495));
                String str = ResourceUtils.getString(mContext,R.string.ymj_find_recommond_finish_days);
                viewHolder.daysText.setText(String.format(str, bean.getDay()));
            } else if (bean.getGoal().getStatus() == 3) {//遗憾失败
                viewHolder.stateText.setText(ResourceUtils.getString(mContext,R.string.ymj_find_recommond_state_failed));
                viewHolder.stateText.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_find_text_f959495));
                String str = ResourceUtils.getString(mContext,R.string.ymj_find_recommond_finish_days);
                viewHolder.daysText.setText(String.format(str, bean.getDay()));//显示参加了多少天
            } else {//正在努力
                viewHolder.stateText.setText(ResourceUtils.getString(mContext,R.string.ymj_find_recommond_state_loading));
                viewHolder.stateText.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_find_text_f0091f));
                String str = ResourceUtils.getString(mContext,R.string.ymj_find_recommond_days);
                viewHolder.daysText.setText(String.format(str, bean.getDay()));
            }
            viewHolder.lastTimeText.setText(bean.getCreated_at());
            viewHolder.targetText.setText("" + bean.getGoal().getTitle());
            // Every case 0 to 5 of the switch below overwrites this default money text, so it
            // shows only when resolveStatus returns another value. The text colour is set only
            // inside the switch.
            String monet = ResourceUtils.getString(mContext, R.string.ymj_find_recommond_money);
            viewHolder.moneyText.setText(String.format(monet, bean.getGoal().getTotal_amount()));
            int type = GoalStateHelper.resolveStatus(bean.getGoal().isIs_self(), bean.getGoal().isIs_attention(), bean.getGoal().getStatus());
            // Case 2 joins two formatted strings with " | ", the level first and the amount
            // second. Case 3 shows a fixed string in grey. Case 4 passes the watcher count and the
            // amount as a string.
            switch (type) {
                case 0:
                    String coinText = ResourceUtils.getString(mContext, R.string.ymj_find_recommond_money);
                    viewHolder.moneyText.setText(String.format(coinText, bean.getGoal().getTotal_amount() + ""));
                    viewHolder.moneyText.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_find_text_ffffed4d00));
                    break;
                case 1:
                    String coinText1 = ResourceUtils.getString(mContext, R.string.ymj_find_recommond_money);
                    viewHolder.moneyText.setText(String.format(coinText1, bean.getGoal().getTotal_amount()));
                    viewHolder.moneyText.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_find_text_ffffed4d00));
                    break;
                case 2:
                    String levelText = ResourceUtils.getString(mContext, R.string.ymj_find_recommond_qinmidu);
                    String coinText2 = ResourceUtils.getString(mContext, R.string.ymj_find_recommond_money);
                    viewHolder.moneyText.setText(String.format(levelText, bean.getGoal().getLevel()) + " | " + String.format(coinText2, bean.getGoal().getTotal_amount()));
                    viewHolder.moneyText.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_find_text_ffffed4d00));

                    break;
                case 3:
                    viewHolder.moneyText.setText(ResourceUtils.getString(mContext,R.string.ymj_target_button_3));
                    viewHolder.moneyText.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_find_text_f959495));
                    break;

                case 4:
                    String coinText3 = ResourceUtils.getString(mContext, R.string.ymj_goal_state4);
                    viewHolder.moneyText.setText(String.format(coinText3, bean.getGoal().getWatcher_count(), bean.getGoal().getTotal_amount() + ""));
                    viewHolder.moneyText.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_find_text_ffffed4d00));

                    break;
                case 5:
                    String coinText5 = ResourceUtils.getString(mContext, R.string.ymj_goal_state5);
                    viewHolder.moneyText.setText(String.format(coinText5, bean.getGoal().getTotal_amount() + ""));
                    viewHolder.moneyText.setTextColor(ResourceUtils.getColor(mContext, R.color.ymj_find_text_ffffed4d00));
                    break;

                default:
                    break;

            }

            LinearLayout looklayout = viewHolder.getView(R.id.ll_find_look);
            // Only alternate status 1 makes the look layout visible. Statuses 0, 2 and 3 make it
            // INVISIBLE, which keeps its space in the row, and other values leave it as the
            // previous binding set it.
            int type2 = GoalStateHelper.resolveAltStatus(bean.getGoal().isIs_self(), bean.getGoal().isIs_attention(), bean.getGoal().getStatus());
            switch (type2) {
                case 0:
                    try {
                        looklayout.setVisibility(View.INVISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        looklayout.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    looklayout.setVisibility(View.INVISIBLE);
                    break;

                case 3:
                    try {
                        looklayout.setVisibility(View.INVISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }

            viewHolder.getView(R.id.ll_find_look).setOnClickListener(new GoalClickListener(this,dataIndex, bean));
            viewHolder.getView(R.id.rl_uesr_target).setOnClickListener(new GoalActionClickListener(this,dataIndex, bean));

            // The expandable text needs both a sign id and non-empty content.
            if (bean.getSign_id() == null || TextHelper.isEmpty(bean.getContent())) {//没有打卡数据
                viewHolder.setVisible(R.id.rl_expanded_text2, false);
            } else {
                //可展开文本框
                viewHolder.setVisible(R.id.rl_expanded_text2, true);
                // The ViewModelWithFlag is created once per entry from its content and stored on
                // the entry, so later binds of the same entry reuse that object and whatever it
                // records. A later change to the entry's content does not reach it, since
                // setContent reads the model's title.
                if (bean.getmViewModelWithFlag() == null) {
                    ViewModelWithFlag mListViewModelWithFlag = new ViewModelWithFlag();
                    mListViewModelWithFlag.setTitle(bean.getContent());
                    bean.setmViewModelWithFlag(mListViewModelWithFlag);
                }
                viewHolder.expandableText.setCloseInNewLine(true);
                viewHolder.expandableText.bind(bean.getmViewModelWithFlag());
                viewHolder.expandableText.setContent(bean.getmViewModelWithFlag().getTitle());
                viewHolder.expandableText.setNeedAlwaysShowRight(false);
                viewHolder.expandLayout.setOnClickListener(new GoalMenuClickListener(this,dataIndex, bean));
                viewHolder.expandableText.setOnGetLineCountListener(new ExpandLineCountListener(this,viewHolder));
                viewHolder.getView(R.id.zhankai).setOnClickListener(new ExpandToggleListener(this,viewHolder, bean));
            }

            //9宫格图片
            NineImageView nineImageView = (NineImageView) viewHolder.getView(R.id.nine_image_view);
            ArrayList<ImageAttr> data1 = new ArrayList<>();
            data1.clear();
            int size = 0;
            // The thumbnail list sets the image count, and image_list is read at the same indices,
            // so it must have at least as many entries or get(j) throws. originalUrl and
            // thumbnailUrl both take the thumbnail.
            if (bean.getAlbum() != null && bean.getAlbum().getThumbnail_list() != null) {
                size = bean.getAlbum().getThumbnail_list().size();
            }
            for (int j = 0; j < size; j++) {
                ImageAttr attr = new ImageAttr();
                attr.url = bean.getAlbum().getImage_list().get(j);
                attr.originalUrl = bean.getAlbum().getThumbnail_list().get(j);
                attr.thumbnailUrl = bean.getAlbum().getThumbnail_list().get(j);
                attr.setSelected(true);
                data1.add(attr);
            }
            // A new NineImageViewEventAdapter replaces the grid's adapter on every bind, built
            // from the list assembled above, which is empty when there is no album.
            nineImageView.setAdapter(new NineImageViewEventAdapter(mContext, data1));
            viewHolder.getView(R.id.ll_push_card).setOnClickListener(new GoalMenuItemClickListener(this,dataIndex, bean));

        } else if (holder instanceof LoadMoreViewHolder) {//加载更多
            final LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // When loading is false, the footer hides the progress bar and shows the end text in
            // grey. When it is true, the progress bar shows with the loading text in black.
            if (!loading) {
                try {
                    loadMoreViewHolder.progressBar.setVisibility(View.GONE);
                    loadMoreViewHolder.mTextView.setText(ResourceUtils.getString(mContext,R.string.ymj_load_end));
                    loadMoreViewHolder.mTextView.setTextColor(ResourceUtils.getColor(mContext, R.color.darker_gray));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    loadMoreViewHolder.progressBar.setVisibility(View.VISIBLE);
                    loadMoreViewHolder.mTextView.setText(ResourceUtils.getString(mContext,R.string.ymj_loading));
                    loadMoreViewHolder.mTextView.setTextColor(ResourceUtils.getColor(mContext, R.color.black));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //创建不同的viewholder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The footer and header types are tested before the switch, so they never reach its
        // default branch, which builds a content holder for TYPE_CONTENT and any unknown type.
        if (viewType == TYPE_LOAD_MORE) {
            return new LoadMoreViewHolder(new LoadMoreView(mContext));
        }

        if (viewType == HEADER_VIEW) {
            return new HeaderViewHolder(mHeaderLayout);
        }

        switch (viewType) {
            case TYPE_AD_SINGLE_IMAGE:
            case TYPE_AD_THREE_IMAGE:
            case TYPE_AD_VIDEO:
            case TYPE_AD_LARGE_IMAGE:
            case TYPE_AD_ICON:
            case TYPE_AD_VERTICAL:
                // All six ad types share one express layout; the ad's own view is added into it at
                // bind time.
                return new AdViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.listitem_ad_native_express, parent, false));
            case TYPE_CONTENT:
            default:
                return new FindRecommendViewHolder(LayoutInflater.from(mContext)
                        .inflate(R.layout.item_finds_recommend, parent, false),mContext);
        }
    }

    /**
     * Wraps the header view supplied from outside and gives it full-width, wrap-content
     * RecyclerView layout params, replacing any it had.
     */
    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView mTextView;

        public HeaderViewHolder(View view) {
            super(view);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // On a staggered grid, the footer, large-image ad rows and vertical ad rows span all
        // columns; other rows and other layout managers are left alone. The type is looked up
        // again from the holder's layout position.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            int type = getItemViewType(holder.getLayoutPosition());
            if (type == TYPE_LOAD_MORE || type == TYPE_AD_LARGE_IMAGE || type == TYPE_AD_VERTICAL) {
                StaggeredGridLayoutManager.LayoutParams lp1 = (StaggeredGridLayoutManager.LayoutParams) lp;
                lp1.setFullSpan(true);
            }
        }
    }

    /**
     * Footer state read in onBindViewHolder. It starts true, so the footer shows progress until
     * stopLoading is called, and it is separate from LoadMoreRecyclerView's own loading flag.
     */
    private boolean loading = true;

    private static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        TextView mTextView;

        /**
         * Finds the tip text and progress bar inside the footer view and gives that view
         * full-width, wrap-content params.
         */
        public LoadMoreViewHolder(View view) {
            super(view);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mTextView = (TextView) view.findViewById(R.id.tv_load_more_tip);
            progressBar = view.findViewById(R.id.pb_load_more_progress);
        }
    }

    public void remove(int position) {
        mData.remove(position);
        //之所以是 position+1 是因为有header，列表位置比数据下标多1
        notifyItemRemoved(position+1);//删除动画
        // Triggers a full refresh when this removal left the list empty.
        compatibilityDataSizeChanged(0);
        // Rebinds the rows that moved up so their listeners get the new data index. With 5 entries
        // and index 2 removed, 4 remain, and rows 3 and 4, now entries 2 and 3, are rebound.
        notifyItemRangeChanged(position+1, mData.size()-position);//删除后位置重置
    }

    /**
     * Empties the current list object, then adopts the caller's list, which later addData and
     * remove calls change directly; a full refresh follows.
     */
    public void setData(List<FindRecommondLisEntity.ResultsBean> list) {

        mData.clear();//清空原有数据
        mData=list;
        notifyDataSetChanged();
    }

    /**
     * The dialog form of dislike is always requested. Only ads whose interaction type is 4 also
     * get a download listener tied to this holder.
     */
    private void bindAdView(AdViewHolder holder, TTNativeExpressAd ad, int position) {
        setupDislike(ad, true, position);
        if (ad.getInteractionType() == 4) {
            bindDownloadListener(holder, ad);
        }
    }

    /**
     * With showDislike, a DislikeDialog is attached only when the ad has filter words; otherwise
     * nothing is set. The else branch casts mContext to Activity, so that path needs an Activity
     * context.
     */
    private void setupDislike(TTNativeExpressAd ad, boolean showDislike, int position) {
        if (showDislike) {
            List<FilterWord> words = ad.getFilterWords();
            if (words != null && !words.isEmpty()) {
                DislikeDialog dislikeDialog = new DislikeDialog(mContext, words);
                dislikeDialog.setFilterWordCallback(new FilterWordCallback(this,position));
                ad.setDislikeDialog(dislikeDialog);
            }
        } else {
            ad.setDislikeCallback((Activity) mContext, new DislikeCallback(this, position));
        }

    }

    /**
     * Each bind creates a new listener and stores it under the holder, replacing the one from that
     * holder's previous binding.
     */
    private void bindDownloadListener(AdViewHolder holder, TTNativeExpressAd ad) {
        TTAppDownloadListener downloadListener = new AppDownloadListener(this,holder);
        ad.setDownloadListener(downloadListener);
        downloadListeners.put(holder, downloadListener);
    }

    /**
     * Weak keys let an entry drop out once its holder is no longer strongly reachable, so the map
     * does not keep recycled holders alive.
     */
    Map<AdViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<AdViewHolder, TTAppDownloadListener>();

    /**
     * 列表中展示广告的条目
     */
    static class AdViewHolder extends RecyclerView.ViewHolder {

        /**
         * Null when the inflated layout has no iv_listitem_express; binding then skips placing the
         * ad view.
         */
        FrameLayout expressContainer;

        public AdViewHolder(View itemView) {
            super(itemView);
            expressContainer = (FrameLayout) itemView.findViewById(R.id.iv_listitem_express);
        }
    }

    /**
     * Caches the content row's views from item_finds_recommend; the other views are fetched
     * through getView at bind time.
     */
    static class FindRecommendViewHolder extends BaseViewHolder {
        CircleImageView userheadIv;
        TextView nickText;
        TextView stateText;
        TextView daysText;
        TextView lastTimeText;
        TextView targetText;
        TextView moneyText;
        ExpandableTextView expandableText;
        RelativeLayout expandLayout;
        RelativeLayout selectLayout;
        ImageView selectIcon;

        public FindRecommendViewHolder(View view, Context context) {
            super(view);
            selectLayout= view.findViewById(R.id.rl_pup_select);
            selectIcon= view.findViewById(R.id.iv_pup_select);
            userheadIv = (CircleImageView) view.findViewById(R.id.civ_user_header);
            nickText = (TextView) view.findViewById(R.id.find_use_nick);
            stateText = (TextView) view.findViewById(R.id.find_use_state);
            daysText = (TextView) view.findViewById(R.id.find_use_daka_days);
            lastTimeText = (TextView) view.findViewById(R.id.tv_user_lase_time);
            targetText = (TextView) view.findViewById(R.id.find_item_targent_tv);
            moneyText = (TextView) view.findViewById(R.id.find_target_monet);
            expandableText = (ExpandableTextView) view.findViewById(R.id.tv_expanded_item);
            expandLayout = (RelativeLayout) view.findViewById(R.id.rl_expanded_text2);
        }
    }

    /**
     * Dislike callback registered through setAdActionListener; the adapter keeps at most one, and
     * a new call replaces it.
     */
    public interface AdActionListener {
        void onDislike(int position, int which, String value);
    }

    AdActionListener adActionListener;

    public void setAdActionListener(AdActionListener listener) {
        this.adActionListener = listener;
    }
}
