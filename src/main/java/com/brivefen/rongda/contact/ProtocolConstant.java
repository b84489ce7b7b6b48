/*
 * Sorts a file by its extension into a type key and turns that key into a drawable icon id.
 * getResourceTypeName checks the extension against comma-separated lists in a fixed order and
 * returns a key such as "doctype" or the fallback "othertype". FileTypeMap.getResourceByFileType
 * then looks that key up in a static map, giving -1 when it is absent. getFileIsSee and
 * getFileIsSeeImage reuse the same lists to say whether a file can be previewed as a document or
 * as an image.
 */
package com.brivefen.rongda.contact;

import android.text.TextUtils;

import com.brivefen.rongda.R;

import java.util.HashMap;

public class ProtocolConstant {

    /**
     * The private constructor stops instances from being made, since every member here is static.
     */
    private ProtocolConstant() {

    }


    private static String DocType = "doc,docx,DOC,DOCX";
    private static String XlsType = "xls,xlsx,excel,XLS,XLSX,EXCEL";
    private static String PptType = "ppt,pptx,pps,ppsx,ppsm,PPT,PPTX,PPS,PPSX,PPSM";
    private static String TxtType = "txt,TXT";
    private static String PdfType = "pdf,PDF";
    private static String RarType = "zip,rar,ZIP,RAR";
    private static String ImageType = "jpg,jpeg,gif,bmp,png,webp,JPG,JPEG,GIF,BMP,PNG,WEBP";
    /**
     * Entries here have spaces after some commas; inList trims each entry, so " avi" still matches
     * "avi".
     */
    private static String VideoType = "wmv, avi, dat, asf, rm, rmvb, mpg, mpeg," +
            "mkv,dvix,dv,flv,mov,mp4,qt,smil,swf,wmv,3gp," +
            "WMV, AVI, DAT, ASF, RM, RMVB, MPG, MPEG," +
            "MKV,DVIX,DV,FLV,MOV,MP4,QT,SMIL,SWF,WMV,3GP";
    private static String MusicType = "mp3, wav, wma, mid,MP3, WAV, WMA, MID";
    private static String ApkType = "apk,APK";
    /**
     * Holds one entry, so only the extension "foldertype" in any case maps to the "foldertype"
     * key.
     */
    private static String FolderType = "foldertype";



    public static String getResourceTypeName(String typeName) {
        // An empty typeName is no extension and matches no list. A null typeName throws here.
        if (typeName.isEmpty()) {
            return "othertype";
        } else {
            // Lists are matched by whole entry, ignoring case; for example "oc" gives "othertype"
            // and "Docx" gives "doctype". The first list that holds the extension wins.
            if (inList(DocType, typeName)) {
                return "doctype";
            } else if (inList(XlsType, typeName)) {
                return "xlstype";
            } else if (inList(PptType, typeName)) {
                return "ppttype";
            } else if (inList(TxtType, typeName)) {
                return "txttype";
            } else if (inList(RarType, typeName)) {
                return "rartype";
            } else if (inList(ImageType, typeName)) {
                return "imgtype";
            } else if (inList(VideoType, typeName)) {
                return "videotype";
            } else if (inList(MusicType, typeName)) {
                return "musictype";
            } else if (inList(PdfType, typeName)) {
                return "pdftype";
            } else if (inList(ApkType, typeName)) {
                return "apktype";
            } else if (inList(FolderType, typeName)) {
                return "foldertype";
            }
        }
        // Reached when no list holds the extension; for example "exe" gives "othertype".
        return "othertype";
    }

    /**
     * Whether the comma-separated list holds typeName as a whole entry, ignoring case.
     */
    private static boolean inList(String list, String typeName) {
        for (String type : list.split(",")) {
            // A null typeName makes equalsIgnoreCase return false, so inList returns false on null
            // instead of throwing.
            if (type.trim().equalsIgnoreCase(typeName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否为可预览的文档类型
     */
    public static boolean getFileIsSee(String typeName) {
        // An empty typeName returns false here, since no list holds it.
        if (inList(DocType, typeName) || inList(XlsType, typeName) || inList(PptType, typeName) || inList(PdfType, typeName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 图片类型
     */
    public static boolean getFileIsSeeImage(String typeName) {
        // A null or empty typeName returns false, because no entry can match it.
        if (inList(ImageType, typeName)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Some keys here, such as "cadtype" or "torrenttype", are never returned by
     * getResourceTypeName.
     */
    public static class FileTypeMap {
        /**
         * Filled once by the static block below; the code shown only reads it after that.
         */
        private static HashMap<String, Integer> resource = new HashMap<>();

        static {
            resource.put("apktype", R.drawable.apktype);
            resource.put("cadtype", R.drawable.cadtype);
            resource.put("doctype", R.drawable.doctype);
            resource.put("exetype", R.drawable.exetype);
            resource.put("foldertype", R.drawable.foldertype);
            resource.put("imgtype", R.drawable.imgtype);
            resource.put("ipatype", R.drawable.ipatype);
            resource.put("musictype", R.drawable.musictype);
            resource.put("othertype", R.drawable.othertype);
            resource.put("pdftype", R.drawable.pdftype);
            resource.put("ppttype", R.drawable.ppttype);
            resource.put("rartype", R.drawable.rartype);
            resource.put("torrenttype", R.drawable.torrenttype);
            resource.put("txttype", R.drawable.txttype);
            resource.put("videotype", R.drawable.videotype);
            resource.put("vsdtype", R.drawable.vsdtype);
            resource.put("xlstype", R.drawable.xlstype);
        }

        public static Integer getResourceByFileType(String type) {
            // Expects a type key, not an extension: "docx" gives -1, while
            // getResourceTypeName("docx") gives "doctype", which maps to R.drawable.doctype.
            if (!TextUtils.isEmpty(type) && resource.containsKey(type)) {
                return resource.get(type);
            }
            // The -1 is boxed into an Integer, so callers must check for it before using the
            // result as a drawable id.
            return -1;
        }
    }
}
