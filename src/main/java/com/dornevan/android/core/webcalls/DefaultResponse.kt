package com.dornevan.android.core.webcalls

/**
 * Data of the calls whose answer carries nothing but its status.
 */
class DefaultResponse
