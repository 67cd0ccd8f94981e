// Stand-in for androidx.activity.result.ActivityResultCallback under its R8 name
// (activityresult.ResultCallback): the same interface, for results of any type.
package activityresult;

public interface ResultCallback extends androidx.activity.result.ActivityResultCallback<Object> {
    @Override
    void onActivityResult(Object result);
}
