/*
 * Lets the user name a new project, pick its type from a list and submit it under the first cached
 * project group the user manages. initViews builds the type rows from a string array and
 * preselects the first one, and onSelect turns the adapter's chosen row into a 1-based type
 * number. initData looks up the group. On submit the name and group are checked and the request is
 * sent; on success the returned project is cached, the home list is told to redraw, and the screen
 * closes.
 */
package com.brivefen.rongda.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivefen.rongda.R;
import com.brivefen.rongda.base.BaseActivity;
import com.brivefen.rongda.contact.ParamsData;
import com.brivefen.rongda.db.ExprojItemInfo;
import com.brivefen.rongda.db.help.ExprojItemInfoHelper;
import com.brivefen.rongda.domain.projectMsg.ProjectInfoBean;
import com.brivefen.rongda.domain.projectMsg.ProjectMsgBean;
import com.brivefen.rongda.event.RefreshHomeFragmentDateModel;
import com.brivefen.rongda.event.rx.RxBus;
import com.brivefen.rongda.utils.BIToast;
import com.brivefen.rongda.utils.DaoInsertDataUtils;
import com.brivefen.rongda.utils.PowerJudgeUtils;
import com.brivefen.rongda.utils.ResourcesUtils;
import com.brivefen.rongda.william.widget.adapter.ProjTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 创建项目：在用户管理的项目组中，填写名称、选择类型（project_type为类型的序号，从1起）后提交，成功后缓存该项目
 */
public class CreateProjectActivity extends BaseActivity implements ProjTypeAdapter.OnSelectListener {
    /**
     * Type rows in string-array order; a row's position plus one is the project_type sent to the
     * server.
     */
    private final ArrayList<ProjectMsgBean.ProjectTypeDataBean> types = new ArrayList<>();
    private EditText etProjName;
    private ExprojItemInfo group;
    /**
     * Starts at 1 to match the first row being preselected in initViews, so submitting without
     * touching the list sends type 1.
     */
    private int projectType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_project;
    }

    @Override
    public void initViews() {
        etProjName = findView(R.id.et_proj_name);
        for (String name : ResourcesUtils.getStringArray(R.array.project_types)) {
            ProjectMsgBean.ProjectTypeDataBean type = new ProjectMsgBean.ProjectTypeDataBean();
            type.name = name;
            types.add(type);
        }
        // Requires the project_types array to have at least one entry.
        types.get(0).setSelected(true);
        RecyclerView rvProjType = findView(R.id.rv_proj_type);
        rvProjType.setLayoutManager(new LinearLayoutManager(this));
        rvProjType.setAdapter(new ProjTypeAdapter(types, this, getResources().getColor(R.color.big_view_color)));
    }

    @Override
    public void initListener() {
        setOnClick(findView(R.id.btn_create_project));
    }

    @Override
    public void initData() {
        // Only the first managed group in query order is kept. When the user manages none, group
        // stays null, and both the label below and processClick handle that case.
        for (ExprojItemInfo info : ExprojItemInfoHelper.querySelect()) {
            if (PowerJudgeUtils.isProjectItemManage(info.getPi_id())) {
                group = info;
                break;
            }
        }
        ((TextView) findView(R.id.tv_proj_group)).setText(group == null ? "没有您管理的项目组" : "项目组：" + group.getPi_name());
    }

    @Override
    public void onSelect(ProjectMsgBean.ProjectTypeDataBean pojo) {
        // indexOf finds the bean in types, so picking the third row gives index 2 and projectType
        // 3. An item not in the list gives -1, which makes projectType 0.
        projectType = types.indexOf(pojo) + 1;
    }

    @Override
    public void processClick(View v) {
        String projName = etProjName.getText().toString().trim();
        // The name is trimmed first, so input of only spaces counts as empty.
        if (TextUtils.isEmpty(projName)) {
            BIToast.showToast(this, "请输入项目名称");
            return;
        }
        // This check comes after the name check, so when both are missing only the name prompt
        // shows.
        if (group == null) {
            BIToast.showToast(this, "没有您管理的项目组");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(ParamsData.PI_ID, group.getPi_id());
        params.put(ParamsData.PROJ_NAME, projName);
        params.put(ParamsData.PROJECT_TYPE, String.valueOf(projectType));
        request(ParamsData.PROJECTMODEL, ParamsData.CREATEPROJECT, params, answer -> {
            // Runs only on a successful reply; the "datas" object is stored locally so the home
            // list can show the new project without a full reload.
            DaoInsertDataUtils.insertProjectInfoData(answer.getObject("datas", ProjectInfoBean.class));
            RxBus.getDefault().post(new RefreshHomeFragmentDateModel());
            finish();
        });
    }
}
