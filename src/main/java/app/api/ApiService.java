/*
 * Declares the HTTP endpoints the app calls, as Retrofit methods that each return an RxJava3
 * Observable of an ApiBaseBean wrapping that call's payload. Most calls identify the device and
 * app by query parameters, mainly the device MAC and the package name. The other calls send a
 * caller-built RequestBody as the whole request body. Some paths are shared by two methods:
 * "/fe-api/order/getSpu" and "/fe-api/device/getConsumerDetail" each back two methods. The method
 * chosen alone decides which bean shape the same kind of reply is parsed into, and getGoodsList2
 * also adds query parameters.
 */
package app.api;

import com.valtator.core.bean.ApiBaseBean;
import com.valtator.speakfreely.ui.bean.AllConsumptionDetailBean;
import com.valtator.speakfreely.ui.bean.ChannelInfoBean;
import com.valtator.speakfreely.ui.bean.CodeBean;
import com.valtator.speakfreely.ui.bean.ConsumptionDetailBean;
import com.valtator.speakfreely.ui.bean.GoodsBean;
import com.valtator.speakfreely.ui.bean.GoodsBean2;
import com.valtator.speakfreely.ui.bean.NotifyBean;
import com.valtator.speakfreely.ui.bean.OCRResult2;
import com.valtator.speakfreely.ui.bean.OfflineCodeBean;
import com.valtator.speakfreely.ui.bean.OfflineGoodBean;
import com.valtator.speakfreely.ui.bean.OrderInfoBean;
import com.valtator.speakfreely.ui.bean.PayCodeBean;
import com.valtator.speakfreely.ui.bean.RechargeDetailBean;
import com.valtator.speakfreely.ui.bean.TariffBean;
import com.valtator.speakfreely.ui.bean.UserAssetsBean;
import com.valtator.speakfreely.ui.bean.UserAssetsBean2;
import com.valtator.speakfreely.ui.bean.request.ImageTransReqBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
    
    /**
     * This path has no leading slash, as does the coupon-record path. Retrofit resolves such paths
     * relative to the base URL's own path, while paths starting with "/" resolve from the host
     * root. The two forms reach the same place only when the base URL has no path segment.
     */
    @POST("fe-api/chat/assistant")
    Observable<ApiBaseBean<String>> sendAssistantChat(@Body RequestBody requestBody);


    /**
     * 获取最新的通知
     */
    @POST("/fe-api/sys/getAnnouncement")
    Observable<ApiBaseBean<NotifyBean>> getAnnouncement();

    /**
     * 翻译文本块
     */
    @POST("/fe-api/nmt/blockTranslation")
    Observable<ApiBaseBean<HashMap<String, ArrayList<ImageTransReqBean.Response>>>> translateBlocks(@Body RequestBody requestBody);

    
    /**
     * 获取聊天频道信息
     */
    @POST("/fe-api/call/v2/getChannelInfo")
    Observable<ApiBaseBean<ChannelInfoBean>> getChannelInfo(@Query("channelNum") Integer channelNum);
    
    /**
     * 获取商品列表
     */
    @GET("/fe-api/order/getSpu")
    Observable<ApiBaseBean<List<GoodsBean>>> getGoodsList();


    /**
     * 按包名和设备获取商品列表
     */
    @GET("/fe-api/order/getSpu")
    Observable<ApiBaseBean<List<GoodsBean2>>> getGoodsList2(@Query("pkgName") String pkgName, @Query("mac") String deviceMac);

    
    /**
     * 获取支付码
     */
    @GET("/fe-api/order/getPay")
    Observable<ApiBaseBean<PayCodeBean>> getPayCode();
    
    /**
     * 获取充值选项
     */
    @GET("/app-api/pay/order/get-tariff")
    Observable<ApiBaseBean<TariffBean>> getTariff();
    
    /**
     * 获取用户资产信息
     */
    @GET("/app-api/ble/get-account/{mac}")
    Observable<ApiBaseBean<UserAssetsBean>> getAssetsByMac(@Path("mac") String macAddress);

    /**
     * 按设备和包名获取用户资产信息
     */
    @GET("/fe-api/device/getAccount")
    Observable<ApiBaseBean<UserAssetsBean2>> getUserAssets(@Query("mac") String deviceMac, @Query("pkgName") String pkgName);
    
    /**
     * 获取所有消费明细
     */
    @POST("/fe-api/device/getConsumerDetail")
    Observable<ApiBaseBean<AllConsumptionDetailBean>> getAllConsumptionDetails(@Body RequestBody requestBody);

    /**
     * 获取消费明细列表
     */
    @POST("/fe-api/device/getConsumerDetail")
    Observable<ApiBaseBean<List<ConsumptionDetailBean>>> getConsumptionDetailList(@Body RequestBody requestBody);

    /**
     * 获取充值明细详情
     */
    @POST("/fe-api/device/getRechargeDetail")
    Observable<ApiBaseBean<RechargeDetailBean>> getRechargeDetail(@Body RequestBody requestBody);
    
    /**
     * 获取离线码列表
     */
    @POST("/fe-api/language/get-code")
    Observable<ApiBaseBean<ArrayList<OfflineCodeBean>>> getOfflineCodes(@Query("mac") String macAddress, @Query("pkgName") String packageName);

    /**
     * 下载通知
     */
    @POST("/fe-api/language/download-notify")
    Observable<ApiBaseBean<Long>> downloadNotify(@Query("id") int codeId, @Query("mac") String macAddress, @Query("pkgName") String packageName);
    
    /**
     * 获取离线商品列表
     */
    @GET("/fe-api/order/getSdkSpu")
    Observable<ApiBaseBean<OfflineGoodBean>> getOfflineGoods(@Query("sdkId") int sdkId, @Query("pkgName") String packageName);
    
    /**
     * 提交订单
     */
    @POST("/fe-api/order/submit")
    Observable<ApiBaseBean<OrderInfoBean>> submitOrder(@Body RequestBody requestBody);

    /**
     * 获取聊天室链接
     */
    @GET("/fe-api/call/v2/getRoomLink")
    Observable<ApiBaseBean<String>> getRoomLink(@Query("mac") String deviceMac, @Query("pkgName") String pkgName);
    
    /**
     * 获取兑换码记录
     */
    @GET("fe-api/pay/coupon/get-record")
    Observable<ApiBaseBean<ArrayList<CodeBean>>> getCouponRecords(@Query("mac") String deviceMac, @Query("pkgName") String packageName);
    
    /**
     * 核销兑换码
     */
    @POST("/fe-api/pay/coupon/verify")
    Observable<ApiBaseBean<String>> verifyCoupon(@Body RequestBody requestBody);

    /**
     * 图片识别（OCR）
     */
    @Multipart
    @POST("/fe-api/analysis/photo")
    Observable<ApiBaseBean<OCRResult2>> uploadPhotoForOcr(@Query("mac") String deviceMac, 
                                                         @Query("pkgName") String packageName,
                                                         @Query("from") String sourceLanguage,
                                                         @Query("to") String destinationLanguage,
                                                         @Part MultipartBody.Part photo);
    
    /**
     * 谷歌支付通知服务器
     */
    @POST("/fe-api/order/google-pay-notify")
    Observable<ApiBaseBean<String>> notifyGooglePay(@Body RequestBody requestBody);

    /**
     * 获取RTC Token
     */
    @POST("/fe-api/call/v2/getRtcToken")
    Observable<ApiBaseBean<String>> getRtcToken(@Query("mac") String deviceMac, 
                                              @Query("pkgName") String packageName,
                                              @Query("uid") String uid,
                                              @Query("channelName") String channelName);

    /**
     * 获取RTM Token
     */
    @POST("/fe-api/call/v2/getRtmToken")
    Observable<ApiBaseBean<String>> getRtmToken(@Query("mac") String deviceMac, @Query("pkgName") String packageName,
                                                @Query("uid") String uid);

    /**
     * 获取通道信息
     */
    @POST("/fe-api/call/v2/getChannel")
    Observable<ApiBaseBean<ChannelInfoBean>> getChannel(@Query("mac") String deviceMac, @Query("pkgName") String packageName);

    /**
     * 下单接口
     */
    @POST("/fe-api/order/place")
    Observable<ApiBaseBean<Integer>> placeOrder(@Body RequestBody requestBody);

}
