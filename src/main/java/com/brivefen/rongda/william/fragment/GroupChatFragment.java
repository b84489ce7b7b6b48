/*
 * Runs a chat screen whose message list is a local HTML page inside a WebView, with native input,
 * caching and network code around it. initData reads the fragment arguments and fills
 * stringObjectMap with the base payload, then setupWebView loads the page. The page calls
 * JavaScriptinterface.getMsgList, which reads a page of cached rows, pushes them to the page
 * through setToJsData as Base64 JSON, and may start getOldChatMsgList and getNewChatMsgList;
 * MyStringCallBack stores the server rows in the cache and pushes again. Typed text, emoji,
 * @mentions and photos become JavaScript calls, and pushed messages from the RxBus subscription
 * reach the page only when their pi_id and proj_id match. A non-empty file_id puts every step into
 * file-discussion mode, and count, rightPageid, isOne and isNewData carry state between these
 * calls, so their order matters.
 */
package com.brivefen.rongda.william.fragment;

import Decoder.BASE64Encoder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.NetworkUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.logger.Logger;
import com.brivefen.rongda.R;
import com.brivefen.rongda.activity.GroupChatDocumentActivity;
import com.brivefen.rongda.activity.web.WebLookFileActivity;
import com.brivefen.rongda.activity.web.WebPageActivity;
import com.brivefen.rongda.base.BaseActivity;
import com.brivefen.rongda.base.BaseFragment;
import com.brivefen.rongda.contact.Contacts;
import com.brivefen.rongda.contact.ParamsData;
import com.brivefen.rongda.contact.ProtocolConstant;
import com.brivefen.rongda.db.ChatFileMsgCacheInfo;
import com.brivefen.rongda.db.ChatMsgCacheInfo;
import com.brivefen.rongda.db.HomeListMsgCacheInfo;
import com.brivefen.rongda.db.UserInfo;
import com.brivefen.rongda.db.help.ChatFileMsgInfoHelper;
import com.brivefen.rongda.db.help.ChatMsgInfoHelper;
import com.brivefen.rongda.db.help.HomeListMsgInfoHelper;
import com.brivefen.rongda.db.help.UserInfoHelper;
import com.brivefen.rongda.dialog.MyDialog;
import com.brivefen.rongda.domain.message.ChatMsgBean;
import com.brivefen.rongda.event.MQModuleTwoModel;
import com.brivefen.rongda.event.RefreshRedDot;
import com.brivefen.rongda.event.rx.RxBus;
import com.brivefen.rongda.user.UserManager;
import com.brivefen.rongda.utils.BIToast;
import com.brivefen.rongda.utils.DaoInsertDataUtils;
import com.brivefen.rongda.utils.InputMethodUtils;
import com.brivefen.rongda.william.ParamsDatas;
import com.brivefen.rongda.william.activity.AlertPersonActivity;
import com.brivefen.rongda.william.activity.BigImageActivity;
import com.brivefen.rongda.william.activity.FileChatActivity;
import com.brivefen.rongda.william.pojo.AlertPersonPojo;
import com.brivefen.rongda.william.pojo.FilePojo;
import com.brivefen.rongda.william.pojo.MessagePojo;
import com.brivefen.rongda.william.runnable.SearchFileInfoRunnable;
import com.brivefen.rongda.william.runnable.UploadImageRunnable;
import com.brivefen.rongda.william.tool.AlbumTool;
import com.brivefen.rongda.william.tool.CaptureTool;
import com.brivefen.rongda.william.tool.IntentTool;
import com.brivefen.rongda.william.tool.LoadingViewTool;
import com.brivefen.rongda.william.tool.OKHttpTool;
import com.brivefen.rongda.william.widget.adapter.EmojAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * The fragment is its own listener for clicks, focus, IME actions, text changes, emoji grid taps
 * and WebView touches, and initListener registers this one instance on each view.
 */
@SuppressLint("SetJavaScriptEnabled")
@NBSInstrumented
public class GroupChatFragment extends BaseFragment implements View.OnClickListener,
		View.OnFocusChangeListener, TextView.OnEditorActionListener, TextWatcher,
		AdapterView.OnItemClickListener, View.OnTouchListener {

	/**
	 * Prefix that startAppSettings joins to the package name to build the URI for the system app
	 * details screen.
	 */
	private static final String PACKAGE_URL_SCHEME = "package:";
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					// The string in msg.obj goes into the page function as a single-quoted
					// argument.
					String sendImgMsgData = msg.obj.toString();
					String js = String.format("javascript:startSendImage('%s');", sendImgMsgData);
					wv_chat.loadUrl(js);
					break;
				case 2:
					String receiveImgMsgData = msg.obj.toString();
					String js1 = String.format("javascript:doSendMsgBegin('%s');", receiveImgMsgData);
					wv_chat.loadUrl(js1);
					break;

				case 3:
					FilePojo pojo = (FilePojo) msg.obj;
					// When del_flag is "1" a toast appears and no dialog opens.
					boolean isExist = judgeFileIsExist(pojo);
					if (isExist) {
						showDialog(pojo);
					}
					break;

				case 4:
					Toast.makeText(context, "网络连接失败！", Toast.LENGTH_SHORT).show();
					break;
			}
			// The media panel is hidden after every message, including values of what that no case
			// matches.
			hideMediaArea();
		}
	};
	private boolean isGoTo = true;
	/**
	 * Text length seen by the previous onTextChanged. The picker opens only when the length did
	 * not shrink, so deleting back to a trailing '@' does not open it again.
	 */
	private int lastLength;
	/**
	 * Raw "file_id" argument, which can be null or "projiect". The cache queries that use it run
	 * only when file_id is non-empty, and at that point both hold the same value.
	 */
	private String fileId;
	private TextView tv_camera, tv_picture;
	/**
	 * Empty means group chat. A non-empty value means file discussion and goes into every message
	 * and request.
	 */
	private String file_id = "";
	private String file_name = "";
	private AlbumTool albumTool;
	/**
	 * People mentioned since the last send, added from page links and from the picker result.
	 * sendMessage turns them into idName and then clears the list.
	 */
	private ArrayList<AlertPersonPojo> alertPersonList = new ArrayList<AlertPersonPojo>();
	private InputMethodManager imm;
	private BaseActivity activity;
	private LinearLayout layout_picture;
	private GridView gv_emoj;
	private RelativeLayout layout_media, layout_input;
	/**
	 * Two prepared layouts for the input bar: lp_show places it above the media panel, and lp_hide
	 * pins it to the parent bottom.
	 */
	private RelativeLayout.LayoutParams lp_hide_layout_media,
			lp_show_layout_media;
	private ImageButton ib_emoj, ib_picture;
	private EditText et_input;
	private WebView wv_chat;
	private EmojAdapter mEmojAdapter;
	private ProgressBar pb;
	private boolean webLoadError;
	private String userId;
	private String token;
	private String proj_id;
	private String proj_name;
	private String pi_id;
	private Context context;
	/**
	 * Saved WebView state. When it is non-null, setupWebView restores it instead of loading the
	 * asset page.
	 */
	private Bundle wv_chat_state;
	/**
	 * One shared payload map for every push to the page. initData sets the fixed user and project
	 * keys, and "chat_or_file", "status" and "datas" are replaced before each push.
	 */
	private Map<String, Object> stringObjectMap;
	private CaptureTool captureTool;

	/**
	 * Switched to CHAT_FILE in initData. Here it only chooses the analytics names in
	 * setupUmByPageType.
	 */
	private ParamsDatas.ChatFileType pageType = ParamsDatas.ChatFileType.CHAT_GROUP;
	private String UmCaoZuo;
	private String UmYuLan;
	private String UmDingWei;
	private String UmFaSong;
	private String UmGengDuo;
	private String UmPaiZhao;
	private String UmTuPian;
	private String UmTaoLun;
	private LoadingViewTool loadingViewTool;
	/**
	 * msg_id of the first row of the first cached page, recorded while count is 0. It is the
	 * starting point for the first new-message request and for the first old-message top-up.
	 */
	private String rightPageid = "";
	/**
	 * Counts setNetNewData calls. Zero means the first page has not been handled yet, which limits
	 * the new-message request and the rightPageid capture to that first page.
	 */
	private int count = 0;
	private MyStringCallBack myStringCallBack = new MyStringCallBack();
	/**
	 * Chooses how an old-list response reaches the page. True re-reads the whole cached first page
	 * through setJsData(), and false pushes the server rows themselves.
	 */
	private boolean isOne;
	/**
	 * SHOW_EMOJI and SHOW_PICTURE select a panel in goToEmoj. The request ids below are separate
	 * values that OKHttpTool passes back to MyStringCallBack, even though both pairs use 0 and 1.
	 */
	private static final int SHOW_EMOJI = 1;
	private static final int SHOW_PICTURE = 0;
	private static final int GETOLDCHATMSGLIST = 0;
	private static final int GETNEWCHATMSGLIST = 1;

	/**
	 * Analytics page name set by setupUmByPageType and used in onResume and onPause.
	 */
	private String pageTypeName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		context = getContext();
		activity = ((BaseActivity) getActivity());
		wv_chat_state = savedInstanceState;
		super.onCreate(savedInstanceState);
		imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		lp_show_layout_media = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp_show_layout_media.addRule(RelativeLayout.ABOVE, R.id.layout_media);

		lp_hide_layout_media = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp_hide_layout_media.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		albumTool = new AlbumTool(context);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_group_chat;
	}

	@Override
	public void initViews() {
		wv_chat = findView(R.id.wv_chat);
		loadingViewTool = new LoadingViewTool(wv_chat,false);


		layout_input = findView(R.id.layout_input);
		layout_media = findView(R.id.layout_media);
		ib_emoj = findView(R.id.ib_emoj);
		ib_picture = findView(R.id.ib_picture);
		gv_emoj = findView(R.id.gv_emoj);
		layout_picture = findView(R.id.layout_picture);
		et_input = findView(R.id.et_input);
		tv_camera = findView(R.id.tv_camera);
		tv_picture = findView(R.id.tv_picture);
		pb = findView(R.id.pb);

	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void initListener() {
		ib_emoj.setOnClickListener(this);
		ib_picture.setOnClickListener(this);
		et_input.setOnFocusChangeListener(this);
		et_input.setOnEditorActionListener(this);
		et_input.addTextChangedListener(this);
		gv_emoj.setOnItemClickListener(this);
		tv_picture.setOnClickListener(this);
		tv_camera.setOnClickListener(this);
		wv_chat.setOnTouchListener(this);

	}

	@Override
	public void initData() {
		initSubscribe();
		Bundle b = getArguments();
		UserManager um = UserManager.getInstance();
		userId = um.getUserId();
		token = um.getToken();
		proj_id = b.getString("proj_id");
		proj_name = b.getString("proj_name");
		pi_id = b.getString("pi_id");

		fileId = b.getString("file_id");
		// For example, "abc" switches to file mode with file_id "abc", while null or "projiect"
		// leaves group chat with file_id "".
		if (fileId != null && !fileId.equals("projiect")) {
			file_id = fileId;
			pageType = ParamsDatas.ChatFileType.CHAT_FILE;
		}
		setupUmByPageType();
		String fileName = b.getString("file_name");
		if (fileName != null && !fileName.equals(""))
			file_name = fileName;

		// Base keys sent with every push. Only "chat_or_file", "status" and "datas" change later.
		stringObjectMap = new HashMap<>();
		stringObjectMap.put("user_id", UserManager.getInstance().getUserId());
		stringObjectMap.put("username", UserManager.getInstance().getUserName());
		stringObjectMap.put("ossImageUrl", UserManager.getInstance()
				.getOSSImageUrl());
		stringObjectMap.put("ossChatMsgImageUrl", UserManager.getInstance()
				.getOssChatMsgImageUrl());
		stringObjectMap.put("rd_dms_token", UserManager.getInstance().getToken());
		stringObjectMap.put("base_url_path", Contacts.CHAT_BASE_URL);
		stringObjectMap.put("pi_id", pi_id);
		stringObjectMap.put("proj_id", proj_id);

		setupWebView();

		mEmojAdapter = new EmojAdapter(context);
		gv_emoj.setAdapter(mEmojAdapter);
		captureTool = new CaptureTool(this);
		albumTool = new AlbumTool(context);
	}

	/**
	 * Drops the saved state so that the next setupWebView loads chat.html fresh instead of
	 * restoring it.
	 */
	public void clearWebViewState() {
		wv_chat_state = null;
	}

	/**
	 * One-shot marker set by the new-list response. The next setToJsData call uses getNewChat
	 * instead of getChatMsgForAjax and then resets it to "".
	 */
	private String isNewData = "";

	@SuppressWarnings("deprecation")
	@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
	public void setupWebView() {
		String url = "file:///android_asset/chat.html";
		WebSettings settings = wv_chat.getSettings();
		wv_chat.setScrollContainer(false);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setJavaScriptEnabled(true);
		wv_chat.addJavascriptInterface(
				new GroupChatFragment.JavaScriptinterface(), "android");
		settings.setSupportZoom(false);
		settings.setBlockNetworkImage(false);
		settings.setAppCacheEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			wv_chat.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}

		// A saved bundle restores the previous page state, so the asset URL loads only on a fresh
		// start.
		if (wv_chat_state != null) {
			wv_chat.restoreState(wv_chat_state);
		} else {
			wv_chat.loadUrl(url);
		}

		Logger.d("聊天消息的页面 url = " + url);
		wv_chat.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (dispatchByUrl(url)) {
					return true;
				} else {
					view.loadUrl(url);
					return true;
				}
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);

				pb.setVisibility(View.VISIBLE);
				webLoadError = false;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (!webLoadError) {
					pb.setVisibility(View.GONE);
					int htmlHeight = wv_chat.getContentHeight();
					wv_chat.setScrollY(htmlHeight);
					loadingViewTool.restoreView();
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
										String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				pb.setVisibility(View.GONE);
				webLoadError = true;
				View errorView = LayoutInflater.from(context).inflate(R.layout.view_error, null);
				ImageView ib = errorView.findViewById(R.id.ib_refresh);
				ib.setOnClickListener(v -> {
					wv_chat.reload();
				});
				loadingViewTool.showLayout(errorView);
			}
		});

		wv_chat.setWebChromeClient(new WebChromeClient() {
			public boolean onJsAlert(WebView view, String url, String message, final android.webkit.JsResult result) {
				AlertDialog.Builder b = new AlertDialog.Builder(activity);
				b.setTitle("Alert");
				b.setMessage(message);
				b.setPositiveButton(android.R.string.ok,
						(dialog, which) -> dialog.dismiss());
				b.setCancelable(false);
				b.create().show();
				return true;
			}
		});


		// Page alerts appear as a native dialog that cannot be cancelled. OK calls
		// result.confirm(), which lets the page script continue after the alert.
		wv_chat.setWebChromeClient(new WebChromeClient() {
			public boolean onJsAlert(WebView view, String url, String message, final android.webkit.JsResult result) {
				AlertDialog.Builder b = new AlertDialog.Builder(context);
				b.setTitle("Alert");
				b.setMessage(message);
				b.setPositiveButton(android.R.string.ok,
						(dialog, which) -> result.confirm());
				b.setCancelable(false);
				b.create().show();
				return true;
			}
		});
	}

	// Handles the custom next:// links raised by the chat page; every URL is consumed here.
	private boolean dispatchByUrl(String url) {
		if (url.contains("next://AtPersonal")) {
			isGoTo = false;
			String[] strs = url.split("next://AtPersonal")[1].split("&");
			String user_id = strs[1];
			String user_name = URLDecoder.decode(URLDecoder.decode(strs[0]));
			AlertPersonPojo pojo = new AlertPersonPojo();
			pojo.setUser_id(user_id);
			pojo.setName(user_name);
			alertPersonList.add(pojo);
			et_input.getText().append("@").append(user_name);
			popupSoftKeyboard();
			isGoTo = true;
		} else if (url.contains("next://FilePreview")) {
			FileHandle(url);
		} else if (url.contains("next://ImagePreview")) {
			String imgUrl = url.replace("next://ImagePreview", "http://");
			HashMap<String, String> params = new HashMap<>();
			params.put("imgUrl", imgUrl);
			IntentTool.goTo(context, params, BigImageActivity.class);
		} else if (url.contains("next://HyperlinkJump")) {
			String replaceString = "next://HyperlinkJump";
			// What remains after removing the marker is passed to WebPageActivity as the page
			// address.
			String replaceUrl = url.replace(replaceString, "");

			Logger.d("测试地址 url = " + url);
			Logger.d("测试地址 replaceUrl = " + replaceUrl);

			Intent intent = new Intent(activity, WebPageActivity.class);
			intent.putExtra("look_file_url", replaceUrl);
			startActivity(intent);
		}
		return true;
	}

	private void popupSoftKeyboard() {

		boolean softShowing = isSoftShowing();

		if (!softShowing) {
			wv_chat.requestFocus(View.FOCUS_UP);
			wv_chat.requestFocus(View.FOCUS_DOWN);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					InputMethodUtils.showKeyboard(wv_chat);
					et_input.requestFocus();
					et_input.setFocusable(true);
				}
			}, 300);
		}

	}

	// The keyboard counts as shown when the visible frame ends above the usable bottom of the window.
	private boolean isSoftShowing() {
		View decorView = activity.getWindow().getDecorView();
		int screenHeight = decorView.getHeight();
		int virtualBarHeight = getVirtualBarHeight();

		// For example, a decor height of 2000 with a 120 px bar gives 1880. A visible bottom of
		// 1880 means no keyboard, and 1100 means it is shown.
		screenHeight = screenHeight - virtualBarHeight;

		Rect r = new Rect();
		decorView.getWindowVisibleDisplayFrame(r);

		return screenHeight - r.bottom != 0;
	}

	public int getVirtualBarHeight() {

		int vh = 0;
		WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		try {
			Class<?> c = Class.forName("android.view.Display");
			Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
			method.invoke(display, dm);
			vh = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vh;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
			case R.id.ib_emoj:
				goToEmoj(SHOW_EMOJI);
				showMediaArea();
				break;
			case R.id.ib_picture:
				MobclickAgent.onEvent(context, UmGengDuo);
				goToEmoj(SHOW_PICTURE);
				showMediaArea();
				break;
			case R.id.tv_camera:
				MobclickAgent.onEvent(context, UmPaiZhao);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					permission(0);
				} else {
					captureTool.capture();
				}
				break;
			case R.id.tv_picture:
				MobclickAgent.onEvent(context, UmTuPian);
				permission(1);
				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Tag 0 leads to the camera and any other tag to the album. Both request storage and camera
	 * together, and RxPermissions emits true only when every requested permission is granted.
	 */
	private void permission(int tag) {
		RxPermissions rxPermissions = new RxPermissions(activity);
		if (tag == 0) {
			rxPermissions
					.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
					.subscribe(new Consumer<Boolean>() {
						@Override
						public void accept(Boolean aBoolean) throws Exception {
							if (aBoolean) {
								captureTool.capture();
							} else {
								showMissingPermissionDialog();
							}
						}
					});
		} else {
			rxPermissions
					.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
					.subscribe(new Consumer<Boolean>() {
						@Override
						public void accept(Boolean aBoolean) throws Exception {
							if (aBoolean) {
								openAlbum();
							} else {
								showMissingPermissionDialog();
							}
						}
					});
		}
	}


	/**
	 * A dialog that cannot be cancelled, with a cancel button and a button that opens this app's
	 * system settings page. Both buttons dismiss it.
	 */
	private void showMissingPermissionDialog() {
		LayoutInflater inflater = activity.getLayoutInflater();
		View view = inflater.inflate(R.layout.dialog_register_layout, null);

		TextView tv = view.findViewById(R.id.tv_dialog_text);
		tv.setText("当前应用没有权限，请去设置页面设置");

		TextView tv_cancel = view.findViewById(R.id.tv_cancel);
		tv_cancel.setText("取消");

		TextView tv_continue = view.findViewById(R.id.tv_continue);
		tv_continue.setText("设置");

		MyDialog builder = new MyDialog(activity, 0, 0, view, R.style.DialogTheme);
		builder.setCancelable(false);
		builder.show();
		tv_cancel.setOnClickListener(v -> {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			builder.dismiss();
			NBSEventTraceEngine.onClickEventExit();
		});

		tv_continue.setOnClickListener(v -> {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			startAppSettings();
			builder.dismiss();
			NBSEventTraceEngine.onClickEventExit();
		});
	}

	private void startAppSettings() {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		intent.setData(Uri.parse(PACKAGE_URL_SCHEME + activity.getPackageName()));
		startActivity(intent);
	}


	/**
	 * Makes one of the emoji grid and the picture panel visible and the other gone. An unknown
	 * index changes nothing.
	 */
	private void goToEmoj(int viewIndex) {
		switch (viewIndex) {
			case SHOW_PICTURE:
				gv_emoj.setVisibility(View.GONE);
				layout_picture.setVisibility(View.VISIBLE);
				break;
			case SHOW_EMOJI:
				layout_picture.setVisibility(View.GONE);
				gv_emoj.setVisibility(View.VISIBLE);
				break;
		}

	}

	private void openAlbum() {
		// Request code 3 comes back to onActivityResult, where albumTool.handleImage turns the
		// result into a path.
		IntentTool.goToPhotos(this, 3);
	}

	private void showMediaArea() {
		// Clearing focus makes onFocusChange hide the keyboard. The panel appears 50 ms later.
		et_input.clearFocus();
		mHandler.postDelayed(() -> {
			layout_media.setVisibility(View.VISIBLE);
			layout_input.setLayoutParams(lp_show_layout_media);
		}, 50);
	}

	private void hideMediaArea() {
		// The 30 ms delay is shorter than showMediaArea's 50 ms, so a hide posted at the same
		// moment runs first and the show still wins.
		mHandler.postDelayed(() -> {

			layout_media.setVisibility(View.GONE);
			layout_input.setLayoutParams(lp_hide_layout_media);
		}, 30);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			hideMediaArea();
		} else
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEND) {
			sendMessage();
		}
		// Returns true for every action, so the IME's default handling is always consumed even
		// when nothing is sent.
		return true;
	}

	private void sendMessage() {
		// The analytics event fires before the empty check, so it also counts attempts with no
		// text.
		MobclickAgent.onEvent(context, UmFaSong);

		String content = et_input.getText().toString();
		if (content.equals(""))
			return;
		MessagePojo message = new MessagePojo();
		message.setPi_id(pi_id);
		message.setProj_id(proj_id);
		message.setContent(content);
		message.setFile_id(file_id);
		message.setFile_name(file_name);
		message.setAccept_id(userId);
		String idName = "";
		// Each mention becomes "id_name," and the last comma is cut. For example, (7,"a") and
		// (9,"b") give "7_a,9_b", and no mentions give "".
		if (alertPersonList != null && alertPersonList.size() > 0) {
			StringBuilder sb = new StringBuilder(idName);
			for (AlertPersonPojo pojo : alertPersonList) {
				sb.append(pojo.getUser_id());
				sb.append("_");
				sb.append(pojo.getName());
				sb.append(",");

			}
			idName = sb.substring(0, sb.length() - 1);
		}
		message.setIdName(idName);
		String messageJsonStr = JSON.toJSONString(message);
		// Quotes, backslashes and line breaks would end the JavaScript string literal early.
		messageJsonStr = escapeJsString(messageJsonStr);
		String data = String.format("javascript:sendMesg('%s');", messageJsonStr);
		wv_chat.loadUrl(data);

		// Mentions and text are cleared only after the page call. setText("") also runs
		// onTextChanged, which sets lastLength to 0.
		alertPersonList.clear();
		et_input.setText("");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, i, this);
		// The last two real positions are controls and not emoji. For example, with totalNum 30,
		// positions 0–27 append a name without ".bm", 28 deletes and 29 sends.
		int realPosition = mEmojAdapter.getRealPosition(i);
		int totalNum = mEmojAdapter.getFileNum();

		if (realPosition < totalNum - 2) {
			String emojName = ((String) mEmojAdapter.getItem(i)).replace(".bm", "");
			et_input.getText().append(emojName);
		}

		if (realPosition == totalNum - 1) {
			sendMessage();
		}

		else if (realPosition == totalNum - 2) {
			int length = et_input.getText().length();
			if (length > 0) {
				// Removes one char from the end, which is one UTF-16 unit and not a whole emoji
				// name.
				et_input.getEditableText().delete(length - 1, length);
			}
		}
		NBSEventTraceEngine.onItemClickExit();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
							  int count) {
		// Opens the picker with request code 1 when the last char is '@' and the text did not
		// shrink. For example, "hi" becoming "hi@" (3 ≥ 2) opens it, while deleting "hi@x" back to
		// "hi@" (3 < 4) does not.
		int length = s.length();
		if (isGoTo && length > 0
				&& s.charAt(length - 1) == ('@')
				&& length >= lastLength) {
			HashMap<String, String> params = new HashMap<>();
			params.put("pi_id", pi_id);
			params.put("proj_id", proj_id);
			params.put("rd_dms_token", token);
			IntentTool.goTo(this, params, AlertPersonActivity.class, 1);
			isGoTo = true;
		}
		lastLength = length;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == Activity.RESULT_OK) {
			String imagePath = "";
			switch (requestCode) {
				case 1:
					Editable editable = et_input.getText();
					// The '@' is already in the text, so only the name is appended. Without a
					// single person, the whole list is added under one fixed label.
					AlertPersonPojo pojo = data.getParcelableExtra("alertPerson");
					if (pojo != null) {
						alertPersonList.add(pojo);
						editable.append(pojo.getName());
					} else {
						ArrayList<AlertPersonPojo> pojos = data.getParcelableArrayListExtra("alertAllPerson");
						if (pojos != null && pojos.size() > 0) {
							int size = pojos.size();
							for (int i = 0; i < size; i++) {
								AlertPersonPojo pj = pojos.get(i);
								alertPersonList.add(pj);
							}
							editable.append("全体成员");
						}
					}
					InputMethodUtils.showKeyboard(et_input);
					return;

				case 2:
					imagePath = captureTool.getImagePath();
					Logger.e("拍照：activity获取到的path:" + imagePath);
					break;
				case 3:
					imagePath = albumTool.handleImage(data);
					break;
			}
			Logger.e("聊天图片-选取图片：" + imagePath);
			UploadImageRunnable uploadRunnable = new UploadImageRunnable(mHandler, pi_id, proj_id, file_id, file_name, imagePath);
			new Thread(uploadRunnable).start();

		}

	}

	private void FileHandle(String url) {
		MobclickAgent.onEvent(context, UmCaoZuo);

		String[] params = url.split("&");
		StringBuilder sb = new StringBuilder(params[0]);
		String fileId = sb.substring("next://FilePreview".length());

		boolean isConnected = NetworkUtils.isConnected();
		if (isConnected) {
			new Thread(new SearchFileInfoRunnable(pi_id, proj_id, fileId, proj_name, mHandler)).start();
		} else {
			Toast.makeText(context, "网络连接失败！", Toast.LENGTH_SHORT).show();

		}
	}

	private void showDialog(final FilePojo pojo) {
		// The layout depends on the host activity. Any click in the content runs its action and
		// then dismisses the dialog, and exceptions while building the dialog are printed only.
		try {
			int resId;
			Activity act = activity;
			if (act instanceof GroupChatDocumentActivity) {
				resId = R.layout.dialog_chat_layout;
			} else {
				resId = R.layout.dialog_file_chat_layout;
			}
			View dialogView = View.inflate(context, resId, null);
			ViewHolder viewHolder = new ViewHolder(dialogView);
			DialogPlus dialog = DialogPlus.newDialog(context)
					.setContentHolder(viewHolder).setCancelable(false)
					.setOnClickListener((dialog1, view) -> {
						switch (view.getId()) {
							case R.id.tv_preview:
								MobclickAgent.onEvent(context, UmYuLan);

								showFilePreview(pojo);
								break;

							case R.id.tv_location:
								MobclickAgent.onEvent(context, UmDingWei);

								// The position is set to the file id before being passed on. A
								// host that is not a GroupChatDocumentActivity is cast to
								// FileChatActivity.
								pojo.setPosition(pojo.getFile_id());
								Activity act1 = getActivity();
								if (act1 instanceof GroupChatDocumentActivity) {
									((GroupChatDocumentActivity) act1).fileLocal(pojo);
								} else {
									((FileChatActivity) act1).fileLocal(pojo);
								}
								break;

							case R.id.tv_discuss:
								MobclickAgent.onEvent(context, UmTaoLun);
								((GroupChatDocumentActivity) activity).showFileDiscuss(pojo);
								break;
						}

						dialog1.dismiss();

					}).setContentBackgroundResource(R.drawable.dialog_background)
					.setGravity(Gravity.BOTTOM).create();

			dialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private boolean judgeFileIsExist(FilePojo pojo) {
		// getDel_flag must be non-null. A value of "1" shows a toast and blocks the dialog.
		if (pojo.getDel_flag().equals("1")) {
			Toast.makeText(context, "文件不存在，可能已被删除！", Toast.LENGTH_SHORT).show();
			return false;
		}

		return true;
	}

	private void showFilePreview(final FilePojo pojo) {

		if (!pojo.getType().equals("0")) {
			HashMap<String, String> params = new HashMap<>();
			String piID = pojo.getPi_id();
			String projId = pojo.getProj_id();
			String fileId = pojo.getFile_id();
			String fileName = pojo.getName();
			String rev = pojo.getRev();
			String filePath = pojo.getPath();
			String docType = pojo.getDoc_type();
			String projName = pojo.getProj_name();

			if (ProtocolConstant.getFileIsSee(docType)) {
				String fileUrl = String.format(ParamsData.lookAssociatedFileUrl, filePath, rev);
				params.put("fileLook", "fileLook");
				params.put("pi_id", piID);
				params.put("imgUrl", "");
				params.put("isViewAssociatedFile", "");
				params.put("proj_id", projId);
				params.put("file_id", fileId);
				params.put("title", fileName);
				params.put("proj_name", projName);
				params.put("look_file_url", fileUrl);
				IntentTool.goTo(context, params, WebLookFileActivity.class);
			} else if (ProtocolConstant.getFileIsSeeImage(docType)) {
				String fileUrl = Contacts.getImageLookUrl(filePath, rev, docType, activity);
				params.put("fileLook", "fileLook");
				params.put("isViewAssociatedFile", "");
				params.put("pi_id", piID);
				params.put("imgUrl", "imgUrl");
				params.put("proj_id", projId);
				params.put("file_id", fileId);
				params.put("title", fileName);
				params.put("proj_name", projName);
				params.put("look_file_url", fileUrl);
				IntentTool.goTo(context, params, WebLookFileActivity.class);

			} else {
				BIToast.showToast(context, context.getResources().getString(R.string.string_file_not_preview));
			}


		} else {
			BIToast.showToast(context, context.getResources().getString(R.string.string_file_not_preview));
		}
	}

	/**
	 * Re-reads the first page of the file cache (empty point) and pushes it. Status "200" means
	 * rows were found and "201" means none. The new-list response calls it.
	 */
	private void setFileCacheData() {
		List<ChatFileMsgCacheInfo> chatFileMsgCacheInfoList =
				ChatFileMsgInfoHelper.queryChatFileMsgCacheInfoConditionList(fileId, "", pi_id, proj_id);

		stringObjectMap.put("chat_or_file", file_id);
		if (chatFileMsgCacheInfoList != null && !chatFileMsgCacheInfoList.isEmpty()) {
			setChatFileSendName(chatFileMsgCacheInfoList);
			stringObjectMap.put("status", "200");
		} else {
			stringObjectMap.put("status", "201");
		}
		stringObjectMap.put("datas", chatFileMsgCacheInfoList);
		setToJsData();

	}

	/**
	 * Group-chat version of setFileCacheData: it re-reads the first cached page and pushes it with
	 * status "200" or "201".
	 */
	private void setCacheData() {
		List<ChatMsgCacheInfo> chatMsgCacheInfoList =
				ChatMsgInfoHelper.queryChatMsgCacheInfoConditionList("", pi_id, proj_id);

		stringObjectMap.remove("chat_or_file");
		stringObjectMap.put("chat_or_file", file_id);
		if (chatMsgCacheInfoList != null && !chatMsgCacheInfoList.isEmpty()) {
			setChatSendName(chatMsgCacheInfoList);
			stringObjectMap.remove("status");
			stringObjectMap.put("status", "200");
		} else {
			stringObjectMap.remove("status");
			stringObjectMap.put("status", "201");
		}
		stringObjectMap.remove("datas");
		stringObjectMap.put("datas", chatMsgCacheInfoList);
		setToJsData();
	}

	public void getOldChatMsgList(String point_msgid, String file_id) {

		HashMap<String, String> params = new HashMap<>();

		params.put("rd_dms_name", "MsgInfoModel");
		params.put("rd_dms_method", "getOldChatMsgList");
		params.put("rd_dms_token", UserManager.getInstance().getToken());
		params.put("login_type", Contacts.LOGIN_TYPE);

		params.put("user_id", UserManager.getInstance().getUserId());
		params.put("pi_id", pi_id);
		params.put("proj_id", proj_id);
		params.put("point_msgid", point_msgid);
		params.put("file_id", file_id);
		params.put("size", "20");


		Logger.d("requestNetWork =  " + Contacts.CREATE_PAGE_URL + "login_type=android&rd_dms_token=***" +
				"&rd_dms_name=MsgInfoModel" +
				"&rd_dms_method=getOldChatMsgList" +
				"&user_id=" + UserManager.getInstance().getUserId() +
				"&pi_id=" + pi_id +
				"&proj_id=" + proj_id +
				"&point_msgid=" + point_msgid +
				"&file_id=" + file_id +
				"&size=20"
		);
		OKHttpTool.requestData(params, GETOLDCHATMSGLIST, myStringCallBack, 40000);
	}

	public void getNewChatMsgList(String point_msgid, String file_id) {

		HashMap<String, String> params = new HashMap<>();

		params.put("rd_dms_name", "MsgInfoModel");
		params.put("rd_dms_method", "getNewChatMsgList");
		params.put("rd_dms_token", UserManager.getInstance().getToken());
		params.put("login_type", Contacts.LOGIN_TYPE);

		params.put("user_id", UserManager.getInstance().getUserId());
		params.put("pi_id", pi_id);
		params.put("proj_id", proj_id);
		params.put("point_msgid", point_msgid);
		params.put("file_id", file_id);

		Logger.d("requestNetWork =  " + Contacts.CREATE_PAGE_URL + "login_type=android&rd_dms_token=***" +
				"&rd_dms_name=MsgInfoModel" +
				"&rd_dms_method=getNewChatMsgList" +
				"&user_id=" + UserManager.getInstance().getUserId() +
				"&pi_id=" + pi_id +
				"&proj_id=" + proj_id +
				"&point_msgid=" + point_msgid +
				"&file_id=" + file_id

		);
		OKHttpTool.requestData(params, GETNEWCHATMSGLIST, myStringCallBack, 40000);


	}


	/**
	 * Used when isOne is true. Once server rows are in the cache, the whole first cached page is
	 * pushed again for the current mode.
	 */
	private void setJsData() {
		if (!TextUtils.isEmpty(file_id)) {
			List<ChatFileMsgCacheInfo> chatFileMsgCacheInfoList =
					ChatFileMsgInfoHelper.queryChatFileMsgCacheInfoConditionList(fileId, "", pi_id, proj_id);

			stringObjectMap.put("chat_or_file", file_id);
			if (chatFileMsgCacheInfoList != null && !chatFileMsgCacheInfoList.isEmpty()) {
				setChatFileSendName(chatFileMsgCacheInfoList);
				stringObjectMap.put("status", "200");
			} else {
				stringObjectMap.put("status", "201");
			}
			stringObjectMap.put("datas", chatFileMsgCacheInfoList);
		} else {
			List<ChatMsgCacheInfo> chatMsgCacheInfoList =
					ChatMsgInfoHelper.queryChatMsgCacheInfoConditionList("", pi_id, proj_id);

			stringObjectMap.put("chat_or_file", file_id);
			if (chatMsgCacheInfoList != null && !chatMsgCacheInfoList.isEmpty()) {
				setChatSendName(chatMsgCacheInfoList);
				stringObjectMap.put("status", "200");
			} else {
				stringObjectMap.put("status", "201");
			}
			stringObjectMap.put("datas", chatMsgCacheInfoList);
		}

		setToJsData();

	}

	/**
	 * Pushes the server rows directly and fills send_name from the local user table. Rows whose
	 * sender is not found keep their own send_name.
	 */
	private void setJsData(List<ChatMsgBean> chatMsgBeanList) {
		stringObjectMap.put("chat_or_file", file_id);
		if (chatMsgBeanList != null && !chatMsgBeanList.isEmpty()) {
			for (int i = 0; i < chatMsgBeanList.size(); i++) {
				ChatMsgBean chatMsgBean = chatMsgBeanList.get(i);
				String send_id = chatMsgBean.send_id;
				List<UserInfo> query = UserInfoHelper.query(send_id);
				if (query != null && !query.isEmpty()) {
					String name = query.get(0).getName();
					chatMsgBean.send_name = name;
				}
			}
			stringObjectMap.put("status", "200");
		} else {
			stringObjectMap.put("status", "201");
		}

		stringObjectMap.put("datas", chatMsgBeanList);
		setToJsData();
	}

	private void setChatFileSendName(List<ChatFileMsgCacheInfo> chatFileMsgCacheInfoList) {
		// The list must be non-empty because element 0 is read. Callers check this before calling.
		if (count == 0)
			rightPageid = String.valueOf(chatFileMsgCacheInfoList.get(0).getMsg_id());
		for (int i = 0; i < chatFileMsgCacheInfoList.size(); i++) {
			ChatFileMsgCacheInfo chatMsgCacheInfo = chatFileMsgCacheInfoList.get(i);
			String send_id = chatMsgCacheInfo.getSend_id();
			List<UserInfo> query = UserInfoHelper.query(send_id);
			if (query != null && !query.isEmpty()) {
				String name = query.get(0).getName();
				chatMsgCacheInfo.setSend_name(name);
			}
		}
	}

	private void setChatSendName(List<ChatMsgCacheInfo> chatMsgCacheInfoList) {
		// Same as setChatFileSendName for group rows. It also reads element 0, so the list must
		// not be empty.
		if (count == 0)
			rightPageid = String.valueOf(chatMsgCacheInfoList.get(0).getMsg_id());
		for (int i = 0; i < chatMsgCacheInfoList.size(); i++) {
			ChatMsgCacheInfo chatMsgCacheInfo = chatMsgCacheInfoList.get(i);
			String send_id = chatMsgCacheInfo.getSend_id();
			List<UserInfo> query = UserInfoHelper.query(send_id);
			if (query != null && !query.isEmpty()) {
				String name = query.get(0).getName();
				chatMsgCacheInfo.setSend_name(name);
			}
		}
	}

	private void setToJsData() {
		// The JSON is Base64-encoded, so the quoted argument holds only Base64 characters. The
		// call goes through runOnUiThread because callers include the JavaScript bridge thread and
		// network callbacks, and WebView calls must run on the UI thread.
		String jsonString = JSON.toJSONString(stringObjectMap);
		String base64 = getBase64(jsonString);
		String js;
		if (!TextUtils.isEmpty(isNewData)) {
			js = String.format("javascript:getNewChat('%s');", base64);
			isNewData = "";
		} else {
			js = String.format("javascript:getChatMsgForAjax('%s');", base64);
		}

		activity.runOnUiThread(() -> wv_chat.loadUrl(js));
	}

	private void setNetNewData() {
		// Only the first call requests new messages after rightPageid. count grows on every call,
		// so later pages do not request them again.
		if (count == 0) {
			getNewChatMsgList(rightPageid, file_id);
		}
		count++;
	}

	private String getBase64(String str) {
		// Encodes the UTF-8 bytes. Any exception returns a fixed text instead of Base64.
		byte[] b = null;
		String s = null;
		try {
			BASE64Encoder base64en = new BASE64Encoder();
			b = str.getBytes("utf-8");
			if (b != null) {
				s = base64en.encode(b);
			}
		} catch (Exception e) {
			return "加密失败！";
		}
		return s;
	}

	/**
	 * Kept so that both onDetach and onDestroy can dispose the subscription.
	 */
	private Disposable disposableMQModuleTwoModel;

	private void initSubscribe() {
		// Events are handled on the main thread. Each one first refreshes the home-list red dot
		// and reaches the page only when isForThisProject matches.
		disposableMQModuleTwoModel = RxBus.getDefault().toFlowable(MQModuleTwoModel.class)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(mQModuleTwoModel -> {
					sendHomeListRedDot();

					String message = mQModuleTwoModel.mq_string;
					boolean forThisProject = isForThisProject(message);
					if (forThisProject) {
						message = escapeJsString(message);
						String js = String.format("javascript:addChatMsgBegin('%s');", message);
						wv_chat.loadUrl(js);
					}
				});
	}

	private static String escapeJsString(String value) {
		// Escapes char by char, so an input backslash is doubled before any new backslash is
		// added. U+2028 and U+2029 are escaped because JavaScript treats them as line terminators
		// inside string literals. For example, it's becomes it\'s, and double quotes stay as they
		// are because the wrappers use single quotes.
		StringBuilder sb = new StringBuilder(value.length() + 16);
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '\\':
					sb.append("\\\\");
					break;
				case '\'':
					sb.append("\\'");
					break;
				case '\n':
					sb.append("\\n");
					break;
				case '\r':
					sb.append("\\r");
					break;
				case '\u2028':
					sb.append("\\u2028");
					break;
				case '\u2029':
					sb.append("\\u2029");
					break;
				default:
					sb.append(c);
					break;
			}
		}
		return sb.toString();
	}

	private void sendHomeListRedDot() {
		// Posts RefreshRedDot for this project only when the first cached home-list row has a
		// nonzero red-dot count.
		List<HomeListMsgCacheInfo> homeListMsgCacheInfoList = HomeListMsgInfoHelper.queryHomeListMsgCacheInfoList(pi_id, proj_id);
		if (homeListMsgCacheInfoList != null && !homeListMsgCacheInfoList.isEmpty()) {
			HomeListMsgCacheInfo homeListMsgCacheInfo = homeListMsgCacheInfoList.get(0);
			int redDotNumber = homeListMsgCacheInfo.getRedDotNumber();
			if (redDotNumber != 0) {
				RefreshRedDot refreshRedDot = new RefreshRedDot();
				refreshRedDot.piId = pi_id;
				refreshRedDot.projId = proj_id;
				EventBus.getDefault().post(refreshRedDot);
			}
		}
	}

	private boolean isForThisProject(String message) {
		// The locals hide the fields, so the comparison uses this.pi_id and this.proj_id. A
		// message with no pi_id is never for this project.
		boolean canSend = false;
		JSONObject jsonObject = JSON.parseObject(message);
		String pi_id = jsonObject.getString("pi_id");
		String proj_id = jsonObject.getString("proj_id");

		if (pi_id != null && pi_id.equals(this.pi_id) && proj_id.equals(this.proj_id)) {
			canSend = true;
		}
		return canSend;
	}


	public class JavaScriptinterface {

		@JavascriptInterface
		public void getMsgList(String operaId, String right_pageid,
							   String right_pageindex) {
			Logger.d("测试获取到的数据      operaId = " + operaId +
					",      right_pageid = " + right_pageid +
					",        right_pageindex = " + right_pageindex);

			stringObjectMap.remove("chat_or_file");
			stringObjectMap.remove("status");
			stringObjectMap.remove("datas");


			if (!TextUtils.isEmpty(file_id)) {
				List<ChatFileMsgCacheInfo> chatFileMsgCacheInfoList =
						ChatFileMsgInfoHelper.queryChatFileMsgCacheInfoConditionList(fileId, right_pageid, pi_id, proj_id);

				stringObjectMap.put("chat_or_file", file_id);
				if (chatFileMsgCacheInfoList != null && !chatFileMsgCacheInfoList.isEmpty()) {
					int size = chatFileMsgCacheInfoList.size();
					setChatFileSendName(chatFileMsgCacheInfoList);
					stringObjectMap.put("status", "200");
					stringObjectMap.put("datas", chatFileMsgCacheInfoList);
					setToJsData();
					// For example, on first open with 12 cached rows, the 12 are pushed,
					// rightPageid is taken from the first row, both requests start from it, and
					// count becomes 1.
					if (size < 20 && count == 0) {
						isOne = true;
						getOldChatMsgList(rightPageid, file_id);
					}
					setNetNewData();
				} else {
					isOne = false;
					getOldChatMsgList(right_pageid, file_id);
				}
			} else {
				List<ChatMsgCacheInfo> chatMsgCacheInfos =
						ChatMsgInfoHelper.queryChatMsgCacheInfoConditionList(right_pageid, pi_id, proj_id);

				stringObjectMap.put("chat_or_file", file_id);
				if (chatMsgCacheInfos != null && !chatMsgCacheInfos.isEmpty()) {
					int size = chatMsgCacheInfos.size();
					setChatSendName(chatMsgCacheInfos);
					stringObjectMap.put("status", "200");
					stringObjectMap.put("datas", chatMsgCacheInfos);
					setToJsData();
					if (size < 20 && count == 0) {
						isOne = true;
						getOldChatMsgList(rightPageid, file_id);
					}
					setNetNewData();
				} else {
					isOne = false;
					getOldChatMsgList(right_pageid, file_id);
				}
			}
		}

		@JavascriptInterface
		public void loginOut() {
			Logger.d("测试获取到的数据 异地登录      ");

			activity.runOnUiThread(() -> {
				activity.showOutDialog(activity);
			});
		}
	}


	/**
	 * Handles both requests by their id. Only a failure of the old-list request is reported to the
	 * page, as status "201" with empty datas.
	 */
	private class MyStringCallBack extends StringCallback {

		@Override
		public void onError(Call call, Exception e, int id) {
			switch (id) {
				case GETOLDCHATMSGLIST:
					stringObjectMap.remove("chat_or_file");
					if (TextUtils.isEmpty(file_id)) {
						stringObjectMap.put("chat_or_file", file_id);
					} else {
						stringObjectMap.put("chat_or_file", file_id);
					}
					stringObjectMap.remove("status");
					stringObjectMap.put("status", "201");

					stringObjectMap.remove("datas");
					stringObjectMap.put("datas", "");

					setToJsData();

					break;
			}

		}

		@Override
		public void onResponse(String response, int id) {
			switch (id) {
				case GETOLDCHATMSGLIST:
					// With no scheduler, the body runs when subscribe is called, on the callback's
					// thread. Exceptions in it reach onError, which pushes the same empty result
					// as a network failure.
					Flowable.create((FlowableOnSubscribe<String>) e -> {
						JSONObject jsonObject = JSONObject.parseObject(response);
						String status = jsonObject.getString("status");
						if (TextUtils.equals(status, "200")) {
							JSONArray datas = jsonObject.getJSONArray("datas");
							String jsonString = JSON.toJSONString(datas);
							List<ChatMsgBean> chatMsgCacheInfos = JSONArray.parseArray(jsonString, ChatMsgBean.class);

							if (TextUtils.isEmpty(file_id)) {
								if (chatMsgCacheInfos != null && !chatMsgCacheInfos.isEmpty()) {
									DaoInsertDataUtils.insertChatMsgCacheInfoListData(chatMsgCacheInfos);
								}
							} else {
								if (chatMsgCacheInfos != null && !chatMsgCacheInfos.isEmpty()) {
									DaoInsertDataUtils.insertChatFileMsgCacheInfoListData(chatMsgCacheInfos);
								}
							}


							// With isOne the merged cache is re-read, so server rows and cached
							// rows show together. Otherwise only the server rows are pushed.
							if (isOne) {
								setJsData();
							} else {
								setJsData(chatMsgCacheInfos);
							}

						} else {
							// Any non-200 status pushes an empty "201" result. The status is still
							// emitted afterwards, so "206" can open the logout dialog.
							stringObjectMap.remove("status");
							stringObjectMap.remove("chat_or_file");
							stringObjectMap.remove("datas");
							stringObjectMap.put("datas", "");

							if (TextUtils.isEmpty(file_id)) {
								stringObjectMap.put("chat_or_file", file_id);
							} else {
								stringObjectMap.put("chat_or_file", file_id);
							}
							stringObjectMap.put("status", "201");

							setToJsData();
						}
						// The status is emitted in every case, and the subscriber acts only on
						// "206".
						e.onNext(status);
					}, BackpressureStrategy.BUFFER).subscribe(new Subscriber<String>() {
						@Override
						public void onSubscribe(Subscription s) {
							s.request(Long.MAX_VALUE);
						}

						@Override
						public void onNext(String status) {
							if (TextUtils.equals(status, "206")) {
								activity.showOutDialog(activity);
							}
						}

						@Override
						public void onError(Throwable t) {
							t.printStackTrace();
							MyStringCallBack.this.onError(null, null, GETOLDCHATMSGLIST);
						}

						@Override
						public void onComplete() {
						}
					});

					break;

				case GETNEWCHATMSGLIST:

					// New-message responses push nothing when the status is not "200", and their
					// errors are only printed.
					Flowable.create((FlowableOnSubscribe<String>) e -> {
						JSONObject jsonObject = JSONObject.parseObject(response);
						String status = jsonObject.getString("status");

						if (TextUtils.equals(status, "200")) {
							JSONArray datas = jsonObject.getJSONArray("datas");
							String jsonString = JSON.toJSONString(datas);
							List<ChatMsgBean> chatMsgCacheInfoList = JSONArray.parseArray(jsonString, ChatMsgBean.class);
							// Set before the cache push, so setCacheData or setFileCacheData sends
							// the rows through getNewChat.
							isNewData = "isNewData";

							if (TextUtils.isEmpty(file_id)) {
								if (chatMsgCacheInfoList != null && !chatMsgCacheInfoList.isEmpty()) {
									DaoInsertDataUtils.insertChatMsgCacheInfoListData(chatMsgCacheInfoList);
								}
								setCacheData();
							} else {
								if (chatMsgCacheInfoList != null && !chatMsgCacheInfoList.isEmpty()) {
									DaoInsertDataUtils.insertChatFileMsgCacheInfoListData(chatMsgCacheInfoList);
								}
								setFileCacheData();
							}
						}
						e.onNext(status);
					}, BackpressureStrategy.BUFFER).subscribe(new Subscriber<String>() {
						@Override
						public void onSubscribe(Subscription s) {
							s.request(Long.MAX_VALUE);
						}

						@Override
						public void onNext(String status) {
							if (TextUtils.equals(status, "206")) {
								activity.showOutDialog(activity);
							}
						}

						@Override
						public void onError(Throwable t) {
							t.printStackTrace();
						}

						@Override
						public void onComplete() {
						}
					});
					break;
			}

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.d("聊天页面加载了 2 piid = " + pi_id + ",  projId = " + proj_id);
		MobclickAgent.onPageStart(pageTypeName);
	}

	@Override
	public void onPause() {
		super.onPause();
		Logger.d("聊天页面加载了 3 piid = " + pi_id + ",  projId = " + proj_id);
		MobclickAgent.onPageEnd(pageTypeName);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Logger.d("聊天页面加载了 1 piid = " + pi_id + ",  projId = " + proj_id);
		wv_chat_state = outState;
		wv_chat.saveState(outState);
	}

	private void setupUmByPageType() {
		// Fills the analytics event names for group chat or file discussion. It must run after
		// pageType is decided in initData.
		switch (pageType) {
			case CHAT_GROUP:
				UmCaoZuo = "Click_Edit_Chat";
				UmYuLan = "Click_Preview_Chat";
				UmTaoLun = "Click_Discuss_Chat";
				UmDingWei = "Click_Positioning_Chat";
				UmFaSong = "Click_Send_Chat";
				UmGengDuo = "Click_More_Chat";
				UmPaiZhao = "Click_TakePictures_Chat";
				UmTuPian = "Click_Image_Chat";
				pageTypeName = "Chat";
				break;

			case CHAT_FILE:
				UmCaoZuo = "Click_Edit_Discussion";
				UmYuLan = "Click_Preview_Discussion";
				UmDingWei = "Click_Positioning_Discussion";
				UmFaSong = "Click_Send_Discussion";
				UmGengDuo = "Click_More_Discussion";
				UmPaiZhao = "Click_TakePictures_Discussion";
				UmTuPian = "Click_Image_Discussion";
				pageTypeName = "Discussion";
				break;
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
			case R.id.wv_chat:
				hideMediaArea();
				break;
		}
		return false;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		if (disposableMQModuleTwoModel != null && !disposableMQModuleTwoModel.isDisposed()) {
			disposableMQModuleTwoModel.dispose();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (disposableMQModuleTwoModel != null && !disposableMQModuleTwoModel.isDisposed()) {
			disposableMQModuleTwoModel.dispose();
		}
		wv_chat.destroy();
	}
}
