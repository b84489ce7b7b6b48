/*
 * Lets the user pick a project member to mention: the launching intent supplies the ids and token,
 * initData requests the member list, and the list shows an all-members row before the member
 * names. A click returns the chosen AlertPersonPojo, or the whole list for the first row, as the
 * Activity result.
 */
package com.brivefen.rongda.william.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivefen.rongda.R;
import com.brivefen.rongda.base.BaseActivity;
import com.brivefen.rongda.utils.BIToast;
import com.brivefen.rongda.william.pojo.AlertPersonPojo;
import com.brivefen.rongda.william.tool.OKHttpTool;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 选择聊天中要@的人：由pi_id、proj_id、rd_dms_token启动，列出项目成员（ProjectModel/getProjMembers），
 * 第一行为全体成员。选中一人时结果为alertPerson，全体成员时为alertAllPerson
 */
public class AlertPersonActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private ListView lvAlertPerson;
    private ArrayAdapter<String> adapter;
    /**
     * Holds members in server order; list position n maps to index n - 1, because row 0 is the
     * all-members entry.
     */
    private final ArrayList<AlertPersonPojo> persons = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_alert_person;
    }

    @Override
    public void initViews() {
        lvAlertPerson = findView(R.id.lv_alert_person);
    }

    @Override
    public void initListener() {
        lvAlertPerson.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The adapter starts empty, so no row can be clicked before the answer arrives.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        lvAlertPerson.setAdapter(adapter);
        HashMap<String, String> params = new HashMap<>();
        params.put("rd_dms_name", "ProjectModel");
        params.put("rd_dms_method", "getProjMembers");
        params.put("rd_dms_token", getIntent().getStringExtra("rd_dms_token"));
        params.put("login_type", "android");
        params.put("pi_id", getIntent().getStringExtra("pi_id"));
        params.put("proj_id", getIntent().getStringExtra("proj_id"));
        OKHttpTool.requestData(params, 0, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                BIToast.showToast(AlertPersonActivity.this, getString(R.string.toast_net_error));
            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject jsonObject = JSON.parseObject(response);
                String status = jsonObject.getString("status");
                // Status 200 fills the list, 206 calls showOutDialog, and any other status shows
                // the server message as a toast.
                if (TextUtils.equals(status, "200")) {
                    persons.addAll(JSON.parseArray(jsonObject.getString("datas"), AlertPersonPojo.class));
                    // Added before the names, so it takes position 0.
                    adapter.add("全体成员");
                    for (AlertPersonPojo pojo : persons) {
                        adapter.add(pojo.getName());
                    }
                } else if (TextUtils.equals(status, "206")) {
                    showOutDialog(AlertPersonActivity.this);
                } else {
                    BIToast.showToast(AlertPersonActivity.this, jsonObject.getString("message"));
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        if (position == 0) {
            // The whole list is returned here, so AlertPersonPojo must be Parcelable.
            data.putParcelableArrayListExtra("alertAllPerson", persons);
        } else {
            data.putExtra("alertPerson", persons.get(position - 1));
        }
        // RESULT_OK with the data intent, after which finish hands it back to the caller's
        // onActivityResult.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void processClick(View v) {
    }
}
