/*
 * Callbacks reporting a web service call's outcome: success body, error body, or error message.
 */
package com.sellevia.bluecrunchverification

import okhttp3.ResponseBody

interface WebServiceCallBack {
    fun onWebServiceVerifiedSuccess(responseBody: ResponseBody?)
    fun onWebServiceFailedWithErrorBody(errorBody: ResponseBody?)
    fun onWebServiceError(error: String?)
}
