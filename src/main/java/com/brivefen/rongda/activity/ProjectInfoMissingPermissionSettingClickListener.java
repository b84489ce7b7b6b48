/*
 * Handles the settings choice of ProjectInfoActivity's missing-permission dialog. It holds the
 * activity and the dialog and forwards both, plus the clicked view, to an instance method between
 * NBSEventTraceEngine enter and exit calls.
 */
package com.brivefen.rongda.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.brivefen.rongda.dialog.MyDialog;

@NBSInstrumented
final class ProjectInfoMissingPermissionSettingClickListener implements View.OnClickListener{
    private final ProjectInfoActivity activity;
    private final MyDialog dialog;
    ProjectInfoMissingPermissionSettingClickListener(ProjectInfoActivity activity,MyDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        // An instance call, unlike the cancel path, so the activity must be supplied at
        // construction.
        activity.onMissingPermissionSettingClick(dialog,v);
        NBSEventTraceEngine.onClickEventExit();
    }
}
