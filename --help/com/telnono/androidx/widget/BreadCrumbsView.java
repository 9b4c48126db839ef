package com.telnono.androidx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnono.androidx.databinding.LayoutBreadcrumbsContainerBinding;
import com.telnono.androidx.databinding.LayoutBreadcrumbsTabBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal trail of path entries ("root > folder > sub"). Tapping an entry drops the entries after it and
 * reports it to the listener.
 */
public class BreadCrumbsView extends FrameLayout {

    public interface OnTabListener {
        void onTabSelected(int index, String title);
    }

    private final List<String> mTabs = new ArrayList<>();
    private final RecyclerView mRecyclerView;
    private OnTabListener mListener;

    public BreadCrumbsView(Context context) {
        this(context, null);
    }

    public BreadCrumbsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BreadCrumbsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = LayoutBreadcrumbsContainerBinding.inflate(LayoutInflater.from(context), this, true).recyclerView;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(new TabAdapter());
    }

    public void setOnTabListener(OnTabListener listener) {
        mListener = listener;
    }

    public void addTab(String title) {
        mTabs.add(title);
        adapter().notifyDataSetChanged();
        mRecyclerView.scrollToPosition(mTabs.size() - 1);
    }

    /** Keeps the entries up to index and drops the rest. */
    public void selectAt(int index) {
        while (mTabs.size() > index + 1) mTabs.remove(mTabs.size() - 1);
        adapter().notifyDataSetChanged();
    }

    public List<String> getTabs() {
        return new ArrayList<>(mTabs);
    }

    private RecyclerView.Adapter<?> adapter() {
        return mRecyclerView.getAdapter();
    }

    private class TabAdapter extends RecyclerView.Adapter<TabHolder> {
        @NonNull
        @Override
        public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TabHolder(LayoutBreadcrumbsTabBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TabHolder holder, int position) {
            holder.binding.tvContent.setText(mTabs.get(position));
            holder.binding.ivArrow.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            holder.itemView.setOnClickListener(v -> {
                int index = holder.getBindingAdapterPosition();
                if (index < 0) return;
                selectAt(index);
                if (mListener != null) mListener.onTabSelected(index, mTabs.get(index));
            });
        }

        @Override
        public int getItemCount() {
            return mTabs.size();
        }
    }

    private static class TabHolder extends RecyclerView.ViewHolder {
        final LayoutBreadcrumbsTabBinding binding;

        TabHolder(LayoutBreadcrumbsTabBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
