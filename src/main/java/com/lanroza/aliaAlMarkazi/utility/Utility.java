/*
 * Holds static UI helpers. One checks connectivity, one shows a single-button dialog whose button
 * runs a callback, and one loads an image into a view. Image loading shares one OkHttp client
 * across calls. The download and decode run on OkHttp's thread, and only the final setImageBitmap
 * is posted to the main looper, because views may only be touched there. A failed or non-image
 * download changes nothing on screen.
 */
package com.lanroza.aliaAlMarkazi.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.widget.ImageView;

import com.lanroza.aliaAlMarkazi.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Utility {

    /**
     * Shared by every setImage call, so downloads reuse one connection pool and dispatcher instead
     * of building a client each time.
     */
    private static final OkHttpClient imageClient = new OkHttpClient();

    /** What a dialog's button does once the dialog has closed. */
    public interface AlertDialogCallBack {
        void onOk();
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context or a missing service would throw here; the method expects a live Context.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Connectivity here means a network is active and connected; it does not prove the store's
        // server can be reached.
        return info != null && info.isConnected();
    }

    /**
     * Shows the message with one button that runs the callback.
     */
    public static void alertDialogwithCallBack(Activity activity, String message, boolean cancelable, AlertDialogCallBack callBack) {
        // Must run on the main thread with an activity that is not finishing, or show() fails.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // Dismissing first closes the dialog before onOk, so onOk can open a new
                    // screen or dialog cleanly. A null callBack throws at this point on press.
                    dialog.dismiss();
                    callBack.onOk();
                })
                .show();
    }

    /**
     * Downloads the image off the main thread and shows it in the view on the main thread. A
     * failed download leaves the view as it is.
     */
    public static void setImage(ImageView imageView, Context context, String url) {
        // The handler takes the context's main looper, so posted work runs on the UI thread
        // whatever thread setImage was called from.
        Handler mainHandler = new Handler(context.getMainLooper());
        // The call is queued on OkHttp's own threads and the method returns at once. A malformed
        // url throws here, before anything is queued.
        imageClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Only a 2xx response is decoded. decodeStream returns null for bytes that are
                    // not an image, and that case also leaves the view alone.
                    Bitmap bitmap = response.isSuccessful()
                            ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                    if (bitmap != null) {
                        // The bitmap is decoded off the UI thread and only set on it, since views
                        // must not be touched from OkHttp's thread.
                        mainHandler.post(() -> imageView.setImageBitmap(bitmap));
                    }
                } finally {
                    // Closing in finally releases the connection back to the pool even when
                    // decoding throws.
                    response.close();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }
}
