package com.telnono.arch.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnono.arch.R;
import com.telnono.arch.base.impl.BaseInterface;
import com.telnono.arch.base.origin.OriginalFragment;

/**
 * Inflates getLayout() with data binding and looks up the shared toolbar views by fixed ids.
 * Missing ids leave the matching fields null.
 */
@Deprecated
public abstract class BaseFragment<B extends ViewDataBinding> extends OriginalFragment implements BaseInterface {


    /**
     * 布局的最外层视图
     */
    protected View rootContentView;

    /**
     * Toolbar
     */
    public Toolbar toolbar;

    /**
     * 右侧文本
     */
    public TextView rightView;

    /**
     * 标题
     */
    public TextView titleView;

    /**
     * 标题左侧图标
     */
    private AppCompatImageView titleIcon;

    /**
     * 标题右侧图标
     */
    private AppCompatImageView titleRightIcon;

    /**
     * 左侧文本
     */
    public TextView leftView;

    protected B mDataBinding;

    @Override
    public abstract int getLayout();

    @Override
    public void init(View view) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        // The fragment, not its view lifecycle, is the owner, so LiveData bound in the layout is
        // observed for the fragment's whole lifetime.
        mDataBinding.setLifecycleOwner(this);
        rootContentView = mDataBinding.getRoot();
        toolbar = rootContentView.findViewById(R.id.view_toolbar_toolbar);
        rightView = rootContentView.findViewById(R.id.view_toolbar_righttv);
        titleView = rootContentView.findViewById(R.id.view_toolbar_title);
        titleIcon = rootContentView.findViewById(R.id.view_toolbar_icon);
        titleRightIcon = rootContentView.findViewById(R.id.view_right_icon);
        leftView = rootContentView.findViewById(R.id.view_toolbar_lefttv);
        init(rootContentView);
        return rootContentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment whose view was never created.
        if (mDataBinding != null) mDataBinding.unbind();
    }


}
