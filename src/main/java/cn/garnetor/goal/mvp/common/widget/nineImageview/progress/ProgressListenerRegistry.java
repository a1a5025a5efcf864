/*
 * Counts the bytes of the images Glide fetches over http and reports progress to the listeners
 * registered here. install swaps Glide's GlideUrl-to-InputStream loader for CountingLoader, which
 * gives each load its own CountingFetcher. The fetcher opens an HttpURLConnection and wraps the
 * response in a counting stream. Each stream read can call dispatch, which posts to the main
 * thread and hands every event to each listener. Progress is reported only after install, so
 * install must run before the loads that should report it.
 */
package cn.garnetor.goal.mvp.common.widget.nineImageview.progress;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 图片下载进度: once installed, Glide's http downloads go through a stream that counts the bytes
 * read and tells every registered listener (which picks its own url).
 */
public class ProgressListenerRegistry {
    /**
     * Reads by dispatch happen on the main thread while other code may register or remove
     * listeners, and a copy-on-write list lets both happen without a
     * ConcurrentModificationException.
     */
    private static final List<ProgressListener> listeners = new CopyOnWriteArrayList<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read and written only inside the synchronized install.
     */
    private static boolean installed;

    public static void register(ProgressListener listener) {
        // Null and a listener that is already registered are ignored, so a listener never receives
        // the same event twice.
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public static void removeListener(ProgressListener listener) {
        listeners.remove(listener);
    }

    /**
     * Routes Glide's http loads through the counting fetcher; later calls do nothing.
     */
    public static synchronized void install(Context context) {
        if (installed) return;
        installed = true;
        // replace removes every loader registered for this pair, so all GlideUrl-to-InputStream
        // loads go through CountingLoader from this point on.
        Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class, new CountingLoader());
    }

    /**
     * Called on the loading thread. The list is walked when the posted task runs, not when the
     * event is posted, so a listener removed in between does not get the event.
     */
    static void dispatch(String url, long read, long total, boolean done, GlideException e) {
        // Skips the post entirely when no listener is registered.
        if (listeners.isEmpty()) return;
        mainHandler.post(() -> {
            for (ProgressListener l : listeners) l.onProgress(url, read, total, done, e);
        });
    }

    /**
     * Acts as its own factory, and build returns the same stateless instance. buildLoadData keys
     * the load by the GlideUrl and pairs it with a new fetcher.
     */
    private static class CountingLoader implements ModelLoader<GlideUrl, InputStream>, ModelLoaderFactory<GlideUrl, InputStream> {
        @Override
        public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
            return new LoadData<>(url, new CountingFetcher(url));
        }

        @Override
        public boolean handles(@NonNull GlideUrl url) {
            // Accepts every GlideUrl, so no http load falls back to another loader.
            return true;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
            return this;
        }

        @Override
        public void teardown() {
        }
    }

    /**
     * Serves one load. It keeps the connection and the stream in fields so that cleanup can
     * release them after Glide has read the data.
     */
    private static class CountingFetcher implements DataFetcher<InputStream> {
        private final GlideUrl glideUrl;
        private HttpURLConnection connection;
        private InputStream stream;

        CountingFetcher(GlideUrl glideUrl) {
            this.glideUrl = glideUrl;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            final String url = glideUrl.toStringUrl();
            try {
                connection = (HttpURLConnection) glideUrl.toURL().openConnection();
                for (Map.Entry<String, String> header : glideUrl.getHeaders().entrySet()) {
                    connection.addRequestProperty(header.getKey(), header.getValue());
                }
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                int code = connection.getResponseCode();
                // Any status outside 200..299 throws. Glide's HttpException is an IOException, so
                // the catch below reports the failure.
                if (code / 100 != 2) throw new HttpException(connection.getResponseMessage(), code);
                // getContentLength returns -1 when the size is unknown, and the max turns that
                // into 0, the listener's value for an unknown size.
                final long total = Math.max(connection.getContentLength(), 0);
                stream = new FilterInputStream(connection.getInputStream()) {
                    long read;
                    // Starts at -1 so the first read always reports, even at 0%.
                    int percent = -1;

                    @Override
                    public int read() throws IOException {
                        int b = super.read();
                        // A single-byte read returns -1 at the end of the stream, and that is
                        // passed on as the end marker.
                        count(b < 0 ? -1 : 1);
                        return b;
                    }

                    @Override
                    public int read(byte[] buffer, int offset, int length) throws IOException {
                        int n = super.read(buffer, offset, length);
                        count(n);
                        return n;
                    }

                    private void count(int n) {
                        // Once 100 has been reported, later reads and the final end-of-stream read
                        // stay silent, so completion is reported only once.
                        if (percent == 100) return;
                        if (n > 0) read += n;
                        // The stream is done at the end of the stream, or as soon as the bytes
                        // read reach a known total.
                        boolean done = n < 0 || (total > 0 && read >= total);
                        // Uses long arithmetic, so read*100 does not overflow on large files. With
                        // a total of 2000 and 500 bytes read, the result is 25. With an unknown
                        // total it stays at 0 until the end.
                        int now = total > 0 ? (int) (read * 100 / total) : 0;
                        // Only changes of a whole percent (and the end) are reported.
                        if (done || now != percent) {
                            percent = done ? 100 : now;
                            // At the end, the total is reported as max(read, total). An unknown
                            // total of 0 with 3000 bytes read is therefore reported as 3000 of
                            // 3000.
                            dispatch(url, read, done ? Math.max(read, total) : total, done, null);
                        }
                    }
                };
                callback.onDataReady(stream);
            } catch (IOException e) {
                // A failure is reported as done, with 0 bytes and the exception, before Glide is
                // told the load failed.
                dispatch(url, 0, 0, true, new GlideException(url, e));
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            try {
                // The stream is closed first and any error is ignored, so that disconnect still
                // runs.
                if (stream != null) stream.close();
            } catch (IOException ignored) {
            }
            if (connection != null) connection.disconnect();
        }

        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // REMOTE tells Glide the data came from the network rather than from a cache.
            return DataSource.REMOTE;
        }
    }
}
