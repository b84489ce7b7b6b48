/*
 * Abstract base for the app's screens. onCreate sets the layout from getLayoutId, calls initViews,
 * initListener and initData in that order, and then registers the screen with ActivityCollector;
 * onDestroy removes it again. Clicks hooked up through setOnClick pass a 300 ms debounce before
 * reaching processClick, and touching outside a focused EditText hides the soft keyboard. It also
 * hosts the shared forced-logout and invitation dialogs. The invitation buttons post form requests
 * through OKHttpTool, and MyStringCallback routes each reply by its request id to setRefreshList
 * or setAgreeJoin. Those handlers update local red-dot and project tables on a background thread
 * and post RxBus events so other screens reload.
 */
package com.brivefen.rongda.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.magicwindow.MLinkAPIFactory;
import cn.magicwindow.Session;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.brivefen.rongda.R;
import com.brivefen.rongda.activity.LoginActivity;
import com.brivefen.rongda.activity.MainActivity;
import com.brivefen.rongda.contact.Contacts;
import com.brivefen.rongda.db.ExprojItemInfo;
import com.brivefen.rongda.db.ProjectInfo;
import com.brivefen.rongda.db.RedDotInfo;
import com.brivefen.rongda.db.help.ExprojItemInfoHelper;
import com.brivefen.rongda.db.help.HomeListMsgInfoHelper;
import com.brivefen.rongda.db.help.ProjectInfoHelper;
import com.brivefen.rongda.db.help.RedDotInfoHelper;
import com.brivefen.rongda.dialog.MyDialog;
import com.brivefen.rongda.domain.projectMsg.ProjectInfoBean;
import com.brivefen.rongda.domain.projectTeamMsg.ProjectTeamNameBean;
import com.brivefen.rongda.event.CloseAllActivityModel;
import com.brivefen.rongda.event.CloseMainActivityModel;
import com.brivefen.rongda.event.InvitationDialogShowModel;
import com.brivefen.rongda.event.RefreshHomeFragmentDateModel;
import com.brivefen.rongda.event.RefreshMessageDates;
import com.brivefen.rongda.event.RefreshMessageListModel;
import com.brivefen.rongda.event.RefreshProjTeamRedDotModel;
import com.brivefen.rongda.event.RefreshSystemRedDotModel;
import com.brivefen.rongda.event.UploadFileToOSSModel;
import com.brivefen.rongda.event.rx.RxBus;
import com.brivefen.rongda.push.PushHelper;
import com.brivefen.rongda.user.UserManager;
import com.brivefen.rongda.utils.BIToast;
import com.brivefen.rongda.utils.DaoInsertDataUtils;
import com.brivefen.rongda.utils.MyOnClickListener;
import com.brivefen.rongda.utils.UIHelper;
import com.brivefen.rongda.william.tool.OKHttpTool;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import okhttp3.Call;

/**
 * Subclasses supply the layout id and the five abstract hooks. The request helper and both dialogs
 * can be called from any subclass.
 */
@SuppressLint("Registered")
@SuppressWarnings("all")
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

	//初始化控件
	public abstract void initViews();
	//初始化监听事件
	public abstract void initListener();
	//初始化数据
	public abstract void initData();
	//加载layout布局文件
	public abstract int getLayoutId();
	//对控件的点击事件
	public abstract void processClick(View v);

	/**
	 * userId and token are read from UserManager once, when the activity object is constructed,
	 * and the invitation requests use these copies. request() instead reads the token again on
	 * each call.
	 */
	public String userId = UserManager.getInstance().getUserId();
	private String token = UserManager.getInstance().getToken();
	/**
	 * One callback serves both invitation requests. The int id given to OKHttpTool.requestData
	 * comes back in onResponse and selects the handler.
	 */
	private MyStringCallback myStringCallback = new MyStringCallback();
	/**
	 * View cache keyed by id. It is created in onCreate before initViews, so subclasses can call
	 * findView from initViews.
	 */
	private SparseArray<View> mViews;
	private UploadFileToOSSModel mUploadFileToOSSModel;
	/**
	 * Screen that showed the invitation dialog. The later network callbacks show their toasts,
	 * loading dialog and logout dialog on it.
	 */
	private Activity mActivity;
	private Activity mUploadActivity;
	/**
	 * Request ids echoed back to MyStringCallback: 1 marks the message-status update and 0 the
	 * agree/join request. request() also passes 0, but with its own callback, so its replies never
	 * reach MyStringCallback.
	 */
	private static final int UPDATE_RED_DOT = 1;
	private static final int UPLOAD_FILE_DATE = 2;
	private static final int REQUEST_AGREE_OR_REFUSE = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must exist before setContentView and initViews run, because findView reads it.
		mViews = new SparseArray<>();
		setContentView(getLayoutId());
		initViews();
		initListener();
		initData();
		// Registration happens only after the three init hooks return.
		ActivityCollector.addActivity(this,this.getClass());
	}

	//设置控件的监听事件
	public <E extends View> void setOnClick(E e) {
		e.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (isNotFastClick()){
			processClick(v);
		}
	}

	//防止快速点击
	private long  lastClick = 0;
	/**
	 * A click is rejected when 300 ms or less have passed since the last accepted one, and a
	 * rejected click does not move lastClick. Example: clicks at 1000, 1250 and 1301 ms; the one
	 * at 1250 is dropped, and the one at 1301 is accepted because 301 > 300.
	 */
	private boolean isNotFastClick() {
			if ((System.currentTimeMillis() - lastClick) <= 300) {
				return false;
			}
			lastClick = System.currentTimeMillis();
		return true;
	}

	//查找控件
	public <E extends View> E findView(int id) {
		// A miss stores whatever findViewById returns. A stored null reads back as null, so a
		// missing id is looked up again on each call. The unchecked cast only fails where the
		// caller uses the result as a wrong type.
		E e = (E) mViews.get(id);
		if (e == null) {
			e = findViewById(id);
			mViews.put(id, e);
		}
		return e;
	}

	//点击屏幕的其他部分关闭软件盘的方法
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN is inspected. The event is still passed to super in every case, so the
		// touched view receives it.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideKeyboard(v, ev)) {
				if (v != null)
					hideKeyboard(v.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	//关闭软键盘的方法
	public void hideKeyboard(IBinder token) {
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(
					INPUT_METHOD_SERVICE);
			if (im != null)
				im.hideSoftInputFromWindow(token,
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	//判断点击的是否为EditText，是的话，则不关闭软键盘，否则关闭软键盘
	protected boolean isShouldHideKeyboard(View v, MotionEvent event) {
		// Compares the touch point with the focused EditText's bounds in window coordinates.
		// Example: a field at left 20, top 100, sized 200x50, keeps the keyboard for a touch at
		// (50,120) but hides it at (50,160), because the bottom edge is 150. A touch exactly on an
		// edge counts as outside. Returning true also clears the field's focus.
		if (v != null && v instanceof EditText) {
			int[] l = { 0, 0 };
			v.getLocationInWindow(l);
			int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
					+ v.getWidth();
			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom) {
				return false;
			} else {
				v.clearFocus();
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// With a data Uri on the launching intent, the link is handed to the MLink router.
		// Otherwise checkYYB runs.
		Uri mLink = this.getIntent().getData();
		if (mLink != null) {
			MLinkAPIFactory.createAPI(BaseActivity.this).router(mLink);
		} else {
			MLinkAPIFactory.createAPI(BaseActivity.this).checkYYB();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Session.onPause and Session.onResume are paired with the activity lifecycle.
		Session.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Session.onResume(this);
	}

	//showOutDialog()和showInvitationDialog()方法分别显示下线提示框和邀请提示框
	public void showOutDialog(Activity outLoginActivity) {
		// The dialog cannot be cancelled, so tv_off_site is the only way out. Its handler clears
		// the stored user state, closes MainActivity and then all screens through RxBus, clears
		// the launcher badge, and opens LoginActivity.
		View inflate = outLoginActivity.getLayoutInflater().inflate(R.layout.dialog_remind_layout, null);
		TextView tv_off_site = inflate.findViewById(R.id.tv_off_site);
		MyDialog builder = new MyDialog(outLoginActivity, 0, 0, inflate, R.style.DialogTheme);
		builder.setCancelable(false);
		builder.show();
		tv_off_site.setOnClickListener(v -> {
			UserManager.getInstance().saveFullCacheKey("");
			//清空推送消息保存的数据
			PushHelper.clearPushMessage();
			//将保存用户信息的单例模式中的是否登录的状态置为false
			UserManager.getInstance().saveLogin(false);
			//清空oss文件存储地址
			UserManager.getInstance().setKeyOssUrl();
			MainActivity.getInstance().removeMessageListener();
			UserManager.getInstance().clearUserInfo();
			MainActivity.getInstance().removeMessageListener();
			//关闭mainActivity
			RxBus.getDefault().post(new CloseMainActivityModel());
			//清空徽章的数量
			ShortcutBadger.removeCount(getApplicationContext());
			builder.dismiss();
			//关闭所有页面
			RxBus.getDefault().post(new CloseAllActivityModel());
			//返回到登录页面

			Intent intent = new Intent(outLoginActivity, LoginActivity.class);
			// The login screen is started from this activity even when outLoginActivity is a
			// different one; only outLoginActivity is finished directly.
			BaseActivity.this.startActivity(intent);
			outLoginActivity.finish();
		});

	}

	public void showInvitationDialog(Activity activity, InvitationDialogShowModel invitationDialogShowModel) {
		// Must be set before either request is sent, because the callbacks read it later.
		mActivity = activity;
		String titleContent = invitationDialogShowModel.titleContent;
		View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_register_layout, null);
		TextView tvDialogText = inflate.findViewById(R.id.tv_dialog_text);
		tvDialogText.setText(titleContent);
		TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
		tvCancel.setText("忽略");
		TextView tvContinue = inflate.findViewById(R.id.tv_continue);
		tvContinue.setText("同意");
		MyDialog builder = new MyDialog(activity, 0, 0, inflate, R.style.DialogTheme);
		builder.setCancelable(false);
		builder.show();
		// "Ignore" only marks the message as handled. "Agree" does the same and also sends the
		// join request. Both dismiss the dialog first.
		tvCancel.setOnClickListener(new MyOnClickListener() {
			@Override
			public void onMultiClick(View v) {
				builder.dismiss();
				requestUpdateMsgStatus(invitationDialogShowModel,userId);
			}
		});
		tvContinue.setOnClickListener(new MyOnClickListener() {
			@Override
			public void onMultiClick(View v) {
				builder.dismiss();
				requestUpdateMsgStatus(invitationDialogShowModel,userId);
				requestAgreeJoin(invitationDialogShowModel);
			}
		});

	}

	/**
	 * Marks one invitation message as handled. proj_id is sent as an empty string when the model
	 * has none. The reply comes back with id UPDATE_RED_DOT and goes to setRefreshList.
	 */
	private void requestUpdateMsgStatus(InvitationDialogShowModel invitationDialogShowModel, String userId) {
		HashMap<String, String> params = new HashMap<>();
		params.put("login_type","android");
		params.put("rd_dms_name","MsgInfoModel");
		params.put("rd_dms_method","updateMsgStatus");
		params.put("rd_dms_token",token);
		params.put("pi_id",invitationDialogShowModel.piId);
		params.put("proj_id",TextUtils.isEmpty(invitationDialogShowModel.projId)?"":invitationDialogShowModel.projId);
		params.put("msg_id",invitationDialogShowModel.msgId);
		params.put("accept_id",userId);
		params.put("allMsg","upCommonOneMsg");
		params.put("type","upCommonOneMsg");
		params.put("user_id",userId);
		// The logged URL masks the token as ***.
		Logger.d("requestNetWork requestUpdateMsgStatus =  " + Contacts.CREATE_PAGE_URL
				+ "login_type" + "=" + "android"
				+ "&" + "rd_dms_name" + "=" + "MsgInfoModel"
				+ "&" + "rd_dms_method" + "=" + "updateMsgStatus"
				+ "&" + "rd_dms_token" + "=" + "***"
				+ "&" + "pi_id" + "=" + invitationDialogShowModel.piId
				+ "&" + "proj_id" + "=" + (TextUtils.isEmpty(invitationDialogShowModel.projId)?"":invitationDialogShowModel.projId)
				+ "&" + "msg_id" + "=" + invitationDialogShowModel.msgId
				+ "&" + "accept_id" + "=" + userId
				+ "&" + "allMsg" + "=" + "upCommonOneMsg"
				+ "&" + "type" + "=" + "upCommonOneMsg"
				+ "&" + "user_id" + "=" + userId);
		OKHttpTool.requestData(params,UPDATE_RED_DOT,myStringCallback);
	}

	/**
	 * The project id picks the server call. Example: projId "p1" sends
	 * ProjectModel.agreeOrRefuseAddProj with the sender under send_id, while an empty projId sends
	 * ProjectItemModel.addPI under sendId. user_id here comes from the model's acceptId, not from
	 * this activity's userId.
	 */
	private void requestAgreeJoin(InvitationDialogShowModel invitationDialogShowModel) {
		// This loading dialog is closed by MyStringCallback on both reply and error.
		UIHelper.showLoadingDialog(mActivity);
		HashMap<String, String> params = new HashMap<>();
		String piId = invitationDialogShowModel.piId;
		String proj_id = invitationDialogShowModel.projId;
		String sendId = invitationDialogShowModel.sendId;
		String msgId = invitationDialogShowModel.msgId;
		String acceptId = invitationDialogShowModel.acceptId;
		String sendIdKey;
		String rd_dms_name;
		String rd_dms_method;
		if (!TextUtils.isEmpty(proj_id)){
			sendIdKey = "send_id";
			rd_dms_name = "ProjectModel";
			rd_dms_method = "agreeOrRefuseAddProj";
		}else {
			sendIdKey = "sendId";
			rd_dms_name="ProjectItemModel";
			rd_dms_method="addPI";
		}
		params.put("rd_dms_name",rd_dms_name);
		params.put("rd_dms_method", rd_dms_method);
		params.put("rd_dms_token",token);
		params.put("login_type","android");
		params.put("msg_id",msgId);
		params.put("is_server","true");
		params.put("pi_id",piId);
		params.put("proj_id", (TextUtils.isEmpty(proj_id)?"":proj_id));
		params.put("type","inv_jion");
		params.put("user_id", acceptId);
		params.put(sendIdKey,sendId);
		params.put("operateType","agree");
		OKHttpTool.requestData(params, REQUEST_AGREE_OR_REFUSE,myStringCallback);

	}

	/** 请求成功（"200"）时交回应答 */
	public interface OnSuccess {
		void onSuccess(JSONObject answer);
	}

	/**
	 * 表单POST：model/method加上令牌与登录类型；"200"时把应答交给onSuccess，"206"显示下线提示框，其他状态提示应答的message
	 */
	public void request(String model, String method, HashMap<String, String> params, OnSuccess onSuccess) {
		// These keys are written into the caller's map, so a map reused across calls keeps them.
		params.put("rd_dms_name", model);
		params.put("rd_dms_method", method);
		params.put("rd_dms_token", UserManager.getInstance().getToken());
		params.put("login_type", "android");
		// Uses its own anonymous callback, so the id 0 here does not collide with
		// REQUEST_AGREE_OR_REFUSE.
		OKHttpTool.requestData(params, 0, new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				BIToast.showToast(BaseActivity.this, getResources().getString(R.string.toast_net_error));
			}

			@Override
			public void onResponse(String response, int id) {
				JSONObject answer = JSON.parseObject(response);
				String status = answer.getString("status");
				if (TextUtils.equals(status, "200")) {
					onSuccess.onSuccess(answer);
				} else if (TextUtils.equals(status, "206")) {
					showOutDialog(BaseActivity.this);
				} else {
					BIToast.showToast(BaseActivity.this, answer.getString("message"));
				}
			}
		});
	}

	class MyStringCallback extends StringCallback{

		@Override
		public void onError(Call call, Exception e, int id) {
			// Both handlers begin by closing the loading dialog opened by requestAgreeJoin.
			UIHelper.dismissLoadingDialog();
			BIToast.showToast(mActivity,mActivity.getResources().getString(R.string.toast_net_error));
		}

		@Override
		public void onResponse(String response, int id) {
			Logger.d("id = " + id);
			UIHelper.dismissLoadingDialog();
			Logger.json(response);
			// The id is the one passed to OKHttpTool.requestData; any other id is only logged.
			switch (id) {
				case REQUEST_AGREE_OR_REFUSE:
					UIHelper.dismissLoadingDialog();
					setAgreeJoin(response);
					break;
				case UPDATE_RED_DOT:
					UIHelper.dismissLoadingDialog();
					setRefreshList(response);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Only status 200 changes local data, and that work runs on a new thread. The "system" red-dot
	 * count drops by one but never goes below zero: "3" becomes "2", while "0", a negative value
	 * or an empty count becomes "0". When no row exists, one is inserted with "0".
	 */
	private void setRefreshList(String response) {
		JSONObject jsonObject = JSON.parseObject(response);
		String status = jsonObject.getString("status");
		if (TextUtils.equals(status,"200")){
			new Thread(() -> {
				List<RedDotInfo> redDotInfos = RedDotInfoHelper.queryPi_Id("system");
				if (!redDotInfos.isEmpty()){
					RedDotInfo redDotInfo = redDotInfos.get(0);
					String com_count = redDotInfo.getCom_count();
					if (!TextUtils.isEmpty(com_count)){
						int i = Integer.parseInt(com_count);
						if (i <= 0){
							redDotInfo.setCom_count("0");
						}else {
							redDotInfo.setCom_count(i-1 + "");
						}
					}else {
						redDotInfo.setCom_count("0");
					}
					RedDotInfoHelper.updateData(redDotInfo);
				}else {
					RedDotInfo redDotInfo = new RedDotInfo();
					redDotInfo.setPi_id("system");
					redDotInfo.setCom_count("0");
					RedDotInfoHelper.insertData(redDotInfo);
				}
				// After the count changes, the message-centre dot is updated through
				// HomeListMsgInfoHelper, and four RxBus events tell the message and red-dot
				// screens to reload.
				HomeListMsgInfoHelper.queryAndIncreaseMsgCenterRedDot();
				RxBus.getDefault().post(new RefreshMessageDates());
				RxBus.getDefault().post(new RefreshSystemRedDotModel());
				RxBus.getDefault().post(new RefreshMessageListModel());
				RxBus.getDefault().post(new RefreshProjTeamRedDotModel());
			}).start();
		}else if (TextUtils.equals(status,"206")){
			// Status 206 shows the logout dialog on the inviting screen; any other status leaves
			// local data unchanged.
			showOutDialog(mActivity);
		}
	}


	/**
	 * Under status 200, the "datas" field holds a JSON string that is parsed a second time. For
	 * operateType "invalid", the server msg is shown. For "agree", local data is saved only when
	 * msg equals the operate-success string resource; otherwise msg is shown.
	 */
	private void setAgreeJoin(String response) {
		JSONObject jsonObject = JSON.parseObject(response);
		String status = jsonObject.getString("status");
		if (TextUtils.equals("200",status)){
			String datas = jsonObject.getString("datas");
			JSONObject jsonObjectDatas = JSON.parseObject(datas);
			String operateType = jsonObjectDatas.getString("operateType");
			String msg = jsonObjectDatas.getString("msg");
			String operateSuccess = getResources().getString(R.string.string_operate_success);
			if (TextUtils.equals("invalid",operateType)){
				BIToast.showToast(mActivity,msg);
			}else if (TextUtils.equals("agree",operateType)){
				if (TextUtils.equals(operateSuccess,msg)){
					BIToast.showToast(mActivity,getResources().getString(R.string.string_join_project_success));
					UIHelper.dismissLoadingDialog();
					saveAgreeProjItemOrProjectData(jsonObjectDatas);
				}else {
					BIToast.showToast(mActivity,msg);
				}
			}
		}else if (TextUtils.equals(status,"206")){
			showOutDialog(mActivity);
		}else {
			UIHelper.dismissLoadingDialog();
		}
		// Reached on every path, so the loading dialog closes whatever the outcome.
		UIHelper.dismissLoadingDialog();
	}

	/**
	 * Replaces local copies with the server's data on a new thread. Every ExprojItemInfo row for
	 * the returned pi_id is deleted before the team is reinserted. Only the first ProjectInfo row
	 * matching pi_id and proj_id is deleted before the project is inserted. Each part is skipped
	 * when its JSON field is absent or empty.
	 */
	protected void saveAgreeProjItemOrProjectData(JSONObject jsonObjectDatas) {
		new Thread(() -> {
			String piInfo = jsonObjectDatas.getString("piInfo");
			if (!TextUtils.isEmpty(piInfo)) {
				ProjectTeamNameBean projectTeamNameBean = JSON.parseObject(piInfo, ProjectTeamNameBean.class);
				String piId = projectTeamNameBean.getPi_id();
				List<ExprojItemInfo> exprojItemInfos = ExprojItemInfoHelper.queryExprojItemInfo(piId);
				ExprojItemInfoHelper.deleteArrayData(exprojItemInfos);
				DaoInsertDataUtils.insertExprojItemInfoData(projectTeamNameBean);
			}
			String projInfo = jsonObjectDatas.getString("projInfo");
			if (!TextUtils.isEmpty(projInfo)){
				ProjectInfoBean projectInfoBean = JSON.parseObject(projInfo, ProjectInfoBean.class);
				String pi_id = projectInfoBean.getPi_id();
				String proj_id = projectInfoBean.getProj_id();
				List<ProjectInfo> projectInfoList = ProjectInfoHelper.queryProj(pi_id, proj_id);
				if (!projectInfoList.isEmpty()){
					ProjectInfo projectInfo = projectInfoList.get(0);
					ProjectInfoHelper.deleteData(projectInfo);
				}
				DaoInsertDataUtils.insertProjectInfoDatas(projectInfoBean);
			}
			// These events are posted even when neither field was present.
			RxBus.getDefault().post(new RefreshHomeFragmentDateModel());
			RxBus.getDefault().post(new RefreshMessageListModel());
		}).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Paired with the registration in onCreate.
		ActivityCollector.removeActivity(this);
	}
}
