// Stand-in for the RxHttp library (rxhttp.wrapper.param), not served by any registry:
// a form POST with OkHttp to the base address plus the path on an I/O thread, reply parsed by Gson.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Call init before postForm, which fixes the URL at once; each asClass subscription reposts the
 * added fields, routes non-2xx replies and failures to onError, and cancels on disposal.
 */
public final class RxHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static String sBaseUrl = "";

    private final String mUrl;
    private final FormBody.Builder mForm = new FormBody.Builder();

    private RxHttp(String url) {
        mUrl = url;
    }

    public static void init(String baseUrl) {
        sBaseUrl = baseUrl;
    }

    public static RxHttp postForm(String path) {
        return new RxHttp(sBaseUrl + path);
    }

    public RxHttp add(String key, Object value) {
        mForm.add(key, String.valueOf(value));
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.<T>create(emitter -> {
            Call call = CLIENT.newCall(new Request.Builder().url(mUrl).post(mForm.build()).build());
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " from " + mUrl);
                }
                emitter.onNext(GSON.fromJson(response.body().string(), type));
                emitter.onComplete();
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
    }
}
