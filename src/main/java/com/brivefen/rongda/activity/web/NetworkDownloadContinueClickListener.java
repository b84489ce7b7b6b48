/*
 * Handles the continue choice of WebLookFileActivity's network-download dialog. It holds the
 * activity and the dialog and forwards both, with the clicked view, to an instance method between
 * NBSEventTraceEngine enter and exit calls.
 */
package com.brivefen.rongda.activity.web;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivefen.rongda.dialog.MyDialog;

@NBSInstrumented
final class NetworkDownloadContinueClickListener implements View.OnClickListener{
    private final WebLookFileActivity activity;
    private final MyDialog dialog;
    NetworkDownloadContinueClickListener(WebLookFileActivity activity, MyDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        // An instance call, so the activity passed at construction is the one that receives the
        // click.
        activity.onNetworkDownloadContinueClick(dialog,v);
        NBSEventTraceEngine.onClickEventExit();
    }
}
