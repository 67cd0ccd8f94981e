package api;

/**
 * The remote source of the tips the home screen shows (a Firebase Realtime Database in the
 * original app; that library is not part of this build, so the database itself is a stand-in's).
 */
public interface FirebaseService {
}
