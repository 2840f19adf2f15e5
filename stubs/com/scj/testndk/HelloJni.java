// Stand-in for the native patch library com.scj.testndk.HelloJni (a JNI .so, not served). The app's update code
// joins the installed APK with a downloaded "<name>.patch" into a new APK. The native format can't be known, so
// this stand-in defines a small one and applies it to real files (all numbers big-endian, as DataOutputStream):
//   "HJPATCH1" (8 ASCII bytes), int64 size of the new file, int64 CRC32 of the new file,
//   then operations up to the end: 'C' int64 oldOffset, int32 length  = copy that range of the old file;
//                                  'A' int32 length, length bytes      = append these bytes.
// applyPatch answers "apply patch success", or "apply patch failed: <reason>" and leaves no new file.
package com.scj.testndk;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;

public class HelloJni {
    private static final String MAGIC = "HJPATCH1";

    public String applyPatch(String oldPath, String newPath, String patchPath) {
        File out = new File(newPath);
        try {
            apply(new File(oldPath), out, new File(patchPath));
            return "apply patch success";
        } catch (IOException e) {
            out.delete();
            return "apply patch failed: " + e.getMessage();
        }
    }

    private static void apply(File oldFile, File newFile, File patchFile) throws IOException {
        try (DataInputStream patch = new DataInputStream(new BufferedInputStream(new FileInputStream(patchFile)));
                RandomAccessFile old = new RandomAccessFile(oldFile, "r");
                OutputStream out = new BufferedOutputStream(new FileOutputStream(newFile))) {
            byte[] magic = new byte[8];
            patch.readFully(magic);
            if (!MAGIC.equals(new String(magic, "US-ASCII"))) {
                throw new IOException("not a patch file");
            }
            long size = patch.readLong();
            long crc = patch.readLong();
            CRC32 sum = new CRC32();
            long written = 0;
            byte[] buf = new byte[8192];
            int op;
            while ((op = patch.read()) != -1) {
                if (op == 'C') {
                    long offset = patch.readLong();
                    int len = patch.readInt();
                    if (offset < 0 || len < 0 || offset + len > old.length()) {
                        throw new IOException("copy outside the old file");
                    }
                    old.seek(offset);
                    while (len > 0) {
                        int n = Math.min(len, buf.length);
                        old.readFully(buf, 0, n);
                        out.write(buf, 0, n);
                        sum.update(buf, 0, n);
                        written += n;
                        len -= n;
                    }
                } else if (op == 'A') {
                    int len = patch.readInt();
                    while (len > 0) {
                        int n = Math.min(len, buf.length);
                        patch.readFully(buf, 0, n);
                        out.write(buf, 0, n);
                        sum.update(buf, 0, n);
                        written += n;
                        len -= n;
                    }
                } else {
                    throw new IOException("bad operation " + op);
                }
            }
            if (written != size || sum.getValue() != crc) {
                throw new IOException("result does not match the patch");
            }
        } catch (EOFException e) {
            throw new IOException("patch file cut short");
        }
    }
}
