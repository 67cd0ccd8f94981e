package R6;

import app.viewmodel.ViewModelEvent;

/** Start following the pending login request, whose updates replace the state's request. */
public class AccountComparator implements ViewModelEvent {
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
