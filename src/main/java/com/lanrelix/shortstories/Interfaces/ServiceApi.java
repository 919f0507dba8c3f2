/*
 * Declares the backend calls the app makes, each one a POST to a PHP endpoint under the base URL
 * of the Retrofit instance that implements it. The body of each response is parsed into the model
 * type named in its Call. Methods marked FormUrlEncoded send their arguments as form fields. The
 * rest send no fields. Callers must enqueue or execute the returned Call to send the request.
 */
package com.lanrelix.shortstories.Interfaces;

import com.lanrelix.shortstories.model.BestStriesPojo;
import com.lanrelix.shortstories.model.GetAppDetailsPojo;
import com.lanrelix.shortstories.model.RegistrationPojo;
import com.lanrelix.shortstories.model.StoeyCategoryPojo;
import com.lanrelix.shortstories.model.StoryCountPojo;
import com.lanrelix.shortstories.model.StoryOfTheDayPojo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ServiceApi {

    @FormUrlEncoded
    @POST("register_device.php")
    Call<RegistrationPojo> registerDevice(@Field("device_id")String deviceId,
                                          @Field("device_token")String deviceToken,
                                          @Field("device_type")String deviceType);

    /**
     * This call takes no fields, so it has no FormUrlEncoded. Its result uses the same model as
     * searchCategory.
     */
    @POST("category_list.php")
    Call<StoeyCategoryPojo> getStoryCat();

    /**
     * Both values go as strings: the category's id under cate_id and the page number.
     */
    @FormUrlEncoded
    @POST("story_list.php")
    Call<BestStriesPojo> storyList(@Field("cate_id")String categoryId,@Field("page")String page);

    @FormUrlEncoded
    @POST("search_category.php")
    Call<StoeyCategoryPojo> searchCategory(@Field("category_title")String categoryTitle);

    /**
     * The language code goes as the lang form field.
     */
    @FormUrlEncoded
    @POST("story_of_the_day.php")
    Call<StoryOfTheDayPojo> storyOfTheDay(@Field("lang")String lang);

    @POST("favourite_story.php")
    Call<BestStriesPojo> getBestStories();

    /**
     * The story id goes as a string, and the reply is parsed as a count model.
     */
    @FormUrlEncoded
    @POST("story.php")
    Call<StoryCountPojo> getUpdateCount(@Field("story_id")String story_id);

    @POST("get_app_details.php")
    Call<GetAppDetailsPojo> getAppDetails();
}
