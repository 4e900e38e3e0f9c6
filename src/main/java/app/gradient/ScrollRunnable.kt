package app.gradient

/** Posted after the fragment's colour strip changed: redraws it. kind only tells posts apart. */
class ScrollRunnable(val fragment: GradientFragment, val kind: Int) : Runnable {
    override fun run() {
        fragment.selectedColorsListAdapter.notifyDataSetChanged()
    }
}
