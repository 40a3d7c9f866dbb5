package app.ui.base

/** Presenter lifecycle calls, each a no-op unless overridden. */
interface BasePresenter {
    fun onCreate() {}
    fun onResume() {}
    fun onPause() {}
    fun onBackPressed() {}
    fun onItemClicked(index: Int) {}
}
