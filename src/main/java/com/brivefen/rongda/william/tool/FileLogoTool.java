/*
 * Picks the icon for a transfer row from the bean's document type, mapping it first to a type name
 * and then to a resource; a null docType is treated as an empty string so the lookup still runs.
 */
package com.brivefen.rongda.william.tool;

import com.brivefen.rongda.contact.ProtocolConstant;
import com.brivefen.rongda.db.FileTransportBean;

/**
 * 传输列表中文件类型的图标
 */
public class FileLogoTool {

    public static Object getFileLogoRes(FileTransportBean bean) {
        String docType = bean.getDocType() == null ? "" : bean.getDocType();
        return ProtocolConstant.FileTypeMap.getResourceByFileType(ProtocolConstant.getResourceTypeName(docType));
    }
}
