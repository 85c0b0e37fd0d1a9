/*
 * Encrypts request JSON for the holiday API, then decrypts and parses its responses using MCrypt.
 * getJsonObject serializes a request with Gson, encrypts it into HolidayDataRequest.data and
 * returns that wrapper as a JSONObject. parseHolidayData decrypts HolidayDataResponse.data, reads
 * it as UTF-8 text and passes it to parseResponse. parseResponse calls the listener's onSuccess
 * only when status is 1 and the list is non-empty, and calls onError otherwise.
 */
package com.tools.holiday.helper.encryption

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.tools.holiday.helper.request.HolidayDataRequest
import com.tools.holiday.helper.response.HolidayDataResponse
import com.tools.holiday.helper.response.HolidayResponse
import com.tools.holiday.listerner.HolidayResponseListener

import org.json.JSONObject

class HolidayDataHandler(var context: Context) {
    val TAG = "HolidayDataHandler"
    val gson = Gson()
    val crypt = MCrypt()

    fun encryptString(jsonStr: String): String {
        var jsonString: String = ""
        val crypt = MCrypt()
        // An encryption exception is logged and the initial value is returned instead of being
        // thrown to the caller.
        try {

            jsonString = MCrypt.bytesToString(crypt.encrypt(jsonStr))
        } catch (e: Exception) {
            Log.d(TAG, "getEncryptedString: " + e.message.toString())
            e.printStackTrace()
        }
        return jsonString
    }

     /**
      * baseRequest must be a HolidayDataRequest or the cast throws. It is changed in place: data becomes
      * the encrypted JSON of request.
      */
     fun getJsonObject(baseRequest: Any, request: Any): JSONObject {
        val gson = Gson()
        val jsonString = gson.toJson(request)
        val dataRequest = baseRequest as HolidayDataRequest

        dataRequest.data = encryptString(jsonString)
        val json = gson.toJson(dataRequest)
        Log.d(TAG, "getJsonObject:  $json")
        return JSONObject(json)
    }
    fun parseResponse(response: String?, listener: HolidayResponseListener) {
        // A null response calls neither listener method, so the caller receives no callback.
        if (response != null) {
            // Malformed JSON throws out of this method; when it is called from parseHolidayData,
            // the exception is caught there and becomes onError.
            val holidayResponse = gson.fromJson(response, HolidayResponse::class.java)
            if (holidayResponse.status == 1) {
                val holidayList = holidayResponse.data
                // For example, status 1 with an empty or null data list still ends in onError.
                if (holidayList != null && holidayList.size > 0) {
                   listener.onSuccess(holidayList)
                } else {
                    listener.onError()
                }
            } else {
                listener.onError()
            }
        }
    }

   fun  parseHolidayData(response: Any?, holidayResponseListener: HolidayResponseListener) {
            // A null response, or one of another type, is ignored without any callback.
            if(response != null && response is HolidayDataResponse){
                Log.d(TAG, "parseHolidayData: "+response.data)
                try {
                    val decodedByteArray = crypt.decrypt(response.data)
                    val decodedString = String(decodedByteArray, Charsets.UTF_8)

                    Log.d(TAG, "parseHolidayData: decrypt "+decodedString)
                    parseResponse(decodedString,  holidayResponseListener)
                } catch (e: Exception){
                    holidayResponseListener.onError()
                    e.printStackTrace()
                }
            }
    }
}
