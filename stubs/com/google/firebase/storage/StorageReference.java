// Stand-in for Firebase's com.google.firebase.storage.StorageReference: a path in the bucket, which
// is the local folder named by the system property "firebase.storage.dir".
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class StorageReference {
    private final String path;

    StorageReference(String path) { this.path = path; }

    public StorageReference child(String name) {
        return new StorageReference(path.isEmpty() ? name : path + "/" + name);
    }

    /** Copies the object into [destination]; the task's result is the number of bytes copied. */
    public Task<Long> getFile(File destination) {
        String dir = System.getProperty("firebase.storage.dir");
        File source = dir == null ? null : new File(dir, path);
        try {
            if (source == null || !source.isFile()) throw new FileNotFoundException("Object does not exist: " + path);
            Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Task.forResult(source.length());
        } catch (IOException e) {
            return Task.forException(e);
        }
    }
}
