/*
 * Tests that StringDecryptDecompression.uncompress turns Base64 of GZIP data back into UTF-8 text,
 * gives an empty string for empty input, and gives null when either decoding step fails.
 */
package com.brivefen.rongda.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;

public class StringDecryptDecompressionTest {

    @Test
    public void base64OfGzipComesBackAsTheText() throws Exception {
        // The Chinese characters make the round trip depend on UTF-8 decoding of multi-byte
        // characters.
        String text = "{\"status\":\"200\",\"datas\":\"项目文件\"}";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream before toByteArray writes the GZIP trailer; without it the data would
        // be incomplete.
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(text.getBytes("UTF-8"));
        }
        String base64 = Base64.getMimeEncoder().encodeToString(bytes.toByteArray()); // with line breaks
        assertEquals(text, StringDecryptDecompression.uncompress(base64));
    }

    @Test
    public void emptyGivesEmptyAndBadInputGivesNull() {
        assertEquals("", StringDecryptDecompression.uncompress(""));
        // Characters outside the Base64 alphabet give null instead of an exception.
        assertNull(StringDecryptDecompression.uncompress("not base64 !"));
        assertNull(StringDecryptDecompression.uncompress("aGVsbG8=")); // Base64, but not GZIP
    }
}
