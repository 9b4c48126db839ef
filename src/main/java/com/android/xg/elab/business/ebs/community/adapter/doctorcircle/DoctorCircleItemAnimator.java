package com.android.xg.elab.business.ebs.community.adapter.doctorcircle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Declines every animation. Each animate call reports its holders finished at once and returns
 * false, so RecyclerView never asks for runPendingAnimations, drops a removed or replaced row's view
 * and recycles its holders, and rows are added, removed and changed in place. isRunning is always
 * false, so nothing waits for an animation to finish.
 */
public class DoctorCircleItemAnimator extends RecyclerView.ItemAnimator{
        @Override
        public boolean animateDisappearance(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull ItemHolderInfo preLayoutInfo, @Nullable ItemHolderInfo postLayoutInfo) {
                dispatchAnimationFinished(viewHolder);
                return false;
        }

        @Override
        public boolean animateAppearance(@NonNull RecyclerView.ViewHolder viewHolder, @Nullable ItemHolderInfo preLayoutInfo, @NonNull ItemHolderInfo postLayoutInfo) {
                dispatchAnimationFinished(viewHolder);
                return false;
        }

        @Override
        public boolean animatePersistence(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull ItemHolderInfo preLayoutInfo, @NonNull ItemHolderInfo postLayoutInfo) {
                dispatchAnimationFinished(viewHolder);
                return false;
        }

        @Override
        public boolean animateChange(@NonNull RecyclerView.ViewHolder oldHolder, @NonNull RecyclerView.ViewHolder newHolder, @NonNull ItemHolderInfo preLayoutInfo, @NonNull ItemHolderInfo postLayoutInfo) {
                dispatchAnimationFinished(oldHolder);
                if (newHolder != oldHolder) {
                        dispatchAnimationFinished(newHolder);
                }
                return false;
        }

        @Override
        public void runPendingAnimations() {

        }

        @Override
        public void endAnimation(@NonNull RecyclerView.ViewHolder item) {

        }

        @Override
        public void endAnimations() {

        }

        @Override
        public boolean isRunning() {
                return false;
        }
}
