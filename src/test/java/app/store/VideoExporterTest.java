/*
 * Checks the command that VideoExporter builds. It runs a real export and counts lines in ffmpeg's
 * log of inputs and stream mappings, read from FFmpeg.getLastCommandOutput.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.mobile.xaman.AppTestBase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.remix.model.Remix;

/** The ffmpeg command that VideoExporter builds, read back from ffmpeg's own report of its inputs and graph. */
public class VideoExporterTest extends AppTestBase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * MULTILINE makes ^ match at the start of each line, so each count is a number of report
     * lines.
     */
    private static int count(String text, String regex) {
        Matcher matcher = Pattern.compile(regex, Pattern.MULTILINE).matcher(text);
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    /**
     * Makes a video with makeVideo, whose returned duration sets the remix and layer lengths, and
     * a one-second 660 Hz AAC tone with the ffmpeg command line. It then builds three layers:
     * sound_hop used at 200 and 1500 ms, the tone at 700 ms, and a sound with no source. mute
     * decides whether the video's own sound is mixed in.
     */
    private String export(boolean mute) throws Exception {
        File video = folder.newFile("clip " + mute + ".mp4");
        long duration = makeVideo(video, 3);
        File tone = folder.newFile("tone " + mute + ".m4a");
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=frequency=660:duration=1", "-c:a", "aac", tone.getPath());
        Remix.Sound hop = new Remix.Sound(200L, 3L, "sound_hop", "");
        Remix.Data data = new Remix.Data(video.getPath(), duration, mute, false, Arrays.asList(
                new Remix.Layer(duration, Arrays.asList(hop, new Remix.Sound(1500L, 3L, "sound_hop", ""))),
                new Remix.Layer(duration, Collections.singletonList(new Remix.Sound(700L, 20L, "", tone.getPath()))),
                // a sound with neither a resource nor a path has no input and is left out of the mix
                new Remix.Layer(duration, Collections.singletonList(new Remix.Sound(2500L, 21L, "", "")))));
        String path = bean(VideoExporter.class).export(new Remix(7L, "mix " + mute, 0L, 0L, false, data));
        assertTrue(new File(path).exists());
        return FFmpeg.getLastCommandOutput();
    }

    @Test
    public void eachSoundIsOneInputTrimmedAndDelayedPerUseAndMixedWithTheVideoSound() throws Exception {
        String report = export(false);
        // the video, sound_hop once although used twice, and the imported tone
        assertEquals(3, count(report, "^Input #"));
        // Inputs 1 and 2 are the two sounds. The two uses of sound_hop and the one use of the tone
        // each get their own atrim, three in all. The video's audio, stream 0:1, goes once into
        // amix.
        assertEquals(3, count(report, "^\\s*Stream #[12]:0 \\(aac\\) -> atrim"));
        assertEquals(1, count(report, "^\\s*Stream #0:1 \\(aac\\) -> amix"));
    }

    @Test
    public void mutedVideoLeavesItsOwnSoundOutOfTheMix() throws Exception {
        String report = export(true);
        assertEquals(3, count(report, "^\\s*Stream #[12]:0 \\(aac\\) -> atrim"));
        assertFalse(report.contains("-> amix"));
    }
}
