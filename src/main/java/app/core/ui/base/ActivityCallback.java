package app.core.ui.base;

/** Marker of the activities that host BaseFragments (BaseActivity); BaseFragment keeps it as activityCallback. */
public interface ActivityCallback {
}
