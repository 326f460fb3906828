package androidx.navigation3.runtime;

/**
 * Stand-in for Navigation 3's NavKey (androidx.navigation3:navigation3-runtime), the marker type of
 * the licences screen's destination keys. The served artifact pulls Compose runtime 1.9 and
 * lifecycle 2.10 into a build pinned to Compose 1.7.
 */
public interface NavKey {
}
