/*
 * Abstract base that pairs a UI callback with its host activity and leaves what start does to
 * subclasses.
 */
package com.dornevan.android.ui.controller

import com.dornevan.android.core.BaseActivity

abstract class BaseController(val callBack: ControllerInterface, val activity: BaseActivity) {

    abstract fun start()

    interface ControllerInterface{
        fun init()
    }
}
