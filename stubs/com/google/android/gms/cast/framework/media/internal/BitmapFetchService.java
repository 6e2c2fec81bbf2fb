/*
 * Serves the fetch task over a binder: transaction code 1 reads a Uri, runs fetchBitmap and
 * replies with no exception followed by the bitmap, while any other code is left unhandled.
 */
package com.google.android.gms.cast.framework.media.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import cast.ui.BitmapFetchTask;
import cast.ui.ParcelUtils;
import cast.ui.RemoteProxy;

/**
 * Stand-in for the services app's side of the artwork fetch (not available here, and not rebuilt):
 * opens the Uri, reports (bytes read, total) to the progress publisher, decodes the bytes and scales
 * the bitmap to width x height when both are non-zero; null when the Uri cannot be read.
 */
public final class BitmapFetchService extends BitmapFetchTask.Stub {
    private final int width;
    private final int height;
    private final RemoteProxy progressPublisher;

    private BitmapFetchService(final int width, final int height, final IBinder progressPublisher) {
        this.width = width;
        this.height = height;
        this.progressPublisher = new RemoteProxy(progressPublisher,
                "com.google.android.gms.cast.framework.media.internal.IFetchBitmapTaskProgressPublisher");
    }

    /** The binder of a new fetch task. */
    public static IBinder newTask(final int width, final int height, final IBinder progressPublisher) {
        return new BitmapFetchService(width, height, progressPublisher);
    }

    @Override
    public Bitmap fetchBitmap(final Uri imageUri) throws RemoteException {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            final URLConnection connection = new URL(imageUri.toString()).openConnection();
            final long total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream()) {
                final byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                    final Parcel data = progressPublisher.obtainData();
                    data.writeLong(bytes.size());
                    data.writeLong(total);
                    progressPublisher.transactAndReadReply(1, data).recycle();
                }
            }
        } catch (IOException e) {
            return null;
        }
        final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size());
        if (bitmap == null || width == 0 || height == 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    @Override
    protected boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags)
            throws RemoteException {
        if (code != 1) {
            return false;
        }
        final Bitmap bitmap = fetchBitmap(ParcelUtils.readParcelable(data, Uri.CREATOR));
        reply.writeNoException();
        ParcelUtils.writeParcelable(reply, bitmap);
        return true;
    }
}
