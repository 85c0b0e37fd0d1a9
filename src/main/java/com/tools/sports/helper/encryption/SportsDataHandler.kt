/*
 * Builds encrypted request bodies and decodes encrypted server replies for sports, leagues and
 * matches, reporting results to a SportsResponseListener. Outbound, getJsonObject turns a request
 * object into JSON, encrypts it through getEncryptedString and stores the result in the data field
 * of a SportDataRequest wrapper. Inbound, each parse*Data method accepts only a SportDataResponse,
 * decrypts its data with the shared MCrypt instance and passes the plaintext to the matching
 * parse*Json. That parser checks status and the data list, then calls a load callback or onError.
 * The matches and sports parsers also save the reply's threshold in SportsPrefs before notifying.
 */
package com.tools.sports.helper.encryption

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.tools.holiday.helper.encryption.MCrypt
import com.tools.sports.helper.request.SportDataRequest
import com.tools.sports.helper.response.MatchesResponse
import com.tools.sports.helper.response.SportDataResponse
import com.tools.sports.helper.response.SportResponse
import com.tools.sports.listener.SportsResponseListener
import com.tools.sports.utils.SportsPrefs
import org.json.JSONObject

class SportsDataHandler(var context: Context) {

    private val logTag = "SportsDataHandler"

    private val gson = Gson()

    /**
     * Shared instance used by every parse*Data method for decryption; getEncryptedString makes its
     * own instance instead.
     */
    private val crypt = MCrypt()

    /**
     * Created once from the constructor's context; only parseMatchesJson and parseSportsJson write
     * to it, and both write thresholdTime.
     */
    private val prefs = SportsPrefs(context)

    /**
     * Turns the encrypted bytes into a string with MCrypt.bytesToString. On any exception it logs
     * and returns an empty string, so the caller still builds a request, just with an empty data
     * field.
     */
    private fun getEncryptedString(jsonStr: String): String {
        val crypt = MCrypt()
        //Encrypt
        var encryptedData = ""
        try {
            encryptedData = MCrypt.bytesToString(crypt.encrypt(jsonStr))
        } catch (e: java.lang.Exception) {
            Log.d(logTag, "getEncryptedString: " + e.message)
            e.printStackTrace()
        }
        return encryptedData
    }

    // Serializes the request, encrypts it and puts it into the base request's data field
    fun getJsonObject(baseRequest:Any, request:Any): JSONObject{
        val gson = Gson()
        val jsonString = gson.toJson(request)
        // Throws ClassCastException unless the caller passes a SportDataRequest as baseRequest.
        val dataRequest = baseRequest as SportDataRequest
        // Changes the caller's object in place, so after this call baseRequest itself holds the
        // encrypted payload.
        dataRequest.setData(getEncryptedString(jsonString))
        // The wrapper serializes as a single "data" key whose value is the ciphertext string; the
        // plain request JSON does not appear in the output.
        val json = gson.toJson(baseRequest)
        Log.d(logTag, "getJsonObject:  $json")
        return JSONObject(json)
    }

    /**
     * A null response returns without calling the listener. A reply with status 1 and a non-empty
     * data list goes to onSportsLoaded. Any other status, or a null or empty list, goes to
     * onError. Unlike the other two JSON parsers, this one leaves prefs untouched.
     */
    fun parseLeaguesJson(response: String?, sportsResponseListener: SportsResponseListener) {
        if (response != null) {
            val sportResponse = gson.fromJson(response, SportResponse::class.java)
            if (sportResponse.status == 1) {
                // The null check runs first, so the !! cannot fail here; an empty list such as []
                // gives size 0 and takes the onError branch.
                if (sportResponse.data != null && sportResponse.data?.size!! > 0)
                    sportsResponseListener.onSportsLoaded(sportResponse.data)
                else
                    sportsResponseListener.onError()
            } else
                sportsResponseListener.onError()
        }
    }

    fun parseMatchesJson(response: String?, sportsResponseListener: SportsResponseListener) {
        if (response != null) {
            val sportResponse = gson.fromJson(response, MatchesResponse::class.java)
            if (sportResponse.status == 1) {
                if (sportResponse.data != null && sportResponse.data?.size!! > 0) {
                    // The threshold is stored only on this success path; error replies leave the
                    // previously saved value in place.
                    prefs.thresholdTime = sportResponse.threshold
                    sportsResponseListener.onMatchesLoaded(sportResponse.data)
                }
                else
                    sportsResponseListener.onError()
            } else
                sportsResponseListener.onError()
        }
    }

    fun parseSportsJson(response: String?, sportsResponseListener: SportsResponseListener) {
        if (response != null) {
            val sportResponse = gson.fromJson(response, SportResponse::class.java)
            if (sportResponse.status == 1) {
                if (sportResponse.data != null && sportResponse.data?.size!! > 0) {
                    // The sports list is cached for its threshold too (AddSportFragment reads it).
                    prefs.thresholdTime = sportResponse.threshold
                    sportsResponseListener.onSportsLoaded(sportResponse.data)
                } else
                    sportsResponseListener.onError()
            } else
                sportsResponseListener.onError()
        }
    }

    /**
     * A null response, or one that is not a SportDataResponse, returns without any callback.
     * Exceptions from decrypting, from building the UTF-8 string or from Gson parsing are all
     * turned into onError.
     */
    fun parseLeaguesData(response: Any?, sportsResponseListener: SportsResponseListener) {
        if (response != null && response is SportDataResponse) {
            Log.d(logTag, "parseLeaguesData: ${response.data}")
            try {
                val encrypted = response.data
                var decryptedJson = String(crypt.decrypt((encrypted)))
                Log.d(logTag, "parseLeaguesData: decrypt $decryptedJson")
                // This call sits inside the try, so an exception thrown by the listener's
                // onSportsLoaded also ends in the catch and triggers onError.
                parseLeaguesJson(decryptedJson, sportsResponseListener)
            } catch (e: Exception) {
                sportsResponseListener.onError()
                e.printStackTrace()
            }
        }
    }

    /**
     * Works like parseLeaguesData, but hands the decrypted text to parseMatchesJson, so a
     * successful reply also updates thresholdTime.
     */
    fun parseMatchesData(response: Any?, sportsResponseListener: SportsResponseListener) {
        if (response != null && response is SportDataResponse) {
            Log.d(logTag, "parseLeaguesData: ${response.data}")
            try {
                val encrypted = response.data
                var decryptedJson = String(crypt.decrypt((encrypted)))
                Log.d(logTag, "parseLeaguesData: decrypt $decryptedJson")
                parseMatchesJson(decryptedJson, sportsResponseListener)
            } catch (e: Exception) {
                sportsResponseListener.onError()
                e.printStackTrace()
            }
        }
    }

    /**
     * Works like parseLeaguesData, but hands the decrypted text to parseSportsJson.
     */
    fun parseSportsData(response: Any?, sportsResponseListener: SportsResponseListener) {
        if (response != null && response is SportDataResponse) {
            Log.d(logTag, "parseSportsData: ${response.data}")
            try {
                val encrypted = response.data
                var decryptedJson = String(crypt.decrypt((encrypted)))
                Log.d(logTag, "parseSportsData: decrypt $decryptedJson")
                parseSportsJson(decryptedJson, sportsResponseListener)
            } catch (e: Exception) {
                sportsResponseListener.onError()
                e.printStackTrace()
            }
        }
    }

}
