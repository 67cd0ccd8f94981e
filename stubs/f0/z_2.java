// Stand-in for androidx.fragment.app.Fragment under its R8 name (f0.z_2), as the decompiled
// fragments extend it: the lifecycle callbacks they override under R8 names (F onCreate,
// R onViewCreated, P onStart, N onResume, M onPause, Q onStop, I onDestroyView,
// O onSaveInstanceState) are called from the real callbacks, and the R8-named calls they make
// (W requireContext, V requireActivity, X requireView, q getActivity, w getViewLifecycleOwner,
// a0 startActivity, U registerForActivityResult) hand on to the real Fragment. Field Z stands for the mCalled flag that the
// inlined super calls set; the real super call is made here.
package f0;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;

public abstract class z_2 extends Fragment {
    public boolean Z;

    public z_2() {
        super();
    }

    public z_2(int contentLayoutId) {
        super(contentLayoutId);
    }

    public void F(Bundle savedInstanceState) {
    }

    public void R(View view, Bundle savedInstanceState) {
    }

    public void P() {
    }

    public void N() {
    }

    public void M() {
    }

    public void Q() {
    }

    public void I() {
    }

    public void O(Bundle outState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        F(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        R(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        P();
    }

    @Override
    public void onResume() {
        super.onResume();
        N();
    }

    @Override
    public void onPause() {
        super.onPause();
        M();
    }

    @Override
    public void onStop() {
        super.onStop();
        Q();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        I();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        O(outState);
    }

    public final Context W() {
        return requireContext();
    }

    @SuppressWarnings("unchecked")
    public final <T> T V() {
        return (T) requireActivity();
    }

    public final View X() {
        return requireView();
    }

    @SuppressWarnings("unchecked")
    public final <T> T q() {
        return (T) getActivity();
    }

    @SuppressWarnings("unchecked")
    public final <T> T w() {
        return (T) getViewLifecycleOwner();
    }

    /** registerForActivityResult(contract, callback), callback first as R8 ordered it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final <T> T U(Object callback, Object contract) {
        return (T) registerForActivityResult((androidx.activity.result.contract.ActivityResultContract) contract,
                (androidx.activity.result.ActivityResultCallback) callback);
    }

    public final void a0(Intent intent) {
        startActivity(intent);
    }
}
