package com.android.xg.elab.business.ebs.community.adapter.direction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xg.elab.R;
import com.bumptech.glide.Glide;
import com.android.xg.elab.business.ebs.model.PatientDirection;
import com.telnono.arch.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 目录显示
 */
public class DirectionAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    private List<PatientDirection> mData;
    private OnItemClickListener mOnClickItemListener;

    public interface OnItemClickListener {
        void onCLickItem(PatientDirection direction);
    }


    public DirectionAdapter(Context context) {
        mContext=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root is not attached here because RecyclerView adds item views itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_direction, parent, false);
        return new DirectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final PatientDirection direction = mData.get(position);
        if (holder instanceof DirectionViewHolder) {
            ((DirectionViewHolder) holder).tvItemName.setText(direction.getTitle());
            ((DirectionViewHolder) holder).tvItemTime.setText(TimeUtils.millis2String(direction.getCreateTime(), "yyyy/MM/dd"));

            // Folders show a local drawable resource. Other items load a thumbnail URL and show
            // the launcher icon until it arrives.
            if (direction.isDir()) {
                ((DirectionViewHolder) holder).tvDuration.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(direction.getDrawableResId())
                        .centerCrop()
                        .into(((DirectionViewHolder) holder).ivItemPicture);
            } else {
                ((DirectionViewHolder) holder).tvDuration.setVisibility(View.GONE);
                //加载缩略图
                Glide.with(mContext)
                        .load(direction.getThumbnailUrl())
                        .placeholder(R.mipmap.ic_launcher)
                        .centerCrop()
                        .into(((DirectionViewHolder) holder).ivItemPicture);
            }

            // The listener is looked up at click time, so it may be set after binding. Rebinding a
            // recycled holder replaces the captured item.
            holder.itemView.setOnClickListener(v -> {
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.onCLickItem(direction);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called before data is set,
        // even though it indexes mData without a null check.
        return mData == null ? 0 : mData.size();
    }

    public void setDirectionData(List<PatientDirection> data) {
        // The caller's list is kept by reference, not copied, so later changes to it show only
        // after another notify call.
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onClickItemListener) {
        this.mOnClickItemListener = onClickItemListener;
    }

    public List<PatientDirection> getData() {
        if (mData == null) {
            // The empty list is created on demand and stored, so callers can fill it through this
            // reference and then notify.
            mData = new ArrayList<>();
        }
        return mData;
    }

    static class DirectionViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView ivItemPicture;
        AppCompatTextView tvItemName;
        AppCompatTextView tvItemTime;
        AppCompatTextView tvDuration;

        public DirectionViewHolder(View itemView) {
            super(itemView);
            ivItemPicture=itemView.findViewById(R.id.iv_item_direction_picture);
            tvItemName=itemView.findViewById(R.id.tv_item_direction_name);
            tvItemTime=itemView.findViewById(R.id.tv_item_direction_times);
            tvDuration=itemView.findViewById(R.id.tv_duration);
        }
    }
}
