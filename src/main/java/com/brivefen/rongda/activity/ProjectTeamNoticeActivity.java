/*
 * Lists the notices of one project group, whose id comes from the pi_id extra, in pages fetched
 * through ProjectTeamNoticePresenter, which answers on the ProjectTeamNoticeView callbacks below.
 * Each request about a single notice first stores it in readNotice, agreeNotice or fileNotice, so
 * the matching success callback knows which row to change. Success on marking read, marking all
 * read or accepting updates the rows and, for reads, the local RedDotInfo counts, then posts the
 * matching refresh. RxBus refresh events for this group reload page 1, and onDestroy disposes
 * those subscriptions and detaches the presenter.
 */
package com.brivefen.rongda.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivefen.rongda.R;
import com.brivefen.rongda.adapter.MessageFragmentListAdapter;
import com.brivefen.rongda.base.BaseActivity;
import com.brivefen.rongda.db.ProjectInfo;
import com.brivefen.rongda.db.RedDotInfo;
import com.brivefen.rongda.db.help.ProjectInfoHelper;
import com.brivefen.rongda.db.help.RedDotInfoHelper;
import com.brivefen.rongda.domain.message.SystemMessageBean;
import com.brivefen.rongda.event.RefreshNoticeFragmentDateModel;
import com.brivefen.rongda.event.RefreshProjTeamNoticeListModel;
import com.brivefen.rongda.event.RefreshProjTeamRedDotModel;
import com.brivefen.rongda.event.rx.RxBus;
import com.brivefen.rongda.mvp.domain.ProjectTeamNoticeBean;
import com.brivefen.rongda.mvp.interfaces.ProjectTeamNoticeView;
import com.brivefen.rongda.mvp.params.AgreeJoinPiOrProjParams;
import com.brivefen.rongda.mvp.params.GetFileParentIdParams;
import com.brivefen.rongda.mvp.params.ProjectTeamNoticeParams;
import com.brivefen.rongda.mvp.params.UpdateAllMsgStatusParams;
import com.brivefen.rongda.mvp.params.UpdateMsgStatusParams;
import com.brivefen.rongda.mvp.presenter.ProjectTeamNoticePresenter;
import com.brivefen.rongda.utils.BIToast;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个项目组的通知：由pi_id（项目组）、pi_name（标题）启动。分页列表（一页40条），点未读的通知标为已读并减少该组的红点，
 * 点关于文件的通知打开该文件，“一键已读”，接受邀请；行与空/失败视图同系统消息页（MessageFragment）。
 */
public class ProjectTeamNoticeActivity extends BaseActivity implements ProjectTeamNoticeView, MessageFragmentListAdapter.MessageCallBack {
    private final List<SystemMessageBean> notices = new ArrayList<>();
    /**
     * Holds both RxBus subscriptions made in initData so onDestroy can end them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ProjectTeamNoticePresenter presenter;
    private MessageFragmentListAdapter adapter;
    private LoadMoreListViewContainer loadMoreContainer;
    private ListView listView;
    private View ivEmpty;
    private View rlFail;
    private String piId;
    /**
     * 最近请求的页码与第1页应答给的pageId（之后的页沿用）
     */
    private int pageIndex;
    /**
     * Stays blank until page 1 answers, and each reload of page 1 replaces it.
     */
    private String pageId = "";
    /**
     * 等待应答的标为已读、接受邀请与打开文件的通知
     */
    private SystemMessageBean readNotice;
    /**
     * Each holds the notice of the latest request of its kind and is read by the matching success
     * callback.
     */
    private SystemMessageBean agreeNotice;
    private SystemMessageBean fileNotice;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_team_notice;
    }

    @Override
    public void initViews() {
        piId = getIntent().getStringExtra("pi_id");
        setTitle(getIntent().getStringExtra("pi_name"));
        loadMoreContainer = findView(R.id.loadMore_contaner);
        listView = findView(R.id.list_view);
        ivEmpty = findView(R.id.iv_empty);
        rlFail = findView(R.id.rl_fail);
    }

    @Override
    public void initListener() {
        setOnClick(findView(R.id.tv_all_read));
        setOnClick(findView(R.id.iv_fail_refresh));
        loadMoreContainer.setAutoLoadMore(true);
        loadMoreContainer.useDefaultFooter();
        // Asks for the page after the last one requested; on failure pageIndex is stepped back, so
        // this retries the same page.
        loadMoreContainer.setLoadMoreHandler(container -> loadPage(pageIndex + 1));
        //通知只能接受邀请：不显示拒绝与进入群聊
        adapter = new MessageFragmentListAdapter(notices, this) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                row.findViewById(R.id.tv_refuse).setVisibility(View.GONE);
                row.findViewById(R.id.tv_enter_group_chat).setVisibility(View.GONE);
                return row;
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        presenter = new ProjectTeamNoticePresenter(this);
        // Only events whose group id equals piId pass; both event types simply reload from page 1
        // on the main thread.
        disposables.add(RxBus.getDefault().toFlowable(RefreshProjTeamNoticeListModel.class).filter(model -> TextUtils.equals(model.pi_id, piId))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model -> loadPage(1)));
        disposables.add(RxBus.getDefault().toFlowable(RefreshNoticeFragmentDateModel.class).filter(model -> TextUtils.equals(model.piId, piId))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model -> loadPage(1)));
        loadPage(1);
    }

    private void loadPage(int page) {
        // Set before the request so the success and error callbacks know whether this was page 1.
        pageIndex = page;
        presenter.getPiMsgList(new ProjectTeamNoticeParams(piId, page, page == 1 ? "" : pageId));
    }

    /**
     * 列表、空图与失败视图只显示其一
     */
    private void show(View shown) {
        for (View view : new View[]{listView, ivEmpty, rlFail}) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 206：下线提示框；其它错误：提示其信息
     */
    private void showError(Throwable e) {
        if (TextUtils.equals(e.getMessage(), "206")) {
            showOutDialog(this);
        } else {
            BIToast.showToast(this, e.getMessage());
        }
    }

    @Override
    public void getPiMsgListNetSuccessData(ProjectTeamNoticeBean mProjectTeamNoticeBean) {
        //通知与系统消息同一行布局，转为MessageFragmentListAdapter的SystemMessageBean
        List<SystemMessageBean> page = JSON.parseArray(JSON.toJSONString(mProjectTeamNoticeBean.datas), SystemMessageBean.class);
        // Page 1 replaces the list and takes the new pageId; later pages are appended.
        if (pageIndex == 1) {
            notices.clear();
            pageId = mProjectTeamNoticeBean.extend.pageId;
        }
        notices.addAll(page);
        adapter.notifyDataSetChanged();
        // A page holds up to 40 rows: a full page of 40 allows another load, 25 rows ends loading,
        // and zero rows is reported as an empty result.
        loadMoreContainer.loadMoreFinish(page.isEmpty(), page.size() >= 40);
        // The empty image shows only when nothing at all is loaded, not when a later page comes
        // back empty.
        show(notices.isEmpty() ? ivEmpty : listView);
    }

    @Override
    public void getPiMsgListNetWorkError(Throwable e) {
        showError(e);
        // A failed first page shows the fail view, whose refresh icon reloads page 1. A failed
        // later page keeps the loaded rows: pageIndex 3 goes back to 2, so the next load asks for
        // 3 again.
        if (pageIndex == 1) {
            show(rlFail);
        } else {
            pageIndex--;
            loadMoreContainer.loadMoreError(0, "加载失败，点击加载更多");
        }
    }

    @Override
    public void clickItem(View view) {
        // The clicked view's tag holds the row's index in notices.
        SystemMessageBean notice = notices.get((int) view.getTag());
        markRead(notice);
        // Only notices naming a file go on to look up that file's folder.
        if (!TextUtils.isEmpty(notice.file_name)) {
            fileNotice = notice;
            presenter.getPiFileParent(new GetFileParentIdParams(piId, notice.getProj_id(), notice.getOpera_id()));
        }
    }

    private void markRead(SystemMessageBean notice) {
        // Only unread notices, with status 0, cause a request; read ones are left alone.
        if (TextUtils.equals(notice.getStatus(), "0")) {
            readNotice = notice;
            // A missing proj_id is sent as an empty string.
            presenter.updateMsgStatus(new UpdateMsgStatusParams(piId, TextUtils.isEmpty(notice.getProj_id()) ? "" : notice.getProj_id(),
                    notice.getAccept_id(), notice.getMsg_id()));
        }
    }

    /**
     * 已读后该通知的红点（项目组或其项目的RedDotInfo，无项目时proj_id为"null"）减一
     */
    @Override
    public void updateMsgStatusNetSuccessData(JSONObject mJSONObject) {
        readNotice.setStatus("1");
        adapter.notifyDataSetChanged();
        String projId = TextUtils.isEmpty(readNotice.getProj_id()) ? "null" : readNotice.getProj_id();
        for (RedDotInfo redDotInfo : RedDotInfoHelper.queryPi_IdAndProjId(piId, projId)) {
            if (!TextUtils.isEmpty(redDotInfo.getCount())) {
                // The count drops by one and never goes below zero: 3 becomes 2, and 0 stays 0.
                // Rows with an empty count are skipped.
                redDotInfo.setCount("" + Math.max(0, Integer.parseInt(redDotInfo.getCount()) - 1));
                RedDotInfoHelper.updateData(redDotInfo);
            }
        }
        RxBus.getDefault().post(new RefreshProjTeamRedDotModel());
    }

    @Override
    public void updateMsgStatusNetWorkError(Throwable e) {
        showError(e);
    }

    @Override
    public void updateAllMsgStatusNetSuccessData(JSONObject mJSONObject) {
        // Only notices already loaded are marked here; later pages come from the server.
        for (SystemMessageBean notice : notices) {
            notice.setStatus("1");
        }
        adapter.notifyDataSetChanged();
        List<RedDotInfo> redDotInfos = RedDotInfoHelper.queryPi_Id(piId);
        for (RedDotInfo redDotInfo : redDotInfos) {
            // Every red-dot row of this group, for the group and its projects, is zeroed and then
            // saved in one call.
            redDotInfo.setCount("0");
        }
        RedDotInfoHelper.saveData(redDotInfos);
        RxBus.getDefault().post(new RefreshProjTeamRedDotModel());
    }

    @Override
    public void updateAllMsgStatusNetWorkError(Throwable e) {
        showError(e);
    }

    /**
     * 接受邀请：有proj_id时为项目（ProjectModel/agreeOrRefuseAddProj，send_id），否则为项目组（ProjectItemModel/addPI，sendId）
     */
    @Override
    public void clickAgree(View view) {
        agreeNotice = notices.get((int) view.getTag());
        // Accepting also marks the notice read when it is unread.
        markRead(agreeNotice);
        boolean project = !TextUtils.isEmpty(agreeNotice.getProj_id());
        presenter.agreeJoinPiOrProj(new AgreeJoinPiOrProjParams(piId, project ? agreeNotice.getProj_id() : "", agreeNotice.getMsg_id(),
                project ? "send_id" : "sendId", agreeNotice.getSend_id(), agreeNotice.getAccept_id(),
                project ? "ProjectModel" : "ProjectItemModel", project ? "agreeOrRefuseAddProj" : "addPI"));
    }

    @Override
    public void agreeJoinPiOrProjDataNetSuccessData(JSONObject mJSONObject) {
        JSONObject datas = mJSONObject.getJSONObject("datas");
        // An operateType in the answer replaces the notice's type, so the row redraws in its new
        // state.
        if (!TextUtils.isEmpty(datas.getString("operateType"))) {
            agreeNotice.setType(datas.getString("operateType"));
        }
        saveAgreeProjItemOrProjectData(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void agreeJoinPiOrProjNetWorkError(Throwable e) {
        showError(e);
    }

    /**
     * 文件在根目录时打开项目的文档页并选中它，否则打开其所在的文件夹并选中它
     */
    @Override
    public void getPiFileParentNetSuccessData(JSONObject mJSONObject) {
        JSONObject datas = mJSONObject.getJSONObject("datas");
        String projId = fileNotice.getProj_id();
        List<ProjectInfo> projectInfos = ProjectInfoHelper.queryProj(piId, projId);
        Intent intent;
        // A parent_id of root means the file sits at the top of the project, so the document page
        // opens instead of a folder.
        if (TextUtils.equals(datas.getString("parent_id"), "root")) {
            intent = new Intent(this, GroupChatDocumentActivity.class);
        } else {
            intent = new Intent(this, JumpFileActivity.class).putExtra("name", datas.getString("parent_name"))
                    .putExtra("parent_id", datas.getString("parent_id"));
        }
        // file_id is passed as position; proj_name is empty when no cached project matches.
        startActivity(intent.putExtra("pi_id", piId).putExtra("proj_id", projId).putExtra("position", datas.getString("file_id"))
                .putExtra("proj_name", projectInfos.isEmpty() ? "" : projectInfos.get(0).getProj_name()));
    }

    @Override
    public void getPiFileParentNetWorkError(Throwable e) {
        showError(e);
    }

    /**
     * Empty because the adapter above hides the refuse and group-chat views of every row.
     */
    @Override
    public void clickRefuse(View view) {
    }

    @Override
    public void clickEnterGroupChat(View view) {
    }

    @Override
    public void processClick(View v) {
        if (v.getId() == R.id.tv_all_read) {
            // Sends one request for the whole group; the rows and red dots change only in its
            // success callback.
            presenter.updateAllMsgStatus(new UpdateAllMsgStatusParams(piId));
        } else if (v.getId() == R.id.iv_fail_refresh) {
            loadPage(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends both RxBus subscriptions so refresh events no longer reload a destroyed screen.
        disposables.dispose();
        presenter.detachView();
    }
}
