/*
 * Wrapper whose one field Gson serializes under the key "data".
 */
package com.tools.sports.helper.request

import com.google.gson.annotations.SerializedName

data class SportDataRequest(@SerializedName("data") private var data:String? = null){

    /**
     * The field is private, so getJsonObject fills in the encrypted payload through this setter.
     */
    fun setData(data: String?){
        this.data = data;
    }
}
