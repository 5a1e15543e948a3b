package app.ui;

import android.content.Context;

import java.util.ArrayList;

import app.download.ConnectivityInterceptor;

import app.model.DownloadItem;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The media service: getLinks answers a post link with its media items (empty when nothing is
 * found); downloadFile streams one file, its url taken relative to the base or absolute.
 */
public interface ApiService {
    /** The service's base URL; the system property mediaservice.url points it elsewhere. */
    static String baseUrl() {
        return System.getProperty("mediaservice.url", "https://service.example");
    }

    /** A client for file downloads, which fail with NoInternetException when there is no connection. */
    static ApiService forDownloads(Context context) {
        return new Retrofit.Builder().baseUrl(baseUrl())
                .client(new OkHttpClient.Builder().addInterceptor(new ConnectivityInterceptor(context)).build())
                .build().create(ApiService.class);
    }

    @GET("links")
    Call<ArrayList<DownloadItem>> getLinks(@Query("url") String link);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Header("Accept") String contentType, @Url String url);
}
