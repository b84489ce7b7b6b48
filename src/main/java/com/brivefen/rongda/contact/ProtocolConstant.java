package com.brivefen.rongda.contact;

import android.text.TextUtils;

import com.brivefen.rongda.R;

import java.util.HashMap;

public class ProtocolConstant {

    private ProtocolConstant() {

    }


    private static String DocType = "doc,docx,DOC,DOCX";
    private static String XlsType = "xls,xlsx,excel,XLS,XLSX,EXCEL";
    private static String PptType = "ppt,pptx,pps,ppsx,ppsm,PPT,PPTX,PPS,PPSX,PPSM";
    private static String TxtType = "txt,TXT";
    private static String PdfType = "pdf,PDF";
    private static String RarType = "zip,rar,ZIP,RAR";
    private static String ImageType = "jpg,jpeg,gif,bmp,png,webp,JPG,JPEG,GIF,BMP,PNG,WEBP";
    private static String VideoType = "wmv, avi, dat, asf, rm, rmvb, mpg, mpeg," +
            "mkv,dvix,dv,flv,mov,mp4,qt,smil,swf,wmv,3gp," +
            "WMV, AVI, DAT, ASF, RM, RMVB, MPG, MPEG," +
            "MKV,DVIX,DV,FLV,MOV,MP4,QT,SMIL,SWF,WMV,3GP";
    private static String MusicType = "mp3, wav, wma, mid,MP3, WAV, WMA, MID";
    private static String ApkType = "apk,APK";
    private static String FolderType = "foldertype";



    public static String getResourceTypeName(String typeName) {
        // This check is needed because an empty string is contained in every list and would
        // otherwise match DocType. A null typeName throws here.
        if (typeName.isEmpty()) {
            return "othertype";
        } else {
            // Lists are matched by substring, so a partial extension also matches; for example
            // "oc" gives "doctype". The first list that contains the text wins, so the order of
            // these checks matters.
            if (DocType.contains(typeName)) {
                return "doctype";
            } else if (XlsType.contains(typeName)) {
                return "xlstype";
            } else if (PptType.contains(typeName)) {
                return "ppttype";
            } else if (TxtType.contains(typeName)) {
                return "txttype";
            } else if (RarType.contains(typeName)) {
                return "rartype";
            } else if (ImageType.contains(typeName)) {
                return "imgtype";
            } else if (VideoType.contains(typeName)) {
                return "videotype";
            } else if (MusicType.contains(typeName)) {
                return "musictype";
            } else if (PdfType.contains(typeName)) {
                return "pdftype";
            } else if (ApkType.contains(typeName)) {
                return "apktype";
            } else if (FolderType.contains(typeName)) {
                return "foldertype";
            }
        }
        return "othertype";
    }

    /**
     * 是否为可预览的文档类型
     */
    public static boolean getFileIsSee(String typeName) {
        // An empty typeName returns true here, since it is contained in every list.
        if (DocType.contains(typeName) || XlsType.contains(typeName) || PptType.contains(typeName) || PdfType.contains(typeName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 图片类型
     */
    public static boolean getFileIsSeeImage(String typeName) {
        if (ImageType.contains(typeName)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Keys match the names from getResourceTypeName. The entries cadtype, exetype, ipatype,
     * torrenttype and vsdtype are never produced by it.
     */
    public static class FileTypeMap {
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
            if (!TextUtils.isEmpty(type) && resource.containsKey(type)) {
                return resource.get(type);
            }
            // Returns -1 for a null, empty or unmapped type, so callers must check before using it
            // as a drawable id.
            return -1;
        }
    }
}
