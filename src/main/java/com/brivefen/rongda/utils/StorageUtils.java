/*
 * Resolves a base storage path. It is either the primary external storage root or a download
 * directory on a secondary card. The card is used only when SDCARD has been selected and the card
 * passes a write probe. The selection is held in static state, so setRootDirectoryByUserChoice or
 * setExternalRootDirectory must run before getExternalStorageCanonicalPathForImage for a choice to
 * take effect. Secondary cards are found through getExternalFilesDirs on KitKat and later; on
 * older systems they come from parsing df output, and the app's download directory is appended and
 * created.
 */
package com.brivefen.rongda.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks a base path on primary or secondary external storage. mExternalType selects which one and
 * starts as PHONE. Before KitKat, isSecondSDcardMounted avoids getExternalFilesDirs.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class StorageUtils {
    private static final String COMMON_ROOT_DIR = "/Android/data/%s/files/Download";
    private static final String SDCARD_DIR = "/mnt/sdcard";
    private static final String LOGTAG = "StorageUtils";
    private static String mCommonRootDirectory = null;
    /**
     * Read only by getExternalStorageCanonicalPathForImage; stays PHONE until one of the setters
     * runs.
     */
    private static ExternalType mExternalType = ExternalType.PHONE;

    public enum ExternalType {
        SDCARD, PHONE;
    }

    public static boolean isExternalStorageExist() {
        boolean lExist = false;

        try {
            // Only MEDIA_MOUNTED counts; a read-only mount or a missing card yields false.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                lExist = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return lExist;
    }

    /**
     * Stores the type in shared static state, then runs the path resolution once. That run can
     * perform the write probe and create directories on the chosen card.
     */
    public static void setExternalRootDirectory(Context context, ExternalType externalType) {
        mExternalType = externalType;
        getExternalStorageCanonicalPathForImage(context);
    }

    public static void setRootDirectoryByUserChoice(Context context, String savePath) {
        if (savePath != null && savePath.length() > 0) {
            // savePath must be exactly "SDCARD" or "PHONE"; any other text makes valueOf throw
            // IllegalArgumentException. Null or empty text falls back to PHONE.
            ExternalType externalType = ExternalType.valueOf(savePath);
            setExternalRootDirectory(context, externalType);
        }else {
            setExternalRootDirectory(context, ExternalType.PHONE);
        }
    }

    /**
     * Returns null when storage is not mounted. Otherwise it returns the root with symlinks
     * resolved, falling back to the absolute path and then SDCARD_DIR when resolution throws
     * IOException.
     */
    public static String getExternalStorageCanonicalPath() {
        String canonicalPath = null;

        if (isExternalStorageExist()) {
            try {
                canonicalPath = Environment.getExternalStorageDirectory().getCanonicalPath();
            } catch (IOException e) {
                canonicalPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                if (canonicalPath == null) {
                    canonicalPath = SDCARD_DIR;
                }
                e.printStackTrace();
            }
        }

        return canonicalPath;
    }

    public static String getExternalStorageCanonicalPathForImage(Context context) {
        String canonicalPath = null;

        if (isExternalStorageExist()) {
            try {
                // The secondary card is used only when SDCARD is chosen and it passes the write
                // probe. Otherwise the primary root is used. Any exception falls back to the
                // primary absolute path. From KitKat on, the card's path is the one the probe wrote
                // to.
                if (mExternalType == ExternalType.SDCARD) {
                    if (isSecondSDcardMounted(context)) {
                        // On KitKat and later, entry 1 of getExternalFilesDirs is the secondary
                        // volume's app download directory. Older systems use the df-derived path,
                        // which replacePath has already created.
                        canonicalPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                                ? context.getExternalFilesDirs(Environment.DIRECTORY_DOWNLOADS)[1].getAbsolutePath()
                                : getSecondExterPath(context);
                    }

                    else {
                        canonicalPath = getFirstExterPath();
                    }
                }

                else {
                    canonicalPath = getFirstExterPath();
                }
            }

            catch (Exception e) {
                canonicalPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                if (canonicalPath == null) {
                    canonicalPath = SDCARD_DIR;
                }
                e.printStackTrace();
            }
        }

        return canonicalPath;
    }

    /**
     * Appends the app's common download directory to a mount root and creates it if missing. For
     * example, "/storage/extSdCard" becomes
     * "/storage/extSdCard/Android/data/<package>/files/Download".
     */
    private static String replacePath(String string, Context context) {
        String path = string + getCommonDirectoryPath(context);

        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        path = dir.getAbsolutePath();
        return path;
    }

    public static String getCommonDirectoryPath(Context context) {
        // For package "com.example.app" this yields
        // "/Android/data/com.example.app/files/Download"; it is recomputed and stored on every
        // call.
        mCommonRootDirectory = String.format(COMMON_ROOT_DIR, context.getPackageName());
        return mCommonRootDirectory;
    }

    public static boolean isSecondSDcardMounted(Context context) {
        String secondSDpath = null;

        // 4.4以下系统保持兼容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            File[] fileList = context.getExternalFilesDirs(Environment.DIRECTORY_DOWNLOADS);
            if (fileList != null) {
                // Fewer than two entries, or a null second entry, means no secondary volume is
                // currently available.
                if (fileList.length < 2) {
                    return false;
                }
                if (fileList[1] == null) {
                    return false;
                }
                secondSDpath = fileList[1].getAbsolutePath();
            }
        }

        else {
            secondSDpath = getSecondExterPath(context);
            if (secondSDpath == null) {
                return false;
            }
        }

        // Being listed is not enough: the card must also accept a new file, so a read-only or
        // unmounted card reports false.
        return checkFsWritable(secondSDpath + File.separator);
    }

    /**
     * Returns true only if a probe file can be created and then deleted in dir. A stale probe is
     * removed first so createNewFile does not fail on leftovers. Any exception gives false.
     */
    private static boolean checkFsWritable(String dir) {
        if (dir == null)
            return false;
        //
        // Create a temporary file to see whether a volume is really writeable.
        //
        try {
            File directory = new File(dir);
            if (!directory.exists()) {
                directory.mkdirs();
            }

            File f = new File(directory, ".image.test.file");
            if (f.exists())
                f.delete();
            if (!f.createNewFile())
                return false;
            f.delete();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String getSecondExterPath(Context context) {
        List<String> sdCardPaths = getAllExterSdcardPath();

        // The list always holds the primary root, so a size of two or more means df reported at
        // least one other mount. The first entry that differs from the primary root is returned;
        // null if none differs.
        if (sdCardPaths.size() >= 2) {
            for (String path : sdCardPaths) {
                if (path != null && !path.equals(getFirstExterPath())) {
                    return replacePath(path, context);
                }
            }
        } else {
            return null;
        }

        return null;
    }

    public static String getFirstExterPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * 通过执行 df 命令并解析其输出的方式读取外置存储卡路径
     */
    public static List<String> getAllExterSdcardPath() {
        List<String> SdList = new ArrayList<String>();

        String firstPath = getFirstExterPath();

        InputStreamReader isr = null;
        BufferedReader br = null;
        Process proc = null;
        // 得到路径
        try {
            Runtime runtime = Runtime.getRuntime();
            proc = runtime.exec("df");
            InputStream is = proc.getInputStream();
            isr = new InputStreamReader(is);
            br = new BufferedReader(isr);

            String line;
            while ((line = br.readLine()) != null) {
                // Only df lines naming one of these mount markers are kept. The first
                // space-separated field of such a line is taken as the mount path.
                if (line.contains("extSdCard") || line.contains("sdcard1") || line.contains("ext_sd")) {
                    String[] arr = line.split(" ");
                    if (arr.length > 0) {
                        // 路径：arr[0]
                        if (arr[0].length() > 0) {
                            String path = arr[0];
                            SdList.add(path);
                        }
                    }
                }
            }

        } catch (IOException e) {
            // On a failed exec or read, the lines collected so far are kept and the primary root
            // is still added below.
            e.printStackTrace();
        } finally {
            try {
                if (isr != null) {
                    isr.close();
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (proc != null) {
                proc.destroy();
            }
        }

        // 确保主存储路径排在首位
        if (!SdList.contains(firstPath)) {
            // Guarantees a non-empty list with the primary root at index 0, which
            // getSecondExterPath relies on when skipping it.
            SdList.add(0, firstPath);
        }

        return SdList;
    }
}
