/*
 * Handles the cancel button of NewsActivity's all-read dialog by calling a static activity method
 * with the dialog and the clicked view. The call is wrapped in trace markers.
 */
package com.brivefen.rongda.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivefen.rongda.dialog.MyDialog;

@NBSInstrumented
final class NewsActivityCancelClickListener implements View.OnClickListener{
    private final MyDialog dialog;
    NewsActivityCancelClickListener(MyDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        // The target is static, so this listener holds no activity, only the dialog.
        NewsActivity.onAllReadDialogCancelClick(dialog,v);
        NBSEventTraceEngine.onClickEventExit();
    }
}
