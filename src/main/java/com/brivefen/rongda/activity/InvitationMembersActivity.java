/*
 * Shows the external-members invite page as a single fragment, which receives pi_id, proj_id and
 * proj_name copied from the launching intent. The activity has no views or click handling of its
 * own.
 */
package com.brivefen.rongda.activity;

import android.os.Bundle;
import android.view.View;

import com.brivefen.rongda.R;
import com.brivefen.rongda.base.BaseActivity;
import com.brivefen.rongda.fragment.InvitationMembersOutFragment;

/**
 * 邀请成员：承载外部成员页，pi_id、proj_id、proj_name在附加前交给fragment；
 * 权限与页面结果由FragmentActivity转交fragment
 */
public class InvitationMembersActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation_members;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        //重建时fragment已由系统恢复
        if (getSupportFragmentManager().findFragmentById(R.id.fl_invitation_members) == null) {
            // Extras missing from the intent are stored as null.
            Bundle bundle = new Bundle();
            for (String key : new String[]{"pi_id", "proj_id", "proj_name"}) {
                bundle.putString(key, getIntent().getStringExtra(key));
            }
            InvitationMembersOutFragment fragment = new InvitationMembersOutFragment();
            fragment.setArguments(bundle);
            // commit() is asynchronous, so the fragment is attached after initData returns.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_invitation_members, fragment).commit();
        }
    }

    @Override
    public void processClick(View v) {
    }
}
