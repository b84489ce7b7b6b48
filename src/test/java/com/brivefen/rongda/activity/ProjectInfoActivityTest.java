/*
 * Robolectric tests for ProjectInfoActivity's logo picker: a tap on the logo opens a dialog to
 * take a photo, pick from the album or cancel, and permissions are asked through RxPermissions
 * before the camera or album opens. setUp stores project 100/101 locally and opens the activity
 * with those ids, so the stored name is shown. Photos and picked images come back through
 * receiveResult and are checked in the logo view. nextStarted drains started intents until one
 * with the wanted action appears.
 */
package com.brivefen.rongda.activity;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivefen.rongda.R;
import com.brivefen.rongda.db.ProjectInfo;
import com.brivefen.rongda.db.help.ProjectInfoHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProjectInfoActivityTest {
    private ProjectInfoActivity activity;

    @Before
    public void setUp() {
        // One known project row, so the activity can show its name for the ids passed in the
        // intent.
        ProjectInfoHelper.deleteAllData();
        ProjectInfo p = new ProjectInfo();
        p.setPi_id("100");
        p.setProj_id("101");
        p.setProj_name("办公楼");
        ProjectInfoHelper.insertData(p);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectInfoActivity.class)
                .putExtra("pi_id", "100").putExtra("proj_id", "101");
        activity = Robolectric.buildActivity(ProjectInfoActivity.class, intent).setup().get();
    }

    /** A tap on the logo (BaseActivity takes one tap per 300 ms). */
    private Dialog pictureDialog() throws InterruptedException {
        // Real time, because the tap spacing is measured against the clock and consecutive calls
        // would otherwise be dropped.
        Thread.sleep(310);
        activity.findViewById(R.id.iv_logo).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private Intent nextStarted(String action) {
        // Intents with other actions are consumed and lost; returns null when no match is left,
        // which proves an activity was not started.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (action.equals(i.getAction())) {
                return i;
            }
        }
        return null;
    }

    private Bitmap logo() {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_logo)).getDrawable()).getBitmap();
    }

    @Test
    public void photoTakenOrPickedShowsAsTheLogo() throws Exception {
        assertEquals("办公楼", ((TextView) activity.findViewById(R.id.tv_proj_name)).getText().toString());
        // With both permissions granted the camera and album open without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE);
        Dialog dialog = pictureDialog();
        assertEquals("拍照", ((TextView) dialog.findViewById(R.id.tv_take_photo)).getText().toString());
        dialog.findViewById(R.id.tv_take_photo).performClick();
        assertFalse(dialog.isShowing());
        Intent camera = nextStarted(MediaStore.ACTION_IMAGE_CAPTURE);
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The camera returns its bitmap in the "data" extra, and the logo shows that same object.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertSame(photo, logo());

        pictureDialog().findViewById(R.id.tv_album).performClick();
        Intent album = nextStarted(Intent.ACTION_PICK);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // A 6x6 PNG is served at the picked URI, so a width of 6 proves the album image replaced
        // the 4x4 photo.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(6, logo().getWidth());

        dialog = pictureDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel only closes the dialog and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void refusedPermissionShowsTheMissingPermissionDialog() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(CAMERA, READ_EXTERNAL_STORAGE);
        pictureDialog().findViewById(R.id.tv_take_photo).performClick();
        // RxPermissions asks through a fragment under this tag; calling it directly stands in for
        // the system's answer.
        RxPermissions.PermissionsFragment asked =
                (RxPermissions.PermissionsFragment) activity.getFragmentManager().findFragmentByTag("RxPermissions");
        asked.onRequestPermissionsResult(0, new String[]{CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        Dialog missing = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.string_missing_permission),
                ((TextView) missing.findViewById(R.id.tv_dialog_text)).getText().toString());
        missing.findViewById(R.id.tv_continue).performClick();
        assertFalse(missing.isShowing());
        Intent settings = nextStarted(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The settings intent targets this app's details page through a package: URI.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertNull(nextStarted(MediaStore.ACTION_IMAGE_CAPTURE));

        pictureDialog().findViewById(R.id.tv_album).performClick();
        // A denied album permission shows the same dialog; cancelling it starts neither settings
        // nor the picker.
        asked.onRequestPermissionsResult(1, new String[]{READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        missing = ShadowDialog.getLatestDialog();
        missing.findViewById(R.id.tv_cancel).performClick();
        assertFalse(missing.isShowing());
        assertNull(nextStarted(Intent.ACTION_PICK));
    }
}
