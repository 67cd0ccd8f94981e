// Stand-in for androidx.appcompat.app.AppCompatActivity under an R8 name
// (appcompat.CompatActivity): the real AppCompatActivity with its layout-id constructor. The real
// constructor already installs the AppCompat delegate and its saved-state provider.
package appcompat;

import androidx.appcompat.app.AppCompatActivity;

public class CompatActivity extends AppCompatActivity {
    public CompatActivity() {
        super();
    }

    public CompatActivity(int contentLayoutId) {
        super(contentLayoutId);
    }
}
