/*
 * Handles the cancel choice of WebLookFileActivity's network-download dialog. It forwards the
 * dialog and the clicked view to a static activity method inside trace markers.
 */
package com.brivefen.rongda.activity.web;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivefen.rongda.dialog.MyDialog;

@NBSInstrumented
final class NetworkDownloadCancelClickListener implements View.OnClickListener{
    private final MyDialog dialog;
    NetworkDownloadCancelClickListener(MyDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        // Static target, so no activity reference is kept.
        WebLookFileActivity.onNetworkDownloadCancelClick(dialog,v);
        NBSEventTraceEngine.onClickEventExit();
    }
}
