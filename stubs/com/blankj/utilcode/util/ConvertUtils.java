// Replaces AndroidUtilCode's ConvertUtils: reads a stream into a string.
package com.blankj.utilcode.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ConvertUtils {

    /**
     * Reads the stream to its end and closes it.
     */
    public static String inputStream2String(InputStream is, String charsetName) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = is.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString(charsetName);
        } finally {
            is.close();
        }
    }
}
