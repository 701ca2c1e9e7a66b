/*
 * Runs when the user asks to add audio. It opens the audio picker directly when storage access is
 * already allowed, and otherwise requests the write-storage permission from the fragment.
 */
package com.mobile.xaman.ui.home.audio;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import app.ui.home.audio.AudioFragment;
import app.ui.home.audio.AudioViewContract;

import androidx.core.content.ContextCompat;

import i.l_2;
import kotlin.jvm.functions.Function1;
import i.o.c.j_2;
import kotlin.jvm.internal.Lambda;

public final class StoragePermissionRequest extends Lambda implements Function1 {
    public static final StoragePermissionRequest INSTANCE = new StoragePermissionRequest();

    public StoragePermissionRequest() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        AudioViewContract audioViewContract = (AudioViewContract) obj;
        if (audioViewContract == null) {
            j_2.a("$receiver");
            throw null;
        }
        AudioFragment audioFragment = (AudioFragment) audioViewContract;
        // Runtime permissions exist only from Android M onward, so older versions always go
        // straight to the picker. On newer versions any result other than PERMISSION_DENIED is
        // treated as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(audioFragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
            audioFragment.openAudioPicker();
        } else {
            // The picker is not opened here; the answer arrives in the fragment's
            // permission-result callback with request code 5.
            audioFragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
        }
        return l_2.a;
    }
}
