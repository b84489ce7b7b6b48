/*
 * Shows the signed-in user's system messages in a paged, pull-to-refresh list and lets the user
 * mark a message read, accept or refuse a project invitation or application, and open a project
 * group chat. Every network call goes through OKHttpTool with one shared MyStringCallBack, whose
 * request id picks the handler. The bean a reply applies to is kept in a field set just before its
 * request is sent. Page 1 replaces the list and captures com_pageId, later pages append, and a
 * page shorter than 40 rows ends load-more. Four RxBus event types, including the two red-dot
 * events this fragment posts after marking a message read, each trigger a page-1 reload, and the
 * subscriptions are disposed in onDestroy.
 */
package com.brivefen.rongda.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.brivefen.rongda.R;
import com.brivefen.rongda.activity.GroupChatDocumentActivity;
import com.brivefen.rongda.activity.NewsActivity;
import com.brivefen.rongda.adapter.MessageFragmentListAdapter;
import com.brivefen.rongda.base.BaseFragment;
import com.brivefen.rongda.contact.Contacts;
import com.brivefen.rongda.db.ExprojItemInfo;
import com.brivefen.rongda.db.HomeListMsgCacheInfo;
import com.brivefen.rongda.db.ProjectInfo;
import com.brivefen.rongda.db.RedDotInfo;
import com.brivefen.rongda.db.help.ExprojItemInfoHelper;
import com.brivefen.rongda.db.help.HomeListMsgInfoHelper;
import com.brivefen.rongda.db.help.ProjectInfoHelper;
import com.brivefen.rongda.db.help.RedDotInfoHelper;
import com.brivefen.rongda.domain.message.SystemMessageBean;
import com.brivefen.rongda.domain.projectMsg.ProjectInfoBean;
import com.brivefen.rongda.domain.projectTeamMsg.ProjectTeamNameBean;
import com.brivefen.rongda.event.RefreshHomeFragmentDateModel;
import com.brivefen.rongda.event.RefreshHomeListSystemItemData;
import com.brivefen.rongda.event.RefreshMessageDates;
import com.brivefen.rongda.event.RefreshMessageListModel;
import com.brivefen.rongda.event.RefreshProjTeamRedDotModel;
import com.brivefen.rongda.event.RefreshSystemRedDotModel;
import com.brivefen.rongda.event.rx.RxBus;
import com.brivefen.rongda.user.UserManager;
import com.brivefen.rongda.utils.BIToast;
import com.brivefen.rongda.utils.DaoInsertDataUtils;
import com.brivefen.rongda.utils.MyOnClickListener;
import com.brivefen.rongda.utils.PowerJudgeUtils;
import com.brivefen.rongda.utils.UIHelper;
import com.brivefen.rongda.william.tool.OKHttpTool;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import in.srain.cube.util.LocalDisplay;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/***
 * 消息系统Fragment
 */
public class MessageFragment extends BaseFragment implements MessageFragmentListAdapter.MessageCallBack{
    private PtrClassicFrameLayout pullToRefreshView;
    private LoadMoreListViewContainer loadMoreListViewContainer;//1.添加加载更多控件
    private ListView list_view;
    private ImageView ivEmpty;
    /**
     * Host activity, cast in onAttach; it supplies the context for dialogs and toasts and the
     * showOutDialog call.
     */
    private NewsActivity activity;
    /**
     * This is the page number of the latest list request, as a string. A value of "1" tells
     * setNetDate, setNetFailData and setFailMsg to act on the whole list. Any other page only
     * touches the load-more footer.
     */
    private String mComPageindexString;
    /**
     * Request ids handed to OKHttpTool and passed back to MyStringCallBack, which switches on them
     * to route each reply, so every request kind needs a distinct value.
     */
    private static final int REQUEST_GET_COM_HOME_MSG_LIST = 0;//获取公共的首页的消息列表
    private static final int REQUEST_UPDATE_MSG_STATUS = 1;//更新消息的状态
    private static final int REQUEST_JOIN_TO_PROJ_BY_APPLY_SUCCESS = 2;//收到同意或者拒绝他人申请进入项目的邀约之后状态的更改
    private static final int REQUEST_AGREE_OR_REFUSE_ADD_PROJ = 3;//自己收到邀约，然后选择同意或者拒绝的请求
    /**
     * Paging id taken from the extend object of the latest page-1 reply; it is empty until the
     * first successful page 1 and is sent unchanged with every later request, the next refresh
     * included.
     */
    private String com_pageId="";
    /**
     * Page number of the latest list request: pullToRefreshDate sets it to 1, loadMoreDate
     * increments it, and setNetFailData steps it back when a later page fails.
     */
    private int comPageIndex =0;
    private MessageFragmentListAdapter messageFragmentListAdapter;
    /**
     * Backing list shared with the adapter, which receives this same instance in initListener; it
     * is changed in place and followed by notifyDataSetChanged, so it must not be reassigned.
     */
    List<SystemMessageBean> systemMessageBeanList = new ArrayList<>();
    private String userId;
    private String token;
    /**
     * One callback serves all four request kinds; the request id given with each request selects
     * the branch.
     */
    private MyStringCallBack myStringCallBack = new MyStringCallBack();
    /**
     * Result of PowerJudgeUtils.isServicePersonal for the latest accept or refuse, sent as
     * is_server.
     */
    private String servicePersonal;
    private Disposable disposableRefreshMessageDates;
    private Disposable disposableRefreshMessageListModel;
    private RelativeLayout rlFail;
    private ImageView ivFailRefresh;
    /**
     * Bean captured by requestAgreeOrRefuseAddProj and read by setAgreeOrRefuseData when the reply
     * arrives; a second request sent before that reply replaces it.
     */
    private SystemMessageBean mAgreeOrRefuseMessageBean;
    /**
     * Bean captured by requestUpdateMsgStatus and marked read by setUpdateMsgStatusData; only the
     * latest request's bean is kept.
     */
    private SystemMessageBean mSystemMessageBean;
    /**
     * Bean of the last clicked refuse, agree or group-chat row; setJoinToProjByApplySuccessData
     * writes the returned operateType onto it.
     */
    private SystemMessageBean systemMessageBean;
    private Disposable disposableRefreshProjTeamRedDotModel;
    private Disposable disposableRefreshSystemRedDotModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initViews() {
        pullToRefreshView = findView(R.id.pull_to_refresh_view);
        loadMoreListViewContainer = findView(R.id.loadMore_contaner);
        list_view = findView(R.id.list_view);
        rlFail = findView(R.id.rl_fail);
        ivFailRefresh = findView(R.id.iv_fail_refresh);
        ivEmpty = findView(R.id.iv_empty);
        // An empty 20 dp header view gives the list a top gap; as a header it is not part of
        // systemMessageBeanList.
        View headerMarginView = new View(getContext());
        headerMarginView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,  LocalDisplay.dp2px(20)));
        list_view.addHeaderView(headerMarginView);
    }

    @Override
    public void initListener() {
        loadMoreListViewContainer.setAutoLoadMore(true);//能够加载更多
        loadMoreListViewContainer.useDefaultFooter();
        // Reaching the footer calls loadMoreDate, which asks for the next page.
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                //加载更多的时候
                loadMoreDate();
            }
        });

        pullToRefreshView.setLoadingMinTime(1000);//下拉刷新头部的头部加载的时间
        // The automatic refresh posted 200 ms after setup fires onRefreshBegin, which issues the
        // initial page-1 request.
        pullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullToRefreshView.autoRefresh(false);
            }
        }, 200);
        pullToRefreshView.setPullToRefresh(false);    // 设置是否可以下拉刷新
        pullToRefreshView.setPtrHandler(new PtrDefaultHandler() {//下拉刷新的时候
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reload starts 100 ms after the header begins refreshing.
                pullToRefreshView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pullToRefreshDate();
                    }
                }, 100);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passing list_view as the content lets the default check allow a pull only when
                // the list cannot scroll further up.
                return super.checkCanDoRefresh(pullToRefreshView, list_view, pullToRefreshView.getHeader());
            }
        });
        messageFragmentListAdapter = new MessageFragmentListAdapter(systemMessageBeanList,this);
        list_view.setAdapter(messageFragmentListAdapter);
    }

    @Override
    public void initData() {
        // Credentials are read once here and sent with every request, including the initial list
        // request run by the delayed auto-refresh.
        userId = UserManager.getInstance().getUserId();
        token = UserManager.getInstance().getToken();
        // The dialog stays up until MyStringCallBack or the list handlers dismiss it.
        UIHelper.showLoadingDialog(activity);
        initSubscribe();
    }

    private void initSubscribe() {
      // Each of the four event types below reloads page 1 on the main thread, which
      // pullToRefreshDate needs because it changes views.
      disposableRefreshMessageListModel = RxBus.getDefault().toFlowable(RefreshMessageListModel.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RefreshMessageListModel>() {
          @Override
          public void accept(RefreshMessageListModel refreshMessageListModel) throws Exception {
              Logger.d("下拉刷新列表");
              pullToRefreshDate();
          }
      });

     disposableRefreshMessageDates = RxBus.getDefault().toFlowable(RefreshMessageDates.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RefreshMessageDates>() {
          @Override
          public void accept(RefreshMessageDates refreshMessageDates) throws Exception {
              Logger.d("下拉刷新列表");
              pullToRefreshDate();
          }
      });

        // setUpdateMsgStatusData posts this event and RefreshSystemRedDotModel, so marking a
        // message read here also causes two page-1 reloads of this list.
        disposableRefreshProjTeamRedDotModel = RxBus.getDefault().toFlowable(RefreshProjTeamRedDotModel.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(refreshProjTeamRedDotModel -> {
            Logger.d("下拉刷新列表");
            pullToRefreshDate();
        });
        disposableRefreshSystemRedDotModel = RxBus.getDefault().toFlowable(RefreshSystemRedDotModel.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(refreshSystemRedDotModel -> {
            Logger.d("下拉刷新列表");
            pullToRefreshDate();
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a NewsActivity; any other host makes this cast fail.
        activity = (NewsActivity) getActivity();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops RxBus from delivering reloads to a destroyed fragment whose views
        // pullToRefreshDate would touch; the null checks cover a fragment destroyed before
        // initData subscribed.
        if (disposableRefreshMessageDates != null && !disposableRefreshMessageDates.isDisposed()){
            disposableRefreshMessageDates.dispose();
        }
        if (disposableRefreshMessageListModel != null && !disposableRefreshMessageListModel.isDisposed()) {
            disposableRefreshMessageListModel.dispose();
        }

        if (disposableRefreshProjTeamRedDotModel != null && !disposableRefreshProjTeamRedDotModel.isDisposed()) {
            disposableRefreshProjTeamRedDotModel.dispose();
        }

        if (disposableRefreshSystemRedDotModel != null && !disposableRefreshSystemRedDotModel.isDisposed()) {
            disposableRefreshSystemRedDotModel.dispose();
        }
    }

    private void pullToRefreshDate() {
        // Resets to page 1 and shows the list again, hiding the empty and failure views;
        // com_pageId is not cleared, so the value from the last page-1 reply is reused.
        comPageIndex = 1;
        list_view.setVisibility(View.VISIBLE);
        ivEmpty.setVisibility(View.GONE);
        rlFail.setVisibility(View.GONE);
        requestGetComHomeMsgList(com_pageId, ""+ comPageIndex);
        // The header is closed right after the request is sent, not when the reply arrives;
        // setNetDate updates the rows later.
        pullToRefreshView.refreshComplete();//删除之后刷新
        messageFragmentListAdapter.notifyDataSetChanged();
    }

    private void loadMoreDate() {
        // Advances before requesting, e.g. from 1 to 2; if page 2 fails, setNetFailData steps back
        // so the next load-more asks for 2 again.
        comPageIndex++;
        requestGetComHomeMsgList(com_pageId,""+ comPageIndex);
    }


    private void requestGetComHomeMsgList(String com_pageId, String comPageindex) {
        // Stored before sending so the reply handlers know which page the reply is for; with
        // overlapping requests only the latest page number is kept.
        mComPageindexString = comPageindex;
        HashMap<String,String> params = new HashMap<>();
        params.put("rd_dms_name", "MsgInfoModel");//项目名称
        params.put("rd_dms_method","getComHomeMsgList");//方法的名称
        params.put("rd_dms_token",token);
        params.put("login_type","android");
        params.put("user_id",userId);
        params.put("status","1");
        params.put("mesgtab","systemMesg");//mesgtab	tab项名称，包括普通消息mesgCommon，系统消息systemMesg
        params.put("comPageindex", mComPageindexString);//查询页码
        params.put("com_pageId", com_pageId);//页码长度id
        params.put("pi_id", "");
        Logger.d("requestNetWork =  " + Contacts.CREATE_PAGE_URL + "rd_dms_name=" + "MsgInfoModel" + "&"
                + "rd_dms_method=" + "getComHomeMsgList" + "&" + "rd_dms_token=" + token + "&" + "login_type=" + "android"
                + "&" + "user_id=" + userId + "&" + "status=" + "1" + "&" + "mesgtab=" + "systemMesg" + "&" + "comPageindex="
                +  mComPageindexString + "&" + "com_pageId=" + com_pageId + "&" + "pi_id=" + "");
        // The reply comes back to myStringCallBack under REQUEST_GET_COM_HOME_MSG_LIST, with a
        // 5000 ms timeout.
        OKHttpTool.requestData(params, REQUEST_GET_COM_HOME_MSG_LIST, myStringCallBack,5 * 1000);
    }

    /**
     * Both methods dismiss the loading dialog before branching, so every request ends the dialog
     * whether it succeeds or fails.
     */
    class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            UIHelper.dismissLoadingDialog();
            // A failed list request gets the page-aware failure handling; the other three kinds
            // only show a network-error toast.
            switch (id){
                case REQUEST_GET_COM_HOME_MSG_LIST://获取消息列表失败
                    setNetFailData();
                    break;
                case REQUEST_UPDATE_MSG_STATUS://更新消息的状态的失败
                    BIToast.showToast(activity,activity.getResources().getString(R.string.toast_net_error));
                    break;
                case REQUEST_JOIN_TO_PROJ_BY_APPLY_SUCCESS://收到同意或者拒绝他人申请进入项目的邀约之后状态的更改的失败
                    UIHelper.dismissLoadingDialog();
                    BIToast.showToast(activity,activity.getResources().getString(R.string.toast_net_error));
                    break;
                case REQUEST_AGREE_OR_REFUSE_ADD_PROJ://自己收到邀约，然后选择同意或者拒绝的请求的失败
                    UIHelper.dismissLoadingDialog();
                    BIToast.showToast(activity,activity.getResources().getString(R.string.toast_net_error));
                    break;
            }
        }

        @Override
        public void onResponse(String response, int i) {
            com.orhanobut.logger.Logger.json(response);
            UIHelper.dismissLoadingDialog();
            // Each handler parses the raw response itself; the two bean-based handlers take the
            // bean stored when their request was sent.
            switch (i){
                case REQUEST_GET_COM_HOME_MSG_LIST://获取消息列表成功
                    setNetDate(response);
                    break;
                case REQUEST_UPDATE_MSG_STATUS://更新消息的状态的成功
                    setUpdateMsgStatusData(response,mSystemMessageBean);
                    break;
                case REQUEST_JOIN_TO_PROJ_BY_APPLY_SUCCESS://收到同意或者拒绝他人申请进入项目的邀约之后状态的更改的成功
                    setJoinToProjByApplySuccessData(response);
                    break;
                case REQUEST_AGREE_OR_REFUSE_ADD_PROJ://自己收到邀约，然后选择同意或者拒绝的请求的成功
                    setAgreeOrRefuseData(response,mAgreeOrRefuseMessageBean);
                    break;
            }
        }

    }

    /**
     * 网络失败的时候
     */
    private void setNetFailData() {
        UIHelper.dismissLoadingDialog();
        // A failed page 1 leaves nothing to show, so the list is swapped for the failure layout,
        // whose refresh icon reloads page 1; a failed later page keeps the loaded rows and only
        // flags the footer.
        if (TextUtils.equals(mComPageindexString,"1")){
            BIToast.showToast(getContext(),"网络异常，请检查网络再试");
            list_view.setVisibility(View.GONE);
            ivEmpty.setVisibility(View.GONE);
            rlFail.setVisibility(View.VISIBLE);
            // The click listener is set again on every page-1 failure, replacing the earlier one.
            ivFailRefresh.setOnClickListener(new MyOnClickListener() {//防止抖动的一个设置
                @Override
                public void onMultiClick(View v) {
                    rlFail.setVisibility(View.GONE);
                    pullToRefreshDate();
                }
            });
        }else{
            comPageIndex--;//这一页没有加载到，重试时再请求它
            // Puts the load-more footer into its error state with this text.
            loadMoreListViewContainer.loadMoreError(0, "加载失败，点击加载更多");
        }
    }

        /**
         * 获取消息列表网络成功的数据信息
         * @param response
         */
        private void setNetDate(String response) {
            UIHelper.dismissLoadingDialog();
            // Status 200 with a non-empty datas array fills the list. Status 200 with an empty
            // array, 201, 202 and any code other than 206 go to setFailMsg, and 206 calls the
            // activity's showOutDialog.
            JSONObject jsonObject = JSON.parseObject(response);
            String status = jsonObject.getString("status");
            if (TextUtils.equals(status,"200")){
                String datas = jsonObject.getString("datas");
                List<SystemMessageBean> systemMessageBeans = JSON.parseArray(datas, SystemMessageBean.class);//更新jsonbean
                if (!systemMessageBeans.isEmpty()){
                    list_view.setVisibility(View.VISIBLE);
                    ivEmpty.setVisibility(View.GONE);
                    rlFail.setVisibility(View.GONE);
                    if (TextUtils.equals(mComPageindexString,"1")){
                        String extend = jsonObject.getString("extend");
                        // Only page-1 replies supply the com_pageId sent with later pages.
                        com_pageId = JSON.parseObject(extend).getString("com_pageId");
                        // Page 1 replaces the list contents in place instead of appending, so a
                        // refresh never duplicates rows.
                        if (!systemMessageBeanList.isEmpty()){
                            systemMessageBeanList.clear();
                        }
                        systemMessageBeanList.addAll(systemMessageBeans);
                        // A page of fewer than 40 rows is taken as the last one: 25 rows gives
                        // hasMore false and stops auto load-more. Exactly 40 rows keeps it on, and
                        // if the next page then comes back empty, setFailMsg closes it.
                        if (systemMessageBeans.size() < 40){
                            loadMoreListViewContainer.loadMoreFinish(false, false);
                        }else{
                            loadMoreListViewContainer.loadMoreFinish(false, true);
                        }
                        messageFragmentListAdapter.notifyDataSetChanged();
                    }else {
                        // Later pages append after the rows already shown.
                        systemMessageBeanList.addAll(systemMessageBeans);
                        messageFragmentListAdapter.notifyDataSetChanged();
                        if (systemMessageBeans.size() < 40){
                            loadMoreListViewContainer.loadMoreFinish(false, false);
                        }else{
                            loadMoreListViewContainer.loadMoreFinish(false, true);
                        }
                    }

                }else{
                    setFailMsg(mComPageindexString);
                }
            }else if (TextUtils.equals(status,"201") || TextUtils.equals(status,"202")){//失败的返回
                setFailMsg(mComPageindexString);
            }else if (TextUtils.equals(status,"206")){
                activity.showOutDialog(activity);
            }else{
                setFailMsg(mComPageindexString);
            }

        }

    /**
     * 获取消息列表为空
     */
    private void setFailMsg(String comPageindex) {
        // For page 1 the list is hidden and the empty image shown. For later pages
        // loadMoreFinish(true, false) reports an empty result with no more pages, and the loaded
        // rows stay visible.
        if (TextUtils.equals(comPageindex,"1")){
            pullToRefreshView.refreshComplete();
            UIHelper.dismissLoadingDialog();
            list_view.setVisibility(View.GONE);
            ivEmpty.setVisibility(View.VISIBLE);
            rlFail.setVisibility(View.GONE);
        }else{
            loadMoreListViewContainer.loadMoreFinish(true, false);
        }
    }


    @Override
    public void clickItem(View view) {//点击一条消息,本地消息的状态变更
        // The row position comes from the clicked view's tag and indexes systemMessageBeanList
        // directly.
        int  position = (int) view.getTag();
        SystemMessageBean systemMessageBean = systemMessageBeanList.get(position);
        // Read messages send no request; only an unread one is updated on the server.
        if (TextUtils.equals(systemMessageBean.getStatus(),"0")){//未读的消息
            requestUpdateMsgStatus(systemMessageBean);
        }
    }

    /**
     * 邀约拒绝进项目
     * @param view
     */
    @Override
    public void clickRefuse(View view) {//点击一条消息,本地消息的状态变更
        int  position = (int) view.getTag();
        // Kept in the field so setJoinToProjByApplySuccessData can update this row when its reply
        // arrives.
        systemMessageBean = systemMessageBeanList.get(position);
        // An unread row is marked read with its own request besides the refuse request below; both
        // replies return through myStringCallBack under different ids.
        if (TextUtils.equals(systemMessageBean.getStatus(),"0")){//未读的消息
            requestUpdateMsgStatus(systemMessageBean);
        }
        String msg_id = systemMessageBean.getMsg_id();
        String pi_id = systemMessageBean.getPi_id();
        String send_id = systemMessageBean.getSend_id();
        String type = systemMessageBean.getType();//申请入驻项目就是apply_jion，邀请入驻项目的是inv_jion
        String opera_id = systemMessageBean.getOpera_id();
        // An apply_jion message is answered through joinToProjByApply with type inv_jion; any
        // other type goes to requestAgreeOrRefuseAddProj, which picks project or PI endpoints.
        if (TextUtils.equals("apply_jion",type)){
            // is_server is judged from the sender of the application.
            servicePersonal = PowerJudgeUtils.isServicePersonal(send_id);
            requestJoinToProjByApplySuccess(pi_id,msg_id,"inv_jion",send_id,"refuse",servicePersonal,opera_id);
        }else{//type = "inv_jion 才能加入
            requestAgreeOrRefuseAddProj("refuse",systemMessageBean);//拒绝他人申请加入
        }
    }



    /**
     * 邀约同意进项目
     * @param view
     */
    @Override
    public void clickAgree(View view) {//点击一条消息,本地消息的状态变更
        int  position = (int) view.getTag();
        systemMessageBean = systemMessageBeanList.get(position);
        if (TextUtils.equals(systemMessageBean.getStatus(),"0")){//未读的消息
            requestUpdateMsgStatus(systemMessageBean);
        }
        String msg_id = systemMessageBean.getMsg_id();
        String pi_id = systemMessageBean.getPi_id();
        String send_id = systemMessageBean.getSend_id();
        String type = systemMessageBean.getType();//申请入驻项目就是apply_jion，邀请入驻项目的是inv_jion
        String opera_id = systemMessageBean.getOpera_id();
        // Same routing as clickRefuse, with operateType agree.
        if (TextUtils.equals("apply_jion",type)){
            servicePersonal = PowerJudgeUtils.isServicePersonal(send_id);
            requestJoinToProjByApplySuccess(pi_id,msg_id,"inv_jion",send_id,"agree",servicePersonal,opera_id);
        } else{//type = "inv_jion 才能加入
            requestAgreeOrRefuseAddProj("agree",systemMessageBean);//同意加入
        }
    }


    /**
     * 点击进入群聊
     * @param view
     */
    @Override
    public void clickEnterGroupChat(View view) {//点击一条消息,本地消息的状态变更
        int  position = (int) view.getTag();
        systemMessageBean = systemMessageBeanList.get(position);
        // Unlike accept and refuse, the row is stored here but no reply handler reads it; only the
        // optional read-status update is sent.
        String status = systemMessageBean.getStatus();
        String pi_id = systemMessageBean.getPi_id();
        String proj_id = systemMessageBean.getProj_id();
        if (TextUtils.equals(status,"0")){//未读的消息
            requestUpdateMsgStatus(systemMessageBean);
        }

        //需要判断项目是否存在,直接转入群聊,再次检查是否已经加入群聊
        if (TextUtils.isEmpty(proj_id)){//需要判断项目是否存在
            // An empty proj_id lands here, and a proj_id with no matching local project row lands
            // on the same toast below.
            BIToast.showToast(activity,"您已不在该项目");
        }else{
            // Membership is checked against the local ProjectInfo table for the pi_id and proj_id
            // pair, not against the server.
            List<ProjectInfo> projectInfoList =  ProjectInfoHelper.queryProjectCreate(pi_id,proj_id);
            if (projectInfoList!=null && !projectInfoList.isEmpty()){
                // The chat screen gets both ids and the name from the first matching local project
                // row.
                Intent intent = new Intent(activity, GroupChatDocumentActivity.class);
                intent.putExtra("type", "EnterGroupChat");
                intent.putExtra("pi_id",pi_id);
                intent.putExtra("proj_id",proj_id);
                intent.putExtra("proj_name",projectInfoList.get(0).getProj_name());
                startActivity(intent);
            }else{
                BIToast.showToast(activity,"您已不在该项目");
            }
        }
    }

    /**
     * 服务方收到项目经理通过我的加入项目的邀约之后的状态之间的更改
     * @param pi_id
     * @param msg_id
     * @param type,状态
     * @param send_id，发送id
     * @param operateType
     */
    private void requestJoinToProjByApplySuccess(String pi_id, String msg_id, String type, String send_id, String operateType,String isServer,String opera_id) {
        // The project id sent is the message's opera_id, not its proj_id, and user_id is the
        // signed-in user.
        HashMap<String,String> params = new HashMap<>();
        //邀请成员是邀请的服务方，授权方收到型号的时候
        params.put("msg_id",msg_id);
        params.put("is_server",isServer);
        params.put("pi_id",pi_id);
        params.put("proj_id",opera_id);
        params.put("type",type);
        params.put("user_id",userId);
        params.put("send_id",send_id);//项目经理
        params.put("operateType",operateType);////agree,refuse,quit
        params.put("rd_dms_name", "ProjectModel");//项目名称
        params.put("rd_dms_method","joinToProjByApply");//方法的名称
        params.put("rd_dms_token",token);
        params.put("login_type","android");
        Logger.d("requestNetWork =  " + Contacts.CREATE_PAGE_URL + "rd_dms_name=" + "ProjectModel" + "&"
                + "rd_dms_method=" + "joinToProjByApply" + "&" + "rd_dms_token=" + token + "&" + "login_type=" + "android"
                + "&" + "msg_id=" + msg_id + "&" + "is_server=" + isServer + "&" + "pi_id=" + pi_id + "&" + "proj_id="
                +  opera_id + "&" + "type=" + type + "&" + "user_id=" + userId + "&" + "send_id=" + send_id + "&" + "operateType=" + operateType);
        // Answered by setJoinToProjByApplySuccessData through
        // REQUEST_JOIN_TO_PROJ_BY_APPLY_SUCCESS.
        OKHttpTool.requestData(params, REQUEST_JOIN_TO_PROJ_BY_APPLY_SUCCESS, myStringCallBack,5 * 1000);
    }

    /**
     * 更新本地的消息状态的参入
     *accept_id
     * @param systemMessageBean
     */
    private void requestUpdateMsgStatus(SystemMessageBean systemMessageBean) {
        // Stored so setUpdateMsgStatusData marks this bean read; another update sent before the
        // reply replaces it.
        mSystemMessageBean = systemMessageBean;
        HashMap<String,String> params = new HashMap<>();
        params.put("login_type","android");
        params.put("rd_dms_name", "MsgInfoModel");//项目名称
        params.put("rd_dms_method","updateMsgStatus");//方法的名称
        params.put("rd_dms_token",token);
        params.put("pi_id",systemMessageBean.getPi_id());
        // A missing proj_id is sent as an empty string.
        params.put("proj_id",TextUtils.isEmpty(systemMessageBean.getProj_id())? "": systemMessageBean.getProj_id());
        params.put("msg_id",systemMessageBean.getMsg_id());
        params.put("accept_id",userId);//自己
        params.put("allMsg","upCommonOneMsg");//admin//upCommonOneMsg当前msg
        params.put("type","upCommonOneMsg");//admin//upCommonOneMsg当前msg
        params.put("user_id",userId);
        Logger.d("requestNetWork =  " + Contacts.CREATE_PAGE_URL + "login_type" + "=" + "android"
                +"&"+ "rd_dms_name" + "=" + "MsgInfoModel" + "&"
                + "rd_dms_method" + "=" + "updateMsgStatus" + "&" + "rd_dms_token" + "=" + "" + token + "&"
                + "pi_id" + "=" + "" + systemMessageBean.getPi_id() + "&" + "proj_id" + "=" + "" + (TextUtils.isEmpty(systemMessageBean.getProj_id()) ? "" : systemMessageBean.getProj_id()) + "&" + "msg_id" + "="
                + "" + systemMessageBean.getMsg_id() + "&" + "accept_id" + "=" +  userId
                +"&"+ "allMsg" + "=" + "upCommonOneMsg" +"&"+ "type" + "=" + "upCommonOneMsg" +"&"+ "user_id" + "=" + userId);
        OKHttpTool.requestData(params, REQUEST_UPDATE_MSG_STATUS, myStringCallBack,5 * 1000);
    }

    /**
     * 更新消息的状态
     * @param response
     * @param systemMessageBean
     */
    private void setUpdateMsgStatusData(String response, SystemMessageBean systemMessageBean) {
        // On 200 the bean is set to read, the local unread counters are lowered and other screens
        // are told to refresh; 206 calls showOutDialog and any other status shows an error toast.
        JSONObject jsonObject = JSON.parseObject(response);
        String status = jsonObject.getString("status");
        if (TextUtils.equals(status,"200")){
            //置为已读的消息
            systemMessageBean.setStatus("1");
            messageFragmentListAdapter.notifyDataSetChanged();

            //更新系统的消息
            List<RedDotInfo> redDotInfos=  RedDotInfoHelper.queryPi_Id("system");
            // The system red-dot row's com_count goes down by one but never below 0: "3" becomes
            // "2", "0" stays "0" and an empty count becomes "0"; with no such row, one is inserted
            // with count 0.
            if (!redDotInfos.isEmpty()){
                RedDotInfo redDotInfo = redDotInfos.get(0);
                String com_count = redDotInfo.getCom_count();
                if (!TextUtils.isEmpty(com_count)){
                    int comCount = Integer.parseInt(com_count);
                    if (comCount <= 0){
                        redDotInfo.setCom_count("0");
                    }else {
                        redDotInfo.setCom_count(""+(comCount -1));
                    }
                }else{
                    redDotInfo.setCom_count("0");
                }
                RedDotInfoHelper.updateData(redDotInfo);
            }else{
                RedDotInfo redDotInfo = new RedDotInfo();
                redDotInfo.setPi_id("system");
                redDotInfo.setCom_count("0");
                RedDotInfoHelper.insertData(redDotInfo);
            }

            //更新项目的消息列表
            List<HomeListMsgCacheInfo> homeListMsgCacheInfoList = HomeListMsgInfoHelper.queryHomeListMsgCache();
            // Only the first cached home-list row is adjusted, 5 becoming 4 and 0 staying 0, and
            // its new number is posted on EventBus for the home list's system item.
            if (homeListMsgCacheInfoList != null && !homeListMsgCacheInfoList.isEmpty()){
                HomeListMsgCacheInfo homeListMsgCacheInfo = homeListMsgCacheInfoList.get(0);
                int redDotNumber = homeListMsgCacheInfo.getRedDotNumber();
                if (redDotNumber == 0){
                    homeListMsgCacheInfo.setRedDotNumber(0);
                }else{
                    homeListMsgCacheInfo.setRedDotNumber(redDotNumber -1);
                }
                HomeListMsgInfoHelper.updateData(homeListMsgCacheInfo);
                RefreshHomeListSystemItemData refreshHomeListSystemItemData = new RefreshHomeListSystemItemData();
                refreshHomeListSystemItemData.msgCenter = "msgCenter";
                refreshHomeListSystemItemData.redDotNumber = homeListMsgCacheInfo.getRedDotNumber();
                EventBus.getDefault().post(refreshHomeListSystemItemData);
            }
            // initSubscribe listens for both events too, so this list also reloads page 1.
            RxBus.getDefault().post(new RefreshProjTeamRedDotModel());
            RxBus.getDefault().post(new RefreshSystemRedDotModel());
        }else if (TextUtils.equals(status,"206")){
            activity.showOutDialog(activity);
        }else{
            BIToast.showToast(activity,"网络异常,请重新再试");
        }
    }

    /**
     * 同意或者拒绝他人得的加入的邀约
     * @param operateType
     * @param systemMessageBean
     */
    private void requestAgreeOrRefuseAddProj(String operateType,SystemMessageBean systemMessageBean) {
        // Stored for setAgreeOrRefuseData; MyStringCallBack closes the loading dialog opened here.
        mAgreeOrRefuseMessageBean = systemMessageBean;
        UIHelper.showLoadingDialog(activity);
        HashMap<String,String> params = new HashMap<>();
        String sendIdKey;
        String rd_dms_name;
        String rd_dms_method;
        // A message with a proj_id is answered at project level through agreeOrRefuseAddProj with
        // the key send_id; without one it goes to addPI, which takes the key sendId.
        if (!TextUtils.isEmpty(systemMessageBean.getProj_id())){//项目
            sendIdKey = "send_id";
            rd_dms_name = "ProjectModel";
            rd_dms_method = "agreeOrRefuseAddProj";
        }else{//PI列表
            sendIdKey = "sendId";
            rd_dms_name = "ProjectItemModel";
            rd_dms_method = "addPI";
        }
        // is_server and user_id come from the message's accept_id, the invited member, not from
        // the signed-in userId.
        servicePersonal = PowerJudgeUtils.isServicePersonal(systemMessageBean.getAccept_id());
        params.put("rd_dms_name", rd_dms_name);//项目名称ProjectItemModel
        params.put("rd_dms_method",rd_dms_method);//方法的名称addPI
        params.put("rd_dms_token",token);
        params.put("login_type","android");
        params.put("msg_id",systemMessageBean.getMsg_id());//消息的主键id
        params.put("is_server",servicePersonal);
        params.put("pi_id",systemMessageBean.getPi_id());//为PI
        params.put("proj_id",TextUtils.isEmpty(systemMessageBean.getProj_id())? "": systemMessageBean.getProj_id());//为proj_id
        params.put("type","inv_jion");
        params.put("user_id",systemMessageBean.getAccept_id());//被邀请成员自己
        params.put(sendIdKey,systemMessageBean.getSend_id());//邀请成员
        params.put("operateType",operateType);//agree，refuse,quit

        OKHttpTool.requestData(params, REQUEST_AGREE_OR_REFUSE_ADD_PROJ, myStringCallBack,5 * 1000);
    }

    /**
     * 被邀请成员收到邀请，然后状态的更改
     * @param response
     */
    private void setAgreeOrRefuseData(String response, SystemMessageBean systemMessageBean) {
        JSONObject jsonObject = JSON.parseObject(response);
        String status = jsonObject.getString("status");
        // On 200 the returned operateType replaces the bean's type, then piInfo and projInfo, each
        // optional, refresh the local tables. On 201 the server message, or a default group-full
        // text, is toasted, and 206 calls showOutDialog.
        if (TextUtils.equals("200",status)){
            String datas = jsonObject.getString("datas");
            JSONObject jsonObjectDatas = JSON.parseObject(datas);

            String operateType = jsonObjectDatas.getString("operateType");
            if (!TextUtils.isEmpty(operateType)){
                systemMessageBean.setType(operateType);
            }
            UIHelper.dismissLoadingDialog();
            //加入项目信息
            String piInfo = jsonObjectDatas.getString("piInfo");
            if (!TextUtils.isEmpty(piInfo)){
                ProjectTeamNameBean projectTeamNameBean = JSON.parseObject(piInfo, ProjectTeamNameBean.class);
                //更新项目数据库
                String pi_id = projectTeamNameBean.getPi_id();
                // Replace instead of duplicate: the first stored row for this pi_id is deleted
                // before the new one is inserted.
                List<ExprojItemInfo> exprojItemInfos =  ExprojItemInfoHelper.queryExprojItemInfo(pi_id);
                if (!exprojItemInfos.isEmpty()){
                    ExprojItemInfo exprojItemInfo =  exprojItemInfos.get(0);
                    ExprojItemInfoHelper.deleteData(exprojItemInfo);
                }
                DaoInsertDataUtils.insertExprojItemInfoData(projectTeamNameBean);
            }

            String projInfo = jsonObjectDatas.getString("projInfo");
            if (!TextUtils.isEmpty(projInfo)){
                ProjectInfoBean projectInfoBean = JSON.parseObject(projInfo, ProjectInfoBean.class);
                String pi_id = projectInfoBean.getPi_id();
                String proj_id = projectInfoBean.getProj_id();
                // Same replace step for the project row keyed by pi_id and proj_id.
                List<ProjectInfo> projectInfoList =   ProjectInfoHelper.queryProj(pi_id,proj_id);
                if (!projectInfoList.isEmpty()){
                    ProjectInfo projectInfo = projectInfoList.get(0);
                    ProjectInfoHelper.deleteData(projectInfo);
                }
                DaoInsertDataUtils.insertProjectInfoDatas(projectInfoBean);
            }

            // Tells the home screen to reload once the local tables have changed.
            RxBus.getDefault().post(new RefreshHomeFragmentDateModel());//提交成功需要刷新
            messageFragmentListAdapter.notifyDataSetChanged();
        }else if (TextUtils.equals(status,"201")){
            UIHelper.dismissLoadingDialog();
            String message = jsonObject.getString("message");
            BIToast.showToast(activity,!TextUtils.isEmpty(message)? message:"项目组人数已达上限，请扩容");
        }else if (TextUtils.equals(status,"206")){
            activity.showOutDialog(activity);
            UIHelper.dismissLoadingDialog();
        }
    }

    /**
     * 同意或者拒绝他人申请的请求更改成功的数据
     * @param response
     */
    private void setJoinToProjByApplySuccessData(String response) {
        JSONObject jsonObject = JSON.parseObject(response);
        String status = jsonObject.getString("status");
        // Unlike setAgreeOrRefuseData, no local tables change; only the row's type is updated and
        // redrawn.
        if (TextUtils.equals("200",status)){
            //重新获取数据或者更改本地消息的数据以及状态
            String datas = jsonObject.getString("datas");
            JSONObject jsonObjectDatas = JSON.parseObject(datas);
            String operateType = jsonObjectDatas.getString("operateType");
            if (!TextUtils.isEmpty(operateType)){
                // Writes onto the systemMessageBean field, the last clicked row, not onto a bean
                // saved with the request.
                systemMessageBean.setType(operateType);
            }
            messageFragmentListAdapter.notifyDataSetChanged();

        }else if (TextUtils.equals(status,"201")){
            String message = jsonObject.getString("message");
            BIToast.showToast(activity,!TextUtils.isEmpty(message)? message:"项目组人数已达上限，请扩容");
        }else if (TextUtils.equals(status,"206")){
            activity.showOutDialog(activity);
        }
    }

    /**
     * onPageStart here is paired with onPageEnd in onPause under the same page name, so the
     * analytics agent counts the time the screen is visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        //友盟统计页面
        MobclickAgent.onPageStart("SystemMessages");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SystemMessages");
    }

    /**
     * Showing or hiding this fragment closes any loading dialog left open.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        UIHelper.dismissLoadingDialog();
    }
}
