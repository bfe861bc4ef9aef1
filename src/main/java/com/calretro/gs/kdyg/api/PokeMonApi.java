/*
 * Declares the HTTP endpoints the app calls as a Retrofit service interface. Each method sends a
 * POST to a fixed path, where the query string names the action, with the caller's RequestBody
 * sent unchanged. The decoded reply comes back through an RxJava 1 Observable. The methods share
 * no state and need no call order. The base URL, and the converters that turn reply bytes into the
 * result beans, come from whatever Retrofit instance builds the implementation.
 */
package com.calretro.gs.kdyg.api;

import com.calretro.gs.kdyg.bean.ArticleResult;
import com.calretro.gs.kdyg.bean.BarrierCateAllResult;
import com.calretro.gs.kdyg.bean.BarrierCateResult;
import com.calretro.gs.kdyg.bean.BarrierHotResult;
import com.calretro.gs.kdyg.bean.BarrierInfoAllResult;
import com.calretro.gs.kdyg.bean.BarrierInfoResult;
import com.calretro.gs.kdyg.bean.BooleanResult;
import com.calretro.gs.kdyg.bean.CategoryResult;
import com.calretro.gs.kdyg.bean.CollectionAllResult;
import com.calretro.gs.kdyg.bean.CollectionClearResult;
import com.calretro.gs.kdyg.bean.CollectionResult;
import com.calretro.gs.kdyg.bean.MainIllustrationResult;
import com.calretro.gs.kdyg.bean.PetInfoAllResult;
import com.calretro.gs.kdyg.bean.PropHotResult;
import com.calretro.gs.kdyg.bean.PropInfoAllResult;
import com.calretro.gs.kdyg.bean.PropInfoResult;
import com.calretro.gs.kdyg.bean.SearchResult;
import com.calretro.gs.kdyg.bean.SkillInfoAllResult;
import com.calretro.gs.kdyg.bean.StartUpResult;
import com.calretro.gs.kdyg.bean.WeatherInfoAllResult;

import rx.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host root of the base URL
 * and drops any path segments the base URL carries.
 */
public interface PokeMonApi {

    /**
     * The body is already a RequestBody, so Retrofit's built-in pass-through converter takes it
     * ahead of any added factory. Callers must encode the payload and choose its media type
     * themselves.
     */
    @POST("/g/?CollectionClear")
    Observable<CollectionClearResult> clearCollection(@Body RequestBody body);

    @POST("/g/?Collection")
    Observable<CollectionResult> collect(@Body RequestBody body);

    /**
     * Each All variant and its single form, such as this one and getBarrierCate, differ only in
     * the query action name and the result bean the reply is decoded into.
     */
    @POST("/Barrier/?BarrierCateSectionAll")
    Observable<BarrierCateAllResult> getAllBarrierCate(@Body RequestBody body);

    @POST("/Barrier/?BarrierInfoAll")
    Observable<BarrierInfoAllResult> getAllBarrierInfo(@Body RequestBody body);

    @POST("/cate/?CateAll")
    Observable<CategoryResult> getAllCate(@Body RequestBody body);

    @POST("/g/?CollectionAll")
    Observable<CollectionAllResult> getAllCollections(@Body RequestBody body);

    @POST("/pet/?PetPetInfoAll")
    Observable<PetInfoAllResult> getAllPetInfo(@Body RequestBody body);

    @POST("/prop/?PropInfoAll")
    Observable<PropInfoAllResult> getAllPropInfo(@Body RequestBody body);

    @POST("/skill/?SkillInfoAll")
    Observable<SkillInfoAllResult> getAllSkillInfo(@Body RequestBody body);

    @POST("/weather?WeatherInfoAll")
    Observable<WeatherInfoAllResult> getAllWeatherInfo(@Body RequestBody body);

    @POST("/Barrier/?BarrierCateSection")
    Observable<BarrierCateResult> getBarrierCate(@Body RequestBody body);

    @POST("/barrier/?BarrierHot")
    Observable<BarrierHotResult> getBarrierHot(@Body RequestBody body);

    @POST("/Barrier/?BarrierInfo")
    Observable<BarrierInfoResult> getBarrierInfo(@Body RequestBody body);

    /**
     * Three article endpoints decode into the same ArticleResult, so changing that bean affects
     * the home, selected and comprehensive lists together.
     */
    @POST("/g/?ArticlesComprehensive")
    Observable<ArticleResult> getComprehensiveArticle(@Body RequestBody body);

    @POST("/g/?ArticlesHomePage")
    Observable<ArticleResult> getHomeArticle(@Body RequestBody body);

    @POST("/pet/?PetHot")
    Observable<MainIllustrationResult> getPetHot(@Body RequestBody body);

    @POST("/prop/?PropHot")
    Observable<PropHotResult> getPropHot(@Body RequestBody body);

    @POST("/prop/?PropInfo")
    Observable<PropInfoResult> getPropInfo(@Body RequestBody body);

    @POST("/g/?ArticlesSelected")
    Observable<ArticleResult> getSelectedArticle(@Body RequestBody body);

    @POST("/skill/?SkillHot")
    Observable<MainIllustrationResult> getSkillHot(@Body RequestBody body);

    /**
     * Skill details decode into PropInfoResult, and the hot pet and hot skill lists both use
     * MainIllustrationResult, so these beans must fit every payload that shares them.
     */
    @POST("/skill/?SkillInfo")
    Observable<PropInfoResult> getSkillInfo(@Body RequestBody body);

    @POST("/g?Search")
    Observable<SearchResult> search(@Body RequestBody body);

    @POST("/pet/?PetInfoSearch")
    Observable<SearchResult> searchPetInfo(@Body RequestBody body);

    @POST("/prop/?PropInfoSearch")
    Observable<SearchResult> searchPropInfo(@Body RequestBody body);

    @POST("/skill/?SkillInfoSearch")
    Observable<SearchResult> searchSkillInfo(@Body RequestBody body);

    @POST("/g/?AppFeedback")
    Observable<BooleanResult> feedBack(@Body RequestBody body);

    @POST("/g/?AppStartUp")
    Observable<StartUpResult> startUp(@Body RequestBody body);
}
