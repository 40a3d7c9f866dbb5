// Stand-in for Firebase's com.google.firebase.storage.FirebaseStorage (a server): the bucket is the
// local folder named by the system property "firebase.storage.dir".
package com.google.firebase.storage;

public final class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() { return INSTANCE; }

    /** A gs://bucket/path address; the path is read inside the local folder. */
    public StorageReference getReferenceFromUrl(String url) {
        if (!url.startsWith("gs://")) throw new IllegalArgumentException("Not a gs:// URL: " + url);
        int slash = url.indexOf('/', 5);
        return new StorageReference(slash < 0 ? "" : url.substring(slash + 1));
    }
}
