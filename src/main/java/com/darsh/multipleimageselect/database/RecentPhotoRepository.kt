/*
 * Repository over the recent-photo DAO from the shared database. addRecentPhoto chains two
 * Singles, delete-if-present and then insert, so a re-added uri gets a fresh row and id. These
 * Singles do their DAO work on whichever thread subscribes, because no scheduler is set here.
 * Update and delete are fire-and-forget tasks on the database executor, and recentPhotos passes
 * the DAO's LiveData through.
 */
package com.darsh.multipleimageselect.database

import android.app.Application
import androidx.lifecycle.LiveData
import com.darsh.multipleimageselect.database.dao.RecentDao
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class RecentPhotoRepository(application: Application) {
    private val recentPhotoDao: RecentDao

    init {
        val db = AppDatabase.getDatabase(application)
        recentPhotoDao = db.recentDao
    }

    // Removes an existing entry for the uri first, so the photo is stored again as the newest one
    fun addRecentPhoto(uri: String): Single<Long> {
        // flatMap starts the insert only after the removal has emitted, whatever value it emitted,
        // so the two steps never overlap within one add; the result is the Long returned by the
        // insert.
        return removeIfPresent(uri)
            .flatMap { _ ->
                insertRecentPhotoSingle(
                    RecentPhoto(uri)
                )
            }
    }

    private fun removeIfPresent(uri: String): Single<Boolean> {
        return Single.create<Boolean> { e: SingleEmitter<Boolean> ->
            removeIfPresentOnSubscribe(
                this,
                uri,
                e
            )
        }
    }

    fun updateRecentPhoto(recent: RecentPhoto) {
        // Returns at once, before the row is written; nothing reports completion to the caller.
        AppDatabase.getExecutor().execute { updateRecentPhotoOnExecutor(this, recent) }
    }

    fun deleteRecentPhoto(uri: String) {
        AppDatabase.getExecutor().execute { deleteRecentPhotoOnExecutor(this, uri) }
    }

    val recentPhotos: LiveData<List<RecentPhoto>>
        get() = recentPhotoDao.all

    private fun insertRecentPhotoSingle(photo: RecentPhoto): Single<Long> {
        return Single.create<Long> { e: SingleEmitter<Long> ->
            insertRecentPhotoOnSubscribe(
                this,
                photo,
                e
            )
        }
    }

    companion object {
        private fun removeIfPresentOnSubscribe(
            instance: RecentPhotoRepository,
            uri: String,
            e: SingleEmitter<Boolean>
        ) {
            // A null lookup means no row exists; true is emitted only when a row was found and
            // deleted.
            val exist: Boolean = null != instance.recentPhotoDao.findByUri(uri)
            if (exist) {
                instance.recentPhotoDao.deleteByUri(uri)
            }
            e.onSuccess(exist)
        }

        private fun deleteRecentPhotoOnExecutor(instance: RecentPhotoRepository, uri: String) {
            instance.recentPhotoDao.deleteByUri(uri)
        }

        private fun updateRecentPhotoOnExecutor(
            instance: RecentPhotoRepository,
            recentPhoto: RecentPhoto
        ) {
            instance.recentPhotoDao.update(recentPhoto)
        }

        private fun insertRecentPhotoOnSubscribe(
            instance: RecentPhotoRepository,
            photo: RecentPhoto,
            e: SingleEmitter<Long>
        ) {
            e.onSuccess(instance.recentPhotoDao.insert(photo))
        }
    }
}
