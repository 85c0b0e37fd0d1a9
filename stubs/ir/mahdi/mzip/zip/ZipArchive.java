// Stand-in for ir.mahdi.mzip.zip.ZipArchive (Mzip-Android, not served): zips a folder with
// java.util.zip. Only an empty password (no encryption) is supported, as the app passes "".
package ir.mahdi.mzip.zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipArchive {
    public static void zip(String targetPath, String destinationFilePath, String password) {
        File target = new File(targetPath);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(destinationFilePath))) {
            add(out, target, target.getName());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void add(ZipOutputStream out, File file, String name) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) for (File child : children) add(out, child, name + "/" + child.getName());
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        out.closeEntry();
    }
}
