/*
 * Reverses a Base64-then-gzip encoding. The input is Base64-decoded, gunzipped in 256-byte chunks
 * into memory, and the result is decoded as UTF-8 text.
 */
package com.brivefen.rongda.utils;

import Decoder.BASE64Decoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class StringDecryptDecompression {
	
    /** 
     * 解压缩 
     *      
     * @param input 
     *            :要解压缩的字符串 
     * @return 解压后的字符串 
     */  
    public static String uncompress(String input) {  
        // Null or empty input returns an empty string, whereas an IOException from decoding or
        // decompression returns null.
        if (input == null || input.length() == 0) {  
            return "";  
        }  
  
        String decompressed = null;  
        GZIPInputStream ginzip = null;  
        ByteArrayInputStream in = null;  
        ByteArrayOutputStream out = null;  
        BASE64Decoder tBase64Decoder = new BASE64Decoder(); 
        try {  
        	byte[] compressed = tBase64Decoder.decodeBuffer(input); 
            out = new ByteArrayOutputStream();  
            in = new ByteArrayInputStream(compressed);  
            ginzip = new GZIPInputStream(in);  
  
            try {  
                byte[] buffer = new byte[256];  
                int offset = -1;  
                while ((offset = ginzip.read(buffer)) >= 0) {  
                    out.write(buffer, 0, offset);  
                }  
            } finally {  
                // Closing in finally releases the gzip stream even when a corrupt stream throws
                // mid-read.
                ginzip.close();  
            }  
  
            in.close();  
            out.close();  
            decompressed = out.toString("UTF-8");  
        } catch (IOException e) {  
            e.printStackTrace();  
        }  
  
        return decompressed;  
    }  
}
