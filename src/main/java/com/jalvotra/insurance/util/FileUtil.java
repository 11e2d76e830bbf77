/*
 * Reads and writes whole text files as UTF-8; an IOException is logged, never rethrown, and a
 * failed read returns an empty string.
 */
package com.jalvotra.insurance.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Job：文本文件读写工具类
 */
public class FileUtil {

    public static void writeFile(String path, String content) {
        // FileOutputStream replaces any existing content, and the write fails into the log if the
        // parent directory is missing.
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(content.getBytes("UTF-8"));
        } catch (IOException e) {
            DebugLog.error("写文件失败: " + path);
        }
    }

    /**
     * 文件不存在时返回 ""
     */
    public static String readFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the length when opened; the loop stops early at end of
            // stream and decodes only the n bytes actually read.
            byte[] data = new byte[(int) file.length()];
            int n = 0;
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) break;
                n += r;
            }
            return new String(data, 0, n, "UTF-8");
        } catch (IOException e) {
            DebugLog.error("读文件失败: " + path);
            return "";
        }
    }
}
