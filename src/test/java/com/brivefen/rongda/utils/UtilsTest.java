/*
 * Tests StorageUtils against Robolectric's shadowed external storage and TimeCountUtil's countdown
 * on a button. The storage test sets the mount state through ShadowEnvironment before reading
 * paths, and the storage choice is set back to null afterwards. The countdown is driven by
 * advancing the main looper's clock.
 */
package com.brivefen.rongda.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;

import com.brivefen.rongda.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    /**
     * Robolectric's application serves as the Context for storage calls and the button.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void storagePathsFollowTheMountAndTheChoice() throws Exception {
        // Mounted storage is what lets the path methods return paths; unmounted, they return null,
        // as the end of this test shows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String root = Environment.getExternalStorageDirectory().getPath();
        assertEquals(new File(root).getCanonicalPath(), StorageUtils.getExternalStorageCanonicalPath());
        // The common directory is a path relative to a storage root, built from the app's package
        // name.
        assertEquals("/Android/data/com.brivefen.rongda/files/Download", StorageUtils.getCommonDirectoryPath(app));
        StorageUtils.setRootDirectoryByUserChoice(app, "SDCARD"); // no second card here: the phone's root
        assertEquals(root, StorageUtils.getExternalStorageCanonicalPathForImage(app));
        // With no choice, the image path still resolves to the phone's root.
        StorageUtils.setRootDirectoryByUserChoice(app, null);
        assertEquals(root, StorageUtils.getExternalStorageCanonicalPathForImage(app));
        // Once unmounted, existence is false and both path methods give null.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertFalse(StorageUtils.isExternalStorageExist());
        assertNull(StorageUtils.getExternalStorageCanonicalPath());
        assertNull(StorageUtils.getExternalStorageCanonicalPathForImage(app));
    }

    /** With SDCARD chosen, a card the system lists but df names in none of its three ways gives its path. */
    @Test
    public void aChosenCardTheSystemListsGivesItsPath() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The card directory is a real folder under the cache dir, shaped like the second entry of
        // getExternalFilesDirs on a device.
        File card = new File(app.getCacheDir(), "card/Android/data/com.brivefen.rongda/files/Download");
        // as on a device with a removable card, which the system lists second (Robolectric lists one volume)
        ContextWrapper device = new ContextWrapper(app) {
            @Override
            public File[] getExternalFilesDirs(String type) {
                // The first entry stays the phone's own directory, so the card is only reachable
                // as the second.
                return new File[]{app.getExternalFilesDir(type), card};
            }
        };
        StorageUtils.setRootDirectoryByUserChoice(device, "SDCARD");
        // The chosen card resolves to the given path, compared with getPath.
        assertEquals(card.getPath(), StorageUtils.getExternalStorageCanonicalPathForImage(device));
        // Resetting the choice keeps SDCARD from staying selected for a later test.
        StorageUtils.setRootDirectoryByUserChoice(app, null);
    }

    @Test
    public void countdownDisablesTheButtonUntilItEnds() {
        Button button = new Button(app);
        // 3000 ms in total, ticking every 1000 ms.
        new TimeCountUtil(button, 3000, 1000).start();
        // After one second, 2 seconds remain, so the button shows "2S", stays disabled and uses
        // the pressed drawable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(button.isEnabled());
        assertEquals("2S", button.getText().toString());
        assertEquals(R.drawable.login_icon_message_pre, shadowOf(button.getBackground()).getCreatedFromResId());
        // Two more seconds reach 3000 ms, so the timer finishes: the button is enabled again, its
        // text is cleared and the code drawable is back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(button.isEnabled());
        assertEquals("", button.getText().toString());
        assertEquals(R.drawable.login_icon_message_code, shadowOf(button.getBackground()).getCreatedFromResId());
    }

}
