package com.android.xg.sdk.hbanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.xg.sdk.R;
import com.android.xg.sdk.databinding.BannerBinding;
import com.android.xg.sdk.hbanner.listener.OnBannerListener;
import com.android.xg.sdk.hbanner.loader.TextureVideoView;
import com.android.xg.sdk.hbanner.loader.TextureViewLoader;
import com.android.xg.sdk.hbanner.loader.TextureViewLoaderInterface;
import com.android.xg.sdk.hbanner.loader.ViewItemBean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of pictures (type 0, loaded with Glide) and videos (type 1, muted and looping through
 * TextureViewLoader). Playing on, each item stays for its own time; the style chooses the indicator
 * (BannerStyle) and the gravity how items fill the view (BannerGravity). Taps reach the OnBannerListener
 * with the item's position.
 */
public class HTextureBanner extends FrameLayout {

    private final BannerBinding binding;
    private final List<ViewItemBean> items = new ArrayList<>();
    private final List<View> pages = new ArrayList<>();
    private final TextureViewLoaderInterface videoLoader = new TextureViewLoader();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int defaultImage;
    private int delayTime;
    private final int scrollTime;
    private boolean autoPlay;
    private int bannerStyle = BannerStyle.NOT_INDICATOR;
    private int viewGravity = BannerGravity.CENTER;
    private boolean showTitle;
    private int current;
    private OnBannerListener onBannerListener;

    private final Runnable playNext = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1 && autoPlay) {
                toPosition((current + 1) % items.size());
            }
        }
    };

    public HTextureBanner(Context context) {
        this(context, null);
    }

    public HTextureBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HBanner);
        delayTime = a.getInt(R.styleable.HBanner_delay_time, 2000);
        scrollTime = a.getInt(R.styleable.HBanner_scroll_time, 800);
        autoPlay = a.getBoolean(R.styleable.HBanner_is_auto_play, true);
        defaultImage = a.getResourceId(R.styleable.HBanner_banner_default_image, 0);
        a.recycle();
        binding = BannerBinding.inflate(LayoutInflater.from(context), this, true);
        if (defaultImage != 0) binding.bannerDefaultImage.setImageResource(defaultImage);
        binding.bannerViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        GestureDetector taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                if (onBannerListener != null && !items.isEmpty()) onBannerListener.OnBannerClick(current);
                return true;
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                if (onBannerListener != null && !items.isEmpty()) onBannerListener.OnBannerDoubleClick(current);
                return true;
            }
        });
        binding.bannerViewPager.setOnTouchListener((v, event) -> {
            taps.onTouchEvent(event);
            return false;
        });
        refreshIndicator();
    }

    public HTextureBanner setOnBannerListener(OnBannerListener listener) {
        onBannerListener = listener;
        return this;
    }

    public HTextureBanner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public HTextureBanner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public HTextureBanner setViews(List<ViewItemBean> views) {
        items.clear();
        if (views != null) items.addAll(views);
        return this;
    }

    public HTextureBanner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            binding.bannerViewPager.setPageTransformer(true, transformer.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            binding.bannerViewPager.setPageTransformer(true, null);
        }
        return this;
    }

    public HTextureBanner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public HTextureBanner setViewGravity(int viewGravity) {
        this.viewGravity = viewGravity;
        return this;
    }

    public HTextureBanner setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public HTextureBanner setViewPagerIsScroll(boolean scroll) {
        binding.bannerViewPager.setScrollable(scroll);
        return this;
    }

    /** Builds the pages of the items set and shows the first. */
    public HTextureBanner start() {
        releasePages();
        for (ViewItemBean item : items) {
            pages.add(createPage(item));
        }
        binding.bannerDefaultImage.setVisibility(items.isEmpty() ? VISIBLE : GONE);
        binding.bannerViewPager.setAdapter(new Pages());
        current = 0;
        select(0);
        return this;
    }

    /** Removes every item and page. */
    public void clearAll() {
        handler.removeCallbacks(playNext);
        items.clear();
        releasePages();
        binding.bannerViewPager.setAdapter(new Pages());
        current = 0;
        refreshIndicator();
    }

    /** Shows the item at the position, clamped to the items (the last one for a position past the end). */
    public void toPosition(int position) {
        if (items.isEmpty()) return;
        int target = Math.max(0, Math.min(position, items.size() - 1));
        if (binding.bannerViewPager.getCurrentItem() != target) {
            binding.bannerViewPager.setCurrentItem(target, true);
        } else {
            select(target);
        }
    }

    public void toNext() {
        if (items.isEmpty()) return;
        toPosition((current + 1) % items.size());
    }

    public void toPre() {
        if (items.isEmpty()) return;
        toPosition((current - 1 + items.size()) % items.size());
    }

    public int getSelectedItemPosition() {
        return current;
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(playNext);
    }

    private void select(int position) {
        if (position < 0 || position >= items.size()) {
            refreshIndicator();
            return;
        }
        View old = current < pages.size() ? pages.get(current) : null;
        if (old instanceof TextureVideoView && current != position) videoLoader.onStop((TextureVideoView) old);
        current = position;
        View page = pages.get(position);
        if (page instanceof TextureVideoView) videoLoader.displayView(getContext(), (TextureVideoView) page);
        refreshIndicator();
        handler.removeCallbacks(playNext);
        int time = items.get(position).getTime();
        long stay = time > 0 ? time : delayTime;
        if (autoPlay && items.size() > 1 && time != Integer.MAX_VALUE) {
            handler.postDelayed(playNext, stay + scrollTime);
        }
    }

    private View createPage(ViewItemBean item) {
        if (item.getType() == 1) {
            TextureVideoView video = videoLoader.createView(getContext(), viewGravity);
            videoLoader.onPrepared(getContext(), item.getUrl(), video, getContext().getCacheDir().getAbsolutePath());
            return video;
        }
        ImageView image = new ImageView(getContext());
        image.setScaleType(viewGravity == BannerGravity.FULL_SCREEN ? ImageView.ScaleType.FIT_XY
                : viewGravity == BannerGravity.CENTER_HORIZONTAL ? ImageView.ScaleType.FIT_CENTER
                : ImageView.ScaleType.CENTER_INSIDE);
        Object url = item.getUrl();
        if (url instanceof Uri) {
            Glide.with(getContext()).load((Uri) url).into(image);
        } else if (url != null) {
            Glide.with(getContext()).load(url.toString()).into(image);
        }
        return image;
    }

    private void releasePages() {
        for (View page : pages) {
            if (page instanceof TextureVideoView) videoLoader.onDestroy((TextureVideoView) page);
        }
        pages.clear();
    }

    private void refreshIndicator() {
        int size = items.size();
        String number = size == 0 ? "" : (current + 1) + "/" + size;
        boolean numbers = bannerStyle == BannerStyle.NUM_INDICATOR || bannerStyle == BannerStyle.NUM_INDICATOR_TITLE;
        binding.numIndicator.setText(number);
        binding.numIndicatorInside.setText(number);
        binding.numIndicator.setVisibility(numbers && size > 0 ? VISIBLE : GONE);
        binding.numIndicatorInside.setVisibility(bannerStyle == BannerStyle.NUM_INDICATOR_TITLE && size > 0 ? VISIBLE : GONE);
        boolean circles = bannerStyle == BannerStyle.CIRCLE_INDICATOR || bannerStyle == BannerStyle.CIRCLE_INDICATOR_TITLE;
        binding.circleIndicator.setVisibility(circles && size > 1 ? VISIBLE : GONE);
        binding.indicatorInside.setVisibility(bannerStyle == BannerStyle.CIRCLE_INDICATOR_TITLE_INSIDE && size > 1 ? VISIBLE : GONE);
        String title = size == 0 ? "" : items.get(current).getTitle();
        binding.bannerTitle.setText(title);
        binding.titleView.setVisibility(showTitle && title != null && !title.isEmpty() ? VISIBLE : GONE);
        binding.bannerType.setText(size == 0 ? "" : items.get(current).getType() == 1 ? "VIDEO" : "IMAGE");
        binding.bannerType.setVisibility(size == 0 ? GONE : VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(playNext);
        super.onDetachedFromWindow();
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = pages.get(position);
            if (page.getParent() != null) ((ViewGroup) page.getParent()).removeView(page);
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
