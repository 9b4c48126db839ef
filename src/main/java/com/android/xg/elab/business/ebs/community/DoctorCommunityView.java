/*
 * Declares a single method that takes a DiscoveryFragment instance; the interface has no other
 * members.
 */
package com.android.xg.elab.business.ebs.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xg.elab.R;
import com.android.xg.elab.business.ebs.community.adapter.doctorcircle.DoctorCircleAdapter;
import com.android.xg.elab.business.ebs.community.adapter.doctorcircle.DoctorCircleItemAnimator;
import com.android.xg.elab.business.ebs.community.adapter.doctorcircle.MyDecoration;
import com.android.xg.elab.business.ebs.community.bean.CommentBean;
import com.android.xg.elab.business.ebs.community.bean.CommentType;
import com.android.xg.elab.business.ebs.community.bean.DoctorCircleBean;
import com.android.xg.elab.business.ebs.community.bean.UserBean;
import com.android.xg.elab.business.ebs.community.impl.OnDoctorCircleItemClickListener;
import com.android.xg.elab.business.ebs.community.impl.OnDoctorCircleItemClickMoreListener;
import com.android.xg.elab.business.ebs.community.impl.OnDoctorCircleRefreshListener;
import com.android.xg.elab.business.ebs.community.videoview.DoctorVideoBean;
import com.android.xg.elab.model.UIModel;
import com.android.xg.tencent.im.component.input.InputLayout;
import com.android.xg.tencent.im.utils.SoftKeyBoardUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telnono.arch.utils.StringUtils;

import java.util.List;

public class DoctorCommunityView extends ConstraintLayout implements OnDoctorCircleItemClickListener, OnDoctorCircleItemClickMoreListener {
    private final int TotalCount = 0;
    private final int PageSize = DoctorCircleConstant.PageSize;
    private Context mContext;
    private Fragment hostFragment;
    private View rootView;
    private RecyclerView recyclerView;
    private InputLayout inputLayout;
    private SmartRefreshLayout smartRefreshLayout;
    private DoctorCircleAdapter mDoctorCircleAdapter;
    /**
     * Paging cursor: "0" asks for the first page. It is replaced by the lastMomentId of each
     * non-empty page and is kept unchanged when a page comes back empty.
     */
    private String LastMomentId = "0";
    private OnDoctorCircleRefreshListener onDoctorCircleRefreshListener;
    private OnDoctorCircleItemClickListener onDoctorCircleItemClickListener;
    private OnDoctorCircleItemClickMoreListener onDoctorCircleItemClickMoreListener;

    private CommentType commentType;

    /**
     * This field, doctorCircleCommentTemp, realPosition and commentType are written only by
     * onClickComment and read when the input sends its text, so they always describe the most
     * recent comment tap.
     */
    private CommentBean commentTemp;
    private DoctorCircleBean doctorCircleCommentTemp;
    /**
     * Stays -1 until the first comment tap.
     */
    private int realPosition = -1;
    private FragmentManager fragmentManager;

    public DoctorCommunityView(Context context) {
        super(context);
        init(context);
    }

    public DoctorCommunityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DoctorCommunityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DoctorCommunityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor calls this. The three views must be looked up first, because each of the
     * init steps below dereferences them.
     */
    private void init(Context context) {
        this.mContext = context;
        this.rootView = LayoutInflater.from(context).inflate(R.layout.layout_doctor_community, this);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.inputLayout = rootView.findViewById(R.id.chat_input_layout);
        this.smartRefreshLayout = rootView.findViewById(R.id.smart_refresh_layout);

        initSmartRefreshLayout();
        initDoctorCommunity();
        initInputLayout();
    }

    private void initInputLayout() {
        // Leaves only text entry on the input bar.
        inputLayout.disableMoreInput(true);
        inputLayout.disableAudioInput(true);
        // Sends the typed text with the comment saved by the last onClickComment, so that call
        // must come first; on a copy, since for a reply that comment is one the list shows. The
        // input closes even when no listener is set.
        inputLayout.setMessageHandler(text -> {
            if (onDoctorCircleItemClickListener != null) {
                CommentBean outgoing = new CommentBean();
                outgoing.setCommentId(commentTemp.getCommentId());
                outgoing.setCommentType(commentTemp.getCommentType());
                outgoing.setParentUserId(commentTemp.getParentUserId());
                outgoing.setChildUserId(commentTemp.getChildUserId());
                outgoing.setCommentContent(text);
                // The post and position come from the saved fields, so the listener can tell which
                // row to update once the comment is stored.
                onDoctorCircleItemClickListener.onClickComment(doctorCircleCommentTemp, realPosition, commentType, outgoing);
            }
            inputLayout.close();
            return null;
        });

        // Any touch on the list closes the input bar. Returning false lets the list still scroll
        // and handle item clicks.
        recyclerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                inputLayout.close();
            }
            return false;
        });

        // Closes the input bar whenever the keyboard is hidden, so an empty bar is not left open
        // when, for example, the user dismisses the keyboard.
        SoftKeyBoardUtil.SoftKeyboardStateHelper(this, new SoftKeyBoardUtil.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                inputLayout.close();
            }
        });
    }

    private void initDoctorCommunity() {

        // The adapter reports item events to this view, which forwards them to the host's
        // listeners. With stable ids, the list can keep and animate the same item views across the
        // adapter's single-row notify calls.
        this.mDoctorCircleAdapter = new DoctorCircleAdapter(mContext);
        this.mDoctorCircleAdapter.setHasStableIds(true);
        this.mDoctorCircleAdapter.setItemOnClickListener(this);
        this.mDoctorCircleAdapter.setItemOnClickMoreListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MyDecoration itemDecoration = new MyDecoration();
        itemDecoration.setColor(getContext().getColor(R.color.sDividerLineColor));
        itemDecoration.setDividerHeight(5);
        recyclerView.addItemDecoration(itemDecoration);
        // With a PageSize of 10, up to one page of off-screen item views is kept before views are
        // recycled.
        recyclerView.setItemViewCacheSize(PageSize);
        recyclerView.setFocusableInTouchMode(false);
        DoctorCircleItemAnimator doctorCircleItemAnimator = new DoctorCircleItemAnimator();
        recyclerView.setItemAnimator(doctorCircleItemAnimator);
        recyclerView.setAdapter(mDoctorCircleAdapter);
    }

    private void initSmartRefreshLayout() {

        // Load-more starts disabled and is only turned on once setDoctorCircleBeans has handled a
        // response.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(true);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (onDoctorCircleRefreshListener != null) {
                    onDoctorCircleRefreshListener.onLoadMore(LastMomentId, PageSize);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (onDoctorCircleRefreshListener != null) {
                    // The cursor is reset only when a listener exists to receive the request. For
                    // example, a refresh sends ("0", 10), and the next load-more sends the
                    // lastMomentId from that reply with 10.
                    LastMomentId = "0";
                    onDoctorCircleRefreshListener.onRefresh(LastMomentId, PageSize);
                }
            }
        });
    }

    public void enableDelete() {
        this.mDoctorCircleAdapter.enableDelete();
    }

    public void setEnableLoadMore(boolean enable) {
        smartRefreshLayout.setEnableLoadMore(enable);
    }

    public void setEnableRefresh(boolean enable){
        smartRefreshLayout.setEnableRefresh(enable);
    }

    /**
     * Ends both refresh and load-more as failed and removes the current item views, then lets the
     * adapter show the error text.
     */
    public void setError(String text) {
        if (mDoctorCircleAdapter != null) {
            smartRefreshLayout.finishRefresh(false);
            smartRefreshLayout.finishLoadMore(false);
            if (recyclerView.getChildCount() > 0) {
                recyclerView.removeAllViews();
            }
            mDoctorCircleAdapter.setError(text);
        }
    }

    public void setDoctorCircleBeans(UIModel.DoctorCircleWrapperBean doctorCircleWrapperBean) {
        if (mDoctorCircleAdapter != null) {
            // A null result marks the refresh as failed and returns early, so load-more stays in
            // whatever state it was.
            if (doctorCircleWrapperBean == null) {
                smartRefreshLayout.finishRefresh(false);
                return;
            }

            List<DoctorCircleBean> doctorCircleBeans = doctorCircleWrapperBean.getDoctorCircleBeans();
            mDoctorCircleAdapter.setDoctorCircleBeans(doctorCircleBeans);
            // An empty page still replaces the adapter's list, so the list becomes empty. It shows
            // the no-more-data state and keeps the old cursor.
            if (doctorCircleBeans.size() == 0) {
                smartRefreshLayout.finishRefreshWithNoMoreData();
            } else {
                smartRefreshLayout.finishRefresh(true);
                // After a first page whose last id is L, the next onLoadMore sends (L, 10).
                LastMomentId = doctorCircleWrapperBean.getLastMomentId();
                setEnableLoadMore(true);
            }
        } else {
            smartRefreshLayout.finishRefresh(false);
        }
        // This also runs when the adapter is null, so load-more is enabled after any non-null
        // response.
        setEnableLoadMore(true);
    }

    public void addDoctorCircleBeans(UIModel.DoctorCircleWrapperBean doctorCircleWrapperBean) {
        if (mDoctorCircleAdapter != null) {

            List<DoctorCircleBean> doctorCircleBeans = doctorCircleWrapperBean.getDoctorCircleBeans();
            if (doctorCircleBeans.size() == 0) {
                // An empty page ends paging with the no-more-data footer, and the cursor is left
                // unchanged.
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // SmartRefreshLayout's finishLoadMore(delay, success, noMoreData): it finishes
                // after 50 ms as a success and leaves further loading possible.
                smartRefreshLayout.finishLoadMore(50, true, false);
                mDoctorCircleAdapter.addDoctorCircleBeans(doctorCircleBeans);
                LastMomentId = doctorCircleWrapperBean.getLastMomentId();
                setEnableLoadMore(true);
            }
        } else {
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    public void pauseAll() {
        if (mDoctorCircleAdapter != null) {
            mDoctorCircleAdapter.pauseAll();
        }
    }

    /**
     * Forwards the header tap to the host and then pauses all playback in the list, because the
     * tap typically leads away from the list.
     */
    @Override
    public void onClickHeader(UserBean userBean) {
        if (onDoctorCircleItemClickListener != null)
            onDoctorCircleItemClickListener.onClickHeader(userBean);
        if (mDoctorCircleAdapter != null) {
            mDoctorCircleAdapter.pauseAll();
        }
    }

    /**
     * Returns false when no listener is set. Otherwise the listener's result goes back to the
     * adapter unchanged.
     */
    @Override
    public boolean onClickPrise(DoctorCircleBean doctorCircleBean, int realPosition, boolean currentStatus) {
        if (onDoctorCircleItemClickListener == null)
            return false;
        return onDoctorCircleItemClickListener.onClickPrise(doctorCircleBean, realPosition, currentStatus);
    }

    @Override
    public boolean onClickFavourite(DoctorCircleBean doctorCircleBean, int realPosition, boolean currentStatus) {
        if (onDoctorCircleItemClickListener == null)
            return false;
        return onDoctorCircleItemClickListener.onClickFavourite(doctorCircleBean, realPosition, currentStatus);
    }

    /**
     * Does not forward to the host at this point. It saves the target and opens the input, and the
     * host is only called once text is sent through the message handler.
     */
    @Override
    public void onClickComment(DoctorCircleBean element, int realPosition, CommentType type, CommentBean commentBean) {
        this.doctorCircleCommentTemp = element;
        this.commentTemp = commentBean;
        this.realPosition = realPosition;
        this.commentType = type;

        if (commentType == CommentType.COMMENT_TYPE_SINGLE) {
            inputLayout.open(getContext().getString(R.string.elab_ebs_comment));
        } else {
            // The reply hint is the reply label followed by the parent user's name, or by the
            // child user's name when the parent name is empty.
            String text = getContext().getString(R.string.elab_ebs_reply) + (StringUtils.isEmpty(commentBean.getParentUserName()) ? commentBean.getChildUserName() : commentBean.getParentUserName());
            inputLayout.open(text);
        }
    }

    @Override
    public void onClickShare(String momentId) {
        if (onDoctorCircleItemClickListener != null)
            onDoctorCircleItemClickListener.onClickShare(momentId);
    }

    @Override
    public void onPlayVideo(DoctorCircleBean doctorCircleBean, int videoPosition) {
        if (onDoctorCircleItemClickListener != null) {
            onDoctorCircleItemClickListener.onPlayVideo(doctorCircleBean, videoPosition);
        }
    }

    @Override
    public void onFullScreen(DoctorVideoBean doctorVideoBean) {
        if (onDoctorCircleItemClickListener != null)
            onDoctorCircleItemClickListener.onFullScreen(doctorVideoBean);
    }

    /**
     * Deletion goes to the separate more-listener, not to the item click listener.
     */
    @Override
    public void onDeleteItem(DoctorCircleBean doctorCircleBean, int realPosition) {
        if (onDoctorCircleItemClickMoreListener != null) {
            onDoctorCircleItemClickMoreListener.onDeleteItem(doctorCircleBean, realPosition);
        }
    }

    public void setFragmentManager(Fragment fragment) {
        this.hostFragment = fragment;
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public void setFragmentManager(FragmentActivity fragmentActivity) {
        this.fragmentManager = fragmentActivity.getSupportFragmentManager();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setOnDoctorCircleRefreshListener(OnDoctorCircleRefreshListener onDoctorCircleRefreshListener) {
        this.onDoctorCircleRefreshListener = onDoctorCircleRefreshListener;
    }

    public void setDoctorCircleItemClickListener(OnDoctorCircleItemClickListener onDoctorCircleItemClickListener) {
        this.onDoctorCircleItemClickListener = onDoctorCircleItemClickListener;
    }

    public void setDoctorCircleItemClickMoreListener(OnDoctorCircleItemClickMoreListener onDoctorCircleItemClickMoreListener) {
        this.onDoctorCircleItemClickMoreListener = onDoctorCircleItemClickMoreListener;
    }

    /**
     * The host passes back the realPosition it received in a click callback, so the adapter
     * updates just that row once the server call finishes.
     */
    public void notifyPraiseChange(boolean isSelected, int realPosition) {
        mDoctorCircleAdapter.notifyPraiseChange(isSelected, realPosition);
    }

    public void notifyViewCountChange(int viewCount, int realPosition) {
        mDoctorCircleAdapter.notifyViewCountChange(viewCount, realPosition);
    }

    public void notifyCommentChange(CommentBean comment, int realPosition) {
        mDoctorCircleAdapter.notifyCommentChange(comment, realPosition);
    }

    public void notifyFavouriteChange(boolean isSelected, int realPosition) {
        mDoctorCircleAdapter.notifyFavouriteChange(isSelected, realPosition);
    }

    public void notifyRemoveFavourite(boolean isSelected, int realPosition) {
        mDoctorCircleAdapter.notifyRemoveFavourite(isSelected, realPosition);
    }

    public void notifyDeleteItem(int realPosition) {
        mDoctorCircleAdapter.notifyDeleteItem(realPosition);
    }
}
