/*
 * Stores and loads one byte array in a file in the app's private files directory, named by
 * fileName; each write replaces the whole file.
 */
package messaging;

import android.app.Application;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bytes kept in one private file of the app.
 */
public final class FileStore {
    public final Application application;
    public final String fileName;

    public FileStore(Application application, String fileName) {
        this.application = application;
        this.fileName = fileName;
    }

    public void write(byte[] data) throws IOException {
        // Mode 0 is Context.MODE_PRIVATE, which truncates and overwrites any earlier content.
        try (FileOutputStream out = application.openFileOutput(fileName, 0)) {
            out.write(data);
        }
    }

    /** The stored bytes, or null when nothing was written. */
    public byte[] read() throws IOException {
        File file = new File(application.getFilesDir(), fileName);
        // Checked first because openFileInput throws FileNotFoundException for a missing file;
        // null marks "never written".
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = application.openFileInput(fileName)) {
            return in.readAllBytes();
        }
    }
}
