// Stand-in for the BASE64Decoder jar (a sun.misc clone, package Decoder), not served by Maven Central:
// hands on to java.util.Base64, skipping line breaks; bad input throws IOException.
package Decoder;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {
    public byte[] decodeBuffer(String input) throws IOException {
        try {
            return Base64.getDecoder().decode(input.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
