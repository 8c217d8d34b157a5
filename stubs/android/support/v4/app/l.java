/*
 * Stand-in: the support library Fragment under the obfuscated name that the fragments were
 * written against. Each obfuscated method is the real Fragment method of the same role, so a
 * subclass may override or call either name.
 */
package android.support.v4.app;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class l extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        d(isVisibleToUser);
    }

    public void d(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        e();
    }

    public void e() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        p();
    }

    public void p() {
        super.onResume();
    }

    @Override
    public void onPause() {
        q();
    }

    public void q() {
        super.onPause();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        b(savedInstanceState);
    }

    public void b(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public final FragmentActivity h() {
        return getActivity();
    }

    public final Resources h_() {
        return getResources();
    }

    public final FragmentManager k() {
        return getChildFragmentManager();
    }

    public final boolean n() {
        return getUserVisibleHint();
    }

    public final void g(Bundle args) {
        setArguments(args);
    }

    public final Bundle g() {
        return getArguments();
    }

    public final void a(Intent intent) {
        startActivity(intent);
    }
}
