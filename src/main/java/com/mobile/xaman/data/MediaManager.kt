/*
 * Turns document, content and file URIs into filesystem paths, builds ExoPlayer progressive media
 * sources from URIs or raw resources, reads video durations, and keeps a JobScheduler
 * content-trigger job in step with the KEY_MEDIA_SCAN preference. Creating a MediaManager runs
 * updateMediaScanJob, which schedules or cancels the nested MediaContentJob. That job starts when
 * video MediaStore content changes, posts a notification that opens MainActivity, then a second
 * later schedules itself again so it keeps watching and reports itself finished.
 */
package com.mobile.xaman.data

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.provider.DocumentsContract
import android.provider.MediaStore

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import app.store.FileNameResolver
import app.data.remix.PreferencesStore
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.mobile.xaman.R
import com.mobile.xaman.ui.home.MainActivity

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class MediaManager(val context: Context, val appPrefs: PreferencesStore) {

	/**
	 * This runs before mediaSourceFactory is initialised, because Kotlin runs init blocks and
	 * property initialisers in declaration order, so nothing called from here may touch it.
	 */
	init {
		updateMediaScanJob()
	}

	/**
	 * One factory serves both createRawResourceSource and createMediaSource; the app name is
	 * passed as the user agent string.
	 */
	private val mediaSourceFactory = ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context, context.getString(R.string.app_name)), DefaultExtractorsFactory())

	/**
	 * Document URIs are handled by authority, other content URIs are queried through
	 * FileNameResolver, and file URIs give their path directly; if no branch sets a path, path!!
	 * throws.
	 */
	fun resolveUriToPath(uri: Uri): String {
		var path: String? = null
		val fileNameResolver = FileNameResolver.instance

		if (DocumentsContract.isDocumentUri(context, uri)) {

			when {
			// ExternalStorageProvider
				uri.authority == "com.android.externalstorage.documents" -> {
					val docId = DocumentsContract.getDocumentId(uri)
					// For a docId of "primary:Music/a.mp3" the split gives ["primary",
					// "Music/a.mp3"] and the path becomes the external storage root plus
					// "/Music/a.mp3"; dropLastWhile drops empty trailing pieces.
					val split = docId.split(":".toRegex())
							.dropLastWhile { it.isEmpty() }.toTypedArray()
					val type = split[0]

					// Only the primary volume is mapped here; any other volume id leaves path
					// null.
					if ("primary".equals(type, ignoreCase = true)) {
						path = "${Environment.getExternalStorageDirectory()}/${split[1]}"
					}

				}
			// DownloadsProvider
				uri.authority == "com.android.providers.downloads.documents" -> {
					val id = DocumentsContract.getDocumentId(uri)
					// Recent versions prefix the id: "raw:/storage/.../a.mp3" holds the path itself,
					// and "msf:42" is row 42 of the MediaStore's files table.
					if (id.startsWith("raw:")) {
						path = id.substring(4)
					} else if (id.startsWith("msf:")) {
						// For "msf:42" this queries the external files table with selection
						// "_id=?" and argument "42".
						path = fileNameResolver.getDataPath(context, MediaStore.Files.getContentUri("external"), "_id=?", arrayOf(id.substring(4)))
					} else {
						// A bare id must be numeric, otherwise toLong throws
						// NumberFormatException.
						val contentUri = ContentUris.withAppendedId(
								Uri.parse("content://downloads/public_downloads"), id.toLong())
						path = fileNameResolver.getDataPath(context, contentUri, null, null)
					}
				}
			// MediaProvider
				uri.authority == "com.android.providers.media.documents" -> {
					val docId = DocumentsContract.getDocumentId(uri)
					val split = docId.split(":".toRegex())
							.dropLastWhile { it.isEmpty() }.toTypedArray()

					// A type other than image, video or audio leaves contentUri null, and that
					// null goes to getDataPath as it is.
					val type = split[0]
					var contentUri: Uri? = null
					if (type == "image") {
						contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
					} else if (type == "video") {
						contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
					} else if (type == "audio") {
						contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
					}

					val selection = "_id=?"
					val selectionArgs = arrayOf(split[1])
					path = fileNameResolver.getDataPath(context, contentUri, selection, selectionArgs)
				}
			// Google Drive
				uri.authority!!.equals("com.google.android.apps.docs.storage", ignoreCase = true) -> {

					// Remote file: copy it into the app's folder on external storage
					val `in` = context.contentResolver.openInputStream(uri)
					val max = `in`!!.available()

					val name = fileNameResolver.getDisplayName(context, uri)

					var destination = "${Environment.getExternalStorageDirectory().absolutePath}/${context.resources.getString(R.string.app_name)}"
					val baseDir = File(destination)
					// The display name comes from the provider, so a name such as "../x" could
					// point outside the app folder; the canonical-path check below rejects that
					// before any output file is opened.
					destination += "/$name"
					val cache = File(destination)
					if (!cache.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) {
						`in`.close()
						throw IOException("Invalid file name: $name")
					}
					if (!cache.parentFile.exists()) {
						cache.parentFile.mkdirs()
					}
					val bis = BufferedInputStream(`in`)
					// Passing false overwrites an earlier copy with the same name instead of
					// appending to it.
					val bos = BufferedOutputStream(FileOutputStream(cache,
							false))
					val bs = ByteArray(if (max > 0) max else 8192)
					try {
						var count = bis.read(bs)
						while (count != -1) {
							bos.write(bs, 0, count)
							count = bis.read(bs)
						}

						bos.flush()
					} finally {
						bos.close()
						bis.close()
					}

					path = cache.path
				}
			}
		} else if ("content".equals(uri.scheme, ignoreCase = true)) {
			path = fileNameResolver.getDataPath(context, uri, null, null)
		} else if ("file".equals(uri.scheme, ignoreCase = true)) {
			path = uri.path
		}

		// File normalises the string, for example collapsing repeated separators, before it is
		// returned.
		val file = File(path!!)
		return file.path
	}

	fun createRawResourceSource(resName: String): MediaSource {
		// getIdentifier returns 0 when no raw resource has this name, and that id is passed on
		// unchanged.
		val rawId = context.resources.getIdentifier(resName,
				"raw", context.packageName)
		return mediaSourceFactory.createMediaSource(RawResourceDataSource.buildRawResourceUri(rawId))
	}

	fun deleteFile(file: String) {
		val fileToDelete = File(file)
		// The boolean result of delete is ignored, so a missing file produces no error.
		fileToDelete.delete()
	}

	fun createMediaSource(uri: Uri): ProgressiveMediaSource {
		return mediaSourceFactory.createMediaSource(uri)
	}

	fun getVideoDuration(videoFile: String): Long {
		var duration: Long = 0

		val retriever = MediaMetadataRetriever()
		// A missing or unreadable file still fails the call, after the retriever is released.
		try {
			retriever.setDataSource(context, Uri.fromFile(File(videoFile)))
		} catch (e: Exception) {
			retriever.release()
			throw e
		}
		try {
			// The duration metadata is a millisecond count; a null value or a non-numeric string
			// leaves duration at 0.
			retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.let {
				duration = it.toLong()
			}
		} catch (e: Exception) {
			// Unreadable duration, keep 0
		} finally {
			retriever.release()
		}

		return duration
	}

	fun updateMediaScanJob() {

		// Do nothing, we only support MediaContentJob API 24 and up
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return

		// The default is true, so the scan job is kept unless the user has turned the preference
		// off.
		if (appPrefs.preferences.getBoolean("KEY_MEDIA_SCAN", true)) {
			if (!MediaContentJob.isJobScheduled(context)) {
				MediaContentJob.scheduleJob(context)
			}
		} else if (MediaContentJob.isJobScheduled(context)) {
			MediaContentJob.cancelJob(context)
		}
	}

	@TargetApi(Build.VERSION_CODES.N)
	class MediaContentJob : JobService() {

		/**
		 * Kept so the delayed jobFinisher can pass the same parameters to jobFinished.
		 */
		lateinit var params: JobParameters
		private val handler = Handler()
		private val jobFinisher = Runnable {
			// Reschedule the job for the next time new media is added.
			MediaContentJob.scheduleJob(this)
			// false tells the scheduler not to retry; the call above has already set up the next
			// trigger.
			jobFinished(params, false)
		}

		override fun onStartJob(params: JobParameters): Boolean {
			this.params = params

			// The notification is posted only when the start came from a content change.
			if (params.triggeredContentAuthorities != null) {

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					// Create the NotificationChannel, only on API 26+
					val name = getString(R.string.media_channel_title)
					val description = getString(R.string.media_channel_description)
					val importance = NotificationManager.IMPORTANCE_DEFAULT
					val channel = NotificationChannel(CHANNEL_ID, name, importance)
					channel.description = description

					// Register the channel with the system
					val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
					// Creating a channel that already exists does not add a second one, so running
					// this on every trigger is fine.
					notificationManager.createNotificationChannel(channel)
				}

				val intent = Intent(this, MainActivity::class.java).apply {
					flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
				}
				val pendingIntent: PendingIntent = PendingIntent.getActivity(
						this@MediaContentJob, 0, intent, 0)

				val builder = NotificationCompat.Builder(this, CHANNEL_ID)
						.setSmallIcon(R.drawable.ic_music_video_white_24dp)
						.setContentTitle(getString(R.string.media_notification_title))
						.setContentText(getString(R.string.media_notification_description))
						.setPriority(NotificationCompat.PRIORITY_DEFAULT)
						.setContentIntent(pendingIntent)
						.setAutoCancel(true)

				with(NotificationManagerCompat.from(this)) {
					// The fixed id means each new notification replaces the previous one rather
					// than stacking up.
					notify(1337, builder.build())
				}
			}

			// Returning true keeps the job running until jobFinisher runs one second later.
			handler.postDelayed(jobFinisher, 1000)

			return true
		}

		override fun onStopJob(params: JobParameters): Boolean {
			// Removing the pending finisher also drops its reschedule, and false asks the system
			// not to reschedule, so no further trigger is registered from this run.
			handler.removeCallbacks(jobFinisher)
			return false
		}

		companion object {
			fun scheduleJob(context: Context) {
				val builder = JobInfo.Builder(JOB_ID, ComponentName(context,
						MediaContentJob::class.java)).apply {
					// FLAG_NOTIFY_FOR_DESCENDANTS makes a change to any URI under the external
					// video collection start the job.
					addTriggerContentUri(JobInfo.TriggerContentUri(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS))
				}

				val jobScheduler = context.getSystemService(JobScheduler::class.java)
				jobScheduler.schedule(builder.build())
			}

			fun cancelJob(context: Context) {
				val jobScheduler = context.getSystemService(JobScheduler::class.java)
				jobScheduler.cancel(JOB_ID)
			}

			fun isJobScheduled(context: Context): Boolean {
				val jobScheduler = context.getSystemService(JobScheduler::class.java)
				// Looks through every pending job for JOB_ID; a null list counts as not scheduled.
				jobScheduler.allPendingJobs?.forEach { it ->
					if (it.id == MediaManager.JOB_ID) {
						return true
					}
				}

				return false
			}
		}
	}

	companion object {
		/**
		 * The same id ties together scheduling, cancelling and the isJobScheduled check.
		 */
		const val JOB_ID = 4
		private const val CHANNEL_ID = "MediaChannel"
	}
}
