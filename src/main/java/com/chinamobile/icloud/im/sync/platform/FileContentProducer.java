/*
 * Copies the file error/error_data under external storage into the output stream of an HTTP
 * entity, writing nothing when the file does not exist.
 */
package com.chinamobile.icloud.im.sync.platform;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.entity.ContentProducer;

/** Writes the error log that LogHttpManager keeps as the request body. */
public class FileContentProducer implements ContentProducer {
    @Override
    public void writeTo(OutputStream out) throws IOException {
        File f = new File(Environment.getExternalStorageDirectory() + "/error/error_data");
        if (!f.exists()) {
            return;
        }
        FileInputStream in = new FileInputStream(f);
        try {
            byte[] b = new byte[4096];
            // Copies in 4096-byte chunks until end of file; the input is closed in finally, and
            // closing out is left to the caller.
            for (int n; (n = in.read(b)) != -1; ) {
                out.write(b, 0, n);
            }
        } finally {
            in.close();
        }
    }
}
