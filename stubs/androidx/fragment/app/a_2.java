// Stand-in for the ad SDK's fragment-side owner handed to CounterDismissListener's default kind.
package androidx.fragment.app;

public final class a_2 {
}
