package click.mobindo.shomareyar.webService;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {

    /**
     * The server's address, read on every createAPI(); runs and tests point it at their own server
     * with -Dserver.url or by setting it.
     */
    public static String baseUrl = System.getProperty("server.url", "https://app.example/api/");

    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Replies reach their callbacks on the main looper, as on a phone.
     */
    public static ApiInterface createAPI() {
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
    }
}
