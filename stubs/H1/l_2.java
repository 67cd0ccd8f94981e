// Stand-in for an R8 bag (H1.l_2) of extension functions: n is androidx.navigation's
// Fragment.findNavController (NavHostFragment.findNavController), q is material-dialogs'
// MaterialDialog.getListAdapter (materialdialogs.list.DialogListExtKt).
package H1;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;

public final class l_2 {
    private l_2() {
    }

    public static NavController n(Object fragment) {
        return NavHostFragment.findNavController((Fragment) fragment);
    }

    @SuppressWarnings("unchecked")
    public static <T> T q(Object dialog) {
        return (T) DialogListExtKt.getListAdapter((MaterialDialog) dialog);
    }
}
