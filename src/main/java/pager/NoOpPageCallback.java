/*
 * Gives a page callback that ignores all three page events, for callers that need one but react to
 * nothing.
 */
package pager;

public final class NoOpPageCallback extends OnPageChangeCallback {
    @Override
    public final void onPageScrollStateChanged(int i3) {
    }

    @Override
    public final void onPageScrolled(int i3, float f, int i6) {
    }

    @Override
    public final void onPageSelected(int i3) {
    }
}
