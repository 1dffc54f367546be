/*
 * Declares the Retrofit endpoints of the backend, each path resolved against the base URL of the
 * Retrofit instance that builds this interface. Most methods are form-encoded POSTs that send the
 * caller's string map as fields and have the reply converted into a BaseBean. A few upload files
 * as multipart parts, and one fetches any URL as a raw body. A method only builds a Call: nothing
 * is sent until the caller runs execute() or enqueue(), and since a Call runs once, a retry needs
 * clone().
 */
package com.calrira.app.zhonglin.webservice;

import com.calrira.app.zhonglin.bean.BaseBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface WebAPI {
    @POST("user!login.action")
    @FormUrlEncoded
    Call<BaseBean> login(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user!getVersionInfo.action")
    Call<BaseBean> getVersionInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user!registerK.action")
    Call<BaseBean> registerK(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user!registerS.action")
    Call<BaseBean> registerS(@FieldMap Map<String, String> map);

    /**
     * outPlanAdd, outPlanAddNew and the multipart outPlanAddNew2 below post to three separate
     * paths, so moving a caller from one to another changes the request sent, not just the method
     * called.
     */
    @FormUrlEncoded
    @POST("main!outPlanAdd.action")
    Call<BaseBean> outPlanAdd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!outPlanAddNew.action")
    Call<BaseBean> outPlanAddNew(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!outPlan.action")
    Call<BaseBean> outPlan(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!outPlan0.action")
    Call<BaseBean> outPlan0(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!outOrder.action")
    Call<BaseBean> outOrder(@FieldMap Map<String, String> map);

    /**
     * The outPlanDetail, outPlanDetail0, outPlanDetail3 and outPlanDetail4 calls share one
     * signature but post to distinct paths, so the compiler cannot catch a caller that picks the
     * wrong one.
     */
    @FormUrlEncoded
    @POST("main!outPlanDetail.action")
    Call<BaseBean> outPlanDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!outPlanDetail0.action")
    Call<BaseBean> outPlanDetail0(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!outPlanDetail3.action")
    Call<BaseBean> outPlanDetail3(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!outPlanDetail4.action")
    Call<BaseBean> outPlanDetail4(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!outPlanDetailKcEdit.action")
    Call<BaseBean> outPlanDetailKcEdit(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!outPlanDetailKc.action")
    Call<BaseBean> outPlanDetailKc(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!qyrztj.action")
    Call<BaseBean> qyrztj(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!grrztj.action")
    Call<BaseBean> grrztj(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!grrzInfo.action")
    Call<BaseBean> grrzInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!qyrzInfo.action")
    Call<BaseBean> qyrzInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user!passwordChange.action")
    Call<BaseBean> passwordChange(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user!passwordForgot.action")
    Call<BaseBean> passwordForgot(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!pcd.action")
    Call<BaseBean> pcd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("driver!driverInfo.action")
    Call<BaseBean> driverInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!rkdt.action")
    Call<BaseBean> rkdt(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!rkxInfo.action")
    Call<BaseBean> rkxInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!xdt.action")
    Call<BaseBean> xdt(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!rxdt.action")
    Call<BaseBean> rxdt(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!boxDt.action")
    Call<BaseBean> boxDt(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!fhmx.action")
    Call<BaseBean> fhmx(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!saveSafetyNotice.action")
    Call<BaseBean> saveSafetyNotice(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!stockCondition.action")
    Call<BaseBean> stockCondition(@FieldMap Map<String, String> map);

    @POST("main!stockCondition.action")
    Call<BaseBean> stockCondition();

    @FormUrlEncoded
    @POST("main!stock.action")
    Call<BaseBean> stock(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!stockConditionJoin.action")
    Call<BaseBean> stockConditionJoin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!stockNew.action")
    Call<BaseBean> stockNew(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!outPlanEdit.action")
    Call<BaseBean> outPlanEdit(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!bxSituation.action")
    Call<BaseBean> bxSituation(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!homepage.action")
    Call<BaseBean> homepage(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!homepageNew.action")
    Call<BaseBean> homepageNew(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!billcx.action")
    Call<BaseBean> billcx(@FieldMap Map<String, String> map);

    /**
     * The method name carries a New suffix, but the request goes to user!staffList.action; the
     * path string, not the method name, picks the endpoint.
     */
    @FormUrlEncoded
    @POST("user!staffList.action")
    Call<BaseBean> staffListNew(@FieldMap Map<String, String> map);

    @POST("user!release.action")
    @Multipart
    Call<BaseBean> release(@PartMap Map<String, RequestBody> params, @Part() List<MultipartBody.Part> file);

    @POST("main!outPlanAddNew2.action")
    @Multipart
    Call<BaseBean> outPlanAddNew2(@PartMap Map<String, RequestBody> params, @Part() List<MultipartBody.Part> file);

    /**
     * The edit call for the NewAdd2 flow posts plain form fields, unlike the multipart
     * outPlanAddNew2, so it cannot carry files.
     */
    @FormUrlEncoded
    @POST("main!outPlanEdit2.action")
    Call<BaseBean> outPlanEdit2(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user!commentList.action")
    Call<BaseBean> commentList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("driver!qd.action")
    Call<BaseBean> qd(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("driver!ckHistory.action")
    Call<BaseBean> ckHistory(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("driver!rkHistory.action")
    Call<BaseBean> rkHistory(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!outPlanPass.action")
    Call<BaseBean> outPlanPass(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("driver!rkzl.action")
    Call<BaseBean> rkzl(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("driver!ckzl.action")
    Call<BaseBean> ckzl(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user!ckPlanList.action")
    Call<BaseBean> ckPlanList(@FieldMap Map<String, String> map);

    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    @FormUrlEncoded
    @POST("main!news.action")
    Call<BaseBean> news(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!newsDetail.action")
    Call<BaseBean> newsDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!noticeList.action")
    Call<BaseBean> noticeList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!analysis.action")
    Call<BaseBean> analysis(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!bill.action")
    Call<BaseBean> bill(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!fangxing.action")
    Call<BaseBean> fangxing(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!companyInfo.action")
    Call<BaseBean> companyInfo(@FieldMap Map<String, String> map);

    /**
     * Sends the form fields plus two single file parts in parameter order, idPhoto then
     * proAgreement, unlike the list parameters above. A null part is skipped rather than sent
     * empty.
     */
    @Multipart
    @POST("user!registerSNew.action")
    Call<BaseBean> registerSNew(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part idPhoto, @Part MultipartBody.Part proAgreement);

    @FormUrlEncoded
    @POST("user!jumpRelease.action")
    Call<BaseBean> jumpRelease(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!getListDataInfo.action")
    Call<BaseBean> getListDataInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("main!hqcx.action")
    Call<BaseBean> hqcx(@FieldMap Map<String, String> map);

    /**
     * This is the only path under the tallying prefix; like every other path here, it is relative
     * to the base URL.
     */
    @FormUrlEncoded
    @POST("tallying!rkpd.action")
    Call<BaseBean> rkpd(@FieldMap Map<String, String> map);

}
