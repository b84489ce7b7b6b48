/*
 * Shows a cached project's name and logo, looked up by the pi_id and proj_id extras, and forwards
 * those extras with the displayed name to InvitationMembersActivity. Tapping the logo opens a
 * three-option dialog. Camera and album first request their permission through the shared
 * rxPermissions, then either launch the matching picker on grant or, on denial, open a dialog that
 * leads to the app's system settings. The picked image comes back in onActivityResult and is only
 * set on ivLogo.
 */
package com.brivefen.rongda.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivefen.rongda.R;
import com.brivefen.rongda.base.BaseActivity;
import com.brivefen.rongda.db.ProjectInfo;
import com.brivefen.rongda.db.help.ProjectInfoHelper;
import com.brivefen.rongda.dialog.MyDialog;
import com.brivefen.rongda.utils.ResourcesUtils;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.FileNotFoundException;
import java.util.List;

/**
 * 项目信息：缓存中的项目名称和logo，点击logo拍照或从相册选择图片作为logo；邀请成员
 */
public class ProjectInfoActivity extends BaseActivity {
    /**
     * Request codes that let onActivityResult tell a camera result from an album result.
     */
    private static final int TAKE_PHOTO = 1;
    private static final int PICK_PHOTO = 2;
    private ImageView ivLogo;
    private TextView tvProjName;
    private RxPermissions rxPermissions;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_info;
    }

    @Override
    public void initViews() {
        ivLogo = findView(R.id.iv_logo);
        tvProjName = findView(R.id.tv_proj_name);
        // Created once here and handed to both picture-dialog listeners, so every permission
        // request on this screen goes through this one instance.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void initListener() {
        setOnClick(ivLogo);
        setOnClick(findView(R.id.btn_invite_members));
    }

    @Override
    public void initData() {
        // Only the first matching record is used; with none, the name stays as the layout set it
        // and no logo loads.
        List<ProjectInfo> projectInfos = ProjectInfoHelper.queryProj(getIntent().getStringExtra("pi_id"), getIntent().getStringExtra("proj_id"));
        if (!projectInfos.isEmpty()) {
            tvProjName.setText(projectInfos.get(0).getProj_name());
            String logo = projectInfos.get(0).getLogo();
            // A logo stored as the literal text null is treated like an empty one and not loaded.
            if (!TextUtils.isEmpty(logo) && !TextUtils.equals(logo, "null")) {
                Glide.with(this).load(logo).into(ivLogo);
            }
        }
    }

    @Override
    public void processClick(View v) {
        if (v.getId() == R.id.iv_logo) {
            showPictureDialog();
        } else if (v.getId() == R.id.btn_invite_members) {
            Intent intent = new Intent(this, InvitationMembersActivity.class);
            intent.putExtra("pi_id", getIntent().getStringExtra("pi_id"));
            intent.putExtra("proj_id", getIntent().getStringExtra("proj_id"));
            // Sends whatever name is displayed, so a project with no cached record forwards the
            // layout's own text.
            intent.putExtra("proj_name", tvProjName.getText().toString());
            startActivity(intent);
        }
    }

    //拍照、从相册选择、取消
    private void showPictureDialog() {
        View layout = getLayoutInflater().inflate(R.layout.dialog_picture_layout, null);
        MyDialog dialog = new MyDialog(this, 0, 0, layout, R.style.DialogTheme);
        // items is read by the same index as ids, so the array needs at least three entries, in
        // the order photo, album, cancel.
        String[] items = ResourcesUtils.getStringArray(R.array.picture_dialog_items);
        int[] ids = {R.id.tv_take_photo, R.id.tv_album, R.id.tv_cancel};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) layout.findViewById(ids[i])).setText(items[i]);
        }
        layout.findViewById(R.id.tv_take_photo).setOnClickListener(new ProjectInfoPictureDialogTakePhotoClickListener(this, dialog, rxPermissions));
        layout.findViewById(R.id.tv_album).setOnClickListener(new ProjectInfoPictureDialogAlbumClickListener(this, dialog, rxPermissions));
        layout.findViewById(R.id.tv_cancel).setOnClickListener(new ProjectInfoPictureDialogCancelClickListener(dialog));
        dialog.show();
    }

    //缺少权限：取消、去设置
    private void showMissingPermissionDialog() {
        View layout = getLayoutInflater().inflate(R.layout.dialog_register_layout, null);
        MyDialog dialog = new MyDialog(this, 0, 0, layout, R.style.DialogTheme);
        ((TextView) layout.findViewById(R.id.tv_dialog_text)).setText(R.string.string_missing_permission);
        TextView tvSetting = layout.findViewById(R.id.tv_continue);
        tvSetting.setText("设置");
        layout.findViewById(R.id.tv_cancel).setOnClickListener(new ProjectInfoMissingPermissionCancelClickListener(dialog));
        tvSetting.setOnClickListener(new ProjectInfoMissingPermissionSettingClickListener(this, dialog));
        dialog.show();
    }

    void onPictureDialogTakePhotoClick(MyDialog dialog, RxPermissions permissions, View v) {
        // The picture dialog closes before the permission prompt, and a denial then opens the
        // missing-permission dialog in its place.
        dialog.dismiss();
        permissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                // No output URI is given, so the camera returns only a small bitmap in the data
                // extra, which onActivityResult reads.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
            } else {
                showMissingPermissionDialog();
            }
        });
    }

    void onPictureDialogAlbumClick(MyDialog dialog, RxPermissions permissions, View v) {
        dialog.dismiss();
        permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
            } else {
                showMissingPermissionDialog();
            }
        });
    }

    static void onPictureDialogCancelClick(MyDialog dialog, View v) {
        dialog.dismiss();
    }

    static void onMissingPermissionCancelClick(MyDialog dialog, View v) {
        dialog.dismiss();
    }

    void onMissingPermissionSettingClick(MyDialog dialog, View v) {
        dialog.dismiss();
        // The package: URI opens this app's own details page in system settings, where the
        // permission can be granted by hand.
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName())));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without an intent changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == TAKE_PHOTO) {
            ivLogo.setImageBitmap((Bitmap) data.getExtras().get("data"));
        } else if (requestCode == PICK_PHOTO) {
            try {
                // Decodes the picked content URI straight into a full bitmap; a missing file is
                // only logged, and the logo stays as it was.
                ivLogo.setImageBitmap(BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData())));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
