/*
 * Static file helpers that create a file with its parent directories, format byte counts, take an
 * extension, and read or write whole files, byte ranges or UTF-8 text. Reads return null and
 * writes return false on any IOException or RuntimeException. Each stream is closed in a finally
 * block through close, which swallows close errors.
 */
package cn.com.prinofen.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** File reads and writes that report failure by null/false instead of throwing. */
public class FileUtil {

    public static boolean createNewFileAndParentDir(File file) {
        try {
            File parent = file.getParentFile();
            // The result of mkdirs is ignored; if it fails, createNewFile throws IOException and
            // the method returns false. An existing file counts as success and is not truncated.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static String formatSize(long size) {
        // Below 1024 the size prints in whole bytes; below 1 MiB in KB with two decimals (1536
        // gives "1.50KB"); otherwise in MB (5242880 gives "5.00MB"). Locale.US keeps the decimal
        // mark a dot, and negative sizes take the first branch.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        }
        return String.format(Locale.US, "%.2fMB", size / (1024f * 1024f));
    }

    /** The text after the last dot of the name, or "" when there is none. */
    public static String getFileExtension(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        int slash = fileName.lastIndexOf(File.separatorChar);
        // The dot must come after the last separator, so "dir.v2/file" gives "" rather than
        // "v2/file", "a.txt" gives "txt", and a trailing dot gives "".
        return dot > slash ? fileName.substring(dot + 1) : "";
    }

    public static byte[] readFileToBytes(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        // An empty file gives end -1 and a size of 0, so the result is an empty array, not null.
        return readFileToBytes(file, 0, file.length() - 1);
    }

    /** Bytes start..end, both inclusive. */
    public static byte[] readFileToBytes(File file, long start, long end) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            // The size is end - start + 1 cast to int. A range past the end of the file makes
            // readFully throw EOFException, and a negative size throws NegativeArraySizeException;
            // both return null.
            byte[] bytes = new byte[(int) (end - start + 1)];
            raf.seek(start);
            raf.readFully(bytes);
            return bytes;
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            close(raf);
        }
    }

    public static String readFileToString(File file) {
        byte[] bytes = readFileToBytes(file);
        // Decodes as UTF-8; a failed read passes through as null.
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    public static boolean writeBytesToFile(File file, byte[] bytes) {
        return writeBytesToFile(file, bytes, false);
    }

    public static boolean writeBytesToFile(File file, byte[] bytes, boolean append) {
        FileOutputStream out = null;
        try {
            // Its result is ignored; if creation failed, the FileOutputStream constructor throws
            // and the method returns false.
            createNewFileAndParentDir(file);
            // With append false the existing content is truncated before writing.
            out = new FileOutputStream(file, append);
            out.write(bytes);
            out.flush();
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
            close(out);
        }
    }

    /** Writes bytes at the given offset of the file, keeping what lies outside them. */
    public static boolean writeBytesToFile(File file, byte[] bytes, long offset) {
        RandomAccessFile raf = null;
        try {
            // "rw" creates a missing file but not its parent directories. Seeking past the end and
            // writing grows the file.
            raf = new RandomAccessFile(file, "rw");
            raf.seek(offset);
            raf.write(bytes);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
            close(raf);
        }
    }

    public static boolean writeStringToFile(File file, String content) {
        return writeStringToFile(file, content, false);
    }

    public static boolean writeStringToFile(File file, String content, boolean append) {
        // Null content returns false without touching the file; text is written as UTF-8.
        return content != null && writeBytesToFile(file, content.getBytes(StandardCharsets.UTF_8), append);
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
