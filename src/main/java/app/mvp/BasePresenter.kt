/*
 * Holds a presenter's view from attachView until detachView; outside that window view is null, and
 * only these methods can change it.
 */
package app.mvp

import app.mvp.base.BaseView

abstract class BasePresenter<T : BaseView> : app.ui.base.BasePresenter {

    var view: T? = null
        private set

    open fun attachView(view: T) {
        this.view = view
    }

    open fun detachView() {
        view = null
    }
}
