package com.tools.sports.utils

import com.google.gson.reflect.TypeToken
import com.tools.sports.helper.response.SportData

class SportsDataConverter() {

    /**
     * Subclassing TypeToken captures ArrayList<SportData?> at runtime; both classes carry the same
     * type.
     */
    class ToUserInfoType : TypeToken<ArrayList<SportData?>?>()
    class ToUserInfoJsonType : TypeToken<ArrayList<SportData?>?>()

}
