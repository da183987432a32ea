/*
 * Stand-in for the support library's DialogFragment (support-v4), which no registry serves in a
 * version with getContext() and dismissAllowingStateLoss(). It hands on to the platform's
 * DialogFragment, which has both, so these dialogs are shown with getFragmentManager().
 */
package android.support.v4.app;

public class DialogFragment extends android.app.DialogFragment {
}
