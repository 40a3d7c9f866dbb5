package app.mvp.base

/** The one view interface every MVP view extends. */
interface BaseView
