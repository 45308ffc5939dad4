// Stand-in for the media picker library's MediaPickerContract (com.quexin.pickmedialib, not
// served): written from this app's callers (TestFragment). Opens the system picker for the
// parameter's media type (several items when max > 1) and turns its answer into a
// MediaPickerResult: the picked items (at most max) with their file paths, or isPicker() false
// when nothing was picked.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {

    private Context context;
    private MediaPickerParameter parameter;

    @Override
    public Intent createIntent(Context context, MediaPickerParameter input) {
        this.context = context.getApplicationContext();
        this.parameter = input;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(input.getMimeType());
        if (input.getMax() > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    @Override
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        int requestCode = parameter == null ? 0 : parameter.getRequestCode();
        List<MediaModel> models = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            int max = parameter == null ? 1 : Math.max(1, parameter.getMax());
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount() && models.size() < max; i++) {
                    Uri uri = clipData.getItemAt(i).getUri();
                    if (uri != null) {
                        models.add(new MediaModel(pathOf(uri)));
                    }
                }
            } else if (intent.getData() != null) {
                models.add(new MediaModel(pathOf(intent.getData())));
            }
        }
        return new MediaPickerResult(!models.isEmpty(), requestCode, models);
    }

    /**
     * The file path of a picked uri: the path of a file uri, the media store's file path of a
     * content uri when it has one, otherwise the uri itself.
     */
    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (context != null && "content".equals(uri.getScheme())) {
            Uri query = uri;
            String selection = null;
            String[] args = null;
            if (DocumentsContract.isDocumentUri(context, uri)
                    && "com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document ("image:12"): its row in the media store holds the file path.
                String[] idParts = DocumentsContract.getDocumentId(uri).split(":");
                query = MediaStore.Files.getContentUri("external");
                selection = MediaStore.MediaColumns._ID + "=?";
                args = new String[]{idParts[idParts.length - 1]};
            }
            try (Cursor cursor = context.getContentResolver().query(query,
                    new String[]{MediaStore.MediaColumns.DATA}, selection, args, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (column >= 0 && cursor.getString(column) != null) {
                        return cursor.getString(column);
                    }
                }
            } catch (RuntimeException e) {
                // A provider without a file path column: the uri stands for the path.
            }
        }
        return uri.toString();
    }
}
