/*
 * Shows one project's file list and sends user actions on it through a permission check, a server
 * request and a reply parser. onResume calls requestGetDirList. Its reply refills projectFileList
 * in setFileListData and then sends requestGetDirListStatus, whose reply refills the url,
 * connection and lock lists that the adapter reads by reference. Every server request shares one
 * MyStringCallBack, which switches on the request id constant; fields such as filePermissionTag,
 * filePermissionPosition and deleteFileId carry a request's context until its reply arrives.
 * Uploads check the project group's free space and then hand FileTransportBean arrays to
 * TransportListActivity, and downloads hand it a single bean. RxBus subscriptions made in initData
 * reload the list, rename the project or close the host, and onDestroy disposes them.
 */
package com.brivefen.rongda.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.logger.Logger;
import com.brivefen.rongda.R;
import com.brivefen.rongda.activity.FindProjectFileActivity;
import com.brivefen.rongda.activity.JumpFileActivity;
import com.brivefen.rongda.activity.ViewAssociatedFilesActivity;
import com.brivefen.rongda.activity.web.WebLookFileActivity;
import com.brivefen.rongda.adapter.DocumentFragmentListViewAdapter;
import com.brivefen.rongda.adapter.NewFileAdapter;
import com.brivefen.rongda.adapter.SortAdapter;
import com.brivefen.rongda.base.BaseActivity;
import com.brivefen.rongda.base.BaseFragment;
import com.brivefen.rongda.contact.Contacts;
import com.brivefen.rongda.contact.ParamsData;
import com.brivefen.rongda.contact.ProtocolConstant;
import com.brivefen.rongda.db.FileTransportBean;
import com.brivefen.rongda.db.help.FileUploadOSSInfoHelper;
import com.brivefen.rongda.db.help.UserInfoHelper;
import com.brivefen.rongda.dialog.MyDialog;
import com.brivefen.rongda.domain.projectMsg.FileBean;
import com.brivefen.rongda.domain.projectMsg.ProjectFileConnListBean;
import com.brivefen.rongda.domain.projectMsg.ProjectFileListLockBean;
import com.brivefen.rongda.domain.projectMsg.ProjectFileUrlListBean;
import com.brivefen.rongda.domain.projectTeamMsg.ProjectTeamNameBean;
import com.brivefen.rongda.event.CloseAllActivityModel;
import com.brivefen.rongda.event.RefreshFileListModel;
import com.brivefen.rongda.event.RefreshProjInfoModel;
import com.brivefen.rongda.event.RefreshUploadFileModel;
import com.brivefen.rongda.event.UploadFileToOSSModel;
import com.brivefen.rongda.event.rx.RxBus;
import com.brivefen.rongda.user.UserManager;
import com.brivefen.rongda.utils.ActivityIsForeground;
import com.brivefen.rongda.utils.BIToast;
import com.brivefen.rongda.utils.DaoInsertDataUtils;
import com.brivefen.rongda.utils.DisplayUtils;
import com.brivefen.rongda.utils.MyOnClickListener;
import com.brivefen.rongda.utils.NetworkUtil;
import com.brivefen.rongda.utils.PowerJudgeUtils;
import com.brivefen.rongda.utils.UIHelper;
import com.brivefen.rongda.view.ShareView;
import com.brivefen.rongda.william.ParamsDatas;
import com.brivefen.rongda.william.activity.FileChatActivity;
import com.brivefen.rongda.william.activity.TransportListActivity;
import com.brivefen.rongda.william.tool.AlbumTool;
import com.brivefen.rongda.william.tool.OKHttpTool;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.galvarix.jtfilepicker.JTFilePicker;
import com.galvarix.jtfilepicker.interfaces.OnFileIconLoadListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;

/**
 * Root folder of one project's documents, covering sort, search, upload, new folder, and row
 * actions such as preview, chat, share, delete, download and associated files. With a "parent_id"
 * argument (JumpFileActivity) it lists that folder, and with "search_name" (FindProjectFileActivity)
 * the project's files whose names contain it; both keep the row actions and hide the toolbar, so
 * new folders and uploads stay in the root.
 */
@NBSInstrumented
public class DocumentFragment extends BaseFragment implements View.OnClickListener, DocumentFragmentListViewAdapter.CallBack, OnFileIconLoadListener {
    /**
     * List inside the sort popup. It is assigned only when showPopwindowLeft first builds that
     * popup, so it stays null until the sort button has been tapped once.
     */
    private ListView listViewLeft;
    private SortAdapter sortAdapter;
    /**
     * Built lazily by showPopwindowLeft and reused on every later tap. onPause dismisses it if it
     * exists.
     */
    private PopupWindow mSortPopupWindow;
    private ImageButton ib_document_fragment_left;
    private BaseActivity activity;
    private ImageButton ib_document_fragment_right;
    /**
     * Bound to R.id.ll_search, the search bar that opens FindProjectFileActivity.
     */
    private LinearLayout ll_search_project_item;
    private ListView listViewRight;
    private NewFileAdapter newFileAdapter;
    /**
     * Upload menu popup, built once by showPopwindowRight and reused, and dismissed in onPause
     * like the sort popup.
     */
    private PopupWindow mNewFilePopupWindow;
    /**
     * Read from the arguments in initData. It goes into every request and filters incoming RxBus
     * events together with proj_id.
     */
    private String pi_id;
    /**
     * Read once when the fragment object is built, so every later request and permission check
     * uses the user who was signed in at that moment.
     */
    private String userId = UserManager.getInstance().getUserId();
    private String proj_id;
    /**
     * Starts as the argument value. A RefreshProjInfoModel event for this project replaces it, so
     * later intents carry the new name.
     */
    private String proj_name;
    /**
     * Folder being listed, "root" when the argument is missing. It is sent as parent_id with list
     * and delete requests and compared with the parent id in refresh and download events.
     */
    private String parent_id;
    /**
     * Non-null only when opened from search. It switches the list request to searchFile and hides
     * the toolbar in initData.
     */
    private String searchName;
    private ListView lv_document_fragment;
    /**
     * Holds references to the four lists below. Those lists are refilled with clear and addAll and
     * never reassigned, otherwise the adapter would keep drawing the old objects.
     */
    public DocumentFragmentListViewAdapter documentFragmentListViewAdapter;
    /**
     * Codes 0 and 1 are activity request codes for the image and file pickers and come back in
     * onActivityResult. Codes 2 to 7 are the OkHttp ids that MyStringCallBack switches on.
     */
    private static final int REQUEST_PICK_IMAGE = 0;
    private static final int REQUEST_PICK_FILE = 1;
    private static final int REQUEST_GET_DIR_LIST = 2;
    private static final int REQUEST_GET_DIR_LIST_STATUS = 3;
    private static final int REQUEST_NET_GET_MY_PROJ_PERMISSION = 4;
    private static final int REQUEST_CREATE_DIR = 5;
    private static final int REQUEST_GET_PROJECT_SIZE = 6;
    private static final int REQUEST_DELETE_FILE = 7;
    /**
     * Tag and row of the pending permission request, saved by requestNetGetMyProjPermission and
     * read back when REQUEST_NET_GET_MY_PROJ_PERMISSION replies. A second request sent before that
     * reply replaces both values.
     */
    private int filePermissionTag;
    private int filePermissionPosition;
    /**
     * Row index and file id of the delete in flight, read back in onResponse. The row is found
     * again by file id, as a reload may have moved it.
     */
    private int deletePosition;
    private String deleteFileId;
    /**
     * Rows of the current listing, in server order. Row actions look a file up by the index stored
     * in a view's tag.
     */
    private List<FileBean> projectFileList = new ArrayList<>();
    /**
     * Locked files of the project, refilled from FileLockModeldatas. operationFile and the
     * permission reply check it before a non-admin may delete.
     */
    private List<ProjectFileListLockBean> projectFileLockList = new ArrayList<>();
    /**
     * Refilled from FileUrlModeldatas by setFileDirList and read only through the adapter.
     */
    private List<ProjectFileUrlListBean> projectFileUrlList = new ArrayList<>();
    /**
     * Refilled from FileConnModeldatas. isFileConnList and haveConnList search it by file id to
     * decide whether a file has associated files.
     */
    private List<ProjectFileConnListBean> projectFileConnList = new ArrayList<>();
    /**
     * Created with the fragment and never reassigned, so every request in this class reports back
     * to this one instance.
     */
    private MyStringCallBack myStringCallBack = new MyStringCallBack();
    /**
     * The five disposables hold the RxBus subscriptions opened in initSubscriptions, and onDestroy
     * disposes each of them.
     */
    private Disposable disposableUploadFileToOSSModel;
    private Disposable disposableRefreshFileListModel;
    private Disposable disposableRefreshProjInfoModel;
    private Disposable disposableCloseAllActivityModel;
    private Disposable disposableRefreshUploadFileModel;
    /**
     * Filled in onActivityResult. It is kept until the project size reply, when
     * setProjectItemSizeData reads it to check space and build the upload beans.
     */
    private ArrayList<File> uploadFileList;
    /**
     * Prefix for the settings URI. With package name "a.b" startAppSettings builds "package:a.b".
     */
    private static final String PACKAGE_URL_SCHEME = "package:";
    /**
     * 数据是否加载完成的标志
     */
    private boolean isDataLoaded = false;
    /**
     * Argument naming a file id to scroll to. "0" means no target, and setFileDirList skips an
     * empty value and the literal "projiect".
     */
    private String position;
    /**
     * Counts onResume calls. When offline, the failure view appears only on the first resume, and
     * later offline resumes leave the screen as it was.
     */
    int resumeCount = 0;
    /**
     * 数据加载失败的视图。
     */
    private ImageView ivEmpty;
    /**
     * Failure layout shown by setFailData. A successful or empty list reply hides it again.
     */
    private RelativeLayout rlFail;
    private ImageView ivFailRefresh;

    /**
     * 在ViewPager中可见时定位到指定的行
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the page becomes visible after the status reply has arrived and a target row is
        // set, it scrolls there. When hidden, localPosition resets to -1, so the next show does
        // not jump back to the old row.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isDataLoaded && localPosition > -1) {
                local();
            }
        } else {
            localPosition = -1;
        }
    }

    /**
     * Index into projectFileList of the row to highlight, or -1 for none. Only localToRow sets a
     * real index.
     */
    private int localPosition = -1;

    /**
     * 定位并选中localPosition对应的行。
     */
    public void local() {
        // setSelection jumps at once and smoothScrollToPosition then animates to the same index.
        // setSelectItem tells the adapter which row to highlight. Callers check localPosition > -1
        // first, and the index came from the current list.
        lv_document_fragment.setSelection(localPosition);
        lv_document_fragment.smoothScrollToPosition(localPosition);
        documentFragmentListViewAdapter.setSelectItem(localPosition);
    }

    /**
     * 冲OK中获取资源文档列表所有文件的id获取上一个界面传递过来的文件id，也即是跳转到哪个行
     */
    public void localToRow(String position) {
        // "0" is the no-target value passed by folder navigation. If no file id matches,
        // localPosition keeps its previous value. Example: ids [f3, f12] and position "f12" give
        // localPosition 1.
        if (!TextUtils.equals(position, "0")) {
            for (int i = 0; i < projectFileList.size(); i++) {
                FileBean fileBean = projectFileList.get(i);
                if (TextUtils.equals(position, fileBean.getFile_id())) {
                    localPosition = i;
                    break;
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_document;
    }

    @Override
    public void initViews() {
        // The host must be a BaseActivity, because showOutDialog and finish are called on it.
        activity = (BaseActivity) getActivity();
        // The views are looked up by id in the layout returned by getLayoutId. They must exist
        // there, or later calls on them fail.
        ib_document_fragment_left = findView(R.id.ib_document_fragment_left);
        ll_search_project_item = findView(R.id.ll_search);
        ib_document_fragment_right = findView(R.id.ib_document_fragment_right);
        lv_document_fragment = findView(R.id.lv_document_fragment);
        ivEmpty = findView(R.id.iv_empty);
        rlFail = findView(R.id.rl_fail);
        ivFailRefresh = findView(R.id.iv_fail_refresh);
    }

    @Override
    public void initListener() {
        // All three header controls share this fragment's onClick, which switches on the view id.
        ib_document_fragment_left.setOnClickListener(this);
        ll_search_project_item.setOnClickListener(this);
        ib_document_fragment_right.setOnClickListener(this);
        //文件列表适配器。
        documentFragmentListViewAdapter = new DocumentFragmentListViewAdapter(projectFileList, projectFileLockList, projectFileUrlList, projectFileConnList, this);
        lv_document_fragment.setAdapter(documentFragmentListViewAdapter);//为ListView设置适配器。
    }

    @Override
    public void initData() {
        // Subscriptions start before the arguments are read. Their handlers read pi_id, proj_id
        // and parent_id only when an event arrives, so they see the values set just below.
        initSubscriptions();
        // Assumes arguments were supplied. A fragment created without a Bundle fails on the first
        // getString.
        Bundle arguments = getArguments();
        pi_id = arguments.getString("pi_id");
        proj_id = arguments.getString("proj_id");
        proj_name = arguments.getString("proj_name");
        position = arguments.getString("position");
        // A missing parent_id means the project's root, the same value uploads and new folders
        // use.
        parent_id = arguments.getString("parent_id", "root");
        searchName = arguments.getString("search_name");
        // The tools row stays visible only for an unsearched root listing. In a subfolder or a
        // search result it is gone, so no upload or new folder can start there.
        findView(R.id.ll_document_tools).setVisibility(TextUtils.equals(parent_id, "root") && searchName == null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Each click is bracketed by onClickEventEnter and onClickEventExit for the tracing agent,
        // and the exit call runs after the switch whatever branch ran.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ib_document_fragment_left:
                showPopwindowLeft(ib_document_fragment_left);
                break;
            case R.id.ll_search:
                MobclickAgent.onEvent(getContext(), "Click_Search_Document");
                // Search always starts from "root" with search type "file", even when this page
                // lists a subfolder.
                Intent intent = new Intent(activity, FindProjectFileActivity.class);
                intent.putExtra("search", "file");
                intent.putExtra("pi_id", pi_id);
                intent.putExtra("proj_id", proj_id);
                intent.putExtra("parent_id", "root");
                intent.putExtra("proj_name", proj_name);
                startActivity(intent);
                break;
            case R.id.ib_document_fragment_right:
                MobclickAgent.onEvent(getContext(), "Click_Upload_Document");
                showPopwindowRight(ib_document_fragment_right);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onResume() {
        // Every online resume reloads the list, so returning from a child screen shows its
        // changes. The loading dialog is dismissed when the reply or an error arrives.
        super.onResume();
        MobclickAgent.onPageStart("Document");
        int netWorkStatus = NetworkUtil.getNetWorkStatus(activity);
        resumeCount++;
        // A status of 0 from NetworkUtil takes the offline path. Only the first resume shows the
        // failure view, so a page that already showed data keeps it on later offline resumes.
        if (netWorkStatus == 0) {
            if (resumeCount == 1) {
                setFailData();
            }
        } else {
            UIHelper.showLoadingDialog(activity);
            // The list stays hidden until setFileListData shows it again or shows the empty view
            // instead.
            lv_document_fragment.setVisibility(View.GONE);
            // Tag 0 sorts by name, so a resume resets a time or size order chosen earlier in the
            // sort popup.
            requestGetDirList(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses both popups and the loading dialog so none of them stays over another screen
        // once this page is paused.
        MobclickAgent.onPageEnd("Document");
        if (mSortPopupWindow != null) {
            mSortPopupWindow.dismiss();
        }
        if (mNewFilePopupWindow != null) {
            mNewFilePopupWindow.dismiss();
        }
        UIHelper.dismissLoadingDialog();
    }

    //排序项目目录窗口的popupWindow提示框的展示。
    private void showPopwindowLeft(View parent) {
        // The popup is built once, 180 by 123 dp and focusable, with rows in the order name, time,
        // size. Later taps reuse it.
        if (mSortPopupWindow == null) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.sort_list, null, true);
            listViewLeft = contentView.findViewById(R.id.lv_group);
            ArrayList<String> groups = new ArrayList<>();
            groups.add("名称排序");
            groups.add("时间排序");
            groups.add("大小排序");
            sortAdapter = new SortAdapter(activity, groups);
            listViewLeft.setAdapter(sortAdapter);
            mSortPopupWindow = new PopupWindow(contentView, DisplayUtils.dip2px(activity, 180), DisplayUtils.dip2px(activity, 123), true);
        }
        // These settings are reapplied on every show. The item listener below is also attached
        // again each time and replaces the previous one.
        mSortPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mSortPopupWindow.setFocusable(true);
        mSortPopupWindow.setOutsideTouchable(false);
        mSortPopupWindow.setTouchable(true);
        // Anchored under the left button and shifted 20 pixels to the left. The upload popup uses
        // +20 instead.
        mSortPopupWindow.showAsDropDown(parent, -20, 0);
        listViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, i, this);
                // The row index equals the requestGetDirList tag: 0 sorts by name, 1 by
                // modify_time and 2 by size, each ascending.
                if (i == 0) {
                    requestGetDirList(0);
                } else if (i == 1) {
                    requestGetDirList(1);
                } else if (i == 2) {
                    requestGetDirList(2);
                }
                Logger.d(i);
                // Marks the chosen order as selected. The notify call below redraws the popup's
                // rows with that choice.
                sortAdapter.setSelectItem(i);
                if (mSortPopupWindow != null) {
                    mSortPopupWindow.dismiss();
                }
                sortAdapter.notifyDataSetChanged();
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * 显示上传文件的dialog。
     */
    private void showPopwindowRight(View parent) {
        // Rows 0, 1 and 2 (new folder, upload images, import documents) map directly to isPower
        // tags 0, 1 and 2.
        if (mNewFilePopupWindow == null) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.new_file_list, null, true);
            listViewRight = contentView.findViewById(R.id.lv_group);
            ArrayList<String> groups = new ArrayList<>();
            groups.add("新建文件夹");
            groups.add("上传图片");
            groups.add("导入文档");
            newFileAdapter = new NewFileAdapter(activity, groups);
            listViewRight.setAdapter(newFileAdapter);
            mNewFilePopupWindow = new PopupWindow(contentView, DisplayUtils.dip2px(activity, 180), DisplayUtils.dip2px(activity, 123), true);
        }
        mNewFilePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mNewFilePopupWindow.setFocusable(true);
        mNewFilePopupWindow.setOutsideTouchable(false);
        mNewFilePopupWindow.setTouchable(true);
        mNewFilePopupWindow.showAsDropDown(parent, 20, 0);
        listViewRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, i, this);
                Logger.d(i);
                // The popup is dismissed before isPower runs, so any dialog or picker it opens
                // appears over the list rather than over the menu.
                if (mNewFilePopupWindow != null) {
                    mNewFilePopupWindow.dismiss();
                }
                if (i == 0) {//新建文件夹
                    isPower(0);
                } else if (i == 1) {//上传图片
                    MobclickAgent.onEvent(getContext(), "Click_UploadImage_Document");
                    isPower(1);
                } else if (i == 2) {
                    MobclickAgent.onEvent(getContext(), "Click_UploadImage_Document");
                    isPower(2);
                }
                newFileAdapter.notifyDataSetChanged();
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * 判断文件夹是否有权限去创建文件
     */
    private void isPower(int tag) {
        // Group admins (isProjectItemCreate) and the project creator act at once. Other members
        // act at once only with the local create-file right. Everyone else waits for a server
        // permission check, and setRequestNetGetMyProjPermission repeats this choice with the same
        // tag.
        if (PowerJudgeUtils.isProjectItemCreate(pi_id) || PowerJudgeUtils.isProjectCreate(pi_id, proj_id, userId)) {//项目组管理员和项目管理员。
            if (tag == 0) {
                showCreateFileDialog();
            } else if (tag == 1) {
                checkPermission(1);
            } else if (tag == 2) {
                checkPermission(2);
            }
        } else {//普通成员情况。
            if (PowerJudgeUtils.isProjectCreateFile(pi_id, proj_id)) {
                if (tag == 0) {
                    showCreateFileDialog();
                } else if (tag == 1) {
                    checkPermission(1);
                } else if (tag == 2) {
                    checkPermission(2);
                }
            } else {
                if (tag == 0) {//新建文件的时候。
                    // Position -1 is passed because creating a folder or uploading involves no
                    // row.
                    requestNetGetMyProjPermission(0, -1);
                } else if (tag == 1) {//上传图片。
                    requestNetGetMyProjPermission(1, -1);
                } else if (tag == 2) {//上传文件
                    requestNetGetMyProjPermission(2, -1);
                }
            }
        }
    }

    /**
     * 安卓6.0以后动态获取权限
     */
    private void checkPermission(final int tag) {
        // On API 23 and above, storage permissions are asked for at runtime. Tag 1 then leads to
        // the image picker and any other tag to the file picker, and a refusal shows the settings
        // dialog. Below API 23 the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(activity);
            if (tag == 1) {
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {//同意权限申请
                                selectImages();
                            } else {//拒绝权限申请
                                showMissingPermissionDialog();
                            }
                        });
            } else {
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {//同意权限申请
                                selectFiles();
                            } else {//拒绝权限申请
                                showMissingPermissionDialog();
                            }
                        });
            }
        } else {
            if (tag == 1) {
                selectImages();
            } else {
                selectFiles();
            }
        }
    }

    /**
     * 显示缺失权限提示
     */
    private void showMissingPermissionDialog() {
        // The dialog cannot be cancelled by back or outside touch. "设置" opens this app's details
        // page in system settings and "取消" just closes the dialog.
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_register_layout, null);
        TextView tv_dialog_text = inflate.findViewById(R.id.tv_dialog_text);
        tv_dialog_text.setText("当前应用没有权限，请去设置页面设置");
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        tv_cancel.setText("取消");
        TextView tv_continue = inflate.findViewById(R.id.tv_continue);
        tv_continue.setText("设置");
        MyDialog builder = new MyDialog(activity, 0, 0, inflate, R.style.DialogTheme);
        builder.setCancelable(false);
        builder.show();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                builder.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                startAppSettings();
                builder.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }


    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        // ACTION_APPLICATION_DETAILS_SETTINGS with a "package:" URI opens the system page of this
        // app, where the user can grant the refused permissions.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse(PACKAGE_URL_SCHEME + activity.getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * 打开文件选择器，并选取相应的文件图标。
     */
    private void selectFiles() {
        // The picker returns its chosen paths to onActivityResult under REQUEST_PICK_FILE. The
        // second argument makes this fragment the picker's icon loader through fileIconLoad.
        JTFilePicker.Companion.from(this, this).open(REQUEST_PICK_FILE);
    }

    @Override
    public void fileIconLoad(ImageView imageView, com.galvarix.jtfilepicker.FileBean fileBean) {
        // Glide accepts what getFileIcon returns, either a drawable resource id or a file path, so
        // one call covers both icons and image thumbnails.
        Glide.with(imageView.getContext())
                .load(getFileIcon(fileBean))
                .into(imageView);
    }

    private Object getFileIcon(com.galvarix.jtfilepicker.FileBean fileBean) {
        // Folders get the folder drawable. Files whose extension maps to "imgtype" return their
        // own path, so the picker shows a thumbnail. Other files get the icon resource that
        // FileTypeMap gives for their type name.
        if(fileBean.isDirectory()){
            return R.drawable.foldertype;
        }else {
            if (TextUtils.equals(ProtocolConstant.getResourceTypeName(fileBean.getExtension()), "imgtype")) {
                return fileBean.getPath();
            } else {
                return ProtocolConstant.FileTypeMap.getResourceByFileType(ProtocolConstant.getResourceTypeName(fileBean.getExtension()));
            }
        }
    }

    /**
     * 选择图片：首先获取相机的权限
     */
    private void selectImages() {
        // After the camera and storage request, Matisse opens for up to 9 JPEG, PNG or GIF images
        // with a numbered selection. The chosen URIs come back to onActivityResult under
        // REQUEST_PICK_IMAGE.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean ->
                        Matisse.from(this)
                                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                                .countable(true)
                                .maxSelectable(9)
                                .theme(R.style.Matisse_Zhihu)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .forResult(REQUEST_PICK_IMAGE));
    }

    /**
     * 项目组容量。
     */
    private void setProjectItemSizeData(String json) {
        // Only status 200 continues to the space check. 206 opens the logout dialog, and any other
        // status ends with nothing shown.
        ProjectTeamNameBean projectTeamMsgBean = JSON.parseObject(json, ProjectTeamNameBean.class);
        String status = projectTeamMsgBean.getStatus();
        if (TextUtils.equals("200", status)) {//返回正常状态
            // user_space is scaled by 1024 three times to match getFileSum. A value of "5" becomes
            // 5368709120. A non-numeric value makes Long.parseLong throw.
            String userSpace = projectTeamMsgBean.getUser_space();
            // 总的空间
            long space = Long.parseLong(userSpace) * 1024 * 1024 * 1024;
            //获取目前使用的空间
            long size = projectTeamMsgBean.getFileSum();
            int count = uploadFileList.size();
            long uploadSize = 0;
            // Sums the byte lengths of the chosen files. Two files of 300 and 700 bytes need 1000
            // bytes free.
            for (File file : uploadFileList) {
                uploadSize += file.length();
            }
            //需要判断剩余的容量是否够足够上传的文件大小。
            if (space - size >= uploadSize) {
                // Builds one transfer bean per file, in selection order. All of them go to
                // TransportListActivity in one array under the key "上传".
                FileTransportBean[] datas = new FileTransportBean[count];
                for (int i = 0; i < count; i++) {
                    File file = uploadFileList.get(i);
                    datas[i] = uploadFileData(file);
                }
                Intent intent = new Intent(activity, TransportListActivity.class);
                intent.putExtra("position", "上传");
                intent.putExtra("上传", datas);
                startActivity(intent);
            } else {
                // Tells a full group apart from one with too little room. With space 10, used 8
                // and upload 3 the toast says there is not enough room, and with used 10 it says
                // the space is full.
                if (size >= space) {
                    BIToast.showToast(activity, "项目组空间已满");
                } else {
                    BIToast.showToast(activity, "项目组空间不充足");
                }
            }
        } else if (TextUtils.equals("206", status)) {
            //退出登录
            activity.showOutDialog(activity);
        }
    }

    private FileTransportBean uploadFileData(File file) {
        // A random UUID without dashes, 32 hex characters. It names the stored object and is also
        // saved as the file's rev.
        String uuid = UUID.randomUUID().toString().replaceAll("-", "");
        FileTransportBean fileTransportBean = new FileTransportBean();
        fileTransportBean.setFile_name(file.getName());
        fileTransportBean.setType("1");
        // setDocType runs after setFile_name and before getDocType is read, because both keys
        // below are built from getDocType.
        fileTransportBean.setDocType();
        fileTransportBean.setPi_id(pi_id);
        fileTransportBean.setProj_id(proj_id);
        fileTransportBean.setProj_name(proj_name);
        // Uploads always target the root folder, which matches the toolbar being shown only in the
        // root listing.
        fileTransportBean.setParent_id("root");
        String rootdir = ParamsData.rootdir;
        // With uuid "ab12" and doc type "png" the object key is rootdir/pi/proj/ab12.png/ab12.png
        // and the path is rootdir/pi/proj/ab12.png. downLoadFile rebuilds a key in the same path +
        // "/" + rev + "." + doc type form.
        fileTransportBean.setObjectKey(rootdir + "/" + pi_id + "/" + proj_id + "/" + uuid + "." + fileTransportBean.getDocType() + "/" + uuid + "." + fileTransportBean.getDocType());
        fileTransportBean.setPath(rootdir + "/" + pi_id + "/" + proj_id + "/" + uuid + "." + fileTransportBean.getDocType());
        fileTransportBean.setSize(String.valueOf(file.length()));
        fileTransportBean.setRev(uuid);
        fileTransportBean.setCreate_user(userId);
        fileTransportBean.setBucket(UserManager.getInstance().getOSSBucketName());
        // The local path is where the transfer screen reads the file from. Size is the file length
        // at the moment the bean is built.
        fileTransportBean.setLocalPath(file.getPath());
        fileTransportBean.setHashcode("");
        return fileTransportBean;

    }

    /**
     * 接收事件集合。
     */
    private void initSubscriptions() {
        // Each subscription delivers on the main thread, so its handler can touch views and the
        // shared lists directly. The Disposables are kept for onDestroy.
        disposableUploadFileToOSSModel = RxBus.getDefault().toFlowable(UploadFileToOSSModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadFileToOSSModel -> {
                    Logger.d("接收事件");
                    setUploadFile(uploadFileToOSSModel);//显示上传文件的情况
                });
        disposableRefreshUploadFileModel = RxBus.getDefault().toFlowable(RefreshUploadFileModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshUploadFileModel -> {
                    Logger.d("接收事件");
                    // An empty or missing parentId is ignored. Otherwise only a refresh for the
                    // folder this page lists reloads it, by name.
                    String parentID = refreshUploadFileModel.parentId;
                    // Only refreshes of the folder this fragment lists reload it.
                    if (!TextUtils.isEmpty(parentID)) {//不为空的情况下。
                        if (TextUtils.equals(parentID, parent_id)) {
                            requestGetDirList(0);
                        }
                    }
                });
        disposableRefreshFileListModel = RxBus.getDefault().toFlowable(RefreshFileListModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshFileListModel -> {
                    Logger.d("接收到新的消息了刷新列表的消息了");
                    String piId = refreshFileListModel.pi_id;
                    String projId = refreshFileListModel.proj_id;
                    String fileMsgType = refreshFileListModel.fileMsgType;
                    // Only events for this pi_id and proj_id count. fileMsgType "7" or "8"
                    // refreshes just the lock, url and connection lists through the status
                    // request, and any other type reloads the whole list.
                    if (TextUtils.equals(pi_id, piId) && TextUtils.equals(proj_id, projId)) {
                        if (!TextUtils.isEmpty(fileMsgType) && (TextUtils.equals("7", fileMsgType) || TextUtils.equals("8", fileMsgType))) {//文件上传的情况下
                            requestGetDirListStatus();
                        } else {
                            requestGetDirList(0);
                        }
                    }
                });
        disposableRefreshProjInfoModel = RxBus.getDefault().toFlowable(RefreshProjInfoModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshProjInfoModel -> {
                    Logger.d("接收到新的消息了");
                    String project_name = refreshProjInfoModel.proj_name;
                    String piID = refreshProjInfoModel.pi_id;
                    String projID = refreshProjInfoModel.proj_id;
                    // Renames only this project. Intents started later carry the new name, but
                    // nothing is redrawn here.
                    if (TextUtils.equals(piID, pi_id) && TextUtils.equals(projID, proj_id)) {
                        proj_name = project_name;
                    }
                });

        disposableCloseAllActivityModel = RxBus.getDefault().toFlowable(CloseAllActivityModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(closeAllActivityModel -> {
                    Logger.d("接收关闭当前页面");
                    // Finishes the host activity rather than removing only this fragment.
                    activity.finish();
                });
    }

    /**
     * 处理文件下载完成或失败的事件。
     */
    private void setUploadFile(UploadFileToOSSModel response) {
        //当前界面对应顶栈顶的activity的类名
        String className = activity.getClass().getName();
        Logger.d("判断是文件上传还是文件下载" + className);
        // Uses the host activity's class name to check that it is in the foreground. Events that
        // arrive while it is in the background change nothing.
        boolean foreground = ActivityIsForeground.isForeground(activity, className);
        if (foreground) {//false为后台，true为前台
            // Only events with isUploadDown "downLoad" are handled here, and upload events pass
            // through without effect.
            if (TextUtils.equals(response.isUploadDown, "downLoad")) {//文件下载的情况下
                String file_id = response.file_id;
                List<FileTransportBean> query = FileUploadOSSInfoHelper.queryToFileID(file_id);
                if (TextUtils.equals(response.isSuccess, "true")) {//下载成功
                    Logger.d("下载成功");
                    // The success toast appears only for a file in this folder that has a local
                    // transfer record for its id. Before the toast, the downloaded flags of the
                    // current rows are set again. Failures toast whatever folder they came from.
                    if (TextUtils.equals(response.parent_id, parent_id)) {
                        Logger.d("下载成功");
                        //有下载数据时才显示下载完成
                        if (!query.isEmpty()) {
                            queryDownloadFile(projectFileList);
                            documentFragmentListViewAdapter.notifyDataSetChanged();
                            BIToast.showToast(activity, activity.getResources().getString(R.string.string_file_download_complete));
                        }
                    }
                } else {
                    Logger.d("下载失败");
                    BIToast.showToast(activity, activity.getResources().getString(R.string.string_file_download_fail));
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker returns at once, so data is read only for other result codes.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                List<Uri> uris = Matisse.obtainResult(data);
                uploadFileList = new ArrayList<>();
                for (Uri uri : uris) {
                    String path;
                    File file;
                    // A "media" authority URI is resolved to a real path with AlbumTool. Any other
                    // URI has its path used as a file path directly.
                    if (TextUtils.equals(uri.getAuthority(), "media")) {
                        path = AlbumTool.getRealFilePath(activity, uri);
                        file = new File(path);
                    } else {
                        path = uri.getPath();
                        file = new File(path);
                        if (file.exists()) {
                            try {
                                file.createNewFile();
                            } catch (IOException e) {
                                // An IOException drops the whole selection, because the method
                                // returns before the size request.
                                Log.e(TAG, "onActivityResult: ", e);
                                return;
                            }
                        }
                    }
                    // A single name without a dot cancels the whole batch with a toast, and
                    // nothing is uploaded. Choosing a.jpg and README uploads neither.
                    if (file.getName().contains(".")) {
                        uploadFileList.add(file);
                    } else {
                        BIToast.showToast(activity, "暂不支持上传无后缀名文件");
                        return;
                    }
                }
                //请求项目组容量大小。
                requestProjectItemSize();
                break;
            case REQUEST_PICK_FILE:
                // The file picker returns absolute paths under "paths". The same dot rule applies,
                // and one name without an extension stops the whole upload.
                ArrayList<String> paths = data.getStringArrayListExtra("paths");
                uploadFileList = new ArrayList<>();
                for (String path : paths) {
                    File file = new File(path);
                    if (file.getName().contains(".")) {
                        uploadFileList.add(file);
                    } else {
                        BIToast.showToast(activity, "暂不支持上传无后缀名文件");
                        return;
                    }
                }
                requestProjectItemSize();
                break;
            // A result for request code 10 scrolls to and highlights the saved row again when one
            // is set.
            case 10://当前得文件显示
                if (localPosition > -1) {
                    local();
                }
                break;
        }
    }

    /**
     * On status 200 the returned role data is stored through DaoInsertDataUtils before the
     * PowerJudgeUtils checks below run again for the saved tag and row.
     */
    private void setRequestNetGetMyProjPermission(String json, int tag, int position) {
        JSONObject jsonObject = JSON.parseObject(json);
        String status = jsonObject.getString("status");
        if (TextUtils.equals(status, "200")) {
            String datas = jsonObject.getString("datas");
            JSONObject jsonObjectDatas = JSON.parseObject(datas);
            DaoInsertDataUtils.insertRoleInfos(jsonObjectDatas);
            // Deleting allows group managers (isProjectItemManage) and the project creator
            // outright. Others are stopped by a lock on the file, and after that they need the
            // create-file right.
            if (tag == 5) {//等于文件删除的情况下。
                FileBean fileBean = projectFileList.get(position);
                String fileID = fileBean.getFile_id();
                if (PowerJudgeUtils.isProjectItemManage(pi_id) || PowerJudgeUtils.isProjectCreate(pi_id, proj_id, userId)) {
                    showDeleteDialog(position);
                } else {
                    boolean isHaveLockFile = PowerJudgeUtils.isHaveLockFile(fileID, projectFileLockList);
                    if (isHaveLockFile) {
                        BIToast.showToast(activity, "当前文件加锁");
                    } else {
                        if (PowerJudgeUtils.isProjectCreateFile(pi_id, proj_id)) {
                            showDeleteDialog(position);
                        } else {
                            BIToast.showToast(activity, "您当前没有操作权限");
                        }
                    }
                }
            } else {/**
             * 项目文件操作都有权限的
             */
                if (!PowerJudgeUtils.isProjectItemManage(pi_id) && !PowerJudgeUtils.isProjectCreate(pi_id, proj_id, userId) && !PowerJudgeUtils.isProjectCreateFile(pi_id, proj_id)) {
                    // Every tag other than 5 needs at least one of the three rights checked above,
                    // or it ends with this toast.
                    BIToast.showToast(activity, "您当前没有操作权限");
                } else {
                    if (tag == 0) {//新建文件的时候。
                        showCreateFileDialog();
                    } else if (tag == 1 || tag == 2) {
                        checkPermission(tag);
                    } else if (tag == 6) {
                        FileBean fileBean = projectFileList.get(position);
                        if (TextUtils.equals(fileBean.getType(), "0")) {
                            BIToast.showToast(activity, "没有关联文件");
                        } else {
                            isFileConnList(position);
                        }
                    } else if (tag == 7) {
                        getFile(position);
                    }
                }
            }
        } else if (TextUtils.equals(status, "206")) {
            //退出登录
            activity.showOutDialog(activity);
        } else {
            // Any status other than 200 or 206 shows a generic data-error toast.
            BIToast.showToast(activity, "数据异常");
        }
    }

    private void isFileConnList(int position) {
        // The file must appear in the connection list from the last status reply. An empty list or
        // a missing id shows "no associated files" instead of opening ViewAssociatedFilesActivity.
        if (!projectFileConnList.isEmpty()) {
            boolean haveConnList = haveConnList(position);
            if (haveConnList) {
                FileBean fileBean = projectFileList.get(position);
                Intent intent = new Intent(activity, ViewAssociatedFilesActivity.class);
                intent.putExtra("name", fileBean.getName());
                intent.putExtra("pi_id", pi_id);
                intent.putExtra("proj_id", proj_id);
                intent.putExtra("file_id", fileBean.getFile_id());
                activity.startActivity(intent);
            } else {
                BIToast.showToast(activity, "没有关联文件");
            }
        } else {
            BIToast.showToast(activity, "没有关联文件");
        }
    }

    private boolean haveConnList(int position) {
        // Linear scan by file id that returns true on the first match. An empty list or no match
        // gives false.
        boolean isHaveConnList = false;
        FileBean fileBean = projectFileList.get(position);
        for (int i = 0; i < projectFileConnList.size(); i++) {
            ProjectFileConnListBean projectFileConnListBean = projectFileConnList.get(i);
            if (TextUtils.equals(projectFileConnListBean.getFile_id(), fileBean.getFile_id())) {
                return true;
            } else {
                isHaveConnList = false;
            }
        }
        return isHaveConnList;
    }

    /**
     * 新建文件夹的dialog的展示
     */
    private void showCreateFileDialog() {
        // The dialog cannot be cancelled by back or outside touch. Confirming trims the name, so
        // an entry of spaces only counts as empty and keeps the dialog open with a toast.
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_new_create_file_layout, null);
        EditText et_file_name = inflate.findViewById(R.id.et_file_name);
        TextView btn_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView btn_continue = inflate.findViewById(R.id.tv_continue);
        MyDialog builder = new MyDialog(activity, 0, 0, inflate, R.style.DialogTheme);
        builder.setCancelable(false);
        builder.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                builder.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                String file_name = et_file_name.getText().toString().trim();
                if (TextUtils.isEmpty(file_name)) {
                    BIToast.showToast(activity, "请输入文件夹的名称");
                } else {
                    // The dialog closes before the request is sent. setCreateFileData then reloads
                    // the list or shows the server's message.
                    builder.dismiss();
                    requestCreateDir(file_name);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * 创建文件返回json数据的解析。
     */
    private void setCreateFileData(String json) {
        // Status 200 reloads with tag 4, which sorts by name like tag 0. Other errors show the
        // server's "message" text.
        JSONObject jsonObject = JSON.parseObject(json);
        String status = jsonObject.getString("status");
        if (TextUtils.equals(status, "200")) {
            requestGetDirList(4);
        } else if (TextUtils.equals(status, "206")) {
            //退出登录
            activity.showOutDialog(activity);
        } else {
            BIToast.showToast(activity, jsonObject.getString("message"));
        }
    }

    /**
     * 获取资源文档列表，tag决定排序方式。
     */
    private void requestGetDirList(int tag) {
        // Tags 0, 4, 5, 6 and 7 sort by name, 1 by modify_time and 2 by size. Any other tag sends
        // an empty sortname. Order is always ascending.
        String sortName = "";
        if (tag == 0 || tag == 4 || tag == 5 || tag == 6 || tag == 7) {
            sortName = "name";
        } else if (tag == 1) {
            sortName = "modify_time";
        } else if (tag == 2) {
            sortName = "size";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("login_type", "android");
        params.put("rd_dms_name", "FileInfoModel");
        // A non-null searchName switches the method to searchFile and adds the name parameter.
        // parent_id is still sent.
        params.put("rd_dms_method", searchName == null ? "getDirList" : "searchFile");
        params.put("rd_dms_token", UserManager.getInstance().getToken());
        params.put("pi_id", pi_id);
        params.put("proj_id", proj_id);
        params.put("parent_id", parent_id);
        if (searchName != null) {
            params.put("name", searchName);
        }
        // Only page index 0 is requested, and list_obj is always "3". Each reply replaces the
        // whole list.
        params.put("pageIndex", "0");
        params.put("sortname", sortName);
        params.put("sorttype", "asc");
        params.put("list_obj", "3");
        if (myStringCallBack != null && !params.isEmpty()) {
            // The list request is given 10000 where the single-action requests pass 5000.
            OKHttpTool.requestData(params, REQUEST_GET_DIR_LIST, myStringCallBack, 10000);
        }
    }

    /**
     * 获取项目目录所有文件的状态。
     */
    private void requestGetDirListStatus() {
        // Asks for the status of the whole project, not only the current folder. No parent_id is
        // sent, and the reply replaces all three side lists.
        HashMap<String, String> params = new HashMap<>();
        params.put("login_type", "android");
        params.put("rd_dms_name", "FileInfoModel");
        params.put("rd_dms_method", "getDirListStatus");
        params.put("rd_dms_token", UserManager.getInstance().getToken());
        params.put("pi_id", pi_id);
        params.put("proj_id", proj_id);
        OKHttpTool.requestData(params, REQUEST_GET_DIR_LIST_STATUS, myStringCallBack, 10000);
    }

    /**
     * 文件的删除。
     */
    private void requestDeleteFile(int position) {
        // Saves the row and its file id before sending. The reply removes the row by this id, so a
        // row that has since moved is still the one removed.
        this.deletePosition = position;
        this.deleteFileId = projectFileList.get(position).getFile_id();
        UIHelper.showLoadingDialog(activity);
        HashMap<String, String> params = new HashMap<>();
        params.put("login_type", "android");
        params.put("rd_dms_name", "FileInfoModel");
        params.put("rd_dms_method", "deleteFile");
        params.put("rd_dms_token", UserManager.getInstance().getToken());
        params.put("pi_id", pi_id);
        params.put("proj_id", proj_id);
        params.put("parent_id", parent_id);
        // Deletes a single id. The path is joined with "", so a null path is sent as the text
        // "null".
        params.put("file_ids", projectFileList.get(position).getFile_id());
        params.put("filePath", projectFileList.get(position).getPath() + "");
        params.put("user_id", userId);
        OKHttpTool.requestData(params, REQUEST_DELETE_FILE, myStringCallBack, 5000);
    }

    /**
     * 项目组容量
     */
    private void requestProjectItemSize() {
        // Asks for the project group record of pi_id. setProjectItemSizeData parses the reply and
        // compares its space against uploadFileList.
        HashMap<String, String> params = new HashMap<>();
        params.put("rd_dms_name", "ProjectItemModel");
        params.put("rd_dms_method", "getProjItem");
        params.put("rd_dms_token", UserManager.getInstance().getToken());
        params.put("login_type", "android");
        params.put("pi_id", pi_id);
        params.put("user_id", UserManager.getInstance().getUserId());
        OKHttpTool.requestData(params, REQUEST_GET_PROJECT_SIZE, myStringCallBack, 5000);
    }

    /**
     * 获取项目文件操作的权限。
     */
    private void requestNetGetMyProjPermission(int tag, int position) {
        // Only one permission request's context is held. The reply is read with whatever tag and
        // position were saved last.
        this.filePermissionTag = tag;
        this.filePermissionPosition = position;
        HashMap<String, String> params = new HashMap<>();
        params.put("login_type", "android");
        params.put("rd_dms_name", "ProjectModel");
        params.put("rd_dms_method", "getMyProjPermission");
        params.put("rd_dms_token", UserManager.getInstance().getToken());
        params.put("pi_id", pi_id);
        params.put("proj_id", proj_id);
        params.put("user_id", userId);
        OKHttpTool.requestData(params, REQUEST_NET_GET_MY_PROJ_PERMISSION, myStringCallBack, 5000);
    }

    /**
     * 创建文件夹
     */
    private void requestCreateDir(String file_name) {
        UIHelper.showLoadingDialog(activity);
        HashMap<String, String> params = new HashMap<>();
        params.put("login_type", "android");
        params.put("rd_dms_name", "FileInfoModel");
        params.put("rd_dms_method", "createDir");
        params.put("rd_dms_token", UserManager.getInstance().getToken());
        params.put("pi_id", pi_id);
        params.put("proj_id", proj_id);
        // New folders are always created under "root", the only listing where the toolbar is
        // visible.
        params.put("parent_id", "root");
        params.put("name", file_name);
        params.put("create_user", UserManager.getInstance().getUserId());
        OKHttpTool.requestData(params, REQUEST_CREATE_DIR, myStringCallBack, 5000);

    }

    /**
     * app数据刷新的时候的错误数据的显示
     */
    private void setFailData() {
        // Replaces the list with the failure view. The retry icon uses MyOnClickListener's
        // onMultiClick and reloads by name with the loading dialog shown.
        UIHelper.dismissLoadingDialog();
        BIToast.showToast(activity, "网络异常，请检查网络再试");
        ivEmpty.setVisibility(View.GONE);
        lv_document_fragment.setVisibility(View.GONE);
        rlFail.setVisibility(View.VISIBLE);
        ivFailRefresh.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                UIHelper.showLoadingDialog(activity);
                requestGetDirList(0);
            }
        });
    }


    /**
     * 资源文档列表所有文件的相关数据的解析。
     */
    private void setFileListData(String json) {
        // Status 200 with data refills projectFileList in place, marks downloaded rows, shows the
        // list and then asks for status. 200 with empty datas or status 201 shows the empty view,
        // and 206 opens logout.
        JSONObject jsonObject = JSON.parseObject(json);
        String status = jsonObject.getString("status");
        UIHelper.dismissLoadingDialog();
        if (TextUtils.equals(status, "200")) {
            String datasJson = jsonObject.getString("datas");
            if (!TextUtils.isEmpty(datasJson)) {
                // Clears in place rather than replacing the list, because the adapter holds this
                // same instance.
                if (projectFileList != null && !projectFileList.isEmpty()) {
                    projectFileList.clear();
                }
                List<FileBean> jsonList = JSON.parseArray(datasJson, FileBean.class);
                // Downloaded flags are set on the parsed beans before they join the shared list,
                // so the first redraw already shows them.
                queryDownloadFile(jsonList);
                projectFileList.addAll(jsonList);
                UIHelper.dismissLoadingDialog();
                rlFail.setVisibility(View.GONE);
                ivEmpty.setVisibility(View.GONE);
                lv_document_fragment.setVisibility(View.VISIBLE);
                documentFragmentListViewAdapter.notifyDataSetChanged();
                // The status request runs only after rows exist. Its reply is what scrolls to the
                // target row, and that needs the new indexes.
                requestGetDirListStatus();
            } else {
                rlFail.setVisibility(View.GONE);
                ivEmpty.setVisibility(View.VISIBLE);
                lv_document_fragment.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals(status, "201")) {
            rlFail.setVisibility(View.GONE);
            ivEmpty.setVisibility(View.VISIBLE);
            lv_document_fragment.setVisibility(View.GONE);
        } else if (TextUtils.equals(status, "206")) {
            //退出登录
            activity.showOutDialog(activity);
        }
    }

    /**
     * 查询下载成功的文件。
     */
    private void queryDownloadFile(List<FileBean> jsonList) {
        // Marks a row downloaded only when a local successful-download record matches its file id,
        // pi_id, proj_id and version. A local version "2" against online "3" stays unmarked. Flags
        // are only ever set to true here.
        List<FileTransportBean> dataList = FileUploadOSSInfoHelper.querySpecifiedDatas(pi_id, proj_id, ParamsDatas.TransferType.下载成功);
        for (int i = 0; i < dataList.size(); i++) {
            FileTransportBean localFile = dataList.get(i);
            String localFileId = localFile.getFile_id();
            String localPiId = localFile.getPi_id();
            String localProjId = localFile.getProj_id();
            String localVersion = localFile.getVersion();
            for (int j = 0; j < jsonList.size(); j++) {
                FileBean onlineFile = jsonList.get(j);
                String onlineFileId = onlineFile.getFile_id();
                String onlinePiId = onlineFile.getPi_id();
                String onlineProjId = onlineFile.getProj_id();
                String onlineVersion = onlineFile.getVersion();
                boolean isFileIdEqual = TextUtils.equals(localFileId, onlineFileId);
                boolean isPiIdEqual = TextUtils.equals(localPiId, onlinePiId);
                boolean isProjIdEqual = TextUtils.equals(localProjId, onlineProjId);
                boolean isVersionEqual = TextUtils.equals(localVersion, onlineVersion);
                if (isFileIdEqual && isPiIdEqual && isProjIdEqual && isVersionEqual) {
                    onlineFile.setDownloaded(true);
                }
            }
        }
    }

    /**
     * 资源文档列表所有文件的状态的解析的成功或者失败。
     */
    private void setFileDirListData(String json) {
        // Only status 200 updates the side lists. 206 opens logout, and other statuses leave the
        // previous lists in place.
        JSONObject jsonObject = JSON.parseObject(json);
        String status = jsonObject.getString("status");
        if (TextUtils.equals(status, "200")) {//返回成功的情况。
            setFileDirList(jsonObject);
        } else if (TextUtils.equals(status, "206")) {
            //退出登录
            activity.showOutDialog(activity);
        }
    }

    /**
     * 获取目录所有实体的列表文件的锁文件，Url的文件，关联文件。
     */
    private void setFileDirList(JSONObject jsonObject) {
        // Each of the url, connection and lock sections is parsed the same way. Non-empty datas
        // replaces the list in place and empty datas clears it, so stale entries never remain.
        String fileUrlModeldatas = jsonObject.getString("FileUrlModeldatas");
        JSONObject jsonObjectFileUrlModeldatas = JSON.parseObject(fileUrlModeldatas);
        String datasUrl = jsonObjectFileUrlModeldatas.getString("datas");
        if (!TextUtils.isEmpty(datasUrl)) {
            List<ProjectFileUrlListBean> projectFileUrlListBeen = JSON.parseArray(datasUrl, ProjectFileUrlListBean.class);
            if (!projectFileUrlList.isEmpty()) {
                projectFileUrlList.clear();
            }
            projectFileUrlList.addAll(projectFileUrlListBeen);
        } else {
            if (!projectFileUrlList.isEmpty()) {
                projectFileUrlList.clear();
            }
        }
        String fileConnModeldatas = jsonObject.getString("FileConnModeldatas");
        JSONObject jsonObjectFileConnModeldatas = JSON.parseObject(fileConnModeldatas);
        String datasConn = jsonObjectFileConnModeldatas.getString("datas");
        if (!TextUtils.isEmpty(datasConn)) {
            List<ProjectFileConnListBean> projectFileConnListBeen = JSON.parseArray(datasConn, ProjectFileConnListBean.class);
            if (!projectFileConnList.isEmpty()) {
                projectFileConnList.clear();
            }
            projectFileConnList.addAll(projectFileConnListBeen);
        } else {
            if (!projectFileConnList.isEmpty()) {
                projectFileConnList.clear();
            }
        }
        String fileLockModeldatas = jsonObject.getString("FileLockModeldatas");
        JSONObject jsonObjectFileLockModeldatas = JSON.parseObject(fileLockModeldatas);
        String datasLock = jsonObjectFileLockModeldatas.getString("datas");
        if (!TextUtils.isEmpty(datasLock)) {
            List<ProjectFileListLockBean> projectFileListLockBeen = JSON.parseArray(datasLock, ProjectFileListLockBean.class);
            if (!projectFileLockList.isEmpty()) {
                projectFileLockList.clear();
            }
            projectFileLockList.addAll(projectFileListLockBeen);
        } else {
            if (!projectFileLockList.isEmpty()) {
                projectFileLockList.clear();
            }
        }
        // The flag is set only here and never reset. From now on setUserVisibleHint may scroll
        // when the page is shown.
        isDataLoaded = true;
        // Scrolls to the target file only when the position argument names one, skipping empty
        // values and "projiect". localToRow skips "0".
        if (!TextUtils.isEmpty(position) && !TextUtils.equals(position, "projiect")) {
            localToRow(position);
            if (localPosition > -1) {
                local();
            }
        }
        // One notify covers the changes to all three side lists and the new highlight.
        documentFragmentListViewAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("all")
    @Override
    public void clickItem(View view) {
        // The adapter's row view carries the row index in its tag. Type "0" opens the folder in
        // JumpFileActivity with position "0", so no row is targeted there.
        int position = (int) view.getTag();
        FileBean fileBean = projectFileList.get(position);
        if (TextUtils.equals(fileBean.getType(), "0")) {
            Intent intent = new Intent(activity, JumpFileActivity.class);
            intent.putExtra("pi_id", pi_id);
            intent.putExtra("proj_id", proj_id);
            intent.putExtra("name", fileBean.getName());
            intent.putExtra("parent_id", fileBean.getFile_id());
            intent.putExtra("position", "0");
            intent.putExtra("proj_name", proj_name);
            activity.startActivity(intent);
        } else {//点击的是文件的情况下。
            MobclickAgent.onEvent(getContext(), "Click_Preview_Document");
            String doc_type = fileBean.getDoc_type();
            // For previewable types the URL uses path and rev. When the path has no dot,
            // ".doc_type" is added to rev, so path ".../ab", rev "ab" and doc_type "pdf" give rev
            // "ab.pdf". Images go through getImageLookUrl with the "imgUrl" flag, and any other
            // type shows a toast.
            boolean canPreview = ProtocolConstant.getFileIsSee(doc_type);
            if (canPreview) {//判断文件是否是可以查看的类型
                String path = fileBean.getPath();
                String rev = fileBean.getRev();
                if (!path.contains(".")) {
                    rev = rev + "." + fileBean.getDoc_type();
                }
                String fileLookUrl = String.format(ParamsData.lookAssociatedFileUrl, path, rev);
                setIntentData(fileBean, fileLookUrl,"");
            } else {
                if (ProtocolConstant.getFileIsSeeImage(doc_type)) {
                    String imageLookUrl = Contacts.getImageLookUrl(fileBean.getPath(), fileBean.getRev().toString(), fileBean.getDoc_type(),activity);
                    setIntentData(fileBean, imageLookUrl,"imgUrl");
                } else {
                    BIToast.showToast(activity, activity.getResources().getString(R.string.string_file_not_preview));
                }
            }
        }
    }

    private void setIntentData(FileBean fileBean, String fileLookUrl,String isImage) {
        // isImage is "" for document previews and "imgUrl" for images. WebLookFileActivity gets
        // the row's own pi_id and proj_id but this page's proj_name.
        Intent intent = new Intent(activity, WebLookFileActivity.class);
        intent.putExtra("fileLook", "fileLook");
        intent.putExtra("isViewAssociatedFile", "");
        intent.putExtra("imgUrl", isImage);
        intent.putExtra("pi_id", fileBean.getPi_id());
        intent.putExtra("proj_id", fileBean.getProj_id());
        intent.putExtra("file_id", fileBean.getFile_id());
        intent.putExtra("title", fileBean.getName());
        intent.putExtra("proj_name", proj_name);
        intent.putExtra("look_file_url", fileLookUrl);
        intent.putExtra("version", fileBean.getVersion());
        activity.startActivity(intent);
    }


    @Override
    public void clickChat(View view) {
        MobclickAgent.onEvent(getContext(), "Click_Discuss_Document");
        // Local pi_id and proj_id taken from the row hide the fields of the same name, so
        // this.proj_name is used for the project name. The file id is passed as "position".
        int position = (int) view.getTag();
        FileBean fileBean = projectFileList.get(position);
        String doc_type = fileBean.getDoc_type();
        String pi_id = fileBean.getPi_id();
        String proj_id = fileBean.getProj_id();
        String file_id = fileBean.getFile_id();
        String name = fileBean.getName();
        Intent intent = new Intent(activity, FileChatActivity.class);
        intent.putExtra("pi_id", pi_id);
        intent.putExtra("proj_id", proj_id);
        intent.putExtra("proj_name", this.proj_name);
        intent.putExtra("file_name", name);
        intent.putExtra("doc_type", doc_type);
        intent.putExtra("type", fileBean.getType());
        intent.putExtra("position", file_id);
        startActivity(intent);
    }

    /**
     * 点击文件管理，显示文件操作对话框。
     */
    @Override
    public void clickFileAdmin(View view) {
        MobclickAgent.onEvent(getContext(), "Click_Edit_Document");
        // The row index from the tag is passed to the dialog, and each action there looks the file
        // up again by that index.
        int position = (int) view.getTag();
        showFileDialog(position);
    }

    /**
     * 显示文件操作对话框
     */
    private void showFileDialog(final int position) {
        // Bottom sheet of row actions. Share refuses folders and closes inside shareView. Delete,
        // download and associated files go to operationFile with tags 5, 7 and 6 and close the
        // sheet at once.
        DialogPlus dialog = DialogPlus.newDialog(activity)
                .setContentHolder(new ViewHolder(R.layout.dialog_project_file_layout))
                .setCancelable(true)
                .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.tv_share://分享
                                MobclickAgent.onEvent(getContext(), "Click_Share_Document");
                                FileBean fileBean = projectFileList.get(position);
                                if (TextUtils.equals(fileBean.getType(), "0")) {
                                    BIToast.showToast(activity, activity.getResources().getString(R.string.string_file_no_share));
                                } else {
                                    shareView(dialog, position);
                                }
                                break;
                            case R.id.tv_delete://删除
                                MobclickAgent.onEvent(getContext(), "Click_Delete_Document");
                                operationFile(5, position);
                                dialog.dismiss();
                                break;
                            case R.id.tv_download://下载
                                MobclickAgent.onEvent(getContext(), "Click_Download_Document");
                                operationFile(7, position);
                                dialog.dismiss();
                                break;
                            case R.id.tv_cancel://取消
                                dialog.dismiss();
                                break;
                            case R.id.tv_associated_file://关联文件
                                MobclickAgent.onEvent(getContext(), "Click_Association_Document");
                                operationFile(6, position);
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .setContentBackgroundResource(R.drawable.dialog_background)
                .setGravity(Gravity.BOTTOM)
                .create();
        dialog.show();
    }

    private void shareView(DialogPlus dialog, int position) {
        // The link joins shareFileUrl with pi_id, proj_id, file id and user id, separated by "-".
        // The sender name comes from the first UserInfoHelper record for userId, so at least one
        // record must exist.
        ShareView shareView = new ShareView(activity);
        shareView.initData(
                /**
                 * 文件名称。
                 */
                projectFileList.get(position).getName(),
                /**
                 * 分享来源的用户名。
                 */
                "来自：" + UserInfoHelper.query(userId).get(0).getName(),
                /**
                 * 链接网址文件id.
                 */
                ParamsData.shareFileUrl + pi_id + "-" + proj_id + "-" + projectFileList.get(position).getFile_id() + "-" + userId,
                activity.getResources().getString(R.string.string_share_title1),
                ParamsDatas.WitchPage.WitchPage_File_Discuss
        );
        // performClick on the share view starts the share, and only then is the action sheet
        // dismissed.
        shareView.performClick();
        dialog.dismiss();
    }

    /**
     * 操作文件：5删除，6关联文件，7下载。
     */
    private void operationFile(int tag, int position) {
        /**
         * 项目组管理员或是项目管理员所有的权限都有
         */
        if (PowerJudgeUtils.isProjectItemCreate(pi_id) || PowerJudgeUtils.isProjectCreate(pi_id, proj_id, userId)) {
            // Group admins and the project creator skip every lock and rights check. They may
            // delete locked files, and only the folder rules still apply.
            if (tag == 5) {
                showDeleteDialog(position);
            } else if (tag == 6) {
                FileBean fileBean = projectFileList.get(position);
                if (TextUtils.equals(fileBean.getType(), "0")) {
                    BIToast.showToast(activity, activity.getResources().getString(R.string.string_file_no_relation));
                } else {
                    isFileConnList(position);
                }
            } else if (tag == 7) {
                getFile(position);
            }
        } else {
            // For other members a lock blocks delete before any rights check. After that, the
            // local create-file right acts at once, and otherwise the server check decides with
            // the same tag and row.
            String fileID = projectFileList.get(position).getFile_id();
            if (tag == 5) {
                boolean isHaveLockFile = PowerJudgeUtils.isHaveLockFile(fileID, projectFileLockList);
                if (isHaveLockFile) {
                    BIToast.showToast(activity, activity.getResources().getString(R.string.string_file_locked_up));
                } else {
                    /**
                     * 判断当前的是否是编辑权限的用户。该位置是判断是否有该权限的，所以数据判断的时候可以大于等于编辑权限的角色。
                     */
                    if (PowerJudgeUtils.isProjectCreateFile(pi_id, proj_id)) {
                        showDeleteDialog(position);
                    } else {
                        requestNetGetMyProjPermission(5, position);
                    }
                }
            } else if (tag == 6) {
                // Associated files need the create-file right locally or from the server, and
                // folders are refused either way.
                if (PowerJudgeUtils.isProjectCreateFile(pi_id, proj_id)) {
                    FileBean fileBean = projectFileList.get(position);
                    if (TextUtils.equals(fileBean.getType(), "0")) {
                        BIToast.showToast(activity, activity.getResources().getString(R.string.string_file_no_relation));
                        return;
                    }
                    isFileConnList(position);
                } else {
                    requestNetGetMyProjPermission(6, position);
                }
            } else if (tag == 7) {
                if (PowerJudgeUtils.isProjectCreateFile(pi_id, proj_id)) {
                    getFile(position);
                } else {
                    requestNetGetMyProjPermission(7, position);
                }
            }
        }
    }

    private void getFile(int position) {
        FileBean fileBean = projectFileList.get(position);
        // Type "0" rows are folders and cannot be downloaded. Files go on to the storage
        // permission request.
        if (TextUtils.equals(fileBean.getType(), "0")) {
            BIToast.showToast(activity, activity.getResources().getString(R.string.string_file_no_download));
        } else {
            requestPermissionWriteDates(fileBean);
        }
    }

    /**
     * 申请读写权限去文件下载
     */
    private void requestPermissionWriteDates(final FileBean fileBean) {
        // On API 23 and above, storage access is asked for first, and a refusal shows a toast
        // followed by the settings dialog. Older versions download directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {//同意权限申请
                                Logger.i("permissions  btn_more_sametime：" + aBoolean);
                                downLoadFile(fileBean);
                            } else {//拒绝权限申请
                                Logger.i("permissions btn_more_sametime：" + aBoolean);
                                BIToast.showToast(activity, activity.getResources().getString(R.string.string_file_no_permission));
                                showMissingPermissionDialog();
                            }
                        }
                    });
        } else {
            downLoadFile(fileBean);
        }
    }

    private void downLoadFile(FileBean fileBean) {
        String file_id = fileBean.getFile_id();
        String path = fileBean.getPath();
        String rev = fileBean.getRev();
        String doc_type = fileBean.getDoc_type();
        // The object key is the stored path plus "/rev.doc_type". With path
        // "rootdir/pi/proj/abc.pdf", rev "abc" and doc_type "pdf" the key is
        // "rootdir/pi/proj/abc.pdf/abc.pdf", the same layout uploadFileData builds for uploads.
        // rev is concatenated, so a null rev gives the text "null".
        String objectKey = path + "/" + rev + "." + doc_type;
        // The bean records this page's parent_id. setUploadFile compares the parent_id of a
        // download event with it before showing the success toast.
        FileTransportBean fileTransportBean = new FileTransportBean();
        fileTransportBean.setPi_id(pi_id);
        fileTransportBean.setProj_id(proj_id);
        fileTransportBean.setProj_name(proj_name);
        fileTransportBean.setFile_id(file_id);
        fileTransportBean.setParent_id(parent_id);
        fileTransportBean.setType(fileBean.getType());
        fileTransportBean.setFile_name(fileBean.getName());
        fileTransportBean.setDocType();
        fileTransportBean.setCreate_user(userId);
        // Size and rev are joined with "", so a null value becomes the text "null".
        fileTransportBean.setSize(fileBean.getSize() + "");
        fileTransportBean.setRev(fileBean.getRev() + "");
        fileTransportBean.setHashcode(fileBean.getHashcode());
        fileTransportBean.setBucket(UserManager.getInstance().getOSSBucketName());
        fileTransportBean.setObjectKey(objectKey);
        fileTransportBean.setPath(fileBean.getPath());
        fileTransportBean.setVersion(fileBean.getVersion());
        // A download goes to the transfer screen as a single bean under "下载", while uploads send
        // an array under "上传".
        Intent intent = new Intent(activity, TransportListActivity.class);
        intent.putExtra("position", "下载");
        intent.putExtra("下载", fileTransportBean);
        startActivity(intent);
    }

    /**
     * 用于删除的dialog的提示。
     */
    private void showDeleteDialog(int position) {
        // The confirmation cannot be cancelled by back or outside touch. Continue closes it and
        // then sends the delete for the row.
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_cancel_all_layout, null);
        TextView btn_cancel = inflate.findViewById(R.id.btn_cancel);
        TextView btn_continue = inflate.findViewById(R.id.btn_continue);
        MyDialog builder = new MyDialog(activity, 0, 0, inflate, R.style.DialogTheme);
        builder.setCancelable(false);
        builder.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                builder.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                builder.dismiss();
                requestDeleteFile(position);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * 删除文件json返回字段的处理。
     */
    private void setDeleteFileData(String json, int position) {
        // The loading dialog is dismissed whatever the outcome. Status 206 opens logout, and any
        // other failure shows the server's message.
        JSONObject jsonObject = JSON.parseObject(json);
        String status = jsonObject.getString("status");
        String message = jsonObject.getString("message");
        UIHelper.dismissLoadingDialog();
        if (TextUtils.equals(status, "200")) {
            BIToast.showToast(activity, activity.getResources().getString(R.string.string_file_delete_success));
            // Removes the row of the file id saved when the delete was sent, without reloading the
            // list. A reload in between may have moved it or left it out.
            for (int i = 0; i < projectFileList.size(); i++) {
                if (TextUtils.equals(projectFileList.get(i).getFile_id(), deleteFileId)) {
                    projectFileList.remove(i);
                    break;
                }
            }
            // The adapter is notified even when no row matched the saved id, so the list is simply
            // redrawn unchanged.
            documentFragmentListViewAdapter.notifyDataSetChanged();
        } else if (TextUtils.equals(status, "206")) {
            activity.showOutDialog(activity);
        } else {
            BIToast.showToast(activity, message);
        }
    }

    @Override
    public void onDestroy() {
        // Disposes each RxBus subscription that is still live, so an event arriving after destroy
        // does not touch this page's views or its host activity.
        super.onDestroy();
        if (disposableUploadFileToOSSModel != null && !disposableUploadFileToOSSModel.isDisposed()) {
            disposableUploadFileToOSSModel.dispose();
        }
        if (disposableRefreshFileListModel != null && !disposableRefreshFileListModel.isDisposed()) {
            disposableRefreshFileListModel.dispose();
        }
        if (disposableRefreshProjInfoModel != null && !disposableRefreshProjInfoModel.isDisposed()) {
            disposableRefreshProjInfoModel.dispose();
        }
        if (disposableCloseAllActivityModel != null && !disposableCloseAllActivityModel.isDisposed()) {
            disposableCloseAllActivityModel.dispose();
        }
        if (disposableRefreshUploadFileModel != null && !disposableRefreshUploadFileModel.isDisposed()) {
            disposableRefreshUploadFileModel.dispose();
        }
    }

    /**
     * One instance serves every request and tells the replies apart by the id passed to
     * OKHttpTool. Being an inner class, it reads the fragment's saved fields such as
     * deletePosition.
     */
    class MyStringCallBack extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            // Every failed request dismisses the loading dialog. A failed list load shows the
            // failure view, and the other requests show a network toast.
            switch (id) {
                case REQUEST_GET_DIR_LIST:
                    UIHelper.dismissLoadingDialog();
                    setFailData();
                    break;
                case REQUEST_GET_DIR_LIST_STATUS:
                    UIHelper.dismissLoadingDialog();
                    BIToast.showToast(activity, activity.getResources().getString(R.string.toast_net_error));
                    break;
                case REQUEST_NET_GET_MY_PROJ_PERMISSION:
                    UIHelper.dismissLoadingDialog();
                    BIToast.showToast(activity, activity.getResources().getString(R.string.toast_net_error));
                    break;
                case REQUEST_CREATE_DIR:
                    UIHelper.dismissLoadingDialog();
                    BIToast.showToast(activity, activity.getResources().getString(R.string.toast_net_error));
                    break;
                case REQUEST_GET_PROJECT_SIZE:
                    UIHelper.dismissLoadingDialog();
                    BIToast.showToast(activity, activity.getResources().getString(R.string.toast_net_error));
                    break;
                case REQUEST_DELETE_FILE:
                    UIHelper.dismissLoadingDialog();
                    BIToast.showToast(activity, activity.getResources().getString(R.string.toast_net_error));
                    break;
            }
        }

        @Override
        public void onResponse(String response, int id) {
            Logger.json(response);
            // The loading dialog is dismissed before any parser runs, for every reply, including
            // the status request chained after a list load.
            UIHelper.dismissLoadingDialog();
            switch (id) {
                case REQUEST_GET_DIR_LIST:
                    setFileListData(response);
                    break;
                case REQUEST_GET_DIR_LIST_STATUS:
                    setFileDirListData(response);
                    break;
                case REQUEST_NET_GET_MY_PROJ_PERMISSION:
                    // Reads back the tag and row saved by the last requestNetGetMyProjPermission
                    // call.
                    setRequestNetGetMyProjPermission(response, filePermissionTag, filePermissionPosition);
                    break;
                case REQUEST_CREATE_DIR:
                    setCreateFileData(response);
                    break;
                case REQUEST_GET_PROJECT_SIZE:
                    setProjectItemSizeData(response);
                    break;
                case REQUEST_DELETE_FILE:
                    // deletePosition is passed, but setDeleteFileData finds the row by
                    // deleteFileId.
                    setDeleteFileData(response, deletePosition);
                    break;
            }
        }
    }
}
