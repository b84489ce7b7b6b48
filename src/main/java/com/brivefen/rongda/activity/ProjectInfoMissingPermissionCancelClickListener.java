/*
 * Handles the cancel choice of ProjectInfoActivity's missing-permission dialog. It passes the
 * dialog and the clicked view to a static activity method, inside trace markers.
 */
package com.brivefen.rongda.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivefen.rongda.dialog.MyDialog;

@NBSInstrumented
final class ProjectInfoMissingPermissionCancelClickListener implements View.OnClickListener{
    private final MyDialog dialog;
    ProjectInfoMissingPermissionCancelClickListener(MyDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        // Static target, so no activity reference is kept here.
        ProjectInfoActivity.onMissingPermissionCancelClick(dialog,v);
        NBSEventTraceEngine.onClickEventExit();
    }
}
