/*
 * Feeds a RecyclerView of community posts from a list of DoctorCircleBean, picking a row layout
 * from each bean's view type and showing one placeholder row while the list is null or empty. A
 * full bind fills the shared header, counters, action buttons and praise/comment block, then the
 * row's own content; of the row types, only video rows get data. Partial refreshes run through
 * payload tokens posted by the notify methods, pauseOtherVideo and pauseAll, and makePayload
 * updates just the views each token names. Each item's play flag is shared state between binds and
 * player callbacks. Starting a video sets that item's flag and clears the others, detaching a row
 * or pauseAll clears flags, and a bind starts or pauses the player from the flag. Clicks go to the
 * two listeners the caller sets, with the position captured at bind time.
 */
package com.android.xg.elab.business.ebs.community.adapter.doctorcircle;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xg.elab.R;
import com.android.xg.elab.business.ebs.community.bean.CommentBean;
import com.android.xg.elab.business.ebs.community.bean.CommentType;
import com.android.xg.elab.business.ebs.community.bean.DoctorCircleBean;
import com.android.xg.elab.business.ebs.community.comment.CommentWidget;
import com.android.xg.elab.business.ebs.community.impl.OnDoctorCircleItemClickListener;
import com.android.xg.elab.business.ebs.community.impl.OnDoctorCircleItemClickMoreListener;
import com.android.xg.elab.business.ebs.community.praise.PraiseWidget;
import com.android.xg.elab.business.ebs.community.videoview.DoctorMediaController;
import com.android.xg.elab.business.ebs.community.videoview.DoctorVideoBean;
import com.android.xg.elab.business.ebs.community.videoview.OnStatusListener;
import com.android.xg.elab.business.ebs.community.videoview.SDoctorVideoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.telnono.arch.glide.GlideRoundTransform;
import com.telnono.arch.utils.StringUtils;
import com.telnono.arch.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DoctorCircleAdapter extends RecyclerView.Adapter<DoctorCircleAdapter.DoctorCircleViewHolder> {

    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    /**
     * Null before the first setDoctorCircleBeans and again after setError; null makes the
     * placeholder show loading or error text, an empty list makes it show the empty text.
     */
    private List<DoctorCircleBean> mDoctorCircleBeans;
    private OnDoctorCircleItemClickListener onDoctorCircleItemClickListener;
    private OnDoctorCircleItemClickMoreListener onDoctorCircleItemClickMoreListener;
    /**
     * Read only while the list is null; a value StringUtils.isEmpty accepts makes the placeholder
     * show the loading text instead.
     */
    private String errorMsg = "";
    /**
     * Set by enableDelete and never cleared here; it decides whether the more button, which
     * triggers the delete callback, is visible.
     */
    private boolean enableDelete = false;

    public DoctorCircleAdapter(@NonNull Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setItemOnClickListener(OnDoctorCircleItemClickListener onDoctorCircleItemClickListener) {
        this.onDoctorCircleItemClickListener = onDoctorCircleItemClickListener;
    }

    public void setItemOnClickMoreListener(OnDoctorCircleItemClickMoreListener onDoctorCircleItemClickMoreListener) {
        this.onDoctorCircleItemClickMoreListener = onDoctorCircleItemClickMoreListener;
    }

    /**
     * View types come from getItemViewType: -2 for the placeholder, otherwise the bean's own type.
     * Types 0 to 3 each inflate their own layout into a holder subclass that shares the base
     * holder's header and footer views.
     */
    @NonNull
    @Override
    public DoctorCircleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // -2 is the placeholder type shown while the list is loading, failed or empty
        if (viewType == -2) {
            return new EmptyViewHolder(mLayoutInflater.inflate(R.layout.item_doctor_circle_empty, parent, false));
        } else if (viewType == 0) {
            return new OnlyWordViewHolder(mLayoutInflater.inflate(R.layout.item_doctor_circle_only_word, parent, false));
        } else if (viewType == 1) {
            return new WordAndImagesViewHolder(mLayoutInflater.inflate(R.layout.item_doctor_circle_word_and_images, parent, false));
        } else if (viewType == 2) {
            return new WordAndVideosViewHolder(mLayoutInflater.inflate(R.layout.item_doctor_circle_word_and_videos, parent, false));
        } else if (viewType == 3) {
            return new WordAndUrlViewHolder(mLayoutInflater.inflate(R.layout.item_doctor_circle_word_and_url, parent, false));
        } else {
            return null;
        }
    }

    /**
     * The placeholder gets only its text. For real rows the bean is looked up by layout position,
     * and a video row is filled first with the shared header and footer, then with its video
     * content.
     */
    @Override
    public void onBindViewHolder(@NonNull DoctorCircleViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            // Null list: loading text until setError stores a message, then that message. Empty
            // list: the empty text.
            if (mDoctorCircleBeans == null) {
                if (StringUtils.isEmpty(errorMsg)) {
                    ((EmptyViewHolder) holder).tvLoading.setText(R.string.ebs_loading);
                } else {
                    ((EmptyViewHolder) holder).tvLoading.setText(errorMsg);
                }
            } else if (mDoctorCircleBeans.size() == 0) {
                ((EmptyViewHolder) holder).tvLoading.setText(R.string.ebs_empty);
            }
            // Placeholder rows have no bean, so binding stops here before any list lookup.
            return;
        }
        // The layout position, not the position argument, picks the bean, and this same value is
        // captured by every click callback as the item's index.
        final int layoutPosition = holder.getLayoutPosition();
        // Skips a holder whose position is past the current list, e.g. layout position 5 with a
        // 5-item list.
        if (mDoctorCircleBeans == null || layoutPosition >= mDoctorCircleBeans.size())
            return;
        DoctorCircleBean bean = mDoctorCircleBeans.get(layoutPosition);
        if (holder instanceof OnlyWordViewHolder) {

        } else if (holder instanceof WordAndUrlViewHolder) {

        } else if (holder instanceof WordAndImagesViewHolder) {

        } else if (holder instanceof WordAndVideosViewHolder) {
            makeUserBaseData(holder, bean, layoutPosition);
            makeWorldAndVideoData(((WordAndVideosViewHolder) holder), bean, layoutPosition);
        }
    }

    /**
     * Several payloads can be merged into one bind; an empty list means a full rebind, otherwise
     * only the named parts change and the player keeps its state.
     */
    @Override
    public void onBindViewHolder(@NonNull DoctorCircleViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            makePayload(holder, position, payloads);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull DoctorCircleViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull DoctorCircleViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        // When a video row leaves the window its item's play flag is cleared, so a later full bind
        // pauses instead of restarting it, and the player is paused showing its cover.
        if (holder instanceof WordAndVideosViewHolder) {
            if (mDoctorCircleBeans != null) {
                // The adapter position can be RecyclerView.NO_POSITION (-1) for a row already
                // removed, so the range check guards the lookup.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition >= 0 && adapterPosition < mDoctorCircleBeans.size() && mDoctorCircleBeans.size() != 0) {
                    mDoctorCircleBeans.get(adapterPosition).getWordAndVideoBean().setPlay(false);
                }
            }
            ((WordAndVideosViewHolder) holder).videoView.pauseWithCover();
        }
    }

    @Override
    public void onViewRecycled(@NonNull DoctorCircleViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Reads the bean by the position argument directly, so the list must be non-null and hold that
     * position, as it does for payloads posted by this class's notify methods.
     */
    private void makePayload(@NonNull DoctorCircleViewHolder holder, int position, @NonNull List<Object> payloads) {
        DoctorCircleBean bean = mDoctorCircleBeans.get(position);
        if (holder instanceof OnlyWordViewHolder) {

        } else if (holder instanceof WordAndUrlViewHolder) {

        } else if (holder instanceof WordAndImagesViewHolder) {

        } else if (holder instanceof WordAndVideosViewHolder) {
            // Tokens are applied in list order; e.g. notifyPraiseChange followed by
            // notifyCommentChange before the next layout delivers both Praise and Comment to one
            // call.
            for (int i = 0; i < payloads.size(); i++) {
                // Tokens are matched against the same literal strings this class passes to
                // notifyItemChanged.
                if (payloads.get(i) == "Praise") {
                    // A praise change alters both the icon and the praiser list, so the
                    // praise/comment block is redrawn as well.
                    holder.ivPraise.setSelected(bean.isPraise());
                    makePraiseAndComment(holder, bean, position);
                } else if (payloads.get(i) == "Favourite") {
                    /**
                     * 仅仅做改变收藏
                     */
                    holder.ivFavourite.setSelected(bean.isFavourite());
                } else if (payloads.get(i) == "ViewCount") {
                    /**
                     * 仅仅做改变浏览量
                     */
                    holder.tvEyeViewCount.setText(String.format(mContext.getResources().getString(R.string.eye_view_count),
                            bean.getViewCount() + ""));
                } else if (payloads.get(i) == "Comment") {
                    /**
                     * 只刷新添加评论
                     */
                    makePraiseAndComment(holder, bean, position);
                } else if (payloads.get(i) == "Video") {
                    /**
                     * 暂停视频
                     */
                    ((WordAndVideosViewHolder) holder).videoView.pause();
                }
            }
        }
    }

    /**
     * Sets everything the base holder shares. Each bind replaces the click listeners, whose
     * lambdas capture this bind's bean and position, so a recycled holder calls back with its
     * current item.
     */
    private void makeUserBaseData(@NonNull DoctorCircleViewHolder holder, DoctorCircleBean bean, int position) {
        holder.tvNickName.setText(bean.getUserBean().getUserName());
        // The more button shows only after enableDelete; its click passes the bean and bound
        // position to the delete callback.
        holder.ivMore.setVisibility(enableDelete ? View.VISIBLE : View.GONE);
        holder.ivMore.setOnClickListener(v -> {
            onDoctorCircleItemClickMoreListener.onDeleteItem(bean, position);
        });
        // The avatar is center-cropped, then rounded; the launcher icon shows until the image
        // loads.
        Glide.with(mContext)
                .load(bean.getUserBean().getUserAvatarUrl())
                .placeholder(R.mipmap.ic_launcher)
                .transform(new CenterCrop(), new GlideRoundTransform(4))
                .into(holder.ivAvatar);

        // eye_view_count is a format string that takes the count as a string argument.
        holder.tvEyeViewCount.setText(String.format(mContext.getResources().getString(R.string.eye_view_count),
                bean.getViewCount() + ""));

        /**
         * 显示日期
         */
        holder.tvPublishTime.setText(buildDate(bean.getCreatedTime()));

        holder.ivAvatar.setOnClickListener(v -> {
            if (onDoctorCircleItemClickListener != null) {
                onDoctorCircleItemClickListener.onClickHeader(bean.getUserBean());
            }
        });

        holder.ivShare.setVisibility(View.VISIBLE);

        holder.ivShare.setOnClickListener(v -> {
            if (onDoctorCircleItemClickListener != null) {
                onDoctorCircleItemClickListener.onClickShare(bean.getMomentId());
            }
        });

        holder.ivComment.setOnClickListener(v -> {
            if (onDoctorCircleItemClickListener != null) {
                // A top-level comment starts from a new CommentBean from the companion's toBuild
                // with COMMENT_TYPE_SINGLE; replies to an existing comment come from
                // makePraiseAndComment with COMMENT_TYPE_REPLY.
                onDoctorCircleItemClickListener.onClickComment(bean, position, CommentType.COMMENT_TYPE_SINGLE, CommentBean.Companion.toBuild());
            }
        });

        // The icon mirrors bean.isPraise. A click passes the current state and does not toggle the
        // icon; it changes only when notifyPraiseChange updates the bean and posts Praise.
        holder.ivPraise.setSelected(bean.isPraise());
        holder.ivPraise.setOnClickListener(v -> {
            if (onDoctorCircleItemClickListener != null) {
                onDoctorCircleItemClickListener.onClickPrise(bean, position, holder.ivPraise.isSelected());
            }
        });

        // Same pattern as praise: the state is read from the bean, and a click reports the current
        // state, which changes only through notifyFavouriteChange.
        holder.ivFavourite.setSelected(bean.isFavourite());
        holder.ivFavourite.setOnClickListener(v -> {
            if (onDoctorCircleItemClickListener != null) {
                onDoctorCircleItemClickListener.onClickFavourite(bean, position, holder.ivFavourite.isSelected());
            }
        });

        makePraiseAndComment(holder, bean, position);
    }

    /**
     * Runs on full binds and on Praise and Comment payloads. The container is shown when either
     * part is shown, and the divider only when both are. E.g. praise shown, comments hidden:
     * container and praise widget visible, divider and comment widget gone.
     */
    private void makePraiseAndComment(@NonNull DoctorCircleViewHolder holder, DoctorCircleBean bean, int position) {
        /**
         * 评论和点赞数据显示相关
         */
        if (bean.isShowPraise() || bean.isShowComment()) {
            holder.layoutPraiseAndComment.setVisibility(View.VISIBLE);
            if (bean.isShowComment() && bean.isShowPraise()) {
                holder.viewLine.setVisibility(View.VISIBLE);
            } else {
                holder.viewLine.setVisibility(View.GONE);
            }

            if (bean.isShowPraise()) {
                holder.praiseWidget.setVisibility(View.VISIBLE);
                // Receives the bean's current praise list on every call, including payload
                // refreshes.
                holder.praiseWidget.addPraises(bean.getPraiseBeans());
            } else {
                holder.praiseWidget.setVisibility(View.GONE);
            }

            if (bean.isShowComment()) {
                holder.commentWidget.setVisibility(View.VISIBLE);
                holder.commentWidget.addComments(bean.getCommentBeans(), false);
            } else {
                holder.commentWidget.setVisibility(View.GONE);
            }
        } else {
            holder.layoutPraiseAndComment.setVisibility(View.GONE);
        }
        // 点击某条评论时回复该评论
        holder.commentWidget.setOnCommentItemClickListener(commentBean -> {
            // Set on each call, even when comments are hidden, and bound to this bean and
            // position.
            if (onDoctorCircleItemClickListener != null) {
                onDoctorCircleItemClickListener.onClickComment(bean, position, CommentType.COMMENT_TYPE_REPLY, commentBean);
            }
        });
    }

    /**
     * Called from a player's onStart. Items are matched by momentId with equals, so every item
     * needs a non-null momentId and a non-null word-and-video bean, non-video rows included. E.g.
     * items A (playing), B, C at 0 to 2; starting C sets C's flag, clears A's and posts Video at
     * 0, while B gets no notify.
     */
    private void pauseOtherVideo(DoctorCircleBean bean) {
        if (mDoctorCircleBeans != null) {
            for (int i = 0; i < mDoctorCircleBeans.size(); i++) {
                DoctorCircleBean item = mDoctorCircleBeans.get(i);
                if (item.getMomentId().equals(bean.getMomentId())) {
                    item.getWordAndVideoBean().setPlay(true);
                } else {
                    if (item.getWordAndVideoBean().isPlay()) {
                        item.getWordAndVideoBean().setPlay(false);
                        // The Video payload pauses only that player, without rebinding the row or
                        // resetting its view.
                        notifyItemChanged(i, "Video");
                    } else {
                        item.getWordAndVideoBean().setPlay(false);
                    }
                }
            }
        }
    }

    /**
     * Each bind builds a new DoctorVideoBean from the item's cover and video paths, plus a new
     * media controller and status listener, so a recycled player takes on this row's video and
     * callbacks.
     */
    private void makeWorldAndVideoData(WordAndVideosViewHolder holder, DoctorCircleBean doctorCircleBean, int position) {
        DoctorVideoBean videoBean = new DoctorVideoBean();
        /**
         * 数据展示
         */
        if (StringUtils.isTrimEmpty(doctorCircleBean.getWordAndVideoBean().getContent())) {
            holder.tvContent.setVisibility(View.GONE);
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(doctorCircleBean.getWordAndVideoBean().getContent());
        }
        if (StringUtils.isTrimEmpty(doctorCircleBean.getWordAndVideoBean().getTitle())) {
            holder.tvTitle.setVisibility(View.GONE);
        } else {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(doctorCircleBean.getWordAndVideoBean().getTitle());
        }
        // A row that is not playing is paused; setDoctorVideoBean below then shows its cover.
        if (!doctorCircleBean.getWordAndVideoBean().isPlay()) {
            holder.videoView.pause();
        }
        videoBean.setCoverPath(doctorCircleBean.getWordAndVideoBean().getCoverPath());
        videoBean.setVideoPath(doctorCircleBean.getWordAndVideoBean().getVideoPath());
        holder.videoView.setDoctorVideoBean(videoBean);
        holder.videoView.setMediaController(new DoctorMediaController(mContext));
        // onStart updates the play flags across the whole list before telling the listener, so
        // only one item stays marked as playing.
        holder.videoView.setOnStatusListener(new OnStatusListener() {
            @Override
            public void onStart() {
                pauseOtherVideo(doctorCircleBean);
                if (onDoctorCircleItemClickListener != null) {
                    onDoctorCircleItemClickListener.onPlayVideo(doctorCircleBean, position);
                }
            }

            @Override
            public void onFullScreen(DoctorVideoBean bean) {
                if (onDoctorCircleItemClickListener != null) {
                    onDoctorCircleItemClickListener.onFullScreen(bean);
                }
            }
        });
        // On a full bind the play flag drives the player, so a rebind keeps a playing row playing.
        // It starts only now, with this row's video, controller and listener in place.
        if (doctorCircleBean.getWordAndVideoBean().isPlay()) {
            holder.videoView.start();
        }
    }

    /**
     * Zero means no time and gives an empty string; any other value is taken as epoch milliseconds
     * and formatted with the pattern MM-dd HH:mm.
     */
    private String buildDate(long time) {
        if (time == 0) return "";
        String date = TimeUtils.getString(new Date(time), TimeUtils.
                getSafeDateFormat("MM-dd HH:mm"), 0, 1);
        return date;
    }

    /**
     * Never below 1, since a null or empty list counts the placeholder row: 0 items gives 1, 3
     * items give 3.
     */
    @Override
    public int getItemCount() {
        int size = (mDoctorCircleBeans == null) ? 0 : mDoctorCircleBeans.size();
        return size == 0 ? 1 : size;
    }

    /**
     * Matches getItemCount: with size 0 the only position is the placeholder and gets -2;
     * otherwise the bean's type is returned, and onCreateViewHolder maps 0 to 3.
     */
    @Override
    public int getItemViewType(int position) {
        int size = (mDoctorCircleBeans == null) ? 0 : mDoctorCircleBeans.size();
        if (size == 0) {
            return -2;
        } else {
            return mDoctorCircleBeans.get(position).getViewType();
        }
    }

    /**
     * Ids equal positions, so an item's id shifts when rows before it are removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Like pauseOtherVideo with no item spared: clears every play flag and posts a Video payload
     * only for rows that were playing. It has the same precondition of a word-and-video bean on
     * every item.
     */
    public void pauseAll() {
        if (mDoctorCircleBeans != null) {
            for (int i = 0; i < mDoctorCircleBeans.size(); i++) {
                DoctorCircleBean item = mDoctorCircleBeans.get(i);
                if (item.getWordAndVideoBean().isPlay()) {
                    item.getWordAndVideoBean().setPlay(false);
                    notifyItemChanged(i, "Video");
                } else {
                    item.getWordAndVideoBean().setPlay(false);
                }
            }
        }
    }

    /**
     * Keeps the list non-null, so the placeholder shows the empty text rather than loading; it
     * does nothing while the list is null.
     */
    public void removeDoctorCircleBeans() {
        if (mDoctorCircleBeans != null) {
            mDoctorCircleBeans.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Nulls the list so the placeholder shows this message. The message stays stored, but it shows
     * only while the list is null, so a later setDoctorCircleBeans hides it.
     */
    public void setError(String errorMsg) {
        this.errorMsg = errorMsg;
        if (mDoctorCircleBeans != null) {
            mDoctorCircleBeans.clear();
            mDoctorCircleBeans = null;
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents by copying the given items into the adapter's own list, so later adds
     * or removes on the caller's list don't reach the adapter; an empty argument shows the empty
     * text.
     */
    public void setDoctorCircleBeans(List<DoctorCircleBean> doctorCircleBeans) {
        if (mDoctorCircleBeans == null)
            mDoctorCircleBeans = new ArrayList<>();
        mDoctorCircleBeans.clear();
        mDoctorCircleBeans.addAll(doctorCircleBeans);
        Log.i("TTTTTTTTTTTTTTTTTTTTTTTT", "setDoctorCircleBeans: " + mDoctorCircleBeans.size());
        notifyDataSetChanged();
    }

    /**
     * Appends a further page; while the list is null the call goes through setDoctorCircleBeans so
     * the list gets created. All rows are rebound.
     */
    public void addDoctorCircleBeans(List<DoctorCircleBean> doctorCircleBeans) {
        if (mDoctorCircleBeans == null) {
            setDoctorCircleBeans(doctorCircleBeans);
        } else {
            mDoctorCircleBeans.addAll(doctorCircleBeans);
            Log.i("TTTTTTTTTTTTTTTTTTTTTTTT", "addDoctorCircleBeans: " + mDoctorCircleBeans.size());
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the praise result as the new praised state and posts Praise so only the icon and the
     * praise/comment block rebind; the position must be inside the list.
     */
    public void notifyPraiseChange(boolean success, int position) {
        mDoctorCircleBeans.get(position).setPraise(success);
        notifyItemChanged(position, "Praise");
    }

    /**
     * Stores the favourite result and posts Favourite, which updates only the favourite icon's
     * selected state.
     */
    public void notifyFavouriteChange(boolean success, int position) {
        mDoctorCircleBeans.get(position).setFavourite(success);
        notifyItemChanged(position, "Favourite");
    }

    /**
     * Removes the item and rebinds every row, so the positions captured by click callbacks match
     * the shorter list.
     */
    public void notifyRemoveFavourite(boolean success, int position) {
        mDoctorCircleBeans.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Stores the new count and posts ViewCount so only the counter text is rewritten.
     */
    public void notifyViewCountChange(int viewCount, int position) {
        mDoctorCircleBeans.get(position).setViewCount(viewCount);
        notifyItemChanged(position, "ViewCount");
    }

    /**
     * Adds the comment to the bean, then posts Comment so only the praise/comment block rebinds.
     */
    public void notifyCommentChange(CommentBean commentBeans, int position) {
        mDoctorCircleBeans.get(position).addCommentBean(commentBeans);
        notifyItemChanged(position, "Comment");
    }

    /**
     * The full refresh after the removal rebinds the remaining rows, so each click callback's
     * captured position matches its new index.
     */
    public void notifyDeleteItem(int position) {
        mDoctorCircleBeans.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Affects rows bound after the call; rows already bound keep the more button hidden until they
     * are rebound.
     */
    public void enableDelete() {
        enableDelete = true;
    }

    /**
     * Looks up the header and footer views shared by every row layout; a field whose id a layout
     * lacks stays null, and the placeholder row uses only tvLoading.
     */
    class DoctorCircleViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout layoutPraiseAndComment;
        public CommentWidget commentWidget;
        public View viewLine;
        public PraiseWidget praiseWidget;
        public AppCompatImageView ivMore;

        public AppCompatImageView ivAvatar;
        public AppCompatTextView tvNickName;
        /**
         * 发布时间
         */
        public AppCompatTextView tvPublishTime;
        /**
         * 浏览量
         */
        public AppCompatTextView tvEyeViewCount;
        public AppCompatImageView ivShare;
        public AppCompatImageView ivComment;
        public AppCompatImageView ivPraise;
        public AppCompatImageView ivFavourite;

        public DoctorCircleViewHolder(View itemView) {
            super(itemView);
            layoutPraiseAndComment = itemView.findViewById(R.id.layout_praise_and_comment);
            commentWidget = itemView.findViewById(R.id.vertical_comment_widget);
            viewLine = itemView.findViewById(R.id.view_line);
            praiseWidget = itemView.findViewById(R.id.praise_widget);
            ivMore = itemView.findViewById(R.id.iv_more);
            viewLine = itemView.findViewById(R.id.view_line);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvNickName = itemView.findViewById(R.id.tv_nick_name);
            tvPublishTime = itemView.findViewById(R.id.tv_publish_time);
            tvEyeViewCount = itemView.findViewById(R.id.tv_eye_view_count);
            ivShare = itemView.findViewById(R.id.iv_share);
            ivComment = itemView.findViewById(R.id.iv_comment);
            ivPraise = itemView.findViewById(R.id.iv_praise);
            ivFavourite = itemView.findViewById(R.id.iv_favourite);

        }
    }


    /**
     * Holder for the single placeholder row that shows the loading, error or empty text.
     */
    class EmptyViewHolder extends DoctorCircleViewHolder {

        public AppCompatTextView tvLoading;

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvLoading = itemView.findViewById(R.id.tv_empty);
        }
    }

    class OnlyWordViewHolder extends DoctorCircleViewHolder {

        public OnlyWordViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class WordAndImagesViewHolder extends DoctorCircleViewHolder {

        public WordAndImagesViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds the title, content and player views for video rows, all bound in makeWorldAndVideoData.
     */
    class WordAndVideosViewHolder extends DoctorCircleViewHolder {

        public AppCompatTextView tvTitle;
        public AppCompatTextView tvContent;
        /**
         * Its start, pause and pauseWithCover calls are driven by the play flags held in the list.
         */
        public SDoctorVideoView videoView;

        public WordAndVideosViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            videoView = itemView.findViewById(R.id.video_view);
        }
    }

    class WordAndUrlViewHolder extends DoctorCircleViewHolder {

        public WordAndUrlViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
