/*
 * Toolbar for the home screen. It inflates its own title and menu-button layout and owns a
 * TopRightMenu preloaded with two entries. Tapping the menu button pops the menu near the
 * top-right corner below the status bar and toolbar. The public setters forward sizing and the
 * click listener to that menu, or update the title and button visibility.
 */
package com.brivefen.rongda.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.brivefen.rongda.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页TopBar
 * @description HomeToolBar类
 */
public class HomeToolBar extends Toolbar {

    /**
     * Created in initView with the toolbar's context cast to Activity. The toolbar must therefore
     * be built with an Activity context, or construction throws ClassCastException.
     */
    public TopRightMenu mTopRightMenu;

    private TextView mTv_home_title;
    private ImageButton mIv_menu;
    private Context context;
    private Toolbar mToolbar;

    public HomeToolBar(Context context) {
        this(context,null);
    }

    public HomeToolBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView();
    }

    private void initView() {
        // Clears the framework title so only the inflated tv_home_title text is shown.
        super.setTitle("");
        LayoutInflater.from(getContext()).inflate(R.layout.toolbar_home, this);

        mTv_home_title = findViewById(R.id.tv_home_title);
        mToolbar = findViewById(R.id.toolbar);
        mIv_menu = findViewById(R.id.iv_menu);

        mTopRightMenu = new TopRightMenu((Activity) getContext());

        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem("加入项目"));
        menuItems.add(new MenuItem("创建项目"));

        mTopRightMenu.addMenuList(menuItems);

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Screen width is measured once here and reused for every later tap.
        final int width = dm.widthPixels;

        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);

        mIv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu is placed 10 dp left of the right screen edge, 10 dp above the bottom
                // of the toolbar plus status bar. At density 3 with width 1080, toolbar 168 and
                // status bar 72, this gives x = 1050 and y = 168 + 72 - 30 = 210.
                mTopRightMenu
                        .dimBackground(true)           //背景变暗
                        .needAnimationStyle(true)      //显示动画
                        .setAnimationStyle(R.style.HOME_SHOW_CLOSE_ANIM)   //设置动画
                        .showAtLocation(mIv_menu,width-SizeUtils.dp2px(10), mToolbar.getHeight()+getStatusBarHeight(context)- SizeUtils.dp2px(10));
            }
        });
    }

    /**
     * Looks up the framework's status_bar_height dimension by name, returning 0 when the platform
     * does not define it.
     */
    private int getStatusBarHeight(Context context){
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 设置是否展示右上角MenuItem
     * @param visibility 展示或者消失
     */
    public void setRightMenuShow(int visibility){

        mIv_menu.setVisibility(visibility);
    }

    /**
     * 设置RightMenu的高度
     * @param height 高度
     */
    public void setRightMenuHeight(int height){

        // Only affects the menu when set before it is shown.
        mTopRightMenu.setHeight(height);
    }

    /**
     * 设置RightMenu的宽度
     * @param width 宽度
     */
    public void setRightMenuWidth(int width){

        mTopRightMenu.setWidth(width);
    }

    /**
     * 设置Title文字内容
     *
     * @param title Title文字内容
     */
    public void setHomeTitle(CharSequence title){

        mTv_home_title.setText(title);
    }

    /**
     * 设置RightMenuItem点击事件
     * @param onMenuItemClickListener 点击事件实现Interface
     */
    public void setOnMenuItemClickListener(TopRightMenu.OnMenuItemClickListener onMenuItemClickListener){

        // Selection indices follow menu order: 0 for the first entry, 1 for the second.
        mTopRightMenu.setOnMenuItemClickListener(onMenuItemClickListener);
    }

    /**
     * 获取Title的文字内容
     * @return  String
     */
    public String getHomeTitle(){

        return mTv_home_title.getText().toString();
    }
}
