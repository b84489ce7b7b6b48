package com.brivefen.rongda.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivefen.rongda.R;
import com.brivefen.rongda.db.UserInfo;
import com.brivefen.rongda.db.help.UserInfoHelper;
import com.brivefen.rongda.domain.fileBean.FileOperationBean;
import com.brivefen.rongda.domain.fileBean.FileVersionBean;
import com.brivefen.rongda.domain.projectMsg.ProjectMsgBean;
import com.brivefen.rongda.utils.LongToStringDates;
import com.brivefen.rongda.william.widget.adapter.ProjTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private Activity host;

    @Before
    public void setUp() {
        UserInfoHelper.deleteAllData();
        UserInfo user = new UserInfo();
        user.setUser_id(1);
        user.setName("张三");
        UserInfoHelper.insertData(user);
        host = Robolectric.setupActivity(Activity.class);
    }

    private static <V extends ViewGroup> V laidOut(V list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static String text(ViewGroup list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private ListView list(BaseAdapter adapter) {
        ListView list = new ListView(host);
        host.setContentView(list);
        list.setAdapter(adapter);
        return laidOut(list);
    }

    private static FileVersionBean version(String user, int version, int size) {
        FileVersionBean b = new FileVersionBean();
        b.modify_user = user;
        b.version = version;
        b.size = size;
        b.modify_time = 1709452800000L;
        return b;
    }

    private static FileOperationBean operation(String user, String content) {
        FileOperationBean b = new FileOperationBean();
        b.user_id = user;
        b.content = content;
        b.opera_time = 1709452800000L;
        return b;
    }

    @Test
    public void versionRowsAndARecycledRowOfAnUncachedUser() {
        List<FileVersionBean> versions = new ArrayList<>(Arrays.asList(version("1", 2, 20480), version("1", 1, 512)));
        FileVersionListAdapter adapter = new FileVersionListAdapter(versions);
        ListView list = list(adapter);
        assertEquals("\"张三\"生成[ V2 ]", text(list, 0, R.id.tv_file_version));
        assertEquals(LongToStringDates.longToDates(1709452800000L), text(list, 0, R.id.tv_file_time));
        assertEquals("20.00KB", text(list, 0, R.id.tv_file_size));
        assertEquals("512B", text(list, 1, R.id.tv_file_size));
        View row = list.getChildAt(0);
        versions.set(0, version("9", 3, 1024));
        adapter.notifyDataSetChanged();
        laidOut(list);
        assertSame(row, list.getChildAt(0));
        assertEquals("生成[ V3 ]", text(list, 0, R.id.tv_file_version));
    }

    @Test
    public void operationRowsAndARecycledRowOfAnUncachedUser() {
        List<FileOperationBean> operations = new ArrayList<>(Arrays.asList(operation("1", "上传了文件"), operation("1", "锁定了文件")));
        FileOperationListAdapter adapter = new FileOperationListAdapter(operations);
        ListView list = list(adapter);
        assertEquals("\"张三\"锁定了文件", text(list, 1, R.id.tv_file_version));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_file_size).getVisibility());
        operations.set(1, operation("9", "删除了文件"));
        adapter.notifyDataSetChanged();
        laidOut(list);
        assertEquals("删除了文件", text(list, 1, R.id.tv_file_version));
    }

    @Test
    public void projectTypeRowsKeepOneSelected() {
        List<ProjectMsgBean.ProjectTypeDataBean> types = new ArrayList<>();
        for (String name : new String[]{"住宅", "商业", "市政"}) {
            ProjectMsgBean.ProjectTypeDataBean t = new ProjectMsgBean.ProjectTypeDataBean();
            t.name = name;
            types.add(t);
        }
        types.get(0).setSelected(true);
        List<String> picked = new ArrayList<>();
        RecyclerView list = new RecyclerView(host);
        host.setContentView(list);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new ProjTypeAdapter(new ArrayList<>(types), t -> picked.add(t.getName()), Color.BLUE));
        laidOut(list);
        assertEquals("商业", text(list, 1, R.id.tv_proj_type));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_proj_type).getVisibility());
        list.getChildAt(2).performClick();
        laidOut(list);
        assertEquals(Arrays.asList("市政"), picked);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_proj_type).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.iv_proj_type).getVisibility());
        assertEquals(Color.BLUE, ((TextView) list.getChildAt(2).findViewById(R.id.tv_proj_type)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) list.getChildAt(0).findViewById(R.id.tv_proj_type)).getCurrentTextColor());
    }
}
