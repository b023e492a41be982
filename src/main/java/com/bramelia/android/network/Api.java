/*
 * Retrofit endpoints: one posts a multipart form for a Firebase custom token, the other fetches
 * the promo image.
 */
package com.bramelia.android.network;

import com.bramelia.android.booklist.Models.Promo;
import com.bramelia.android.data.JwtResponse;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface Api {

    @POST("firebase/token")
    Call<JwtResponse> loginFirebase(@Body MultipartBody body);

    @GET("promo_image")
    Call<Promo> getPromoImage();
}
