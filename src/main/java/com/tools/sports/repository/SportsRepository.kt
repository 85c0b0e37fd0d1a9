/*
 * Wraps a Room database of SportsModel rows for the rest of the app. Reads go straight to the DAO:
 * the LiveData queries are meant to be observed, and the plain-list queries run on the calling
 * thread, which Room rejects on the main thread because this builder does not allow main-thread
 * queries. Each write starts its own single-thread executor, hands it one task and shuts it down.
 * Separate writes therefore run on different threads, with no set order between them.
 */
package com.tools.sports.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.tools.sports.dao.SportDaoAccess
import com.tools.sports.database.SportsDatabase
import com.tools.sports.model.SportsModel
import java.util.concurrent.Executors

class SportsRepository(context: Context?) {

    /**
     * Set once in init; the null checks below only matter if something later assigns null.
     */
    var database: SportsDatabase? = null
    val dbName = "sports_db"


    /**
     * The getter runs on every access, so each read asks the DAO for a new LiveData.
     */
    val sportsLive: LiveData<List<SportsModel>>?
        get() = database?.sportDao()?.getSelectedSportsLive()

    val sportsLiveList: LiveData<List<SportsModel>>?
        get() = database?.sportDao()?.getAllSportsLive()

    /**
     * get sports list synchron finction
     *
     * @return
     */
    val sports: List<SportsModel>?
        get() = database?.sportDao()?.getAllSports()

    init {

        // Throws NullPointerException when context is null; each repository builds its own
        // database object over the same "sports_db" file.
        database = Room.databaseBuilder(context!!, SportsDatabase::class.java, dbName).build()
    }


    fun insertSport(sportsModel: SportsModel) {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute { insertSportTask(this, sportsModel) }
        // shutdown lets the task already accepted finish, then the thread ends.
        executor.shutdown()
    }

    /**
     * to get sports model associated with sports name
     *
     * @param sportName
     * @return
     */

    fun getSportByName(sportName:String): LiveData<List<SportsModel>>? {
        return database?.sportDao()?.getSportByName(sportName)
    }

    /**
     * get sport by its id synchron function
     *
     * @param sportsId
     * @return
     */

    fun getSportsById(sportsId:Int):List<SportsModel>?{
        return database?.sportDao()?.getSportsById(sportsId)
    }

    fun updateSports(sportsModel: SportsModel?) {
        sportsModel ?: return
        // A null model returns before any thread is started; unlike insert and delete, an
        // exception thrown by update is not caught here.
        Executors.newSingleThreadExecutor().apply { execute { database?.sportDao()?.update(sportsModel) } }.shutdown()
    }

    fun deleteSport(sportsModel:SportsModel){
        val executor = Executors.newSingleThreadExecutor()
        executor.execute { deleteSportTask(this,sportsModel) }
        executor.shutdown()
    }


    /**
     * The tasks take the repository as a parameter so they write through that instance's database.
     */
    companion object{

        /**
         * Delete sport task
         *
         *
         * @param repository
         * @param sportsModel
         */

        fun deleteSportTask(repository:SportsRepository,sportsModel:SportsModel){
            // Any failure is printed and swallowed, so the caller gets no sign that the delete
            // failed.
            try
            {
                repository.database?.sportDao()?.delete(sportsModel)
            }catch (e:Exception)
            {
                e.printStackTrace()
            }

        }



        /**
         * insert sport task
         *
         * @param repository
         * @param sportsModel
         */
        fun insertSportTask(repository: SportsRepository, sportsModel: SportsModel){
            // Same handling as the delete task: the error is printed only.
            try {
                repository.database?.sportDao()?.insert(sportsModel)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }

    }
}
