/*
 * Hosts a GroupChatFragment for one file's discussion, titled with the file name from the launch
 * intent. initData copies the project and file extras into the fragment's arguments, renaming
 * position to file_id, and adds the fragment only when the container is empty. fileLocal opens
 * JumpFileActivity for a FilePojo so that the folder holding the file is shown.
 */
package com.brivefen.rongda.william.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brivefen.rongda.R;
import com.brivefen.rongda.activity.JumpFileActivity;
import com.brivefen.rongda.base.BaseActivity;
import com.brivefen.rongda.william.fragment.GroupChatFragment;
import com.brivefen.rongda.william.pojo.FilePojo;

/**
 * 文件讨论：由pi_id、proj_id、proj_name、file_name、position（文件id）启动，承载该文件的聊天页
 */
public class FileChatActivity extends BaseActivity {

    @Override
    public void initViews() {
        setTitle(getIntent().getStringExtra("file_name"));
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        //重建时fragment已由系统恢复
        if (getSupportFragmentManager().findFragmentById(R.id.fl_file_chat) == null) {
            Bundle bundle = new Bundle();
            for (String key : new String[]{"pi_id", "proj_id", "proj_name", "file_name"}) {
                bundle.putString(key, getIntent().getStringExtra(key));
            }
            // The fragment reads the file id under file_id, while the intent carries it as
            // position.
            bundle.putString("file_id", getIntent().getStringExtra("position"));
            GroupChatFragment fragment = new GroupChatFragment();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_file_chat, fragment).commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_chat;
    }

    /**
     * 定位聊天中的文件：打开其所在的文件夹并选中它
     */
    public void fileLocal(FilePojo pojo) {
        Intent intent = new Intent(this, JumpFileActivity.class);
        intent.putExtra("pi_id", pojo.getPi_id());
        intent.putExtra("proj_id", pojo.getProj_id());
        // The project name is sent under both name and proj_name.
        intent.putExtra("name", pojo.getProj_name());
        intent.putExtra("proj_name", pojo.getProj_name());
        intent.putExtra("parent_id", pojo.getParent_id());
        intent.putExtra("position", pojo.getPosition());
        startActivity(intent);
    }

    @Override
    public void processClick(View v) {
    }
}
