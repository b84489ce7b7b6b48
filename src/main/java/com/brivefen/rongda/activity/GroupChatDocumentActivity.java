/*
 * Hosts a project's group chat and its document list as two ViewPager pages under a tappable title
 * bar. initData reads the project ids from the intent, gives each page the same argument bundle,
 * and opens the chat page when type is EnterGroupChat and the documents page otherwise. The chat
 * page calls back into fileLocal and showFileDiscuss to reach a file, either in the documents page
 * or in a folder screen. Leaving the screen posts RefreshRedDot so the home list clears this
 * project's unread count.
 */
package com.brivefen.rongda.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.brivefen.rongda.R;
import com.brivefen.rongda.base.BaseActivity;
import com.brivefen.rongda.contact.ParamsData;
import com.brivefen.rongda.event.RefreshRedDot;
import com.brivefen.rongda.fragment.DocumentFragment;
import com.brivefen.rongda.william.activity.FileChatActivity;
import com.brivefen.rongda.william.fragment.GroupChatFragment;
import com.brivefen.rongda.william.pojo.FilePojo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目群聊与文档：各页在ViewPager中，标题栏切换。
 * 由type("EnterGroupChat"时打开第一页)、pi_id、proj_id、proj_name（可带position：要定位的根目录文件id）启动。
 * 页面按addPage的顺序排列，群聊页在文档页之前加入。
 */
public class GroupChatDocumentActivity extends BaseActivity {
    private ViewPager viewPager;
    private GroupChatTitleViewProvider titleViewProvider;
    /**
     * fragments and titles are filled together by addPage, so index i in each list refers to the
     * same page.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    /**
     * Public so the pages can reach the documents fragment; it also serves as the anchor for
     * finding the documents page index.
     */
    public DocumentFragment documentFragment;
    private String pi_id;
    private String proj_id;
    private String proj_name;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_chat_document;
    }

    @Override
    public void initViews() {
        viewPager = findView(R.id.vp_group_chat_document);
    }

    @Override
    public void initListener() {
        // The provider must exist before initData calls setTitles on it.
        titleViewProvider = new GroupChatTitleViewProvider(viewPager, findView(R.id.ll_title));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        pi_id = intent.getStringExtra("pi_id");
        proj_id = intent.getStringExtra("proj_id");
        proj_name = intent.getStringExtra("proj_name");
        setTitle(proj_name);
        // Chat is added first, so it becomes page 0, which is the page the EnterGroupChat branch
        // below selects.
        addPage("群聊", new GroupChatFragment(), null);
        documentFragment = new DocumentFragment();
        // Only the documents page receives the position extra; the chat page gets null.
        addPage("文档", documentFragment, intent.getStringExtra("position"));
        // The adapter serves the prebuilt list, and the list's size sets the page count.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // setTitles marks the title of the pager's current item, which is page 0 at this point.
        titleViewProvider.setTitles(titles);
        // Moving to the documents page fires onPageSelected, which moves the highlight to that
        // title; staying on page 0 keeps the highlight that setTitles set.
        viewPager.setCurrentItem(TextUtils.equals(intent.getStringExtra("type"), ParamsData.ENTERGROUPCHAT) ? 0 : fragments.indexOf(documentFragment));
    }

    /**
     * 加一页，参数为本项目的pi_id、proj_id、proj_name和position
     */
    private void addPage(String title, Fragment fragment, String position) {
        Bundle bundle = new Bundle();
        bundle.putString("pi_id", pi_id);
        bundle.putString("proj_id", proj_id);
        bundle.putString("proj_name", proj_name);
        bundle.putString("position", position);
        fragment.setArguments(bundle);
        fragments.add(fragment);
        titles.add(title);
    }

    /**
     * 定位聊天中的文件：根目录的文件在文档页选中，文件夹中的文件打开该文件夹并选中
     */
    public void fileLocal(FilePojo pojo) {
        // Files in the root have parent_id "root"; for those the documents page is selected,
        // scrolled to the file's row, and then local() is called.
        if (TextUtils.equals(pojo.getParent_id(), "root")) {
            viewPager.setCurrentItem(fragments.indexOf(documentFragment));
            documentFragment.localToRow(pojo.getPosition());
            documentFragment.local();
        } else {
            // A file inside a folder opens JumpFileActivity on that folder; "name" carries the
            // project name as the screen title, and position selects the file.
            Intent intent = new Intent(this, JumpFileActivity.class);
            intent.putExtra("pi_id", pi_id);
            intent.putExtra("proj_id", proj_id);
            intent.putExtra("name", proj_name);
            intent.putExtra("proj_name", proj_name);
            intent.putExtra("parent_id", pojo.getParent_id());
            intent.putExtra("position", pojo.getPosition());
            startActivity(intent);
        }
    }

    /**
     * 打开文件的讨论
     */
    public void showFileDiscuss(FilePojo pojo) {
        // The ids come from the file itself rather than from this screen, and position carries the
        // file id.
        Intent intent = new Intent(this, FileChatActivity.class);
        intent.putExtra("pi_id", pojo.getPi_id());
        intent.putExtra("proj_id", pojo.getProj_id());
        intent.putExtra("proj_name", proj_name);
        intent.putExtra("file_name", pojo.getName());
        intent.putExtra("doc_type", pojo.getDoc_type());
        intent.putExtra("type", pojo.getType());
        intent.putExtra("position", pojo.getFile_id());
        startActivity(intent);
    }

    //标题栏：项目信息
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("项目信息").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only one menu item is added, so any selection opens the project info screen.
        Intent intent = new Intent(this, ProjectInfoActivity.class);
        intent.putExtra("pi_id", pi_id);
        intent.putExtra("proj_id", proj_id);
        startActivity(intent);
        return true;
    }

    @Override
    public void processClick(View v) {
    }

    //离开群聊：首页不再计其消息为未读
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event carries this project's ids; MainActivity's RefreshRedDot handler resets that
        // project's cached unread count to 0.
        RefreshRedDot refreshRedDot = new RefreshRedDot();
        refreshRedDot.piId = pi_id;
        refreshRedDot.projId = proj_id;
        EventBus.getDefault().post(refreshRedDot);
    }
}
