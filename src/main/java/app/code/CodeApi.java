package app.code;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import no.ixmevex.mobile.mimebex.data.repository.api.FirebaseDatabaseApiService;

/**
 * The remote tips source as the DI module builds it: the root of the tips database.
 */
public final class CodeApi implements FirebaseDatabaseApiService {
    public CodeApi() {
    }

    @Override
    public DatabaseReference getDatabase() {
        return FirebaseDatabase.getInstance().getReference();
    }
}
