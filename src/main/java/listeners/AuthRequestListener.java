package listeners;

import java.util.List;

/** Told by CodeStore each time the stored login requests change, with their public form. */
public interface AuthRequestListener {

    void onAuthRequestsChanged(List requests);
}
