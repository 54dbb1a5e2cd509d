package com.dornevan.android

object DornevanEnv {
    var isAvailable: Boolean = false
}
