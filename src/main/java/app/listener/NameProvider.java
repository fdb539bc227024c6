package app.listener;

/** A fragment's tab title (FragmentListPagerAdapter). Java, so Kotlin implementers write override fun getName(). */
public interface NameProvider {
    String getName();
}
