// Stand-in for mobile-ffmpeg (not served): runs Debian's ffmpeg with the same arguments.
package com.arthenica.mobileffmpeg;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FFmpeg {

    private static String lastCommandOutput = "";

    private FFmpeg() {
    }

    /** Runs ffmpeg with these arguments, waits for it and returns its exit code. */
    public static int execute(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add(binary());
        command.addAll(Arrays.asList(arguments));
        int returnCode;
        String output;
        try {
            // In this stub the arguments go to a separate ffmpeg program from PATH or /usr/bin,
            // unlike mobile-ffmpeg, which runs its bundled native library inside the app process.
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            process.getOutputStream().close();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            InputStream in = process.getInputStream();
            byte[] chunk = new byte[8192];
            int count;
            while ((count = in.read(chunk)) > 0) {
                buffer.write(chunk, 0, count);
            }
            returnCode = process.waitFor();
            output = buffer.toString();
        } catch (IOException e) {
            returnCode = 1;
            output = e.toString();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            returnCode = 255;
            output = e.toString();
        }
        synchronized (FFmpeg.class) {
            lastCommandOutput = output;
        }
        Log.d("mobile-ffmpeg", command + " -> " + returnCode);
        return returnCode;
    }

    /** The output (stdout and stderr) of the last execute. */
    public static synchronized String getLastCommandOutput() {
        return lastCommandOutput;
    }

    private static String binary() {
        String path = System.getenv("PATH");
        if (path != null) {
            for (String dir : path.split(File.pathSeparator)) {
                if (new File(dir, "ffmpeg").canExecute()) {
                    return "ffmpeg";
                }
            }
        }
        return "/usr/bin/ffmpeg";
    }
}
