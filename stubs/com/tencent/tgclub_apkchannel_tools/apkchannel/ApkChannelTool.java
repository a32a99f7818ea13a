// Stand-in for the apk channel tool's ApkChannelTool: reads and writes channel properties kept as
// "key=value" lines in the APK's ZIP archive comment (the end-of-central-directory comment).
package com.tencent.tgclub_apkchannel_tools.apkchannel;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

public class ApkChannelTool {
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_SIZE = 22;
    private static final int MAX_COMMENT = 0xFFFF;

    /** The properties in the APK's comment, or null when the APK has no comment. */
    public static XYComment readXYComment(String apkPath) throws IOException {
        String comment;
        try (ZipFile zip = new ZipFile(apkPath)) {
            comment = zip.getComment();
        }
        if (comment == null || comment.isEmpty()) {
            return null;
        }
        XYComment xyComment = new XYComment();
        xyComment.p.load(new StringReader(comment));
        return xyComment;
    }

    /** Sets channelId in the APK's comment, keeping its other properties. */
    public static boolean updateChannel(String apkPath, String channelId) {
        try {
            XYComment xyComment = readXYComment(apkPath);
            if (xyComment == null) {
                xyComment = new XYComment();
            }
            xyComment.p.setProperty("channelId", channelId);
            StringWriter out = new StringWriter();
            xyComment.p.store(out, null);
            writeComment(new File(apkPath), out.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void writeComment(File apk, byte[] comment) throws IOException {
        if (comment.length > MAX_COMMENT) {
            throw new IOException("comment too long");
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            long eocd = findEocd(file);
            file.seek(eocd + 20);
            file.write(comment.length & 0xFF);
            file.write((comment.length >> 8) & 0xFF);
            file.write(comment);
            file.setLength(eocd + EOCD_SIZE + comment.length);
        }
    }

    /** Offset of the end-of-central-directory record whose comment runs to the end of the file. */
    private static long findEocd(RandomAccessFile file) throws IOException {
        long length = file.length();
        long last = length - EOCD_SIZE;
        long first = Math.max(0, last - MAX_COMMENT);
        for (long pos = last; pos >= first; pos--) {
            file.seek(pos);
            if (Integer.reverseBytes(file.readInt()) != EOCD_SIGNATURE) {
                continue;
            }
            file.seek(pos + 20);
            int commentLength = file.read() | (file.read() << 8);
            if (pos + EOCD_SIZE + commentLength == length) {
                return pos;
            }
        }
        throw new IOException("not a zip file: " + file);
    }
}
