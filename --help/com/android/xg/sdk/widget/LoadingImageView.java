package com.android.xg.sdk.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import com.android.xg.sdk.R;

/**
 * Image view that spins its loading drawable while shown; show() starts the spin and dismiss()
 * stops it and hides the view.
 */
public class LoadingImageView extends AppCompatImageView {



    private RotateAnimation rotateAnimation = null;

    public LoadingImageView(Context context) {
        super(context);
        init(context);
    }

    public LoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingImageView(Context context, AttributeSet attrs, int  defStyleRes) {
        super(context, attrs, defStyleRes);
        init(context);
    }

    private void init(Context mContext) {

    }

    private RotateAnimation rotate() {
        // Pivot at half the view's own width and height, so it turns around its centre, one full
        // turn from 0 to 360 degrees.
        RotateAnimation rotate = new RotateAnimation(0, 360,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setStartTime(0);//开始时间
        rotate.setDuration(1200);//设定一个动画的时间
        //添加动画样式
        rotate.setFillAfter(true);
        // Constant angular speed, so repeated 1200 ms turns join without easing at each restart.
        rotate.setInterpolator(new LinearInterpolator());
        //循环动画的模式
        rotate.setRepeatMode(RotateAnimation.RESTART);
        //当前动画重复执行的次数
        rotate.setRepeatCount(Integer.MAX_VALUE);
        return rotate;
    }


    private void ani() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
        animator.setDuration(1200);
        // A repeat count of -1 repeats forever.
        animator.setRepeatCount(-1);
        animator.setRepeatMode(RotateAnimation.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }


    public void show() {
        setVisibility(View.VISIBLE);
        setBackgroundResource(R.drawable.icon_video_loading);
        // A new animation on every call; dismiss() can only cancel the one last stored here.
        rotateAnimation = rotate();
        rotateAnimation.reset();
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        setAnimation(rotateAnimation);
    }

    public void dismiss() {
        // Still null if show() never ran; dismiss() then only clears the background and hides.
        if (rotateAnimation != null) {
            rotateAnimation.reset();
            rotateAnimation.cancel();
        }
        setBackground(null);
        setVisibility(View.GONE);
    }


}
