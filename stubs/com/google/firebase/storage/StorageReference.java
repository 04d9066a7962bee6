/*
 * Stand-in for Firebase Storage's StorageReference: a path in the folder bucket of
 * FirebaseStorage. getFile copies the object off the main thread; getDownloadUrl gives the
 * object's file URL. Listeners run on the main thread, as Firebase's do.
 */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class StorageReference {
    private static final Executor IO = Executors.newSingleThreadExecutor();
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Copies the object into destinationFile; the result is the number of bytes copied. */
    public Task<Long> getFile(File destinationFile) {
        return Tasks.call(IO, () -> {
            Files.copy(file().toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return destinationFile.length();
        });
    }

    public Task<Uri> getDownloadUrl() {
        File file = file();
        return file.isFile() ? Tasks.forResult(Uri.fromFile(file))
                : Tasks.forException(new FileNotFoundException("Object does not exist: " + path));
    }

    private File file() {
        return new File(FirebaseStorage.root(), path);
    }
}
