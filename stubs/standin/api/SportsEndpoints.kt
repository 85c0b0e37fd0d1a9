/*
 * The sports API's endpoints on the API stand-in (calendar/api/sports, leagues, matchesdata), from
 * sports.json (sports, their leagues, each league's teams with their grounds).
 */
package standin.api

import com.google.gson.JsonObject
import java.util.Calendar

internal fun ApiStandInServer.sportsEndpoints() {
    val sports = dataFile("sports.json").getAsJsonArray("sports").map { it.asJsonObject }
    val leagues = sports.flatMap { s -> s.getAsJsonArray("leagues").map { s to it.asJsonObject } }
    fun sport(s: JsonObject, withLeagues: Boolean) = mapOf(
        "id" to s["id"].asInt, "type" to s["type"].asString, "name" to s["name"].asString,
        "leagues" to if (withLeagues) s.getAsJsonArray("leagues").map { mapOf("id" to it.asJsonObject["id"].asInt, "name" to it.asJsonObject["name"].asString) } else emptyList()
    )
    fun reply(data: List<Any>) = mapOf("message" to if (data.isEmpty()) "no data" else "data found",
        "status" to if (data.isEmpty()) 0 else 1, "threshold" to 3_600_000L, "data" to data)
    fun ids(request: JsonObject, key: String) = request.getAsJsonArray(key)?.map { it.asInt }.orEmpty()

    endpoint("/calendar/api/sports") { reply(sports.map { sport(it, false) }) }
    endpoint("/calendar/api/leagues") { request ->
        val asked = ids(request, "sport_ids")
        reply(sports.filter { it["id"].asInt in asked }.map { sport(it, true) })
    }
    // Per league: one match later today, one tomorrow and two later on, each kept only inside [gmt_start, gmt_end].
    endpoint("/calendar/api/matchesdata") { request ->
        val start = request["gmt_start"].asLong
        val end = request["gmt_end"].asLong
        val day = Calendar.getInstance().apply { timeInMillis = start; set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        fun noonAfter(days: Int) = (day.clone() as Calendar).apply { add(Calendar.DATE, days); set(Calendar.HOUR_OF_DAY, 12) }.timeInMillis
        val times = listOf(start + (noonAfter(1) - 12 * 3_600_000L - start) / 2, noonAfter(1), noonAfter(3), noonAfter(10))
        val asked = ids(request, "league_ids")
        reply(leagues.filter { (_, l) -> l["id"].asInt in asked }.flatMap { (s, l) ->
            val teams = l.getAsJsonArray("teams").map { it.asJsonArray }
            times.withIndex().filter { (_, t) -> t in start..end }.map { (k, t) ->
                val home = teams[k % teams.size]
                val away = teams[(k + 1) % teams.size]
                mapOf("match_id" to l["id"].asInt * 100 + k, "team1_name" to home[0].asString, "team2_name" to away[0].asString,
                    "match_time" to t, "league_name" to l["name"].asString, "league_id" to l["id"].asInt,
                    "place" to home[1].asString, "sports_id" to s["id"].asInt)
            }
        })
    }
}
