/*
 * Builds and runs an FFmpeg command that lays a remix's sounds over its video and writes an mp4
 * into an app-named folder on external storage. Sounds given only by a raw resource name are first
 * copied into cache files, while sounds with a path are read from that path. Each distinct sound
 * becomes one input after the video, and each placed sound gets a trim and a delay chain feeding
 * one amix filter.
 */
package app.store

import android.content.Context
import android.os.Environment
import app.remix.model.Remix
import com.arthenica.mobileffmpeg.FFmpeg
import com.crashlytics.android.Crashlytics
import com.mobile.xaman.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class VideoExporter(val context: Context) {

    /**
     * Returns the output path. Whitespace in the name becomes underscores, so a remix named "My
     * Mix" with id 7 is written as My_Mix_7.mp4.
     */
    fun export(remix: Remix): String {
        val data = remix.data
        val path = Environment.getExternalStorageDirectory().absolutePath + "/" +
                context.resources.getString(R.string.app_name) + "/" +
                remix.name.replace("\\s".toRegex(), "_") + "_" + remix.remixId +
                ".mp4"

        val file = File(path)
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }

        // Sounds are deduplicated by their (path, resource name) pair, and the order of this list
        // fixes each sound's FFmpeg input index.
        val uniqueSounds = data.layers
            .map { l -> l.sounds.filter { it.soundPath.isNotEmpty() || it.soundResName.isNotEmpty() }.map { Pair(it.soundPath, it.soundResName) } }
            .flatten()
            .toSet().toList()

        val inputs = uniqueSounds.map { soundTemp ->
            if (soundTemp.first.isEmpty()) {
                val sound = soundTemp.second
                val soundId = context.resources.getIdentifier(
                    sound,
                    "raw",
                    context.packageName
                )
                // The cache file is named by resource id, so later exports reuse the copy instead
                // of reading the resource again.
                val exportedAudioFile = File(context.cacheDir, "sound$soundId.aac")
                val inputPath = if (!exportedAudioFile.exists()) {
                    val initialStream = context.resources.openRawResource(soundId)
                    // Written to a part file that takes the name only once complete, so an
                    // interrupted copy is never reused.
                    val partFile = File(context.cacheDir, "sound$soundId.aac.part")
                    val outputStream = FileOutputStream(partFile)
                    val buffer = ByteArray(1024)

                    try {
                        var count: Int
                        do {
                            count = initialStream.read(buffer)
                            if (count <= 0) {
                                break
                            }
                            outputStream.write(buffer, 0, count)
                        } while (true)

                    } finally {
                        initialStream.close()
                        outputStream.close()
                    }
                    partFile.renameTo(exportedAudioFile)
                    exportedAudioFile.absolutePath
                } else {
                    exportedAudioFile.absolutePath
                }
                StringBuilder("-i ").append(inputPath).toString()
            } else {
                // Spaces in the path are encoded here and restored after the command is split, so
                // each path stays one argument.
                StringBuilder("-i ").append(soundTemp.first.replace(" ", "%20")).toString()
            }
        }.joinToString(" ")

        // The index used in the filter labels counts only layers that have sounds, which keeps the
        // labels unique across layers.
        val audioLayers = data.layers.filter { it.sounds.isNotEmpty() }
        val soundFilterChains = audioLayers.mapIndexed { index, l ->
            val sounds = l.sounds.filter { it.soundPath.isNotEmpty() || it.soundResName.isNotEmpty() }.sortedBy { it.startTime }
            // A sound plays until the next sound starts, or until the layer ends if it is the last
            // one. Times are in milliseconds, but atrim takes seconds. For sounds starting at 0
            // and 2000 in a 5000 ms layer, the first is trimmed to 2.0 s. The second is trimmed to
            // 3.0 s and delayed 2000 ms on both channels.
            sounds.mapIndexed { i, s ->
                val end = if (i + 1 < sounds.size) sounds[i + 1].startTime else l.length
                // Input 0 is the video, so a sound's stream index is its position in uniqueSounds
                // plus one.
                val streamIndex = uniqueSounds.indexOf(Pair(s.soundPath, s.soundResName)) + 1
                val trim = "[$streamIndex:0]atrim=end=${(end - s.startTime) / 1000f}[trim_${index}_$i]"
                val delay = "[trim_${index}_$i]adelay=${s.startTime}|${s.startTime}[delayed_${index}_$i]"
                val delayName = "[delayed_${index}_$i]"
                Triple(trim, delay, delayName)
            }
        }

        // A layer whose sounds all lack a path and a resource name has no chains and is left out.
        val filterGraph = soundFilterChains.filter { it.isNotEmpty() }.map { lst ->
            val trim = lst.joinToString(";") { tr -> tr.first }
            val delay = lst.joinToString(";") { tr -> tr.second }
            val delayName = lst.joinToString("") { tr -> tr.third }
            Triple(trim, delay, delayName)
        }.let {
            val trim = it.joinToString(";") { tr -> tr.first }
            val delay = it.joinToString(";") { tr -> tr.second }
            // The amix input count is the number of placed sounds across all layers, plus one when
            // data.mute is false.
            val delayName = it.joinToString("") { tr -> tr.third } + "amix=inputs=" + ((if (!data.mute) { 1 } else { 0 }) + soundFilterChains.map { l -> l.size }.sum())
            listOf(trim, delay, delayName).joinToString(";")
        }

        // Spaces inside paths are encoded as %20 so the command can be split on spaces
        val command = StringBuilder("-y -i ")
            .append(data.video.replace(" ", "%20"))
            .append(" ")
            .append(inputs)
            .append(" -filter_complex ")
            .append(filterGraph)
            .append(":dropout_transition=1000,volume=")
            .append(uniqueSounds.size)
            .append(" -c:a aac -strict -2")
            .append(" -c:v copy")
            .append(" ")
            .append(path).toString().trim().split(" ").toTypedArray()

        // Splitting happened on the encoded command, so decoding each argument afterwards gives
        // back paths that contain spaces.
        val args = command.map { it.replace("%20", " ") }.toTypedArray()
        val returnCode = FFmpeg.execute(args)
        // On a nonzero return code, the last FFmpeg output is wrapped in an exception, logged to
        // Crashlytics and then thrown, so callers never get a path for a failed export.
        if (returnCode != 0) {
            val e = FfmpegException("Error: " + FFmpeg.getLastCommandOutput())
            Crashlytics.logException(e)
            throw e
        }
        return path
    }

    /**
     * Extends IOException, so callers that handle IOException also receive export failures.
     */
    class FfmpegException(message: String) : IOException(message)
}
