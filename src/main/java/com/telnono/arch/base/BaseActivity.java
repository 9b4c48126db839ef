/*
 * Base screen for data-binding activities: onCreate inflates the subclass layout from getLayout(),
 * keeps the binding, looks up the shared toolbar views by fixed ids and then hands the root view
 * to init(). Each shorter setToolbar overload fills in defaults and forwards to the six-argument
 * version. That version sets the texts and background and, when asked, a back icon whose click
 * pops the navigation back stack or closes the activity.
 */
package com.telnono.arch.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.Navigation;

import com.telnono.arch.R;
import com.telnono.arch.base.origin.OriginalActivity;

@Deprecated
public abstract class BaseActivity<B extends ViewDataBinding> extends OriginalActivity {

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

    /**
     * Typed by the subclass's B and set in onCreate, so it is null until super.onCreate has run.
     */
    protected B mDataBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideTitleBar();

        // getLayout() must name a layout with a data-binding root; that root becomes the content
        // view, and every toolbar lookup below searches only inside it.
        mDataBinding = DataBindingUtil.setContentView(this, getLayout());

        rootContentView = mDataBinding.getRoot();

        // Each lookup yields null when the layout lacks that id, and setToolbar then fails on the
        // null field, so layouts used with setToolbar must include all these toolbar views.
        toolbar = rootContentView.findViewById(R.id.view_toolbar_toolbar);

        rightView = rootContentView.findViewById(R.id.view_toolbar_righttv);

        titleView = rootContentView.findViewById(R.id.view_toolbar_title);

        titleIcon = rootContentView.findViewById(R.id.view_toolbar_icon);

        titleRightIcon = rootContentView.findViewById(R.id.view_right_icon);

        leftView = rootContentView.findViewById(R.id.view_toolbar_lefttv);

        init(mDataBinding.getRoot());
    }

    //设置Toolbar标题和背景颜色
    protected void setToolbar(String title, int color) {
        // color is a resource id passed to setBackgroundResource, not an ARGB value.
        setToolbar("", title, "", false, color, R.drawable.back);
    }

    //设置Toolbar标题[默认不可返回，默认颜色]
    protected void setToolbar(String title) {
        // Example: setToolbar("Home") ends as setToolbar("", "Home", "", false,
        // R.color.color_toolbar, R.drawable.back), so no back icon is shown.
        setToolbar("", title, "", false, R.color.color_toolbar, R.drawable.back);
    }

    //设置Toolbar标题，可选返回按钮[默认颜色]
    protected void setToolbar(String title, boolean isHome) {
        setToolbar("", title, "", isHome);
    }


    //设置Toolbar标题和左右文本，可选返回按钮[默认颜色]
    protected void setToolbar(String lefttv, String title, String righttv, boolean isHome) {
        setToolbar(lefttv, title, righttv, isHome, R.color.color_toolbar);
    }

    //设置Toolbar标题和左右文本，可选返回按钮[默认图标]
    protected void setToolbar(String lefttv, String title, String righttv, boolean isHome, int color) {
        setToolbar(lefttv, title, righttv, isHome, color, R.drawable.back);
    }

    //设置Toolbar标题和左右文本，可选返回按钮
    protected void setToolbar(String lefttv, String title, String righttv, boolean isHome, int color, int iconId) {
        toolbar.setVisibility(View.VISIBLE);
        // Clearing the icon first means a later call with isHome false removes a back icon set by
        // an earlier call.
        toolbar.setNavigationIcon(null);
        toolbar.setBackgroundResource(color);
        this.titleView.setText(title);
        this.rightView.setText(righttv);
        this.leftView.setText(lefttv);
        // With isHome false, iconId is ignored and the existing navigation listener is left as it
        // was.
        if (isHome) {
            //设置导航图标
            toolbar.setNavigationIcon(iconId);
            //设置导航图标监听事件：导航栈无法回退时关闭页面
            toolbar.setNavigationOnClickListener(v -> {
                // findNavController throws if the toolbar is not inside a NavHost, and then the
                // activity closes. popBackStack returns false when nothing is left to pop, and then
                // the activity closes.
                try {
                    if (!Navigation.findNavController(v).popBackStack()) {
                        finish();
                    }
                } catch (IllegalStateException e) {
                    finish();
                }
            });
        }
    }
}
