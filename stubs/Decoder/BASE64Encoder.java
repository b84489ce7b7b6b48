// Stand-in for the BASE64Encoder jar (a sun.misc clone, package Decoder), not served by Maven Central:
// standard padded Base64 through java.util.Base64.
package Decoder;

import java.util.Base64;

public class BASE64Encoder {
    public String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
