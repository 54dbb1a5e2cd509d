// Stand-in for the Pix image picker (com.fxn.pix.Pix), itself the picker activity: lets the user pick
// images and returns copies of them as file paths under IMAGE_RESULTS.
package com.fxn.pix;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class Pix extends Activity {
    public static final String IMAGE_RESULTS = "image_results";
    private static final int PICK_IMAGES = 1;

    public static void start(FragmentActivity context, int requestCode) {
        context.startActivityForResult(new Intent(context, Pix.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Hands picking to the system's content picker (several images allowed), where the Pix
            // library shows its own camera and gallery screen; the savedInstanceState check keeps
            // a recreated activity from opening a second picker.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), PICK_IMAGES);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Uri> picked = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) picked.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                picked.add(data.getData());
            }
        }
        ArrayList<String> paths = new ArrayList<>();
        try {
            for (Uri uri : picked) {
                File file = new File(getCacheDir(), "pix_" + System.currentTimeMillis() + "_" + paths.size());
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    Files.copy(in, file.toPath());
                }
                paths.add(file.getAbsolutePath());
            }
        } catch (IOException e) {
            e.printStackTrace();
            paths.clear();
        }
        if (paths.isEmpty()) setResult(RESULT_CANCELED);
        else setResult(RESULT_OK, new Intent().putStringArrayListExtra(IMAGE_RESULTS, paths));
        finish();
    }
}
