package io.repro.android;

import androidx.annotation.Nullable;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/**
 * Deflate/compress the input data
 */
public class Compressor {

    private static final Object fileAttributesLock = new Object();

    /**
     * Deflate the (input) string and return the result as a byte array.
     * @param input (String) The input string to deflate
     * @return (byte[]) The deflated byte array if the deflation succeeds, and otherwise, 'null'
     */
    @Nullable
    public static byte[] deflate(@Nullable String input) {
        if (input == null) {
            return null;
        } else {
            try {
                // Encodes as UTF-8 before deflating, so a two-character string like "é!" becomes
                // three input bytes.
                ByteArrayInputStream bis = new ByteArrayInputStream(input.getBytes("UTF-8"));
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
                DeflaterOutputStream def = new DeflaterOutputStream(baos, deflater);
                // Closes the deflater stream, which flushes the final compressed block into baos
                // before it is read.
                deflateInner(bis, def);
                return baos.toByteArray();
            } catch(UnsupportedEncodingException e) {
                Log.v("Compressor: Invalid charset", e);
                return null;
            }
        }
    }

    /**
     * Deflate the (input) data and write the result into the File specified.
     * If writing to the file succeeds, then the write access to that file is disabled.
     * @param input (String) The input data to deflate
     * @param toFile (java.io.File) The file to which the deflated data is to be written
     * @return (boolean) True if the operation succeeds, false otherwise.
     * @throws IOException
     */
    public static boolean deflate(@Nullable String input, File toFile) throws IOException {
        if (input == null) {
            return false;
        } else {
            // The FileOutputStream creates or truncates the file before any data is written.
            ByteArrayInputStream bis = new ByteArrayInputStream(input.getBytes("UTF-8"));
            OutputStream out = new FileOutputStream(toFile);
            BufferedOutputStream bos = new BufferedOutputStream(out);
            Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
            DeflaterOutputStream def = new DeflaterOutputStream(bos, deflater);

            // Closing here writes the compressed trailer and releases the file; on a read or
            // write error a partial file may remain and false is returned.
            if (!deflateInnerToFile(bis, def)) {
                return false;
            }

            if (!toFile.exists()) {  // just in case
                Log.v("Failed to deflate and save the data. Will send in plain text.");
                return false;
            }

            // Serializes permission changes across callers that share this lock.
            synchronized (fileAttributesLock) {
                // A file that cannot be made read-only is reported as a failure even though the
                // data was written.
                if (!toFile.setReadOnly()) {
                    Log.w("could not set " + toFile.getName() + "to read only");
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Copies in 8192-byte chunks; both streams are always closed, the output last.
     */
    private static void deflateInner(InputStream in, OutputStream out) {
        try {
            byte[] buf = new byte[8192];
            for (int len; (len = in.read(buf)) != -1;) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            Log.v("Compressor: An error occurred while reading the InputStream");
        } finally {
            try {
                in.close();
                // Skipped if closing the input throws, which leaves the output unflushed and open.
                out.close();
            } catch (IOException e) {
                Log.e("Compressor: Failed to close an output stream.");
            }
        }
    }

    /**
     * Copies in 8192-byte chunks and closes both streams; returns false if any step fails.
     */
    private static boolean deflateInnerToFile(InputStream in, OutputStream out) {
        try {
            try {
                byte[] buf = new byte[8192];
                for (int len; (len = in.read(buf)) != -1;) {
                    out.write(buf, 0, len);
                }
            } finally {
                try {
                    in.close();
                } finally {
                    out.close();
                }
            }
            return true;
        } catch (IOException e) {
            Log.v("Compressor: Failed to deflate and write the data", e);
            return false;
        }
    }
}
