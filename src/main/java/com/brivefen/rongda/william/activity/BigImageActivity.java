/*
 * Shows one image full screen: Glide loads the URL from the imgUrl extra into the image view, and
 * a tap on that view closes the activity.
 */
package com.brivefen.rongda.william.activity;

import android.view.View;
import android.widget.ImageView;

import com.brivefen.rongda.R;
import com.brivefen.rongda.base.BaseActivity;
import com.bumptech.glide.Glide;

/**
 * 全屏查看聊天中的图片（imgUrl），点击关闭
 */
public class BigImageActivity extends BaseActivity {
    private ImageView ivBigImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_image;
    }

    @Override
    public void initViews() {
        ivBigImage = findView(R.id.iv_big_image);
    }

    @Override
    public void initListener() {
        setOnClick(ivBigImage);
    }

    @Override
    public void initData() {
        // ivBigImage must already be set by initViews when this runs; Glide fetches and decodes
        // the image and then binds it to that view.
        Glide.with(this).load(getIntent().getStringExtra("imgUrl")).into(ivBigImage);
    }

    @Override
    public void processClick(View v) {
        finish();
    }
}
