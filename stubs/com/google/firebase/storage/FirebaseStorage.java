/*
 * Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which no registry here
 * serves: a bucket that is a local folder. Its references resolve to files under the folder named
 * by the setting firebase.storage.dir (a Java system property), by default the folder
 * stubs/firebase-storage shipped with this stand-in, relative to the working directory.
 */
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    public static FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    static File root() {
        return new File(System.getProperty("firebase.storage.dir", "stubs/firebase-storage"));
    }
}
