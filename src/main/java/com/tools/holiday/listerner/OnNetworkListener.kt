/*
 * Generic network callback: a response carries a code, an untyped payload and an Int caller tag.
 */
package com.tools.holiday.listerner

interface OnNetworkListener {
    fun onResponse(responseCode: Int, listResponse: Any?, caller: Int)
    fun onError(errorCode: Int, `object`: Any?)
}
