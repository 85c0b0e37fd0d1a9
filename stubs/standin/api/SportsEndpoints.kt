/* The sports API's endpoints on the API stand-in (calendar/api/sports, leagues, matchesdata). */
package standin.api

internal fun ApiStandInServer.sportsEndpoints() {
}
