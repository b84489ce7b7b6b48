/*
 * Handles the continue button of NewsActivity's all-read dialog. It keeps the activity and the
 * dialog given at construction and hands them, with the clicked view, to an instance method
 * between trace markers.
 */
package com.brivefen.rongda.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivefen.rongda.dialog.MyDialog;

@NBSInstrumented
final class NewsActivityContinueClickListener implements View.OnClickListener{
    private final NewsActivity activity;
    private final MyDialog dialog;
    NewsActivityContinueClickListener(NewsActivity activity,MyDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        // Unlike the cancel listener, this needs the activity instance because the target method
        // is not static.
        this.activity.onAllReadDialogContinueClick(dialog,v);
        NBSEventTraceEngine.onClickEventExit();
    }
}
