package com.bramelia.android.audio.Network;

import com.bramelia.android.audio.Model.AudioBook;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiInterface {
    /** The download link of a book, posted to the base URL itself (ApiClient.BASE_URL is the endpoint). */
    @FormUrlEncoded
    @POST(".")
    Call<ResponseBody> downloadURL(@Field("username") String username, @Field("book_id") String book_id,
                                   @Field("login_key") String login_key, @Field("api_signature") String api_signature);

    /** The chapter list of an audio book, at the absolute URL the download link gave. */
    @GET
    Call<AudioBook> getAudioBooks(@Url String url);
}
