/*
 * Handles the result of a location permission request. It opens a denial dialog from the fragment
 * when neither fine nor coarse location was granted and neither permission may show a rationale.
 * The map it receives pairs each permission name with a Boolean grant result.
 */
package o;

import java.util.Map;

public final class shouldRetryException implements androidx.activity.result.ActivityResultCallback {
    private setErrorImageDrawable fragment;

    public shouldRetryException(setErrorImageDrawable fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        setErrorImageDrawable fragment = this.fragment;
        Map map = (Map) obj;
        // A permission missing from the result map counts as refused.
        Boolean defaultValue = Boolean.FALSE;
        Boolean fineGranted = (Boolean) map.getOrDefault("android.permission.ACCESS_FINE_LOCATION", defaultValue);
        Boolean coarseGranted = (Boolean) map.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", defaultValue);
        // True only when neither fine nor coarse location was granted in this result.
        boolean notGranted = (fineGranted == null || !fineGranted.booleanValue()) && (coarseGranted == null || !coarseGranted.booleanValue());
        // Location was refused and the system will no longer ask for it
        if (notGranted && RecyclerView$ViewHolder.checkSelfPermission(fragment.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == -1 && RecyclerView$ViewHolder.checkSelfPermission(fragment.requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == -1 && !fragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION") && !fragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION")) {
            // The dialog also needs both permissions to return -1 from checkSelfPermission and
            // neither to ask for a rationale.
            fragment.showPermissionDeniedDialog(2131887004, 2131887003);
        }
    }
}
