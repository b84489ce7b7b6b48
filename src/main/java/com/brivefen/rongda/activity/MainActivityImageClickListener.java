/*
 * Forwards a click on one image of the main screen to MainActivity. It passes the ImageView fixed
 * at construction and the view that was clicked. The call sits between NBSEventTraceEngine enter
 * and exit markers.
 */
package com.brivefen.rongda.activity;

import android.view.View;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class MainActivityImageClickListener implements View.OnClickListener{
    private final MainActivity mainActivity;
    private final ImageView imageView;
    MainActivityImageClickListener(MainActivity mainActivity, ImageView imageView){
        this.mainActivity = mainActivity;
        this.imageView = imageView;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        // The stored imageView and the clicked v may be different views, so the activity receives
        // both.
        this.mainActivity.onImageViewClicked(imageView,v);
        NBSEventTraceEngine.onClickEventExit();
    }
}
